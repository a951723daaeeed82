/*
 * Holds the state behind a final-price chart: the loaded price data, a filter adapter of
 * selectable series, the selected time position, and the chart's line sets and highlight. After
 * data loads, updateItemsFilter fills the filter. loadLineDataSets then rebuilds one line set per
 * selected series, and getLineData wraps those sets for the chart. updateHighlight moves the
 * position to the highlighted point, and updateFiltersValue writes each series' value at that
 * position into the filter rows. Every method reads the shared finalPriceData and
 * positionTimeData, so finalPriceData should be assigned before they run.
 */
package com.cyletia.appos.model.wholesaler.finalPrice

import android.content.Context

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.cyletia.appos.adapter.FinalPriceFilterRecyclerAdapter
import com.cyletia.appos.model.MarkerData
import com.cyletia.appos.model.PositionTimeData
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.NetworkUtilities
import com.cyletia.appos.utility.XAxisType
import com.cyletia.appos.utility.configFinalPrice
import com.cyletia.appos.utility.getHighLightByPosition
import com.cyletia.appos.utility.getHighLightNearPosition
import com.cyletia.appos.utility.enums.TimeMeasure

import org.joda.time.DateTime

data class FinalPriceOptions(val context: Context) {

    var finalPriceData = FinalPriceData()
    private val chartData = FinalPriceChartData()

    val adapterFilter = FinalPriceFilterRecyclerAdapter(context)
    val positionTimeData = PositionTimeData(TimeMeasure.HOURLY)

    var dateTimeSelected: DateTime = DateUtilities.getDateTimeNow()

    init {
        positionTimeData.resetPositionTime(dateTimeSelected)
    }

    /**
     * True when the internet is reachable, and also offline when no data has been loaded at all.
     */
    fun isNeededCallRequest() = NetworkUtilities.isInternetAvailable(context) || isAllEmpty()

    fun isAllEmpty() = finalPriceData.isAllEmpty()

    fun getXAxisType() = XAxisType.getXAxisType(positionTimeData.timeMeasure)

    fun updateItemsFilter() {
        adapterFilter.setItems(finalPriceData)
        // If nothing is selected after the refill, the adapter is emptied, refilled and fully
        // selected, so the chart never starts with zero series.
        if (!adapterFilter.anyItemSelected()) {
            adapterFilter.empty()
            adapterFilter.setItems(finalPriceData)
            adapterFilter.setItemsSelectedAll()
        }
    }

    fun updateFiltersValue() {
        adapterFilter.items.forEach { it.value = getValue(it.id) }
        adapterFilter.notifyDataSetChanged()
    }

    /**
     * Only an entry whose realMinutes equals the position minute exactly counts; an unknown id or
     * no matching minute gives 0.0.
     */
    private fun getValue(id: FinalPriceId) = finalPriceData.map[id]
        ?.firstOrNull { it.realMinutes == positionTimeData.getMinutesInPositionTime() }?.value ?: 0.0

    fun getValueTotal() = finalPriceData.totalData.getValue(positionTimeData.getMinutesInPositionTime())?.value
        ?: 0.0

    fun getLineData() = LineData(chartData.lineDataSets)

    fun loadLineDataSets(): MarkerData {
        val markerData = MarkerData()
        val finalPriceDataCarry = finalPriceData.getFinalPriceDataCarry(adapterFilter.getItemsIdSelected())

        // Cleared first so that line sets from an earlier call do not stay on the chart.
        chartData.lineDataSets.clear()
        // Descending orderChart means the series with the highest orderChart is added first and so
        // owns any shared minute in markerData.
        adapterFilter.itemsSelected.sortedByDescending { it.id.orderChart }
            .forEach { filterData ->
                if (finalPriceDataCarry.map.containsKey(filterData.id)) {
                    val values = finalPriceDataCarry.map[filterData.id]!!
                    if (adapterFilter.isItemSelected(filterData)) {
                        val entries = values.map {
                            // Keyed by minute: when several sets share a minute, the set added
                            // first wins.
                            if (!markerData.totalData.map.containsKey(it.realMinutes)) markerData.totalData.map[it.realMinutes] = it
                            Entry(it.realMinutes, it.value.toFloat())
                        }
                        val lineDataSet = LineDataSet(entries, filterData.id.name)
                            .configFinalPrice(context, filterData.id)
                        chartData.lineDataSets.add(lineDataSet)
                    }
                }
            }
        return markerData
    }

    private fun getHighLightByPositionTime(): Highlight? {
        // An exact match at the position minute is tried first, and only then the nearest point.
        return getHighLightByPosition(chartData.lineDataSets, positionTimeData.getMinutesInPositionTime()) ?:
            getHighLightNearPosition(chartData.lineDataSets, positionTimeData.getMinutesInPositionTime())
    }

    var highLight: Highlight?
        get() = chartData.highlight
        set(value) {
            chartData.highlight = value
        }

    fun updateHighlight() {
        val highlight = getHighLightByPositionTime()
        // The position snaps to the highlighted x; when no highlight is found, null is passed on.
        positionTimeData.setPositionTime(highlight?.x)
        this.highLight = highlight
    }
}
