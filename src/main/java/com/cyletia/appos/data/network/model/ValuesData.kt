/*
 * Holds one reading: an optional numeric value, three required time strings, and an optional
 * geographic id, name and id list.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValuesData(
    @Json(name = "value")
    val value: Double?,
    @Json(name = "datetime")
    val datetime: String,
    @Json(name = "datetime_utc")
    val datetimeUtc: String,
    @Json(name = "tz_time")
    val tzTime: String,
    @Json(name = "geo_id")
    val geoId: Int?,
    @Json(name = "geo_name")
    val geoName: String?,
    @Json(name = "geo_ids")
    val geoIds: List<Int>?
)
