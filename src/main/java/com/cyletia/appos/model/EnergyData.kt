/*
 * Same structure as CountryData but keyed by Energy, with the default map wrapped by
 * Collections.synchronizedMap so single get and put calls are synchronized. The parcel layout is
 * the entry count, then the name, list size and Values for each entry, then a 0/1 flag and the
 * optional timestamp long, and createFromParcel reads them in that order.
 */
package com.cyletia.appos.model

import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.utility.enums.Energy
import org.joda.time.DateTime
import java.util.Collections

data class EnergyData(
    val map: MutableMap<Energy, MutableList<Value>> = Collections.synchronizedMap(mutableMapOf()),
    private var dateTimeLastUpdated: Long? = null
) : Parcelable {
    fun getDateTimeLastUpdated(): DateTime? {
        return dateTimeLastUpdated?.let {
            DateTime(it)
        }
    }

    fun setDateTimeLastUpdated(dateTime: DateTime?) {
        this.dateTimeLastUpdated = dateTime?.millis
    }

    /**
     * True for no entries, or when every list is empty.
     */
    fun isAllEmpty(): Boolean = map.isEmpty() || map.all { it.value.isEmpty() }

    /**
     * Matches realMinutes by exact Float equality, so 15.0f finds 15.0f but not 15.0001f; returns
     * null if the energy is absent.
     */
    fun getValue(energy: Energy, minutes: Float): Value? {
        return map[energy]?.firstOrNull {
            it.realMinutes == minutes
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EnergyData

        if (map != other.map) return false
        if (dateTimeLastUpdated != other.dateTimeLastUpdated) return false

        return true
    }

    /**
     * Both fields feed the hash, so changing the map after using an instance as a hash key breaks
     * lookups.
     */
    override fun hashCode(): Int {
        var result = map.hashCode()
        result = 31 * result + (dateTimeLastUpdated?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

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

    companion object CREATOR : Parcelable.Creator<EnergyData> {
        override fun createFromParcel(parcel: Parcel): EnergyData {
            val mapSize = parcel.readInt()
            // The restored map is a plain mutableMapOf, not the synchronized wrapper that the
            // default argument creates.
            val map = mutableMapOf<Energy, MutableList<Value>>()
            repeat(mapSize) {
                // Throws if the stored name matches no Energy constant.
                val energy = Energy.valueOf(parcel.readString()!!)
                val listSize = parcel.readInt()
                val list = mutableListOf<Value>()
                repeat(listSize) {
                    list.add(Value.createFromParcel(parcel))
                }
                map[energy] = list
            }

            // A 0 flag means no timestamp was written, so no long follows it.
            val dateTimeLastUpdated: Long? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }

            return EnergyData(
                map = map,
                dateTimeLastUpdated = dateTimeLastUpdated
            )
        }

        override fun newArray(size: Int): Array<EnergyData?> {
            return arrayOfNulls(size)
        }
    }
}
