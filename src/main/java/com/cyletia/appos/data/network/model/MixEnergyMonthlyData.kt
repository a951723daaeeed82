/*
 * Holds one Moshi-mapped row of four JSON string fields, each renamed by its @Json name; none of
 * the fields may be null.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MixEnergyMonthlyData(
    @Json(name = "Mes")
    val month: String,
    @Json(name = "CCAA")
    val ccaa: String,
    @Json(name = "COM")
    val com: String,
    @Json(name = "GWh")
    val gWh: String
)
