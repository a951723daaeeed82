/*
 * Holds the state behind a demand chart screen and turns demand, comparison and technology series
 * into MPAndroidChart line data sets, plus a marker lookup keyed by minutes. Data comes in through
 * loadDataFromSession or by assigning the data fields. updateAdapter and updateFiltersValue push
 * the mode, dates and the values at the current position into the filter adapter. loadLineDataSets
 * rebuilds the private chart lists from the adapter's items and must run before getLineData or
 * updateHighlight, which read those lists. updateHighlight then moves positionTimeData to the
 * highlighted x, so later updateFiltersValue calls read values at that point.
 */
package com.cyletia.appos.model.demand

import android.content.Context
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.cyletia.appos.adapter.DemandFilterRecyclerAdapter
import com.cyletia.appos.model.MarkerData
import com.cyletia.appos.model.PositionTimeData
import com.cyletia.appos.model.Value
import com.cyletia.appos.session.Session
import com.cyletia.appos.session.SessionKey
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.POSITIONLESS
import com.cyletia.appos.utility.POSITIONPLUS
import com.cyletia.appos.utility.XAxisType
import com.cyletia.appos.utility.configDemand
import com.cyletia.appos.utility.configGeneration
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.enums.TimeMeasure
import com.cyletia.appos.utility.getHighLightByPosition
import com.cyletia.appos.utility.getHighLightNearPosition
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import org.joda.time.DateTime

/**
 * As a data class whose constructor takes only context, equality, hashCode and copy consider only
 * context. A copy runs init again and starts from fresh data and session values.
 */
data class DemandOptions(val context: Context) {
    var demandData: DemandData = DemandData()
    var demandDataCompare: DemandData = DemandData()
    var technologyData: TechnologyData = TechnologyData()
    /**
     * Holds every line data set, the REAL-only subset used for highlighting, and the current
     * highlight; loadLineDataSets clears and refills the lists.
     */
    private val chartData: DemandChartData = DemandChartData()
    var territorySelected: Territory = Session.getTerritoryDemandCurrent(context)
    var dateTimeSelected: DateTime = DateUtilities.getDateTimeNow() 
    var dateTimeCompare: DateTime = DateUtilities.getDateTimeNow()
    var comparativeMode: Boolean = false
    var comparativeFilter: Boolean = false
    /**
     * The cursor on the time axis; its minutes pick the values shown in the filter items and the
     * point that gets highlighted.
     */
    var positionTimeData: PositionTimeData
    val adapterFilter: DemandFilterRecyclerAdapter
    /**
     * When true and a REAL data set exists, the highlight search looks only at REAL sets.
     */
    var forceHightLightOnReal: Boolean = true
    var showBanner: Boolean = false
    /**
     * When set, the RENEWABLE and EMISSIONFREE filter items read from technologyData instead of
     * demandData.
     */
    var renewableOn: Boolean
    var emissionsfreeOn: Boolean

    init {
        // Falls back to five-minute steps when ChangeMeasureTimeDemand has no instance.
        val timeMeasureVisiona =
            ChangeMeasureTimeDemand.instance?.timeMeasureVisiona ?: TimeMeasure.FIVEMINUTESLY
        positionTimeData = PositionTimeData(timeMeasureVisiona)
        // The adapter receives the dates only here; later changes to mode or dates reach it only
        // through updateAdapter.
        adapterFilter = DemandFilterRecyclerAdapter(context, false, dateTimeSelected, dateTimeCompare)
        // Persisted toggles, defaulting to off when nothing is stored.
        renewableOn = Session.getBoolean(context, SessionKey.DEMAND_RENEWABLE, false)
        emissionsfreeOn = Session.getBoolean(context, SessionKey.DEMAND_EMISSIONSFREE, false)
    }

    fun loadDataFromSession() {
        // Each field keeps its previous value when the session holds nothing for it.
        Session.getDemandData(context)?.let { demandData = it }
        Session.getTechData(context)?.let { technologyData = it }
    }

    fun updateAdapter() {
        adapterFilter.compareMode = comparativeMode
        adapterFilter.dateTimeActual = dateTimeSelected
        adapterFilter.dateTimeCompare = dateTimeCompare
    }

    /**
     * A request is needed when either the demand or the technology data reports that it needs one.
     */
    fun isNeededCallRequest(): Boolean = demandData.isNeededCallRequest(context) || technologyData.isNeededCallRequest(context)

    fun isAllEmpty(): Boolean = demandData.isAllEmpty() && technologyData.isAllEmpty()

    fun getXAxisType(): XAxisType = XAxisType.getXAxisType(positionTimeData.timeMeasure)

    fun updateFiltersValue() {
        // The last REAL point limits the technology values. With no REAL data it is 0, so those
        // items get a value only at position 0 or earlier. For example, if REAL ends at 720 and
        // the position is 735, the renewable item gets null.
        val maxTime = demandData.map[Demand.REAL]?.lastOrNull()?.realMinutes ?: 0f
        adapterFilter.items.forEach {
            // Ordinary items get both date labels plus current and comparison values at the same
            // position minutes.
            if (it.id != Demand.RENEWABLE && it.id != Demand.EMISSIONFREE) {
                it.time = DateUtilities.toStringPattern(
                    dateTimeSelected,
                    DateUtilities.Pattern.DAY_MONTH_YEAR_SLASH
                )
                it.timeCompare = DateUtilities.toStringPattern(
                    dateTimeCompare,
                    DateUtilities.Pattern.DAY_MONTH_YEAR_SLASH
                )
                it.value = demandData.getValue(
                    it.id,
                    positionTimeData.getMinutesInPositionTime()
                )
                it.valueCompare = demandDataCompare.getValue(
                    it.id,
                    positionTimeData.getMinutesInPositionTime()
                )
            }
            // With its toggle off, the item is left untouched and keeps whatever value it had
            // before.
            if (it.id == Demand.RENEWABLE && renewableOn) {
                it.value = if (positionTimeData.getMinutesInPositionTime() <= maxTime) technologyData.getValue(
                    TechnologyDem.RENEWABLE,
                    positionTimeData.getMinutesInPositionTime()
                )?.value?.roundToInt() else null
            }
            if (it.id == Demand.EMISSIONFREE && emissionsfreeOn) {
                it.value = if (positionTimeData.getMinutesInPositionTime() <= maxTime) technologyData.getValue(
                    TechnologyDem.EMISSIONFREE,
                    positionTimeData.getMinutesInPositionTime()
                )?.value?.roundToInt() else null
            }
        }
        adapterFilter.notifyDataSetChanged()
    }

    fun getRangeDateSelected(dateTime: DateTime = dateTimeSelected): DateUtilities.RangeDate = DateUtilities.getRangeDateCM(context, dateTime)

    fun setPositionTime(positionTimeData: PositionTimeData) {
        this.positionTimeData = positionTimeData
    }

    fun getLineData() = LineData(chartData.lineDataSets)

    /**
     * Returns the MarkerData shared by all items, so that every series adds its points to one
     * lookup.
     */
    fun loadLineDataSets(): MarkerData {
        var markerData = MarkerData()
        // Both lists are cleared first, so repeated calls replace the data sets rather than adding
        // to them.
        chartData.lineDataSets.clear()
        chartData.lineDataSetsReal.clear()
        // Items with a higher orderChart are added first, and the chart draws data sets in list
        // order.
        adapterFilter.items.sortedByDescending { it.id.orderChart }.forEach {
            markerData = if (!comparativeMode) loadOtherLineDataSets(it, markerData) else compareModeLine(it, markerData)
        }
        return markerData
    }

    /**
     * Records the value in the marker lookup under its realMinutes, where a later value with the
     * same minutes overwrites an earlier one, and appends the matching chart point.
     */
    private fun chargeList(itemsEntry: ArrayList<Entry>, value: Value, markerData: MarkerData): ArrayList<Entry> {
        markerData.totalData.map[value.realMinutes] = value
        itemsEntry.add(Entry(value.realMinutes, value.value.toFloat()))
        return itemsEntry
    }

    private fun loadOtherLineDataSets(filterData: DemandFilterData, markerData: MarkerData): MarkerData {

        val maxTimeReal = demandData.map[Demand.REAL]?.lastOrNull()?.realMinutes ?: 0f
        // A missing technology series takes REAL's end time, so it is counted as neither shorter
        // nor longer than REAL.
        val maxTimeRenewable = technologyData.mapTechnology[TechnologyDem.RENEWABLE]?.lastOrNull()?.realMinutes ?: maxTimeReal
        val maxTimeEmissionsfree = technologyData.mapTechnology[TechnologyDem.EMISSIONFREE]?.lastOrNull()?.realMinutes ?: maxTimeReal

        val valuesReal = demandData.map[Demand.REAL] ?: emptyList()

        // For ids other than the two enabled technology items, demandData.map must contain the id,
        // because it is read with !!.
        val values = when {
            renewableOn && filterData.id == Demand.RENEWABLE -> technologyData.mapTechnology[TechnologyDem.RENEWABLE]

            emissionsfreeOn && filterData.id == Demand.EMISSIONFREE -> technologyData.mapTechnology[TechnologyDem.EMISSIONFREE]

            else -> demandData.map[filterData.id]!!

        }

        if (adapterFilter.isItemSelected(filterData)) {
            var itemsEntry = arrayListOf<Entry>()

            when {
                (renewableOn || emissionsfreeOn) && (filterData.id == Demand.REAL || filterData.id == Demand.RENEWABLE || filterData.id == Demand.EMISSIONFREE) && (maxTimeReal > maxTimeRenewable || maxTimeReal > maxTimeEmissionsfree) -> {

                    // Picks the technology series that ends earlier, and RENEWABLE on a tie. For
                    // example, with renewable ending at 540 and emissions-free at 560, RENEWABLE
                    // is chosen.
                    val sourceTech = when {
                        maxTimeRenewable > maxTimeEmissionsfree -> TechnologyDem.EMISSIONFREE
                        maxTimeRenewable < maxTimeEmissionsfree -> TechnologyDem.RENEWABLE
                        else -> TechnologyDem.RENEWABLE
                    }
                    // REAL is cut to the point count of the chosen series by pairing indices, not
                    // times. The technology series below are drawn in full.
                    technologyData.mapTechnology[sourceTech]?.forEachIndexed { index, _ ->
                        if (filterData.id == Demand.REAL) {
                            itemsEntry = chargeList(itemsEntry, demandData.map[Demand.REAL]?.get(index) ?: Value(), markerData)
                        }
                    }

                    if (filterData.id == Demand.RENEWABLE) {
                        technologyData.mapTechnology[TechnologyDem.RENEWABLE]?.forEachIndexed { _, value ->
                            itemsEntry = chargeList(itemsEntry, value, markerData)
                        }
                    } else if (filterData.id == Demand.EMISSIONFREE) {
                        technologyData.mapTechnology[TechnologyDem.EMISSIONFREE]?.forEachIndexed { _, value ->
                            itemsEntry = chargeList(itemsEntry, value, markerData)
                        }
                    }

                }

                (renewableOn || emissionsfreeOn) && (filterData.id == Demand.REAL || filterData.id == Demand.RENEWABLE || filterData.id == Demand.EMISSIONFREE) && (maxTimeReal < maxTimeRenewable || maxTimeReal < maxTimeEmissionsfree) -> {
                    // REAL ends before a technology series, so each technology series is cut to
                    // REAL's point count, and missing points become a default Value.
                    valuesReal.forEachIndexed { index, value ->
                        if (filterData.id == Demand.RENEWABLE) {
                            itemsEntry = chargeList(itemsEntry, technologyData.mapTechnology[TechnologyDem.RENEWABLE]?.get(index) ?: Value(), markerData)
                        } else if (filterData.id == Demand.EMISSIONFREE) {
                            itemsEntry = chargeList(itemsEntry, technologyData.mapTechnology[TechnologyDem.EMISSIONFREE]?.get(index) ?: Value(), markerData)
                        } else {
                            itemsEntry = chargeList(itemsEntry, value, markerData)
                        }
                    }
                }

                else -> {
                    // In every other case the series is drawn as it is. A null technology series
                    // leaves the list empty.
                    values?.forEach {
                        itemsEntry = chargeList(itemsEntry, it, markerData)
                    }
                }
            }

            // Technology items get generation styling even when their data came from demandData
            // because the toggle was off.
            val techDem = when (filterData.id)  {
                Demand.RENEWABLE -> TechnologyDem.RENEWABLE
                Demand.EMISSIONFREE -> TechnologyDem.EMISSIONFREE
                else -> null
            }

            // An empty series is replaced by a flat zero line across the day, so the item still
            // has a data set and marker entries.
            if (itemsEntry.isEmpty()) {
               itemsEntry = checkDefaultList(ChangeMeasureTimeDemand.timeMeasureVisiona,markerData)
            }

            val realSection = LineDataSet(itemsEntry, filterData.id.name).run {
                if (techDem == null) {
                    // For Ceuta or Melilla, the flag passed is true when the series holds only
                    // zero values.
                    configDemand(context, filterData.id, if (territorySelected == Territory.CEUTA || territorySelected == Territory.MELILLA) values?.filter { it.value != 0.0 }
                        ?.isEmpty() ?: false else false)
                } else {
                    configGeneration(context, getXAxisType(), null, techDem, if (territorySelected == Territory.CEUTA || territorySelected == Territory.MELILLA) values?.filter {
                        it.value != 0.0
                    }.isNullOrEmpty() else false)
                }
            }
            // REAL sets are also kept separately, so the highlight can prefer them.
            if (filterData.id == Demand.REAL) {
                chartData.lineDataSetsReal.add(realSection)
            }
            chartData.lineDataSets.add(realSection)
        } else {
            // Hidden series other than REAL still feed the marker lookup, so the marker can list
            // their values.
            if (filterData.id != Demand.REAL) {
                values?.forEach {
                    markerData.totalData.map[it.realMinutes] = it
                }
            }
        }
        return markerData
    }

    // Builds zero-valued entries covering the whole day when there is no data to show
    private fun checkDefaultList(timeMeasure: TimeMeasure, markerData: MarkerData): ArrayList<Entry> {
        val itemsEntry = arrayListOf<Entry>()
        var real = 0f
        var time = 0f

        // The step in minutes per point; any other time measure uses hourly steps.
        val div = when(timeMeasure){
            TimeMeasure.FIVEMINUTESLY -> 5f
            TimeMeasure.TENMINUTESLY -> 10f
            TimeMeasure.FIFTEENMINUTESLY -> 15f
            else -> 60f
        }

        val dif  = if(POSITIONLESS) -60f else if(POSITIONPLUS) 60f else 0f
        // The number of points is (1440 + dif) / div. For example, five-minute steps with no shift
        // give 1440 / 5 = 288 points, at x = 0 to 1435.
        val count = ((1440 + dif) / div) - 1

        var hourMeridian = false
        for (i in 0..count.toInt()){
            // Shift the real minutes by one hour, only once, at minute 120 or 180
            if ((time.toInt() == 120 || time.toInt() == 180) && !hourMeridian){
                // For example, with POSITIONPLUS and hourly steps, x = 120 gets realMinutes 60,
                // the same as x = 60, and later points stay 60 behind.
                if (POSITIONPLUS){
                    real -= 60f
                } else if(POSITIONLESS) {
                    real += 60f
                }
                hourMeridian = true
            }
            itemsEntry.add(Entry(time, 0f))
            // Marker entries are keyed by the axis position time, while realMinutes carries the
            // shifted value.
            markerData.totalData.map[time] = Value(minutesToShow = time, realMinutes = real)
            real += div
            time += div
        }
        return itemsEntry
    }

    private fun compareModeLine(filterData: DemandFilterData, markerData: MarkerData): MarkerData {
        // Draws the primary series first. The same markerData object is filled, so the return
        // value is not needed.
        loadOtherLineDataSets(filterData, markerData)
        if (demandDataCompare.map.containsKey(filterData.id)) {
            val valuesCompare = demandDataCompare.map[filterData.id]
            if (adapterFilter.isItemSelected(filterData)) {
                val realSection = LineDataSet(valuesCompare?.map {
                    // Primary values already in the lookup win over comparison values at the same
                    // minutes.
                    if (!markerData.totalData.map.containsKey(it.realMinutes)) markerData.totalData.map[it.realMinutes] = it
                    Entry(it.realMinutes, it.value.toFloat())
                }, filterData.id.name + "Compare").run {
                    // Comparison sets are styled through configDemand only, with comparativeMode
                    // passed as an extra argument.
                    configDemand(context, filterData.id, if (territorySelected == Territory.CEUTA || territorySelected == Territory.MELILLA) valuesCompare?.filter { it.value != 0.0 }
                        .isNullOrEmpty() else false, comparativeMode)
                }
                if (filterData.id == Demand.REAL) {
                    chartData.lineDataSetsReal.add(realSection)
                }
                chartData.lineDataSets.add(realSection)
            } else {
                if (filterData.id != Demand.REAL) {
                    // Hidden comparison series overwrite the lookup entries at their minutes,
                    // unlike the visible case.
                    valuesCompare?.forEach {
                        markerData.totalData.map[it.realMinutes] = it
                    }
                }
            }
        }
        return markerData
    }

    private fun getHighLightByPositionTime(): Highlight? {
        // Tries an exact match at the position minutes, then the nearest point.
        val data = if (forceHightLightOnReal && !chartData.lineDataSetsReal.isNullOrEmpty()) chartData.lineDataSetsReal else chartData.lineDataSets
        return getHighLightByPosition(data, positionTimeData.getMinutesInPositionTime())
            ?: getHighLightNearPosition(data, positionTimeData.getMinutesInPositionTime())
    }

    fun getHighLight(): Highlight? {
        return chartData.highlight
    }

    fun setHighLight(highlight: Highlight?) {
        chartData.highlight = highlight
    }

    fun updateHighlight() {
        val highLightByPositionTime = getHighLightByPositionTime()
        // Moves the position to the highlighted x, so the cursor and the highlight stay on the
        // same point.
        positionTimeData.setPositionTime(highLightByPositionTime?.x)
        setHighLight(highLightByPositionTime)
    }

    fun updateZoomTime(): List<Long> {
        // Fractional minutes are truncated by toLong. For example, x = 605.0 gives the list [10,
        // 5], as hours and then the minutes left over.
        val minutes = (getHighLight()?.x ?: DateUtilities.getDiffMinutes(DateTime.now(), DateTime.now())).toLong()
        val hours = TimeUnit.MINUTES.toHours(minutes)
        val minutesLeft = TimeUnit.MINUTES.toMinutes(minutes) - TimeUnit.HOURS.toMinutes(TimeUnit.MINUTES.toHours(minutes))
        return listOf(hours, minutesLeft)
    }

    /**
     * Worked out again on each read from the current territory and the historical date in the
     * session config.
     */
    val minDateTimeSelectable: DateTime get() = Territory.getMinDateTime(
        territorySelected,
        Session.getConfigParamsData(context).getDateCMHistoricalData()
    )

}
