/*
 * Wraps the nullable "ayuda" list of help entries as a BaseNetworkApiResponse.
 */
package com.cyletia.appos.data.network.model

import com.cyletia.appos.data.base.BaseNetworkApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HelpListData(
  @Json(name = "ayuda")
  val help: List<HelpData>?
) : BaseNetworkApiResponse()
