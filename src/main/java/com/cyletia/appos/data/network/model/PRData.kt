package com.cyletia.appos.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Payload fragment describing one price row.
 *
 * @property day Day value ("Dia").
 * @property hour Hour value ("Hora").
 * @property country Country value ("Pais").
 * @property price Price value as text ("Precio").
 */
@JsonClass(generateAdapter = true)
data class PRData(
    @Json(name = "Dia") val day: String,
    @Json(name = "Hora") val hour: String,
    @Json(name = "Pais") val country: String,
    @Json(name = "Precio") val price: String,
)
