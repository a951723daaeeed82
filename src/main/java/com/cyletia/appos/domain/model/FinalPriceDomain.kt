/*
 * Holds one price record for a day and hour, with all fifteen fields kept as non-null strings, so
 * any numeric parsing happens elsewhere.
 */
package com.cyletia.appos.domain.model

import java.io.Serializable

data class FinalPriceDomain(
    val day: String,
    val hour: String,
    val GEN: String,
    val NOC: String,
    val VHC: String,
    val COF: String,
    val BOEGEN: String,
    val BOENOC: String,
    val BOEVHC: String,
    val PMHGEN: String,
    val PMHNOC: String,
    val PMHVHC: String,
    val SAHGEN: String,
    val SAHNOC: String,
    val SAHVHC: String
) : Serializable
