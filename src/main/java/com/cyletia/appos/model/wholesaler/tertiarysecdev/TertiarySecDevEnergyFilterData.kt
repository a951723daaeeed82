/*
 * Pairs an Energy id with an optional value, and keys equality, hashing and ordering on the id
 * alone.
 */
package com.cyletia.appos.model.wholesaler.tertiarysecdev

import com.cyletia.appos.utility.enums.Energy

data class TertiarySecDevEnergyFilterData(val id: Energy, var value: Double? = null): Comparable<TertiarySecDevEnergyFilterData> {
    /**
     * Two entries with the same id but different values are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is TertiarySecDevEnergyFilterData && id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    /**
     * Sorts by the id's orderCard.
     */
    override fun compareTo(other: TertiarySecDevEnergyFilterData) = id.orderCard.compareTo(other.id.orderCard)
}
