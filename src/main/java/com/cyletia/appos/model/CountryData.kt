/*
 * Holds lists of Value entries keyed by Country, plus an optional last-update time stored as epoch
 * milliseconds and exposed as a Joda DateTime. Lookups, emptiness checks and equality all work on
 * the map. The class passes between Android components through Parcel, so writeToParcel and
 * CREATOR.createFromParcel must keep the same field order.
 */
package com.cyletia.appos.model

import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.utility.enums.Country
import org.joda.time.DateTime

data class CountryData(
    val map: MutableMap<Country, MutableList<Value>> = mutableMapOf(),
    private var dateTimeLastUpdated: Long? = null
) : Parcelable {
    /**
     * Copies only the outer map, so the clone and the original share the same Value lists and
     * adding to one list changes both.
     */
    fun clone(): CountryData {
        return CountryData(map.toMutableMap(), dateTimeLastUpdated)
    }

    fun getDateTimeLastUpdated(): DateTime? {
        return dateTimeLastUpdated?.let {
            DateTime(it)
        }
    }

    fun setDateTimeLastUpdated(dateTime: DateTime?) {
        this.dateTimeLastUpdated = dateTime?.millis
    }

    fun setDateTimeLastUpdated(dateTime: Long?) {
        this.dateTimeLastUpdated = dateTime
    }

    /**
     * True when there are no countries, or when every country maps to an empty list, so a map
     * whose only entry holds an empty list counts as empty.
     */
    fun isAllEmpty(): Boolean = map.isEmpty() || map.all { it.value.isEmpty() }

    /**
     * Matches realMinutes by exact Float equality and returns the first hit, or null if the
     * country is absent or nothing matches.
     */
    fun getValue(country: Country, minutes: Float): Value? {
        return map[country]?.firstOrNull {
            it.realMinutes == minutes
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CountryData

        if (map != other.map) return false
        if (dateTimeLastUpdated != other.dateTimeLastUpdated) return false

        return true
    }

    /**
     * Both the map and the timestamp feed the hash, so changing either after using an instance as
     * a hash key breaks lookups.
     */
    override fun hashCode(): Int {
        var result = map.hashCode()
        result = 31 * result + (dateTimeLastUpdated?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout is the entry count, then for each entry the enum name, the list size and each Value,
     * then 0 for no timestamp or 1 followed by the long.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(map.size)
        for ((country, values) in map) {
            parcel.writeString(country.name)
            parcel.writeInt(values.size)
            for (value in values) {
                value.writeToParcel(parcel, flags)
            }
        }
        if (dateTimeLastUpdated == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(dateTimeLastUpdated!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<CountryData> {
        override fun createFromParcel(parcel: Parcel): CountryData {
            val mapSize = parcel.readInt()
            val map = mutableMapOf<Country, MutableList<Value>>()
            repeat(mapSize) {
                // valueOf throws if the written name matches no Country constant.
                val country = Country.valueOf(parcel.readString()!!)
                val listSize = parcel.readInt()
                val list = mutableListOf<Value>()
                repeat(listSize) {
                    list.add(Value.createFromParcel(parcel))
                }
                map[country] = list
            }

            val dateTimeLastUpdated: Long? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }

            return CountryData(
                map = map,
                dateTimeLastUpdated = dateTimeLastUpdated
            )
        }

        override fun newArray(size: Int): Array<CountryData?> {
            return arrayOfNulls(size)
        }
    }
}
