/*
 * Groups MaxMinTimeModeData by territory and turns it into a Parcelable by hand: first a count,
 * then for each territory its enum name followed by the time-mode data's own parcel. isAllEmpty is
 * true for an empty map or when every territory's data reports empty. The Creator reads the same
 * order into a LinkedHashMap, which keeps territories in the order they were written.
 */
package com.cyletia.appos.model.maxmin

import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.utility.enums.Territory
import kotlinx.parcelize.parcelableCreator

data class MaxMinTerritoryData(
    val map: MutableMap<Territory, MaxMinTimeModeData> = mutableMapOf()
) : Parcelable {

    fun isAllEmpty() = map.isEmpty() || map.values.all { it.isAllEmpty() }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(map.size)
        map.forEach { (k, v) ->
            dest.writeString(k.name)
            v.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<MaxMinTerritoryData> {
        override fun createFromParcel(parcel: Parcel): MaxMinTerritoryData {
            val size = parcel.readInt()
            parcel.run {
                val map = LinkedHashMap<Territory, MaxMinTimeModeData>(size)
                for (i in 0 until size) {
                    // The cast fails on a null string, and valueOf throws for a name that is not a
                    // Territory constant.
                    val territoryName = readString() as String
                    map[Territory.valueOf(territoryName)] =
                        parcelableCreator<MaxMinTimeModeData>().createFromParcel(this)
                }
                return MaxMinTerritoryData(map)
            }
        }

        override fun newArray(size: Int): Array<MaxMinTerritoryData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * A static field is needed so the Parcel framework can find the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MaxMinTerritoryData> = Creator()
    }
}
