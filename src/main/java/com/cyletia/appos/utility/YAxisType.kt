/*
 * Units that YValueFormatter chooses a label format by.
 */
package com.cyletia.appos.utility

enum class YAxisType {
  MW,
  EurMWh,
  MWh,
  EurKWh,
  TCO2eqh,
  TCO2eqMWh,
  Percentage,
  PercentageZeroEmissions
}
