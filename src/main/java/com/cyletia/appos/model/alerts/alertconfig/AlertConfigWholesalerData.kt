/*
 * Holds one wholesaler price alert: a category name, a price threshold, a comparison flag and an
 * on/off switch, parcelled field by field in declaration order.
 */
package com.cyletia.appos.model.alerts.alertconfig

import android.os.Parcel
import android.os.Parcelable

data class AlertConfigWholesalerData(
    val categoryName: String,
    val isGreater: Boolean,
    val priceValue: Double,
    var isActive: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryName)
        parcel.writeInt(if (isGreater) 1 else 0)
        parcel.writeDouble(priceValue)
        parcel.writeInt(if (isActive) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AlertConfigWholesalerData> {
        override fun createFromParcel(parcel: Parcel): AlertConfigWholesalerData {
            // Reads in the same order writeToParcel writes: string, int, double, int. Any nonzero
            // int becomes true, and the !! throws if categoryName was written as null.
            return AlertConfigWholesalerData(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<AlertConfigWholesalerData?> {
            return arrayOfNulls(size)
        }
    }
}
