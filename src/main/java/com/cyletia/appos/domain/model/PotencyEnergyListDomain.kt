/*
 * Serializable wrapper around a list of potency records, empty by default.
 */
package com.cyletia.appos.domain.model

import java.io.Serializable

data class PotencyEnergyListDomain(
    val potenciaEnergiaDomain: List<PotencyEnergyDomain> = emptyList()
) : Serializable
