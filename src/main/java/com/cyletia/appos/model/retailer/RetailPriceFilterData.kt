/*
 * Pairs a tariff with an optional numeric value. Equality, hashing and ordering use only the
 * tariff, so a set keeps one entry per tariff whatever its value, and sorting follows
 * Tariff.order.
 */
package com.cyletia.appos.model.retailer

import android.os.Parcel
import android.os.Parcelable

data class RetailPriceFilterData(
    val tariff: Tariff,
    var value: Double? = null
): Parcelable, Comparable<RetailPriceFilterData> {

    override fun equals(other: Any?): Boolean
        = if (other is RetailPriceFilterData)
            this.tariff == other.tariff
        else false

    override fun hashCode(): Int = this.tariff.hashCode()

    override fun compareTo(other: RetailPriceFilterData): Int = this.tariff.order.compareTo(other.tariff.order)
    
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.tariff.name)
        // A null value is written as flag 0 alone, and otherwise as flag 1 followed by the double.
        // createFromParcel reads the flag first and only then reads the double.
        if (this.value == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(this.value!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RetailPriceFilterData> {
            override fun createFromParcel(parcel: Parcel): RetailPriceFilterData = RetailPriceFilterData(
                Tariff.valueOf(parcel.readString()!!),
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() }
            )
            override fun newArray(size: Int): Array<RetailPriceFilterData?> = arrayOfNulls(size)
        }
    }
}
