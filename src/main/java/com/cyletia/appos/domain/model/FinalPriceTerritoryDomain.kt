package com.cyletia.appos.domain.model

import java.io.Serializable

/**
 * Only mAJ and tAH may be null, and every other field is required.
 */
data class FinalPriceTerritoryDomain(
    val day: String,
    val territory: String,
    val hour: String,
    val tOT: String,
    val bOE: String,
    val pMH: String,
    val sAH: String,
    val mAJ: String?,
    val tAH: String?
) : Serializable
