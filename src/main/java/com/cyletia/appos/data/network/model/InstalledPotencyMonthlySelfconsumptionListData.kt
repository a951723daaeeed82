/*
 * Holds the "PotenciaInstaladaNacional" list from a response body, which Moshi fills through the
 * annotated JSON name.
 */
package com.cyletia.appos.data.network.model

import com.cyletia.appos.data.base.BaseNetworkApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstalledPotencyMonthlySelfconsumptionListData(
    @Json(name = "PotenciaInstaladaNacional")
    val potenciaInstaladaNacional: List<InstalledPotencyMonthlyData>,
) : BaseNetworkApiResponse()
