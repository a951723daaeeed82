/*
 * Holds a list of FinalPriceTerritoryDomain entries, and the holder itself is Serializable.
 */
package com.cyletia.appos.domain.model

import java.io.Serializable

data class BreakdownTerritoryListDomain(
    val finalPrice: List<FinalPriceTerritoryDomain>,
) : Serializable
