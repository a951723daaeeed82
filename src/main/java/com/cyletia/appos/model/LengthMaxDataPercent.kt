/*
 * Same shape as LengthMaxData under a separate type: getLengthMax counts the characters of
 * valueString, so "99.9" gives 4. The string is the only thing parceled.
 */
package com.cyletia.appos.model

import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.utility.hasDecimals
import com.cyletia.appos.utility.hasMil

data class LengthMaxDataPercent(
    var valueString: String = ""
) : Parcelable {

    /**
     * Counts characters rather than digits, so separators and signs add to the length.
     */
    fun getLengthMax(): Int = this.valueString.length

    fun hasMil(): Boolean = valueString.hasMil()

    fun hasDecimals(): Boolean = valueString.hasDecimals()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(valueString)
    }

    companion object CREATOR : Parcelable.Creator<LengthMaxDataPercent> {
        override fun createFromParcel(parcel: Parcel): LengthMaxDataPercent {
            return LengthMaxDataPercent(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LengthMaxDataPercent?> {
            return arrayOfNulls(size)
        }
    }
}
