/*
 * Holds a list that may mix any of the Interconnection list wrappers.
 */
package com.cyletia.appos.domain.model

data class Interconnections(
    val interConnections: List<Interconnection>
)
