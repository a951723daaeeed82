package com.cyletia.appos.domain.model

/**
 * Represents a daily balance entry.
 */
data class ND(
    val day: String,
    val iNT: String,
    val balance: String,
    val nDAY: Int,
)
