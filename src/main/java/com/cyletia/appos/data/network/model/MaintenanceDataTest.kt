/*
 * Response model like MaintenanceData, except the required Maintenance object is read from the
 * JSON key "test_maintenance".
 */
package com.cyletia.appos.data.network.model

import com.cyletia.appos.data.base.BaseNetworkApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MaintenanceDataTest(
    @Json(name = "test_maintenance")
    val maintenance: Maintenance,
) : BaseNetworkApiResponse()
