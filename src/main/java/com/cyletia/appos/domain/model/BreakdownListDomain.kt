/*
 * Holds a list of FinalPriceDomain entries, and the holder itself is Serializable.
 */
package com.cyletia.appos.domain.model

import java.io.Serializable

data class BreakdownListDomain(
    val finalPrice: List<FinalPriceDomain>
) : Serializable
