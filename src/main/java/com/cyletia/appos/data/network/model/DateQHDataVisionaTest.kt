/*
 * Models a response whose one required string property visionaChangeDate is read from the JSON key
 * "test_visionaChangeDate".
 */
package com.cyletia.appos.data.network.model

import com.cyletia.appos.data.base.BaseNetworkApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DateQHDataVisionaTest(
    @Json(name = "test_visionaChangeDate")
    val visionaChangeDate: String,
) : BaseNetworkApiResponse()
