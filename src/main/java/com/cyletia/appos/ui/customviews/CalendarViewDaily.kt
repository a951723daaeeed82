/*
 * Day-mode calendar row: it fixes the type to DAYS, keeps a lower bound that callers can change,
 * and counts how many days fit between the selected date and each bound so the base class can
 * build its seven-day window.
 */
package com.cyletia.appos.ui.customviews

import android.content.Context
import android.util.AttributeSet
import com.cyletia.appos.utility.DateUtilities
import org.joda.time.DateTime

class CalendarViewDaily : CalendarView {
    constructor(context: Context) : super(context, Type.DAYS)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet, Type.DAYS)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr, Type.DAYS)

    /**
     * Default lower bound until init or update passes another.
     */
    private var minDateTime = DateUtilities.getDateTimeNowWithDate(2019, 1, 1)

    override fun setMinDateTime(minDateTime: DateTime) {
        this.minDateTime = minDateTime
    }

    override fun getMinDateTime(): DateTime {
        return minDateTime
    }


    /**
     * Walks back one day at a time, counting until it reaches the day of the minimum or hits the
     * limit. Example: a selection two days after the minimum with limit 3 gives 2, and a selection
     * on the minimum gives 0.
     */
    override fun getCountPreviousDates(dateTimeSelected: DateTime, reCalculateDates: Int): Int {
        var countPreviousDates = 0
        var currentDate = DateTime(dateTimeSelected)
        for (previusDayUntilLimit in 1..reCalculateDates) {
            if (DateUtilities.isEqualModeDay(currentDate, getMinDateTime()).not()) {
                countPreviousDates += 1
                currentDate = getDateTimeMinusDate(currentDate, 1) // minus one day
            } else {
                break
            }
        }
        return countPreviousDates
    }

    /**
     * Mirror of the backward count, stepping forward and stopping on the day of maxDateTime from
     * the base class.
     */
    override fun getCountNextDates(dateTimeSelected: DateTime, reCalculateDates: Int): Int {
        var countNextDates = 0
        var currentDate = DateTime(dateTimeSelected)
        for (nextDayUntilLimit in 1..reCalculateDates) {
            if (DateUtilities.isEqualModeDay(currentDate, maxDateTime).not()) {
                countNextDates += 1
                currentDate = getDateTimePlusDate(currentDate, 1) // plus one day
            } else {
                break
            }
        }
        return countNextDates
    }
}
