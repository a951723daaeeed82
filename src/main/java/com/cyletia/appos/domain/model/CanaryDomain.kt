/*
 * Holds seven string values, each defaulting to empty, which Moshi converts to and from JSON
 * through the adapter the annotation requests.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CanaryDomain(
    val dieselEngines: String = "",
    val gasTurbines: String = "",
    val wind: String = "",
    val combinedCycle: String = "",
    val steamTurbine: String = "",
    val solarPhotovoltaic: String = "",
    val hydraulics: String = ""
) : Serializable
