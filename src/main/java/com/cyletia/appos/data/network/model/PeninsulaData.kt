/*
 * Holds one JSON object whose numeric-string keys map to named String properties. Moshi reads and
 * writes it through PeninsulaDataJsonAdapter.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every key must be present with a non-null string value, or parsing fails. Values stay strings
 * and are never converted to numbers.
 */
@JsonClass(generateAdapter = true)
data class PeninsulaData(
    @Json(name = "546") val hydraulics: String,
    @Json(name = "547") val coal: String,
    @Json(name = "548") val x: String,
    @Json(name = "549") val nuclear: String,
    @Json(name = "550") val combinedCycle: String,
    @Json(name = "551") val wind: String,
    @Json(name = "552") val xx: String,
    @Json(name = "553") val exchanges: String,
    @Json(name = "554") val balearicLink: String,
    @Json(name = "555") val xxx: String,
    @Json(name = "1294") val solarThermal: String,
    @Json(name = "1295") val solarPhotovoltaic: String,
    @Json(name = "1296") val renewableThermal: String,
    @Json(name = "1297") val cogenerationWaste: String
)
