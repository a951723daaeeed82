package com.cyletia.appos.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both dates stay raw strings, and the adapter does no date parsing.
 */
@JsonClass(generateAdapter = true)
public data class Maintenance(
    /**
     * Fecha de inicio UTC
     */
    @Json(name = "startDate_utc")
    public val startDateUtc: String,
    /**
     * Fecha de fin UTC
     */
    @Json(name = "endDate_utc")
    public val endDateUtc: String,
)
