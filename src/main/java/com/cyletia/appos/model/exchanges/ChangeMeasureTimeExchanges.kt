/*
 * A singleton extending ChangeMeasureTime; init stores the object itself in instance, which Java
 * callers reach through getInstanceOf.
 */
package com.cyletia.appos.model.exchanges

import com.cyletia.appos.model.ChangeMeasureTime

object ChangeMeasureTimeExchanges : ChangeMeasureTime() {
    var instance: ChangeMeasureTimeExchanges? = null
        private set

    init {
        if (instance == null) {
            instance = this
        }
    }

    @JvmName("getInstanceOf") fun getInstance(): ChangeMeasureTimeExchanges? = instance
}
