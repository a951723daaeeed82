/*
 * Holds lists of values grouped by tariff, together with the territory and the time of the last
 * update, and passes them between Android components as a Parcelable. Callers fill the table
 * through add, remove and the setters, then ask isAllEmpty which tariffs to check for a date
 * range. writeToParcel and the parcel constructor must agree on one field order. That order is the
 * map size, then each tariff name with its value count and values, then a 0/1 flag with the
 * territory name, then a 0/1 flag with epoch milliseconds.
 */
package com.cyletia.appos.model.retailer

import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.model.Value
import com.cyletia.appos.model.retailer.Tariff.Companion.canUseTerritory
import com.cyletia.appos.model.retailer.Tariff.SELFCONSUMPTION
import com.cyletia.appos.model.retailer.Tariff.TWO_A
import com.cyletia.appos.model.retailer.Tariff.TWO_DHA
import com.cyletia.appos.model.retailer.Tariff.TWO_DHS
import com.cyletia.appos.model.retailer.Tariff.TWO_TD
import com.cyletia.appos.utility.DateUtilities.RangeDate
import com.cyletia.appos.utility.enums.Territory
import org.joda.time.DateTime

data class RetailTableData(var map: MutableMap<Tariff, MutableList<Value>> = mutableMapOf(),
                           var territoryLastUpdated: Territory? = null,
                           private var dateTimeLastUpdated: Long? = null) : Parcelable {

    /**
     * Se retorna true si alguna de las tarifas entrantes no está en el Map o si todas vienen vacías
     */
    fun isAllEmpty(vararg tariff: Tariff): Boolean =
            tariff.any{ !this.map.containsKey(it) } || tariff.all { this.map[it].isNullOrEmpty() }

    /**
     * A missing tariff counts as empty. For a pre-cut range, a map holding only SELFCONSUMPTION
     * with values still gives true, because TWO_A is absent and the any check succeeds first.
     */
    fun isAllEmpty(rangeDate: RangeDate): Boolean =
        if (RangeDate.isPreCut(rangeDate))
            isAllEmpty(TWO_A, TWO_DHA, TWO_DHS, SELFCONSUMPTION)
        else
            isAllEmpty(TWO_TD, SELFCONSUMPTION)

    fun setDateTimeLastUpdated(dateTime: DateTime?) {
        // The time is stored as epoch milliseconds so it can be parcelled as a plain long. A null
        // DateTime clears it.
        dateTimeLastUpdated = dateTime?.let { it.millis }
    }

    fun setTerritoryLastUpdate(territory: Territory) {
        territoryLastUpdated = territory
    }

    fun add(tariff: Tariff?, itemsValue: MutableList<Value>) {
        // A null tariff is ignored. An existing key has its list replaced, and the given list is
        // stored as is, not copied.
        tariff?.let { map.put(it, itemsValue) }
    }

    fun remove(tariff: Tariff) {
        map.remove(tariff)
    }

    /**
     * toMutableMap gives a new map, but the value lists are the same objects. Changing a list
     * through the clone also changes it in this table.
     */
    fun cloneTable(): RetailTableData = RetailTableData(
            map.toMutableMap(),
            territoryLastUpdated,
            dateTimeLastUpdated
    )

    /**
     * Joda's DateTime(long) rebuilds the instant in the default time zone.
     */
    fun getDateTimeLastUpdated(): DateTime? = dateTimeLastUpdated?.let { DateTime(it) }

    fun getTerritoryLastUpdate(): Territory? = territoryLastUpdated

    fun contains(tariff: Tariff): Boolean = map.containsKey(tariff)

    /**
     * Only the tariff and the territory argument are checked, never the map. The result is true
     * when a territory is given to a tariff that can use one, or when none is given to a tariff
     * that cannot.
     */
    fun canUse(tariff: Tariff, territory: Territory?): Boolean =
            (tariff.canUseTerritory() && territory != null) || (!tariff.canUseTerritory() && territory == null)

    constructor(parcel: Parcel) : this(
            parcel.readInt().let { size ->
                LinkedHashMap<Tariff, MutableList<Value>>(size).apply {
                    repeat(size) {
                        // Tariffs travel by enum name. A name with no matching constant makes
                        // valueOf throw.
                        val tariffKey = Tariff.valueOf(parcel.readString()!!)
                        put(tariffKey, mutableListOf<Value>().apply {
                            repeat(parcel.readInt()) {
                                add(Value.createFromParcel(parcel))
                            }
                        })
                    }
                }
            },
            parcel.readInt().let {
                // Flag 0 means no territory was written, so no string is read.
                if (it == 0) null
                else Territory.valueOf(parcel.readString()!!)
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readLong()
            }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(map.size)
        map.entries.forEach { tariff ->
            parcel.writeString(tariff.key.name)
            parcel.writeInt(tariff.value.size)
            tariff.value.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // A presence flag comes before the value so the constructor knows whether to read the
        // name.
        territoryLastUpdated.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            }
        }
        dateTimeLastUpdated.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RetailTableData> {
        override fun createFromParcel(parcel: Parcel): RetailTableData = RetailTableData(parcel)
        override fun newArray(size: Int): Array<RetailTableData?> = arrayOfNulls(size)
    }

}
