/*
 * Pairs a Price id with an optional value, and keys equality, hashing and ordering on the id
 * alone.
 */
package com.cyletia.appos.model.wholesaler.tertiarysecdev

import com.cyletia.appos.utility.enums.Price

data class TertiarySecDevPriceFilterData(val id: Price, var value: Double? = null) : Comparable<TertiarySecDevPriceFilterData> {
    /**
     * Entries with the same id count as duplicates in sets or maps, whatever their value.
     */
    override fun equals(other: Any?): Boolean {
        return other is TertiarySecDevPriceFilterData && id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Ids that share an orderCard compare as 0, even though equals treats them as different.
     */
    override fun compareTo(other: TertiarySecDevPriceFilterData): Int {
        return id.orderCard.compareTo(other.id.orderCard)
    }
}
