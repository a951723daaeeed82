/*
 * Holds five string values, each defaulting to empty, for Moshi JSON conversion through the
 * annotation's adapter and for Java serialization.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CeutaDomain(
    val dieselEngines: String = "",
    val gasTurbines: String = "",
    val wind: String = "",
    val solarPhotovoltaic: String = "",
    val waste: String = ""
) : Serializable
