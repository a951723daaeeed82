/*
 * Stores max/min results per technology with the territory and time of the last update, and turns
 * them into a Parcelable by hand. The timestamp is kept as epoch millis so it can be written as a
 * long, and is exposed as a Joda DateTime. Callers use isDateTimeLastUpdatedIsToday to decide
 * whether cached data is still current for a time mode. The two getMaxMinItemData overloads return
 * either the best technology for a MaxMin or one specific entry. writeToParcel and
 * Creator.createFromParcel must keep exactly the same field order.
 */
package com.cyletia.appos.model.maxmin

import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.enums.TimeMode
import kotlinx.parcelize.parcelableCreator
import org.joda.time.DateTime

data class MaxMinTechData(
    val map: MutableMap<TechnologyMaxMin, MaxMinData> = mutableMapOf(),
    var territoryLastUpdated: Territory? = null,
    private var dateTimeLastUpdated: Long? = null
) : Parcelable {

    fun getDateTimeLastUpdated(): DateTime? = if (dateTimeLastUpdated != null) DateTime(
        dateTimeLastUpdated!!
    ) else null

    fun setDateTimeLastUpdated(dateTime: DateTime?) {
        dateTimeLastUpdated = dateTime?.millis
    }

    fun isDateTimeLastUpdatedIsToday(timeMode: TimeMode): Boolean {
        return when (timeMode) {
            TimeMode.DAY -> DateUtilities.isTodayModeDay(getDateTimeLastUpdated())
            TimeMode.MONTH -> DateUtilities.isTodayModeMonth(getDateTimeLastUpdated())
            TimeMode.YEAR -> DateUtilities.isTodayModeYear(getDateTimeLastUpdated())
            // HISTORIC data counts as current under the same day-level check as DAY.
            TimeMode.HISTORIC -> DateUtilities.isTodayModeDay(getDateTimeLastUpdated())
        }
    }

    /**
     * An empty map counts as empty; otherwise a single technology that holds data makes this
     * false.
     */
    fun isAllEmpty(): Boolean = map.isEmpty() || map.values.all { it.isAllEmpty() }

    /**
     * Keys are unique enum constants, so equal counts mean every TechnologyMaxMin has an entry.
     */
    fun isCorrectSize(): Boolean = map.keys.size == TechnologyMaxMin.values().size

    // Returns the item with the highest percent among all technologies for the given max/min
    fun getMaxMinItemData(maxMin: MaxMin): MaxMinItemData? {
        var maxMinItemData: MaxMinItemData? = null
        for ((technology, maxMinData) in map) {
            val value = maxMinData.getValue(maxMin)
            // Technologies with no value for maxMin are skipped, and null is returned if none has
            // one. The strict > lets ties go to the first in iteration order: with A 40 and B 40,
            // A is returned; adding C 55 makes C the result.
            if (value != null && (maxMinItemData == null || value.percent > maxMinItemData.value.percent)) {
                maxMinItemData = MaxMinItemData(technology, maxMin, value)
            }
        }
        return maxMinItemData
    }

    /**
     * Returns null when the technology is missing or has no entry for maxMin.
     */
    fun getMaxMinItemData(technology: TechnologyMaxMin, maxMin: MaxMin): MaxMinItemData? =
        map[technology]?.map?.get(maxMin)?.let { MaxMinItemData(technology, maxMin, it) }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The layout is the entry count, then each enum name followed by MaxMinData's own parcel,
        // then a 0/1 flag with the territory name, then a 0/1 flag with the millis. The flags
        // stand in place of writing nulls.
        parcel.writeInt(map.size)
        map.forEach { (k, v) ->
            parcel.writeString(k.name)
            v.writeToParcel(parcel, flags)
        }
        // Copied to a local because a mutable property can't be smart-cast to non-null.
        val territory = territoryLastUpdated
        if (territory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(territory.name)
        }
        val lastUpdated = dateTimeLastUpdated
        if (lastUpdated == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(lastUpdated)
        }
    }

    class Creator : Parcelable.Creator<MaxMinTechData> {
        override fun createFromParcel(parcel: Parcel): MaxMinTechData {
            val size = parcel.readInt()
            parcel.run {
                // LinkedHashMap keeps the written order, which decides ties in getMaxMinItemData.
                // valueOf throws if a stored name is no longer a constant.
                val map = LinkedHashMap<TechnologyMaxMin, MaxMinData>(size)
                for (i in 0 until size) {
                    map[TechnologyMaxMin.valueOf(readString() as String)] =
                        parcelableCreator<MaxMinData>().createFromParcel(this)
                }
                // Named arguments are evaluated in the order written, so the territory flag is
                // read before the timestamp flag, matching writeToParcel.
                return MaxMinTechData(
                    map = map,
                    territoryLastUpdated = if (readInt() == 0) null else Territory.valueOf(readString() as String),
                    dateTimeLastUpdated = if (readInt() != 0) readLong() else null
                )
            }
        }

        override fun newArray(size: Int): Array<MaxMinTechData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MaxMinTechData> = Creator()
    }
}
