/*
 * Wraps the list under the JSON key EnergiaAnualNacional as a network response model extending
 * BaseNetworkApiResponse.
 */
package com.cyletia.appos.data.network.model

import com.cyletia.appos.data.base.BaseNetworkApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MixEnergyYearlyListData(@Json(name = "EnergiaAnualNacional") val energiaAnualNacional: List<MixEnergyYearlyData>) :
    BaseNetworkApiResponse()
