/*
 * Pairs a price component with a value. Equality and hashing use only the id, so entries with
 * different values but the same id are equal, and sorting follows orderCard.
 */
package com.cyletia.appos.model.wholesaler.finalPrice

data class FinalPriceFilterData(
        var id: FinalPriceId,
        var value: Double = 0.0
): Comparable<FinalPriceFilterData> {
    override fun equals(other: Any?): Boolean {
        return other is FinalPriceFilterData && id == other.id
    }

    // Must agree with equals, which only looks at the id
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun compareTo(other: FinalPriceFilterData): Int {
        return id.orderCard.compareTo(other.id.orderCard)
    }
}
