/*
 * Holds a JSON object's required "name" string and integer "id", read and written through a
 * Moshi-generated adapter.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeData(
    @Json(name = "name") val name: String,
    @Json(name = "id") val id: Int
)
