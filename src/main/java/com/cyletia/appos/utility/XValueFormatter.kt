/*
 * Turns a chart x value into a label. The value is first snapped to the nearest tick from
 * XAxisType.getValuesValidToScale. For Yearly13 and Daily the snapped tick counts back months or
 * days from dateTimeCurrent, and with no date the label is "". Other types format the tick as
 * minutes.
 */
package com.cyletia.appos.utility

import android.content.Context
import com.github.mikephil.charting.formatter.ValueFormatter
import com.cyletia.appos.utility.DateUtilities.RangeDate.Companion.isPreCut
import com.cyletia.appos.utility.XAxisType.Companion.getValuesValidToScale
import com.cyletia.appos.utility.enums.TimeMeasure
import org.joda.time.DateTime
import kotlin.math.abs

class XValueFormatter(
  private val context: Context,
  private val xAxisType:XAxisType,
  private val isXExtra: Boolean = false,
  private val dateTimeCurrent: DateTime? = null) : ValueFormatter() {

  override fun getFormattedValue(value: Float): String {
    return when (xAxisType) {
      // The tick is subtracted from the last position, so the distance from the last tick becomes
      // the number of months to go back.
      XAxisType.Yearly13 -> dateTimeCurrent?.minusMonths(
          TimeMeasure.getLastPositionYearly13() -
          getCloseAxisValue(value).toInt()
        )?.let {
          DateUtilities.toStringPattern(
            dt = it,
            pattern = DateUtilities.Pattern.MONTH_3_LETTERS_YEAR)
        } ?: ""
      XAxisType.Daily -> dateTimeCurrent?.minusDays(
          TimeMeasure.getLastPositionDaily31() -
          getCloseAxisValue(value).toInt()
        )?.let {
          DateUtilities.toStringPattern(
            dt = it,
            pattern = DateUtilities.Pattern.DAY_2_MONTH_3_LETTERS)
        } ?: ""
      else -> rangeMinutesToString(getCloseAxisValue(value).toInt())
    }
  }

  /**
   * With no dateTimeCurrent there is no range, and isPrecut defaults to true.
   */
  private fun getCloseAxisValue(value: Float): Float {
    val range = dateTimeCurrent?.let {
      DateUtilities.getRangeDateVisionaChangeQH(
        context = context,
        dateTimeCurrent = it)
    }
    val values = xAxisType.getValuesValidToScale(
      range?.isPreCut() ?: true,
      isXExtra
    )
    // Both the result and the best distance start at the largest scale value
    var closest = values.max()
    var minDistance = values.max()
    // A strict < keeps the earlier tick on ties: Daily 11 is 4 away from both 7 and 15 and becomes
    // 7. A value more than twice the largest tick (Daily 70) beats no distance and stays at 30.
    for (v in values) {
      val distance = abs(v - value)
      if (distance < minDistance) {
        closest = v
        minDistance = distance
      }
    }
    return closest
  }

}
