/*
 * Configures MPAndroidChart data sets for the app's charts and finds which entry to highlight at a
 * given x position. The base config extensions set highlight, colour and line defaults. The
 * specialised ones (demand, generation, retailer, final price) call a base config first and then
 * layer on a colour taken from a model enum, a draw mode, dashes or a fill, so their overrides
 * must come after that call. The highlight searches read only line and scatter sets: each list
 * function picks one entry and its data-set index. Each CombinedData function runs the list search
 * on every data object and keeps the best result, storing its position in allData as dataIndex. A
 * data set labelled FAKE changes which entries are searched or skipped.
 */
package com.cyletia.appos.utility

import android.content.Context

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet
import com.cyletia.appos.R
import com.cyletia.appos.model.demand.Demand
import com.cyletia.appos.model.demand.TechnologyDem
import com.cyletia.appos.model.generation.TechnologyGen
import com.cyletia.appos.model.retailer.Tariff
import com.cyletia.appos.model.wholesaler.finalPrice.FinalPriceId
import com.cyletia.appos.utility.enums.TimeMode

import java.util.ArrayList
import kotlin.math.abs

//Line
fun LineDataSet.config(context: Context, resIdColor: Int, mode: LineDataSet.Mode = LineDataSet.Mode.LINEAR, noline:Boolean = false): LineDataSet
{
    // Highlighting is on here, unlike configFake below, so this set can show the vertical
    // highlight line.
    this.isHighlightEnabled = true
    this.setDrawValues(false)
    this.setDrawCircles(false)
    this.setDrawHorizontalHighlightIndicator(false)
    // With noline the width is 0 and the colour 0 (fully transparent), so the set stays in the
    // chart data but draws nothing.
    this.lineWidth = if (noline) 0f else 3f
    this.highLightColor = ContextCompat.getColor(context, R.color.chartHightlight)
    this.highlightLineWidth = HIGHLIGHT_WIDTH
    this.color = if (noline) 0 else ContextCompat.getColor(context, resIdColor)

    this.mode = mode

    return this
}

fun LineDataSet.configFake(context: Context, resIdColor: Int, mode: LineDataSet.Mode = LineDataSet.Mode.LINEAR, noline:Boolean = false): LineDataSet
{
    // The only difference from config above is that highlighting is off.
    this.isHighlightEnabled = false
    this.setDrawValues(false)
    this.setDrawCircles(false)
    this.setDrawHorizontalHighlightIndicator(false)
    this.lineWidth = if (noline) 0f else 3f
    this.highLightColor = ContextCompat.getColor(context, R.color.chartHightlight)
    this.highlightLineWidth = HIGHLIGHT_WIDTH
    this.color = if (noline) 0 else ContextCompat.getColor(context, resIdColor)

    this.mode = mode

    return this
}

private fun LineDataSet.configFill(context: Context, resIdColor: Int, noline:Boolean = false): LineDataSet
{
    // config runs first so the fill settings below override its width. With noline the line colour
    // stays 0 but the 1f width still applies, so only the filled area is visible.
    this.config(context, resIdColor, noline = noline)
    this.setDrawFilled(true)
    this.fillColor = ContextCompat.getColor(context, resIdColor)
    // 255 is fully opaque, so this fill covers anything drawn under it.
    this.fillAlpha = 255
    this.lineWidth = 1.0f

    return this
}

private fun LineDataSet.configDashed(context: Context, xAxisType: XAxisType, resIdColor: Int): LineDataSet
{
    this.config(context, resIdColor)
    // Dash length, gap and phase all come from XAxisType for the given axis type.
    this.enableDashedLine(XAxisType.getDottedLineLength(xAxisType), XAxisType.getDottedSpaceLength(xAxisType), XAxisType.getDottedPhaseLength(xAxisType))

    return this
}

private fun LineDataSet.configDashedAverage(context: Context, xAxisType: XAxisType, tariff: Tariff, noline: Boolean = false): LineDataSet
{
    this.config(context, Tariff.getResourceColorAverageChart(tariff), noline = noline)
    // Highlighting is turned off here; configRetailerAverage turns it back on right after this
    // call.
    this.isHighlightEnabled = false
    // The dash-length coefficient is 15, or 5 for SELFCONSUMPTION. The gap coefficient is fixed at
    // 10 in the call below.
    var lengthCoefficient = 15f
    if(tariff == Tariff.SELFCONSUMPTION){
        lengthCoefficient = 5f
    }
    this.enableDashedLine(XAxisType.getDottedLineLengthAverage(xAxisType, lengthCoefficient), XAxisType.getDottedSpaceLengthAverage(xAxisType, 10f), XAxisType.getDottedPhaseLength(xAxisType))

    return this
}

/**
 * The colour is Demand's compare colour when compareMode is set, otherwise its normal colour. The
 * branch only picks the line mode: FORECAST is cubic Bezier, SCHEDULED and SELFCONSUMPTION are
 * stepped, and REAL and any other value are linear.
 */
fun LineDataSet.configDemand(context: Context, id: Demand, noline: Boolean = false, compareMode:Boolean = false): LineDataSet {
    return when (id) {
        Demand.REAL -> {
            this.config(context = context,
                resIdColor = if(compareMode) Demand.getResourceCompareColor(id) else Demand.getResourceColor(id),
                noline = noline)
        }
        Demand.FORECAST -> {
            this.config(context = context,
                resIdColor = if(compareMode) Demand.getResourceCompareColor(id) else Demand.getResourceColor(id),
                mode = LineDataSet.Mode.CUBIC_BEZIER,
                noline = noline)
        }
        Demand.SCHEDULED -> {
            this.config(context = context,
                resIdColor = if(compareMode) Demand.getResourceCompareColor(id) else Demand.getResourceColor(id),
                mode = LineDataSet.Mode.STEPPED,
                noline = noline)
        }
        Demand.SELFCONSUMPTION -> {
            this.config(context = context,
                resIdColor = if(compareMode) Demand.getResourceCompareColor(id) else Demand.getResourceColor(id),
                mode = LineDataSet.Mode.STEPPED,
                noline = noline)
        }
        else -> {
            this.config(context = context,
                resIdColor = if(compareMode) Demand.getResourceCompareColor(id) else Demand.getResourceColor(id),
                mode = LineDataSet.Mode.LINEAR,
                noline = noline)
        }
    }
}

/**
 * The TechnologyGen path needs both technology and xAxisType. If either is null it falls to
 * technologyTech, and with neither the set is returned unchanged.
 */
fun LineDataSet.configGeneration(context: Context, xAxisType: XAxisType? = null, technology: TechnologyGen? = null, technologyTech: TechnologyDem? = null, noline:Boolean = false): LineDataSet
{
    if (technology != null && xAxisType != null) {
        // FACTOREMISSION is plotted against the right Y axis; other technologies keep whatever
        // axis the set already had.
        if (technology == TechnologyGen.FACTOREMISSION)
            this.axisDependency = YAxis.AxisDependency.RIGHT

        // Dotted technologies get a dashed line, where noline is not applied. All others get an
        // opaque fill in the technology's chart colour.
        return if (TechnologyGen.isDotted(technology))
            this.configDashed(context,  xAxisType, TechnologyGen.getResourceColorChart(technology))
        else
            this.configFill(context, TechnologyGen.getResourceColorChart(technology), noline)
    } else if (technologyTech != null)
        return this.configFill(context, TechnologyDem.getResourceColor(technologyTech), noline)

    return this
}

/**
 * JvmName gives this wrapper its own JVM method name. It leaves technologyTech null and noline
 * false through the defaults.
 */
@JvmName("configGenerationOf") fun configGeneration(dataSet: LineDataSet, context: Context, xAxisType: XAxisType?, technology: TechnologyGen?) = dataSet.configGeneration(context, xAxisType, technology)

fun LineDataSet.configRetailerPeriods(context: Context, xAxisType: XAxisType, tariff: Tariff): LineDataSet
{
    // SELFCONSUMPTION is drawn dashed and every other tariff as a solid line, both in the tariff's
    // chart colour.
    if(tariff == Tariff.SELFCONSUMPTION)
        this.configDashed(context, xAxisType, Tariff.getResourceColorChart(tariff))
    else
        this.config(context, Tariff.getResourceColorChart(tariff))

    return this
}

/**
 * The extension compiles to a static method with the same parameter types, so without a distinct
 * JvmName the two declarations would clash on the JVM.
 */
@JvmName("configRetailerPeriodsOf") fun configRetailerPeriods(dataSet: LineDataSet, context: Context, xAxisType: XAxisType, tariff: Tariff) = dataSet.configRetailerPeriods(context, xAxisType, tariff)

fun LineDataSet.configRetailerAverage(context: Context, xAxisType: XAxisType, tariff: Tariff, noline:Boolean = false): LineDataSet
{
    // Net result is a dashed average line with highlighting enabled: this call leaves highlighting
    // off and the next line turns it on.
    this.configDashedAverage(context, xAxisType, tariff, noline)
    this.isHighlightEnabled = true

    return this
}

fun LineDataSet.configFinalPrice(context: Context, id: FinalPriceId): LineDataSet
{
    // Final-price sets are opaque filled areas with a 1f line, coloured by FinalPriceId.
    return this.configFill(context, FinalPriceId.getResourceColor(id))
}

//scatter
fun ScatterDataSet.config(context: Context, resIdcolor: Int, noline: Boolean = false): ScatterDataSet
{
    // Scatter sets take no highlights here. The vertical indicator is still switched on, but it
    // only shows if a caller re-enables highlighting.
    this.isHighlightEnabled = false
    this.setDrawValues(false)
    this.setDrawVerticalHighlightIndicator(true)
    this.setDrawHorizontalHighlightIndicator(false)
    this.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
    this.highLightColor = ContextCompat.getColor(context, R.color.chartHightlight)
    this.highlightLineWidth = HIGHLIGHT_WIDTH

    // noline hides the points by giving them zero size and a transparent colour.
    this.scatterShapeSize = if (noline) 0f else SCATTER_SHAPE_SIZE
    this.color = if (noline) 0 else ContextCompat.getColor(context, resIdcolor)

    return this
}

/**
 * Same as config except that the vertical highlight indicator is off too.
 */
fun ScatterDataSet.configFake(context: Context, resIdcolor: Int, noline: Boolean = false): ScatterDataSet
{
    this.isHighlightEnabled = false
    this.setDrawValues(false)
    this.setDrawVerticalHighlightIndicator(false)
    this.setDrawHorizontalHighlightIndicator(false)
    this.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
    this.highLightColor = ContextCompat.getColor(context, R.color.chartHightlight)
    this.highlightLineWidth = HIGHLIGHT_WIDTH

    this.scatterShapeSize = if (noline) 0f else SCATTER_SHAPE_SIZE
    this.color = if (noline) 0 else ContextCompat.getColor(context, resIdcolor)

    return this
}

fun ScatterDataSet.configRetailerPeriods(context: Context, tariff: Tariff): ScatterDataSet
{
    this.config(context, Tariff.getResourceColorChart(tariff))
    this.isHighlightEnabled=false

    return this
}

/**
 * Same JVM clash as the LineDataSet wrapper, hence the JvmName.
 */
@JvmName("configRetailerPeriodsOf") fun configRetailerPeriods(dataSet: ScatterDataSet, context: Context, tariff: Tariff) = dataSet.configRetailerPeriods(context, tariff)

//Barchart
fun BarData.config(): BarData
{
    // BAR_WIDTH applies to every bar set held in this BarData.
    this.barWidth = BAR_WIDTH

    return this
}

fun BarDataSet.config(context: Context, resIdColor: Int?): BarDataSet
{
    this.isHighlightEnabled = false
    this.setDrawValues(false)
    this.highLightColor = ContextCompat.getColor(context, R.color.chartHightlight)

    // Border colour and width are set only when a colour resource is given; with null the bars
    // keep their current border settings.
    if (resIdColor != null)
        this.barBorderColor = ContextCompat.getColor(context, resIdColor)

    if (resIdColor != null)
        this.barBorderWidth = BAR_BORDER_WIDTH

    return this
}

fun BarDataSet.configEnergy(context: Context,resIdColors: List<Int>?): BarDataSet
{
    // Passing null skips the border setup in config.
    this.config(context, null)
    this.isHighlightEnabled = false
    // resIdColors must be non-null, or the !! throws NullPointerException. Its entries go straight
    // into colors without ContextCompat.getColor, unlike every other helper here.
    this.colors = resIdColors!!

    return this
}

fun BarDataSet.configRetailerPeriods(context: Context, resIdColor: Int, containerWidth: Int):BarDataSet
{
    this.config(context, resIdColor)
    this.isHighlightEnabled=false

    // The border width scales with the container: a container width of 500 gives 10f.
    val size = containerWidth / 50f
    this.barBorderWidth = size
    this.color = ContextCompat.getColor(context, resIdColor)

    return this
}

@JvmName("configRetailerPeriodsOf") fun configRetailerPeriods(dataSet: BarDataSet, context: Context, resIdColor: Int, containerWidth: Int) = dataSet.configRetailerPeriods(context, resIdColor, containerWidth)

fun BarDataSet.configRetailerThresholds(context: Context, resIdColor: Int, modeDay: TimeMode = TimeMode.DAY, containerWidth:Int):BarDataSet
{
    this.config(context, resIdColor)
    this.isHighlightEnabled = false

    // In DAY mode the border is containerWidth / 50f, so 500 gives 10f. Otherwise containerWidth /
    // containerWidth is integer division, equal to 1 for any non-zero width, so the border is 2f.
    // A width of 0 throws ArithmeticException.
    this.barBorderWidth = if(modeDay == TimeMode.DAY) containerWidth / 50f else containerWidth / containerWidth + 1f
    this.color = ContextCompat.getColor(context, resIdColor)

    return this
}

@JvmName("configRetailerThresholdsOf") fun configRetailerThresholds(dataSet: BarDataSet, context: Context, resIdColor: Int, modeDay: TimeMode = TimeMode.DAY, containerWidth: Int) = dataSet.configRetailerThresholds(context, resIdColor, modeDay, containerWidth)

fun BarDataSet.configRetailerTariff(context: Context, resIdColor: Int, modeDay: TimeMode = TimeMode.DAY, containerWidth:Int):BarDataSet
{
    this.config(context, resIdColor)

    // In DAY mode the border is containerWidth / 100f, so 500 gives 5f; other modes get no border.
    // Highlighting stays as config left it, which is off.
    this.barBorderWidth = if(modeDay == TimeMode.DAY) containerWidth / 100f else 0f
    this.color = ContextCompat.getColor(context, resIdColor)

    return this
}

@JvmName("configRetailerTariffOf") fun configRetailerTariff(dataSet: BarDataSet, context: Context, resIdColor: Int, modeDay: TimeMode = TimeMode.DAY, containerWidth: Int) = dataSet.configRetailerTariff(context, resIdColor, modeDay, containerWidth)

/**
 * Returns entries only for line and scatter sets that hold at least one entry. Bar sets, other set
 * types and empty sets give null, so the highlight searches skip them. A non-null result is never
 * empty.
 */
private fun getValuesEntry(valueDataSet: IBarLineScatterCandleBubbleDataSet<out Entry>):List<Entry>?{

    return if(valueDataSet.entryCount > 0 ){
        if (valueDataSet is LineDataSet) {
            valueDataSet.values
        } else if (valueDataSet is ScatterDataSet) {
            valueDataSet.values
        } else {
            null
        }
    } else {
        null
    }
}

/**
 * The Int is only converted to Float. Matching is exact, so a highlight is found only when an
 * entry's x equals it.
 */
fun getHighLightByPosition(items: List<IBarLineScatterCandleBubbleDataSet<out Entry>>, positionX: Int): Highlight? {
    return getHighLightByPosition(items, positionX.toFloat())
}

/**
 * The extension and the top-level function share JVM parameter types, so this JvmName keeps them
 * apart.
 */
@JvmName("getHighLightByPositionOfItems") fun List<IBarLineScatterCandleBubbleDataSet<out Entry>>.getHighLightByPosition(positionX: Float): Highlight? = getHighLightByPosition(this, positionX)

/**
 * Looks for an entry whose x equals positionX exactly and returns it as a Highlight carrying the
 * index of the set it was read from, or null.
 */
fun getHighLightByPosition(items: List<IBarLineScatterCandleBubbleDataSet<out Entry>>, positionX: Float): Highlight? {
    var setBase:Int? = null

    var highestHighLightEntry: Highlight? = null
    var isBaseSetChanged = false

    // the first "FAKE" data set, if any, supplies the values that are searched
    items.forEachIndexed { index, valueDataSet ->
        if( valueDataSet.label == "FAKE" && !isBaseSetChanged){
            // isBaseSetChanged makes only the first FAKE set count; later FAKE sets are ignored.
            isBaseSetChanged = true
            setBase = index
        }
    }

    // setBase chooses whose entries are scanned: while it holds an index, items[setBase] is read
    // instead of the current set, and when it is null the current set becomes the base. Trace
    // without FAKE and a match in set 0: set 0 gives the highlight with index 0. Set 1 rescans set
    // 0, matches again and clears setBase. Set 2 then scans its own entries.
    items.forEachIndexed { index, valueDataSet ->
        var values: List<Entry>? = null

        if( setBase == null ){
            setBase = index
            values = getValuesEntry(valueDataSet)
        } else {
            values = getValuesEntry(items[setBase!!])
        }

        values?.forEach {
            // Every match has x equal to positionX, so the x < test below can never hold. The
            // first match is kept and later matches only clear setBase.
            if(it.x == positionX){
                if( highestHighLightEntry == null){
                    highestHighLightEntry = Highlight(it.x,it.y,setBase!!)
                }else if( highestHighLightEntry!!.x < it.x){
                    highestHighLightEntry = Highlight(it.x,it.y,setBase!!)
                } else {
                    setBase = null
                }
                // Leaves the current set after its first match; the next set is processed as
                // usual.
                return@forEachIndexed
            }
        }

        // no entry at positionX in this set
        if (values != null)
            // After a scan with no match the base is cleared, so the next set scans its own
            // entries. When values is null, setBase is kept and later sets keep reading that same
            // base set.
            setBase = null

    }

    return highestHighLightEntry
}

fun getHighLightByPosition(combinedData: CombinedData, positionX: Int): Highlight? {
    return getHighLightByPosition(combinedData, positionX.toFloat())
}

@JvmName("getHighLightByPositionOf") fun CombinedData.getHighLightByPosition(positionX: Float): Highlight? = getHighLightByPosition(this, positionX)

/**
 * Until a data object returns non-null, each result is taken as it is. After that, a new result
 * replaces the kept one only with a larger x, or with an equal x and a larger y. Since exact
 * matches share one x, this keeps the largest y: y 2 at dataIndex 0 against y 7 at dataIndex 1
 * keeps the second.
 */
fun getHighLightByPosition(combinedData: CombinedData, positionX: Float): Highlight?
{
    var highestHighLightDataSet: Highlight? = null

    combinedData.allData.forEachIndexed { index, barLineScatterCandleBubbleData ->
        if( highestHighLightDataSet == null){
            highestHighLightDataSet = getHighLightByPosition(barLineScatterCandleBubbleData.dataSets, positionX)
            // dataSetIndex comes from the list search, and dataIndex records which data object in
            // allData it belongs to.
            highestHighLightDataSet?.dataIndex = index
        }else {
            val newValue = getHighLightByPosition(barLineScatterCandleBubbleData.dataSets, positionX)

            if(newValue != null && highestHighLightDataSet != null){

                if(highestHighLightDataSet!!.x < newValue.x){
                    newValue?.dataIndex = index
                    highestHighLightDataSet = newValue
                } else if( highestHighLightDataSet!!.x == newValue.x){
                    if(highestHighLightDataSet!!.y < newValue.y){
                        newValue.dataIndex = index
                        highestHighLightDataSet = newValue
                    }
                }
            }
        }
    }

    return highestHighLightDataSet
}

fun getHighLightNearPosition(items: List<IBarLineScatterCandleBubbleDataSet<out Entry>>, positionX: Int): Highlight? {
    return getHighLightNearPosition(items, positionX.toFloat())
}

@JvmName("getHighLightNearPositionOfItems") fun List<IBarLineScatterCandleBubbleDataSet<out Entry>>.getHighLightNearPosition(positionX: Float): Highlight? = getHighLightNearPosition(this, positionX)

/**
 * Skips FAKE sets and returns the entry whose x is closest to positionX. The strict < keeps the
 * earliest entry on ties. For example, positionX 3.4 with entries at x 3 and 4 gives distances 0.4
 * and 0.6, so x 3 wins.
 */
fun getHighLightNearPosition(items: List<IBarLineScatterCandleBubbleDataSet<out Entry>>, positionX: Float): Highlight? {
    var setBase:Int? = null

    var highestHighLightEntry: Highlight? = null
    var nearestValueDiff = Float.MAX_VALUE

    val filteredItems = items.filter{ it.label != "FAKE" }

    filteredItems.forEachIndexed { index, valueDataSet ->
        var values: List<Entry>? = null

        // The index is taken from the unfiltered list, so dataSetIndex matches the set's position
        // in the chart data rather than in filteredItems.
        setBase = items.indexOf(valueDataSet)
        values = getValuesEntry(valueDataSet)

        values?.forEach {
            val differ = abs(it.x - positionX)
            if(highestHighLightEntry == null || differ < nearestValueDiff ){
                highestHighLightEntry = Highlight(it.x,it.y,setBase!!)
                nearestValueDiff = differ
            }

            // An exact hit ends the scan of this set. Later sets are still scanned but cannot
            // replace it, because nothing is strictly below 0.
            if(nearestValueDiff == 0f)
                return@forEachIndexed
        }

    }

    return highestHighLightEntry
}

fun getHighLightNearPosition(combinedData: CombinedData, positionX: Int): Highlight? {
    return getHighLightNearPosition(combinedData, positionX.toFloat())
}

@JvmName("getHighLightNearPositionOf") fun CombinedData.getHighLightNearPosition(positionX: Float): Highlight? = getHighLightNearPosition(this, positionX)

fun getHighLightNearPosition(combinedData: CombinedData, positionX: Float): Highlight?
{
    var highestHighLightDataSet: Highlight? = null

    combinedData.allData.forEachIndexed { index, barLineScatterCandleBubbleData ->
        if( highestHighLightDataSet == null){
            highestHighLightDataSet = getHighLightNearPosition(barLineScatterCandleBubbleData.dataSets, positionX)
            highestHighLightDataSet?.dataIndex = index
        }else {
            val newValue = getHighLightNearPosition(barLineScatterCandleBubbleData.dataSets, positionX)

            if(newValue != null && highestHighLightDataSet != null){

                // A closer x wins, and at equal x the larger y wins. Entries at different x but
                // the same distance, such as 4 and 6 around 5, keep the earlier data object.
                if(abs(newValue.x - positionX) < abs(highestHighLightDataSet!!.x - positionX)){
                    newValue?.dataIndex = index
                    highestHighLightDataSet = newValue
                } else if( highestHighLightDataSet!!.x == newValue.x){
                    if(highestHighLightDataSet!!.y < newValue.y){
                        newValue.dataIndex = index
                        highestHighLightDataSet = newValue
                    }
                }
            }
        }
    }

    return highestHighLightDataSet
}

/**
 * Takes the last entry of each line or scatter set and keeps the one with the largest x; on ties
 * the earlier set wins. FAKE sets are not excluded, and the index counts skipped sets as well.
 */
fun getHighestHighLight(items: List<IBarLineScatterCandleBubbleDataSet<out Entry>>): Highlight? {
    var highestHighLightEntry: Highlight? = null

    items.forEachIndexed { index, valueDataSet ->
        val values = getValuesEntry(valueDataSet)

        //select last values
        values?.let {
            // last() cannot fail here, because getValuesEntry returns null rather than an empty
            // list.
            val tmpValue = it.last()
            if (highestHighLightEntry == null) {
                highestHighLightEntry = Highlight(tmpValue.x, tmpValue.y, index)
            } else if (highestHighLightEntry!!.x < tmpValue.x) {
                highestHighLightEntry = Highlight(tmpValue.x, tmpValue.y, index)
            }
        }
    }

    return highestHighLightEntry
}

/**
 * Merges results the same way as the by-position search: a larger x wins, at equal x a larger y
 * wins, and dataIndex is set to the winner's position in allData.
 */
fun getHighestHighLight(combinedData: CombinedData): Highlight?
{
    var highestHighLightDataSet: Highlight? = null

    combinedData.allData.forEachIndexed { index, barLineScatterCandleBubbleData ->
        if( highestHighLightDataSet == null){
            highestHighLightDataSet = getHighestHighLight(barLineScatterCandleBubbleData.dataSets)
            highestHighLightDataSet?.dataIndex = index
        }else {
            val newValue = getHighestHighLight(barLineScatterCandleBubbleData.dataSets)

            if(newValue != null && highestHighLightDataSet != null){

                if(highestHighLightDataSet!!.x < newValue.x){
                    newValue?.dataIndex = index
                    highestHighLightDataSet = newValue
                } else if( highestHighLightDataSet!!.x == newValue.x){
                    if(highestHighLightDataSet!!.y < newValue.y){
                        newValue.dataIndex = index
                        highestHighLightDataSet = newValue
                    }
                }
            }
        }
    }

    return highestHighLightDataSet
}

/**
 * JvmName keeps this extension apart from the top-level function with the same JVM parameters.
 */
@JvmName("getHighestHighLightOf") fun CombinedData.getHighestHighLight(): Highlight? = getHighestHighLight(this)
