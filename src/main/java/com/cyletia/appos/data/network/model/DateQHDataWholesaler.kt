/*
 * Models a response whose one required string is carried under the JSON key
 * "wholesaleQHChangeDate", extending BaseNetworkApiResponse.
 */
package com.cyletia.appos.data.network.model

import com.cyletia.appos.data.base.BaseNetworkApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DateQHDataWholesaler(
    @Json(name = "wholesaleQHChangeDate")
    val wholesaleQHChangeDate: String,
) : BaseNetworkApiResponse()
