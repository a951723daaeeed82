/*
 * JSON envelope shared by API responses: a success flag plus an error code and message, each with
 * a default when absent.
 */
package com.cyletia.appos.data.base

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class BaseNetworkApiResponse(
    @Json(name = "success") val success: Boolean? = false,
    @Json(name = "errorCode") val errorCode: String? = null,
    @Json(name = "errorMessage") val errorMessage: String? = null
)
