/*
 * Keeps max and min values in three nested maps, from time mode to technology to max or min to a
 * Value, and works out which extreme to show and its percentage. setValue builds any missing inner
 * level on demand. updatePercent changes the stored Value objects in place, measuring each against
 * the HISTORIC maximum of its technology. It does this only when isCorrectSize passes, which needs
 * both the requested mode and HISTORIC to hold data, so HISTORIC values must be set before
 * percentages can be filled.
 */
package com.cyletia.appos.model.maxmin

import android.content.Context
import android.os.Parcelable
import com.cyletia.appos.model.Value
import com.cyletia.appos.utility.MathUtilities
import com.cyletia.appos.utility.NetworkUtilities
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.enums.TimeMode
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

@Parcelize
data class MaxMinTimeModeData(
    val map: MutableMap<TimeMode, MaxMinTechData> = mutableMapOf(),
) : Parcelable {

    /**
     * toMutableMap gives a new outer map, but it holds the same MaxMinTechData instances, so
     * setValue on a mode both copies already have changes both.
     */
    fun cloneData(): MaxMinTimeModeData {
        return MaxMinTimeModeData(map.toMutableMap())
    }

    /**
     * Missing levels are created first, so the !! lookups below always find an entry within this
     * call.
     */
    @Synchronized
    fun setValue(timeMode: TimeMode, technologyMaxMin: TechnologyMaxMin, maxMin: MaxMin, value: Value) {
        if (!map.containsKey(timeMode)) {
            map[timeMode] = MaxMinTechData()
        }

        if (!map[timeMode]!!.map.containsKey(technologyMaxMin))
            map[timeMode]!!.map[technologyMaxMin] = MaxMinData()

        map[timeMode]!!.map[technologyMaxMin]!!.map[maxMin] = value
    }

    fun isDateTimeLastUpdatedIsToday(timeMode: TimeMode): Boolean = map[timeMode]?.isDateTimeLastUpdatedIsToday(timeMode) ?: false


    /**
     * Online this is always true; offline a request is needed only while the mode or HISTORIC has
     * no data.
     */
    fun isNeededCallRequest(timeMode: TimeMode, context: Context): Boolean =
        isAllEmpty(timeMode) || NetworkUtilities.isInternetAvailable(context)

    /**
     * An empty map counts as empty.
     */
    fun isAllEmpty(): Boolean = map.isEmpty() || map.values.all { it.isAllEmpty() }

    // Not empty only when both the given time mode and the historic data have values
    fun isAllEmpty(timeMode: TimeMode): Boolean =
        !(map.containsKey(timeMode) && !map[timeMode]!!.isAllEmpty() && map.containsKey(
            TimeMode.HISTORIC) && !map[TimeMode.HISTORIC]!!.isAllEmpty())

    fun getDateTimeLastUpdated(timeMode: TimeMode): DateTime? = map[timeMode]?.getDateTimeLastUpdated()

    fun getTerritoryLastUpdated(timeMode: TimeMode): Territory? = map[timeMode]?.territoryLastUpdated

    /**
     * An absent mode gives false; otherwise the size check is left to the mode's own
     * MaxMinTechData.
     */
    fun isCorrectSize(timeMode: TimeMode): Boolean {
        return (!isAllEmpty(timeMode)
                && !(map[timeMode]
            ?.isAllEmpty() ?: false)

                && (map[timeMode]
            ?.isCorrectSize() ?: false))
    }

    private fun getMaxItemData(timeMode: TimeMode): MaxMinItemData? {
        return map[timeMode]?.getMaxMinItemData(MaxMin.MAX)
    }

    private fun getMinItemData(timeMode: TimeMode): MaxMinItemData? {
        return map[timeMode]?.getMaxMinItemData(MaxMin.MIN)
    }

    /**
     * Returns the extreme with the larger percent, and MAX on a tie. For example, MAX at 80 and
     * MIN at 95 returns MIN; if neither exists, null.
     */
    fun getMaxMinItemData(timeMode: TimeMode): MaxMinItemData? {
        val maxItemData = getMaxItemData(timeMode)
        val minItemData = getMinItemData(timeMode)

        return when {
            maxItemData != null && minItemData == null ->
                maxItemData

            maxItemData == null && minItemData != null ->
                minItemData

            maxItemData != null && minItemData != null && maxItemData.value.percent >= minItemData.value.percent ->
                maxItemData

            maxItemData != null && minItemData != null && maxItemData.value.percent < minItemData.value.percent ->
                minItemData

            else ->
                null
        }
    }

    // Percentages are relative to the historic maximum of each technology
    fun updatePercent(timeMode: TimeMode): MaxMinTimeModeData {
        // Every mode in the map is updated, not only timeMode, and HISTORIC is measured against
        // its own MAX. For example, a HISTORIC WIND MAX of 200 and a value of 50 give totalValue
        // 200 and percent calculePercent(200, 50); a technology missing from HISTORIC gets
        // totalValue 0.0.
        if (isCorrectSize(timeMode))
            for ((_, techData) in this.map)
                for ((techMaxMin, maxMinData) in techData.map)
                    for ((maxMin, value) in maxMinData.map) {
                        val totalValue = map[TimeMode.HISTORIC]?.map?.get(techMaxMin)?.map?.get(MaxMin.MAX)?.value ?: 0.0
                        value.totalValue = totalValue

                        value.percent = MathUtilities.calculePercent(totalValue, value.value)
                    }

        // Returns the same instance, so a call can be chained.
        return this
    }
}
