/*
 * Holds each price component's values by minute in insertion order, along with totals and a
 * last-update time, and builds a stacked copy for charting. getFinalPriceDataCarry walks the
 * selected series in chart order and keeps running sums by minute, so each series holds cumulative
 * values.
 */
package com.cyletia.appos.model.wholesaler.finalPrice

import android.os.Parcelable
import com.cyletia.appos.model.TotalData
import com.cyletia.appos.model.Value
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

@Parcelize
data class FinalPriceData(
    val map: MutableMap<FinalPriceId, List<Value>> = linkedMapOf(),
    var totalData: TotalData = TotalData(),
    var dateTimeLastUpdated: DateTime? = null
) : Parcelable {

    /**
     * Matches realMinutes by exact float equality. Returns the first match, or null when the id is
     * absent or no entry matches.
     */
    fun getValue(id: FinalPriceId, minutes: Float): Value? {
        return map[id]?.find {
            it.realMinutes == minutes
        }
    }

    fun getFinalPriceDataCarry(itemsId: List<FinalPriceId>): FinalPriceData {
        val finalPriceData = FinalPriceData()
        val totalData = TotalData()
        map.keys.sortedBy { it.orderChart } // order grafico
            .forEach {
                if (itemsId.contains(it)) {
                    val values = mutableListOf<Value>()
                    map[it]!!.forEach { value ->
                        if (totalData.map.contains(value.realMinutes)) {
                            totalData.map[value.realMinutes]!!.value = totalData.map[value.realMinutes]!!.value + value.value
                        } else {
                            totalData.map[value.realMinutes] = value.copy()
                        }
                        // Stores a copy because later series keep changing the shared total. For
                        // example, INTRADAY_MARKET 3 and then DAILY_MARKET 10 at one minute give 3
                        // and 13.
                        values.add(totalData.map[value.realMinutes]!!.copy())
                    }
                    finalPriceData.map[it] = values
                }
            }
        return finalPriceData
    }

    /**
     * Also true when series exist but every list is empty.
     */
    fun isAllEmpty(): Boolean = map.isEmpty() || map.values.all { it.isEmpty() }

}
