package com.cyletia.appos.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Payload fragment describing one hourly balance row.
 *
 * @property day Day value ("Dia").
 * @property hour Hour value ("Hora").
 * @property iNT Value of the "INT" field.
 * @property balance Balance value as text ("SAL").
 * @property nHOUR Value of the "NHORA" field.
 */
@JsonClass(generateAdapter = true)
data class NHData(
    @Json(name = "Dia") val day: String,
    @Json(name = "Hora") val hour: String,
    @Json(name = "INT") val iNT: String,
    @Json(name = "SAL") val balance: String,
    @Json(name = "NHORA") val nHOUR: String,
)
