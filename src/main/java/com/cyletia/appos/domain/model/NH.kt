package com.cyletia.appos.domain.model

/**
 * Represents an hourly balance entry.
 */
data class NH(
    val day: String,
    val hour: String,
    val INT: String,
    val balance: String,
    val nHOUR: String,
)
