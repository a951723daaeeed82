/*
 * Response model that holds one Versioning object, read from the JSON key test_versioningAndroid
 * by VersioningDataTestJsonAdapter.
 */
package com.cyletia.appos.data.network.model

import com.cyletia.appos.data.base.BaseNetworkApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersioningDataTest(
    @Json(name = "test_versioningAndroid")
    val versioningAndroid: Versioning
): BaseNetworkApiResponse()
