/*
 * Keeps an optional maintenance window as epoch milliseconds, exposes it as Joda DateTime values,
 * and tells whether the current GMT time lies inside it. Each field is parcelled as a 0/1 presence
 * flag, followed by its long only when present, and the creator reads them back in the same
 * start-then-end order.
 */
package com.cyletia.appos.model.configparams

import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.utility.DateUtilities
import org.joda.time.DateTime

data class MaintenanceData(private var dateTimeStart: Long? = null, private var dateTimeEnd: Long? = null) :
    Parcelable {
    fun getDateTimeStart() = dateTimeStart?.let { DateTime(it) }
    fun getDateTimeEnd() = dateTimeEnd?.let { DateTime(it) }

    fun setDateTimeStart(dateTime: DateTime?) {
        dateTimeStart = dateTime?.millis
    }

    fun setDateTimeEnd(dateTime: DateTime?) {
        dateTimeEnd = dateTime?.millis
    }

    val isBetweenMaintenance: Boolean get() {
        val now = DateUtilities.getDateTimeNowWithZone(DateUtilities.Zone.GMT).millis
        // Elvis binds tighter than <=, so a missing start or end counts as 0; e.g. start 1000, end
        // 5000, now 3000 gives true, while a missing end fails for any now after 0.
        return getDateTimeStart()?.millis ?: 0L <= now
                && now <= getDateTimeEnd()?.millis ?: 0L
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (dateTimeStart == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The elvis is needed because a mutable property cannot be smart cast after the null
            // check.
            parcel.writeLong(dateTimeStart ?: 0L)
        }
        if (dateTimeEnd == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(dateTimeEnd ?: 0L)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MaintenanceData> {
        override fun createFromParcel(parcel: Parcel): MaintenanceData {
            return MaintenanceData(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<MaintenanceData?> {
            return arrayOfNulls(size)
        }
    }
}
