package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Carries one string, wholesaleQHChangeDate, that falls back to an empty string.
 */
@JsonClass(generateAdapter = true)
data class DateQHWholesalerDomain(
    val wholesaleQHChangeDate: String = "",
): Serializable
