/*
 * Holds one yearly energy row read from the JSON keys Año, CCAA, COM and GWh, all kept as strings.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MixEnergyYearlyData(
        @Json(name = "Año") val year: String,
        @Json(name = "CCAA") val ccaa: String,
        @Json(name = "COM") val com: String,
        @Json(name = "GWh") val gWh: String)
