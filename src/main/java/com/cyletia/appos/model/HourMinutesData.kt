/*
 * Stores a time of day as minutes since midnight and splits it into hour and minute, so 135 gives
 * 2 and 15. It can apply that time to a given date, and it round-trips through Parcel as a single
 * int.
 */
package com.cyletia.appos.model

import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.utility.DateUtilities
import org.joda.time.DateTime

data class HourMinutesData(
    private val minutesOfDay: Int
) : Parcelable {

    fun getHour(): Int = minutesOfDay / 60
    fun getMinutes(): Int = minutesOfDay % 60

    /**
     * Returns null for a null date, or if DateUtilities.withTimeExtend throws.
     */
    fun getDateTime(dateTime: DateTime?): DateTime? {
        return if (dateTime == null) null else
            try {
                DateUtilities.withTimeExtend(dateTime, getHour(), getMinutes())
            } catch (e: Exception) {
                null
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(minutesOfDay)
    }

    companion object CREATOR : Parcelable.Creator<HourMinutesData> {
        override fun createFromParcel(parcel: Parcel): HourMinutesData {
            return HourMinutesData(parcel.readInt())
        }

        override fun newArray(size: Int): Array<HourMinutesData?> {
            return arrayOfNulls(size)
        }
    }
}
