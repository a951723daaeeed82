/*
 * Pairs a non-null "name" string with an integer "id"; Moshi generates its JSON adapter.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagnitudeData(
    @Json(name = "name") val name: String,
    @Json(name = "id") val id: Int
)
