/*
 * Holds the screen state shared by three retailer tabs (price chart, breakdown pie, table) and
 * turns session-cached tariff and breakdown data into MPAndroidChart data sets. Two integers drive
 * most branches: isTabRetailPriceSelected picks the tab (0 price, 1 breakdown, anything else
 * table), and isSwitchDaySelected picks the time mode (0 day, 1 month, anything else year), which
 * in turn picks one of three PositionTimeData cursors. Data flows from Session into
 * retailPriceData, breakdownData and retailTableData; the load*ChartData* methods then clear and
 * refill the private chartData lists and return MarkerData keyed by x position for chart markers.
 * The lateinit filter adapters supply the selected tariffs and the last requested RangeDate, so
 * they must be assigned before any method that reads them.
 */
package com.cyletia.appos.model.retailer

import android.content.Context
import android.os.Build

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.cyletia.appos.R
import com.cyletia.appos.adapter.RetailerFilterRecyclerAdapter
import com.cyletia.appos.adapter.RetailerTableRecyclerAdapter
import com.cyletia.appos.mapper.toFakeEntriesFromBarDataSetsRetailPrice
import com.cyletia.appos.mapper.toFakeEntriesFromBarDataSetsRetailPriceMonth
import com.cyletia.appos.model.MarkerData
import com.cyletia.appos.model.PositionTimeData
import com.cyletia.appos.model.Value
import com.cyletia.appos.session.Session
import com.cyletia.appos.session.SessionKey
import com.cyletia.appos.ui.retailer.breakdown.BreakdownFragment
import com.cyletia.appos.ui.retailer.price.RetailPriceFragment
import com.cyletia.appos.ui.retailer.table.RetailTableFragment
import com.cyletia.appos.utility.CreateThresholdFromValues
import com.cyletia.appos.utility.CreateThresholdFromValues.Threshold.HIGHT
import com.cyletia.appos.utility.CreateThresholdFromValues.Threshold.LOW
import com.cyletia.appos.utility.CreateThresholdFromValues.Threshold.MEDIUM
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.DateUtilities.Companion.getRangeDatePVPC2TD
import com.cyletia.appos.utility.DateUtilities.Companion.isEqualModeMonth
import com.cyletia.appos.utility.DateUtilities.Companion.toDateTimeFromService
import com.cyletia.appos.utility.DateUtilities.RangeDate
import com.cyletia.appos.utility.NetworkUtilities
import com.cyletia.appos.utility.XAxisType
import com.cyletia.appos.utility.configRetailerAverage
import com.cyletia.appos.utility.configRetailerPeriods
import com.cyletia.appos.utility.configRetailerTariff
import com.cyletia.appos.utility.configRetailerThresholds
import com.cyletia.appos.utility.config
import com.cyletia.appos.utility.getHighLightByPosition
import com.cyletia.appos.utility.getHighLightNearPosition
import com.cyletia.appos.utility.getHighestHighLight
import com.cyletia.appos.utility.enums.Energy
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.enums.TimeMeasure
import com.cyletia.appos.utility.enums.TimeMeasure.YEARLY_13
import com.cyletia.appos.utility.enums.TimeMode

import java.util.ArrayList
import java.util.LinkedHashMap

import org.joda.time.DateTime

/**
 * Keeps a Context for Session reads and writes, color lookups and chart configuration, so an
 * instance should live no longer than that Context. As a data class, its equals and hashCode cover
 * only the context.
 */
data class RetailerOptions(
    val context: Context
) {
    /**
     * Read once from Session at construction, defaulting to true when nothing is stored; later
     * changes to the stored value are not picked up here.
     */
    var isSwitchRetailLineBar = Session.getBoolean(context, SessionKey.RETAIL_SWITCH_LINEBAR_CHECKED, true)
    @JvmName("isSwitchRetailLineBarChecked") fun isSwitchRetailLineBar() = isSwitchRetailLineBar
    /**
     * Passed to the bar, period and threshold data set configuration so bar sizing can follow the
     * container; it stays 0 until setContainerDensity is called.
     */
    private var containerDensity: Int = 0
    /**
     * Tab index read by every tab-dependent branch: 0 is retail price, 1 is breakdown, and any
     * other value falls to the table tab.
     */
    var isTabRetailPriceSelected: Int = 0
    /**
     * Retail price values keyed by TimeMode and then by Tariff; filled from Session by
     * loadRetailPriceDataFromSession.
     */
    var retailPriceData = RetailPriceData()
    var retailTableData = RetailTableData()
    @JvmName("getRetailTableDataValue") fun getRetailTableData() = retailTableData
    @JvmName("setRetailTableDataValue") fun setRetailTableData(retailTableData: RetailTableData) { this.retailTableData = retailTableData }
    var breakdownData = BreakdownData()
    /**
     * Holds the chart lists and combined data objects; the load methods clear and refill it in
     * place, so any chart that holds its combined data sees the new sets.
     */
    private val chartData = RetailerChartData()
    /**
     * Time mode switch: 0 selects DAY, 1 MONTH, and any other value YEAR (see getTimeMode); change
     * it through setSwitchDaySelected so the price filter adapter stays in sync.
     */
    private var isSwitchDaySelected: Int = 0
    /**
     * Reference date for range and mode calculations; getRangeDateSelected and the yearly month
     * walk both derive from it.
     */
    var dateTimeSelected = DateUtilities.getDateTimeNow()
    @JvmName("getDateTimeSelectedValue") fun getDateTimeSelected() = dateTimeSelected
    /**
     * Set by updateFiltersValue from the TWO_A or TWO_TD filter value, with null stored as 0.00.
     */
    var ratePriceValue = 0.00
    var showBanner: Boolean = false
    @JvmName("getShowBannerValue") fun getShowBanner() = showBanner

    //Position time
    private val positionTimeDataDay = PositionTimeData(TimeMeasure.HOURLY)
    /**
     * One cursor per time mode, chosen by getPositionTimeData; switching modes keeps each cursor's
     * own position.
     */
    private val positionTimeMonthDay = PositionTimeData(TimeMeasure.DAILY)
    private val positionTimeDataYear = PositionTimeData(TimeMeasure.YEARLY_13)

    /**
     * Y range written by loadyMaxAndyMin; both stay 0 until that runs.
     */
    var yMax: Float = 0f
    var yMin: Float = 0f

    //RecylersFilters RetailPrice
    lateinit var adapterFilterRetailPriceLineBar: RetailerFilterRecyclerAdapter<RetailPriceFragment>
    /**
     * These adapters are lateinit: any method that touches one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapterFilterBreakdown: RetailerFilterRecyclerAdapter<BreakdownFragment>
    lateinit var adapterFilterRetailerTable: RetailerFilterRecyclerAdapter<RetailTableFragment>
    lateinit var adapterTable: RetailerTableRecyclerAdapter
    @JvmName("getAdapterFilterRetailerTableValue") fun getAdapterFilterRetailerTable() = adapterFilterRetailerTable
    @JvmName("getAdapterTableValue") fun getAdapterTable() = adapterTable

    init {
        // Aligns the day and yearly cursors with the starting date; the month cursor is not reset
        // here.
        resetPositionTime(dateTimeSelected)
    }

    /**
     * Resets the hourly and 13-month cursors to the given date; positionTimeMonthDay is left as it
     * is.
     */
    fun resetPositionTime(dateTime: DateTime) {
        positionTimeDataDay.resetPositionTime(dateTime)
        positionTimeDataYear.resetPositionTime(dateTime)
    }

    /**
     * Reloads the items of the adapter for the current tab, using the same 0, 1 or other mapping
     * as isTabRetailPriceSelected.
     */
    fun resetFilterItems() {
        if (isTabRetailPriceSelected == 0) {
            adapterFilterRetailPriceLineBar.loadItems()
        } else if (isTabRetailPriceSelected == 1) {
            adapterFilterBreakdown.loadItems()
        } else {
            adapterFilterRetailerTable.loadItems()
        }
    }

    fun setContainerDensity(containerDensity: Int) {
        this.containerDensity = containerDensity
    }

    /**
     * Stores session data for the mode only when Session returns non-null, so missing session data
     * keeps whatever was loaded before.
     */
    private fun loadRetailPriceDataFromSession(timeMode: TimeMode) {
        Session.getTariffData(context, timeMode)?.let {
            retailPriceData.map[timeMode] = it
        }
    }

    /**
     * Loads only DAY and YEAR; MONTH data is not read from Session by this method.
     */
    fun loadRetailPriceDataFromSession() {
        loadRetailPriceDataDayFromSession()
        loadRetailPriceDataYearFromSession()
    }


    fun loadRetailPriceDataDayFromSession() {
        loadRetailPriceDataFromSession(TimeMode.DAY)
    }


    fun loadRetailPriceDataYearFromSession() {
        loadRetailPriceDataFromSession(TimeMode.YEAR)
    }

    fun getTerritorySelected(): Territory {
        return Session.getTerritoryRetailerCurrent(context)
    }

    /**
     * Computed on each access from Session, so it reflects the stored territory at call time
     * rather than a cached value.
     */
    val territorySelected: Territory @JvmName("territorySelectedValue") get() = getTerritorySelected()

    /**
     * Replaces breakdownData only when Session returns a value; otherwise the previous breakdown
     * stays.
     */
    fun loadBreakdownDataFromSession() {
        Session.getBreakdownDataa(context)?.let {
            breakdownData = it
        }
    }

    /**
     * Copies only the map of the DAY tariff data into the existing retailTableData object, leaving
     * its other state untouched.
     */
    fun loadretailTableDataFromSession() {
        Session.getTariffData(context, TimeMode.DAY)?.let {
            retailTableData.map = it.map
        }
    }



    /**
     * Maps the switch index to a mode; any value other than 0 or 1, including negatives, is
     * treated as YEAR.
     */
    fun getTimeMode(): TimeMode =
        when (isSwitchDaySelected) {
            0 ->
                TimeMode.DAY
            1 ->
                TimeMode.MONTH
            else ->
                TimeMode.YEAR
        }

    val timeMode: TimeMode @JvmName("timeModeValue") get() = getTimeMode()

    fun isModeDay(): Boolean {
        return getTimeMode() == TimeMode.DAY
    }

    val isModeDay: Boolean @JvmName("isModeDayValue") get() = isModeDay()

    fun isModeMonth(): Boolean {
        return getTimeMode() == TimeMode.MONTH
    }

    fun isModeYear(): Boolean {
        return getTimeMode() == TimeMode.YEAR
    }

    /**
     * Returns the cursor for the current mode, so callers moving the highlight or asking for the
     * max position act on that mode's own state.
     */
    fun getPositionTimeData(): PositionTimeData {
        return if (isModeDay()) {
            positionTimeDataDay
        } else if (isModeMonth()) {
            positionTimeMonthDay
        } else {
            positionTimeDataYear
        }
    }

    val positionTimeData: PositionTimeData @JvmName("positionTimeDataValue") get() = getPositionTimeData()


    /**
     * Highest usable cursor index. On the breakdown tab it is the item count minus one of the
     * pre-cut or territory list (24 items give 23), or the measure's default last position when
     * that list is empty. On the price tab it falls back to the default when the mode has no data,
     * and otherwise asks the cursor to compute it from the mode's tariff lists.
     */
    fun getPositionTimeMaxAvailable(): Int =
        if (isTabRetailPriceSelected == 1) {
            // Emptiness is judged for the currently selected RangeDate, the same value that picks
            // between the two lists below.
            if (breakdownData.isAllEmpty(getRangeDateSelected())) {
                TimeMeasure.getLastPositionDefault(getPositionTimeData().timeMeasure)
            } else {
                (if (RangeDate.isPreCut(getRangeDateSelected())) {
                    breakdownData.itemsBreakDown
                } else {
                    breakdownData.itemsBreakDownTerritory
                }).size - 1
            }
        } else {
            // The containsKey check guards the !! below, so a mode never loaded from Session gets
            // the default position instead of throwing.
            if (isAllEmptyRetailPrice() || !retailPriceData.map.containsKey(getTimeMode())) {
                TimeMeasure.getLastPositionDefault(getPositionTimeData().timeMeasure)
            } else {
                getPositionTimeData().getPositionTimeMaxAvailable(
                    retailPriceData.map[getTimeMode()]!!.map.values
                )
            }
        }

    val positionTimeMaxAvailable: Int @JvmName("positionTimeMaxAvailableValue") get() = getPositionTimeMaxAvailable()


    /**
     * The axis type follows the active cursor's TimeMeasure, so it changes with the time mode.
     */
    fun getXAxisType(): XAxisType {
        return XAxisType.getXAxisType(getPositionTimeData().timeMeasure)
    }

    val xAxisType: XAxisType @JvmName("xAxisTypeValue") get() = getXAxisType()

    /**
     * Keeps the stored mode and the price filter adapter in step; this needs
     * adapterFilterRetailPriceLineBar to be assigned.
     */
    fun setSwitchDaySelected(isDaySelected: Int) {
        isSwitchDaySelected = isDaySelected
        adapterFilterRetailPriceLineBar.setDaySelected(isDaySelected)
    }

    var switchDaySelected: Int
        get() = isSwitchDaySelected
        @JvmName("switchDaySelectedValue") set(value) = setSwitchDaySelected(value)

    /**
     * True only when the stored switch is on and the mode is YEAR, so in day or month mode it
     * reads false even if the saved value is true.
     */
    fun isSwitchPeriodsChecked(): Boolean {
        return Session.getBoolean(
            context,
            SessionKey.RETAIL_PRICE_FILTER_SWITCH_PERIODS,
            false
        ) && isModeYear()
    }

    val isSwitchPeriodsChecked: Boolean @JvmName("isSwitchPeriodsCheckedValue") get() = isSwitchPeriodsChecked()

    /**
     * Updates the adapter, persists the flag, then reloads the adapter items so the filter list
     * reflects the new setting.
     */
    fun setSwitchPeriodsChecked(isSwitchPeriodsChecked: Boolean) {
        adapterFilterRetailPriceLineBar.setSwitchPeriodsSelected(isSwitchPeriodsChecked)
        Session.saveValue(
            context,
            SessionKey.RETAIL_PRICE_FILTER_SWITCH_PERIODS,
            isSwitchPeriodsChecked
        )
        adapterFilterRetailPriceLineBar.loadItems()
    }

    /**
     * Returns true if there is no information for the selected tab
     */
    fun isAllEmpty(): Boolean {
        return if (isTabRetailPriceSelected == 0) {
            isAllEmptyRetailPrice()
        } else if (isTabRetailPriceSelected == 1) {
            isAllEmptyBreakdown()
        } else {
            isAllEmptyRetailTable()
        }
    }

    val isAllEmpty: Boolean @JvmName("isAllEmptyValue") get() = isAllEmpty()

    /**
     * Checks whether a new request is needed for the selected tab
     */
    fun isNeededCallRequest(): Boolean {
        // Delegates to the tab-specific check using the same 0, 1 or other tab mapping as
        // isAllEmpty.
        return if (isTabRetailPriceSelected == 0) {
            isNeededCallRequestRetailPrice()
        } else if (isTabRetailPriceSelected == 1) {
            isNeededCallRequestBreakdown()
        } else {
            isNeededCallRequestRetailTable()
        }
    }

    val isNeededCallRequest: Boolean @JvmName("isNeededCallRequestValue") get() = isNeededCallRequest()

    /**
     * Checks whether a new retail price request is needed
     */
    private fun isNeededCallRequestRetailPrice(): Boolean {
        // Any one condition is enough, so whenever the network is reported available this returns
        // true regardless of the range or cached data.
        return isRangeDateRetailPriceChanged() || isAllEmptyRetailPrice() ||
                NetworkUtilities.isInternetAvailable(context)

    }

    /**
     * Checks whether a new breakdown request is needed
     */
    private fun isNeededCallRequestBreakdown(): Boolean {
        // Same three conditions as the price check, evaluated in a different order; the result is
        // the same OR.
        return isRangeDateBreakdownChanged() || NetworkUtilities.isInternetAvailable(context) ||
                isAllEmptyBreakdown()
    }

    /**
     * Checks whether a new retail table request is needed
     */
    private fun isNeededCallRequestRetailTable(): Boolean {
        return isRangeDateRetailTableChanged() || isAllEmptyRetailTable() ||
                NetworkUtilities.isInternetAvailable(context)
    }


    /**
     * Checks whether the RangeDate changed for the selected tab
     */
    fun isRangeDateChanged(): Boolean {
        // The table tab uses the coarse pre/post comparison here, while
        // isNeededCallRequestRetailTable uses the exact RangeDate comparison.
        return if (isTabRetailPriceSelected == 0) {
            isRangeDateRetailPriceChanged()
        } else if (isTabRetailPriceSelected == 1) {
            isRangeDateBreakdownChanged()
        } else {
            isRangeDateChangedTable()
        }
    }


    /**
     * Checks RangeDate Change for retail price
     */
    private fun isRangeDateRetailPriceChanged(): Boolean {
        // The adapter keeps the RangeDate last used for its data; any difference from the range
        // derived from dateTimeSelected counts as a change.
        return adapterFilterRetailPriceLineBar.rangeDate != getRangeDateSelected()
    }


    /**
     * Checks RangeDate Change for breakdown
     */
    private fun isRangeDateBreakdownChanged(): Boolean {
        return adapterFilterBreakdown.rangeDate != getRangeDateSelected()
    }

    /**
     * Checks RangeDate Change for retail Table
     */
    private fun isRangeDateRetailTableChanged(): Boolean {
        return adapterFilterRetailerTable.rangeDate != getRangeDateSelected()
    }


    /**
     * Compares only pre/post cut-off, treating the next-year post cut-off as post cut-off
     */
    fun isRangeDateChangedTable() : Boolean {
        // Collapses POST_CUT_OFF_DATE_NEXT_YEAR into POST_CUT_OFF_DATE and every other range into
        // PRE_CUT_OFF_DATE. For example, selected POST_CUT_OFF_DATE_NEXT_YEAR against an adapter
        // at POST_CUT_OFF_DATE gives POST on both sides and returns false.
        val last = if (getRangeDateSelected() == RangeDate.POST_CUT_OFF_DATE ||
            getRangeDateSelected() == RangeDate.POST_CUT_OFF_DATE_NEXT_YEAR)
                RangeDate.POST_CUT_OFF_DATE
            else
                RangeDate.PRE_CUT_OFF_DATE
        val current = if (adapterFilterRetailerTable.rangeDate == RangeDate.POST_CUT_OFF_DATE ||
            adapterFilterRetailerTable.rangeDate == RangeDate.POST_CUT_OFF_DATE_NEXT_YEAR)
                RangeDate.POST_CUT_OFF_DATE
            else
                RangeDate.PRE_CUT_OFF_DATE
        return last != current
    }


    /**
     * Recomputed from Session and dateTimeSelected on each call, so changing dateTimeSelected
     * changes the range used by every emptiness and change check.
     */
    fun getRangeDateSelected(): RangeDate {
        return getRangeDatePVPC2TD(context, dateTimeSelected)
    }

    val rangeDateSelected: RangeDate @JvmName("rangeDateSelectedValue") get() = getRangeDateSelected()

    /**
     * The contains check guards both !! lookups; a mode or tariff without data yields an empty
     * list.
     */
    fun getItemsValue(tariff: Tariff): List<Value> {
        return if (retailPriceData.contains(getTimeMode(), tariff)) {
            retailPriceData.map[getTimeMode()]!!.map[tariff]!!
        } else {
            emptyList()
        }
    }

    /**
     * *******TIME_MODE RETAIL PRICE*************
     */
    fun getTariffValue(tariff: Tariff): Value? {
        // Each mode reads its own cursor: day passes the cursor's minutes, while month and year
        // pass the cursor position together with dateTimeSelected.
        return if (isModeDay()) {
            retailPriceData.getValueDaily(tariff, positionTimeDataDay.getMinutesInPositionTime())
        } else if (isModeMonth()) {
            retailPriceData.getValueMonthlyDay(
                tariff,
                positionTimeMonthDay.getPositionTime(),
                dateTimeSelected
            )
        } else {
            retailPriceData.getValueMonthly(
                tariff,
                positionTimeDataYear.getPositionTime(),
                dateTimeSelected
            )
        }
    }

    /**
     * Looks up the monthly value of the adapter's single selected tariff at dateTimeSelected,
     * independent of the yearly cursor.
     */
    fun getMonthValueByDateSelected(): Value? {
        return retailPriceData.getValueMonthly(
            adapterFilterRetailPriceLineBar.getItemSelectedSingleSelection(),
            dateTimeSelected
        )
    }


    fun getValueMax(): Value? {
        // Picks from the current mode's list for the single selected tariff; an empty list gives
        // null.
        return getItemsValue(adapterFilterRetailPriceLineBar.getItemSelectedSingleSelection()).maxByOrNull { it.value }
    }

    fun getValueMin(): Value? {
        return getItemsValue(adapterFilterRetailPriceLineBar.getItemSelectedSingleSelection()).minByOrNull { it.value }
    }

    /**
     * Writes the current cursor value into every filter item, not only the selected ones; a
     * missing value leaves the item's value null.
     */
    fun updateFiltersValue() {
        adapterFilterRetailPriceLineBar.getItems().forEach {
            it.value = getTariffValue(it.tariff)?.value
            // If both TWO_A and TWO_TD are present, ratePriceValue ends with whichever comes later
            // in the adapter's item order.
            when (it.tariff) {
                Tariff.TWO_A -> {
                    ratePriceValue = it.value ?: 0.00
                }
                Tariff.TWO_TD -> {
                    ratePriceValue = it.value ?: 0.00
                }
                else -> {
                }
            }
        }
        // Notifies the whole list, since every item's value may have changed.
        adapterFilterRetailPriceLineBar.notifyDataSetChanged()
    }

    private fun isAllEmptyBreakdown(): Boolean {
        return breakdownData.isAllEmpty(
            getRangeDateSelected()
        )
    }

    private fun isAllEmptyRetailPrice(): Boolean {
        return retailPriceData.isAllEmpty(
            getRangeDateSelected(),
            getTimeMode()
        )
    }

    private fun isAllEmptyRetailTable(): Boolean {
        return retailTableData.isAllEmpty(
            getRangeDateSelected()
        )
    }


    private fun containsTariff(tariff: Tariff): Boolean {
        return retailPriceData.contains(getTimeMode(), tariff)
    }

    /**
     * Empties every retail price list in chartData; the combined data objects themselves are not
     * touched here.
     */
    private fun clearChartDataRetailPrice() {
        chartData.lineDataSetsPrice.clear()
        chartData.barDataSetsThreshold.clear()
        chartData.barDataSetsPeriodPrice.clear()
        chartData.pointDataSetsPrice.clear()
        chartData.barDataSetsPrice.clear()
        chartData.lineDataSetsAveragePrice.clear()
    }

    fun getCombinedDataRetailPriceLine() = chartData.combinedDataPriceLine

    fun getCombinedDataRetailPriceBar() = chartData.combinedDataPriceBar

    fun getDataRetailBackgroudBar() = chartData.barDataPricePeriodBackground

    fun getDataRetailThresholdBar() = chartData.barDataPriceThreshold

    /**
     * Tells callers whether period background bars were built in the last load.
     */
    fun anyBarDataSet(): Boolean {
        return chartData.barDataSetsPeriodPrice.isNotEmpty()
    }

    /**
     * Builds the price line view. The list order matters: line and scatter sets must be filled
     * before the combined data is set, and the line data must be set before the period bars, which
     * read its yMax.
     */
    fun loadChartDataRetailPriceLine(): MarkerData {
        clearChartDataRetailPrice()
        val marker = loadDataSetRetailPriceLine()
        if (chartData.lineDataSetsPrice.isNotEmpty()) {
            // Line and scatter data are separate slots of the combined data. When a list is empty,
            // that slot is cleared, so no data from the previous load is drawn.
            chartData.combinedDataPriceLine.setData(
                LineData(chartData.lineDataSetsPrice)
            )
        } else {
            // The explicit cast selects the LineData overload of setData, since a bare null would
            // be ambiguous.
            chartData.combinedDataPriceLine.setData(null as LineData?)
        }
        if (chartData.pointDataSetsPrice.isNotEmpty()) {
            chartData.combinedDataPriceLine.setData(
                ScatterData(chartData.pointDataSetsPrice)
            )
        } else {
            chartData.combinedDataPriceLine.setData(null as ScatterData?)
        }
        // Threshold bars are built only in day or month mode, with a single selected tariff other
        // than SELFCONSUMPTION. The isEmpty test always passes right after
        // clearChartDataRetailPriceData, but guards against building the sets twice.
        if ((isModeDay() || isModeMonth()) && !adapterFilterRetailPriceLineBar.isItemSelected(
                Tariff.SELFCONSUMPTION
            ) && adapterFilterRetailPriceLineBar.isSingleItemSelected() && chartData.barDataSetsThreshold.isEmpty()
        )
            loadBarDataSetRetailPriceThresholds().also {
                chartData.barDataPriceThreshold = BarData(chartData.barDataSetsThreshold)
            }
        if (isModeDay() && adapterFilterRetailPriceLineBar.canUseFiltersNews()) {
            loadBarDataSetRetailPricePeriods()
        }
        // The background BarData is replaced only when period sets exist in day mode; otherwise
        // barDataPricePeriodBackground is not reassigned.
        if (anyBarDataSet() && isModeDay()) {
            chartData.barDataPricePeriodBackground =
                BarData(chartData.barDataSetsPeriodPrice)
        }
        return marker
    }

    /**
     * Builds one price set and, outside pre-cut ranges, one average set per selected tariff, in
     * descending tariff order. Returns MarkerData mapping each x position to its Value so markers
     * can show the source data.
     */
    private fun loadDataSetRetailPriceLine(): MarkerData {
        val marker = MarkerData()
        adapterFilterRetailPriceLineBar.getItemsSelected().sortedByDescending { it.tariff.order }
            .forEach { filter ->
                if (adapterFilterRetailPriceLineBar.canUseFilter(filter.tariff) && containsTariff(
                        filter.tariff
                    )
                ) {
                    // With the newer filters, TWO_TD is drawn unless year mode has periods
                    // switched on, and P1_PEAK, P2_FLAT and P3_VALLEY only in that case, so the
                    // two views never overlap. Other tariffs always pass.
                    val filterCondition = if (adapterFilterRetailPriceLineBar.canUseFiltersNews()) {
                        when (filter.tariff) {
                            Tariff.TWO_TD -> {
                                (isModeDay() || isModeMonth() || !isSwitchPeriodsChecked())
                            }
                            Tariff.P1_PEAK,
                            Tariff.P2_FLAT,
                            Tariff.P3_VALLEY -> {
                                isModeYear() && isSwitchPeriodsChecked()
                            }
                            else -> {
                                true
                            }
                        }
                    } else {
                        true
                    }
                    if (filterCondition) {
                        val listValue = retailPriceData.map[getTimeMode()]?.map?.get(filter.tariff) ?: emptyList()
                        val entries = ArrayList<Entry>()
                        val entriesAverage = ArrayList<Entry>()
                        var sum = 0.0
                        // Day mode places points at each value's realMinutes and keys the marker
                        // the same way; the average line repeats sum divided by count at every x.
                        if (isModeDay()) {
                            listValue.forEach {
                                entries.add(Entry(it.realMinutes, it.value.toFloat()))
                                sum += it.value
                                marker.totalData.map[it.realMinutes] = it
                            }
                            // With an empty list this divides by zero and gives NaN, but the loop
                            // below then adds no entries, so no average point is drawn.
                            val average = sum / listValue.size
                            listValue.forEach {
                                entriesAverage.add(Entry(it.realMinutes, average.toFloat()))
                            }
                        } else if (isModeMonth()) {
                            // Month mode: price points use realMinutes as x, while the marker and
                            // average entries are keyed by the list index.
                            listValue.forEachIndexed { index, it ->
                                entries.add(Entry(it.realMinutes, it.value.toFloat()))
                                sum += it.value
                                marker.totalData.map[index.toFloat()] = it
                            }
                            val average = sum / listValue.size
                            listValue.forEachIndexed { index, _ ->
                                entriesAverage.add(Entry(index.toFloat(), average.toFloat()))
                            }
                        } else {
                            // Year mode walks from the last position down to 0, matching each
                            // value whose month equals dateTimeSelected minus positionTime months.
                            // With last position L, the month L months back lands at x = 0 and the
                            // selected month at x = L.
                            var positionTime = TimeMeasure.getLastPositionDefault(YEARLY_13)
                            while (positionTime >= 0) {
                                val time = dateTimeSelected
                                    .minusMonths(
                                        positionTime.toInt()
                                    )
                                listValue.forEach {
                                    if (isEqualModeMonth(it.datetime.toDateTimeFromService(), time)) {
                                        entries.add(
                                            Entry(
                                                (TimeMeasure.getLastPositionDefault(YEARLY_13) - positionTime).toFloat(),
                                                it.value.toFloat()
                                            )
                                        )
                                        marker.totalData.map[
                                            (TimeMeasure.getLastPositionDefault(YEARLY_13) - positionTime).toFloat()
                                        ] = it
                                    }
                                }
                                positionTime--
                            }
                        }
                        // A lone point cannot form a line, so a single entry becomes a scatter
                        // set; zero or several entries go into a line set.
                        if (entries.size == 1) {
                            chartData.pointDataSetsPrice.add(
                                configRetailerPeriods(
                                    ScatterDataSet(
                                        entries,
                                        filter.tariff.name
                                    ), context, filter.tariff
                                )
                            )
                        } else {
                            chartData.lineDataSetsPrice.add(
                                configRetailerPeriods(
                                    LineDataSet(
                                        entries,
                                        filter.tariff.name
                                    ), context, getXAxisType(), filter.tariff
                                )
                            )
                        }
                        // Average lines are added only for ranges that are not pre cut-off.
                        if (!RangeDate.isPreCut(getRangeDateSelected()))
                            chartData.lineDataSetsPrice.add(
                                LineDataSet(
                                    entriesAverage,
                                    filter.tariff.name
                                ).configRetailerAverage(context, getXAxisType(), filter.tariff)
                            )
                    }
                }
            }
        return marker
    }


    /**
     * Builds the bar view on top of a full line build: loadChartDataRetailPriceLine also fills
     * thresholds and period sets, so the code below guards against or clears duplicates before
     * adding its own.
     */
    fun loadChartDataRetailPriceBar(): MarkerData {
        clearChartDataRetailPrice()
        loadChartDataRetailPriceLine()
        // Adds the fake line sets into lineDataSetsAveragePrice before the averages, so they come
        // first in the LineData set below.
        loadLineDataSetsPriceFake()
        val marker = loadDataSetRetailPriceBar()
        // The line build may already have filled barDataSetsThreshold, in which case isEmpty is
        // false and the thresholds are not rebuilt.
        if ((isModeDay() || isModeMonth())
            && !adapterFilterRetailPriceLineBar.isItemSelected(
                Tariff.SELFCONSUMPTION
            )
            && adapterFilterRetailPriceLineBar.isSingleItemSelected()
            && chartData.barDataSetsThreshold.isEmpty()
        ) {
            loadBarDataSetRetailPriceThresholds()
            chartData.barDataPriceThreshold = BarData(chartData.barDataSetsThreshold)
        }

        if (isModeDay() && adapterFilterRetailPriceLineBar.canUseFiltersNews()) {
            // Cleared because the line build already added period sets; without this each period
            // would appear twice.
            chartData.barDataSetsPeriodPrice.clear()
            loadBarDataSetRetailPricePeriods()
        }

        // The bar slot is set only when bars exist, while the line slot is always replaced, even
        // with an empty list.
        if (chartData.barDataSetsPrice.isNotEmpty())
            chartData.combinedDataPriceBar.setData(BarData(chartData.barDataSetsPrice))

        chartData.combinedDataPriceBar.setData(LineData(chartData.lineDataSetsAveragePrice))

        return marker
    }


    /**
     * Scans every adapter item, selected or not, that passes the same visibility rules as the
     * chart builders. Values 3, 1 and 5 give yMin 3, then 1, and yMax 5.
     */
    fun loadyMaxAndyMin() {
        var yMin = 0f
        var yMax = 0f
        adapterFilterRetailPriceLineBar.getItems().forEach { item ->
            if (adapterFilterRetailPriceLineBar.canUseFilter(item.tariff) && containsTariff(
                    item.tariff
                )
            ) {
                val filterCondition = if (adapterFilterRetailPriceLineBar.canUseFiltersNews()) {
                    when (item.tariff) {
                        Tariff.TWO_TD -> {
                            isModeDay() || isModeMonth() || !isSwitchPeriodsChecked()
                        }
                        Tariff.P1_PEAK,
                        Tariff.P2_FLAT,
                        Tariff.P3_VALLEY -> isModeYear() && isSwitchPeriodsChecked()
                        else -> true
                    }
                } else {
                    true
                }
                if (filterCondition) {
                    val listItems = retailPriceData.map[getTimeMode()]?.map?.get(item.tariff) ?: emptyList()
                    listItems.forEach {
                        // A zero yMin means nothing has been seen yet, so the first value seeds
                        // it; yMax starts at 0, so it only rises for positive values.
                        if (yMin == 0f) yMin = it.value.toFloat()
                        if (yMax < it.value.toFloat()) {
                            yMax = it.value.toFloat()
                        }
                        if (yMin > it.value.toFloat()) {
                            yMin = it.value.toFloat()
                        }
                    }
                }
            }
        }
        this.yMin = yMin
        this.yMax = yMax
    }

    /**
     * Builds one bar set per selected tariff and a matching average line outside pre-cut ranges,
     * in descending tariff order, and returns the marker map.
     */
    private fun loadDataSetRetailPriceBar(): MarkerData {
        val marker = MarkerData()
        adapterFilterRetailPriceLineBar.getItemsSelected().sortedByDescending { it.tariff.order }
            .forEach { filter ->
                if (adapterFilterRetailPriceLineBar.canUseFilter(filter.tariff) && containsTariff(
                        filter.tariff
                    ) && adapterFilterRetailPriceLineBar.canUseFilter(filter.tariff) && containsTariff(
                        filter.tariff
                    )
                ) {
                    val filterCondition = if (adapterFilterRetailPriceLineBar.canUseFiltersNews()) {
                        when (filter.tariff) {
                            Tariff.TWO_TD -> {
                                (isModeDay() || isModeMonth() || !isSwitchPeriodsChecked())
                            }
                            Tariff.P1_PEAK,
                            Tariff.P2_FLAT,
                            Tariff.P3_VALLEY -> {
                                isModeYear() && isSwitchPeriodsChecked()
                            }
                            else -> {
                                true
                            }
                        }
                    } else {
                        true
                    }

                    if (filterCondition) {
                        val values = retailPriceData.map[getTimeMode()]?.map?.get(filter.tariff) ?: emptyList()
                        val entriesBar = ArrayList<BarEntry>()
                        val entriesPrices = ArrayList<Entry>()
                        var sum = 0.0
                        // Day bars sit at realMinutes, and the average line repeats the mean at
                        // the same x positions.
                        if (isModeDay()) {
                            values.forEach {
                                entriesBar.add(BarEntry(it.realMinutes, it.value.toFloat()))
                                marker.totalData.map[it.realMinutes] = it
                                sum += it.value
                            }
                            val average = sum / values.size
                            values.forEach {
                                entriesPrices.add(Entry(it.realMinutes, average.toFloat()))
                            }
                        } else if (isModeMonth()) {
                            // Month bars use the list index as x, while the marker is keyed by
                            // realMinutes.
                            values.forEachIndexed { index, it ->
                                entriesBar.add(BarEntry(index.toFloat(), it.value.toFloat()))
                                marker.totalData.map[it.realMinutes] = it
                                sum += it.value
                            }
                            val average = sum / values.size
                            values.forEachIndexed { index, value ->
                                entriesPrices.add(Entry(index.toFloat(), average.toFloat()))
                            }
                        } else {

                            // Year mode uses the same month walk as the line builder. Here
                            // entriesPrices takes each month's own value rather than a mean, so
                            // the line traces the bars.
                            var positionTime = TimeMeasure.getLastPositionDefault(YEARLY_13)
                            while (positionTime >= 0) {
                                val time = dateTimeSelected
                                    .minusMonths(
                                        positionTime.toInt()
                                    )

                                values.forEach {
                                    if (isEqualModeMonth(it.datetime.toDateTimeFromService(), time)) {
                                        entriesBar.add(
                                            BarEntry(
                                                (TimeMeasure.getLastPositionDefault(YEARLY_13) - positionTime).toFloat(),
                                                it.value.toFloat()
                                            )
                                        )
                                        entriesPrices.add(
                                            Entry(
                                                (TimeMeasure.getLastPositionDefault(YEARLY_13) - positionTime).toFloat(),
                                                it.value.toFloat()
                                            )
                                        )
                                        marker.totalData.map[
                                            (TimeMeasure.getLastPositionDefault(YEARLY_13) - positionTime).toFloat()
                                        ] = it

                                    }
                                }
                                positionTime--
                            }
                        }
                        // The year flag is passed to configRetailerAverage, which receives it only
                        // in this bar path.
                        if (!RangeDate.isPreCut(getRangeDateSelected())) {
                            chartData.lineDataSetsAveragePrice.add(
                                LineDataSet(
                                    entriesPrices,
                                    "${filter.tariff.name}- Average"
                                ).configRetailerAverage(
                                    context, getXAxisType(), filter.tariff,
                                    isModeYear()
                                )
                            )
                        }
                        // Bar color comes from the tariff, and the time mode and container density
                        // are passed to the configuration.
                        chartData.barDataSetsPrice.add(
                            configRetailerTariff(
                                BarDataSet(
                                    entriesBar,
                                    filter.tariff.name
                                ),
                                context,
                                Tariff.getResourceColorChart(filter.tariff),
                                getTimeMode(),
                                containerDensity
                            )
                        )
                    }
                }
            }
        return marker
    }

    /**
     * Turns the AREA_PERIODS list into colored background bars, one data set per run of equal
     * consecutive values. It reads yMax from the line data, so it must run after
     * combinedDataPriceLine has its LineData set.
     */
    private fun loadBarDataSetRetailPricePeriods() {
        retailPriceData.map[getTimeMode()]?.map?.get(Tariff.AREA_PERIODS)?.let {
            var entries = LinkedHashMap<Int, ArrayList<Value>>()
            var value = Value()
            var position = -1
            // Every period bar is as tall as the highest line value, or 0 when no line data is
            // set.
            val yMax = chartData.combinedDataPriceLine.lineData?.yMax ?: 0f
            // Group consecutive values with the same period value
            it.forEach {
                // A new group starts whenever the value differs from the previous one. For values
                // 1, 1, 2, 1 this gives three groups, [1, 1], [2] and [1], under consecutive keys;
                // a repeated value later on still starts a new group.
                if (value.value != it.value) {
                    position++
                }
                if (!entries.containsKey(position)) {
                    entries[position] = ArrayList()
                }
                entries.getValue(position).add(it)
                value = it
            }
            entries.forEach { (key, value) ->
                val offset = if (entries.size - 1 != key) {
                    15f
                } else {
                    0f
                }
                val listEntries = value.map {
                    BarEntry(it.realMinutes + offset, yMax)
                }
                chartData.barDataSetsPeriodPrice.add(
                    configRetailerPeriods(
                        BarDataSet(listEntries, "Period $key"),
                        context,
                        Period.getResourceColor(value.first().value),
                        containerDensity
                    )
                )
            }
        }
    }

    /**
     * Adds one line set per fake entry list built from the single selected tariff, labelled "Fake
     * 0", "Fake 1" and so on, in day or month mode. Year mode adds nothing. The !! throws if the
     * current mode has no list for that tariff.
     */
    fun loadLineDataSetsPriceFake() {
        var position = 0
        if (isModeDay()) {
            val fakeFilterEntries = toFakeEntriesFromBarDataSetsRetailPrice(
                retailPriceData.map[getTimeMode()]?.map?.get(
                    adapterFilterRetailPriceLineBar.getItemSelectedSingleSelection()
                )!!
            )
            fakeFilterEntries.forEach {
                chartData.lineDataSetsAveragePrice.add(
                    LineDataSet(it, "Fake $position").config(
                        context,
                        Energy.getResourceColor(Energy.FAKE)
                    )
                )
                position++
            }
        } else if (isModeMonth()) {
            val fakeFilterEntries = toFakeEntriesFromBarDataSetsRetailPriceMonth(
                retailPriceData.map[getTimeMode()]?.map?.get(
                    adapterFilterRetailPriceLineBar.getItemSelectedSingleSelection()
                )!!
            )
            fakeFilterEntries.forEach {
                chartData.lineDataSetsAveragePrice.add(
                    LineDataSet(it, "Fake $position").config(
                        context,
                        Energy.getResourceColor(Energy.FAKE)
                    )
                )
                position++
            }
        }
    }

    /**
     * Builds three threshold bar sets, always in the order LOW, MEDIUM, HIGHT, even when some are
     * empty. Every bar has a height of 0.00001f, so only its x position and color carry meaning.
     * The !! throws if the selected tariff has no values in the current mode.
     */
    private fun loadBarDataSetRetailPriceThresholds() {
        chartData.barDataSetsThreshold.clear()
        val createThreshold = CreateThresholdFromValues()
        val itemsValues = retailPriceData.map[getTimeMode()]?.map?.get(
            adapterFilterRetailPriceLineBar.getItemSelectedSingleSelection()
        )
        val mapHigh = createThreshold.thresholdList(
            itemsValues!!,
            adapterFilterRetailPriceLineBar.getItemSelectedSingleSelection()
        )

        val listLow = ArrayList<Entry>()
        val listMedium = ArrayList<Entry>()
        val listHigh = ArrayList<Entry>()
        val entriesLow = ArrayList<BarEntry>()
        val entriesMedium = ArrayList<BarEntry>()
        val entriesHigh = ArrayList<BarEntry>()
        val orderThresHolds = listOf(LOW, MEDIUM, HIGHT)
        // Map.forEach with two parameters needs API 24, so older devices iterate the entry set;
        // both branches sort entries the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mapHigh.forEach { key, threshold ->
                when (threshold) {
                    LOW -> listLow.add(Entry(key.realMinutes, key.value.toFloat()))
                    MEDIUM -> listMedium.add(Entry(key.realMinutes, key.value.toFloat()))
                    HIGHT -> listHigh.add(Entry(key.realMinutes, key.value.toFloat()))
                    else -> listHigh.add(Entry(key.realMinutes, key.value.toFloat()))
                }
            }
        } else {
            mapHigh.entries.forEach {
                when (it.value) {
                    LOW -> listLow.add(Entry(it.key.realMinutes, it.key.value.toFloat()))
                    MEDIUM -> listMedium.add(Entry(it.key.realMinutes, it.key.value.toFloat()))
                    HIGHT -> listHigh.add(Entry(it.key.realMinutes, it.key.value.toFloat()))
                    else -> listHigh.add(Entry(it.key.realMinutes, it.key.value.toFloat()))
                }
            }
        }
        orderThresHolds.forEachIndexed { index, it ->
            when (it) {
                LOW -> {
                    // Inserting at index i while i counts up from 0 appends, keeping the source
                    // order.
                    listLow.forEachIndexed { i, entry ->
                        entriesLow.add(
                            i,
                            BarEntry(entry.x - 0f, 0.00001f)
                        )
                    }
                    chartData.barDataSetsThreshold.add(
                        configRetailerThresholds(
                            BarDataSet(entriesLow, "Threshold Low"),
                            context,
                            CreateThresholdFromValues.Threshold.getResourceColor(it),
                            getTimeMode(),
                            containerDensity
                        )
                    )
                }
                MEDIUM -> {
                    listMedium.forEachIndexed { i, entry ->
                        entriesMedium.add(
                            i,
                            BarEntry(entry.x - 0f, 0.00001f)
                        )
                    }
                    chartData.barDataSetsThreshold.add(
                        configRetailerThresholds(
                            BarDataSet(entriesMedium, "Threshold Medium"),
                            context,
                            CreateThresholdFromValues.Threshold.getResourceColor(it),
                            getTimeMode(),
                            containerDensity
                        )
                    )
                }
                else -> {
                    listHigh.forEachIndexed { i, entry ->
                        entriesHigh.add(
                            i,
                            BarEntry(entry.x - 0f, 0.00001f)
                        )
                    }
                    chartData.barDataSetsThreshold.add(
                        configRetailerThresholds(
                            BarDataSet(entriesHigh, "Threshold Hight"),
                            context,
                            CreateThresholdFromValues.Threshold.getResourceColor(it),
                            getTimeMode(),
                            containerDensity
                        )
                    )
                }
            }
        }

    }


    /**
     * Only the price tab gets a highlight. It first tries an exact match at the cursor's minutes,
     * then falls back to the highest point in year mode or the nearest point in day and month
     * mode; any other tab returns null.
     */
    private fun getHighLightByPositionTime(): Highlight? {
        var highLight: Highlight? = null
        if (isTabRetailPriceSelected == 0) {
            val combinedData = chartData.combinedDataPriceLine
            highLight = combinedData.getHighLightByPosition(
                getPositionTimeData().getMinutesInPositionTime()
            )
            if (highLight == null) {
                highLight = if (!isModeDay() && !isModeMonth()) {
                    combinedData.getHighestHighLight()
                } else {
                    combinedData.getHighLightNearPosition(
                        getPositionTimeData().getMinutesInPositionTime()
                    )
                }
            }
        }
        return highLight
    }

    /**
     * The stored highlight is only exposed on the price tab; other tabs always read null.
     */
    fun getHighLight(): Highlight? {
        return if (isTabRetailPriceSelected == 0) {
            chartData.highlightPrice
        } else {
            null
        }
    }

    /**
     * Ignored outside the price tab, so a highlight set there is not stored.
     */
    fun setHighLight(highLight: Highlight?) {
        if (isTabRetailPriceSelected == 0) {
            chartData.highlightPrice = highLight
        }
    }

    var highLight: Highlight?
        @JvmName("highLightValue") get() = getHighLight()
        @JvmName("highLightValue") set(value) = setHighLight(value)

    /**
     * Finds the highlight for the cursor, moves the cursor to that highlight's x (null when none
     * is found), then stores the highlight.
     */
    fun updateHighlight() {
        val highLight = getHighLightByPositionTime()
        getPositionTimeData().setPositionTime(highLight?.x ?: null)
        setHighLight(highLight)
    }


    /**
     * *******BREAKDOWN Session*************
     */

    fun getPieData() =
        PieData(chartData.pieDataSetBreakDown)

    /**
     * Maps each breakdown row of the list chosen by the range to an x of position times 60, so the
     * third row lands at 120f. The Value carries the row's start hour in minutes and that x.
     */
    fun getMarketDataBreakdown(): MarkerData {
        val markerData = MarkerData()
        if (RangeDate.isPreCut(getRangeDateSelected())) {
            var position = -1
            breakdownData.itemsBreakDown.forEach {
                position++
                markerData.totalData.map[(position * 60).toFloat()] =
                    Value(
                        0.0, "", "",
                        getMinutesToShowBreakdown(it.hour),
                        (position * 60).toFloat(), 0.0, 0.0, 0.0
                    )
            }
        } else {
            var position = -1
            breakdownData.itemsBreakDownTerritory.forEach {
                position++
                markerData.totalData.map[(position * 60).toFloat()] =
                    Value(
                        0.0, "", "",
                        getMinutesToShowBreakdown(it.hour),
                        (position * 60).toFloat(), 0.0, 0.0, 0.0
                    )
            }
        }
        return markerData
    }

    /**
     * Takes the part before the first dash as an hour: "08-09" gives 8 * 60 = 480f. A part that is
     * not a number is caught and gives 0f.
     */
    private fun getMinutesToShowBreakdown(hour: String): Float {
        val splitHour = hour.split('-')
        if (splitHour.isNotEmpty()) {
            try {
                return splitHour[0].toInt() * 60f
            } catch (e: Exception) {
            }
        }
        return 0f
    }


    /**
     * Builds the pie from five percentages, each null shown as 0. The entries run pmh, tah, sah,
     * boe, maj, not the parameter order, and colors are matched to them by index.
     */
    fun loadChartDataBreakdown(
        percentBOE: Float?,
        percentTAH: Float?,
        percentSAH: Float?,
        percentPMH: Float?,
        percentMAJ: Float?
    ) {
        val entries = listOf<PieEntry>(
            PieEntry(percentPMH ?: 0f, "pmh"),
            PieEntry(percentTAH ?: 0f, "tah"),
            PieEntry(percentSAH ?: 0f, "sah"),
            PieEntry(percentBOE ?: 0f, "boe"),
            PieEntry(percentMAJ ?: 0f, "maj")
        )
        val colors = listOf<Int>(
            ContextCompat.getColor(context, R.color.breakdownDayIntradayMarkets),
            ContextCompat.getColor(context, R.color.breakdownForwardMarketAdjustment),
            ContextCompat.getColor(context, R.color.breakdownBalacingMarkets),
            ContextCompat.getColor(context, R.color.breakdownTollsCharges),
            ContextCompat.getColor(context, R.color.breakdownMechanismAdjustment)
        )

        chartData.pieDataSetBreakDown =
            PieDataSet(entries, "")
        // Slices get a 1f gap, no value labels and no enlargement on selection.
        chartData.pieDataSetBreakDown?.let {
            it.sliceSpace = 1f
            it.colors = colors
            it.setDrawValues(false)
            it.selectionShift = 0f

        }
    }

}
