/*
 * Models an error body with only a nullable message, passed to the base response with the fixed
 * error code "-".
 */
package com.cyletia.appos.data.network.model

import com.cyletia.appos.data.base.BaseNetworkApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArchivesResponseErrorData(
    @Json(name = "message")
    val message: String?,
) : BaseNetworkApiResponse(errorCode = "-", errorMessage = message)
