/*
 * Tracks a position on a time axis as a count of intervals of its TimeMeasure. It converts between
 * minutes and that count by dividing or multiplying by intervalMinutes and truncating.
 * Construction sets the position from the current time, and the max-available helpers derive a
 * position from the latest realMinutes in the data. Only the measure name and the position are
 * parcelled.
 */
package com.cyletia.appos.model

import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.POSITIONLESS
import com.cyletia.appos.utility.POSITIONPLUS
import com.cyletia.appos.utility.enums.TimeMeasure
import org.joda.time.DateTime

data class PositionTimeData(
    val timeMeasure: TimeMeasure,
    var positionTime: Int = 0
) : Parcelable {

    /**
     * Sets the starting position from the current time each time an instance is built.
     */
    init {
        resetPositionTime(DateUtilities.dateTimeNow)
    }

    constructor(parcel: Parcel) : this(
        TimeMeasure.valueOf(parcel.readString()!!),
        parcel.readInt()
    )

    /**
     * Yearly and daily measures jump to their fixed last position. Other measures map the minute
     * of day to an interval: 14:35 (875 minutes) with a 15-minute interval gives 58, or 62 when
     * POSITIONPLUS adds an hour. POSITIONPLUS wins if both flags are set.
     */
    fun resetPositionTime(dateTime: DateTime) {
        when (timeMeasure) {
            TimeMeasure.YEARLY_13 -> positionTime = TimeMeasure.lastPositionYearly13
            TimeMeasure.DAILY -> positionTime = TimeMeasure.lastPositionDaily31
            else -> setPositionTime(
                // The position flags shift the current minute of day by one hour
                when {
                    POSITIONPLUS -> dateTime.minuteOfDay + 60
                    POSITIONLESS -> dateTime.minuteOfDay - 60
                    else -> dateTime.minuteOfDay
                }.toFloat()
            )
        }
    }

    fun getMinutesInPositionTime(positionTime: Int = this.positionTime) = (positionTime * timeMeasure.intervalMinutes).toFloat()

    /**
     * JvmName keeps these overloads from clashing with the JVM accessor signatures that the
     * positionTime property already generates.
     */
    @JvmName("getPositionTimeValue") fun getPositionTime(): Int = positionTime

    fun getPositionTime(minutes: Int?) = (minutes ?: 0) / timeMeasure.intervalMinutes

    /**
     * Truncates the minutes before dividing, so 44.9 with a 15-minute interval gives 2.
     */
    fun getPositionTime(minutes: Float?) = getPositionTime((minutes ?: 0f).toInt())

    fun getPositionTimeMaxAvailable(itemsItems: Collection<List<Value>>) = getMaxMinutesAvailable(itemsItems).toInt() / timeMeasure.intervalMinutes

    fun getPositionTimeMaxAvailable(items: List<Value>) = getMaxMinutesAvailable(items).toInt() / timeMeasure.intervalMinutes

    fun setPositionTime(minutes: Float?) {
        (minutes ?: 0f).let {
            setPositionTime((it / timeMeasure.intervalMinutes).toInt())
        }
    }

    @JvmName("setPositionTimeValue") fun setPositionTime(positionTime: Int) {
        this.positionTime = positionTime
    }

    /**
     * Starts at zero, so empty lists, an empty collection or only negative minutes all give 0.
     */
    private fun getMaxMinutesAvailable(itemsItems: Collection<List<Value>>): Float {
        var max = 0f
        itemsItems.forEach {
            it.maxByOrNull { it.realMinutes }.let {
                val maxMinutes = it?.realMinutes ?: 0f
                if (max < maxMinutes)
                    max = maxMinutes
            }
        }
        return max
    }

    private fun getMaxMinutesAvailable(items: List<Value>): Float =
        items.maxByOrNull { it.realMinutes }.let { item ->
            val max = item?.realMinutes ?: 0f
            if (max > 0f) max else 0f
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(timeMeasure.name)
        parcel.writeInt(positionTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PositionTimeData> {
        override fun createFromParcel(parcel: Parcel): PositionTimeData {
            return PositionTimeData(parcel)
        }

        override fun newArray(size: Int): Array<PositionTimeData?> {
            return arrayOfNulls(size)
        }
    }
}
