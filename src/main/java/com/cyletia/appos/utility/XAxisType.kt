/*
 * Supplies per-type x-axis scaling for charts: a limit and a minimum unit, which are minutes for
 * the four intraday entries, days for Daily and months for Yearly13, plus tick positions, a
 * computed axis maximum and dash sizes for dotted lines. The `limit` field is mutable and shared
 * by every user of the enum. changeLimitTo25hours and changeLimitTo23hours overwrite it, and
 * getMaximum reads it, so the maximum depends on which of them ran last. getLimit does not read
 * the field; it derives its value from intervalMinutes instead.
 */
package com.cyletia.appos.utility

import com.cyletia.appos.utility.enums.TimeMeasure

/**
 * `limit` is a var on enum singletons, so one assignment changes it for every chart in the
 * process.
 */
enum class XAxisType(
  var limit: Float,
  val unitMinimum: Float,
  val intervalMinutes: Int
) {
  /**
   * 23 × 60 = 1380 minutes.
   */
  FiveMinutesly(23.0f * 60f, 1f * 60f, 5),
  TenMinutesly(23.833333334f * 60f, 1f * 60f, 10),
  FifteenMinustesly(23.75f * 60f, 1f * 60f, 15),
  Hourly(24f * 60f, 1f * 60f, 60),
  Daily(30f, 1f, 1),
  Yearly13(12f, 1f, 1);

  companion object {
    /**
     * Ignores the mutable field. For the intraday types it is a full day minus one interval, e.g.
     * Hourly 1440 − 60 = 1380 and FiveMinutesly 1440 − 5 = 1435.
     */
    fun XAxisType.getLimit(): Float =
      when(this) {
        Yearly13 -> 12f
        Daily -> 30f
        else -> (24f * 60f) - intervalMinutes
      }
    /**
     * true sets FiveMinutesly to 1570 and Hourly to 1500 (25 × 60). false sets both to 1380.
     * TenMinutesly and FifteenMinustesly are never touched here.
     */
    fun changeLimitTo25hours(limit: Boolean = false) {
      if (limit) {
        FiveMinutesly.limit = 1570f
        Hourly.limit = 25f * 60f
      }
      else {
        FiveMinutesly.limit = 23.0f * 60f
        Hourly.limit = 23.0f * 60f
      }
    }
    fun changeLimitTo23hours(limit: Boolean = false) {
      if (limit) {
        FiveMinutesly.limit = 22f * 60f
        TenMinutesly.limit = 1310f
        FifteenMinustesly.limit = 1300f
      }
      else {
        FiveMinutesly.limit = 23.0f * 60f
        TenMinutesly.limit = 23.83333334f * 60f
        FifteenMinustesly.limit = 23.75f * 60f
      }
      // Hourly becomes 1280 or 1380 minutes, after the three sub-hourly entries were set above.
      Hourly.limit = if (limit) 1280f else 23f * 60f
    }
    /**
     * The sub-hourly ticks are 0, 360, 720, 1080 and 1440 minutes. Hourly with isExtra reuses
     * FiveMinutesly's or TenMinutesly's ticks depending on isPrecut, and both give that same list.
     */
    fun XAxisType.getValuesValidToScale(
      isPrecut: Boolean = true,
      isExtra: Boolean = false
    ): List<Float> =
      when (this) {
        Yearly13 ->  listOf(0f, 3f, 6f, 9f, 12f)
        FiveMinutesly, TenMinutesly, FifteenMinustesly ->
          listOf(0f, 15f * 24f, 30f * 24f, 45f * 24f, 60f * 24f)
        Hourly ->
          if (isExtra)
            (if (isPrecut) FiveMinutesly else TenMinutesly).getValuesValidToScale()
          else
            listOf(0f, 5f * 60f, 11f * 60f, 17f * 60f, 23f * 60f)
        Daily ->  listOf(0f, 7f, 15f, 22f, 30f)
      }

    fun getXAxisType(timeMeasure: TimeMeasure): XAxisType =
      when(timeMeasure) {
        TimeMeasure.FIVEMINUTESLY -> FiveMinutesly
        TimeMeasure.TENMINUTESLY -> TenMinutesly
        TimeMeasure.FIFTEENMINUTESLY -> FifteenMinustesly
        TimeMeasure.HOURLY -> Hourly
        TimeMeasure.DAILY -> Daily
        TimeMeasure.YEARLY_13 -> Yearly13
      }

    /**
     * With Hourly at 1440: xMax 1500 gives 1500 (limit + 60); xMax 1000 with canUseLessThanLimit
     * gives 1380; otherwise it gives 1440.
     */
    private fun XAxisType.getMaximum(
      xMaxAvailable: Float,
      canUseLessThanLimit: Boolean
    ): Float =
      if (xMaxAvailable < limit && canUseLessThanLimit) {
        limit - unitMinimum
      }
      else if (xMaxAvailable > limit) {
        limit + unitMinimum
      }
      else {
        limit
      }

    /**
     * A null xMaxAvailable is replaced by limit, which makes the base exactly limit. Example:
     * Daily, null, isExtra and withHighlightWidth gives 30 + 1 + 0.5 = 31.5.
     */
    fun XAxisType.getMaximum(
      xMaxAvailable: Float?,
      canUseLessThanLimit: Boolean,
      withHighlightWidth: Boolean = false,
      isExtra: Boolean = false,
      canHavePoints: Boolean = false
    ): Float =
      getMaximum(xMaxAvailable ?: limit, canUseLessThanLimit) +
              (if (isExtra)                     unitMinimum              else 0f) +
              (if (withHighlightWidth)          getHighlightWidth()      else 0f) +
              (if (canHavePoints)               getScatterShapeSize()    else 0f)

    /**
     * Padding in axis units added to the maximum when withHighlightWidth is set.
     */
    private fun XAxisType.getHighlightWidth(): Float =
      when (this) {
        Yearly13 ->                         0.01f
        FiveMinutesly -> 2f
        TenMinutesly -> 2f
        FifteenMinustesly -> 2f
        Hourly ->                           1f
        Daily ->                            0.5f
      }

    /**
     * Padding added when canHavePoints is set: 0.15 months for Yearly13 and 15 units for every
     * other type.
     */
    private fun XAxisType.getScatterShapeSize(): Float =
      when (this) {
        Yearly13 ->                         0.15f
        else ->                             15f
      }

    fun XAxisType.getDottedLineLength(): Float =
      when (this) {
        Yearly13 ->                         10f
        FiveMinutesly ->                     3f
        TenMinutesly ->                      3f
        FifteenMinustesly ->                      3f
        Hourly ->                           10f
        Daily ->                            10f
      }

    /**
     * Hourly and Daily return the caller's length unchanged; the other types return fixed values.
     */
    fun XAxisType.getDottedLineLengthAverage(
      lineLengh: Float
    ): Float=
      when (this) {
        Yearly13 ->                         10f
        FiveMinutesly -> 3f
        TenMinutesly -> 3f
        FifteenMinustesly -> 3f
        Hourly ->                           lineLengh
        Daily ->                            lineLengh
      }

    fun XAxisType.getDottedSpaceLength(): Float =
      when (this) {
        Yearly13 ->                         5f
        FiveMinutesly ->                     8f
        TenMinutesly ->                      8f
        FifteenMinustesly ->                      8f
        Hourly ->                           5f
        Daily ->                            5f
      }

    /**
     * Only Hourly passes spaceLengh through. Daily is fixed at 5, unlike
     * getDottedLineLengthAverage.
     */
    fun XAxisType.getDottedSpaceLengthAverage(
      spaceLengh: Float
    ): Float=
      when (this) {
        Yearly13 ->                         5f
        FiveMinutesly -> 5f
        TenMinutesly -> 5f
        FifteenMinustesly -> 5f
        Hourly ->                           spaceLengh
        Daily ->                            5f
      }

    /**
     * Every branch returns 0.
     */
    fun XAxisType.getDottedPhaseLength(): Float =
      when (this) {
        FiveMinutesly ->                     0f
        TenMinutesly ->                      0f
        FifteenMinustesly ->                      0f
        Yearly13,Daily ->                   0f
        Hourly ->                           0f
      }

    // The same functions called with the type as first argument.
    @JvmName("getMaximumOf") fun getMaximum(xAxisType: XAxisType, xMaxAvailable: Float?, canUseLessThanLimit: Boolean, withHighlightWidth: Boolean = false, isExtra: Boolean = false, canHavePoints: Boolean = false) =
      xAxisType.getMaximum(xMaxAvailable, canUseLessThanLimit, withHighlightWidth, isExtra, canHavePoints)
    /**
     * The distinct JVM names keep these wrappers from clashing with the extension functions, which
     * compile to static methods taking the same receiver-first parameters.
     */
    @JvmName("getDottedLineLengthOf") fun getDottedLineLength(xAxisType: XAxisType) = xAxisType.getDottedLineLength()
    @JvmName("getDottedLineLengthAverageOf") fun getDottedLineLengthAverage(xAxisType: XAxisType, lineLengh: Float) = xAxisType.getDottedLineLengthAverage(lineLengh)
    @JvmName("getDottedSpaceLengthOf") fun getDottedSpaceLength(xAxisType: XAxisType) = xAxisType.getDottedSpaceLength()
    @JvmName("getDottedSpaceLengthAverageOf") fun getDottedSpaceLengthAverage(xAxisType: XAxisType, spaceLengh: Float) = xAxisType.getDottedSpaceLengthAverage(spaceLengh)
    @JvmName("getDottedPhaseLengthOf") fun getDottedPhaseLength(xAxisType: XAxisType) = xAxisType.getDottedPhaseLength()
  }
}
