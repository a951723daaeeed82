/*
 * Wraps the list found under the JSON key EnergiaMensualAutoconsumoNacional as a network response
 * model extending BaseNetworkApiResponse.
 */
package com.cyletia.appos.data.network.model

import com.cyletia.appos.data.base.BaseNetworkApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MixEnergyMonthlySelfconsumptionListData(@Json(name = "EnergiaMensualAutoconsumoNacional") val energiaMensualAutoconsumoNacional: List<MixEnergyMonthlySelfData>) :
    BaseNetworkApiResponse()
