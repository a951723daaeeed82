/*
 * Pairs a Demand with a value, a comparison value and their time strings. Equality and hashing use
 * only id, and ordering uses id.orderCard. Two entries with the same id are therefore equal
 * whatever their values.
 */
package com.cyletia.appos.model.demand

import org.joda.time.DateTime

data class DemandFilterData(val id: Demand,
                            var value: Int? = null,
                            var valueCompare: Int? = null,
                            var time: String = DateTime.now().toString(),
                            var timeCompare: String = DateTime.now().toString()) : Comparable<DemandFilterData>
{
    override fun equals(other: Any?): Boolean
    {
        return other is DemandFilterData && this.id == other.id
    }

    override fun compareTo(other: DemandFilterData): Int
    {
        return this.id.orderCard.compareTo(other.id.orderCard)
    }

    override fun hashCode(): Int
    {
        // Hashing looks only at id, matching equals.
        return id.hashCode()
    }

}
