/*
 * Has the same shape as DateMAJLimitData, but its JSON key is "test_MAJLimitDate" while the
 * property keeps its name.
 */
package com.cyletia.appos.data.network.model

import com.cyletia.appos.data.base.BaseNetworkApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DateMAJLimitDataTest(@Json(name = "test_MAJLimitDate") val dateMAJLimitData: String) :
    BaseNetworkApiResponse()
