/*
 * Holds the list of MixEnergyYearlySelfData read from the key "EnergiaAnualAutoconsumoNacional",
 * as a BaseNetworkApiResponse subtype.
 */
package com.cyletia.appos.data.network.model

import com.cyletia.appos.data.base.BaseNetworkApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MixEnergyYearlySelfconsumptionListData(
    @Json(name = "EnergiaAnualAutoconsumoNacional")
    val energiaAnualAutoconsumoNacional: List<MixEnergyYearlySelfData>
): BaseNetworkApiResponse()
