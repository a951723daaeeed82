/*
 * Holds the raw spreads, the normalized step sizes and the reference value.
 */
package com.cyletia.appos.utility

data class RangeValues(val top: Double, val bottom: Double, val deltaMin: Long, val deltaMax: Long, val spainValue: Double)
