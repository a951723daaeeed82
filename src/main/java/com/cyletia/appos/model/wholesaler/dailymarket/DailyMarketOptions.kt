/*
 * Holds the state behind the wholesaler daily market view: the loaded market data, the country
 * filter adapter, the chart line sets and highlight, and two time cursors (hourly for prices,
 * daily for averages). getPositionTimeData picks which cursor is active from the average flag and
 * the map-view flag, and most value and highlight queries go through it. A typical pass loads
 * data, then runs updateItemsFilter, loadLineDataSets and updateHighlight, which snaps the active
 * cursor to a chart point. setAverage saves the hourly cursor to Session and reads it back when
 * average mode is turned off.
 */
package com.cyletia.appos.model.wholesaler.dailymarket

import android.content.Context
import android.os.Parcelable
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.cyletia.appos.adapter.DailyMarketFilterRecyclerAdapter
import com.cyletia.appos.model.MarkerData
import com.cyletia.appos.model.PositionTimeData
import com.cyletia.appos.session.Session
import com.cyletia.appos.session.SessionKey
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.NetworkUtilities
import com.cyletia.appos.utility.XAxisType
import com.cyletia.appos.utility.config
import com.cyletia.appos.utility.enums.Country
import com.cyletia.appos.utility.enums.TimeMeasure
import com.cyletia.appos.utility.getHighLightByPosition
import com.cyletia.appos.utility.getHighLightNearPosition
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import org.joda.time.DateTime

@Parcelize
data class DailyMarketOptions(val context: @RawValue Context) : Parcelable{

    /**
     * Changed only through setAverage, which also moves the hourly cursor.
     */
    private var averagePrice = false
    var showBanner = false
    var dailyMarketData : DailyMarketData = DailyMarketData()

    private val chartData = DailyMarketChartData()
    var adapterFilter : DailyMarketFilterRecyclerAdapter = DailyMarketFilterRecyclerAdapter(context)
    private val positionTimeDataPrice = PositionTimeData(TimeMeasure.HOURLY)
    private val positionTimeDataAverage = PositionTimeData(TimeMeasure.DAILY)

    fun getPositionTimeDataPrice() = positionTimeDataPrice

    fun getPositionTimeDataAverage() = positionTimeDataAverage

    var dateTimeSelected = DateUtilities.getDateTimeNow()

    /**
     * Start of the 30-day window ending at dateTimeSelected; setMarketMode(1) recomputes it from
     * the current dateTimeSelected.
     */
    var dateTimeSelected30days = DateUtilities.toDateTimeFromService(DateUtilities.getFirstDayOf30DaysLessOfCurrentDateWithTimeToCallService(dateTimeSelected))

    /**
     * Reads true when Session holds no value; setViewMapSelected changes only this field and does
     * not write back to Session.
     */
    private var isViewMapSelected : Boolean = Session.getBoolean(context, SessionKey.WHOLESALER_DAILY_MAP, true)

    fun isViewMapSelected() = isViewMapSelected

    fun setViewMapSelected(isViewMapSelected: Boolean) {
        this.isViewMapSelected = isViewMapSelected
    }

    fun resetPositionTime(dateTime: DateTime){
        positionTimeDataPrice.resetPositionTime(dateTime)
        positionTimeDataAverage.resetPositionTime(dateTime)
    }
    var marketMode: MarketMode = MarketMode.DAILY
        private set

    init {
        // Kotlin runs property initialisers and init blocks in declaration order, so both cursors
        // and dateTimeSelected already exist here; both cursors start at dateTimeSelected.
        resetPositionTime(dateTimeSelected)
    }

    fun getPositionTimeData(): PositionTimeData{
        // The daily cursor is used only when average mode is on and the map is hidden; in every
        // other case the hourly cursor is used.
        return if(averagePriceOn() && !isViewMapSelected) positionTimeDataAverage else positionTimeDataPrice
    }

    fun loadDataFromSession(){
        Session.getDailyMarketData(context)?.let {
            dailyMarketData = it
        }
    }

    fun isNeededCallRequest():Boolean{
        // True when online, and also when offline with no data held for the current mode.
        return NetworkUtilities.isInternetAvailable(context) || isAllEmpty()
    }

    fun getXAxisType(): XAxisType{
        return XAxisType.getXAxisType(getPositionTimeData().timeMeasure)
    }

    fun isAllEmpty():Boolean{
        return dailyMarketData.isAllEmpty(marketMode)
    }
    fun getPositionTimeMaxAvailable(): Int?{
        // Null when the current mode has no series; otherwise the cursor reports its maximum over
        // all country series.
        return dailyMarketData.map[marketMode]?.map?.values?.let {
            getPositionTimeData().getPositionTimeMaxAvailable(it)
        }
    }

    fun getCountryValue(country: Country) = dailyMarketData.getValue(marketMode,country,getPositionTimeData().getMinutesInPositionTime())

    fun getCountryValueinMonth(country: Country) = dailyMarketData.getValueMonthlyDay(country,getPositionTimeData().getPositionTime(), dateTimeSelected)

    fun getCountryValueAverage(country: Country) = dailyMarketData.getLastValueAverage(country)

    fun updateItemsFilter(){
        // Filter rows are the current mode's countries sorted by order, or an empty list when the
        // mode is absent; every row is then selected.
        adapterFilter.setItems(dailyMarketData.map[marketMode]?.map?.keys?.sortedBy { it.order }?.map {
            DailyMarketFilterData(it)
        } ?: listOf())
        adapterFilter.setItemsSelectedAll()
    }

    fun updateFiltersValue(){
        adapterFilter.items.forEach {
            val value = when(marketMode){
                // Month-average mode reads the day value for the cursor and dateTimeSelected; the
                // other modes read the value at the cursor's minutes.
                MarketMode.MONTHAVERAGE -> getCountryValueinMonth(it.country)?.value
                else -> getCountryValue(it.country)?.value
            }
            it.value = value
        }
        adapterFilter.notifyDataSetChanged()
    }

    val lineDataPrice: LineData get() = LineData(chartData.lineDataSets)

    fun loadLineDataSets(): MarkerData{

        val markerData = MarkerData()

        // Sets are rebuilt on every call, so countries that are no longer selected drop out of the
        // chart.
        chartData.lineDataSets.clear()

        // Only selected countries that the current mode holds get a line.
        adapterFilter.itemsSelected.sortedByDescending { it.country.order }.forEach { item ->
            val list = dailyMarketData.map[marketMode]?.map
            list?.let {
                if(it.containsKey(item.country)) {
                    val values = it[item.country]!!

                    val dataEntry = mutableListOf<Entry>()
                    // In average mode x is the point's index (0, 1, 2, and so on); otherwise x is
                    // the value's realMinutes. markerData keys by x, so when two countries share
                    // an x, the country processed later replaces the earlier entry.
                    if (averagePriceOn()) {
                        values.forEachIndexed { index, value ->
                            dataEntry.add(Entry(index.toFloat(), value.value.toFloat()))
                            markerData.totalData.map[index.toFloat()] = value
                        }
                    }else{
                        values.forEach { value ->
                            dataEntry.add(Entry(value.realMinutes, value.value.toFloat()))
                            markerData.totalData.map[value.realMinutes] = value
                        }
                    }

                    val set = LineDataSet(dataEntry, item.country.name).config(
                        context, Country.getResourceColor(item.country)
                    )
                    chartData.lineDataSets.add(set)
                }
            }

        }

        return markerData
    }

    private fun getHighLightByPositionTime(): Highlight?{
        // Tries an exact match at the cursor's minutes first, then the nearest point; null when
        // neither finds one.
        return getHighLightByPosition(
            chartData.lineDataSets,
            getPositionTimeData().getMinutesInPositionTime()
        ) ?:
            getHighLightNearPosition(
                chartData.lineDataSets,
                getPositionTimeData().getMinutesInPositionTime()
            )
    }

    fun getHighLight(): Highlight?{
        return chartData.highlight
    }

    fun setHighLight(highlight: Highlight?){
        chartData.highlight = highlight
    }

    fun updateHighlight(){
        val highlight = getHighLightByPositionTime()
        // The cursor moves to the highlight's x, and it receives null when no highlight was found.
        getPositionTimeData().setPositionTime(highlight?.x)
        setHighLight(highlight)
    }

    // Stores the current hourly position so it can be restored when leaving average mode
    private fun setPositionPrevious(){
        Session.saveValue(
            context,
            SessionKey.WHOLESALER_LASTPOSITION,
            positionTimeDataPrice.getMinutesInPositionTime(positionTimeDataPrice.getPositionTime()).toInt()
        )
    }

    private fun getPositionPrevious(): Float{
        // Falls back to the current minute of the day when nothing has been saved.
        return Session.getInt(context, SessionKey.WHOLESALER_LASTPOSITION, DateTime.now().minuteOfDay).toFloat()
    }

    fun averagePriceOn(): Boolean{
        return averagePrice
    }

    fun setAverage(average: Boolean){
        averagePrice = average
        when (averagePrice) {
            true -> {
                // Saves the hourly position before resetting it to 0, so that turning average mode
                // off can restore it.
                setPositionPrevious()
                positionTimeDataPrice.setPositionTime(0f)
            }
            else -> {
                positionTimeDataPrice.setPositionTime(getPositionPrevious())
            }
        }
    }

    fun setMarketMode(position: Int) {
        // Only 0 and 1 are handled, and any other position leaves the mode unchanged; AVERAGE is
        // never set here.
        when(position){
            0 -> marketMode = MarketMode.DAILY
            1 -> {
                dateTimeSelected30days = DateUtilities.toDateTimeFromService(DateUtilities.getFirstDayOf30DaysLessOfCurrentDateWithTimeToCallService(dateTimeSelected))
                marketMode = MarketMode.MONTHAVERAGE
            }
        }
    }
}
