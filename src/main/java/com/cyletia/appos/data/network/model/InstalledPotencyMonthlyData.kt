/*
 * Monthly record mapped from the JSON keys Mes, CCAA, COM, POT and AUT. Only AUT may be absent,
 * and it defaults to an empty string.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstalledPotencyMonthlyData(
    @Json(name = "Mes")
    val month: Int,
    @Json(name = "CCAA")
    val ccaa: String,
    @Json(name = "COM")
    val com: String,
    @Json(name = "POT")
    val pot: String,
    @Json(name = "AUT")
    val aut: String = "",
)
