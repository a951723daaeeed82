/*
 * Holds power and energy figures twice, once grouped by technology and once by territory, and
 * derives from them the list currently shown along with its three totals. loadItemsTechnology and
 * loadItemsTerritory each pick one grouping, merge entries that share a technology or territory
 * when a whole set is chosen, and recompute the totals. The two selection fields record which load
 * ran last, so isNeededReloadItems can skip repeat work. The last-update instant is kept as epoch
 * millis so it can be parcelled, and isNeededCallRequest and isDateTimeLastUpdatedMaxAvailable use
 * it to decide, by month or year matching, whether fresh data must be fetched.
 */
package com.cyletia.appos.model.potencyenergy

import android.os.Parcelable

import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.enums.TimeMode

import kotlinx.parcelize.Parcelize

import org.joda.time.DateTime

/**
 * The two maps are the source data and may be assigned directly. itemsPotencyEnergy, the
 * selections and the three totals change only through the two load methods, so replacing a map
 * does not refresh them until a load runs again.
 */
@Parcelize
data class PotencyEnergySubdata(

        var mapPotencyEnergyTechnology: MutableMap<TechnologyPot, MutableList<PotencyEnergyListData>> = mutableMapOf()
        , var mapPotencyEnergyTerritory: MutableMap<Territory, MutableList<PotencyEnergyListData>> = mutableMapOf()
        , private var itemsPotencyEnergy: MutableList<PotencyEnergyListData> = mutableListOf()

        , private var territorySelected: Territory? = null
        , private var technologySelected: TechnologyPot? = null
        , private var total: Double = 0.0
        , private var totalVertido: Double = 0.0
        , private var totalConsumido: Double = 0.0
        , private var dateTimeLastUpdated: Long? = null

) : Parcelable {

        /**
         * Copies the maps and the current list into new containers, but the lists held as map
         * values and the item objects are shared with the original, so changing an item's mw
         * through one instance shows in the other.
         */
        fun clone(): PotencyEnergySubdata = PotencyEnergySubdata(
                mapPotencyEnergyTechnology = mapPotencyEnergyTechnology.toMutableMap()
                , mapPotencyEnergyTerritory = mapPotencyEnergyTerritory.toMutableMap()
                , itemsPotencyEnergy = itemsPotencyEnergy.toMutableList()
                , territorySelected = territorySelected
                , technologySelected = technologySelected
                , total = total
                , totalVertido = totalVertido
                , totalConsumido = totalConsumido
                , dateTimeLastUpdated = dateTimeLastUpdated
        )

        fun getItemsPotencyEnergy(): List<PotencyEnergyListData> = this.itemsPotencyEnergy
        /**
         * The three totals are recomputed only by loadTotal. getTotalFlow returns the summed
         * mwFlow and getTotalConsume the summed mwSelfconsume.
         */
        fun getTotal(): Double = this.total
        fun getTotalFlow(): Double = this.totalVertido
        fun getTotalConsume(): Double = this.totalConsumido

        /**
         * Rebuilds the instant from the stored epoch millis; Joda gives it the default time zone,
         * so the zone of the DateTime passed to the setter is not kept.
         */
        fun getDateTimeLastUpdated(): DateTime? = dateTimeLastUpdated?.let { DateTime(it) }
        fun setDateTimeLastUpdated(dt: DateTime?) {
                dateTimeLastUpdated = dt?.millis
        }

        /**
         * Looks only at the derived list, so this is true before any load has run even when both
         * maps hold data.
         */
        fun isAllEmpty(): Boolean = (itemsPotencyEnergy.isEmpty())

        /**
         * True when the last update falls in the same month (MONTH) or the same year (YEAR) as the
         * latest selectable date for the given kind; any other time mode gives false.
         */
        fun isDateTimeLastUpdatedMaxAvailable(timeMode: TimeMode, potencyEnergy: PotencyEnergy): Boolean = when (timeMode) {
                TimeMode.MONTH -> DateUtilities.isEqualModeMonth(getDateTimeLastUpdated(), PotencyEnergy.getMaxDateTimeSelectable(potencyEnergy))

                TimeMode.YEAR -> DateUtilities.isEqualModeYear(getDateTimeLastUpdated(), PotencyEnergy.getMaxDateTimeSelectable(potencyEnergy))

                else -> false
        }

        /**
         * Selecting a territory clears the technology selection, so after this call the stored
         * pair names only the territory.
         */
        fun loadItemsTechnology(territorySelected: Territory) {
                this.territorySelected = territorySelected
                this.technologySelected = null
                itemsPotencyEnergy = getItemsTechnology(territorySelected)
                loadTotal()
        }

        /**
         * Mirror of loadItemsTechnology: choosing a technology clears the territory selection
         * before the list and totals are rebuilt.
         */
        fun loadItemsTerritory(tecnologySelected: TechnologyPot) {
                this.technologySelected = tecnologySelected
                this.territorySelected = null
                itemsPotencyEnergy = getItemsTerritory(tecnologySelected)
                loadTotal()
        }

        /**
         * With the defaults, this compares against the no-selection state. Example: after
         * loadItemsTechnology(Territory.NATIONAL), isNeededReloadItems(territorySelected =
         * Territory.NATIONAL) is false, while passing only a technology gives true because both
         * fields differ.
         */
        fun isNeededReloadItems(territorySelected: Territory? = null, technologySelected: TechnologyPot? = null): Boolean {
                return (this.territorySelected != territorySelected)
                        || (this.technologySelected != technologySelected)
        }

        /**
         * NATIONAL merges every territory's list by technology, and PENINSULA merges only
         * territories flagged isPeninsular. Any other territory returns the list stored in the map
         * itself rather than a copy, or a new empty list when the territory is absent.
         */
        private fun getItemsTechnology(territorySelected: Territory): MutableList<PotencyEnergyListData> {

                return when (territorySelected) {
                        Territory.NATIONAL -> getItemsTechnology(mapPotencyEnergyTerritory)

                        Territory.PENINSULA -> mapPotencyEnergyTerritory
                                .filter { (key0) -> key0.isPeninsular }
                                .let { map0 -> getItemsTechnology(map0) }

                        else -> mapPotencyEnergyTerritory.getOrElse(key = territorySelected, defaultValue = { mutableListOf() })
                }
        }

        /**
         * Sums entries that share a technology into one new entry per technology, in order of
         * first appearance; the merged entry keeps the territory of the first item seen. Example:
         * SOLAR at 10 MW in one territory and 5 MW in another yields a single SOLAR entry of 15
         * MW.
         */
        private fun getItemsTechnology(map: Map<Territory, List<PotencyEnergyListData>>): MutableList<PotencyEnergyListData> {
                return mutableListOf<PotencyEnergyListData>().also { listResults ->
                        map.forEach { (_, items) ->
                                items.forEach { item ->
                                        listResults.find { it.technology == item.technology }.apply {
                                                if (this == null) {
                                                        // A fresh object is added so that later += steps
                                                        // change the merged result and not the items stored
                                                        // in the source map.
                                                        listResults.add(PotencyEnergyListData(
                                                                technology = item.technology,
                                                                territory = item.territory,
                                                                mw = item.mw,
                                                                mwFlow = item.mwFlow,
                                                                mwSelfconsume = item.mwSelfconsume
                                                        ))

                                                } else {
                                                        this.mw += item.mw
                                                        this.mwFlow += item.mwFlow
                                                        this.mwSelfconsume += item.mwSelfconsume
                                                }
                                        }
                                }
                        }
                }
        }

        fun isNeededCallRequest(dateTime: DateTime, timeMode: TimeMode, potencyEnergy: PotencyEnergy
                                , isSelfconsumption: Boolean): Boolean {

                // Requested time of day on the latest selectable day, used only when the requested day lies after it
                var inicioDateTimeExtended = DateUtilities.withTimeExtend(
                        PotencyEnergy.getMaxDateTimeSelectable(potencyEnergy),
                        dateTime.hourOfDay,
                        dateTime.minuteOfHour
                )
                // Both values pass through DateUtilities.withTimeExtend before comparing. If the
                // latest selectable moment is not earlier than the request, the request itself
                // becomes the target, so the target is the earlier of the two.
                if (!DateUtilities.withTimeExtend(inicioDateTimeExtended).isBefore(DateUtilities.withTimeExtend(dateTime))) {
                        inicioDateTimeExtended = dateTime
                }
                // A request is needed when nothing is loaded or no update time is known; otherwise
                // the time mode decides, and modes other than MONTH and YEAR never ask for one.
                return isAllEmpty() || (getDateTimeLastUpdated() == null) ||
                        when (timeMode) {
                                TimeMode.MONTH -> when (potencyEnergy) {
                                        // Both kinds follow the same rule: refetch when the target
                                        // month differs from the month of the last update.
                                        PotencyEnergy.POTENCY -> !DateUtilities.isEqualModeMonth(inicioDateTimeExtended, getDateTimeLastUpdated())

                                        PotencyEnergy.ENERGY -> !DateUtilities.isEqualModeMonth(inicioDateTimeExtended, getDateTimeLastUpdated())
                                }



                                // In YEAR mode the data counts as current only if it was updated
                                // in the target year and, when DateUtilities.isTodayModeMonth
                                // holds for the target, also in the target's month. Example: with
                                // that check true and the last update two months before the target
                                // in the same year, the result is true.
                                TimeMode.YEAR -> !(DateUtilities.isEqualModeYear(inicioDateTimeExtended, getDateTimeLastUpdated())
                                        && (!DateUtilities.isTodayModeMonth(inicioDateTimeExtended)
                                        || DateUtilities.isEqualModeMonth(inicioDateTimeExtended, getDateTimeLastUpdated())))

                                else -> false
                        }
        }

        /**
         * TechnologyPot.ALL merges every technology's list by territory; any other technology
         * returns the stored list itself, or a new empty list when absent.
         */
        private fun getItemsTerritory(tecnologySelected: TechnologyPot) = when (tecnologySelected) {
                TechnologyPot.ALL -> getItemsTerritory(mapPotencyEnergyTechnology)

                else -> mapPotencyEnergyTechnology.getOrElse(key = tecnologySelected, defaultValue = { mutableListOf() })
        }


        /**
         * Mirror of the technology merge: one new entry per territory with summed fields, keeping
         * the technology of the first item seen for that territory.
         */
        private fun getItemsTerritory(map: Map<TechnologyPot, List<PotencyEnergyListData>>): MutableList<PotencyEnergyListData> {

                return mutableListOf<PotencyEnergyListData>().also { listResults ->
                        map.forEach { (_, items) ->
                                items.forEach { item ->
                                        listResults.find { it.territory == item.territory }.apply {
                                                if (this == null) {
                                                        listResults.add(PotencyEnergyListData(
                                                                technology = item.technology,
                                                                territory = item.territory,
                                                                mw = item.mw,
                                                                mwFlow = item.mwFlow,
                                                                mwSelfconsume = item.mwSelfconsume
                                                        ))

                                                } else {
                                                        this.mw += item.mw
                                                        this.mwFlow += item.mwFlow
                                                        this.mwSelfconsume += item.mwSelfconsume
                                                }
                                        }
                                }
                        }
                }
        }

        /**
         * Sums the three fields across the current list; an empty list gives 0.0 for each total.
         */
        private fun loadTotal() {
                this.total = itemsPotencyEnergy.sumByDouble { item -> item.mw }
                this.totalVertido = itemsPotencyEnergy.sumByDouble { item -> item.mwFlow }
                this.totalConsumido = itemsPotencyEnergy.sumByDouble { item -> item.mwSelfconsume }
        }


}
