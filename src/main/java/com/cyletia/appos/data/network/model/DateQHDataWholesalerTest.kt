/*
 * Response model with one required string, read from and written to the JSON key
 * test_wholesaleQHChangeDate by its generated adapter.
 */
package com.cyletia.appos.data.network.model

import com.cyletia.appos.data.base.BaseNetworkApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DateQHDataWholesalerTest(
        @Json(name = "test_wholesaleQHChangeDate")
        val wholesaleQHChangeDate: String
) : BaseNetworkApiResponse()
