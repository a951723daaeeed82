/*
 * Keeps generation data per territory and merges it into one GenerationData for a requested
 * territory and category. It also decides whether widgets need a fresh request, and it writes
 * itself to and reads itself from a Parcel. In createGenerationData, the emptiness and size checks
 * come first. Then the code either merges every territory (NATIONAL) or trims a single one,
 * computes per-value emissions and a common cutoff minute, and fills in percentages or
 * emission-factor totals. The widget checks all read the last-updated time through
 * getDateTimeLastUpdated, converted to the territory's zone. Parcel layout is a count followed by
 * name/data pairs, and the constructor and writeToParcel must stay in the same order.
 */
package com.cyletia.appos.model.generation

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.base.BaseWidget
import com.cyletia.appos.mapper.toItemsValueTotal
import com.cyletia.appos.mapper.toTotalData
import com.cyletia.appos.model.HourMinutesData
import com.cyletia.appos.model.Value
import com.cyletia.appos.model.widget.WidgetAlarm
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.DateUtilities.Companion.checkChangeIntervalNMinutes
import com.cyletia.appos.utility.DateUtilities.Companion.isTodayModeDay
import com.cyletia.appos.utility.DateUtilities.Companion.withTimeExtend
import com.cyletia.appos.utility.DateUtilities.Companion.withZoneExtend
import com.cyletia.appos.utility.DateUtilities.Zone.Companion.getZone
import com.cyletia.appos.utility.MathUtilities
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory
import kotlinx.parcelize.parcelableCreator
import org.joda.time.DateTime

/**
 * Territory-keyed store that every method reads and that createGenerationData merges; empty by
 * default.
 */
data class GenerationTerritoryData(val map: MutableMap<Territory, GenerationData> = mutableMapOf()) : Parcelable {

    /**
     * Reads the entry count, then each key name followed by its GenerationData, mirroring
     * writeToParcel; an unknown name makes Territory.valueOf throw.
     */
    constructor(parcel: Parcel) : this(map = mutableMapOf<Territory, GenerationData>().apply {
        val size = parcel.readInt()
        for (i in 0 until size) {
            val key = Territory.valueOf(parcel.readString()!!)
            val value = parcelableCreator<GenerationData>().createFromParcel(parcel)
            this[key] = value
        }
    })

    /**
     * Null when the territory is absent or has no stored time; otherwise the time is converted to
     * that territory's zone.
     */
    fun getDateTimeLastUpdated(territory: Territory): DateTime? {
        return map[territory]?.getDateTimeLastUpdated()?.withZoneExtend(Territory.getZone(territory))
    }

    /**
     * Does nothing when the territory has no entry; the time is converted to the territory's zone
     * before it is stored.
     */
    fun setDateTimeLastUpdated(territory: Territory, dateTime: DateTime) {
        map[territory]?.setDateTimeLastUpdated(dateTime.withZoneExtend(Territory.getZone(territory)))
    }

    fun isDateTimeLastUpdateToday(territory: Territory): Boolean = getDateTimeLastUpdated(territory).isTodayModeDay()

    /**
     * An empty collection gives false, so isNeededRequestWidget treats "no territories" as not
     * updated today.
     */
    fun isDateTimeLastUpdateToday(items: Collection<Territory>): Boolean = items.isNotEmpty() && items.all { isDateTimeLastUpdateToday(it) }

    /**
     * For NATIONAL, unions the technology keys of every territory the category lists and needs at
     * least as many as getItemsToWork requires; e.g. keys {A,B,C} and {B,D} give 4, which passes a
     * requirement of 4. Otherwise every stored entry, not only the requested one, must pass its
     * own check, and an empty map passes.
     */
    fun isCorrectSize(category: Category, territory: Territory, prevision: Boolean): Boolean {
        return if (territory == Territory.NATIONAL) {
            var totalTechnologies = mutableSetOf<TechnologyGen>()
            val territories = Territory.getItemsTerritory(category)
            territories.forEach {
                if (map.containsKey(it)) {
                    totalTechnologies.addAll(map.getValue(it).map.keys)
                }
            }
            val sizeTotal = TechnologyGen.getItemsToWork(territory, prevision).size
            totalTechnologies.size >= sizeTotal
        } else {
            map.all { (_, generationData) ->
                generationData.isCorrectSize(territory, prevision)
            }
        }
    }

    /**
     * A null territory gives false, because the map's keys are non-null.
     */
    fun contains(territory: Territory?): Boolean = map.containsKey(territory)

    /**
     * An empty map counts as all empty.
     */
    fun isAllEmpty(): Boolean = map.isEmpty() || map.all { it.value.isAllEmpty() }

    /**
     * An empty map also counts as "any empty", matching isAllEmpty.
     */
    fun isAnyEmpty(): Boolean = map.isEmpty() || map.any { it.value.isAnyEmpty() }

    fun getGenerationData(territory: Territory): GenerationData? = map[territory]

    /**
     * Returns an empty GenerationData unless data exists and the size check passes.
     * realMinutesMaxCommon starts at Float.MAX_VALUE and drops to the smallest per-technology
     * latest minute, so the result stops where every technology has data; e.g. latest minutes 600
     * and 590 give a cutoff of 590.
     */
    fun createGenerationData(category: Category, territory: Territory, dateTime: DateTime, prevision: Boolean): GenerationData {
        var generationDataReturn = GenerationData()
        if (!isAllEmpty() && isCorrectSize(category, territory, prevision)) {
            var realMinutesMaxCommon = Float.MAX_VALUE
            when (territory) {
                Territory.NATIONAL -> {
                    val mapTotal = mutableMapOf<TechnologyGen, MutableList<List<Value>>>()
                    map.forEach { (territory, itemData) ->
                        itemData.map.forEach { (technology, itemsValue) ->
                            val newTechnology = when {
                                // Both waste technologies are filed under COGENERATION so that the
                                // two territories' lists are summed under one key.
                                territory == Territory.PENINSULA && technology == TechnologyGen.COGENERATIONWASTE -> TechnologyGen.COGENERATION
                                territory == Territory.BALEARIC && technology == TechnologyGen.WASTE -> TechnologyGen.COGENERATION
                                else -> technology
                            }
                            // * Coger el limite de tiempo
                            val realMinutesMax = loadFactorEmissionAndGetRealMinutesMax(itemData, technology, itemsValue)
                            // An empty list returns null, so it never lowers the cutoff.
                            if (realMinutesMax != null && realMinutesMax < realMinutesMaxCommon) {
                                realMinutesMaxCommon = realMinutesMax
                            }
                            // * Local
                            if (!mapTotal.containsKey(newTechnology)) mapTotal[newTechnology] = mutableListOf()
                            // The lists are only collected here; they are summed per technology
                            // after the cutoff is known.
                            mapTotal[newTechnology]?.add(itemsValue)
                        }
                        // Emission factors add up across territories per technology; e.g. 0.2 and
                        // 0.3 give 0.5.
                        itemData.mapFactorEmission.forEach { (technology, itemSingle) ->
                            if (!generationDataReturn.mapFactorEmission.containsKey(technology)) {
                                generationDataReturn.mapFactorEmission[technology] = 0.0
                            }
                            generationDataReturn.mapFactorEmission[technology] = generationDataReturn.mapFactorEmission[technology]!! + itemSingle
                        }
                    }
                    // Runs only after every territory has been seen, because the cutoff must be
                    // final before summing.
                    mapTotal.forEach { (technology, itemsValue) ->
                        val itemsValueTotal = itemsValue.toItemsValueTotal(false, realMinutesMaxCommon)
                        generationDataReturn.map[technology] = itemsValueTotal
                    }
                }
                else -> {
                    if (!isAllEmpty() && map.containsKey(territory)) {
                        // Removals and filtering below act on the result of clone(), not on the
                        // stored entry.
                        val itemData = map.getValue(territory).clone()
                        // * Quitar las tecnologías vacias
                        val keysForRemove = mutableListOf<TechnologyGen>()
                        itemData.map.forEach { (technology, itemsValue) ->
                            if (itemsValue.isEmpty()) keysForRemove.add(technology)
                        }
                        keysForRemove.forEach { technology ->
                            itemData.map.remove(technology)
                        }
                        // * Hora del minimo
                        itemData.map.forEach { (technology, itemsValue) ->
                            val realMinutesMax = loadFactorEmissionAndGetRealMinutesMax(itemData, technology, itemsValue)
                            // Empty lists were already removed, so every remaining technology
                            // takes part in the cutoff.
                            if (realMinutesMax != null && realMinutesMax < realMinutesMaxCommon) {
                                realMinutesMaxCommon = realMinutesMax
                            }
                        }
                        // * Quitar los elementos por encima del minOfDay
                        itemData.map.forEach { (technology, itemsValue) ->
                            itemData.map[technology] = itemsValue.filter { it.realMinutes <= realMinutesMaxCommon }.toMutableList()
                        }
                        generationDataReturn = itemData
                    }
                }
            }
            // With no values, the cutoff would still be Float.MAX_VALUE, so no timestamp or totals
            // are set.
            if (!generationDataReturn.isAllEmpty()) {
                // Truncates, so 590.7 becomes minute 590.
                val minuteAvailable = realMinutesMaxCommon.toInt()
                // The last-updated time is that minute on the date of the given dateTime.
                generationDataReturn.setDateTimeLastUpdated(HourMinutesData(minuteAvailable).getDateTime(dateTime))
                generationDataReturn.territoryLastUpdated = territory

                when (category) {
                    Category.GENERATION -> loadDataToGeneration(generationDataReturn, realMinutesMaxCommon)
                    Category.EMISSIONS -> loadDataToEmissions(generationDataReturn, realMinutesMaxCommon)
                    else -> {
                    }
                }
            }
        }
        return generationDataReturn
    }

    /**
     * Sets each value's emissions to factor times value (factor 0 when none is stored); e.g.
     * factor 0.25 and value 400 give 100. Returns the largest realMinutes, starting from 0, or
     * null for an empty list.
     */
    private fun loadFactorEmissionAndGetRealMinutesMax(generationData: GenerationData, technology: TechnologyGen, itemsValue: List<Value>): Float? {
        val factorEmission = generationData.getValueFactorEmission(technology) ?: 0.0
        var realMinutes: Float? = if (itemsValue.isEmpty()) null else 0F
        itemsValue.forEach { value ->
            value.emissions = factorEmission * value.value
            if (value.realMinutes > realMinutes!!) realMinutes = value.realMinutes
        }
        return realMinutes
    }

    /**
     * * Convierte en DatesTotal y calcula los valores totales
     */
    private fun loadDataToGeneration(generationDataReturn: GenerationData, realMinutesMaxCommon: Float) {
        // The total is taken before EMISSIONFREE and RENEWABLE are added, so those aggregates are
        // not counted in it.
        val totalData = generationDataReturn.map.values.toTotalData(true, realMinutesMaxCommon)
        val emissionFree = mutableListOf<List<Value>>()
        val renewable = mutableListOf<List<Value>>()
        // A technology can be added to both the emission-free and the renewable list.
        generationDataReturn.map.forEach { (technology, itemsValue) ->
            if (TechnologyGen.isCategoryEmissionFree(technology)) {
                emissionFree.add(itemsValue)
            }
            if (TechnologyGen.isCategoryRenewable(technology)) {
                renewable.add(itemsValue)
            }
        }
        generationDataReturn.map[TechnologyGen.EMISSIONFREE] = emissionFree.toItemsValueTotal(true, realMinutesMaxCommon)
        generationDataReturn.map[TechnologyGen.RENEWABLE] = renewable.toItemsValueTotal(true, realMinutesMaxCommon)
        // * Coger los datos totales de tecnologias para hacer el porcentaje
        generationDataReturn.map.forEach { (_, itemsValue) ->
            itemsValue.forEach {
                // Looks up the total at the same realMinutes and uses 0 when there is none.
                val valueTotal = totalData.getValue(it.realMinutes)?.value ?: 0.0
                it.totalValue = valueTotal
                val percentCalculated = MathUtilities.calculePercent(valueTotal, it.value)
                // A negative result is clamped to 0; EMISSIONFREE and RENEWABLE also get
                // percentages, since the loop covers them.
                it.percent = if (percentCalculated < 0) 0.0 else percentCalculated
            }
        }
    }

    private fun loadDataToEmissions(generationDataReturn: GenerationData, realMinutesMaxCommon: Float) {
        // Sums all technologies into one series, so each point's emissions and value are totals
        // across technologies.
        val emissions = generationDataReturn.map.values.toItemsValueTotal(true, realMinutesMaxCommon)
        emissions.forEach { item ->
            item.totalValue = item.emissions
            // Keeps the summed emissions in totalValue, then turns emissions into emissions per
            // unit of value; e.g. 120 over 400 gives 0.3.
            item.emissions = item.emissions / item.value
        }
        generationDataReturn.map[TechnologyGen.FACTOREMISSION] = emissions
    }

    // * Utilities
    /**
     * * Hay que hacer peticion cuando:
     * 1. ninguno de los dos tenga datos.
     * 2. Haya alguno de los dos con fecha distinta al dia actual
     * 3. La hora actual de alguno de los dos, no coincida con la hora del widget
     */
    fun isNeededRequestWidget(context: Context, itemsTerritoryInWidgets: Set<Territory>, widgetAlarm: WidgetAlarm): Boolean {
        // A request is needed only when widgets use some territory and the data is empty, or a
        // territory was not updated today, or any territory is not loaded for the current alarm
        // slot.
        return itemsTerritoryInWidgets.isNotEmpty() && (isAllEmpty() || !isDateTimeLastUpdateToday(itemsTerritoryInWidgets) || anyTerritoryNotLoadedInWidget(context, itemsTerritoryInWidgets, widgetAlarm))
    }

    private fun anyTerritoryNotLoadedInWidget(context: Context, itemsTerritoryInWidgets: Set<Territory>, widgetAlarm: WidgetAlarm): Boolean = getItemsTerritoryNotLoadedInWidget(context, itemsTerritoryInWidgets, widgetAlarm).isNotEmpty()

    fun getItemsTerritoryNotLoadedInWidget(context: Context, itemsTerritoryInWidgets: Set<Territory>, widgetAlarm: WidgetAlarm): Set<Territory> = itemsTerritoryInWidgets.filter {
        isTerritoryNotLoadedInWidget(context, it, widgetAlarm)
    }.toSet()

    /**
     * Not loaded when the last update is not today, the territory is missing, or the current time
     * slot is not covered.
     */
    private fun isTerritoryNotLoadedInWidget(context: Context, territory: Territory, widgetAlarm: WidgetAlarm): Boolean = !isDateTimeLastUpdateToday(territory) || !contains(territory) || !isCurrentTimeLoadedInWidget(context, territory, widgetAlarm)

    private fun isCurrentTimeLoadedInWidget(context: Context, itemsTerritoryInWidgets: Set<Territory>, widgetAlarm: WidgetAlarm): Boolean {
        // True only when the set is non-empty and every territory covers the current time slot.
        return itemsTerritoryInWidgets.isNotEmpty() && itemsTerritoryInWidgets.all {
            isCurrentTimeLoadedInWidget(context, it, widgetAlarm)
        }
    }

    /**
     * The cloud is hidden exactly when the current time slot is loaded for the territory.
     */
    fun hideCloudWidget(context: Context, territory: Territory, widgetAlarm: WidgetAlarm): Boolean = isCurrentTimeLoadedInWidget(context, territory, widgetAlarm)

    private fun isCurrentTimeLoadedInWidget(context: Context, territory: Territory, widgetAlarm: WidgetAlarm): Boolean {
        // Builds the data's available minute on the last-updated date plus ten minutes, asks
        // BaseWidget for the alarm time from it, and compares that with now truncated to the
        // minute in the same zone. The slot counts as loaded unless now is past the alarm time, or
        // equal to it while the data predates it, or the interval check on the update time holds.
        return if (contains(territory)) {
            val generationData = map[territory]

            val minuteAvailable = generationData!!.getMinuteAvailableAtMoment(true).toInt()
            val centralMagicMinutes = WidgetAlarm.TEN_MINUTES.intervalMinutes

            val realDateTimeLastUpdated = HourMinutesData(minuteAvailable).getDateTime(getDateTimeLastUpdated(territory))?.plusMinutes(centralMagicMinutes)
                ?: return false
            val whenLoadCentral = BaseWidget.getDateTimeAlarm(widgetAlarm, realDateTimeLastUpdated, true)
            val now = DateUtilities.getDateTimeNowWithZone(realDateTimeLastUpdated.zone.getZone())
            val intervalNow = now.withTimeExtend(now.hourOfDay, now.minuteOfHour) // * Solo con hora y minuto exacto

            val notExecuteRequest = intervalNow.isAfter(whenLoadCentral) || (intervalNow.isEqual(whenLoadCentral) && realDateTimeLastUpdated.isBefore(whenLoadCentral)) || realDateTimeLastUpdated.checkChangeIntervalNMinutes(widgetAlarm.intervalMinutes)
            !notExecuteRequest
        } else false
    }

    // * Parcelable

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val map = map
        // Count first, then key name and data per entry, as the Parcel constructor expects.
        parcel.writeInt(map.size)
        map.forEach { (k, v) ->
            parcel.writeString(k.name); v.writeToParcel(parcel, flags)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android looks up when it recreates
         * Parcelables.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GenerationTerritoryData> = object : Parcelable.Creator<GenerationTerritoryData> {
            override fun createFromParcel(parcel: Parcel): GenerationTerritoryData = GenerationTerritoryData(parcel)

            override fun newArray(size: Int): Array<GenerationTerritoryData?> = arrayOfNulls(size)
        }
    }
}
