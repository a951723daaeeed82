/*
 * Holds one string value per electricity generation source, each defaulting to empty. Moshi
 * generates its JSON adapter, and Serializable lets it be written with Java serialization.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BalearicDomain(
	val dieselEngines: String = "",
	val gasTurbines: String = "",
	val wind: String = "",
	val combinedCycle: String = "",
	val solarPhotovoltaic: String = "",
	val coal: String = "",
	val balearicLink: String = "",
	val otherRenewables: String = "",
	val waste: String = "",
	val auxiliaryGeneration: String = "",
	val cogeneration: String = "",
): Serializable
