/*
 * Holds one indicator's description as read from JSON, with the keys "magnitud" and "tiempo"
 * mapped to English property names.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only valuesUpdatedAt may be null. The adapter throws if any other field is missing or null.
 */
@JsonClass(generateAdapter = true)
data class IndicatorContentData(
    @Json(name = "name") val name: String,
    @Json(name = "short_name") val shortName: String,
    @Json(name = "id") val id: Int,
    @Json(name = "composited") val composited: Boolean,
    @Json(name = "step_type") val stepType: String,
    @Json(name = "disaggregated") val disaggregated: Boolean,
    @Json(name = "magnitud") val magnitude: List<MagnitudeData>,
    @Json(name = "tiempo") val time: List<TimeData>,
    @Json(name = "geos") val geos: List<GeosData>,
    @Json(name = "values_updated_at") val valuesUpdatedAt: String?,
    @Json(name = "values") val values: List<ValuesData>
)
