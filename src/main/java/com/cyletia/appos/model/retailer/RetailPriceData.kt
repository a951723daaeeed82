/*
 * Stores tariff price series per time mode and answers emptiness, last-update and per-tariff value
 * lookups. Each lookup takes the TariffData for a mode, then that tariff's list of Value, and
 * matches by minutes for DAY, by calendar day for MONTH, or by month for YEAR. A missing step
 * returns null, false or, for emptiness, true. The parcel holds the entry count, then each mode
 * name followed by its TariffData, and CREATOR reads them back in that order.
 */
package com.cyletia.appos.model.retailer

import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.model.Value
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.enums.TimeMeasure
import com.cyletia.appos.utility.enums.TimeMode
import org.joda.time.DateTime

data class RetailPriceData(
    var map: MutableMap<TimeMode, TariffData> = mutableMapOf()
): Parcelable {

    fun isAllEmpty(rangeDate: DateUtilities.RangeDate): Boolean {
        // An empty map counts as empty, and otherwise every stored mode must be empty for the
        // range.
        return this.map.isEmpty() || this.map.keys.all { timeMode ->
            this.isAllEmpty(rangeDate, timeMode)
        }
    }

    fun isAllEmpty(rangeDate: DateUtilities.RangeDate, timeMode: TimeMode): Boolean {
        // A mode with no entry counts as empty.
        return this.map[timeMode]?.isAllEmpty(rangeDate, timeMode) ?: true
    }

    fun getDateTimeLastUpdated(timeMode: TimeMode): DateTime?
        = this.map[timeMode]?.getDateTimeLastUpdated()

    fun getTerritoryLastUpdated(timeMode: TimeMode): Territory?
        = this.map[timeMode]?.territoryLastUpdated

    fun contains(timeMode: TimeMode, tariff: Tariff): Boolean
        = this.map[timeMode]?.map?.containsKey(tariff) ?: false

    fun getValueDaily(tariff: Tariff, minutes: Float): Value? {
        // This uses exact Float equality, so only a Value whose realMinutes is bit-identical to
        // minutes is found.
        return this.map[TimeMode.DAY]?.map?.get(tariff)?.find { it.realMinutes == minutes }
    }

    fun getValueMonthlyDay(tariff: Tariff, position: Int, dateTime: DateTime): Value? {
        // This converts a chart slot into a date. A position equal to lastPositionDaily31 looks up
        // dateTime itself, and each lower position goes one more day back.
        return this.getValueMonthlyDay(tariff, dateTime.minusDays(TimeMeasure.lastPositionDaily31 - position))
    }

    fun getValueMonthlyDay(tariff: Tariff, dateTime: DateTime): Value? {
        return this.map[TimeMode.MONTH]?.map?.get(tariff)?.find {
            DateUtilities.isEqualModeDay(DateUtilities.toDateTimeFromService(it.datetime), dateTime)
        }
    }

    fun getValueMonthly(tariff: Tariff, position: Int, dateTime: DateTime): Value? {
        // This works the same way in months: position lastPositionYearly13 gives the month of
        // dateTime, and position lastPositionYearly13 - 1 gives the month before.
        return this.getValueMonthly(tariff, dateTime.minusMonths(TimeMeasure.lastPositionYearly13 - position))
    }

    fun getValueMonthly(tariff: Tariff, dateTime: DateTime): Value? {
        return this.map[TimeMode.YEAR]?.map?.get(tariff)?.find {
            DateUtilities.isEqualModeMonth(DateUtilities.toDateTimeFromService(it.datetime), dateTime)
        }
    }

    /**
     * Only the map itself is copied, so both instances refer to the same TariffData objects.
     */
    fun clone(): RetailPriceData = RetailPriceData(
        this.map.toMutableMap()
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.map.size)
        this.map.forEach { map ->
            parcel.writeString(map.key.name)
            map.value.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RetailPriceData> {
            override fun createFromParcel(parcel: Parcel): RetailPriceData = RetailPriceData(
                mutableMapOf<TimeMode, TariffData>().apply {
                    // A null mode name throws on the non-null assertion, and an unknown name makes
                    // valueOf throw.
                    repeat(parcel.readInt()) { put(TimeMode.valueOf(parcel.readString()!!), TariffData.CREATOR.createFromParcel(parcel)) }
                }
            )
            override fun newArray(size: Int): Array<RetailPriceData?> = arrayOfNulls(size)
        }
    }
}
