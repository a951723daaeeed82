/*
 * Holds one required string, read from and written to the JSON key "MAJLimitDate".
 */
package com.cyletia.appos.data.network.model

import com.cyletia.appos.data.base.BaseNetworkApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DateMAJLimitData(@Json(name = "MAJLimitDate") val dateMAJLimitData: String) :
    BaseNetworkApiResponse()
