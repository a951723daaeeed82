/*
 * Holds a record of three string fields and one Int, each bound to the JSON key named in its
 * annotation.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NDData(
  @Json(name = "Dia")            val day: String,
  @Json(name = "INT")            val iNT: String,
  @Json(name = "SAL")            val balance: String,
  @Json(name = "NDIA")           val nDAY: Int
)
