/*
 * Groups chart values by Percent with the time they were last refreshed, and flattens them into a
 * parcel and back. The parcel holds the entry count, then each enum name, list size and Value, and
 * finally the timestamp as a serializable that may be null. The parcel constructor reads in
 * exactly this order, so both sides must change together.
 */
package com.cyletia.appos.model

import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.utility.enums.Percent
import org.joda.time.DateTime
import java.util.Collections

data class PercentData(
    val map: MutableMap<Percent, MutableList<Value>> = Collections.synchronizedMap(mutableMapOf()),
    var dateTimeLastUpdated: DateTime? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        mutableMapOf<Percent, MutableList<Value>>().apply {
            val mapSize = parcel.readInt()
            for (i in 0 until mapSize) {
                // valueOf throws if the written name no longer matches a Percent constant.
                val percent = Percent.valueOf(parcel.readString()!!)
                val listSize = parcel.readInt()
                this[percent] = mutableListOf<Value>().apply {
                    for (j in 0 until listSize) {
                        add(Value.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.readSerializable() as DateTime?
    )

    fun isAllEmpty() = if (map.isNotEmpty()) map.values.all { it.isEmpty() } else true

    /**
     * Matches realMinutes by exact float equality and returns the first hit. Returns null when the
     * key is absent or nothing matches.
     */
    fun getValue(percent: Percent, minutes: Float): Value? =
        map[percent]?.firstOrNull { it.realMinutes == minutes }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(map.size)
        map.forEach { (percent, list) ->
            parcel.writeString(percent.name)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeSerializable(dateTimeLastUpdated)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PercentData> {
        override fun createFromParcel(parcel: Parcel): PercentData {
            return PercentData(parcel)
        }

        override fun newArray(size: Int): Array<PercentData?> {
            return arrayOfNulls(size)
        }
    }
}
