/*
 * Pairs a language string with a selection flag so it can be passed as a Parcelable. The Parcel
 * constructor reads the fields in the same order writeToParcel writes them.
 */
package com.cyletia.appos.model.selectlanguage

import android.os.Parcel
import android.os.Parcelable

data class SelectLanguageData(
    val language: String,
    var selected: Boolean  = false
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(language)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SelectLanguageData> {
        override fun createFromParcel(parcel: Parcel) = SelectLanguageData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<SelectLanguageData>(size)
    }
}
