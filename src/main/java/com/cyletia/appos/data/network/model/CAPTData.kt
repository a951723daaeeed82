/*
 * Same shape as CAPData without the "INT" key: five required, non-null strings, each mapped to its
 * wire key by @Json.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CAPTData(
    @Json(name = "Dia") val day: String,
    @Json(name = "Hora") val hour: String,
    @Json(name = "SEN") val sen: String,
    @Json(name = "COM") val com: String,
    @Json(name = "UTI") val uti: String
)
