/*
 * Supplies chart label formatting: shared MPAndroidChart ValueFormatter objects, locale-aware
 * NumberFormat factories, and unit-specific functions for chart values. The ValueFormatter getters
 * return one shared instance each, while every NumberFormat getter builds a new instance. formatMW
 * and formatTCO2eqh follow the same path: zero is handled first, then kFormattedIfNeeded may give
 * K notation, and otherwise shouldHaveDecimals, checked against the axis label count, chooses
 * between zero and two decimals.
 */
package com.cyletia.appos.utility

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

// Public

private val hourMinutesFormatter: ValueFormatter = object : ValueFormatter() {
    // The value is read as minutes: 135f is 2 hours and 15 minutes, giving "02:15". toInt
    // truncates, so 59.9f gives "00:59".
    override fun getFormattedValue(value: Float): String {
        val hours = value.toInt() / 60
        val minutes = value.toInt() % 60
        val hoursStr = String.format("%02d", hours)
        val minutesStr = String.format("%02d", minutes)

        return "$hoursStr:$minutesStr"
    }
}

private val reserveHourMinutesFormatter: ValueFormatter = object : ValueFormatter() {
    // Only whole hours are kept: 135f gives "02:00".
    override fun getFormattedValue(value: Float): String {
        val hours = value.toInt() / 60
        val hoursStr = String.format("%02d", hours)
        val minutesStr = String.format("%02d", 0)

        return "$hoursStr:$minutesStr"
    }
}

private val millisValueFormatter: ValueFormatter = object : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // 1500f gives "1K", 999f gives "999" and -2500f gives "-2K". The division and toInt
        // truncate, so 1999f also gives "1K".
        return if (abs(value) >= 1000) {
            "${(value / 1000).toInt()}K"
        } else {
            value.toInt().toString()
        }
    }
}

private val simpleHourFormatter: ValueFormatter = object : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // Here the value is already in hours: 7.8f gives "07:00".
        val hoursStr = String.format("%02d", value.toInt())
        return "$hoursStr:00"
    }
}

private val hourMinutesExchangesFormatter: ValueFormatter = object : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // Zero stays zero; any other value is divided by 6, truncated and increased by one. So 5f
        // gives "01:00", 6f gives "02:00" and 12f gives "03:00".
        val hours = if (value != 0f) (value / 6).toInt() + 1 else 0
        val hoursStr = String.format("%02d", hours)
        val minutesStr = String.format("%02d", 0)

        return "$hoursStr:$minutesStr"
    }
}

private val positiveValueFormatter: ValueFormatter = object : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // Float.toString is not localized and keeps ".0" on whole values: -12.5f gives "12.5" and
        // 3f gives "3.0".
        return abs(value).toString()
    }
}

fun getHourMinutesFormatter(): ValueFormatter = hourMinutesFormatter
fun getReserveHourMinutesFormatter(): ValueFormatter = reserveHourMinutesFormatter
fun getMillisValueFormatter(): ValueFormatter = millisValueFormatter
fun getSimpleHourFormatter(): ValueFormatter = simpleHourFormatter
fun getHourMinutesExchangesFormatter(): ValueFormatter = hourMinutesExchangesFormatter
fun getPositiveValueFormatter(): ValueFormatter = positiveValueFormatter

/**
 * A new instance on each call lets callers change the digit settings without affecting one
 * another.
 */
fun getDefaultNumberFormatter(locale: Locale = Locale.getDefault()): NumberFormat {
    return NumberFormat.getNumberInstance(locale)
}

fun getNumberFormatter(locale: Locale = Locale.getDefault()): NumberFormat {
    val format = getDefaultNumberFormatter(locale)
    format.maximumFractionDigits = 2
    return format
}

/**
 * Minimum and maximum fraction digits are equal, so decimals = 2 turns 3 into "3.00" under an
 * English locale and "3,00" under a Spanish one.
 */
fun getNumberFormatterNDecimals(decimals: Int, locale: Locale= Locale.getDefault()): NumberFormat {
    val format = getDefaultNumberFormatter(locale)
    format.maximumFractionDigits = decimals
    format.minimumFractionDigits = decimals

    return format
}

fun getNumberFormatterWithOutDecimals(): NumberFormat = getNumberFormatterNDecimals(0)
fun getNumberFormatter1Decimals(): NumberFormat = getNumberFormatterNDecimals(1)
fun getNumberFormatter2Decimals(): NumberFormat = getNumberFormatterNDecimals(2)
fun getNumberFormatter3Decimals(): NumberFormat = getNumberFormatterNDecimals(3)
fun getNumberFormatter4Decimals(): NumberFormat = getNumberFormatterNDecimals(4)

/**
 * Built on each read, so it follows the current default locale, like the getters above. Its JVM
 * getter is renamed, as getNumberFormatter3Decimals already exists in this file.
 */
@get:JvmName("numberFormatter3Decimals")
val numberFormatter3Decimals: NumberFormat
    get() = getNumberFormatter3Decimals()

// MWh

internal fun formatMW(value: Float, axis: AxisBase?, showZero: Boolean, forceAbsValue: Boolean, multiplesOf1000: Boolean): String {
    // The empty label hides zero only when showZero is false and the axis does not go below zero.
    // A chart that crosses zero keeps its "0".
    if (axis != null && !showZero && value == 0f && axis.axisMinimum >= 0) {
        return ""
    }

    // Zero skips both the K check and the decimal check.
    if (value == 0f) {
        return value.toInt().formatter0DecimalsToString()
    }
    // forceAbsValue drops the sign, so -1500f is handled as 1500f.
    val valueAbs = if (forceAbsValue) abs(value) else value
    var string = valueAbs.formatter0DecimalsToString()

    // K notation wins when it applies. Otherwise the zero-decimal text becomes a two-decimal one
    // only when there is an axis and shouldHaveDecimals holds, e.g. 0.5f on an axis with 5 labels.
    kFormattedIfNeeded(valueAbs, multiplesOf1000)?.let {
        string = it
    } ?: run {
        axis?.let {
            val countLabels = it.labelCount
            if (shouldHaveDecimals(valueAbs, count = axis.labelCount)) {
                string = getNumberFormatter2Decimals().format(valueAbs)
            }
        }
    }
    
    return string
}

// € / kWh
internal fun formatEurKWh(value: Float): String {
    return if(value == 0f)
        value.toInt().formatter0DecimalsToString()
    else
        value.formatter2DecimalsToString()
}

// € / MWh
internal fun formatEurMWh(value: Float): String = value.formatter0DecimalsToString()

// TCO2eq / MWh
internal fun formatTCO2eqMWh(value: Float): String = value.formatter2DecimalsToString()

// TCO2eq/h
internal fun formatTCO2eqh(value: Float, axis: AxisBase?, multiplesOf1000: Boolean): String {
    // Unlike formatMW, a missing axis yields an empty label, the sign is always kept, and zero is
    // never hidden.
    axis ?: return ""

    if (value == 0f)
        return value.toInt().formatter0DecimalsToString()

    val valueAbs = value
    var string = valueAbs.formatter0DecimalsToString()

    kFormattedIfNeeded(valueAbs, multiplesOf1000)?.let {
        string = it
    } ?: run {
        if (shouldHaveDecimals(valueAbs, count = axis.labelCount)) {
            string = valueAbs.formatter2DecimalsToString()
        }
    }
    return string
}

// %
internal fun formatPercentage(value: Float, forceAbsValue: Boolean): String {
    val formPercentage = if(forceAbsValue) abs(value) else value
    return formPercentage.formatter0DecimalsToString()
}

// %
internal fun formatPercentageZeroEmissions(value: Float, forceAbsValue: Boolean, isMinus1: Boolean): String {
    val formPercentage = if(forceAbsValue) abs(value) else value
    // isMinus1 only chooses the precision: two decimals when true, none when false.
    return if (isMinus1)
        formPercentage.formatter2DecimalsToString()
    else
        formPercentage.formatter0DecimalsToString()
}

// The same formatters called on the value.
@JvmName("formatMWOf") internal fun Float.formatMW(axis: AxisBase?, showZero: Boolean, forceAbsValue: Boolean, multiplesOf1000: Boolean) = formatMW(this, axis, showZero, forceAbsValue, multiplesOf1000)
@JvmName("formatEurKWhOf") internal fun Float.formatEurKWh() = formatEurKWh(this)
@JvmName("formatEurMWhOf") internal fun Float.formatEurMWh() = formatEurMWh(this)
@JvmName("formatTCO2eqMWhOf") internal fun Float.formatTCO2eqMWh() = formatTCO2eqMWh(this)
@JvmName("formatTCO2eqhOf") internal fun Float.formatTCO2eqh(axis: AxisBase?, multiplesOf1000: Boolean) = formatTCO2eqh(this, axis, multiplesOf1000)
@JvmName("formatPercentageOf") internal fun Float.formatPercentage(forceAbsValue: Boolean) = formatPercentage(this, forceAbsValue)
@JvmName("formatPercentageZeroEmissionsOf") internal fun Float.formatPercentageZeroEmissions(forceAbsValue: Boolean, isMinus1: Boolean) = formatPercentageZeroEmissions(this, forceAbsValue, isMinus1)

// Private
/**
 * Determine if a number should be displayed with decimals: it must be non-negligible, below the
 * label count and not a whole number of one or more
 *
 * @param number number to check
 * @param count axis label count, numbers at or above it are shown without decimals
 */
private fun shouldHaveDecimals(number: Float, count: Int): Boolean {
    val isWholeNumber = number == number.toInt().toFloat()
    // With count 5: 0.005f is false (negligible), 0.5f and 2.5f are true, 3f is false (whole
    // number), and 7.2f is false (not below the count).
    return abs(number) > 0.0099 && abs(number) < count && !(abs(number) >= 1 && isWholeNumber)
}

/**
 * Format a value to K notation format
 *
 * @param value value to check
 * @param multiplesOf1000 whether values of 1000 or more should be formatted in K notation
 */
private fun kFormattedIfNeeded(value: Float, multiplesOf1000: Boolean): String? {
    // 2500f leaves 500, and 500 / 100 = 5 gives "2K5". 3000f leaves 0 and gives "3K". For -2500f,
    // abs(-500) also gives "5", and ceil(-2.5) = -2 gives "-2K5".
    if (abs(value) >= 1000f && multiplesOf1000) {
        // remainder of k format with decimals if exists
        val formatValueDecimal = abs(value % 1000.0f)
        val formatKDecimal = if (formatValueDecimal == 0f) "" else (formatValueDecimal / 100).formatter0DecimalsToString()

        // K notation format
        val formatValueInt = value / 1000.0f
        // floor for positive values and ceil for negative ones both truncate toward zero, so the
        // integer part never grows beyond the thousands already counted.
        val floorInt = if (value > 0f) floor(formatValueInt) else ceil(formatValueInt)
        val formatKInt = floorInt.formatter0DecimalsToString()
        return "${formatKInt}K$formatKDecimal"
    }
    return null
}
