/*
 * Holds demand series keyed by Demand, each a list of Value samples, plus an optional territory
 * and a last-update time kept as epoch millis, and writes them to and reads them from an Android
 * Parcel. Every at-moment lookup first resets the shared PositionTimeData to the current time. It
 * then caps that position at the highest position present in the series. Values are matched by
 * exact realMinutes and rounded to Int. writeToParcel and createFromParcel must keep the same
 * field order: map size, then name, count and values per entry, then the flag-prefixed territory
 * and time.
 */
package com.cyletia.appos.model.demand

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.model.HourMinutesData
import com.cyletia.appos.model.PositionTimeData
import com.cyletia.appos.model.Value
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.NetworkUtilities
import com.cyletia.appos.utility.enums.Territory
import org.joda.time.DateTime
import kotlin.math.roundToInt

data class DemandData(var map: MutableMap<Demand, List<Value>> = mutableMapOf(),
                      var territoryLastUpdated: Territory? = null,
                      private var dateTimeLastUpdated: Long? = null) : Parcelable
{
    // Uses !! on ChangeMeasureTimeDemand.instance, so constructing a DemandData throws if that
    // instance is null; each at-moment call mutates this one object.
    private val positionTimeDataAtMomentDemand = PositionTimeData(ChangeMeasureTimeDemand.instance!!.timeMeasureVisiona)

    fun clone() : DemandData
    {
        // Copies only the outer map: the lists and Value objects are shared with the original.
        return DemandData(map.toMutableMap(), territoryLastUpdated, dateTimeLastUpdated)
    }

    /**
     *
     *      DATE TIME LAST UPDATE
     *
     */

    fun getDateTimeLastUpdated(): DateTime?
    {
        return dateTimeLastUpdated?.let { DateTime(it) }
    }

    fun setDateTimeLastUpdated(dateTime: DateTime?)
    {
        dateTimeLastUpdated = dateTime?.millis
    }

    /**
     *
     *      IS NEEDED CALL REQUEST
     *
     */

    fun isNeededCallRequest(context: Context) : Boolean
    {
        return NetworkUtilities.isInternetAvailable(context) || isAllEmpty()
    }

    /**
     *
     *      CORRECT SIZE
     *
     */

    fun isCorrectSize(context: Context) : Boolean
    {
        // Expected entry count is all Demand constants, minus one when the self-demand range is
        // pre-cut, minus two more; e.g. 6 constants with a pre-cut range expect 3 entries.
        var size = Demand.values().size

        if(DateUtilities.RangeDate.isPreCut(DateUtilities.getRangeDateTimeSelfDemand(context)))
        {
            size -= 1
        }

        // Remove other
        size -= 2

        return map.size == size
    }

    /**
     *
     *      IS ALL EMPTY
     *
     */

    fun isAllEmpty() : Boolean
    {
        // An empty map counts as both all empty and any empty.
        return map.isEmpty() || map.values.all { it.isEmpty() }
    }

    fun isAnyEmpty() : Boolean
    {
        return map.isEmpty() || map.values.any { it.isEmpty() }
    }

    /**
     *
     *      GET VALUE
     *
     */

    fun getValue(demand: Demand, minutes: Float) : Int?
    {
        // Compares floats exactly; null when the demand is absent or no sample has that minute.
        return map[demand]?.firstOrNull { it.realMinutes == minutes }?.value?.roundToInt()
    }

    /**
     *
     *      FULL LIST WITHOUT LAST VALUE
     *
     */

    fun fullListWithoutLastValue(): List<Value>?
    {
        // Drops every sample sharing the last sample's realMinutes, not just the final one; on an
        // empty list the lambda never runs, so last() is never reached.
        return map[Demand.REAL]?.filter { it.realMinutes != map[Demand.REAL]?.last()?.realMinutes }
    }

    /**
     *
     *      GET VALUE AVAILABLE AT MOMENT
     *
     */

    fun getValueAvailableAtMoment(id: Demand) : Int?
    {
        return getValue(id, getMinuteAvailableAtMoment(id))
    }

    fun getMinuteAvailableAtMoment(id: Demand) : Float
    {
        positionTimeDataAtMomentDemand.resetPositionTime(DateUtilities.dateTimeNow)

        return positionTimeDataAtMomentDemand.getMinutesInPositionTime(getPositionAvailableAtMoment(id))
    }

    fun getPositionAvailableAtMoment(id: Demand) : Int
    {
        // Update position to the current time
        positionTimeDataAtMomentDemand.resetPositionTime(DateUtilities.dateTimeNow)

        // Max position available in the data
        val positionTimeMaxAvailable = if(map.containsKey(id)) positionTimeDataAtMomentDemand.getPositionTimeMaxAvailable(map[id]!!) else 0

        // Compare with current position
        val currentPosition = positionTimeDataAtMomentDemand.positionTime

        // Returns the smaller of the two, e.g. current position 10 with data up to 7 gives 7; a
        // missing id makes the cap 0.
        return if(currentPosition > positionTimeMaxAvailable) positionTimeMaxAvailable else currentPosition
    }

    fun getDateTimeAvailableMax(id: Demand, zone: DateUtilities.Zone?) : DateTime?
    {
        // Truncates the largest realMinutes to Int (0 when the series is absent or empty) and
        // places it on the last-update date shifted into zone, or passes null to getDateTime when
        // there is no update time.
        return HourMinutesData(map[id]?.maxByOrNull { it.realMinutes }?.realMinutes?.toInt() ?: 0).getDateTime(getDateTimeLastUpdated()?.let { DateUtilities.withZoneExtend(it, zone) })
    }

    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeInt(map.size)
        map.forEach {

            parcel.writeString(it.key.name)

            parcel.writeInt(it.value.size)
            it.value.forEach {value -> value.writeToParcel(parcel, flags) }
        }

        // A 0/1 flag tells createFromParcel whether a name follows; the time below uses the same
        // scheme.
        if(territoryLastUpdated == null)
        {
            parcel.writeInt(0)
        }
        else
        {
            parcel.writeInt(1)
            parcel.writeString(territoryLastUpdated!!.name)
        }

        if(dateTimeLastUpdated == null)
        {
            parcel.writeInt(0)
        }
        else
        {
            parcel.writeInt(1)
            parcel.writeLong(dateTimeLastUpdated!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<DemandData> {
        override fun createFromParcel(parcel: Parcel): DemandData {

            val map = mutableMapOf<Demand, List<Value>>()

            repeat(parcel.readInt()) {
                // valueOf throws if the parcelled name is not a Demand constant.
                val id = Demand.valueOf(parcel.readString()!!)
                val list = mutableListOf<Value>()

                repeat(parcel.readInt()) {
                    list.add(Value.CREATOR.createFromParcel(parcel))
                }

                map[id] = list
            }

            val territoryEnum = if(parcel.readInt() == 0) null else Territory.valueOf(parcel.readString()!!)
            val dateTimeLastUpdated = if(parcel.readInt() == 0) null else parcel.readLong()

            return DemandData(map, territoryEnum, dateTimeLastUpdated)
        }

        override fun newArray(size: Int): Array<DemandData?> {
            return arrayOfNulls(size)
        }
    }

}
