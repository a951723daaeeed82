package com.cyletia.appos.data.network.model

import com.cyletia.appos.data.base.BaseNetworkApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * To parse a json like:
 * {"PotenciaInstaladaNacional":[{"Mes":1,"CCAA":"nom","COM":"nom","POT":"nom","AUT":""}]}
 */
@JsonClass(generateAdapter = true)
data class InstalledPotencyMonthlyListData(
    @Json(name = "PotenciaInstaladaNacional")
    val potenciaInstaladaNacional: List<InstalledPotencyMonthlyData>,
) : BaseNetworkApiResponse()
