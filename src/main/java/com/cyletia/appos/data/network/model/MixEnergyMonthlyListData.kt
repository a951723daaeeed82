/*
 * Wraps the list found under the EnergiaMensualNacional key of a response, on top of
 * BaseNetworkApiResponse.
 */
package com.cyletia.appos.data.network.model

import com.cyletia.appos.data.base.BaseNetworkApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MixEnergyMonthlyListData(
    @param:Json(name = "EnergiaMensualNacional") val energiaMensualNacional: List<MixEnergyMonthlyData>
): BaseNetworkApiResponse()
