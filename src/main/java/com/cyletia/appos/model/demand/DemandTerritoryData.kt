/*
 * Builds the DemandData shown for one territory from per-territory demand data. createDemandData
 * returns empty data when nothing is loaded or any territory fails its size check. Otherwise it
 * finds a common real-data minute. For NATIONAL it then merges every territory's lists by demand
 * type, and for any other territory it picks stored data. Finally it stamps the result with that
 * minute and the territory.
 */
package com.cyletia.appos.model.demand

import android.content.Context
import android.os.Parcelable
import com.cyletia.appos.mapper.toItemsValueTotal
import com.cyletia.appos.model.HourMinutesData
import com.cyletia.appos.model.Value
import com.cyletia.appos.utility.enums.Territory
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

@Parcelize
data class DemandTerritoryData (
    val map: MutableMap<Territory, DemandData> = mutableMapOf()): Parcelable{

    /**
     * An empty map passes, and one failing territory is enough to make createDemandData return
     * empty data.
     */
    private fun isCorrectSize(context: Context): Boolean {
        map.values.forEach {
            if (it.isCorrectSize(context) == false)
                return false
        }
        return true
    }

    val isAllEmpty: Boolean
        get()
        {
            if (map.isEmpty())
                return true

            return map.values.all { it.isAllEmpty() }
        }

    fun createDemandData(context: Context, territory: Territory, dateTime: DateTime): DemandData {
        var demandData = DemandData()
        if (isAllEmpty || isCorrectSize(context) == false)
            return demandData

        val minutesCurrentHour = calculateRealMinutes(territory)
        // The stored DemandData object is returned itself, so the stamping below changes the entry
        // kept in map; a missing territory falls back to the first entry.
        demandData = when (territory) {
            Territory.NATIONAL -> calculateNational(minutesCurrentHour)
            else -> map[territory] ?: calculateTerritories()
        }

        if (demandData.isAllEmpty() == false) {
            // The minute is truncated toward zero, e.g. 37.8 becomes 37.
            demandData.setDateTimeLastUpdated(HourMinutesData(minutesCurrentHour.toInt()).getDateTime(dateTime))
            demandData.territoryLastUpdated = territory
        }
        return demandData
    }

    private fun calculateNational(minutesCurrentHour: Float): DemandData {
        val demandData = DemandData()

        // Groups the value lists of every territory by demand type
        val demands = mutableMapOf<Demand, MutableList<List<Value>>>()
        map.forEach {
            it.value.map.forEach {
                if (demands.containsKey(it.key) == false)
                    demands[it.key] = mutableListOf()
                demands[it.key]!!.add(it.value)
            }
        }
        demands.forEach {
            val demand = it.key
            val value = it.value
            // Only Demand.REAL receives the common minute; every other demand passes null.
            demandData.map[demand] = value.toItemsValueTotal(realMinutesMaxCommon = minutesCurrentHour.takeIf { demand == Demand.REAL })
        }

        return demandData
    }

    private fun calculateTerritories(): DemandData {
        // The map is non-empty here because createDemandData returned early on isAllEmpty;
        // mutableMapOf keeps insertion order, so this is the first territory added.
        return map[map.keys.toList()[0]]!!
    }

    // Smallest of the latest real-data minutes across all demand lists
    private fun calculateRealMinutes(territory: Territory): Float {
        // Stays Float.MAX_VALUE when no list has values; lists whose highest realMinutes are 45
        // and 30 give 30.
        var minDate = Float.MAX_VALUE

        when (territory) {
            Territory.NATIONAL -> {
                map.forEach {
                    it.value.map.forEach {
                        val max = it.value.getRealMinutesMax()
                        if (max != null && max < minDate)
                            minDate = max
                    }
                }
            }
            else -> {
                if (!isAllEmpty && map.containsKey(territory)) {

                    // Reads the requested territory's data once it is known to be present,
                    // matching what createDemandData returns for it.
                    map[territory]?.map?.forEach {
                        val max = it.value.getRealMinutesMax()
                        if (max != null && max < minDate)
                            minDate = max
                    }
                }
            }
        }

        return minDate
    }

    private fun List<Value>.getRealMinutesMax(): Float?
    {
        // Null for an empty list, so empty lists never lower the minimum.
        return this.reduceOrNull { acc, oneHour ->
            (if (acc.realMinutes > oneHour.realMinutes) acc else oneHour)
        }?.realMinutes
    }
}
