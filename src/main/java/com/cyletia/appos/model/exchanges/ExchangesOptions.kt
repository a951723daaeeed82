/*
 * Holds the state of an exchanges screen with two tabs, international and national. Reads that
 * depend on the tab check isTabInternationalSelected, so callers get that tab's data, position
 * time, filter adapter and highlight. The session loaders fill exchangesData. The filter adapter,
 * the capacity adapter and the chart series are then refreshed from it at the current position
 * time. loadLineDataSets must run before updateHighlight, which looks up a chart point for the
 * position time and stores it as that tab's highlight.
 */
package com.cyletia.appos.model.exchanges

import android.content.Context
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.cyletia.appos.adapter.ExchangesCapacityRecyclerAdapter
import com.cyletia.appos.adapter.ExchangesFilterRecyclerAdapter
import com.cyletia.appos.adapter.ICardFilter
import com.cyletia.appos.model.MarkerData
import com.cyletia.appos.model.PositionTimeData
import com.cyletia.appos.model.exchanges.ExchangesId.Companion.getResourceColor
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.XAxisType
import com.cyletia.appos.utility.config
import com.cyletia.appos.utility.enums.TimeMeasure
import com.cyletia.appos.utility.getHighLightByPosition
import com.cyletia.appos.utility.getHighLightNearPosition
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime

/**
 * As a data class with only context in its constructor, equals and hashCode compare the context
 * alone, not the tab, data or position state.
 */
data class ExchangesOptions(val context: Context) {

    var showBanner: Boolean = false
    var exchangesData: ExchangesData = ExchangesData()
    var dateTimeSelected = DateUtilities.getDateTimeNow()

    /**
     * Kotlin already generates setShowBanner and getDateTimeSelected for the properties, so these
     * explicit functions need other JVM names to avoid a signature clash.
     */
    @JvmName("setShowBannerValue") fun setShowBanner(showBanner: Boolean) { this.showBanner = showBanner }
    @JvmName("getDateTimeSelectedValue") fun getDateTimeSelected(): DateTime = dateTimeSelected

    private val chartData = ExchangesChartData()

    private val positionTimeDataInternational = PositionTimeData(TimeMeasure.HOURLY)
    /**
     * International time always uses the HOURLY measure, while national takes its measure from the
     * ChangeMeasureTimeExchanges singleton; the !! throws during construction if that instance is
     * null.
     */
    private var positionTimeDataNational =
        PositionTimeData(ChangeMeasureTimeExchanges.getInstance()!!.timeMeasureVisiona)

    /**
     * Initializers and init blocks run in source order, so this block must stay below
     * dateTimeSelected and both PositionTimeData fields it uses.
     */
    init {
        positionTimeDataInternational.resetPositionTime(dateTimeSelected)
        positionTimeDataNational.resetPositionTime(dateTimeSelected)
    }

    fun resetPositionTime(dateTime: DateTime) {
        positionTimeDataInternational.resetPositionTime(dateTime)
        positionTimeDataNational.resetPositionTime(dateTime)
    }

    /**
     * Keeps the data already held when the session returns null, so a missing cache never clears
     * loaded data.
     */
    fun loadInternationalDataFromSession() {
        val data = Session.getExchangesInternationalData(context)
        if (data != null) {
            exchangesData.internationalData = data
        }
    }

    fun loadNationalDataFromSession() {
        val data = Session.getExchangesNationalData(context)
        if (data != null) {
            exchangesData.nationalData = data
        }
    }

    /**
     * Switching this flag changes what every tab-dependent getter below returns; no data is copied
     * between tabs.
     */
    var isTabInternationalSelected: Boolean = true

    @JvmName("isTabInternationalSelectedValue") fun isTabInternationalSelected(): Boolean = isTabInternationalSelected

    val positionTimeData: PositionTimeData
        get() = if (isTabInternationalSelected) {
            positionTimeDataInternational
        } else {
            positionTimeDataNational
        }

    val xAxisType: XAxisType
        get() = XAxisType.getXAxisType(positionTimeData.timeMeasure)

    val isNeededCallRequest: Boolean
        get() = if (isTabInternationalSelected) {
            exchangesData.internationalData.isNeededCallRequest(context)
        } else {
            exchangesData.nationalData.isNeededCallRequest(context)
        }

    @JvmName("isNeededCallRequestValue") fun isNeededCallRequest(): Boolean = isNeededCallRequest

    val isAllEmpty: Boolean
        get() = if (isTabInternationalSelected) {
            exchangesData.internationalData.isAllEmpty()
        } else {
            exchangesData.nationalData.isAllEmpty()
        }

    @JvmName("isAllEmptyValue") fun isAllEmpty(): Boolean = isAllEmpty

    private val adapterFilterInternational = ExchangesFilterRecyclerAdapter(context, true)
    private val adapterFilterNational = ExchangesFilterRecyclerAdapter(context, false)

    val adapterFilter: ExchangesFilterRecyclerAdapter
        get() = if (isTabInternationalSelected) {
            adapterFilterInternational
        } else {
            adapterFilterNational
        }

    /**
     * Both adapters get the same callback, so the getter below reads only the international one.
     */
    fun setCallbackFilter(callback: ICardFilter?) {
        adapterFilterInternational.callback = callback
        adapterFilterNational.callback = callback
    }

    var callbackFilter: ICardFilter?
        get() = adapterFilterInternational.callback
        @JvmName("callbackFilter") set(value) = setCallbackFilter(value)

    val dateTimeLastUpdated: DateTime?
        get() = if (isTabInternationalSelected) {
            exchangesData.internationalData.getDateTimeLastUpdated()
        } else {
            exchangesData.nationalData.getDateTimeLastUpdated()
        }

    val borderBalanceData: BorderBalanceData
        get() = if (isTabInternationalSelected) {
            exchangesData.internationalData.borderBalanceData
        } else {
            exchangesData.nationalData.borderBalanceData
        }

    /**
     * Gives 0.0 when the id has no series or the position is past its end; for example, a 24-value
     * series read at position 24 yields 0.0.
     */
    fun getBorderBalanceValue(id: ExchangesId): Double {
        var value = 0.0

        if (borderBalanceData.map.containsKey(id)) {
            val values = borderBalanceData.map[id]!!
            if (values.size > positionTimeData.positionTime) {
                value = values[positionTimeData.positionTime].value
            }
        }

        return value
    }

    val maxSizeFromBorderBalance: Int
        get() = borderBalanceData.getMaxSize()

    /**
     * Always uses international data and the international position time, whatever tab is
     * selected; returns null in the same cases where getBorderBalanceValue returns 0.0.
     */
    fun getBorderCapacityInternational(id: ExchangesId): BorderCapacity? {
        var borderCapacity: BorderCapacity? = null
        if (exchangesData.internationalData.borderCapacityData.map.containsKey(id)) {
            val values = exchangesData.internationalData.borderCapacityData.map[id]!!
            if (values.size > positionTimeDataInternational.positionTime) {
                borderCapacity = values[positionTimeDataInternational.positionTime]
            }
        }

        return borderCapacity
    }

    var adapterCapacityInternational = ExchangesCapacityRecyclerAdapter(context)

    /**
     * Each item is reset first, so ids without capacity data at this position show reset values
     * rather than stale ones.
     */
    fun updateInternationalBorderCapacityValues() {
        adapterCapacityInternational.items.forEach { item ->
            item.reset()

            if (exchangesData.internationalData.borderCapacityData.map.containsKey(item.id)) {
                val borderCapacityInternational = getBorderCapacityInternational(item.id)
                if (borderCapacityInternational != null) {
                    item.valueExp = borderCapacityInternational.valueExp
                    item.valueImp = borderCapacityInternational.valueImp
                    item.percent = borderCapacityInternational.percent
                    // The balance comes from the selected tab's data and is truncated to Int
                    // before its sign is read, so -0.4 becomes 0 and gives NONE.
                    item.sense =
                        ExchangesSense.getEnumForBalance(getBorderBalanceValue(item.id).toInt())
                }
            }
        }
        adapterCapacityInternational.notifyDataSetChanged()
    }

    fun updateFiltersValue() {
        adapterFilter.items.forEach { item ->
            item.value = getBorderBalanceValue(item.id)
        }
        adapterFilter.notifyDataSetChanged()
    }

    /**
     * A new LineData is built on each read, wrapping the same list that loadLineDataSets rebuilds.
     */
    val lineData: LineData
        get() = LineData(chartData.lineDataSets)

    var isViewMapSelected: Boolean = true

    fun loadLineDataSets(): MarkerData {
        val markerData = MarkerData()

        // Clears the previous series so that series for deselected filters do not remain.
        chartData.lineDataSets.clear()

        // Series are added in descending id.order; when two series share a realMinutes value, the
        // later one overwrites the marker entry, so the lowest order wins.
        for (item in adapterFilter.itemsSelected.sortedByDescending { it.id.order }) {
            if (borderBalanceData.map.containsKey(item.id)) {
                val values = borderBalanceData.map[item.id]!!
                val entries: List<Entry> = values.map {
                    markerData.totalData.map[it.realMinutes] = it
                    Entry(it.realMinutes, it.value.toFloat())
                }

                var lineDataSet = LineDataSet(entries, item.id.name)
                lineDataSet = lineDataSet.config(context, item.id.getResourceColor())
                chartData.lineDataSets.add(lineDataSet)
            }
        }

        return markerData
    }

    /**
     * Tries an exact match at the position's minutes first and falls back to the nearest point,
     * searching only the series built by loadLineDataSets.
     */
    private val highLightByPositionTime: Highlight?
        get() {
            return chartData.lineDataSets.getHighLightByPosition(positionTimeData.getMinutesInPositionTime())
                ?: chartData.lineDataSets.getHighLightNearPosition(positionTimeData.getMinutesInPositionTime())
        }

    @set:JvmName("highLight") var highLight: Highlight?
        set(value) = setHighLight(value)
        get() = if (isTabInternationalSelected) {
            chartData.highlightInternational
        } else {
            chartData.highlightNational
        }

    fun setHighLight(highlight: Highlight?) {
        if (isTabInternationalSelected) {
            chartData.highlightInternational = highlight
        } else {
            chartData.highlightNational = highlight
        }
    }

    /**
     * The highlight is looked up before the position is changed, then its x (null when nothing
     * matched) becomes the new position time.
     */
    fun updateHighlight() {
        val highlight = highLightByPositionTime
        positionTimeData.setPositionTime(highlight?.x)
        setHighLight(highlight)
    }

    /**
     * Replaces only the national tracker; the international one keeps its own.
     */
    fun setPositionTime(positionTimeData: PositionTimeData) {
        this.positionTimeDataNational = positionTimeData
    }

    var positionTime: PositionTimeData
        get() = positionTimeDataNational
        @JvmName("positionTime") set(value) = setPositionTime(value)

    /**
     * Splits a minute offset into hours and leftover minutes. For example, 135 gives hour = 2,
     * minutesInWholeHours = 120 and minute = 135 - 120 = 15.
     */
    fun updateZoomTime() : List<Long>{
        //HOUR
        var hour = 0L
        //MINUTE
        var minute = 0L
        //MINUTES IN WHOLE HOURS
        var minutesInWholeHours : Long
        // The map view reads the national position time; the other view reads the highlight's x
        // value, whichever tab is active.
        if(isViewMapSelected) {
            //TIME IN POSITION
            hour = TimeUnit.MINUTES.toHours(positionTimeDataNational.getMinutesInPositionTime().toLong())
            // MINUTES.toMinutes returns its input unchanged, so minute starts as the total minutes.
            minute = TimeUnit.MINUTES.toMinutes(positionTimeDataNational.getMinutesInPositionTime().toLong())
            minutesInWholeHours = TimeUnit.HOURS.toMinutes(TimeUnit.MINUTES.toHours(positionTimeDataNational.getMinutesInPositionTime().toLong()))
            minute -= minutesInWholeHours
        } else {
            //TIME SELECTED
            hour = TimeUnit.MINUTES.toHours(highLight?.x?.toLong() ?: DateUtilities.getDiffMinutes(DateTime.now(),DateTime.now()).toLong())
            minute = TimeUnit.MINUTES.toMinutes(highLight?.x?.toLong() ?: DateUtilities.getDiffMinutes(DateTime.now(),DateTime.now()).toLong())
            minutesInWholeHours = TimeUnit.HOURS.toMinutes(TimeUnit.MINUTES.toHours(highLight?.x?.toLong() ?: DateUtilities.getDiffMinutes(DateTime.now(),DateTime.now()).toLong()))
            minute -= minutesInWholeHours
        }
        return listOf(hour,minute)
    }
}
