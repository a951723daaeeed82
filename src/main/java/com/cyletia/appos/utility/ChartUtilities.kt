/*
 * Extension functions that configure MPAndroidChart bar, line and pie charts and push data into
 * them. For bar and line charts, setChartConfig builds an interactive chart with visible axes, and
 * setChartConfigAsBackground builds a non-touchable chart whose axes are drawn transparent. The
 * paint overloads assign data, optionally rescale a Y axis through formatAxisY, then notify,
 * animate and redraw, in that order. setMarkerView bounds the X axis and installs the label
 * formatter and tap marker, all built from the same XAxisType and marker data.
 */
package com.cyletia.appos.utility

import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData
import com.github.mikephil.charting.data.PieData
import com.cyletia.appos.R
import com.cyletia.appos.model.MarkerData
import com.cyletia.appos.ui.customviews.MyMarkerView
import org.joda.time.DateTime

const val SCATTER_SHAPE_SIZE: Float = 15f
/**
 * Label counts are later applied with the force flag, so each axis shows exactly this many evenly
 * spaced labels.
 */
const val LABEL_AXIS_X_BOTTOM: Int = 5
const val LABEL_AXIS_Y_LEFT: Int = 5
const val LABEL_AXIS_Y_RIGHT: Int = 5
const val BAR_WIDTH = 10f
const val BAR_BORDER_WIDTH = 2f
const val HIGHLIGHT_WIDTH = 1f
/**
 * Duration in milliseconds, passed to animateX and animateY.
 */
const val DURATION_ANIMATION_CHART = 500

fun BarLineChartBase<*>.setChartConfig(yAxisRightEnabled: Boolean = false) {
    setDrawGridBackground(false)
    description.isEnabled = false
    setDrawBorders(false)
    setDrawMarkers(true)
    // The right axis is switched off here, but setYAxisConfig below sets its final state from
    // yAxisRightEnabled.
    axisRight.isEnabled = false
    setTouchEnabled(true)
    isDoubleTapToZoomEnabled = false
    setPinchZoom(false)
    legend.isEnabled = false
    setScaleEnabled(false)
    setNoDataText("")
    setXAxisConfig()
    setYAxisConfig(yAxisRightEnabled)
    // Refreshes the chart's cached layout so the new axis settings apply to any data it already
    // holds.
    notifyDataSetChanged()
    invalidate()
}

/**
 * Same base settings as setChartConfig, but the chart ignores touches and draws no markers, so it
 * can sit behind other views without taking input.
 */
fun BarLineChartBase<*>.setChartConfigAsBackground(yAxisRightEnabled: Boolean = false) {
    setDrawGridBackground(false)
    description.isEnabled = false
    setDrawBorders(false)
    setDrawMarkers(false)
    axisRight.isEnabled = false
    setTouchEnabled(false)
    isDoubleTapToZoomEnabled = false
    setPinchZoom(false)
    legend.isEnabled = false
    setScaleEnabled(false)
    setNoDataText("")
    // The right axis ends up disabled whatever the flag is, because setYAxisConfigVoid forces
    // isEnabled to false.
    setYAxisConfigVoid(yAxisRightEnabled)
    setXAxisConfigVoid()
    notifyDataSetChanged()
    invalidate()
}

/**
 * Reuses the interactive setup and then hides both visible axes. Touch and markers stay on, so
 * values can still be read through the marker.
 */
fun BarLineChartBase<*>.setChartConfigHomeDemand() {
    setChartConfig()
    xAxis.isEnabled = false
    axisLeft.isEnabled = false
    legend.isEnabled = false
}

private fun BarLineChartBase<*>.setXAxisConfig() {
    xAxis.setDrawAxisLine(true)
    xAxis.setDrawGridLines(false)
    xAxis.position = XAxis.XAxisPosition.BOTTOM
    xAxis.gridColor = ContextCompat.getColor(context, R.color.chartGrid)
    xAxis.axisLineColor = ContextCompat.getColor(context, R.color.chartLinesAxisX)
    xAxis.textColor = ContextCompat.getColor(context, R.color.chartTextScale)
    xAxis.axisLineWidth = 1f
    xAxis.axisMinimum = 0f
    xAxis.setLabelCount(LABEL_AXIS_X_BOTTOM)
    // The forced variant places exactly LABEL_AXIS_X_BOTTOM labels evenly between the axis minimum
    // and maximum.
    xAxis.setLabelCount(LABEL_AXIS_X_BOTTOM, true)
}

private fun BarLineChartBase<*>.setXAxisConfigVoid() {
    xAxis.setDrawAxisLine(false)
    xAxis.setDrawGridLines(false)
    xAxis.position = XAxis.XAxisPosition.BOTTOM
    // Colours are set to transparent, not the axis disabled, so the axis stays enabled but draws
    // nothing visible.
    xAxis.gridColor = ContextCompat.getColor(context, R.color.transparent)
    xAxis.axisLineColor = ContextCompat.getColor(context, R.color.transparent)
    xAxis.textColor = ContextCompat.getColor(context, R.color.transparent)
    xAxis.axisLineWidth = 0f
    xAxis.axisMinimum = 0f
    xAxis.setLabelCount(0)
    xAxis.setLabelCount(0, true)
}

private fun BarLineChartBase<*>.setYAxisConfig(isYAxisRightActive: Boolean = false) {
    axisLeft.setDrawAxisLine(false)
    axisLeft.setLabelCount(LABEL_AXIS_Y_LEFT)
    axisLeft.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
    axisLeft.axisLineColor = ContextCompat.getColor(context, R.color.chartLinesAxisY)
    axisLeft.textColor = ContextCompat.getColor(context, R.color.chartTextScale)
    // The right axis is only configured when enabled. Its range is fixed to 0..1 with five forced
    // labels, giving 0, 0.25, 0.5, 0.75 and 1.
    axisRight.isEnabled = isYAxisRightActive
    if (isYAxisRightActive) {
        axisRight.setDrawAxisLine(false)
        axisRight.setDrawGridLines(false)
        axisRight.setLabelCount(LABEL_AXIS_Y_RIGHT)
        axisRight.setLabelCount(LABEL_AXIS_Y_RIGHT, true)
        axisRight.axisMaximum = 1f
        axisRight.axisMinimum = 0f
        axisRight.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        axisRight.axisLineColor = ContextCompat.getColor(context, R.color.chartLinesAxisY)
        axisRight.textColor = ContextCompat.getColor(context, R.color.chartTextScale)
    }
}

private fun BarLineChartBase<*>.setYAxisConfigVoid(isYAxisRightActive: Boolean = false) {
    axisLeft.setDrawAxisLine(false)
    axisLeft.setLabelCount(0)
    axisLeft.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
    axisLeft.axisLineColor = ContextCompat.getColor(context, R.color.transparent)
    axisLeft.textColor = ContextCompat.getColor(context, R.color.transparent)
    axisRight.isEnabled = false
    if (isYAxisRightActive) {
        axisRight.setDrawAxisLine(false)
        axisRight.setDrawGridLines(false)
        axisRight.setLabelCount(0)
        axisRight.setLabelCount(0, true)
        // Setting both maximum and minimum to 0 gives the right axis an empty range. This has no
        // visible effect because the axis was disabled just above.
        axisRight.axisMaximum = 0f
        axisRight.axisMinimum = 0f
        axisRight.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        axisRight.axisLineColor = ContextCompat.getColor(context, R.color.transparent)
        axisRight.textColor = ContextCompat.getColor(context, R.color.transparent)
    }
}

/**
 * Replaces the line chart's default renderer with LineCharRendererCustom, built for this chart.
 */
fun LineChart.setRendererCustom() {
    val lineChartRendererCustom = LineCharRendererCustom(this)
    renderer = lineChartRendererCustom
}

fun BarLineChartBase<*>.paint(
    data: BarLineScatterCandleBubbleData<*>,
    animate: Boolean,
    yAxis: YAxis? = null,
    yAxisType: YAxisType? = null,
    isBarsType: Boolean = false,
    isPositiveNegative: Boolean = false,
    forceAbsValue: Boolean = false,
    forceMidZero: Boolean = false,
    forceYRightPositiveNegative: Boolean = false,
    isStacked: Boolean = false,
    yMax: Float? = null,
    yMin: Float? = null
) {
    // The star-projected chart cannot accept data directly
    @Suppress("UNCHECKED_CAST")
    (this as BarLineChartBase<BarLineScatterCandleBubbleData<*>>).data = data
    // Axis formatting only runs when both the axis and its type are given. Data is assigned first,
    // so when yMax or yMin is null the chart's own extremes come from the new data. For example,
    // with yMax null and a data maximum of 40, formatAxisY receives 40.
    if (yAxis != null && yAxisType != null)
        formatAxisY(
            this,
            yAxis,
            yAxisType,
            yMax ?: this.yMax,
            yMin ?: this.yMin,
            isBarsType,
            isPositiveNegative,
            forceAbsValue,
            forceMidZero,
            forceYRightPositiveNegative,
            isStacked
        )
    // Must follow the data and axis changes so the chart recomputes its bounds before it animates.
    notifyDataSetChanged()
    if (animate) {
        // Bars grow vertically with animateY, while lines sweep left to right with animateX.
        if (isBarsType) animateY(DURATION_ANIMATION_CHART)
        else animateX(DURATION_ANIMATION_CHART)
    }
    invalidate()
}

/**
 * Overload for BarData arguments. It does the same steps as the general overload but casts the
 * chart to a BarData chart before assigning.
 */
fun BarLineChartBase<*>.paint(
    data: BarData,
    animate: Boolean,
    yAxis: YAxis? = null,
    yAxisType: YAxisType? = null,
    isBarsType: Boolean = false,
    isPositiveNegative: Boolean = false,
    forceAbsValue: Boolean = false,
    forceMidZero: Boolean = false,
    forceYRightPositiveNegative: Boolean = false,
    isStacked: Boolean = false,
    yMax: Float? = null,
    yMin: Float? = null
) {
    // The star-projected chart cannot accept data directly
    @Suppress("UNCHECKED_CAST")
    (this as BarLineChartBase<BarData>).data = data
    // Same condition as the general overload: formatAxisY runs only when both yAxis and yAxisType
    // are non-null.
    if (yAxis != null && yAxisType != null)
        formatAxisY(
            this,
            yAxis,
            yAxisType,
            yMax ?: this.yMax,
            yMin ?: this.yMin,
            isBarsType,
            isPositiveNegative,
            forceAbsValue,
            forceMidZero,
            forceYRightPositiveNegative,
            isStacked
        )
    notifyDataSetChanged()
    if (animate) {
        if (isBarsType) animateY(DURATION_ANIMATION_CHART)
        else animateX(DURATION_ANIMATION_CHART)
    }
    invalidate()
}

/**
 * Ends with the hole enabled, since the later assignment overrides the earlier false. The hole is
 * filled with the default background colour so the pie reads as a ring.
 */
fun PieChart.setChartConfig() {
    setDrawEntryLabels(false)
    description.isEnabled = false
    isDrawHoleEnabled = false
    legend.isEnabled = false
    isDrawHoleEnabled = true
    setHoleColor(ContextCompat.getColor(context, R.color.defaultBackground))
    holeRadius = 60f
    setTouchEnabled(false)
    setNoDataText("")
}

/**
 * A variant with a smaller transparent hole and a vertical legend on the right, word-wrapped so
 * long labels stay inside the chart.
 */
fun PieChart.setChartPotencyConfig() {
    setDrawEntryLabels(false)
    description.isEnabled = false
    isDrawHoleEnabled = true
    legend.isEnabled = true
    setHoleColor(ContextCompat.getColor(context, R.color.transparent))
    holeRadius = 45f
    setTouchEnabled(false)
    setNoDataText("")
    legend.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
    legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
    legend.orientation = Legend.LegendOrientation.VERTICAL
    legend.isWordWrapEnabled = true
    legend.textColor = ContextCompat.getColor(context, R.color.primaryLBlack)
}

fun PieChart.paint(
    data: PieData,
    animate: Boolean
) {
    this.data = data
    // Clears any highlight left over from the previous data set, so an old selection is not drawn
    // on new slices.
    highlightValues(null)
    notifyDataSetChanged()
    if (animate) animateX(DURATION_ANIMATION_CHART)
    invalidate()
}

fun BarLineChartBase<*>.setMarkerView(
    xAxisType: XAxisType,
    markerData: MarkerData,
    canUseLessThanLimit: Boolean = true,
    isXExtra: Boolean = false,
    canHavePoints: Boolean = false,
    dateTimeCurrent: DateTime? = null
) {
    // The X range ends at a maximum derived from the largest key in the totals map. maxOrNull
    // passes null when the map is empty.
    xAxis.axisMaximum =
        XAxisType.getMaximum(
            xAxisType,
            markerData.totalData.map.keys.maxOrNull(),
            canUseLessThanLimit,
            true,
            isXExtra,
            canHavePoints
        )
    // Uses the same XAxisType and isXExtra flag as the maximum above, so labels match the computed
    // range.
    xAxis.valueFormatter =
        XValueFormatter(
            context,
            xAxisType,
            isXExtra,
            dateTimeCurrent
        )
    val markerView =
        MyMarkerView(context, xAxisType, markerData)
    // Links the marker to this chart, which the library uses to keep the marker inside the chart's
    // bounds when drawn.
    markerView.chartView = this
    marker = markerView
}
