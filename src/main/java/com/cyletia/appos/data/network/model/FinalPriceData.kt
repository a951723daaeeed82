/*
 * One row of price data keyed by "Dia" and "Hora", with every other column kept as the raw string
 * from the JSON.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is a non-null String without a default, so a missing or null key fails the whole
 * parse.
 */
@JsonClass(generateAdapter = true)
data class FinalPriceData(
    @Json(name = "Dia") val day: String,
    @Json(name = "Hora") val hour: String,
    @Json(name = "GEN") val gEN: String,
    @Json(name = "NOC") val nOC: String,
    @Json(name = "VHC") val vHC: String,
    @Json(name = "COF") val cOF: String,
    @Json(name = "BOEGEN") val bOEGEN: String,
    @Json(name = "BOENOC") val bOENOC: String,
    @Json(name = "BOEVHC") val bOEVHC: String,
    @Json(name = "PMHGEN") val pMHGEN: String,
    @Json(name = "PMHNOC") val pMHNOC: String,
    @Json(name = "PMHVHC") val pMHVHC: String,
    @Json(name = "SAHGEN") val sAHGEN: String,
    @Json(name = "SAHNOC") val sAHNOC: String,
    @Json(name = "SAHVHC") val sAHVHC: String,
)
