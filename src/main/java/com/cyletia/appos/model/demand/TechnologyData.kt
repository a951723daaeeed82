/*
 * Keeps, for each technology, a list of values, together with the territory and the time of the
 * last update, and can be passed between Android components as a Parcelable. Its main job is to
 * find the time-slot position that can be shown right now. That position is the current slot in
 * the territory's zone, capped by the furthest slot the stored values reach. In widget mode it is
 * further adjusted by the date of the last update. Minute and value lookups are derived from that
 * position. Every public lookup first resets the shared positionTimeDataAtMoment to the current
 * time, because its position depends on when it was last reset.
 */
package com.cyletia.appos.model.demand

import android.content.Context
import android.os.Parcelable
import com.cyletia.appos.model.HourMinutesData
import com.cyletia.appos.model.PositionTimeData
import com.cyletia.appos.model.Value
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.NetworkUtilities
import com.cyletia.appos.utility.enums.Territory
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

@Parcelize
data class TechnologyData(
    var mapTechnology: MutableMap<TechnologyDem,List<Value>> = linkedMapOf(),

    var territoryLastUpdated: Territory? = null,

    private var dateTimeLastUpdated: Long? = null,
) :
    Parcelable {

    fun getDateTimeLastUpdated(): DateTime? = dateTimeLastUpdated?.let { DateTime(it) }

    fun setDateTimeLastUpdated(value: DateTime?) { this.dateTimeLastUpdated = value?.millis }

    private val positionTimeDataAtMoment = PositionTimeData(ChangeMeasureTimeDemand.timeMeasureVisiona)

    /**
     * The map is copied, but each value list is the same list object in both instances.
     */
    fun clone() = TechnologyData(mapTechnology.toMutableMap(), territoryLastUpdated, dateTimeLastUpdated)

    /**
     * True when there is nothing cached yet or when the network is reachable.
     */
    fun isNeededCallRequest(context: Context):Boolean = isAllEmpty() || NetworkUtilities.isInternetAvailable(context)

    /**
     * An empty map counts as both all-empty and any-empty.
     */
    fun isAllEmpty() = mapTechnology.run { isEmpty() || all { it.value.isEmpty() } }

    fun isAnyEmpty() = mapTechnology.run { isEmpty() || any { it.value.isEmpty() } }

    /**
     * Matches realMinutes by exact float equality; returns null when the id is missing or no value
     * has exactly those minutes.
     */
    fun getValue(id: TechnologyDem, minutes: Float): Value? = mapTechnology[id]?.run {
        find { it.realMinutes == minutes }
    }

    fun getValueAvailableAtMoment(id: TechnologyDem) = getValue(id, getMinuteAvailableAtMoment(id))

    fun getPositionAvailableAtMoment(id: TechnologyDem, isFromWidget:Boolean = false): Int {
        positionTimeDataAtMoment.resetPositionTime(DateUtilities.getDateTimeNowWithZone(zone))
        val valuesById = mapTechnology[id]?: listOf()
        val positionTimeMaxAvailable = positionTimeDataAtMoment.getPositionTimeMaxAvailable(valuesById)
        val positionTime = positionTimeDataAtMoment.positionTime
        // This is the smaller of the two positions: with current 10 and max 7 it gives 7, and with
        // current 5 and max 7 it gives 5.
        val positionAtMoment = positionTimeMaxAvailable.takeIf { positionTime > it } ?: positionTime
        //desde el widget la posicion depende de la fecha de la ultima actualizacion
        return if(isFromWidget) {
            val dateTimeIdMinutes = DateUtilities.getDateTimeNowWithZone(zone).minuteOfDay
            val dateLastUpdateIdMinutes : HourMinutesData = HourMinutesData(dateTimeIdMinutes)
            val dateTimeLastUpdate: DateTime? = dateLastUpdateIdMinutes.getDateTime(getDateTimeLastUpdated()?.let { DateUtilities.withZoneExtend(it, zone) })
            if(DateUtilities.isTodayModeDay(dateTimeLastUpdate)) {
                val positionFromMinute: Int = positionTimeDataAtMoment.getPositionTime(dateTimeLastUpdate!!.minuteOfDay)
                if(positionTime > positionFromMinute && positionTimeMaxAvailable > positionFromMinute)
                    positionFromMinute
                else
                    positionAtMoment
            }
            else if (getDateTimeLastUpdated()!!.year < DateUtilities.getDateTimeNow().year)
                positionTimeMaxAvailable
            else if (!DateUtilities.isTodayModeYear(getDateTimeLastUpdated()) || getDateTimeLastUpdated()!!.dayOfYear >= DateUtilities.getDateTimeNow().dayOfYear)
                0
            else
                positionTimeMaxAvailable
        } else
            positionAtMoment
    }

    //obtiene la posicion del valor mas bajo
    fun getPositionAvailableAtMoment(isFromWidget:Boolean = false):Int {
        positionTimeDataAtMoment.resetPositionTime(DateUtilities.getDateTimeNowWithZone(zone))
        // The lowest position over all technologies, or 0 when the map is empty.
        return mapTechnology.minOfOrNull { getPositionAvailableAtMoment(it.key,isFromWidget) } ?: 0
    }

    fun getMinuteAvailableAtMoment(id: TechnologyDem, isFromWidget:Boolean = false):Float {
        positionTimeDataAtMoment.resetPositionTime(DateUtilities.getDateTimeNowWithZone(zone))
        return positionTimeDataAtMoment.getMinutesInPositionTime(getPositionAvailableAtMoment(id,isFromWidget))
    }

    //obtiene los minutos del valor mas bajo
    fun getMinuteAvailableAtMoment(isFromWidget:Boolean = false):Float {
        // Technologies with empty lists are skipped, so they cannot pull the minimum down; 0f when
        // none remain.
        return mapTechnology.filterValues {it.isNotEmpty()}.minOfOrNull { getMinuteAvailableAtMoment(it.key,isFromWidget) } ?: 0f
    }

    /**
     * The zone of the last-updated territory, or the default zone when none is set.
     */
    val zone:DateUtilities.Zone
        get() = territoryLastUpdated?.run {Territory.getZone(this)} ?: DateUtilities.Zone.getDefault()

}
