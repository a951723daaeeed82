/*
 * Holds one technology's filter card state (value, selection, totals, percentage and
 * display-length data), ordered by its card position but identified by its technology alone.
 */
package com.cyletia.appos.model.emissions

import com.cyletia.appos.model.LengthMaxData
import com.cyletia.appos.model.LengthMaxDataPercent
import com.cyletia.appos.model.generation.TechnologyGen

data class EmissionsFilterData(val id: TechnologyGen,
                               var value: Double,
                               var selected: Boolean = true,
                               val cardOrder: Int,
                               var totalValues: Double = 0.0,
                               var percent: Double = 0.0,
                               var lengthMaxData: LengthMaxData = LengthMaxData(),
                               var lengthMaxDataPercent: LengthMaxDataPercent = LengthMaxDataPercent()) : Comparable<EmissionsFilterData>{
    /**
     * Sorting follows cardOrder, so two cards with equal cardOrder compare as 0 even when their
     * technologies differ.
     */
    override fun compareTo(other: EmissionsFilterData): Int {
        return cardOrder.compareTo(other.cardOrder)
    }

    /**
     * These overrides replace the data-class defaults, so copies with different value or selection
     * still count as equal; sets and maps hold at most one card per technology.
     */
    override fun equals(other: Any?): Boolean {
        return other is EmissionsFilterData && id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }


}
