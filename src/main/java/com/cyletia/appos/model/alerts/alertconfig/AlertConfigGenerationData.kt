/*
 * Carries one territory's generation alert rule, a technology name, direction, percent value and
 * active flag, through an Android Parcel; writeToParcel and createFromParcel must keep the same
 * field order.
 */
package com.cyletia.appos.model.alerts.alertconfig

import android.os.Parcel
import android.os.Parcelable

data class AlertConfigGenerationData(
    val territoryName: String,
    val technologyName: String,
    val isGreater: Boolean,
    val percentValue: Int,
    var isActive: Boolean
) : Parcelable {

    /**
     * No field is nullable, so every value is written directly with no presence flag: two strings,
     * then three ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(territoryName)
        parcel.writeString(technologyName)
        parcel.writeInt(if (isGreater) 1 else 0)
        parcel.writeInt(percentValue)
        parcel.writeInt(if (isActive) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AlertConfigGenerationData> {
        override fun createFromParcel(parcel: Parcel): AlertConfigGenerationData {
            // territoryName and technologyName are non-null when written, so the two readString
            // calls return the strings written above.
            return AlertConfigGenerationData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AlertConfigGenerationData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlertConfigGenerationData> = Creator()
    }
}
