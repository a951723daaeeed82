/*
 * Response model holding five nested data objects, each mapped from its own JSON key (Peninsula,
 * Baleares, Canarias, Ceuta, Melilla); all five are required and non-null.
 */
package com.cyletia.appos.data.network.model

import com.cyletia.appos.data.base.BaseNetworkApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmissionsData(
  @Json(name = "Peninsula")
  val peninsula: PeninsulaData,
  @Json(name = "Baleares")
  val balearic: BalearicData,
  @Json(name = "Canarias")
  val canary: CanaryData,
  @Json(name = "Ceuta")
  val ceuta: CeutaData,
  @Json(name = "Melilla")
  val melilla: MelillaData
) : BaseNetworkApiResponse()
