/*
 * Keeps technology time series for each territory and builds one combined TechnologyData for a
 * chosen territory, cut off at a shared minute of the day. createTechnologyData first finds the
 * cutoff with calculateRealMinutes. It then either merges the series of all territories (NATIONAL)
 * or clones and trims one territory's series, and stamps the result with the cutoff time and
 * territory. Last, loadDataToGeneration adds emission-free and renewable totals and gives each
 * point its share of total demand. Last-update times are read and written in the zone of the
 * territory.
 */
package com.cyletia.appos.model.demand

import android.os.Parcelable
import com.cyletia.appos.mapper.toItemsValueTotal
import com.cyletia.appos.mapper.toTotalData
import com.cyletia.appos.model.HourMinutesData
import com.cyletia.appos.model.Value
import com.cyletia.appos.utility.DateUtilities.Companion.isTodayModeDay
import com.cyletia.appos.utility.DateUtilities.Companion.withZoneExtend
import com.cyletia.appos.utility.MathUtilities
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.enums.Territory.Companion.getZone
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/** [TechnologyTerritoryData] is a class to save the [TechnologyData] of each [Territory] */
@Parcelize
data class TechnologyTerritoryData(
    val map: MutableMap<Territory, TechnologyData> = mutableMapOf()
) : Parcelable {
    /**
     * Returns null when the territory has no entry or that entry has no time; otherwise the stored
     * time is shown in the territory's zone.
     */
    fun getDateTimeLastUpdated(territory: Territory): DateTime? =
        map[territory]?.getDateTimeLastUpdated()?.withZoneExtend(territory.getZone())

    fun setDateTimeLastUpdated(territory: Territory, dateTime: DateTime) {
        // Does nothing when the territory has no entry; no new TechnologyData is created.
        map[territory]?.setDateTimeLastUpdated(dateTime.withZoneExtend(territory.getZone()))
    }

    /** Determines if the last update of [territory] happened today */
    fun isDateTimeLastUpdateToday(territory: Territory): Boolean =
        getDateTimeLastUpdated(territory).isTodayModeDay()

    /**
     * True only when every territory in items was updated today, and the loop stops at the first
     * one that was not. An empty collection returns false because isToday starts as false.
     */
    fun isDateTimeLastUpdateToday(items: Collection<Territory>): Boolean {
        var isToday = false
        for (territory in items) {
            isToday = getDateTimeLastUpdated(territory).isTodayModeDay()
            if (!isToday) break
        }
        return isToday
    }

    /** Determines if the [map] contains the [territory] */
    operator fun contains(territory: Territory?): Boolean = map.containsKey(territory)

    /**
     * An empty map counts as all empty; otherwise every entry must report isAllEmpty.
     */
    fun isAllEmpty(): Boolean = map.isEmpty() ||
            map.values.all { it.isAllEmpty() }

    /**
     * True when the map is empty or at least one entry reports isAnyEmpty.
     */
    fun isAnyEmpty(): Boolean = map.isEmpty() ||
            map.values.any { it.isAnyEmpty() }

    fun getTechnologyData(territory: Territory?): TechnologyData? = map[territory]

    fun createTechnologyData(
        territory: Territory,
        dateTime: DateTime,
    ): TechnologyData {
        // When the map is empty this stays an empty TechnologyData with no date or territory set.
        var technologyDataReturn = TechnologyData()
        if (!isAllEmpty()) {
            // The cutoff minute is used both to trim the series and to build the last-updated
            // time.
            val realMinutesMax = calculateRealMinutes(territory)
            /*1.- Generation data*/
            technologyDataReturn = when (territory) {
                Territory.NATIONAL -> calculateNational(realMinutesMax)
                else -> calculateTerritories(territory, realMinutesMax)
            }
            /*2.- Return data*/
            if (!technologyDataReturn.isAllEmpty()) {
                // The cutoff is truncated to whole minutes and turned into a time through
                // HourMinutesData, using dateTime.
                technologyDataReturn.setDateTimeLastUpdated(
                    HourMinutesData(realMinutesMax.toInt()).getDateTime(dateTime))
                technologyDataReturn.territoryLastUpdated = territory
                /*3.- Transform technologyData to generationData*/
                loadDataToGeneration(technologyDataReturn, realMinutesMax)
            }
        }
        return technologyDataReturn
    }

    /**
     * Groups each technology's series across all territories, then combines each group up to the
     * cutoff. For example, SOLAR present in two territories gives a group of two lists.
     */
    private fun calculateNational(realMinutesMaxCommon: Float): TechnologyData {
        /*1.- Generation Data*/
        val technologyDataReturn = TechnologyData()

        /*1.1.- Get Technologies from territories*/
        val mapTemp = mutableMapOf<TechnologyDem, MutableList<List<Value>>>()
        for (technologyData in map.values) {
            for (mapTechnologys in technologyData.mapTechnology) {
                // The first territory that has a technology opens its list, and later territories
                // append to it.
                if (!mapTemp.containsKey(mapTechnologys.key)) {
                    mapTemp[mapTechnologys.key] = mutableListOf()
                }
                mapTemp[mapTechnologys.key]?.add(mapTechnologys.value)
            }
        }

        /*2.- Calculate total TechnologyData*/
        for (item in mapTemp) {
            technologyDataReturn.mapTechnology[item.key] =
                item.value.toItemsValueTotal(realMinutesMaxCommon = realMinutesMaxCommon)
        }

        return technologyDataReturn
    }

    private fun calculateTerritories(
        territory: Territory,
        realMinutesMaxCommon: Float
    ): TechnologyData {
        /*1.- Generation Data*/
        var technologyDataReturn = TechnologyData()

        // An unknown territory yields an empty TechnologyData, which createTechnologyData then
        // leaves unstamped.
        if (!isAllEmpty() && map.containsKey(territory)) {
            /*1.1.- Get Technologies from territories*/
            technologyDataReturn = map[territory]!!.clone()

            /*2.- Calculate total TechnologyData*/
            technologyDataReturn.mapTechnology.forEach { (k, v) ->
                technologyDataReturn.mapTechnology[k] = v.filter {
                    // Keeps points at or before the cutoff: with a cutoff of 600, points at 590
                    // and 600 stay and a point at 610 is dropped.
                    it.realMinutes <= realMinutesMaxCommon
                }
            }
        }

        return technologyDataReturn
    }

    private fun calculateRealMinutes(territory: Territory): Float {
        // Takes the smallest of each series' latest realMinutes, so every series reaches the
        // cutoff. For example, latest points at 600 and 585 give 585. Empty series are skipped,
        // and if no series has points the result stays Float.MAX_VALUE.
        val realMinutesMax = when (territory) {
            Territory.NATIONAL -> {
                // Smallest of the latest minutes over every territory and technology
                var realMinutesNational = Float.MAX_VALUE
                map.values.forEach { territoryData ->
                    territoryData.mapTechnology.entries.forEach { mapTerritory ->
                        mapTerritory.value.getRealMinutesMax()?.let { realMinutesMin ->
                            if (realMinutesMin < realMinutesNational) {
                                realMinutesNational = realMinutesMin
                            }
                        }
                    }
                }
                realMinutesNational
            }
            else -> {
                // Same minimum as for NATIONAL but over the series of this territory only, and
                // Float.MAX_VALUE when the territory is absent.
                if (!isAllEmpty() && map.containsKey(territory)) {
                    var tempTerritory = Float.MAX_VALUE
                    map[territory]?.run {
                        this.mapTechnology.forEach { dataTechnology ->
                            dataTechnology.value.getRealMinutesMax()?.let { newTerritory ->
                                if (newTerritory < tempTerritory) {
                                    tempTerritory = newTerritory
                                }
                            }
                        }
                    }
                    tempTerritory
                } else {
                    Float.MAX_VALUE
                }
            }
        }
        return realMinutesMax
    }

    private fun loadDataToGeneration(
        technologyDataReturn: TechnologyData,
        realMinutesMaxCommon: Float
    ) {
        // Fixed to true, so the demand total and both category totals are built with
        // isOnlyPositive = true.
        val isExpected = true

        //Calculate demand
        val demandData = technologyDataReturn.mapTechnology.values.toTotalData(
            isOnlyPositive = isExpected,
            realMinutesMaxCommon = realMinutesMaxCommon
        )

        /*1.- Add Emmision Free y Renewable*/
        val dataEmissionFree = mutableListOf<List<Value>>()
        val dataRenewable = mutableListOf<List<Value>>()
        // A technology that is in both categories is added to both lists.
        for ((key, value) in technologyDataReturn.mapTechnology) {
            if (TechnologyDem.isCategoryEmissionFree(key)) dataEmissionFree.add(value)
            if (TechnologyDem.isCategoryRenewable(key)) dataRenewable.add(value)
        }
        technologyDataReturn.mapTechnology[TechnologyDem.EMISSIONFREE] = dataEmissionFree.toItemsValueTotal(
            isOnlyPositive = isExpected,
            realMinutesMaxCommon = realMinutesMaxCommon
        )
        technologyDataReturn.mapTechnology[TechnologyDem.RENEWABLE] = dataRenewable.toItemsValueTotal(
            isOnlyPositive = isExpected,
            realMinutesMaxCommon = realMinutesMaxCommon
        )

        // Runs after the EMISSIONFREE and RENEWABLE entries are added, so their points also get
        // totals and percentages. Each point takes the demand at its own minute (0.0 when none),
        // and a negative percent is clamped to 0.
        technologyDataReturn.mapTechnology.forEach { (_, value) ->
            value.forEach { data ->
                val totalValue = demandData.getValue(data.realMinutes)?.value ?: 0.0
                data.totalValue = totalValue
                data.percent = MathUtilities.calculePercent(totalValue, data.value)
                data.percent = data.percent.run {
                    if (this < 0) 0.0 else this
                }
            }
        }
    }


    /**
     * Latest realMinutes in the list, or null when the list is empty.
     */
    private fun List<Value>.getRealMinutesMax(): Float? =
        maxByOrNull {
            it.realMinutes
        }?.realMinutes
}
