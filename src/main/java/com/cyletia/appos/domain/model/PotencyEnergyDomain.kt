/*
 * Serializable potency value for a territory and technology acronym, plus three optional strings
 * that default to empty.
 */
package com.cyletia.appos.domain.model

import java.io.Serializable

data class PotencyEnergyDomain(
    val territoryAcronym: String,
    val technologyAcronym: String,
    val potencyValue: String,
    val potencyFlow: String = "",
    val potencySelf: String = "",
    val potencyAut: String = ""
) : Serializable
