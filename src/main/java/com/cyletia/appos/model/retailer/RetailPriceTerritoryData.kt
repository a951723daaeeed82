/*
 * Holds retail price data per territory and tells whether it is empty for a date range, optionally
 * narrowed by a time mode, by asking each territory's RetailPriceData.
 */
package com.cyletia.appos.model.retailer

import android.os.Parcelable
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.enums.TimeMode
import kotlinx.parcelize.Parcelize

@Parcelize
data class RetailPriceTerritoryData(
    val map: MutableMap<Territory, RetailPriceData> = mutableMapOf()
): Parcelable {

    fun isAllEmpty(rangeDate: DateUtilities.RangeDate): Boolean {
        // An empty map counts as empty. Otherwise every territory must report empty for the same
        // range.
        return map.isEmpty() || map.values.all {
            it.isAllEmpty(rangeDate = rangeDate)
        }
    }

    fun isAllEmpty(rangeDate: DateUtilities.RangeDate, timeMode: TimeMode): Boolean {
        return map.isEmpty() || map.values.all {
            it.isAllEmpty(rangeDate = rangeDate, timeMode = timeMode)
        }
    }
}
