/*
 * Turns the price, energy and percentage series held in tertiarySecDevData into MPAndroidChart
 * datasets, and keeps the chart state the screen needs between calls: selected mode, time
 * position, filter adapters and highlights. The price toggle and the current type decide which
 * branch each getter and loader takes, so price, energy and percent data are read and drawn
 * separately. The loaders must run before the combine steps. Call loadLineDataSetsPrice before
 * loadCombinedDataPrice, and loadBarDataSetsEnergy, loadLineDataSetsEnergyFake and
 * loadLineDataSetsPercent before loadCombinedDataEnergy, because the combine steps only read the
 * lists left in chartData. The price and bar loaders return a MarkerData keyed by minutes, and
 * updateHighlight then snaps positionTimeData to a drawn point.
 */
package com.cyletia.appos.model.wholesaler.tertiarysecdev

import android.content.Context

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.cyletia.appos.R
import com.cyletia.appos.adapter.TertiarySecEnergyFilterRecyclerAdapter
import com.cyletia.appos.adapter.TertiarySecPriceFilterRecyclerAdapter
import com.cyletia.appos.mapper.toFakeEntriesFromBarDataSets
import com.cyletia.appos.mapper.toItemsItemsEntryFifteenMinutesContinuos
import com.cyletia.appos.mapper.toItemsItemsEntryHourlyContinuos
import com.cyletia.appos.mapper.toTotalData
import com.cyletia.appos.model.HourMinutesData
import com.cyletia.appos.model.MarkerData
import com.cyletia.appos.model.PositionTimeData
import com.cyletia.appos.model.PriceData
import com.cyletia.appos.model.Value
import com.cyletia.appos.session.Session
import com.cyletia.appos.session.SessionKey
import com.cyletia.appos.utility.POSITIONLESS
import com.cyletia.appos.utility.POSITIONPLUS
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.DateUtilities.Companion.withZoneExtend
import com.cyletia.appos.utility.NetworkUtilities
import com.cyletia.appos.utility.XAxisType
import com.cyletia.appos.utility.config
import com.cyletia.appos.utility.configEnergy
import com.cyletia.appos.utility.configFake
import com.cyletia.appos.utility.getHighLightByPosition
import com.cyletia.appos.utility.getHighLightNearPosition
import com.cyletia.appos.utility.enums.Energy
import com.cyletia.appos.utility.enums.Percent
import com.cyletia.appos.utility.enums.Price
import com.cyletia.appos.utility.enums.TimeMeasure

import org.joda.time.DateTime

/**
 * As a data class whose only constructor property is context, its equals and hashCode depend only
 * on the context and not on any of the mutable state below.
 */
data class TertiarySecDevOptions(val context: Context) {
    var isSwitchPriceSelected = true
    /**
     * Holds every dataset list and both highlights; outside code reaches it only through the
     * combined data getters and highLight.
     */
    private val chartData = TertiarySecDevChartData()
    val tertiarySecDevData = TertiatySecDevData()
    /**
     * The energy loader and combiner read this to choose stacked or per-type bars; change it
     * through setSwitchBreakdownChecked so the value is also stored in Session.
     */
    var isSwitchBreakdownchecked = false
    var type = TertiarySecDev.TERTIARY
    var dateTimeSelected = DateUtilities.dateTimeNow

    /**
     * Starts from ChangeMeasureTimeTertiary.timeMeasureWholesaler and is reset to the current time
     * in the init block below.
     */
    var positionTimeData = PositionTimeData(ChangeMeasureTimeTertiary.timeMeasureWholesaler)
    fun setPositionTime(positionTimeData: PositionTimeData) {
        this.positionTimeData = positionTimeData
    }

    /**
     * True when the active chart has nothing loaded, so a request is wanted even offline, or when
     * the network is available.
     */
    val isNeededCallRequest get() = isAllEmpty() || NetworkUtilities.isInternetAvailable(context)

    val xAxisType: XAxisType
        get() {
            return XAxisType.getXAxisType(positionTimeData.timeMeasure)
        }

    /**
     * For each filter row of the active mode, copies the series value at the current position
     * minute into the row (null when there is none), then refreshes the whole list.
     */
    fun updateFiltersValue() {
        if (isSwitchPriceSelected) {
            adapterFilterPrice.items.forEach {
                val value =
                    tertiarySecDevData.priceData.getValue(it.id, positionTimeData.getMinutesInPositionTime())
                it.value = value?.value
            }
            adapterFilterPrice.notifyDataSetChanged()
        } else {
            adapterFilterEnergy.items.forEach {
                val value = tertiarySecDevData.energyData.getValue(
                    it.id,
                    positionTimeData.getMinutesInPositionTime()
                )
                it.value = value?.value
            }
            adapterFilterEnergy.notifyDataSetChanged()
        }
    }

    /**
     * All four flags ask TertiarySecDev about the current type, so they change as soon as
     * changeTypeWithChangeDate assigns a new type.
     */
    val isTertiaryOld get() = TertiarySecDev.isTertiaryOld(type)
    val isTertiary get() = TertiarySecDev.isTertiary(type)
    val isDeviation get() = TertiarySecDev.isDeviation(type)
    val isSecondary get() = TertiarySecDev.isSecondary(type)

    /**
     * In non-price mode, energy bars apply unless the type is a deviation type; a deviation type
     * uses the percentage series instead.
     */
    private val isChartEnergy get() = !isSwitchPriceSelected && !isDeviation

    private val isChartDeviation get() = !isSwitchPriceSelected && isDeviation

    private fun getDateTimeLastUpdated(): DateTime? {
        return when {
            isSwitchPriceSelected -> tertiarySecDevData.priceData.dateTimeLastUpdated
            isChartEnergy -> tertiarySecDevData.energyData.getDateTimeLastUpdated()
            isChartDeviation -> tertiarySecDevData.percentData.dateTimeLastUpdated
            else -> null
        }
    }

    /**
     * Takes the largest minute key across all series of the active data and turns it into a
     * DateTime with HourMinutesData, based on the last update time in the Europe/Madrid zone; with
     * no data the minute count falls back to 0.
     */
    private val dateTimeAvailableMax: DateTime?
        get() {
            val data = when {
                isSwitchPriceSelected -> tertiarySecDevData.priceData.map.values.toTotalData()
                isChartEnergy -> tertiarySecDevData.energyData.map.values.toTotalData()
                isChartDeviation -> tertiarySecDevData.percentData.map.values.toTotalData()
                else -> null
            }
            val minutesToShowMax = data?.map?.keys?.max() ?: 0f
            return HourMinutesData(minutesToShowMax.toInt()).getDateTime(
                getDateTimeLastUpdated()?.withZoneExtend(DateUtilities.Zone.EUROPE_MADRID)
            )
        }


    /**
     * Price mode checks only price data and other modes check energy data; in deviation mode a
     * non-empty energy set still counts as empty when the percent data is empty.
     */
    fun isAllEmpty(): Boolean {
        var value = if (isSwitchPriceSelected) {
            tertiarySecDevData.priceData.isAllEmpty()
        } else {
            tertiarySecDevData.energyData.isAllEmpty()
        }
        if (!value && isChartDeviation) {
            value = tertiarySecDevData.percentData.isAllEmpty()
        }
        return value
    }

    /**
     * Both adapters receive isSwitchBreakdownchecked as it stands at construction, which is still
     * false here; setSwitchBreakdownChecked later changes only the field.
     */
    val adapterFilterPrice: TertiarySecPriceFilterRecyclerAdapter = TertiarySecPriceFilterRecyclerAdapter(context, isSwitchBreakdownchecked)
    val adapterFilterEnergy: TertiarySecEnergyFilterRecyclerAdapter = TertiarySecEnergyFilterRecyclerAdapter(context, isSwitchBreakdownchecked)

    /**
     * Runs after the property initializers above it, so positionTimeData and dateTimeSelected
     * already hold values; the position starts at the current time.
     */
    init {
        positionTimeData.resetPositionTime(dateTimeSelected)
    }

    /**
     * Colors follow the toggle, using Price colors in price mode and Energy colors otherwise;
     * measure picks between the two unit strings in the same way.
     */
    val resourceColorUp get() = if (isSwitchPriceSelected) Price.getResourceColor(Price.UP) else Energy.getResourceColor(Energy.UP)
    val resourceColorDown get() = if (isSwitchPriceSelected) Price.getResourceColor(Price.DOWN) else Energy.getResourceColor(Energy.DOWN)
    val measure get() = context.getString(if (isSwitchPriceSelected) R.string.general_eur_megawatt_hour else R.string.general_megawatt_hour)

    /**
     * Returns the stored list for the given percent key, or an empty list so that the max and min
     * helpers below yield 0f.
     */
    private fun getItemsValuePercent(percent: Percent) =
        if (tertiarySecDevData.percentData.map.containsKey(percent)) {
            tertiarySecDevData.percentData.map[percent]!!
        } else {
            listOf()
        }

    /**
     * Gives the largest UP percentage and the smallest DOWN percentage as Float; each falls back
     * to 0f when its list is missing or empty.
     */
    fun getPercentageMax() = getItemsValuePercent(Percent.UP).maxByOrNull { it.value }?.value?.toFloat() ?: 0f
    fun getPercentageMin() = getItemsValuePercent(Percent.DOWN).minByOrNull { it.value }?.value?.toFloat() ?: 0f

    /**
     * Both getters read chartData on every call, so they reflect only the most recent combine
     * call.
     */
    val combinedDataPrice get() = chartData.combinedDataPrice
    val combinedDataEnergy get() = chartData.combinedDataEnergy


    ///PRICE

    fun loadLineDataSetsPrice(): MarkerData {
        // Rebuilds the price line and scatter lists from scratch, visiting filter rows by
        // descending orderChart. For each row with data, generateDefaultList first adds the
        // placeholder series, then the values are split into continuous runs, quarter-hour or
        // hourly as positionTimeData says. A run with one entry becomes a scatter set and a longer
        // run becomes a line set. Only selected rows are drawn, but every row with data still
        // writes into the marker.
        val marker = MarkerData()
        val priceData = tertiarySecDevData.priceData
        chartData.lineDataSetsPrice.clear()
        chartData.pointsDataSetsPrice.clear()
        adapterFilterPrice.items.sortedByDescending { it.id.orderChart }.forEach { filterData ->
            if (priceData.map.containsKey(filterData.id)) {
                val values = priceData.map[filterData.id]!!
                generateDefaultList(priceData, values, marker, filterData)
                val listLineData = if (positionTimeData.timeMeasure == TimeMeasure.FIFTEENMINUTESLY) values.toItemsItemsEntryFifteenMinutesContinuos() else
                    values.toItemsItemsEntryHourlyContinuos()
                values.forEach {
                    // Keys are realMinutes, so a later write for the same minute, from this row or
                    // a following one, replaces the earlier entry.
                    marker.totalData.map[it.realMinutes] = it
                }
                listLineData.forEach { entryPriceList ->
                    if (adapterFilterPrice.isItemSelected(filterData)) {
                        if (entryPriceList.size != 1) {
                            val lineDataSet =
                                LineDataSet(entryPriceList, filterData.id.name).configFake(
                                    context, Price.getResourceColor(filterData.id)
                                )
                            chartData.lineDataSetsPrice.add(lineDataSet)
                        } else {
                            val pointDataSet =
                                ScatterDataSet(entryPriceList, filterData.id.name).configFake(
                                    context, Price.getResourceColor(filterData.id)
                                )
                            chartData.pointsDataSetsPrice.add(pointDataSet)
                        }
                    }
                }
            }
        }
        return marker
    }

    /**
     * Builds a row of zero-valued placeholder Values spaced 15 or 60 minutes apart and writes them
     * into the marker. For price data with a price filter row, it also draws them as one flat
     * series through checkDefaultList. T only ties the two arguments to one type; the is checks
     * decide whether anything is drawn.
     */
    private fun <T : Any?> generateDefaultList(
        dataCarry: T, values: List<Value>, markerData: MarkerData, filterData: T
    ) {
        val valuesDefault = arrayListOf<Value>()
        val minuteIncrements = if (positionTimeData.timeMeasure == TimeMeasure.FIFTEENMINUTESLY) 15 else 60
        // With POSITIONPLUS in quarter-hour mode, and no value already at realMinutes 180 with
        // minutesToShow 120, four extra entries are prepended and the list is sorted by
        // minutesToShow. The result is used only to find the last minute below.
        var valuesFinaly = if (POSITIONPLUS) {
            val forceList = values.filter { it.realMinutes == 180f && it.minutesToShow == 120f }
            if (forceList.isNullOrEmpty()) {
                val list = if (positionTimeData.timeMeasure == TimeMeasure.FIFTEENMINUTESLY) listOf(
                    Value(
                        realMinutes = 120f, minutesToShow = 180f
                    ), Value(
                        realMinutes = 135f, minutesToShow = 195f
                    ), Value(
                        realMinutes = 150f, minutesToShow = 210f
                    ), Value(
                        realMinutes = 165f, minutesToShow = 225f
                    )
                ) + values else values
                list.sortedBy { it.minutesToShow }
            } else values
        } else {
            values
        }
        // The slot count comes from the largest realMinutes. For example, 1380 in hourly mode
        // gives 23, so the loop below runs 24 times (0..23 inclusive); with no values it still
        // runs once.
        val minutesYesterday = valuesFinaly.sortedByDescending { it.realMinutes }.firstOrNull()?.let {
            (it.realMinutes.toInt() / minuteIncrements)
        } ?: 0
        var default120 = 0f
        var default180 = 0f
        // Both counters step together. Under POSITIONPLUS, when both reach 180 they are set to 120
        // and 180 and from then on differ by 60; hourly this gives 0/0, 60/60, 120/120, 120/180,
        // 180/240 and so on. Under POSITIONLESS the pair becomes 180 and 120 when both reach 120.
        for (i in 0..minutesYesterday) {
            if (POSITIONPLUS) {
                if (default120 == 180f && default180 == 180f) {
                    default120 = 120f
                    default180 = 180f
                }
            } else if (POSITIONLESS) {
                if (default120 == 120f && default180 == 120f) {
                    default120 = 180f
                    default180 = 120f
                }
            }
            // Every placeholder has value 0.0 and empty texts; the two counters fill the fourth
            // and fifth constructor arguments.
            valuesDefault.addAll(listOf(Value(0.0, "", "", default120, default180, 0.0, 0.0, 0.0)))
            default120 += minuteIncrements
            default180 += minuteIncrements
        }

        if (valuesDefault.isNotEmpty()) {
            valuesDefault.forEach { valueDefault ->
                markerData.totalData.map[valueDefault.realMinutes] = valueDefault
            }
            // Only this combination draws anything; otherwise the placeholders only fill the
            // marker.
            if (filterData is TertiarySecDevPriceFilterData &&
                dataCarry is PriceData
            ) {
                checkDefaultList(
                    dataCarry, valuesDefault
                ).forEach { entryPriceList ->
                    if (adapterFilterPrice.isItemSelected(filterData)) {
                        if (entryPriceList.size != 1) {
                            val lineDataSet = LineDataSet(
                                entryPriceList, filterData.id.name
                            ).config(context, Price.getResourceColor(filterData.id), noline = true)
                            chartData.lineDataSetsPrice.add(lineDataSet)
                        } else {
                            val pointDataSetSingle = ScatterDataSet(
                                entryPriceList, filterData.id.name
                            ).config(
                                context, Price.getResourceColor(filterData.id), noline = true
                            )
                            chartData.pointsDataSetsPrice.add(pointDataSetSingle)
                        }
                    }
                }
            }
        }
    }


    //DEFAULT
    private fun checkDefaultList(
        priceDataCarry: PriceData, valuesDefault: List<Value>
    ): List<List<Entry>> {
        // Places every placeholder at one height computed from all price values of all filter
        // rows, selected or not, and returns them as a single run. It requires at least one price
        // value, because the sorted lists are read at index 0. For example, a max of 80 and a min
        // of 20 give a level of 70.
        val entries = arrayListOf<List<Entry>>()
        val list = ArrayList<Double>()
        val valuesDefaultEntry = ArrayList<Entry>()
        adapterFilterPrice.items.sortedByDescending { it.id.orderChart }.forEach { filterData ->
            val values = priceDataCarry.map[filterData.id] ?: return@forEach
            values.forEachIndexed { _, it ->
                list.add(it.value)
            }
        }
        val max = list.sortedDescending()[0]
        val min = list.sorted()[0]
        // Height of the default line: highest price minus half of the lowest one
        val level = max - min / 2
        for (valueDefault in valuesDefault) {
            valuesDefaultEntry.add(Entry(valueDefault.realMinutes, level.toFloat()))
        }
        entries.add(valuesDefaultEntry.toList())
        return entries.toList()
    }

    /**
     * Wraps the lists left by loadLineDataSetsPrice; called before that loader, it shows the
     * previous build or nothing.
     */
    fun loadCombinedDataPrice() {
        val combinedData = CombinedData()
        combinedData.setData(LineData(chartData.lineDataSetsPrice))
        combinedData.setData(ScatterData(chartData.pointsDataSetsPrice))
        chartData.combinedDataPrice = combinedData
    }

    ///ENERGY
    fun loadBarDataSetsEnergy(): MarkerData {
        // Rebuilds the energy bars. With breakdown on, the selected UP types merge into one
        // stacked positive set and the DOWN types into one stacked negative set, with one bar per
        // time slot. With breakdown off, each selected type in the map gets its own bar set. In
        // both cases every type with data writes its values into the marker.
        val marker = MarkerData()
        chartData.barDataSetsEnergy.clear()
        val energyData = tertiarySecDevData.energyData
        if (isSwitchBreakdownchecked) {
            val energyDataToStackNegative = tertiarySecDevData.energyData
            val colorsPos = mutableListOf<Int>()
            val colorsNeg = mutableListOf<Int>()
            // Each Value becomes a one-entry map from realMinutes to value; the slot loop later
            // reads the first map that holds a given minute.
            val valuesUPAP = mutableListOf<MutableMap<Float, Double>>()
            val valuesUPAD = mutableListOf<MutableMap<Float, Double>>()
            val valuesDOWNAP = mutableListOf<MutableMap<Float, Double>>()
            val valuesDOWNAD = mutableListOf<MutableMap<Float, Double>>()
            adapterFilterEnergy.items.sortedByDescending { it.id.orderChart }
                .forEach { filterData ->
                    val type = filterData.id
                    val values = energyData.map[type] ?: return@forEach
                        values.forEach { value ->
                            marker.totalData.map[value.realMinutes] = value
                        }

                    if (adapterFilterEnergy.isItemSelected(
                            TertiarySecDevEnergyFilterData(type)
                        )
                    ) {

                        when (type) {
                            Energy.UPAP -> {
                                values.forEach {
                                    valuesUPAP.add(mutableMapOf(it.realMinutes to it.value))
                                }
                                // Colors are appended in row iteration order, one for each
                                // selected type.
                                colorsPos.add(
                                    ContextCompat.getColor(context, Energy.getResourceColor(Energy.UPAP))
                                )
                            }
                            Energy.UPAD -> {
                                values.forEach {
                                    valuesUPAD.add(mutableMapOf(it.realMinutes to it.value))
                                }
                                colorsPos.add(
                                    ContextCompat.getColor(context, Energy.getResourceColor(Energy.UPAD))
                                )
                            }
                            Energy.DOWNAP -> {
                                values.forEach {
                                    valuesDOWNAP.add(mutableMapOf(it.realMinutes to it.value))
                                }
                                colorsNeg.add(
                                    ContextCompat.getColor(context, Energy.getResourceColor(Energy.DOWNAP))
                                )
                            }
                            else -> {
                                // Any type other than UPAP, UPAD and DOWNAP goes into the DOWNAD
                                // lists.
                                values.forEach {
                                    valuesDOWNAD.add(mutableMapOf(it.realMinutes to it.value))
                                }
                                colorsNeg.add(
                                    ContextCompat.getColor(context, Energy.getResourceColor(Energy.DOWNAD))
                                )
                            }
                        }
                    }
                }
            // This is the last slot index, and POSITIONPLUS adds four quarter-hours or one hour.
            // For example, 0..99 gives 100 quarter-hour slots against 96 for 0..95.
            val range = if (POSITIONPLUS) {
                if (positionTimeData.timeMeasure == TimeMeasure.FIFTEENMINUTESLY) {
                    99
                } else {
                    24
                }
            } else {
                if (positionTimeData.timeMeasure == TimeMeasure.FIFTEENMINUTESLY) {
                    95
                } else {
                    23
                }
            }

            val performBreakdown = mutableMapOf<Float, FloatArray>()
            val performBreakdownNegative = mutableMapOf<Float, FloatArray>()
            var defaultInit = 0f
            // defaultInit walks 0, 15, 30 and so on, or 0, 60, 120 and so on; a slot missing from
            // a list reads as 0.0.
            for (i in 0..range) {
                val upAdd = (valuesUPAD.find { it.containsKey(defaultInit) }?.get(defaultInit)
                        ?: 0.0)
                val upAp = (valuesUPAP.find { it.containsKey(defaultInit) }?.get(defaultInit)
                        ?: 0.0)
                val downAp = (valuesDOWNAP.find { it.containsKey(defaultInit) }?.get(defaultInit)
                        ?: 0.0)
                val downAd = (valuesDOWNAD.find { it.containsKey(defaultInit) }?.get(defaultInit)
                        ?: 0.0)

                // A slot gets a bar only when one of its two parts is non-zero. Positive stacks
                // hold [UPAD, UPAP] and negative stacks hold [DOWNAP, DOWNAD].
                if ((upAp != 0.0 || upAdd != 0.0)) {
                    performBreakdown[defaultInit] = floatArrayOf(upAdd.toFloat(), upAp.toFloat())
                }
                if (downAp != 0.0 || downAd != 0.0) {
                    performBreakdownNegative[defaultInit] = floatArrayOf(downAp.toFloat(), downAd.toFloat())
                }

                val minuteIncrements = if (positionTimeData.timeMeasure == TimeMeasure.FIFTEENMINUTESLY) 15 else 60
                defaultInit += minuteIncrements
            }

            if (performBreakdown.isNotEmpty()) {
                val yVal = performBreakdown.map {
                    BarEntry(it.key, it.value)
                }
                // A BarEntry built from a float array is drawn as stacked segments, colored from
                // colorsPos.
                chartData.barDataSetsEnergy.add(BarDataSet(yVal, "UPARRAY").configEnergy(context, colorsPos))
            }

            if (performBreakdownNegative.isNotEmpty()) {
                val yVal = performBreakdownNegative.map {
                    BarEntry(it.key, it.value)
                }
                    chartData.barDataSetsEnergy.add(BarDataSet(yVal, "DOWNARRAY").configEnergy(context, colorsNeg))
            }
            // Stored separately so that loadCombinedDataEnergy can use it in breakdown mode.
            chartData.barDataEnergyStack = BarData(chartData.barDataSetsEnergy).config()
        } else {
            tertiarySecDevData.energyData.map.entries.forEach {
                val type = it.key
                // The !! holds here because the key comes from the same map being iterated.
                val values = energyData.map[type]!!
                values.forEach { value ->
                    marker.totalData.map[value.realMinutes] = value
                }
                if (adapterFilterEnergy.isItemSelected(TertiarySecDevEnergyFilterData(type))) {
                    val yVal = values.map {
                        val yVal = BarEntry(it.realMinutes, it.value.toFloat())
                        yVal
                    }
                    val barDataSetSingle = BarDataSet(yVal, type.name).config(context, Energy.getResourceColor(type))
                    chartData.barDataSetsEnergy.add(barDataSetSingle)
                }
            }
        }
        return marker
    }

    /**
     * Rebuilds the FAKE line sets from the energy map, one for each list returned by
     * toFakeEntriesFromBarDataSets, labeled by its index.
     */
    fun loadLineDataSetsEnergyFake() {
        chartData.lineDataSetsEnergyFake.clear()
        tertiarySecDevData.energyData.map.toFakeEntriesFromBarDataSets().forEachIndexed { index, entryEnergyList ->
            val lineDataSet = LineDataSet(
                entryEnergyList, "FAKE $index"
            ).config(context, Energy.getResourceColor(Energy.FAKE))
            chartData.lineDataSetsEnergyFake.add(lineDataSet)
        }
    }

    /**
     * Splits the percent series into hourly continuous runs. A one-entry run becomes a scatter set
     * and a longer run becomes a line set, and all of them use the right Y axis so they scale
     * apart from the energy bars.
     */
    fun loadLineDataSetsPercent() {
        chartData.lineDataSetsPercent.clear()
        chartData.pointDataSetsPercent.clear()
        tertiarySecDevData.percentData.map.values.toItemsItemsEntryHourlyContinuos().forEachIndexed { index, entryPriceList ->
            if (entryPriceList.size == 1) {
                val pointDataSet = ScatterDataSet(
                    entryPriceList, "PERCENT $index"
                ).config(context, Percent.getResourceColor())
                pointDataSet.axisDependency = YAxis.AxisDependency.RIGHT
                chartData.pointDataSetsPercent.add(pointDataSet)
            } else {
                val lineDataSet = LineDataSet(
                    entryPriceList, "PERCENT $index"
                ).config(context, Percent.getResourceColor())
                lineDataSet.axisDependency = YAxis.AxisDependency.RIGHT
                chartData.lineDataSetsPercent.add(lineDataSet)
            }
        }
    }

    /**
     * Combines whatever the energy loaders left in chartData. Breakdown mode uses the stacked
     * BarData; otherwise a new BarData is built from the per-type sets. FAKE lines are always
     * added, and percent lines and points are added only for deviation types. Calling this before
     * those loaders gives old or empty lists.
     */
    fun loadCombinedDataEnergy() {
        if (isSwitchBreakdownchecked) {
            val combinedData = CombinedData()
            combinedData.setData(chartData.barDataEnergyStack)
            val lineDataFake = mutableListOf<ILineDataSet>()
            lineDataFake.addAll(chartData.lineDataSetsEnergyFake)
            if (isDeviation) {
                lineDataFake.addAll(chartData.lineDataSetsPercent)
                combinedData.setData(ScatterData(chartData.pointDataSetsPercent))
            }

            combinedData.setData(LineData(lineDataFake))
            chartData.combinedDataEnergy = combinedData
        } else {
            val combinedData = CombinedData()
            combinedData.setData(BarData(chartData.barDataSetsEnergy))
            val lineDataFake = mutableListOf<ILineDataSet>()
            lineDataFake.addAll(chartData.lineDataSetsEnergyFake)
            if (isDeviation) {
                lineDataFake.addAll(chartData.lineDataSetsPercent)
                combinedData.setData(ScatterData(chartData.pointDataSetsPercent))
            }
            combinedData.setData(LineData(lineDataFake))
            chartData.combinedDataEnergy = combinedData
        }
    }

    /**
     * Looks in the active combined data for a highlight at the exact position minute, and falls
     * back to the nearest point when nothing sits there.
     */
    private val highLightByPositionTime: Highlight?
        get() {
            val combinedData = if (isSwitchPriceSelected) {
                chartData.combinedDataPrice
            } else {
                chartData.combinedDataEnergy
            }
            return combinedData.getHighLightByPosition(positionTimeData.getMinutesInPositionTime())
                ?: combinedData.getHighLightNearPosition(positionTimeData.getMinutesInPositionTime())
        }


    /**
     * Keeps two separate stored highlights, so switching the toggle shows each mode's last
     * highlight without losing the other.
     */
    var highLight: Highlight?
        get() {
            return if (isSwitchPriceSelected) {
                chartData.highlightPrice
            } else {
                chartData.highlightEnergy
            }
        }
        set(value) {
            if (isSwitchPriceSelected) {
                chartData.highlightPrice = value
            } else {
                chartData.highlightEnergy = value
            }
        }

    /**
     * Snaps positionTimeData to the x of the found highlight (passing null when there is none) and
     * stores the highlight for the active mode; the combined data must already be built.
     */
    fun updateHighlight() {
        val highlight = highLightByPositionTime
        positionTimeData.setPositionTime(highlight?.x)
        highLight = highlight
    }

    /**
     * Saves the new value in Session under WHOLESALER_BREAKDOWN_SWITCH; the filter adapters keep
     * the value they were built with.
     */
    fun setSwitchBreakdownChecked(isSwitchBreakdownchecked: Boolean) {
        this.isSwitchBreakdownchecked = isSwitchBreakdownchecked
        Session.saveValue(
            context, SessionKey.WHOLESALER_BREAKDOWN_SWITCH, isSwitchBreakdownchecked
        )
    }

    /**
     * Picks TERTIARY when the config check for the given date returns true and TERTIARYOLD
     * otherwise; the mode flags above then follow the new type.
     */
    fun changeTypeWithChangeDate(dateTime: DateTime) {
        val isNewInDayCompleted =
            Session.getConfigParamsData(context).checkTimeChangeWholesaler(context, dateTime)
        type = if (isNewInDayCompleted) {
            TertiarySecDev.TERTIARY
        } else {
            TertiarySecDev.TERTIARYOLD
        }
    }

}
