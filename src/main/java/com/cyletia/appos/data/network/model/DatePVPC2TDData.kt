/*
 * Models a response whose one required string is carried under the JSON key "datePVPC2TD",
 * extending BaseNetworkApiResponse.
 */
package com.cyletia.appos.data.network.model

import com.cyletia.appos.data.base.BaseNetworkApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DatePVPC2TDData(
    @Json(name = "datePVPC2TD")
    val datePVPC2TD: String,
) : BaseNetworkApiResponse()
