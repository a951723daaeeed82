/*
 * Holds one record of thirteen string values read from a JSON object whose keys are the numeric
 * strings 1743 through 1755, each key mapped to one property through its @Json name.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is a non-null String with no default, so a missing key or a JSON null makes
 * parsing fail instead of yielding a partial record.
 */
@JsonClass(generateAdapter = true)
data class CeutaData(

    @Json(name = "1743")
    val dieselEngines: String,

    @Json(name = "1744")
    val gasTurbines: String,

    @Json(name = "1745")
    val wind: String,

    @Json(name = "1746")
    val combinedCycle: String,

    @Json(name = "1747")
    val steamTurbine: String,

    @Json(name = "1748")
    val solarPhotovoltaic: String,

    @Json(name = "1749")
    val hydraulics: String,

    @Json(name = "1750")
    val coal: String,

    @Json(name = "1751")
    val balearicLink: String,

    @Json(name = "1752")
    val otherRenewables: String,

    @Json(name = "1753")
    val waste: String,

    @Json(name = "1754")
    val auxiliaryGeneration: String,

    @Json(name = "1755")
    val cogeneration: String
)
