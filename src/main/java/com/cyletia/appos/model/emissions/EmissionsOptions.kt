/*
 * Keeps the state of an emissions chart screen: the emissions data read from the session, the
 * selected date and territory, the time position and the filter adapter. The private chartData is
 * shared by three steps. loadLineDataSets rebuilds its line data sets from the selected filters
 * and, when the switch is on, the emission factor line. getLineData wraps those sets for the
 * chart. updateHighlight picks the point at the current time position and writes its x back into
 * positionTimeData. So loadLineDataSets must run before the other two to reflect new data, while
 * updateFiltersValue separately pushes the values at that position into the adapter's cards.
 */
package com.cyletia.appos.model.emissions

import android.content.Context
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.cyletia.appos.adapter.EmissionsFilterRecyclerAdapter
import com.cyletia.appos.model.LengthMaxData
import com.cyletia.appos.model.MarkerData
import com.cyletia.appos.model.PositionTimeData
import com.cyletia.appos.model.Value
import com.cyletia.appos.model.generation.ChangeMeasureTimeGeneration
import com.cyletia.appos.model.generation.GenerationChartData
import com.cyletia.appos.model.generation.GenerationData
import com.cyletia.appos.model.generation.TechnologyGen
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.XAxisType
import com.cyletia.appos.utility.YAxisType
import com.cyletia.appos.utility.configGeneration
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.formatter0DecimalsToString
import com.cyletia.appos.utility.getHighLightByPosition
import com.cyletia.appos.utility.getHighLightNearPosition
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import org.joda.time.DateTime

/**
 * Only context is a constructor property, so the generated equals and hashCode compare contexts
 * and ignore all the state below.
 */
data class EmissionsOptions(val context: Context) {

    var showBanner: Boolean = false
    var emissionsData = GenerationData()
    var isSwitchFactorEmissionSelected = true
    private val chartData = GenerationChartData()
    var dateTimeSelected: DateTime = DateUtilities.getDateTimeNow()
    var territorySelected: Territory = Session.getTerritoryGenerationCurrent(context)
    var positionTimeData = PositionTimeData(ChangeMeasureTimeGeneration.timeMeasureVisiona)
    val adapterFilter = EmissionsFilterRecyclerAdapter(context)

    fun loadDataFromSession(){
        Session.getEmissionsData(context)?.let { emissionsData = it }
    }

    fun setPositionTime(positionTimeData: PositionTimeData) {
        this.positionTimeData = positionTimeData
    }

    val isNeededCallRequest: Boolean
        get() = emissionsData.isNeededCallRequest(context)

    val xAxisType: XAxisType
        get() = XAxisType.getXAxisType(positionTimeData.timeMeasure)

    val yAxisType: YAxisType
        get() = YAxisType.TCO2eqh

    /**
     * Bounded by the time series in every technology of emissionsData.
     */
    val positionTimeMaxAvailable: Int
        get() = positionTimeData.getPositionTimeMaxAvailable(emissionsData.map.values)

    val totalEmissionsValue: Value?
        get() = getValue(TechnologyGen.FACTOREMISSION)

    /**
     * Compares by totalValue and is null when FACTOREMISSION has no entry or an empty list;
     * totalEmissionsValueMin mirrors this.
     */
    val totalEmissionsValueMax: Value?
        get() = emissionsData.map[TechnologyGen.FACTOREMISSION]?.maxByOrNull{it.totalValue}

    val totalEmissionsValueMin: Value?
        get() = emissionsData.map[TechnologyGen.FACTOREMISSION]?.minByOrNull{it.totalValue}

    private fun getCardValueFormatted(value: Double): String{
        return value.roundToInt().formatter0DecimalsToString()
    }

    val lenghtMaxDataTotalEmissions: LengthMaxData
        get() {
            // Picks the value whose rounded text is longest, the first one on ties, then formats
            // it again; with no data it measures "0".
            val maxValue = emissionsData.map[TechnologyGen.FACTOREMISSION]?.maxByOrNull{ getCardValueFormatted(it.totalValue).length }?.totalValue ?: 0.0
            return LengthMaxData( getCardValueFormatted(maxValue) )
        }

    fun getValue(technology: TechnologyGen): Value? {
        // Looks the value up at the minute offset of the current time position, so changing
        // positionTimeData changes every result of this call.
        return emissionsData.getValue(technology, positionTimeData.getMinutesInPositionTime())
    }

    fun reloadItemsFilter() {
        adapterFilter.setItems(territorySelected, true)
    }

    fun getRangeDateSelected(dateTime: DateTime = dateTimeSelected): DateUtilities.RangeDate {
        return DateUtilities.getRangeDateCM(context, dateTime)
    }

    fun updateFiltersValue(){
        // Refreshes every card, selected or not, then redraws the whole list once.
        adapterFilter.items.forEach { filter ->
            val value = getValue(filter.id)
            filter.value = value?.emissions
        }
        adapterFilter.notifyDataSetChanged()
    }

    fun getLineData() : LineData {
        return LineData(chartData.lineDataSets)
    }

    fun loadLineDataSets(): MarkerData {
        val markerData = MarkerData()
        // Carry data is built only from the selected technologies for the current territory.
        val generationDataCarry = emissionsData.getGenerationDataCarry(territorySelected, adapterFilter.getItemsIdSelected())
        chartData.lineDataSets.clear()
        // Sorts by chart order descending, with no order treated as -1 and so placed last; orders
        // 1 and 3 give the technology with 3 first.
        for (filter in adapterFilter.items
                .sortedWith(Comparator { f1, f2 -> (TechnologyGen.getOrderChart(f2.id, territorySelected) ?: -1).compareTo(TechnologyGen.getOrderChart(f1.id, territorySelected) ?: -1) })
        ) {
            // Adds a line only for a technology that has carry data and whose card is still
            // selected.
            if (generationDataCarry.map.containsKey(filter.id)) {
                generationDataCarry.map[filter.id]!!.let {
                    if (adapterFilter.isItemSelected(filter)) {
                        loadLineDataSets(markerData, filter.id, it)
                    }
                }
            }
        }
        //Cargo la linea de emision
        if(isSwitchFactorEmissionSelected) {
            // The emission factor line is added after the technology lines, so it is drawn on top
            // and its values win in the marker map.
            if (emissionsData.map.containsKey(TechnologyGen.FACTOREMISSION)) {
                emissionsData.map[TechnologyGen.FACTOREMISSION]!!.let {
                    loadLineDataSets(markerData, TechnologyGen.FACTOREMISSION, it)
                }
            }
        }
        return markerData
    }

    /**
     * Appends one configured line per call, so the caller must clear lineDataSets before a full
     * rebuild.
     */
    private fun loadLineDataSets(markerData: MarkerData, technology: TechnologyGen, itemsValue: List<Value>) {
        val entries = itemsValue.map {
            // Keyed by minute, so a later series overwrites an earlier value at the same minute.
            markerData.totalData.map[it.realMinutes] = it
            Entry(it.realMinutes, it.emissions.toFloat())
        }
        val lineDataSet = LineDataSet(entries, technology.name)
        chartData.lineDataSets.add(configGeneration(lineDataSet,
                context, xAxisType, technology))
    }

    private val highLightByPositionTime: Highlight?
        get() {
            // Tries an exact match at the position first and falls back to the nearest point when
            // none is found.
            var highLight = getHighLightByPosition(chartData.lineDataSets, positionTimeData.getMinutesInPositionTime())
            if(highLight == null){
                highLight = getHighLightNearPosition(chartData.lineDataSets, positionTimeData.getMinutesInPositionTime())
            }
            return highLight
        }

    var highLight: Highlight?
        get() = chartData.highlight
        set(value) {
            chartData.highlight = value
        }

    fun updateHighlight() {
        val highLight = highLightByPositionTime
        // Passes the highlight's x, which is null when no point was found.
        positionTimeData.setPositionTime(highLight?.x)
        this.highLight = highLight
    }

    fun updateZoomTime():List<Long> {
        val positionTime = highLight?.x ?: DateUtilities.getDiffMinutes(
            DateTime.now(),
            DateTime.now()
        )
        // Splits a minute count into hours and leftover minutes; 135 gives hours 2 and minutes 135
        // - 120 = 15.
        val positionTimeLong = positionTime.toLong()
        val hours = TimeUnit.MINUTES.toHours(positionTimeLong)
        val minutes = TimeUnit.MINUTES.toMinutes(positionTimeLong) - TimeUnit.HOURS.toMinutes(TimeUnit.MINUTES.toHours(positionTimeLong))
        return listOf(hours,minutes)
    }

    val minDateTimeSelectable: DateTime get() {
        // The earliest date depends on both the territory and the historical-data date in the
        // session config.
        return Territory.getMinDateTime(territorySelected, Session.getConfigParamsData(context).getDateCMHistoricalData())
    }


}
