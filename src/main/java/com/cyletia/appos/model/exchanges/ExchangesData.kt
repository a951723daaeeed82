/*
 * Groups international and national exchange data into one Parcelable value. clone deep-copies
 * each part through its own clone, and isAllEmpty is true only when both parts report empty.
 * Parceling writes the two parts back to back with no header, so Creator must read them in the
 * same order.
 */
package com.cyletia.appos.model.exchanges

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ExchangesData(
    var internationalData: ExchangesInternationalData = ExchangesInternationalData(),
    var nationalData: ExchangesNationalData = ExchangesNationalData()
) : Parcelable {

    fun clone(): ExchangesData {
        return ExchangesData(
            internationalData = this.internationalData.clone(),
            nationalData = this.nationalData.clone()
        )
    }

    fun isAllEmpty(): Boolean {
        return this.internationalData.isAllEmpty() && this.nationalData.isAllEmpty()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // International goes first because createFromParcel reads it first, and swapping the order
        // breaks unparceling.
        this.internationalData.writeToParcel(dest, flags)
        this.nationalData.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<ExchangesData> {
        override fun createFromParcel(parcel: Parcel): ExchangesData {
            return ExchangesData(
                parcelableCreator<ExchangesInternationalData>().createFromParcel(parcel),
                parcelableCreator<ExchangesNationalData>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ExchangesData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static Java field, which Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ExchangesData> = Creator()
    }
}
