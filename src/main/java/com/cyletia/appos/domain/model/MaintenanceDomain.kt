/*
 * Start and end UTC date strings, each defaulting to empty when the JSON omits it.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
 data class MaintenanceDomain(
     val startDateUtc: String = "",
     val endDateUtc: String = ""
 ) : Serializable
