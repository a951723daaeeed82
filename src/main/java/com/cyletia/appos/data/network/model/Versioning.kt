/*
 * Holds the minimum and recommended version strings, read from the minimumVersion and
 * recommendedVersion keys; both are required.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Versioning(
    @Json(name = "minimumVersion")
    val minimum: String,
    @Json(name = "recommendedVersion")
    val recommended: String
)
