/*
 * Response model holding one required string, selfEnergyChangeDate, which Moshi maps to the JSON
 * key historicalSelfEnergyDate.
 */
package com.cyletia.appos.data.network.model

import com.cyletia.appos.data.base.BaseNetworkApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DateSelfEnergy(
        @Json(name = "historicalSelfEnergyDate")
        val selfEnergyChangeDate: String
) : BaseNetworkApiResponse()
