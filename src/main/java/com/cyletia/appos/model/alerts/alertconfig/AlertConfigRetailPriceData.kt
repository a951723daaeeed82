/*
 * Holds one retail-price alert setting for a tariff, with an optional territory, optional upper
 * and lower thresholds, an on/off switch for each threshold and a timestamp, and flattens it into
 * an Android Parcel. writeToParcel and createFromParcel must stay in step, because fields are
 * written and read back purely by position.
 */
package com.cyletia.appos.model.alerts.alertconfig

import android.os.Parcel
import android.os.Parcelable

data class AlertConfigRetailPriceData(
    val tariffName: String,
    val territoryName: String?,
    val maxValue: Double?,
    val minValue: Double?,
    var maxActive: Boolean,
    var minActive: Boolean,
    var date: Long,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tariffName)
        parcel.writeString(territoryName)
        // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
        if (maxValue == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(maxValue)
        }
        if (minValue == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(minValue)
        }
        parcel.writeInt(if (maxActive) 1 else 0)
        parcel.writeInt(if (minActive) 1 else 0)
        parcel.writeLong(date)
    }

    companion object CREATOR : Parcelable.Creator<AlertConfigRetailPriceData> {
        override fun createFromParcel(parcel: Parcel): AlertConfigRetailPriceData {
            // Reads fields in the same order writeToParcel wrote them. The int read before each
            // Double is its presence flag, so a written 0 gives null and no double is read. The !!
            // on tariffName throws if the parcel holds a null string there.
            return AlertConfigRetailPriceData(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<AlertConfigRetailPriceData?> {
            return arrayOfNulls(size)
        }
    }
}
