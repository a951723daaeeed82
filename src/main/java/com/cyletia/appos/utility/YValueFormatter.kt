/*
 * Formats y-axis labels for a chart by choosing a number format from the unit type. Flags from the
 * constructor are passed on only to the formats that use them.
 */
package com.cyletia.appos.utility

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class YValueFormatter(
  private val axisY: YAxisType,
  private val multiplesOf1000: Boolean,
  private val isPositiveNegative: Boolean,
  private val forceAbsValue: Boolean,
  private val isMinus1: Boolean = false
  ) : ValueFormatter() {

  /**
   * MW passes isPositiveNegative and never forces absolute values. MWh, the only unit left for
   * else, always passes true and takes forceAbsValue.
   */
  override fun getAxisLabel(value: Float, axis: AxisBase?): String {
    return when (axisY) {
      YAxisType.EurKWh -> value.formatEurKWh()
      YAxisType.TCO2eqMWh -> value.formatTCO2eqMWh()
      YAxisType.TCO2eqh -> value.formatTCO2eqh(axis, multiplesOf1000)
      YAxisType.EurMWh -> value.formatEurMWh()
      YAxisType.Percentage -> value.formatPercentage(true)
      YAxisType.PercentageZeroEmissions ->
        value.formatPercentageZeroEmissions(true, isMinus1)
      YAxisType.MW -> value.formatMW(
        axis,
        isPositiveNegative,
        false,
        multiplesOf1000
      )
      else -> value.formatMW(
        axis,
        true,
        forceAbsValue,
        multiplesOf1000
      )
    }
  }
}
