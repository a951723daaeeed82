/*
 * Rounds a minute to a multiple of 5, rounding up when the remainder is at least 3.
 */
package com.cyletia.appos.utility

fun getRoundedMinute(minute: Int): Int {
  val minuteTarget = 5

  val v = minute / minuteTarget
  return (minuteTarget * v).let {
    // 5 / 1.75 ≈ 2.857, so remainders 0–2 round down and 3–4 round up: 17 → 15, 18 → 20.
    if (minute % minuteTarget < (minuteTarget / 1.75))
      it
    else
      it + minuteTarget
  }
}

@JvmName("getRoundedMinuteOf") fun Int.getRoundedMinute(): Int = getRoundedMinute(this)
