/*
 * Holds the per-tariff lists of Value objects plus the territory and time of the last update, and
 * answers whether the tariffs that matter for a given date range and time mode hold any data. The
 * Parcel constructor and writeToParcel form one format. Each writes or reads the entry count, then
 * for each entry the tariff name, list size and values, then a flag-prefixed territory and a
 * flag-prefixed timestamp. The two must keep the same field order.
 */
package com.cyletia.appos.model.retailer

import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.model.Value
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.DateUtilities.RangeDate.Companion.isPreCut
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.enums.TimeMode
import org.joda.time.DateTime

data class TariffData(
    var map: MutableMap<Tariff, MutableList<Value>> = mutableMapOf(),
    var territoryLastUpdated: Territory? = null,
    private var dateTimeLastUpdated: Long? = null // Stored as epoch millis
) : Parcelable {

    fun getDateTimeLastUpdated(): DateTime? =
        if (dateTimeLastUpdated != null) DateTime(dateTimeLastUpdated!!) else null

    fun setDateTimeLastUpdated(value: DateTime?) {
        dateTimeLastUpdated = value?.millis
    }



    fun getValue(tariff: Tariff, minutes: Float): Value? {
        // Matching uses exact Float equality and returns the first hit. It returns null when the
        // tariff has no list or no entry matches.
        return map[tariff]?.firstOrNull { it.realMinutes == minutes }
    }

    fun isAllEmpty(vararg tariff: Tariff): Boolean {
        // A listed tariff that is missing as a key makes the whole set count as empty, even if the
        // other listed tariffs have values.
        if (tariff.any { it !in map })
            return true
        for (pair in tariff) {
            if (!map[pair].isNullOrEmpty())
                return false
        }
        return true
    }

    // Number of Tariff DataList differ in each territory and time mode
    fun isAllEmpty(rangeDate: DateUtilities.RangeDate, timeMode: TimeMode) = when {
        rangeDate.isPreCut() -> {
            isAllEmpty(Tariff.TWO_A, Tariff.TWO_DHA, Tariff.TWO_DHS, Tariff.SELFCONSUMPTION)
        }
        else -> {
            isAllEmpty(Tariff.TWO_TD, Tariff.SELFCONSUMPTION).let {
                when {
                    // Only reached when TWO_TD or SELFCONSUMPTION has data. For example, in DAY
                    // mode with TWO_TD filled but AREA_PERIODS absent, the result is still true.
                    timeMode == TimeMode.DAY && !it -> isAllEmpty(Tariff.AREA_PERIODS)
                    timeMode == TimeMode.YEAR && !it -> isAllEmpty(Tariff.P1_PEAK, Tariff.P2_FLAT, Tariff.P3_VALLEY)
                    else -> it
                }
            }
        }
    }

    /**
     * Checks every key, and is also true when keys exist but all their lists are empty.
     */
    fun isAllEmpty() = map.isEmpty() || map.values.all { it.isEmpty() }

    /**
     * toMutableMap makes a new map, but the value lists are the same instances as in the original.
     */
    fun clone() = TariffData(
        this.map.toMutableMap(),
        this.territoryLastUpdated,
        this.dateTimeLastUpdated)

    constructor(parcel: Parcel) : this(
        mutableMapOf<Tariff, MutableList<Value>>().apply {
            // Tariff.valueOf throws if the written name is not an enum constant.
            repeat(parcel.readInt()) {
                this[Tariff.valueOf(parcel.readString()!!)] = mutableListOf<Value>().apply { repeat(parcel.readInt()) { this.add(Value.CREATOR.createFromParcel(parcel)) } }
            }
        },
        if (parcel.readInt() == 0) null else Territory.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        this.map.entries.apply {
            parcel.writeInt(this.size)
            this.forEach { entry ->
                parcel.writeString(entry.key.name)
                parcel.writeInt(entry.value.size)
                entry.value.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        // Writes a 0/1 presence flag before the value, and the constructor checks that flag before
        // reading.
        this.territoryLastUpdated.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            }
        }

        this.dateTimeLastUpdated.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TariffData> {
        override fun createFromParcel(parcel: Parcel) = TariffData(parcel)

        override fun newArray(size: Int) = arrayOfNulls<TariffData>(size)
    }
}
