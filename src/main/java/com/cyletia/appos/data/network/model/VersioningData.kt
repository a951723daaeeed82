/*
 * Wraps the required Android versioning entry of a response, as a subclass of
 * BaseNetworkApiResponse.
 */
package com.cyletia.appos.data.network.model

import com.cyletia.appos.data.base.BaseNetworkApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersioningData (
    @Json(name = "versioningAndroid")
    val versioningAndroid: Versioning
) : BaseNetworkApiResponse()
