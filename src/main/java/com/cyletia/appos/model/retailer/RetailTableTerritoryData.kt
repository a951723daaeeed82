/*
 * Groups retail tables by territory and parcels them. Each entry is written as the territory name
 * followed by that table's own parcel layout.
 */
package com.cyletia.appos.model.retailer

import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.utility.DateUtilities.RangeDate
import com.cyletia.appos.utility.enums.Territory

data class RetailTableTerritoryData(
        val map: Map<Territory, RetailTableData> = mutableMapOf()) : Parcelable {

    /**
     * The result is true for an empty map, or when every territory's table is empty for the range.
     * One territory with data makes it false.
     */
    fun isAllEmpty(rangeDate: RangeDate): Boolean = map.isEmpty() || map.values.all { it.isAllEmpty(rangeDate) }

    constructor(parcel: Parcel) : this(
            parcel.readInt().let { size ->
                LinkedHashMap<Territory, RetailTableData>(size).apply {
                    repeat(size) {
                        // RetailTableData reads its own fields here, so its write and read order
                        // must stay in step with the call at 228.
                        put(Territory.valueOf(parcel.readString()!!), RetailTableData.createFromParcel(parcel))
                    }
                }
            })

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(map.size)
        map.entries.forEach {
            parcel.writeString(it.key.name)
            it.value.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RetailTableTerritoryData> {
        override fun createFromParcel(parcel: Parcel): RetailTableTerritoryData =
            RetailTableTerritoryData(parcel)

        override fun newArray(size: Int): Array<RetailTableTerritoryData?> =
            arrayOfNulls(size)
    }

}
