/*
 * Carries one territory's demand alert settings, thresholds plus renewable and emissions values
 * each with an active flag, through an Android Parcel. createFromParcel must read fields in
 * exactly the order writeToParcel writes them: name, three optional ints, three flags, optional
 * renewable value, emissions flag, optional emissions value.
 */
package com.cyletia.appos.model.alerts.alertconfig

import android.os.Parcel
import android.os.Parcelable

data class AlertConfigDemandData(
    val territoryName: String,
    var realValue: Int? = null,
    val maxValue: Int? = null,
    val minValue: Int? = null,
    var maxActive: Boolean,
    var minActive: Boolean,
    var renewableActive: Boolean,
    var renewableValue: Int? = null,
    var emissionsActive: Boolean,
    var emissionsValue: Int? = null
) : Parcelable {

    // Nullable values are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(territoryName)

        // Example: realValue 42 writes ints 1 then 42; null writes only 0, and the reader then
        // skips the value read.
        if (realValue == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The !! is needed because realValue is a mutable property and cannot be smart-cast;
            // maxValue and minValue are vals and are smart-cast below.
            parcel.writeInt(realValue!!)
        }

        if (maxValue == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(maxValue)
        }

        if (minValue == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(minValue)
        }

        // Booleans go out as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (maxActive) 1 else 0)
        parcel.writeInt(if (minActive) 1 else 0)
        parcel.writeInt(if (renewableActive) 1 else 0)

        if (renewableValue == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(renewableValue!!)
        }

        parcel.writeInt(if (emissionsActive) 1 else 0)

        if (emissionsValue == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(emissionsValue!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AlertConfigDemandData> {
        override fun createFromParcel(parcel: Parcel): AlertConfigDemandData {
            // Kotlin evaluates arguments left to right, so each inline readInt consumes the next
            // slot in write order.
            return AlertConfigDemandData(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AlertConfigDemandData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlertConfigDemandData> = Creator()
    }
}
