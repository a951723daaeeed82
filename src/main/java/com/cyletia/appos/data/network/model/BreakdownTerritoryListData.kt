/*
 * Response model holding FinalPriceTerritoryData entries read from the JSON key "PrecioMinorista",
 * extending BaseNetworkApiResponse.
 */
package com.cyletia.appos.data.network.model

import com.cyletia.appos.data.base.BaseNetworkApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BreakdownTerritoryListData(
  @Json(name = "PrecioMinorista")
  val finalPrice: List<FinalPriceTerritoryData>
) : BaseNetworkApiResponse()
