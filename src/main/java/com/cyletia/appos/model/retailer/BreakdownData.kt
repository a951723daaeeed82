/*
 * Holds price breakdown lists, one general and one per territory, with the territory and time of
 * the last update; isAllEmpty checks one list chosen by the date range.
 */
package com.cyletia.appos.model.retailer

import android.os.Parcelable
import com.cyletia.appos.domain.model.FinalPriceDomain
import com.cyletia.appos.domain.model.FinalPriceTerritoryDomain
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.DateUtilities.RangeDate.Companion.isPreCut
import com.cyletia.appos.utility.enums.Territory
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

@Parcelize
data class BreakdownData(
    var itemsBreakDown: List<FinalPriceDomain> = emptyList(),
    var itemsBreakDownTerritory: List<FinalPriceTerritoryDomain> = emptyList(),
    var territoryLastUpdated: Territory? = null,

    private var dateTimeLastUpdated: Long? = null
) : Parcelable {

    /**
     * The private field stores epoch milliseconds; null converts to null either way.
     */
    fun getDateTimeLastUpdated(): DateTime? = dateTimeLastUpdated?.let { DateTime(it) }
    fun setDateTimeLastUpdated(dateTime: DateTime?) { dateTimeLastUpdated = dateTime?.millis }

    fun isAllEmpty(rangeDate: DateUtilities.RangeDate): Boolean {
        // Pre-cut ranges check itemsBreakDown only, all others itemsBreakDownTerritory only.
        return (if (rangeDate.isPreCut())
            itemsBreakDown
        else
            itemsBreakDownTerritory).isEmpty()
    }
}
