/*
 * Holds one date string read from the JSON key test_historicalSelfEnergyDate, with
 * DateSelfEnergyTestJsonAdapter as its generated Moshi adapter.
 */
package com.cyletia.appos.data.network.model

import com.cyletia.appos.data.base.BaseNetworkApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DateSelfEnergyTest(
    @Json(name = "test_historicalSelfEnergyDate")
    val selfEnergyChangeDate: String,
) : BaseNetworkApiResponse()
