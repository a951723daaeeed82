/*
 * Error body holding an optional "error" string, passed to the base response as its message with
 * the fixed error code "-".
 */
package com.cyletia.appos.data.network.model

import com.cyletia.appos.data.base.BaseNetworkApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IndicatorResponseErrorData(
    @Json(name = "error")
    val error: String?,
) : BaseNetworkApiResponse(errorCode = "-", errorMessage = error)
