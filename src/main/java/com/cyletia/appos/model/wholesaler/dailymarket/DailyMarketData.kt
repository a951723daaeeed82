/*
 * Holds market data per MarketMode, with each mode mapping to a CountryData series. Accessors
 * built on map.getValue throw when the mode is absent, while the nullable ones and isAllEmpty
 * tolerate it.
 */
package com.cyletia.appos.model.wholesaler.dailymarket

import android.os.Parcelable

import com.cyletia.appos.model.CountryData
import com.cyletia.appos.model.Value
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Country
import com.cyletia.appos.utility.enums.TimeMeasure

import kotlinx.parcelize.Parcelize

import org.joda.time.DateTime

// data
@Parcelize
data class DailyMarketData(var map: MutableMap<MarketMode, CountryData> = mutableMapOf()): Parcelable {
    fun clone(): DailyMarketData
    {
        // Copies only the map; the CountryData values are shared, so updating a clone's timestamp
        // also changes the original.
        return DailyMarketData( this.map.toMutableMap() )
    }

    /**
     * getValue throws NoSuchElementException when the mode has no entry; isAllEmpty counts a
     * missing mode as empty.
     */
    fun getDateTimeLastUpdated(mode: MarketMode): DateTime?
    {
        return map.getValue(mode).getDateTimeLastUpdated()
    }

    fun setDateTimeLastUpdated(mode: MarketMode, dateTime: DateTime?)
    {
        map.getValue(mode).setDateTimeLastUpdated(dateTime)
    }

    fun isAllEmpty(mode: MarketMode): Boolean
    {
        return map[mode]?.isAllEmpty() ?: true
    }

    fun getCountryDataFromDaily(): CountryData?
    {
        return map[MarketMode.DAILY]
    }

    fun getCountryDataFromAverage(): CountryData?
    {
        return map[MarketMode.AVERAGE]
    }

    fun getValue(mode: MarketMode, country: Country, minutes: Float): Value?
    {
        return map.getValue(mode).getValue(country, minutes)
    }

    fun getValueMonthlyDay(country: Country, position: Int, dateTime: DateTime): Value?
    {
        // Position counts back from lastPositionDaily31: at that position the date itself is used,
        // and one less gives the previous day.
        return this.getValueMonthlyDay(
            country, dateTime.minusDays(TimeMeasure.lastPositionDaily31 - position)
        )
    }

    fun getLastValueAverage(country: Country): Value?
    {
        // Null when AVERAGE or the country has no entry.
        return map[MarketMode.AVERAGE]?.map?.get(country)?.last()
    }

    private fun getValueMonthlyDay(country: Country, dateTime: DateTime): Value?
    {
        // Throws if MONTHAVERAGE is absent; returns null if the country is missing or no entry's
        // service datetime matches per isEqualModeDay.
        return map.getValue(MarketMode.MONTHAVERAGE).map[country]?.firstOrNull { d -> DateUtilities.isEqualModeDay(DateUtilities.toDateTimeFromService(d.datetime), dateTime) }
    }
}
