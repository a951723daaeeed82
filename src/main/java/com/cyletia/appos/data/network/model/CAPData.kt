/*
 * Holds one JSON record of six required, non-null strings, with @Json mapping wire keys such as
 * "Dia" to property names.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CAPData(
    @Json(name = "Dia") val day: String,
    @Json(name = "Hora") val hour: String,
    @Json(name = "INT") val iNT: String,
    @Json(name = "SEN") val sen: String,
    @Json(name = "COM") val com: String,
    @Json(name = "UTI") val uti: String
)
