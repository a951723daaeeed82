/*
 * Holds one reading, a value with its time strings, minute positions and derived totals, and lets
 * it be compared, hashed and passed through an Android Parcel. Equality and hashing use only
 * value, datetime and realMinutes, so readings that differ only in other fields count as one in
 * sets and maps. Ordering uses value, then realMinutes.
 */
package com.cyletia.appos.model

import android.os.Parcel
import android.os.Parcelable

data class Value(var value: Double = 0.0,
                 var datetime: String = "",
                 var tzTime: String = "",
                 var minutesToShow: Float = 0f,
                 var realMinutes: Float = 0f,
                 var totalValue: Double = 0.0,
                 var percent: Double = 0.0,
                 var emissions: Double = 0.0) : Parcelable, Comparable<Value?> {

    // Two values are considered equal when value, datetime and realMinutes match
    override fun equals(other: Any?): Boolean {
        return other is Value && value == other.value && datetime == other.datetime
                && realMinutes == other.realMinutes
    }

    /**
     * Uses the same three fields as equals, so equal readings always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + datetime.hashCode()
        result = 31 * result + realMinutes.hashCode()
        return result
    }

    override fun compareTo(other: Value?): Int {
        // A null other gives -1, which is never 0, so the non-null assertion below is only reached
        // with a real other. For example, values 5.0 and 5.0 with realMinutes 10 and 20 give -1.
        var result = if (other == null) -1 else value.compareTo(other.value)
        if (result == 0)
            result = realMinutes.compareTo(other!!.realMinutes)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(value)
        parcel.writeString(datetime)
        parcel.writeString(tzTime)
        parcel.writeFloat(minutesToShow)
        parcel.writeFloat(realMinutes)
        parcel.writeDouble(totalValue)
        parcel.writeDouble(percent)
        parcel.writeDouble(emissions)
    }

    companion object CREATOR : Parcelable.Creator<Value> {
        override fun createFromParcel(parcel: Parcel): Value {
            // Reads must follow the write order exactly. The string assertions hold because
            // writeToParcel only writes non-null Strings.
            return Value(
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble())
        }

        override fun newArray(size: Int): Array<Value?> {
            return arrayOfNulls(size)
        }
    }
}
