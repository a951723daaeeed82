/*
 * Holds one monthly record of six string fields, each read from the JSON key named in its
 * annotation, such as gWh from EN_GENERADA.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MixEnergyMonthlySelfData(
    @param:Json(name = "Mes") val month: String,
    @param:Json(name = "CCAA") val ccaa: String,
    @param:Json(name = "COM") val com: String,
    @param:Json(name = "EN_GENERADA") val gWh: String,
    @param:Json(name = "EN_VERTIDA") val gWhevr: String,
    @param:Json(name = "EN_AUTOCONSUMIDA") val gWhecr: String,
)
