package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Holds one string, datePVPC2TD, which is empty when JSON omits it.
 */
@JsonClass(generateAdapter = true)
data class DatePVPC2TDDomain(
    val datePVPC2TD: String = "",
): Serializable
