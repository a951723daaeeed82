/*
 * Maps territories to BreakdownData, by default in insertion order, and checks emptiness across
 * all of them.
 */
package com.cyletia.appos.model.retailer

import android.os.Parcelable
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Territory
import kotlinx.parcelize.Parcelize

@Parcelize
data class BreakdownTerritoryData(
    val map: MutableMap<Territory, BreakdownData> = linkedMapOf()
) : Parcelable {

    fun isAllEmpty(rangeDate: DateUtilities.RangeDate): Boolean {
        // An empty map is empty; otherwise every entry must be empty for that range.
        return map.isEmpty() || map.values.all { it.isAllEmpty(rangeDate) }
    }
}
