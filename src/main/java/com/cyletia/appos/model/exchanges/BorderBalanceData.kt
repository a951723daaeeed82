/*
 * Holds a list of Value entries for each exchange id and writes it to a Parcel by hand.
 * writeToParcel emits the entry count, then for each entry the id name, the list length and each
 * Value. createFromParcel reads back that exact sequence, so the two must change together. Helper
 * methods report the longest list and whether the lists are empty.
 */
package com.cyletia.appos.model.exchanges

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.model.Value
import java.util.Collections

data class BorderBalanceData(
    val map: MutableMap<ExchangesId, List<Value>> = Collections.synchronizedMap(mutableMapOf())
) : Parcelable {
    /**
     * Size of the longest list, or 0 when there are no entries; lists of sizes 3 and 5 give 5.
     */
    fun getMaxSize() = map.values.maxByOrNull { it.size }?.size ?: 0
    fun clone() = BorderBalanceData(map.toMutableMap())
    /**
     * An empty map counts as both all-empty and any-empty.
     */
    fun isAllEmpty() = map.isEmpty() || map.values.all { it.isEmpty() }
    fun isAnyEmpty() = map.isEmpty() || map.values.any { it.isEmpty() }
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(map.size)
        map.forEach {
            parcel.writeString(it.key.name)
            parcel.writeInt(it.value.size)
            it.value.forEach { value ->
                value.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<BorderBalanceData> {
        override fun createFromParcel(parcel: Parcel): BorderBalanceData {
            val size = parcel.readInt()
            @SuppressLint("UseSparseArrays")
            val map: MutableMap<ExchangesId, List<Value>> =
                LinkedHashMap(size)
            for (i in 0 until size) {
                // Ids are carried by enum name, and valueOf throws on a name the enum lacks.
                val id = ExchangesId.valueOf(parcel.readString()!!)
                val mapSize = parcel.readInt()
                // The init lambda runs once per index in order, so each Value is read from the
                // parcel in the order it was written.
                val list = MutableList(mapSize, init = {
                    Value.createFromParcel(parcel)
                })
                map[id] = list

            }
            return BorderBalanceData(map)
        }

        override fun newArray(size: Int): Array<BorderBalanceData?> {
            return arrayOfNulls(size)
        }
    }
}
