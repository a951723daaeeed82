/*
 * Holds one geo entry read from the required JSON keys "geo_id" and "geo_name".
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeosData(
  @Json(name = "geo_id")
  val geoId: Int,
  @Json(name = "geo_name")
  val geoName: String
)
