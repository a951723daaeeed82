/*
 * Gives, per sampling granularity, the zero-based index of the last data point, plus variants one
 * hour longer or shorter. The default, max and min extensions, and their JvmName wrappers, all go
 * through the private getLastPosition.
 */
package com.cyletia.appos.utility.enums

import com.cyletia.appos.utility.HOURS
import com.cyletia.appos.utility.MINUTES

/**
 * For the minute-based entries, intervalMinutes divides MINUTES to count slots per hour.
 */
enum class TimeMeasure(val intervalPosition: Int, val intervalMinutes: Int) {
    FIVEMINUTESLY(5, 5),
    TENMINUTESLY(10, 10),
    FIFTEENMINUTESLY(15, 15),
    HOURLY(1, 60),
    DAILY(1, 1),
    YEARLY_13(1, 1);

    companion object {
        fun TimeMeasure.getLastPositionDefault(): Int {
            return getLastPosition()
        }

        @JvmName("getLastPositionDefaultOf") fun getLastPositionDefault(timeMeasure: TimeMeasure) = timeMeasure.getLastPositionDefault()

        fun TimeMeasure.getLastPositionMax(): Int {
            return getLastPosition(isMax = true)
        }

        @JvmName("getLastPositionMaxOf") fun getLastPositionMax(timeMeasure: TimeMeasure) = timeMeasure.getLastPositionMax()

        fun TimeMeasure.getLastPositionMin(): Int {
            return getLastPosition(isMin = true)
        }

        @JvmName("getLastPositionMinOf") fun getLastPositionMin(timeMeasure: TimeMeasure) = timeMeasure.getLastPositionMin()

        private fun TimeMeasure.getLastPosition(isMax: Boolean = false, isMin: Boolean = false): Int {
            // Max adds one hour and min removes one; when both flags are set, max wins.
            val extraHours = when {
                isMax -> 1
                isMin -> -1
                else -> 0
            }

            return when (this) {
                // The count is (HOURS + extraHours) times whole intervals per hour, minus one for
                // a zero-based index; with HOURS as H, FIFTEENMINUTESLY max gives (H + 1) *
                // (MINUTES / 15) - 1.
                FIVEMINUTESLY,
                TENMINUTESLY,
                FIFTEENMINUTESLY -> {
                    (HOURS + extraHours) * (MINUTES / intervalMinutes) - 1
                }
                HOURLY -> {
                    HOURS + extraHours - 1
                }
                // DAILY and YEARLY_13 ignore extraHours, so their default, max and min all agree
                // at 30 and 12.
                DAILY -> {
                    getLastPositionDaily31()
                }
                YEARLY_13 -> {
                    getLastPositionYearly13()
                }
            }
        }

        fun getLastPositionDaily31() = 30

        fun getLastPositionYearly13() = 12

        val lastPositionDaily31: Int @JvmName("lastPositionDaily31") get() = getLastPositionDaily31()

        val lastPositionYearly13: Int @JvmName("lastPositionYearly13") get() = getLastPositionYearly13()
    }
}
