package com.cyletia.appos.model

/**
 * Time measure that the API attaches to an indicator, for example name "Quince minutos" with its
 * id. ChangeMeasureTime reads the name to pick the measure of the data.
 */
class Time {
    var name: String? = null
    var id: Int? = null
}
