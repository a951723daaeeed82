/*
 * Holds the state of a generation screen (chart or list view, selected dates, territory, tab and
 * time position) and turns loaded GenerationData into values for the filter and list adapters and
 * into MPAndroidChart line data sets. Widget launch data is read from Session when the object is
 * built and removed in init, so only this instance sees it; updateTerritoryFromWidget and
 * updateFiltersFromWidget act on it. A typical pass is loadDataFromSession, then
 * updateFiltersValue or updateListValue, then loadLineDataSets and getLineData, then
 * updateHighlight and updateZoomTime. Tab index 1 switches the chart, axis and unit from megawatts
 * to percentages.
 */
package com.cyletia.appos.model.generation

import android.content.Context
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.cyletia.appos.R
import com.cyletia.appos.adapter.GenerationFilterRecyclerAdapter
import com.cyletia.appos.adapter.GenerationListRecyclerAdapter
import com.cyletia.appos.model.MarkerData
import com.cyletia.appos.model.PositionTimeData
import com.cyletia.appos.model.Value
import com.cyletia.appos.model.home.HomeExtraData
import com.cyletia.appos.model.widget.WidgetSize
import com.cyletia.appos.session.Session
import com.cyletia.appos.ui.widget.generation.GenerationWidget
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.XAxisType
import com.cyletia.appos.utility.YAxisType
import com.cyletia.appos.utility.configGeneration
import com.cyletia.appos.utility.getHighLightByPosition
import com.cyletia.appos.utility.getHighLightNearPosition
import com.cyletia.appos.utility.enums.Territory
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime

data class GenerationOptions(val context: Context) {

    /**
     * Read once at construction; after init clears it from Session, this field holds the only
     * copy.
     */
    private var homeExtraData: HomeExtraData? = Session.getHomeExtraData(context)
    private var showBanner: Boolean = false
    private var generationData: GenerationData = GenerationData()
    var isViewChart = true // false equals view list
    /**
     * Holds the line data sets and the current highlight; loadLineDataSets rebuilds the sets and
     * updateHighlight replaces the highlight.
     */
    private val chartData = GenerationChartData()
    private var dateTimeSelected = DateUtilities.getDateTimeNow()
    private var dateTimeSelectedPrevision = DateUtilities.getDateTimeNow()
    var territorySelected = Session.getTerritoryGenerationCurrent(context)
    private var tabSelected = 0
    var positionTimeData = PositionTimeData(ChangeMeasureTimeGeneration.timeMeasureVisiona)
    /**
     * Both adapters start on tab 0; setTab keeps their tabSelected in step with this class.
     */
    private val adapterFilter = GenerationFilterRecyclerAdapter(context, tabSelected)
    private val adapterList = GenerationListRecyclerAdapter(context, tabSelected)
    private var isPredictionOn = false

    init {
        // Clearing the Session copy means the widget extra data is used by one screen instance
        // only.
        Session.removeHomeExtraData(context)
    }

    fun getShowBanner(): Boolean {
        return showBanner
    }

    fun setShowBanner(showBanner: Boolean) {
        this.showBanner = showBanner
    }

    fun getDateTimeSelected(): DateTime {
        return dateTimeSelected
    }

    fun setDateTimeSelected(dateTimeSelected: DateTime) {
        this.dateTimeSelected = dateTimeSelected
    }

    fun getDateTimeSelectedPrevision(): DateTime {
        return dateTimeSelectedPrevision
    }

    fun setDateTimeSelectedPrevision(dateTimeSelectedPrevision: DateTime) {
        this.dateTimeSelectedPrevision = dateTimeSelectedPrevision
    }

    fun getAdapterFilter(): GenerationFilterRecyclerAdapter {
        return adapterFilter
    }

    fun getAdapterList(): GenerationListRecyclerAdapter {
        return adapterList
    }

    fun getHomeExtraData(): HomeExtraData? {
        return homeExtraData
    }

    fun setHomeExtraData(widgetExtra: HomeExtraData?) {
        this.homeExtraData = widgetExtra
    }

    fun getGenerationData(): GenerationData {
        return generationData
    }

    fun setGenerationData(generationData: GenerationData) {
        this.generationData = generationData
    }

    /**
     * Keeps the current generationData when Session has none stored.
     */
    fun loadDataFromSession() {
        val emData = Session.getGenerationData(context)
        if (emData != null) {
            generationData = emData
        }
    }

    fun isPredictionOn() = isPredictionOn

    fun setPredictionOn(predictionOn: Boolean) {
        isPredictionOn = predictionOn
    }

    /**
     * False when there is no widget extra data at all.
     */
    fun isFromWidget(): Boolean {
        return homeExtraData?.anyDataNeeded() ?: false
    }

    /**
     * Null when there is no extra data or it carries no widget size.
     */
    private fun getGenerationWidgetClass(): Class<out GenerationWidget>? {
        val widgetSize = homeExtraData?.widgetSize
        return widgetSize?.let { WidgetSize.getGenerationWidgetClass(it) }
    }

    private fun getGenerationWidgetTecnology(): TechnologyGen? {
        homeExtraData?.let {
            return Session.getWidgetGenerationTechnology(context, it.widgetSize, it.appWidgetId)
        }
        return null
    }

    /**
     * True only when the carry data for the selected filter ids holds a non-empty EMISSIONFREE
     * list; a missing key or an empty list gives false.
     */
    fun getFilterTabSelected(): Boolean {
        val adapterGenerationTecnology = generationData.getGenerationDataCarry(territorySelected, adapterFilter.getItemsIdSelected())
        val emissionFreeValues = adapterGenerationTecnology.map[TechnologyGen.EMISSIONFREE]
        return emissionFreeValues != null && emissionFreeValues.isNotEmpty()
    }

    private fun getWidgetTerritory(widgetClass: Class<out GenerationWidget>): Territory? {
        homeExtraData?.let {
            return Session.getWidgetTerritory(context, widgetClass, it.appWidgetId)
        }
        return null
    }

    /**
     * With no argument the range is built around the currently selected date.
     */
    fun getRangeDateSelected(dateTime: DateTime = dateTimeSelected): DateUtilities.RangeDate {
        return DateUtilities.getRangeDateCM(context, dateTime)
    }

    /**
     * Does nothing unless a widget class can be resolved; setTab re-pushes the current tab to both
     * adapters, and the territory is saved and data reloaded only when the widget has a stored
     * territory.
     */
    fun updateTerritoryFromWidget() {
        getGenerationWidgetClass()?.let { widgetClass ->
            setTab(tabSelected)
            val mTerritory = getWidgetTerritory(widgetClass)
            mTerritory?.let {
                territorySelected = it
                Session.saveTerritoryGenerationCurrent(context, territorySelected)
                loadDataFromSession()
            }
        }
    }

    fun setPositionTime(position: PositionTimeData) {
        positionTimeData = position
    }

    /**
     * RENEWABLE selects that item plus each renewable category, EMISSIONFREE selects every item,
     * and any other technology selects RENEWABLE, EMISSIONFREE and itself; clearSelection must run
     * first so earlier selections do not remain.
     */
    fun updateFiltersFromWidget() {
        getGenerationWidgetTecnology()?.let { mTech ->
            when (mTech) {
                TechnologyGen.RENEWABLE -> {
                    adapterFilter.clearSelection() // unSelect All items first
                    adapterFilter.setItemSelected(territorySelected, TechnologyGen.RENEWABLE) // Select RENEWABLE
                    adapterFilter.getItems().filter { TechnologyGen.isCategoryRenewable(it.id) } // Select every renewable category
                            .forEach { adapterFilter.setItemSelected(territorySelected, it.id) }
                }
                TechnologyGen.EMISSIONFREE -> adapterFilter.setItemsSelectedAll()
                else -> {
                    adapterFilter.clearSelection()
                    adapterFilter.setItemSelected(territorySelected,
                            TechnologyGen.RENEWABLE, TechnologyGen.EMISSIONFREE, mTech)
                }
            }
        }
    }

    val isNeededCallRequest: Boolean get() {
        return generationData.isNeededCallRequest(context)
    }

    fun getXAxisType(): XAxisType {
        return XAxisType.getXAxisType(positionTimeData.timeMeasure)
    }

    fun getYAxisType(): YAxisType {
        // Tab 1 plots percentages; every other tab plots megawatts.
        return if (tabSelected == 1) {
            YAxisType.PercentageZeroEmissions
        } else {
            YAxisType.MW
        }
    }

    /**
     * Computed over every series in generationData, not only the selected filters.
     */
    val positionTimeMaxAvailable: Int get() {
        return positionTimeData.getPositionTimeMaxAvailable(generationData.map.values)
    }

    fun tabSelected(): Int {
        return tabSelected
    }

    /**
     * Use this rather than assigning tabSelected directly, so both adapters show the same tab's
     * values.
     */
    fun setTab(tab: Int) {
        this.tabSelected = tab
        adapterFilter.tabSelected = tab
        adapterList.tabSelected = tab
    }

    fun getMeasureChart(): String {
        return if (tabSelected == 1) {
            context.getString(R.string.percent)
        } else {
            context.getString(R.string.general_megawatt)
        }
    }

    /**
     * The second argument is false when the screen was opened from a widget.
     */
    fun reloadItemsFilterTerritory() {
        adapterFilter.setItems(territorySelected, !isFromWidget())
    }

    /**
     * An item with no value at the current position gets null for both value and percent; the
     * adapter is notified once after all items are updated.
     */
    fun updateFiltersValue() {
        adapterFilter.getItems().forEach {
            val mValue = generationData.getValue(it.id, positionTimeData.getMinutesInPositionTime())
            it.value = mValue?.value
            it.percent = mValue?.percent
        }
        adapterFilter.notifyDataSetChanged()
    }

    fun reloadItemsList() {
        adapterList.setItems(territorySelected, true)
    }

    /**
     * After sorting, RENEWABLE is moved to index 0 and then EMISSIONFREE to index 1, so these two
     * always lead the list when present; for example a sorted list [A, EMISSIONFREE, RENEWABLE]
     * ends as [RENEWABLE, EMISSIONFREE, A].
     */
    fun updateListValue() {
        var itemRenewable: GenerationListData? = null
        var itemFree: GenerationListData? = null
        adapterList.getItems().forEach {
            if (it.id == TechnologyGen.RENEWABLE) { itemRenewable = it }
            if (it.id == TechnologyGen.EMISSIONFREE) { itemFree = it }
            val mValue = generationData.getValue(it.id, positionTimeData.getMinutesInPositionTime())
            it.value = mValue?.value
            it.percent = mValue?.percent
        }
        adapterList.sort(false)
        itemRenewable?.let { adapterList.changePosition(0, it) }
        itemFree?.let { adapterList.changePosition(1, it) }
        adapterList.notifyDataSetChanged()
    }

    fun getLineData(): LineData {
        return LineData(chartData.lineDataSets)
    }

    /**
     * Rebuilds the chart series from scratch; filters are sorted by descending chart order, and an
     * id with no data or an empty list is skipped, as is any unselected filter.
     */
    fun loadLineDataSets(): MarkerData {
        val markerData = MarkerData()
        val genDataCarry = generationData.getGenerationDataCarry(territorySelected, adapterFilter.getItemsIdSelected())
        chartData.lineDataSets.clear()
        adapterFilter.getItems().sortedWith { t1: GenerationFilterData, t2: GenerationFilterData ->
            compareValues(
                    TechnologyGen.getOrderChart(t2.id, territorySelected),
                    TechnologyGen.getOrderChart(t1.id, territorySelected))
        }.forEach { filterData ->
            if (genDataCarry.map.containsKey(filterData.id)
                    && !genDataCarry.map[filterData.id].isNullOrEmpty()) {
                val dataValues = genDataCarry.map[filterData.id]
                        ?: listOf(Value())
                // Only selected filters produce a series, but every filter with data passes the
                // checks above.
                if (adapterFilter.isItemSelected(filterData)) {
                    // In Ceuta and Melilla the series is only usable when it holds some non-zero value
                    val canUseYOffShore = tabSelected != 1 &&
                            (!(territorySelected == Territory.MELILLA || territorySelected == Territory.CEUTA) ||
                                    dataValues.any { it.value != 0.0 })
                    val canUseNuclear = TechnologyGen.canUse(filterData.id, canUseYOffShore)
                    if (canUseNuclear) {
                        val values = mutableListOf<Entry>()
                        dataValues.forEach {
                            // Marker points are keyed by real minutes, so a later series
                            // overwrites an earlier series' value at the same minute.
                            markerData.totalData.map[it.realMinutes] = it
                            // X is the real minute of the point; Y is the percent on tab 1 and the
                            // value otherwise.
                            values.add(Entry(it.realMinutes, (if (tabSelected == 1) it.percent else it.value).toFloat()))
                        }
                        val lineDataSet = LineDataSet(values, filterData.id.name)
                        // configGeneration styles the set for this technology and axis type and
                        // returns the set that is added.
                        val colorLine = configGeneration(lineDataSet, context, getXAxisType(), filterData.id)
                        chartData.lineDataSets.add(colorLine)
                    }
                }
            }
        }
        return markerData
    }

    /**
     * Tries an exact match at the current position first and falls back to the nearest point when
     * none exists.
     */
    private fun getHighLightByPositionTime(): Highlight? {
        return getHighLightByPosition(chartData.lineDataSets, positionTimeData.getMinutesInPositionTime()) ?:
                getHighLightNearPosition(chartData.lineDataSets, positionTimeData.getMinutesInPositionTime())
    }

    fun setHighLight(highlight: Highlight?) {
        chartData.highlight = highlight
    }

    fun getHighLight(): Highlight? {
        return chartData.highlight
    }

    /**
     * The position time follows the highlight's x, receiving null when no series has a point to
     * highlight.
     */
    fun updateHighlight() {
        val highLight = getHighLightByPositionTime()
        positionTimeData.setPositionTime(highLight?.x)
        setHighLight(highLight)
    }

    /**
     * Returns [hours, remaining minutes] from a minute count; for example 605 minutes gives 605 /
     * 60 = 10 hours and 605 − 600 = 5 minutes, so [10, 5].
     */
    fun updateZoomTime(): List<Long> {
        var hour: Long
        var minutesLeft: Long
        if (isViewChart) {
            // In chart view the minute count comes from the highlight's x, truncated to whole
            // minutes by toLong.
            val time = getHighLight()?.x ?: DateUtilities.getDiffMinutes(DateTime.now(), DateTime.now())
            hour = TimeUnit.MINUTES.toHours(time.toLong())
            minutesLeft = TimeUnit.MINUTES.toMinutes(time.toLong()) - TimeUnit.HOURS.toMinutes(TimeUnit.MINUTES.toHours(time.toLong()))
        } else {
            // In list view the minute count comes from the current position time instead.
            hour = TimeUnit.MINUTES.toHours(positionTimeData.getMinutesInPositionTime().toLong())
            minutesLeft = TimeUnit.MINUTES.toMinutes(positionTimeData.getMinutesInPositionTime().toLong()) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MINUTES.toHours(positionTimeData.getMinutesInPositionTime().toLong()))
        }
        return listOf(hour, minutesLeft)
    }

    /**
     * The earliest selectable date depends on the territory and the historical start date from the
     * stored config parameters.
     */
    val minDateTimeSelectable: DateTime get() {
        val minDateAvailable = Session.getConfigParamsData(context).getDateCMHistoricalData()
        return Territory.getMinDateTime(territorySelected, minDateAvailable)
    }

}
