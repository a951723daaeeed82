package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Holds the single string visionaChangeDate, defaulting to an empty string.
 */
@JsonClass(generateAdapter = true)
data class DateQHVisionaDomain(
    val visionaChangeDate: String = "",
): Serializable
