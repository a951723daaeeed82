/*
 * Like DateSelfPotency but bound to the key test_historicalSelfPotencyDate; its generated adapter
 * fails on payloads lacking that key.
 */
package com.cyletia.appos.data.network.model

import com.cyletia.appos.data.base.BaseNetworkApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DateSelfPotencyTest(
    @Json(name = "test_historicalSelfPotencyDate")
    val selfPotencyChangeDate: String,
) : BaseNetworkApiResponse()
