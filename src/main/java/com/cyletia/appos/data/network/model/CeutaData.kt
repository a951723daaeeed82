package com.cyletia.appos.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is a non-null String under a numeric JSON name, so the adapter rejects a payload
 * that omits any key or sends null.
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
    val x: String,

    @Json(name = "1747")
    val xx: String,

    @Json(name = "1748")
    val solarPhotovoltaic: String,

    @Json(name = "1749")
    val xxx: String,

    @Json(name = "1750")
    val xxxx: String,

    @Json(name = "1751")
    val xxxxx: String,

    @Json(name = "1752")
    val xxxxxx: String,

    @Json(name = "1753")
    val waste: String,

    @Json(name = "1754")
    val xxxxxxx: String,

    @Json(name = "1755")
    val xxxxxxxx: String
)
