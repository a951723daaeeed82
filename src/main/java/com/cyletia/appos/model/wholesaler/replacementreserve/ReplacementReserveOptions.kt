/*
 * Holds the state behind a replacement reserve screen and turns loaded country and energy values
 * into chart data. Two flags pick the active series: map view or the price switch means country
 * (price) data, otherwise energy data, and that choice drives the empty checks, the maximum
 * position, the x axis type and the highlight. The load methods fill the shared chart holder:
 * price lines from the filter's selected countries, energy bars, fake energy lines, then the
 * combined energy data built from those two lists. updateHighlight then reads those sets at the
 * current position time and moves the position to the highlight found. adapterFilter must be
 * assigned before any filter or price method runs.
 */
package com.cyletia.appos.model.wholesaler.replacementreserve

import android.content.Context

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.cyletia.appos.adapter.DailyMarketFilterRecyclerAdapter
import com.cyletia.appos.mapper.toFakeEntriesFromBarDataSets
import com.cyletia.appos.mapper.toItemsItemsEntryFifteenMinutesContinuos
import com.cyletia.appos.mapper.toTotalData
import com.cyletia.appos.model.HourMinutesData
import com.cyletia.appos.model.MarkerData
import com.cyletia.appos.model.PositionTimeData
import com.cyletia.appos.model.UpDownData
import com.cyletia.appos.model.Value
import com.cyletia.appos.model.wholesaler.dailymarket.DailyMarketFilterData
import com.cyletia.appos.utility.POSITIONPLUS
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.DateUtilities.Companion.withZoneExtend
import com.cyletia.appos.utility.NetworkUtilities
import com.cyletia.appos.utility.XAxisType
import com.cyletia.appos.utility.config
import com.cyletia.appos.utility.getHighLightByPosition
import com.cyletia.appos.utility.getHighLightNearPosition
import com.cyletia.appos.utility.enums.Country
import com.cyletia.appos.utility.enums.Country.Companion.getResourceColor
import com.cyletia.appos.utility.enums.Energy
import com.cyletia.appos.utility.enums.Energy.Companion.getResourceColor
import com.cyletia.appos.utility.enums.TimeMeasure

import org.joda.time.DateTime

import kotlin.math.abs

/**
 * As a data class, equality and copy cover only context; the data, chart sets, position and flags
 * are body properties and are not part of either.
 */
data class ReplacementReserveOptions(val context: Context) {
    private val replacementReserveData = ReplacementReserveData()
    private val chartData = ReplacementReserveChartData()
    private val positionTimeData = PositionTimeData(TimeMeasure.FIFTEENMINUTESLY)

    var dateTimeSelected = DateUtilities.getDateTimeNow()

    var isViewMapSelected = true
    var isSwitchPriceSelected = true

    init {
        // The position is reset only here at construction, so assigning dateTimeSelected later
        // does not move it.
        positionTimeData.resetPositionTime(dateTimeSelected)
    }

    fun getReplacementReserveData(): ReplacementReserveData = replacementReserveData
    fun getPositionTimeData(): PositionTimeData = positionTimeData

    /**
     * Map view counts as price, so the fifteen-minute axis is used there too; only the energy
     * chart is hourly.
     */
    val xAxisType: XAxisType get() = if (isPrice()) XAxisType.FifteenMinustesly else XAxisType.Hourly

    /**
     * A request is skipped only when the active series already has data and the device is offline.
     */
    val isNeededCallRequest: Boolean get() {
        return (isAllEmpty() || NetworkUtilities.isInternetAvailable(context))
    }

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, which affects
     * the filter and price loader methods.
     */
    lateinit var adapterFilter: DailyMarketFilterRecyclerAdapter


    /**
     * Map view wins over the switch: with map on and switch off, isPrice is true while
     * isChartPrice and isChartEnergy are both false.
     */
    fun isPrice(): Boolean = (isViewMapSelected || isSwitchPriceSelected)
    val isChartPrice: Boolean get() = (!isViewMapSelected && isSwitchPriceSelected)
    val isChartEnergy: Boolean get() = (!isViewMapSelected && !isSwitchPriceSelected)

    val positionTimeMaxAvailable: Int get() {
        // With nothing loaded, the default last position for the fifteen-minute measure stands in
        // for the data.
        if (isAllEmpty())
            return TimeMeasure.getLastPositionDefault(positionTimeData.timeMeasure)
        return positionTimeData.getPositionTimeMaxAvailable(
            if (isPrice())
                replacementReserveData.countryData.map.values
            else replacementReserveData.energyData.map.values
        )
    }

    fun isAllEmpty(): Boolean {
        return if (isPrice())
            replacementReserveData.countryData.isAllEmpty()
        else replacementReserveData.energyData.isAllEmpty()
    }

    private fun getDateTimeLastUpdated(): DateTime? {
        return if (isPrice())
            replacementReserveData.countryData.getDateTimeLastUpdated()
        else replacementReserveData.energyData.getDateTimeLastUpdated()
    }

    private fun isChangedDateTimeLastUpdated(dateTime: DateTime): Boolean {
        // The comparison is by day, so two updates on the same day count as unchanged.
        return !DateUtilities.isEqualModeDay(dateTime, getDateTimeLastUpdated())
    }

    private fun getDateTimeAvailableMax(): DateTime? {
        val zone = DateUtilities.Zone.getDefault()
        val timePosition =
            if (isPrice())
                // Merges all series into totals and takes the largest minute key, or 0f when
                // empty; e.g. 1425f becomes 23:45 on the last-updated day in the default zone.
                replacementReserveData.countryData.map.values.toTotalData().map.keys.maxOrNull() ?: 0f
            else replacementReserveData.energyData.map.values.toTotalData().map.keys.maxOrNull() ?: 0f
        return HourMinutesData(timePosition.toInt())
            .getDateTime(
                getDateTimeLastUpdated()
                    ?.withZoneExtend(zone)
            )
    }

    /**
     * Both values are matched on realMinutes equal to the minutes at the current position; a
     * missing energy or minute leaves that side null.
     */
    fun getUpDownDataByPositionTime(): UpDownData {
        val upDownData = UpDownData(context)

        upDownData.setValueUp(
            replacementReserveData.energyData.map[Energy.UP]?.find { it.realMinutes == positionTimeData.getMinutesInPositionTime() }?.value)

        upDownData.setValueDown(
            replacementReserveData.energyData.map[Energy.DOWN]?.find { it.realMinutes == positionTimeData.getMinutesInPositionTime() }?.value)
        upDownData.getValueDown()?.let {
            // Down is stored as its magnitude, so -50.0 becomes 50.0.
            upDownData.setValueDown(abs(it))
        }
        return upDownData
    }

    /**
     * True at the first country holding a value at exactly 1440 minutes, the end of the day; false
     * when none does.
     */
    fun isValueGreaterThanMaximumAxisCountry(): Boolean {
        var isValueGreaterThanMaximum = false
        val countries = replacementReserveData.countryData.map.keys
        countries.forEach { country ->
            val values = replacementReserveData.countryData.map[country]!!
            isValueGreaterThanMaximum = values.find { it.realMinutes == 1440f } != null
            if (isValueGreaterThanMaximum)
                return isValueGreaterThanMaximum
        }
        return isValueGreaterThanMaximum
    }

    fun isValueGreaterThanMaximumAxisEnergy(): Boolean {
        var isValueGreaterThanMaximum = false
        val energies = replacementReserveData.energyData.map.keys
        energies.forEach { energy ->
            val values = replacementReserveData.energyData.map[energy]!!
            // Unlike the country check, this uses >=, so any minute past 1440 also counts.
            isValueGreaterThanMaximum = values.find { it.realMinutes >= 1440f } != null
            if (isValueGreaterThanMaximum)
                return isValueGreaterThanMaximum
        }
        return isValueGreaterThanMaximum
    }

    /**
     * Null when the country has no value at the current position's minutes.
     */
    fun getCountryValue(country: Country): Double? {
        return replacementReserveData.countryData.getValue(
            country,
            positionTimeData.getMinutesInPositionTime()
        )?.value
    }

    fun updateItemsFilter() {
        // Only price mode rebuilds the filter; rows start with a 0.0 value in country order and
        // all are selected. Energy mode leaves the adapter untouched.
        if (isPrice())
            adapterFilter.apply { setItems(replacementReserveData.countryData.map.keys.sortedBy { it.order }
                .map { c -> DailyMarketFilterData(c, 0.0) })
                setItemsSelectedAll()
            }
    }

    fun updateFiltersValue() {
        // Refills every row from the current position, then redraws the whole list.
        adapterFilter.items.forEach { fdd -> fdd.value = getCountryValue(fdd.country) }
        adapterFilter.notifyDataSetChanged()
    }

    val lineDataPrice: LineData get() = LineData(chartData.lineDataSetsPrice)
    fun getCombinedDataEnergy(): CombinedData = chartData.combinedDataEnergy

    /**
     * Rebuilds the price lines from scratch for the selected countries, highest order first. A
     * selected country with no data yields an empty list and no line.
     */
    fun loadLineDataSetsPrice(): MarkerData {
        val set = adapterFilter.itemsSelected
        val dailyMarketTotalData = MarkerData()
        chartData.lineDataSetsPrice.clear()
        set.sortedByDescending { it.country.order }.forEach { data ->
            (if (replacementReserveData.countryData.map.containsKey(data.country)) {
                var values: List<Value> = replacementReserveData.countryData.map[data.country]!!
                if (POSITIONPLUS) {
                    // Without the 180-minute value shown at 120, empty quarter hours are added from 120 to 165
                    val filteredValues = values.filter {
                        it.realMinutes == 180f && it.minutesToShow == 120f
                    }
                    // The four placeholders are added only when no value already maps 180 real
                    // minutes to 120 shown; sorting by minutesToShow places them among the later
                    // values.
                    if (filteredValues.isEmpty()) {
                        val initialValues = listOf(
                            Value(
                                minutesToShow = 120f,
                                realMinutes = 180f,
                            ),
                            Value(
                                minutesToShow = 135f,
                                realMinutes = 195f,
                            ),
                            Value(
                                minutesToShow = 150f,
                                realMinutes = 210f,
                            ),
                            Value(
                                minutesToShow = 165f,
                                realMinutes = 225f,
                            )
                        )
                        values = (initialValues + values)
                            .sortedBy { it.minutesToShow }
                    }
                }
                values
            } else {
                listOf()
            }).let { list ->
                list.forEach { dailyMarketTotalData.totalData.map[it.realMinutes] = it }
                // Each continuous run becomes its own line set with the country's color, so a gap
                // produces separate segments under the same label.
                list.toItemsItemsEntryFifteenMinutesContinuos().forEach { items ->
                    chartData.lineDataSetsPrice.add(
                        LineDataSet(items, data.country.name).config(context, data.country.getResourceColor())
                    )
                }
            }
        }
        return dailyMarketTotalData
    }

    /**
     * One bar set per energy key, x as realMinutes and y as the value converted to float; marker
     * totals are filled the same way, with later energies overwriting equal minutes.
     */
    fun loadBarDataSetsEnergy(): MarkerData {
        val itemsEnergyData = MarkerData()
        chartData.barDataSetsEnergy.clear()
        replacementReserveData.energyData.map.forEach { (t, u) ->
            u.map {
                itemsEnergyData.totalData.map[it.realMinutes] = it
                BarEntry(it.realMinutes, it.value.toFloat())
            }
                .let { BarDataSet(it, t.name).config(context, t.getResourceColor()) }
                .let { chartData.barDataSetsEnergy.add(it) }
        }
        return itemsEnergyData
    }

    fun loadLineDataSetsEnergyFake() {
        chartData.lineDataSetsEnergyFake.clear()
        // Sets are labelled by index, "FAKE 0", "FAKE 1" and so on, and all share the fake color.
        replacementReserveData.energyData.map.toFakeEntriesFromBarDataSets()
            .forEachIndexed { index, l ->
                chartData.lineDataSetsEnergyFake.add(
                    LineDataSet(l, "FAKE $index").config(context, Energy.FAKE.getResourceColor())
                )
            }
    }

    fun loadCombinedDataEnergy() {
        // This snapshots whatever the bar and fake lists hold now, so call it after
        // loadBarDataSetsEnergy and loadLineDataSetsEnergyFake.
        chartData.combinedDataEnergy = CombinedData().apply {
            setData(BarData(chartData.barDataSetsEnergy))
            setData(LineData(chartData.lineDataSetsEnergyFake))
        }
    }

    private fun getHighLightByPositionTime(): Highlight? {
        var highlight: Highlight? = null
        // The chart is chosen by the switch alone, ignoring map view; an exact match at the
        // position's minutes is tried first, then the nearest point.
        if (isSwitchPriceSelected) {
            highlight = getHighLightByPosition(
                chartData.lineDataSetsPrice,
                positionTimeData.getMinutesInPositionTime()
            )
            if (highlight == null) {
                highlight = getHighLightNearPosition(
                    chartData.lineDataSetsPrice,
                    positionTimeData.getMinutesInPositionTime()
                )
            }
        } else {
            highlight = getHighLightByPosition(
                chartData.combinedDataEnergy,
                positionTimeData.getMinutesInPositionTime()
            )
            if (highlight == null) {
                highlight = getHighLightNearPosition(
                    chartData.combinedDataEnergy,
                    positionTimeData.getMinutesInPositionTime()
                )
            }
        }
        return highlight
    }

    /**
     * Price and energy highlights are kept apart, so toggling the switch restores each chart's own
     * highlight.
     */
    fun getHighLight(): Highlight? =
        if (isSwitchPriceSelected) chartData.highlightPrice else chartData.highlightEnergy

    fun setHighLight(highlight: Highlight?) {
        if (isSwitchPriceSelected) chartData.highlightPrice = highlight else chartData.highlightEnergy =
            highlight
    }

    fun updateHighlight() {
        getHighLightByPositionTime().also {
            // The position moves to the x of the highlight found, or gets null when neither lookup
            // finds a point; the same highlight is then stored for the active chart.
            positionTimeData.setPositionTime(it?.x)
            setHighLight(it)
        }
    }
}
