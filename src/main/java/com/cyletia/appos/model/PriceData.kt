/*
 * Keeps chart values grouped by Price together with their last refresh time. It parcels them as an
 * entry count, then each enum name, list size and Value, then the timestamp, which may be null.
 * Reading follows the same order, so writer and reader must change in step.
 */
package com.cyletia.appos.model

import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.utility.enums.Price
import org.joda.time.DateTime
import java.util.Collections

data class PriceData(
    val map: MutableMap<Price, MutableList<Value>> = Collections.synchronizedMap(mutableMapOf()),
    var dateTimeLastUpdated: DateTime? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        mutableMapOf<Price, MutableList<Value>>().apply {
            val mapSize = parcel.readInt()
            for (i in 0 until mapSize) {
                // Throws if the parcelled name matches no Price constant.
                val price = Price.valueOf(parcel.readString()!!)
                val listSize = parcel.readInt()
                this[price] = mutableListOf<Value>().apply {
                    for (j in 0 until listSize) {
                        add(Value.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.readSerializable() as DateTime?
    )

    /**
     * True when there are no keys or every list is empty.
     */
    fun isAllEmpty() = if (map.isNotEmpty()) map.values.all { it.isEmpty() } else true

    /**
     * Exact float match on realMinutes, and the first hit wins. Returns null for a missing key or
     * no match.
     */
    fun getValue(price: Price, minutes: Float): Value? =
        map[price]?.firstOrNull { it.realMinutes == minutes }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(map.size)
        map.forEach { (price, list) ->
            parcel.writeString(price.name)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeSerializable(dateTimeLastUpdated)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PriceData> {
        override fun createFromParcel(parcel: Parcel): PriceData {
            return PriceData(parcel)
        }

        override fun newArray(size: Int): Array<PriceData?> {
            return arrayOfNulls(size)
        }
    }
}
