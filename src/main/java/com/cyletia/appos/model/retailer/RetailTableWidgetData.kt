/*
 * Stores tariff value lists for a retail table widget, grouped by territory and then by tariff,
 * along with the time they were last updated, and works out which tariff and territory pairs still
 * need loading. canUse decides which key a tariff may live under: a non-null territory when
 * Tariff.canUseTerritory is true, otherwise null. add, remove and contains all go through that
 * check. A value list counts as a fully loaded day when it holds 23 to 25 entries. writeToParcel
 * and Creator share a hand-written layout and must read and write fields in the same order.
 */
package com.cyletia.appos.model.retailer

import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.model.Value
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Territory
import java.io.Serializable
import org.joda.time.DateTime

data class RetailTableWidgetData(
    // Tariff data per territory; the null key holds tariffs that don't use a territory
    var map: MutableMap<Territory?, TariffData> = mutableMapOf(),
    private var lastUpdatedLong: Long? = null // epoch millis
) : Parcelable, Serializable {

    /**
     * Rebuilt from the stored millis on every read, so it is null until setDateTimeLastUpdated is
     * called or a parceled timestamp is restored.
     */
    val dateTimeLastUpdated: DateTime?
        get() = lastUpdatedLong?.run { DateTime(this) }

    fun setDateTimeLastUpdated(dateTime: DateTime) {
        lastUpdatedLong = dateTime.millis
    }

    fun isDateTimeLastUpdatedToday(): Boolean {
        return DateUtilities.isTodayModeDay(dateTimeLastUpdated)
    }

    /**
     * A pair that canUse rejects is dropped without error. The TariffData for a territory is
     * created on first use, and a later add for the same tariff replaces its whole list.
     */
    fun add(tariff: Tariff, territory: Territory?, itemsValue: MutableList<Value>) {
        if (!canUse(tariff, territory)) return

        if (!map.containsKey(territory)) {
            map[territory] = TariffData()
        }

        val itemsTariffTerritory = map[territory]!!
        itemsTariffTerritory.map[tariff] = itemsValue
    }

    /**
     * Removes the territory key once its TariffData is all empty, so contains and isAllEmpty never
     * see a leftover empty bucket.
     */
    fun remove(tariff: Tariff, territory: Territory?) {
        if (!canUse(tariff, territory)) return

        val itemsTariffTerritory = getTariffData(territory)
        itemsTariffTerritory?.map?.remove(tariff)

        itemsTariffTerritory?.let { itemsTariffTerritoryNN ->
            if (itemsTariffTerritoryNN.isAllEmpty()) {
                map.remove(territory)
            }
        }
    }

    fun addWithoutTerritory(tariff: Tariff, itemsValue: MutableList<Value>) {
        // Requires the null key to exist already: unlike add, this neither creates the bucket nor
        // calls canUse.
        val itemsTariffTerritory = map[null]!!
        itemsTariffTerritory.map[tariff] = itemsValue
    }

    fun removeWithoutTerritory(tariff: Tariff, territory: Territory?) {
        // Unlike remove, leaves the null bucket in the map even when it ends up empty.
        map[null]?.map?.remove(tariff)
    }

    fun isAllEmpty(): Boolean {
        // Also true when territory keys exist but every TariffData under them is empty.
        return map.isEmpty() || map.all { it.value.isAllEmpty() }
    }

    fun canUse(tariff: Tariff, territory: Territory?): Boolean {
        // For example, a tariff that uses territories passes with a real territory and fails with
        // null; a tariff that does not use them is the reverse.
        return (Tariff.canUseTerritory(tariff) && territory != null) ||
                (!Tariff.canUseTerritory(tariff) && territory == null)
    }

    fun contains(tariff: Tariff, territory: Territory?): Boolean {
        return canUse(tariff, territory) &&
                map.containsKey(territory) &&
                map[territory]!!.map.containsKey(tariff)
    }

    fun isNeededRequest(
        itemsTariffInWidgets: Set<Tariff>,
        itemsTerritoryInWidgets: Set<Territory>
    ): Boolean {
        // Data that is stale (not from today) or empty forces a request, but only when the widgets
        // show some tariff; an empty tariff set returns false.
        val isOutdated = itemsTariffInWidgets.isNotEmpty() &&
                (!isDateTimeLastUpdatedToday() || isAllEmpty())
        if (isOutdated) return isOutdated

        for (tariff in itemsTariffInWidgets) {
            if (anyTerritoryNotLoadedInTariff(tariff, itemsTerritoryInWidgets)) return true

            // Needed check for periods when 2TD is loaded
            if (tariff == Tariff.TWO_TD) {
                if (anyTerritoryNotLoadedInTariff(Tariff.AREA_PERIODS, itemsTerritoryInWidgets)) {
                    return true
                }
            }
        }

        return false
    }

    fun getTariffData(territory: Territory?): TariffData? {
        return map[territory]
    }

    fun getValues(
        tariff: Tariff,
        territory: Territory?
    ): List<Value>? {
        // contains has already checked both keys, so the two !! here cannot fail.
        return if (contains(tariff, territory)) {
            getTariffData(territory)!!.map[tariff]!!
        } else {
            null
        }
    }

    fun getValue(
        tariff: Tariff,
        territory: Territory?,
        hour: Int
    ): Double? {
        // isHourLoadedInTariff checks that the list is longer than hour before it is indexed.
        return if (isHourLoadedInTariff(tariff, territory, hour)) {
            getValues(tariff, territory)!![hour].value
        } else {
            null
        }
    }

    /**
     * For each tariff that needs loading, returns every usable key, not just the missing ones.
     * Example: a territorial tariff, widget territories {A, B}, updated today, with only A
     * incomplete gives {A, B}. If the data is not from today, every widget territory counts as
     * missing.
     */
    fun getMapTariffTerritoryNeededLoadInTariff(
        itemsTariffInWidgets: Set<Tariff>,
        itemsTerritoryInWidgets: Set<Territory>
    ): Map<Tariff, Set<Territory?>> {
        val itemsLoadSet = mutableMapOf<Tariff, MutableSet<Territory?>>()

        for (tariff in itemsTariffInWidgets) {
            val territoryList =
                if (isDateTimeLastUpdatedToday()) {
                    getItemsTerritoryNotLoadedInTariff(tariff, itemsTerritoryInWidgets)
                } else itemsTerritoryInWidgets

            // A tariff is skipped when no territory is missing and it either cannot use the null
            // key or, updated today, already has a full null list. A territorial tariff with no
            // widget territories is therefore always skipped.
            if (territoryList.isEmpty() && !(canUse(tariff, null) &&
                        (!isDateTimeLastUpdatedToday() || isNullKeyNotLoadedInTariff(tariff)))) continue

            if (!itemsLoadSet.contains(tariff)) itemsLoadSet[tariff] = mutableSetOf()

            // Adding null here lets a tariff without territories be returned under the null key.
            for (territory in itemsTerritoryInWidgets + null) {
                if (canUse(tariff, territory)) {
                    itemsLoadSet[tariff]!!.add(territory)
                }
            }
        }

        return itemsLoadSet
    }

    private fun getItemsTerritoryNotLoadedInTariff(
        tariff: Tariff,
        itemsTerritoryInWidgets: Set<Territory>
    ): Set<Territory> {
        val territoryList = mutableSetOf<Territory>()
        itemsTerritoryInWidgets.forEach { territory ->
            if (!canUse(tariff, territory)) return@forEach

            // A territory counts as loaded only if its entry exists and holds 23 to 25 values.
            if (isTerritoryLoadedInTariff(tariff, territory) &&
                isAllHoursLoadedInTariff(tariff, territory)) {
                return@forEach
            }

            territoryList.add(territory)
        }

        return territoryList
    }

    private fun anyTerritoryNotLoadedInTariff(
        tariff: Tariff,
        itemsTerritoryInWidgets: Set<Territory>
    ): Boolean {
        return isNullKeyNotLoadedInTariff(tariff) ||
                getItemsTerritoryNotLoadedInTariff(tariff, itemsTerritoryInWidgets).isNotEmpty()
    }

    private fun isNullKeyNotLoadedInTariff(tariff: Tariff): Boolean {
        // A missing list becomes -1, which is outside the range, so an absent entry counts as not
        // loaded. This is always false for tariffs that use territories.
        return canUse(tariff, null) && (getValues(tariff, null)?.size ?: -1) !in 23..25
    }

    private fun isTerritoryLoadedInTariff(
        tariff: Tariff,
        territory: Territory
    ): Boolean {
        return contains(tariff, territory)
    }

    private fun isAllHoursLoadedInTariff(
        tariff: Tariff,
        territory: Territory
    ): Boolean {
        val size = getValues(tariff, territory)?.size ?: -1
        val isAllHoursLoadedInTariff = size in 23..25

        return isAllHoursLoadedInTariff
    }

    fun isHourLoadedInTariff(
        tariff: Tariff,
        territory: Territory?,
        hour: Int
    ): Boolean {
        val size = getValues(tariff, territory)?.size ?: -1
        // A missing list gives -1, so no hour from 0 upward counts as loaded.
        val isHourLoadedInTariff = size > hour

        return isHourLoadedInTariff
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout: entry count, then for each entry a 0/1 flag, the territory name when the flag is 1,
     * and the TariffData; finally a 0/1 flag followed by the millis when it is 1.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            this.writeInt(map.size)
            for ((key, value) in map) {
                if (key != null) {
                    this.writeInt(1)
                    this.writeString(key.name)
                } else {
                    this.writeInt(0)
                }
                value.writeToParcel(out, flags)
            }

            if (lastUpdatedLong != null) {
                this.writeInt(1)
                this.writeLong(lastUpdatedLong!!)
            } else {
                this.writeInt(0)
            }
        }
    }

    class Creator : Parcelable.Creator<RetailTableWidgetData> {
        override fun createFromParcel(source: Parcel): RetailTableWidgetData {
            val size = source.readInt()
            val map = mutableMapOf<Territory?, TariffData>()
            repeat(size) {
                val territory =
                    if (source.readInt() != 0) Territory.valueOf(source.readString()!!) else null
                map[territory] = TariffData.CREATOR.createFromParcel(source)
            }
            val lastUpdatedLong =
                if (source.readInt() != 0) source.readLong() else null
            return RetailTableWidgetData(map, lastUpdatedLong)
        }

        override fun newArray(size: Int): Array<RetailTableWidgetData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field, because the Android Parcelable framework looks up CREATOR
         * there.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RetailTableWidgetData> = Creator()
    }
}
