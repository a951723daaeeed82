/*
 * Serializable Moshi JSON model holding one dateTAHBeginData string, empty by default.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DateTAHBeginDataDomain(
    val dateTAHBeginData: String = "",
) : Serializable
