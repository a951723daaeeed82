/*
 * Holds one price record per day, territory and hour as strings; only MAJ and TAH may be null.
 */
package com.cyletia.appos.domain.model

import java.io.Serializable

data class FinalPriceTerritoryDomain(
    val day: String,
    val territory: String,
    val hour: String,
    val TOT: String,
    val BOE: String,
    val PMH: String,
    val SAH: String,
    val MAJ: String?,
    val TAH: String?
) : Serializable
