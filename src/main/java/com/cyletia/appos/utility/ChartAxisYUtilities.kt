package com.cyletia.appos.utility

import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.components.YAxis
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

// function to setup the y axis
fun BarLineChartBase<*>.formatAxisY(
    yAxis: YAxis,
    yAxisType: YAxisType,
    yMax: Float = this.yMax,
    yMin: Float = this.yMin,
    isBarsType: Boolean = false,
    isPositiveNegative: Boolean = false,
    forceAbsValue: Boolean = false,
    forceMidZero: Boolean = false,
    forceYRightPositiveNegative: Boolean = false,
    isStacked: Boolean = false
) {

    // use multiples of 1000 when the range is wide enough for the 5 labels
    val extendedDigit =
        if (shouldAxisBeMultiple(1000, yMax, yMin, 5)) 1000f else null

    // Types not listed here leave the axis unchanged.
    when (yAxisType) {
        YAxisType.MW -> {
            configYAxis(
                yAxis = yAxis,
                maxValueY = yMax,
                minValueY = yMin,
                forceMidZero = forceMidZero,
                multiple = extendedDigit,
                forceZero = isPositiveNegative
            )
            yAxis.valueFormatter =
                YValueFormatter(yAxisType, extendedDigit != null, isPositiveNegative, forceAbsValue)
        }

        YAxisType.EurMWh -> {
            // Bar and stacked charts always include zero. Other charts replace a zero limit with
            // ±0.01, which makes the range cross zero.
            val forceAllPositive = isBarsType || isStacked

            val minValue = getMinValueY(yMin, !forceAllPositive)
            val maxValue = getMaxValueY(yMax, !forceAllPositive)
            configYAxis(
                yAxis = yAxis,
                forceMidZero = forceMidZero,
                maxValueY = maxValue,
                minValueY = minValue,
                multiple = extendedDigit,
                forceZero = forceAllPositive || (minValue * maxValue <= 0.0f)
            )
            yAxis.valueFormatter =
                YValueFormatter(yAxisType, extendedDigit != null, isPositiveNegative, forceAbsValue)
        }

        YAxisType.MWh -> {
            val minValue = getMinValueY(yMin, !isBarsType)
            val maxValue = getMaxValueY(yMax, !isBarsType)
            configYAxis(
                yAxis = yAxis,
                maxValueY = maxValue,
                minValueY = minValue,
                forceMidZero = forceMidZero,
                multiple = extendedDigit,
                forceZero = true
            )
            yAxis.valueFormatter =
                YValueFormatter(yAxisType, extendedDigit != null, isPositiveNegative, forceAbsValue)
        }

        YAxisType.EurKWh, YAxisType.TCO2eqh -> {
            configYAxis(
                yAxis = yAxis,
                maxValueY = yMax,
                minValueY = yMin,
                forceMidZero = forceMidZero,
                multiple = extendedDigit,
                forceZero = true,
            )
            yAxis.valueFormatter =
                YValueFormatter(yAxisType, extendedDigit != null, isPositiveNegative, forceAbsValue)
        }

        YAxisType.TCO2eqMWh -> {
            // This gives 10% headroom above the maximum, with an axis of at least 0..1.
            yAxis.axisMaximum = if (yMax > 1f) (yMax * 1.1f) else 1f
            yAxis.axisMinimum = 0f

            yAxis.valueFormatter =
                YValueFormatter(yAxisType, extendedDigit != null, isPositiveNegative, forceAbsValue)
        }

        YAxisType.Percentage -> {
            configYAxis(
                yAxis = yAxis,
                maxValueY = if (yMax <= 0 && forceYRightPositiveNegative) 0.01f else yMax,
                minValueY = if (yMin >= 0 && forceYRightPositiveNegative) -0.01f else yMin,
                forceMidZero = forceMidZero,
                multiple = 5f,
                forceZero = true
            )
            yAxis.valueFormatter =
                YValueFormatter(yAxisType, extendedDigit != null, isPositiveNegative, forceAbsValue)
        }

        YAxisType.PercentageZeroEmissions -> {
            val minValue = if (yMin >= 0 && forceYRightPositiveNegative) -0.01f else yMin

            val maxValue = if (yMax <= 0 && forceYRightPositiveNegative) 0.01f else yMax

            // whether data does not reach 1% (value<1)
            val isInCharge = maxValue < 1

            // if data does not reach 10% (value<10) show every 0.5%
            val multiple = if (yMax < 10) 0.5f else 5f

            // Labels fall on multiples of 0.5 or 5. isInCharge is passed only to this type's
            // formatter.
            configYAxis(
                yAxis = yAxis,
                maxValueY = maxValue,
                minValueY = minValue,
                multiple = multiple,
                forceMidZero = forceMidZero,
                forceZero = true
            )
            yAxis.valueFormatter =
                YValueFormatter(yAxisType, extendedDigit != null, isPositiveNegative, forceAbsValue, isInCharge)
        }

        else -> {}
    }
}

@JvmName("formatAxisYOf") fun formatAxisY(chart: BarLineChartBase<*>, yAxis: YAxis, yAxisType: YAxisType, yMax: Float, yMin: Float, isBarsType: Boolean, isPositiveNegative: Boolean, forceAbsValue: Boolean, forceMidZero: Boolean, forceYRightPositiveNegative: Boolean, isStacked: Boolean) =
    chart.formatAxisY(yAxis, yAxisType, yMax, yMin, isBarsType, isPositiveNegative, forceAbsValue, forceMidZero, forceYRightPositiveNegative, isStacked)


/**
 * For example, with 5 labels and a multiple of 1000, the data range must be at least 4000.
 */
private fun shouldAxisBeMultiple(
    multiple: Int,
    maxValue: Float,
    minValue: Float,
    axisLabelCount: Int
): Boolean = abs(maxValue - minValue) >= (axisLabelCount - 1) * multiple

// configYAxis 1) sets label count, 2) sets min/max reference values
// 3) adjusts label count if needed
private fun configYAxis(
    minValueY: Float,
    maxValueY: Float,
    forceMidZero: Boolean,
    forceZero: Boolean,
    yAxis: YAxis,
    axisLabelCount: Int = 5,
    multiple: Float? = null
) {
    val axisMinAndMaxValues =
        minMaxBaseAxisValues(
            maxValueY = maxValueY,
            minValueY = minValueY,
            labelCount = axisLabelCount,
            multipleOf = multiple
        )

    // forced label count
    yAxis.setLabelCount(axisLabelCount, true)
    if (
        configAxisAsNoSignOrNonZeroIfPossible(
            yAxis = yAxis,
            maxAxisValue = axisMinAndMaxValues.first, // rawMaxAxisValue
            minAxisValue = axisMinAndMaxValues.second, // rawMinAxisValue
            forceZero = forceZero
        )
    ) {
        // skip if midZero axis
        // this call to setLabelsToFit should prevent excessive labels
        if (!forceMidZero) {
            setLabelsToFit(
                yAxis = yAxis,
                maxYValue = axisMinAndMaxValues.first,
                minYValue = axisMinAndMaxValues.second,
                multipleOf = multiple,
                isPositiveNegative = false,
                forceZero = forceZero
            )
        }
    } else { // min value max value diff sign
        configAxisAsPositiveNegative(
            yAxis = yAxis,
            rawMaxYValue = axisMinAndMaxValues.first, // rawMaxAxisValue
            rawMinYValueIn = axisMinAndMaxValues.second, // rawMinAxisValue
            labelCount = axisLabelCount,
            multipleOf = multiple,
            forceMidZero = forceMidZero
        )
        // Labels are fitted against the data values, not the rounded base limits.
        if (!forceMidZero) {
            setLabelsToFit(
                yAxis = yAxis,
                maxYValue = maxValueY,
                minYValue = minValueY,
                multipleOf = multiple,
                isPositiveNegative = true,
                forceZero = forceZero
            )
        }
    }
}

// base axis limits rounded to the range covered by the labels,
// with a 5% margin when no multiple is given
private fun minMaxBaseAxisValues(
    maxValueY: Float,
    minValueY: Float,
    labelCount: Int,
    multipleOf: Float?
): Pair<Float, Float> {
    val axisRange = (multipleOf ?: 1f) * (labelCount - 1)
    val maxMargin = if (multipleOf == null) (if (maxValueY >= 0f) 1.05f else 0.95f) else 1f
    val minMargin = if (multipleOf == null) (if (minValueY >= 0f) 0.95f else 1.05f) else 1f

    // For example, with 5 labels and no multiple the range unit is 4, so data 3..37 gives
    // ceil(37*1.05/4)*4=40 and floor(3*0.95/4)*4=0. With a multiple of 1000 the unit is 4000, so a
    // maximum of 7300 becomes 8000.
    val maxAxisValue = ceilIfNeeded(maxValueY, maxMargin / axisRange) * axisRange
    val minAxisValue = axisRange * floorIfNeeded(minValueY, minMargin / axisRange)
    return Pair(maxAxisValue, minAxisValue)
}

// configures an axis with a single sign, or one not forced to include zero.
// returns false when the axis has to span both signs.
private fun configAxisAsNoSignOrNonZeroIfPossible(
    yAxis: YAxis,
    maxAxisValue: Float,
    minAxisValue: Float,
    forceZero: Boolean
): Boolean {
    // A single-sign range, or one not forced to include zero, can be set directly. Otherwise the
    // caller falls back to the positive/negative layout.
    if (minAxisValue >= 0f || maxAxisValue <= 0f || !forceZero) {
        if (minAxisValue >= 0f) {
            // A zero maximum would collapse the axis, so 1 is used instead.
            yAxis.axisMaximum = maxAxisValue.takeIf { it != 0f } ?: 1f
            yAxis.axisMinimum = if (forceZero) 0f else minAxisValue
        } else {
            yAxis.axisMaximum = if (forceZero) 0f else maxAxisValue
            yAxis.axisMinimum = minAxisValue.takeIf { it != 0f } ?: 1f
        }
        return true
    }
    return false
}

// configures an axis with positive and negative values, so that "0" is one of the labels
// and the data on both sides is covered
private fun configAxisAsPositiveNegative(
    rawMaxYValue: Float,
    rawMinYValueIn: Float,
    labelCount: Int,
    yAxis: YAxis,
    multipleOf: Float?,
    forceMidZero: Boolean
) {
    var rawMinYValue = rawMinYValueIn
    // The 5% margin is only added when no multiple is given, like in minMaxBaseAxisValues.
    val rawMaxAxisValue = multipleOf?.let { rawMaxYValue } ?: (rawMaxYValue * 1.05f)

    if (multipleOf == null) rawMinYValue *= 1.05f

    val axisVeryPositiveLabels = labelCount - 2

    val axisPositiveLabelsValue =
        multipleOf?.let { axisVeryPositiveLabels * it } ?: axisVeryPositiveLabels.toFloat()
    val axisVeryNegativeLabelsValue = multipleOf?.let { 2 * it } ?: 2f

    // With 5 labels, three gaps go above zero and one below. For example, with data -2..10 and no
    // multiple, the maximum is 3*ceil(10/3)=12 and the minimum is -12/3=-4, giving labels -4, 0,
    // 4, 8, 12.
    if (abs(rawMaxAxisValue) >= abs(rawMinYValue)) {
        // round the maximum up to the range of the positive labels
        val maxAxisValue =
            axisPositiveLabelsValue * ceilIfNeeded(rawMaxYValue, 1 / axisPositiveLabelsValue)

        // the negative part takes a single label gap
        val minAxisValue = -maxAxisValue / axisVeryPositiveLabels

        if (rawMinYValue > minAxisValue) {
            if (forceMidZero) {
                // symmetric axis around zero
                val minPositiveAxisValue =
                    axisVeryNegativeLabelsValue *
                            ceilIfNeeded(rawMaxAxisValue, 1 / axisVeryNegativeLabelsValue)

                yAxis.axisMaximum = minPositiveAxisValue
                yAxis.axisMinimum = -minPositiveAxisValue
            } else {
                yAxis.axisMaximum = maxAxisValue
                yAxis.axisMinimum = minAxisValue
            }
        } else {
            // symmetric axis around zero
            val biggestMaxAxisValue =
                axisVeryNegativeLabelsValue *
                        ceilIfNeeded(rawMaxAxisValue, 1 / axisVeryNegativeLabelsValue)

            yAxis.axisMaximum = biggestMaxAxisValue
            yAxis.axisMinimum = -biggestMaxAxisValue
        }
    } else {

        // round the minimum down to the range of the negative labels
        val minAxisValue =
            axisPositiveLabelsValue * floorIfNeeded(rawMinYValue, 1 / axisPositiveLabelsValue)

        // This mirrors the positive case: the maximum takes one gap of a third of the negative
        // range.
        val maxAxisValue = -minAxisValue / axisVeryPositiveLabels
        if (rawMaxAxisValue < maxAxisValue) {
            if (forceMidZero) {
                val minPositiveAxisValue =
                    axisVeryNegativeLabelsValue *
                            floorIfNeeded(rawMinYValue, 1 / axisVeryNegativeLabelsValue)
                yAxis.axisMaximum = -minPositiveAxisValue
                yAxis.axisMinimum = minPositiveAxisValue
            } else {
                yAxis.axisMinimum = minAxisValue
                yAxis.axisMaximum = maxAxisValue
            }
        } else {
            // symmetric axis around zero
            val biggestMinAxisValue =
                axisVeryNegativeLabelsValue *
                        floorIfNeeded(rawMinYValue, 1 / axisVeryNegativeLabelsValue)
            yAxis.axisMaximum = -biggestMinAxisValue
            yAxis.axisMinimum = biggestMinAxisValue
        }
    }
}

// removes labels that are not needed; if none were removed on a positive/negative axis,
// adds labels and tries to reduce them again
private fun setLabelsToFit(
    yAxis: YAxis,
    maxYValue: Float,
    minYValue: Float,
    multipleOf: Float?,
    isPositiveNegative: Boolean,
    forceZero: Boolean
) {
    // Only an axis that crosses zero gets extra labels when no label could be removed.
    if (!reduceExtraLabels(yAxis, maxYValue, minYValue, forceZero)) {
        if (isPositiveNegative) {
            increaseLabelsNumberPositiveNegative(
                yAxis = yAxis, maxYValue = maxYValue, minYValue = minYValue,
                multipleOf = multipleOf
            )
            reduceExtraLabels(yAxis, maxYValue, minYValue, forceZero)
        }
    }
}

// reduces extra unnecessary labels
// return if labels quantity was reduced.
private fun reduceExtraLabels(
    yAxis: YAxis,
    maxYValue: Float,
    minYValue: Float,
    forceZero: Boolean
): Boolean {
    val labelCount = yAxis.labelCount
    val gapLabelsValue: Float =
        abs(yAxis.axisMaximum - yAxis.axisMinimum) / (labelCount - 1)

    // skip topLabelsNumber if zero is forced and maximum is 0
    var topLabelsNumber =
        if (yAxis.axisMaximum == 0f && forceZero) 0 else
            Math.floor((abs(yAxis.axisMaximum - maxYValue) / gapLabelsValue).toDouble())
                .toInt()

    // skip bottomLabelsNumber if zero is forced and minimum is 0
    var bottomLabelsNumber =
        if (yAxis.axisMinimum == 0f && forceZero) 0 else
            Math.floor((abs(yAxis.axisMinimum - minYValue) / gapLabelsValue).toDouble())
                .toInt()

    // we want to keep at least 3 labels
    var targetLabelCount = labelCount - (topLabelsNumber + bottomLabelsNumber)
    // The side with more removable labels gives one back, and on a tie the top does, until 3
    // labels remain.
    while (targetLabelCount < 3) {
        if (topLabelsNumber < bottomLabelsNumber) {
            bottomLabelsNumber--
        } else {
            topLabelsNumber--
        }
        targetLabelCount = labelCount - (topLabelsNumber + bottomLabelsNumber)
    }

    val targetGap = labelCount - 1

    val newTargetMax = yAxis.axisMaximum - (topLabelsNumber * gapLabelsValue)
    val newTargetMin = yAxis.axisMinimum + (bottomLabelsNumber * gapLabelsValue)

    yAxis.setLabelCount(targetLabelCount, true)

    yAxis.axisMaximum = newTargetMax
    yAxis.axisMinimum = newTargetMin

    // targetGap+1 is the original label count, so this is true only when labels were removed.
    return targetLabelCount != (targetGap + 1)
}

// adds labels when the axis limits are more than half a gap away from the data,
// and moves the displaced limit closer to the data
private fun increaseLabelsNumberPositiveNegative(
    yAxis: YAxis,
    maxYValue: Float,
    minYValue: Float,
    multipleOf: Float?
) {
    val gapLabelsValue: Float =
        abs(yAxis.axisMaximum - yAxis.axisMinimum) / (yAxis.labelCount - 1)

    val displacedMax =
        abs(yAxis.axisMaximum - maxYValue) > gapLabelsValue / 2
    val displacedMin =
        abs(yAxis.axisMinimum - minYValue) > gapLabelsValue / 2

    // Three labels are added and the gap is rounded up to the multiple. The new minimum is snapped
    // to a whole number of gaps, so every label is a multiple of the gap and zero stays on a
    // label. For example, with an axis of -4..12, 5 labels, data -1..10 and no multiple, the gap
    // becomes 2 and the axis -2..12 with 8 labels.
    if (displacedMin) {
        // move the bottom up
        val targetLabelCount = yAxis.labelCount + 3
        yAxis.setLabelCount(targetLabelCount, true)

        // btm label value to add 'above'
        val btmLabelValue = yAxis.axisMinimum + gapLabelsValue / 2
        // distance to 'top'
        val targetRange = yAxis.axisMaximum - btmLabelValue
        val targetGapLabelsValue = targetRange / (targetLabelCount - 1)

        // multiples should be default to 1
        val operationalMultiple = multipleOf ?: 1f

        val ceilGap =
            operationalMultiple * ceilIfNeeded(
                targetGapLabelsValue,
                1f / operationalMultiple
            )

        var targetMin =
            ceilGap * ceilIfNeeded(
                btmLabelValue,
                1f / ceilGap
            )

        // above the bottom label, round down instead
        if (targetMin > btmLabelValue) {
            targetMin =
                ceilGap * floorIfNeeded(btmLabelValue, 1f / ceilGap)
        }

        yAxis.axisMinimum = targetMin
        yAxis.axisMaximum = targetMin + (((targetLabelCount - 1) * ceilGap))
    } else if (displacedMax) {
        // move the top down
        val targetLabelCount = yAxis.labelCount + 3
        yAxis.setLabelCount(targetLabelCount, true)

        // top label value to substract 'below'
        val topLabelValue = yAxis.axisMaximum - gapLabelsValue / 2
        // distance to 'bottom'
        val targetRange = topLabelValue - yAxis.axisMinimum

        val targetGapLabelsValue = targetRange / (targetLabelCount - 1)

        // multiples should be default to 1
        val operationalMultiple = multipleOf ?: 1f

        val ceilGap =
            operationalMultiple * ceilIfNeeded(
                targetGapLabelsValue,
                1f / operationalMultiple
            )

        // This snaps the top to the gap grid nearest the half-gap point, so the labels below it
        // stay multiples of the gap.
        var targetMax =
            floorIfNeeded(topLabelValue, 1f / ceilGap) * ceilGap

        // below the top label, round up instead
        if (targetMax < topLabelValue) {
            targetMax =
                ceilIfNeeded(topLabelValue, 1f / ceilGap) * ceilGap
        }

        yAxis.axisMaximum = targetMax
        yAxis.axisMinimum = targetMax - (ceilGap * (targetLabelCount - 1))
    }
}

// scales the value by the fraction and rounds it up, unless the absolute value is below 1
private fun ceilIfNeeded(rawRef: Float, fraction: Float): Float =
    (rawRef * fraction).let {
        when {
            // Values below 1 in magnitude are only scaled, so the caller's multiplication gives
            // back the raw value, and small ranges are never rounded to 0.
            abs(rawRef) < 1 -> it
            else -> ceil(it)
        }
    }


// scales the value by the fraction and rounds it down, unless the absolute value is below 1
private fun floorIfNeeded(rawRef: Float, fraction: Float): Float =
    (rawRef * fraction).let {
        when {
            abs(rawRef) < 1 -> it
            else -> floor(it)
        }
    }

// replaces a zero limit with a small value so the axis does not represent only 1 value
private fun getMaxValueY(maxValueY: Float, forcePositive: Boolean): Float =
    if (maxValueY == 0f && forcePositive) 0.01f else maxValueY

private fun getMinValueY(minValueY: Float, forcePositive: Boolean): Float =
    if (minValueY == 0f && forcePositive) -0.01f else minValueY
