/*
 * Carries one territory's emissions alert thresholds and their active flags through an Android
 * Parcel, with createFromParcel reading fields in the same order writeToParcel writes them.
 */
package com.cyletia.appos.model.alerts.alertconfig

import android.os.Parcel
import android.os.Parcelable

data class AlertConfigEmissionsData(
    val territoryName: String,
    val maxValue: Double? = null,
    val minValue: Double? = null,
    var maxActive: Boolean,
    var minActive: Boolean
) : Parcelable {

    // Nullable values are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(territoryName)

        if (maxValue == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // Written with writeDouble, so the matching read must be readDouble; a readInt there
            // would misalign every later field.
            parcel.writeDouble(maxValue)
        }

        if (minValue == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(minValue)
        }

        parcel.writeInt(if (maxActive) 1 else 0)
        parcel.writeInt(if (minActive) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AlertConfigEmissionsData> {
        override fun createFromParcel(parcel: Parcel): AlertConfigEmissionsData {
            // Example: maxValue null and minValue 2.5 were written as int 0, int 1, double 2.5,
            // then the two flags, so the max argument reads only its flag.
            return AlertConfigEmissionsData(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AlertConfigEmissionsData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlertConfigEmissionsData> = Creator()
    }
}
