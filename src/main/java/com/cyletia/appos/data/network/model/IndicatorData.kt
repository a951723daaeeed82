/*
 * Wraps one IndicatorContentData under the "indicator" key as a BaseNetworkApiResponse, with Moshi
 * adapter generation requested.
 */
package com.cyletia.appos.data.network.model

import com.cyletia.appos.data.base.BaseNetworkApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IndicatorData(
    @Json(name = "indicator") val indicator: IndicatorContentData
) : BaseNetworkApiResponse()
