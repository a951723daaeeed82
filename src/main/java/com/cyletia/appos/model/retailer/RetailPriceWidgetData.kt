/*
 * Caches widget retail price values per territory and tariff, with the last update time stored as
 * epoch milliseconds. canUse sets the key rule: a tariff that allows territories is stored only
 * under a non-null territory, and any other tariff only under the null key. add, remove, contains
 * and the lookups all go through canUse. isNeededRequest and
 * getMapTariffTerritoryNeededLoadInTariff decide what to fetch: everything when the last update
 * was not today, otherwise the territories whose list is missing or whose size is outside 23 to 25
 * entries. Values are indexed by hour, so getValue checks the list length before reading.
 */
package com.cyletia.appos.model.retailer

import android.os.Parcelable
import com.cyletia.appos.model.Value
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Territory
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * Class used from widget retail prices, it contains the widget associated tariff/territory
 *
 */
@Parcelize
data class RetailPriceWidgetData(
    var map: MutableMap<Territory?, TariffData> = mutableMapOf(),
    private var lastUpdatedLong: Long? = null
) : Serializable, Parcelable {

    /**
     * Null until setDateTimeLastUpdated has been called. The stored millis are turned back into a
     * new DateTime on each call.
     */
    fun getDateTimeLastUpdated(): DateTime? = lastUpdatedLong?.let { DateTime(it) }
    fun setDateTimeLastUpdated(dateTime: DateTime) {
        lastUpdatedLong = dateTime.millis
    }

    /**
     * check if the widget was loaded today
     */
    fun isDateTimeLastUpdatedToday(): Boolean {
        return DateUtilities.isTodayModeDay(selectedDate = getDateTimeLastUpdated())
    }

    /**
     * add item in the widget data: [tariff] and [territory] with the corresponding list of [itemsValue]
     *
     * @param tariff
     * @param territory
     * @param itemsValue
     * @see: Territory
     * @see: Tariff
     */
    fun add(tariff: Tariff, territory: Territory?, itemsValue: MutableList<Value>) {
        // Pairs that canUse rejects are ignored without notice, for example a territory-capable
        // tariff with a null territory.
        if(canUse(tariff, territory)) {
            // Creates the territory's TariffData on first use, so the non-null assertion below
            // holds. An existing list for the same tariff is replaced.
            if (!map.containsKey(territory)) map[territory] = TariffData()
            map[territory]!!.map[tariff] = itemsValue
        }
    }

    /**
     * remove the tariff [tariff] in the territory [territory] in the widget data
     *
     * @param tariff
     * @param territory
     */
    fun remove(tariff: Tariff, territory: Territory?) {
        if(canUse(tariff, territory)) {
            val tariffData = getTariffData(territory)
            tariffData?.map?.remove(tariff)
            // Drops the territory entry once its TariffData reports empty, so no empty container
            // is left behind.
            if (tariffData != null && tariffData.isAllEmpty()) map.remove(territory)
        }
    }

    fun isAllEmpty(): Boolean {
        return map.isEmpty() || map.values.all {
            it.isAllEmpty()
        }
    }

    fun canUse(tariff: Tariff, territory: Territory?): Boolean {
        // Only one branch can hold. For example, with a null territory the result is true only for
        // tariffs whose canUseTerritory is false.
        return (Tariff.canUseTerritory(tariff) && territory != null)
                || (!Tariff.canUseTerritory(tariff) && territory == null)
    }

    fun contains(tariff: Tariff, territory: Territory?): Boolean {
        return if(canUse(tariff, territory))  {
            map.containsKey(territory) && map[territory]!!.map.containsKey(tariff)
        } else {
            false
        }
    }

    /**
     * check if a request is needed to load the widgets data
     *
     * @param itemsTariffInWidgets
     * @param itemsTerritoryInWidgets
     */
    fun isNeededRequest(
        itemsTariffInWidgets: Set<Tariff>? = mutableSetOf(Tariff.TWO_TD),
        itemsTerritoryInWidgets: Set<Territory?>
    ): Boolean {
        // The default set is used only when the argument is left out, and an explicit null throws
        // here. A non-empty set needs a request when the data is not from today or nothing is
        // stored.
        var result = itemsTariffInWidgets!!.isNotEmpty() && (!isDateTimeLastUpdatedToday() || isAllEmpty())
        if(!result) {
            // Otherwise each tariff is checked for incomplete territories. TWO_TD also requires
            // AREA_PERIODS to be complete, and the first incomplete tariff returns true at once.
            itemsTariffInWidgets.forEach { tariffCode ->
                result = anyTerritoryNotLoadedInTariff(
                    tariffCode,
                    itemsTerritoryInWidgets
                ) ||
                        (tariffCode==Tariff.TWO_TD &&
                                anyTerritoryNotLoadedInTariff(
                                    Tariff.AREA_PERIODS,
                                    itemsTerritoryInWidgets
                                ))
                if(result) {
                    return result
                }
            }
        }
        return result
    }

    fun getTariffData(territory: Territory?): TariffData? {
        return map[territory]
    }

    fun getValues(tariff: Tariff, territory: Territory?): List<Value>? {
        return if(contains(tariff, territory)) {
            getTariffData(territory)?.map?.get(tariff)
        }
        else {
            null
        }
    }

    fun getValue(tariff: Tariff, territory: Territory?, hour: Int): Double? {
        return if(isHourLoadedInTariff(tariff, territory, hour)) {
            // For an hour of 0 or more, isHourLoadedInTariff is true only when a list longer than
            // hour exists, so the assertion and the index both hold.
            getValues(tariff = tariff, territory = territory)!![hour].value
        } else {
            null
        }
    }

    fun getMapTariffTerritoryNeededLoadInTariff(
        itemsTariffInWidgets: Set<Tariff>,
        itemsTerritoryInWidgets: Set<Territory?>
    ): Map<Tariff, Set<Territory?>> {
        val result = mutableMapOf<Tariff,MutableSet<Territory?>>()
        itemsTariffInWidgets.forEach { tariffCode ->
            // check if data not loaded today, then set to load all territories, if not check missing territories
            val tempSet = if(!isDateTimeLastUpdatedToday()) {
                itemsTerritoryInWidgets
            }
            else {
                getItemsTerritoryNotLoadedInTariff(
                    tariffCode,
                    itemsTerritoryInWidgets
                )
            }
            // When anything is missing, the tariff maps to every usable territory from the input,
            // not only the missing ones. A tariff with nothing missing gets no key.
            if(tempSet.isNotEmpty()) {
                if(!result.containsKey(tariffCode)) {
                    result[tariffCode]= mutableSetOf()
                }
                itemsTerritoryInWidgets.forEach { territoryCode ->
                    if(canUse(tariffCode, territoryCode)) {
                        result[tariffCode]!!.add(territoryCode)
                    }
                }
            }
        }
        return result
    }

    private fun anyTerritoryNotLoadedInTariff(
        tariff: Tariff,
        itemsTerritoryInWidgets: Set<Territory?>
    ): Boolean {
        return getItemsTerritoryNotLoadedInTariff(
            tariff,
            itemsTerritoryInWidgets
        ).isNotEmpty()
    }

    /**
     * A territory counts as not loaded when canUse accepts it and either it has no list or its
     * list size is outside 23..25.
     */
    private fun getItemsTerritoryNotLoadedInTariff(
        tariff: Tariff,
        itemsTerritoryInWidgets: Set<Territory?>
    ): Set<Territory?> {
        val result = mutableSetOf<Territory?>()
        itemsTerritoryInWidgets.forEach { territoryCode ->
            if (canUse(tariff, territoryCode) &&
                (
                        !isTerritoryLoadedInTariff(
                            tariff,
                            territoryCode
                        )
                                || !isAllHoursLoadedInTariff(tariff, territoryCode)
                        )
            ) {
                result.add(territoryCode)
            }
        }
        return result
    }

    private fun isTerritoryLoadedInTariff(tariff: Tariff, territory: Territory?): Boolean {
        return contains(tariff, territory)
    }

    private fun isAllHoursLoadedInTariff(tariff: Tariff, territory: Territory?): Boolean {
        // A missing list becomes -1, so it fails the range check. Only lists with 23, 24 or 25
        // hourly entries count as complete.
        val hoursLoaded = getValues(tariff, territory)?.size ?: -1
        // Handle changements
        return (23..25).contains(hoursLoaded)

    }

    fun isHourLoadedInTariff(tariff: Tariff, territory: Territory?, hour: Int): Boolean {
        // Example: a 24-entry list covers hours 0 to 23, so hour 24 gives false. A missing list
        // gives size -1, which is false for any hour of -1 or more.
        val sizeLoaded = getValues(tariff = tariff, territory = territory)?.size ?: -1
        return sizeLoaded > hour
    }
}
