/*
 * Holds eleven text values, one per property, each an empty string unless the caller supplies one.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Through this annotation, Moshi finds PeninsulaDomainJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class PeninsulaDomain(
    val hydraulics: String = "",
    val coal: String = "",
    val nuclear: String = "",
    val combinedCycle: String = "",
    val wind: String = "",
    val exchanges: String = "",
    val balearicLink: String = "",
    val solarThermal: String = "",
    val solarPhotovoltaic: String = "",
    val renewableThermal: String = "",
    val cogenerationWaste: String = ""
) : Serializable
