package com.cyletia.appos.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 
{
"Año":"2022",
"CCAA":"Asturias",
"COM":"Solar FV",
"EN_GENERADA":"0,010",
"EN_VERTIDA":"0,002",
"EN_AUTOCONSUMIDA":"0,008"
}
 */

@JsonClass(generateAdapter = true)
data class MixEnergyYearlySelfData(
    @Json(name = "Año")
    val year: String,
    @Json(name = "CCAA")
    val ccaa: String,
    @Json(name = "COM")
    val com: String,
    @Json(name = "EN_GENERADA")
    val gWh: String,
    @Json(name = "EN_VERTIDA")
    val gWhevr: String,
    @Json(name = "EN_AUTOCONSUMIDA")
    val gWhecr: String,
)
