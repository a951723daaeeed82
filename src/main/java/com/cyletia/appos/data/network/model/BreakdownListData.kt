/*
 * Response model holding FinalPriceData entries read from the JSON key "PrecioFinal", extending
 * BaseNetworkApiResponse.
 */
package com.cyletia.appos.data.network.model

import com.cyletia.appos.data.base.BaseNetworkApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BreakdownListData(
  @Json(name = "PrecioFinal")
  val finalPrice: List<FinalPriceData>
) : BaseNetworkApiResponse()
