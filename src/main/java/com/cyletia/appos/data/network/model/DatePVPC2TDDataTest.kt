/*
 * Models a response whose one required string property datePVPC2TD is read from the JSON key
 * "test_datePVPC2TD".
 */
package com.cyletia.appos.data.network.model

import com.cyletia.appos.data.base.BaseNetworkApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DatePVPC2TDDataTest(
    @Json(name = "test_datePVPC2TD")
    val datePVPC2TD: String,
) : BaseNetworkApiResponse()
