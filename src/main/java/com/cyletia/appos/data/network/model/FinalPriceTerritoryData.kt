/*
 * Holds one row of strings keyed by day, territory (read from Sistema) and hour. A Moshi-generated
 * adapter requires every key except MAJ and TAH, which may be null.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FinalPriceTerritoryData(
    @Json(name = "Dia") val day: String,
    @Json(name = "Sistema") val territory: String,
    @Json(name = "Hora") val hour: String,
    @Json(name = "TOT") val tOT: String,
    @Json(name = "BOE") val bOE: String,
    @Json(name = "PMH") val pMH: String,
    @Json(name = "SAH") val sAH: String,
    @Json(name = "MAJ") val mAJ: String?,
    @Json(name = "TAH") val tAH: String?
)
