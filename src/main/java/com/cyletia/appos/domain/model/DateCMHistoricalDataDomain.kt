/*
 * Holds one string that defaults to empty when the JSON leaves it out.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DateCMHistoricalDataDomain(
    val dateCMHistoricalData: String = ""
) : Serializable
