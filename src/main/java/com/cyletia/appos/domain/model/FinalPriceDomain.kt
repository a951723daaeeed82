package com.cyletia.appos.domain.model

import java.io.Serializable

/**
 * Every field is a required non-null String, so callers must parse numeric values themselves.
 */
data class FinalPriceDomain(
    val day: String,
    val hour: String,
    val gEN: String,
    val nOC: String,
    val vHC: String,
    val cOF: String,
    val bOEGEN: String,
    val bOENOC: String,
    val bOEVHC: String,
    val pMHGEN: String,
    val pMHNOC: String,
    val pMHVHC: String,
    val sAHGEN: String,
    val sAHNOC: String,
    val sAHVHC: String
) : Serializable
