/*
 * Response model holding the "faqs" list; Moshi pairs it with FaqsListDataJsonAdapter by name.
 */
package com.cyletia.appos.data.network.model

import com.cyletia.appos.data.base.BaseNetworkApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaqsListData(
    @Json(name = "faqs") val faqs: List<FaqsData>?
) : BaseNetworkApiResponse()
