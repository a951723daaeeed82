/*
 * Carries one required string from the JSON key "dateCMHistoricalData", which matches the Kotlin
 * property name.
 */
package com.cyletia.appos.data.network.model

import com.cyletia.appos.data.base.BaseNetworkApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DateCMHistoricalData(@Json(name = "dateCMHistoricalData") val dateCMHistoricalData: String) :
    BaseNetworkApiResponse()
