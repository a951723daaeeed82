package com.cyletia.appos.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// DTO
@JsonClass(generateAdapter = true)
data class CanaryData(
    @param:Json(name = "1743") val dieselEngines: String,
    @param:Json(name = "1744") val gasTurbines: String,
    @param:Json(name = "1745") val wind: String,
    @param:Json(name = "1746") val combinedCycle: String,
    @param:Json(name = "1747") val steamTurbine: String,
    @param:Json(name = "1748") val solarPhotovoltaic: String,
    @param:Json(name = "1749") val hydraulics: String,
    @param:Json(name = "1750") val coal: String,
    @param:Json(name = "1751") val balearicLink: String,
    @param:Json(name = "1752") val otherRenewables: String,
    @param:Json(name = "1753") val waste: String,
    @param:Json(name = "1754") val auxiliaryGeneration: String,
    @param:Json(name = "1755") val cogeneration: String,
)
