/*
 * Response model that wraps one required Maintenance object found under the JSON key
 * "maintenance".
 */
package com.cyletia.appos.data.network.model

import com.cyletia.appos.data.base.BaseNetworkApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MaintenanceData(
    @Json(name = "maintenance")
    val maintenance: Maintenance,
) : BaseNetworkApiResponse()
