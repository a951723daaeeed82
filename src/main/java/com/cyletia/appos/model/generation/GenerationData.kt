/*
 * Holds per-technology generation series (lists of Value keyed by realMinutes) and emission
 * factors, together with the territory and the instant of the last update, and can be parceled
 * between Android components. The territory selects the time zone, and the current instant in that
 * zone drives a shared PositionTimeData that each position and minute query resets before it reads
 * it. The position queries cap the clock position at the last position that has data, with extra
 * date rules for widgets, and the minute queries turn that position back into minutes.
 * getGenerationDataCarry builds a new instance with running per-minute totals across the emitting
 * series, plus RENEWABLE and EMISSIONFREE aggregates.
 */
package com.cyletia.appos.model.generation

import android.content.Context
import android.os.Parcelable
import com.cyletia.appos.mapper.toTotalData
import com.cyletia.appos.model.HourMinutesData
import com.cyletia.appos.model.PositionTimeData
import com.cyletia.appos.model.Value
import com.cyletia.appos.model.generation.TechnologyGen.Companion.getItemsToWork
import com.cyletia.appos.model.generation.TechnologyGen.Companion.getOrderChart
import com.cyletia.appos.model.generation.TechnologyGen.Companion.isCategoryEmissionFree
import com.cyletia.appos.model.generation.TechnologyGen.Companion.isCategoryRenewable
import com.cyletia.appos.model.generation.TechnologyGen.Companion.isTypeEmissionFree
import com.cyletia.appos.utility.DateUtilities.Companion.getDateTimeNow
import com.cyletia.appos.utility.DateUtilities.Companion.getDateTimeNowWithZone
import com.cyletia.appos.utility.DateUtilities.Companion.isTodayModeDay
import com.cyletia.appos.utility.DateUtilities.Companion.isTodayModeYear
import com.cyletia.appos.utility.DateUtilities.Companion.withZoneExtend
import com.cyletia.appos.utility.DateUtilities.Zone
import com.cyletia.appos.utility.NetworkUtilities
import com.cyletia.appos.utility.enums.Territory
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * Generation values and emission factors per technology
 */
@Parcelize
data class GenerationData(var map: MutableMap<TechnologyGen, List<Value>> = mutableMapOf(),
        var mapFactorEmission: MutableMap<TechnologyGen, Double> = mutableMapOf(),
                             var territoryLastUpdated: Territory? = null,
                             private var dateTimeLastUpdated: Long? = null) : Parcelable {

    /**
     * toMutableMap makes new map objects, but the lists and Value objects inside them are the same
     * references, so mutating a Value affects both instances.
     */
    fun clone(): GenerationData {
        return GenerationData(map.toMutableMap(), mapFactorEmission.toMutableMap(), territoryLastUpdated, dateTimeLastUpdated)
    }

    /**
     * The instant is stored as epoch millis so that it parcels as a Long, and it is rebuilt as a
     * DateTime on every read.
     */
    fun getDateTimeLastUpdated(): DateTime? = dateTimeLastUpdated?.let { DateTime(it) }

    fun setDateTimeLastUpdated(dateTime: DateTime?) {
        dateTimeLastUpdated = dateTime?.millis
    }

    /**
     * Recomputed on each access, so changing territoryLastUpdated changes the zone used by every
     * later time query.
     */
    val zone: Zone
        get() = territoryLastUpdated?.let { Territory.getZone(it) } ?: Zone.getDefault()

    /**
     * Excluded from the parcel and created again with each instance; because the queries below
     * share it, each one resets it to the current time first.
     */
    @IgnoredOnParcel
    private val positionTimeDataAtMoment = PositionTimeData(ChangeMeasureTimeGeneration.timeMeasureVisiona)

    /**
     * Returns false only when both maps hold data and no internet is reported.
     */
    fun isNeededCallRequest(context: Context) = (isAllEmpty() || isAllEmptyFactorEmissions()) || NetworkUtilities.isInternetAvailable(context)

    /**
     * Compares only counts, so a map with the right number of different technologies still passes.
     */
    fun isCorrectSize(territory: Territory, prevision: Boolean): Boolean {
        return map.size == getItemsToWork(territory, prevision).size
    }

    /**
     * True when there are no technologies or every series is empty; isAnyEmpty is true as soon as
     * one series is empty.
     */
    fun isAllEmpty() = map.isEmpty() || map.values.all { it.isEmpty() }
    fun isAnyEmpty() = map.isEmpty() || map.values.any { it.isEmpty() }
    fun isAllEmptyFactorEmissions() = mapFactorEmission.isEmpty()

    /**
     * Matches realMinutes by exact Float equality and returns null if the technology or that
     * minute is missing.
     */
    fun getValue(id: TechnologyGen, minutes: Float) = map[id]?.find { it.realMinutes == minutes }

    fun getValueFactorEmission(id: TechnologyGen) = mapFactorEmission[id]

    fun getValueAvailableAtMoment(id: TechnologyGen) = getValue(id, getMinuteAvailableAtMoment(id))

    /**
     * Returns the index to display for one technology: the clock position, capped at the last
     * position that has data. For example, clock position 40 with data up to 36 gives 36.
     */
    fun getPositionAvailableAtMoment(id: TechnologyGen, isFromWidget: Boolean = false): Int {
        positionTimeDataAtMoment.resetPositionTime(getDateTimeNowWithZone(zone))
        var businessPosition = positionTimeDataAtMoment.getPositionTimeMaxAvailable(map[id] ?: emptyList())
        val normalPosition = positionTimeDataAtMoment.positionTime
        return normalPosition.let { position ->
            if (position > businessPosition) {
                businessPosition
            } else {
                position
            }
        }.let {
            if (isFromWidget) {
                // Combines the current minute of the day with the date of the last update, in this
                // zone.
                val dateTime =  HourMinutesData(getDateTimeNowWithZone(zone).minuteOfDay).getDateTime(getDateTimeLastUpdated()?.withZoneExtend(zone))
                // If that date is today, the position of the current minute wins only when it is
                // below both the clock position and the data position.
                if (dateTime.isTodayModeDay()) { // Modo Día enviamos el actual en base al minuto actual.
                    positionTimeDataAtMoment.getPositionTime(dateTime!!.minuteOfDay).let { currentPosition ->
                        return@let when {
                            normalPosition > currentPosition && businessPosition > currentPosition -> currentPosition
                            else -> it
                        }
                    }
                } else if (getDateTimeLastUpdated()!!.getYear() < getDateTimeNow().year) {
                    businessPosition
                } else if (getDateTimeLastUpdated().isTodayModeYear()) { // Today
                    // Same year: an earlier day shows its last available position, and the same
                    // day falls back to position 0.
                    if (getDateTimeLastUpdated()!!.getDayOfYear() < getDateTimeNow().dayOfYear) {
                        businessPosition
                    } else { // Desde un principio la hora sera 00:00
                        0
                    }
                } else { // Desde un principio la hora sera 00:00
                    0
                }
            } else {
                return@let it
            }
        }
    }

    fun getPositionAvailableAtMoment(isFromWidget: Boolean = false): Int {
        positionTimeDataAtMoment.resetPositionTime(getDateTimeNowWithZone(zone))
        // Takes the smallest position over all technologies so that every series has a value
        // there, and returns 0 for an empty map.
        return map.map { getPositionAvailableAtMoment(it.key, isFromWidget) }.minOrNull() ?: 0
    }

    fun getMinuteAvailableAtMoment(id: TechnologyGen, isFromWidget: Boolean = false): Float {
        positionTimeDataAtMoment.resetPositionTime(getDateTimeNowWithZone(zone))
        // Converts the capped position back into the minute value used as realMinutes in the
        // series.
        return positionTimeDataAtMoment.getMinutesInPositionTime(getPositionAvailableAtMoment(id, isFromWidget))
    }

    fun getMinuteAvailableAtMoment(isFromWidget: Boolean = false): Float {
        // Empty series are left out of the minimum, and the result is 0f when none remain.
        return map.filterValues { it.isNotEmpty() }.map { getMinuteAvailableAtMoment(it.key, isFromWidget) }.minOrNull()
                ?: 0f
    }

    /**
     * Uses the latest minute across the combined series, truncated to Int, on the last-update date
     * in the given zone, and 0 when there is no data.
     */
    fun getDateTimeAvailableMax(zone: Zone)= HourMinutesData((map.values.toTotalData().map.keys.maxOrNull() ?: 0f).toInt()).getDateTime(getDateTimeLastUpdated()?.withZoneExtend(zone))


    /**
     * Keeps only the requested technologies that are not emission-free types, in chart order, and
     * gives each one running totals per minute. For example, if the first technology has 10 at
     * minute 15 and the second has 5, the second gets 15 there.
     */
    fun getGenerationDataCarry(territory: Territory, itemsId: List<TechnologyGen>): GenerationData {
        val newGenerationData = GenerationData().apply {
            this.territoryLastUpdated = this@GenerationData.territoryLastUpdated
            dateTimeLastUpdated = this@GenerationData.dateTimeLastUpdated
        }
        // The accumulator is shared across technologies, which is what makes the totals build up
        // in chart order.
        val map = mutableMapOf<Float, Value>()
        this.map.keys.sortedBy { it.getOrderChart(territory) }.filter { itemsId.contains(it) && !isTypeEmissionFree(it) }.forEach { technologyGen ->
            newGenerationData.map[technologyGen] = mutableListOf<Value>().apply {
                this@GenerationData.map[technologyGen]!!.forEach { value ->
                    when {
                        map.containsKey(value.realMinutes) -> {
                            map[value.realMinutes]!!.apply {
                                this.value += value.value
                                this.percent += value.percent
                                this.emissions += value.emissions
                            }
                        }
                        else -> map[value.realMinutes] = value.copy()
                    }
                    // Adds a copy so that later accumulation does not change entries already
                    // stored for earlier technologies.
                    add(map[value.realMinutes]!!.copy())
                }
            }
        }
        // Adds the aggregate series, which the filter above left out.
        getGenerationDataTypeEmissionFreeCarry(territory).map.forEach {
            newGenerationData.map[it.key] = it.value
        }
        return newGenerationData
    }

    /**
     * Sums renewable-category series into RENEWABLE and emission-free-category series into
     * EMISSIONFREE, per minute; these are plain sums, not running totals, and emissions are not
     * added.
     */
    private fun getGenerationDataTypeEmissionFreeCarry(territory: Territory): GenerationData {
        val newGenerationData = GenerationData().apply {
            this.territoryLastUpdated = this@GenerationData.territoryLastUpdated
            dateTimeLastUpdated = this@GenerationData.dateTimeLastUpdated
        }
        val typesEmissionFree = TechnologyGen.getItemsTypeEmissionFree()
        val map = mutableMapOf<TechnologyGen, MutableMap<Float, Value>>() // TechnologyGen is TypeEmissionFree). Example: (EMISSIONFREE, {-15 (Momento (Instante ultimo dato)) -> Value) )
        // A technology in both categories adds to both aggregates.
        this.map.keys.sortedBy { it.getOrderChart(territory) }.filter { it.isCategoryRenewable() || it.isCategoryEmissionFree() }.forEach { technologyGen ->
            this.map[technologyGen]!!.forEach { value ->
                typesEmissionFree.forEach { technologyGenTypeEmissionFree ->
                    if (technologyGen.isCategoryRenewable() && technologyGenTypeEmissionFree == TechnologyGen.RENEWABLE ||
                            technologyGen.isCategoryEmissionFree() && technologyGenTypeEmissionFree == TechnologyGen.EMISSIONFREE) {
                        when {
                            map.containsKey(technologyGenTypeEmissionFree) -> when {
                                // Mutates the stored copy, never the source Value.
                                map[technologyGenTypeEmissionFree]!!.containsKey(value.realMinutes) -> map[technologyGenTypeEmissionFree]!![value.realMinutes]!!.apply {
                                    this.value += value.value
                                    percent += value.percent
                                }
                                else -> map[technologyGenTypeEmissionFree]!![value.realMinutes] = value.copy()
                            }
                            else -> {
                                val mapI = mutableMapOf<Float, Value>()
                                mapI[value.realMinutes] = value.copy()
                                map[technologyGenTypeEmissionFree] = mapI
                            }
                        }
                    }
                }
            }
        }
        // Every emission-free type gets an entry, an empty list when nothing contributed, with
        // minutes in their first-insertion order.
        typesEmissionFree.forEach { technologyGenTypeEmissionFree ->
            newGenerationData.map[technologyGenTypeEmissionFree] = map[technologyGenTypeEmissionFree]?.values?.toList()
                    ?: emptyList()
        }
        return newGenerationData
    }
}
