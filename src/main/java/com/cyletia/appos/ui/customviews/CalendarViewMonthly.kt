/*
 * Month-granularity CalendarView that keeps its own settable lower bound and, for a selected date,
 * counts how many months can be listed before and after it, capped at reCalculateDates. Each
 * counter steps once per pass with the base class's getDateTimeMinusDate or getDateTimePlusDate
 * and stops early near getMinDateTime or the first day of getMaxDateTime's month.
 */
package com.cyletia.appos.ui.customviews

import android.content.Context
import android.util.AttributeSet
import com.cyletia.appos.utility.DateUtilities
import org.joda.time.DateTime

class CalendarViewMonthly : CalendarView {

    /**
     * Default lower bound built from year 2014, month 1, day 1; setMinDateTime replaces it.
     */
    private var minDateTime: DateTime =
        DateUtilities.getDateTimeNowWithDate(year = 2014, mMonthOfYear = 1, mDayOfMonth = 1)

    constructor(context: Context) : super(context, type = Type.MONTHS)

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attrs = attributeSet,
        type = Type.MONTHS
    )

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs = attributeSet,
        defStyleAttr = defStyleAttr,
        type = Type.MONTHS
    )

    override fun getMinDateTime(): DateTime {
        return minDateTime
    }

    override fun setMinDateTime(minDateTime: DateTime) {
        this.minDateTime = minDateTime
    }

    override fun getCountPreviousDates(dateTimeSelected: DateTime, reCalculateDates: Int): Int {
        var minusDate = DateTime(dateTimeSelected)
        minusDate = DateUtilities.withTimeExtend(minusDate)
        val minDateTime = getMinDateTime()
        var countMinusDate = 0
        var count = 1
        var currentPreviousDate = DateUtilities.withTimeExtend(minusDate.withDayOfMonth(1))

        // At most reCalculateDates passes run, because the check at the end breaks on the last
        // one; zero or a negative value returns 0.
        while (count <= reCalculateDates) {
            // Only year and month are compared. With a January 2014 minimum, a current month of
            // February 2014 returns countMinusDate plus one.
            if ((currentPreviousDate.year == minDateTime.year) && ((currentPreviousDate.monthOfYear - 1) == minDateTime.monthOfYear))
                return countMinusDate + 1

            // Reached when the current month is the minimum month or earlier in the minimum's
            // year, e.g. January 2014 against a January 2014 minimum, which returns 0 from the
            // first pass.
            if ((currentPreviousDate.year == minDateTime.year) && ((currentPreviousDate.monthOfYear - 2) < minDateTime.monthOfYear)) {
                break
            }

            countMinusDate++
            minusDate = getDateTimeMinusDate(minusDate, 1)
            currentPreviousDate = DateUtilities.withTimeExtend(minusDate.withDayOfMonth(1))

            if (count == reCalculateDates) {
                break
            }
            count++
        }

        return countMinusDate
    }

    override fun getCountNextDates(dateTimeSelected: DateTime, reCalculateDates: Int): Int {
        var addDate = DateTime(dateTimeSelected)
        addDate = DateUtilities.withTimeExtend(addDate)
        val maxDateTime = DateUtilities.withTimeExtend(getMaxDateTime().withDayOfMonth(1))
        var countAddDate = 0
        var count = 1
        var currentNextDate = DateUtilities.withTimeExtend(addDate.withDayOfMonth(1))

        while (count <= reCalculateDates) {
            // With a March 2025 maximum, a current month of February 2025 returns countAddDate
            // plus one; March 2025 fails here and breaks on the next check, returning 0.
            if ((currentNextDate.year == maxDateTime.year) && (((currentNextDate.monthOfYear + 1) == maxDateTime.monthOfYear)))
                return countAddDate + 1

            if ((currentNextDate.year == maxDateTime.year) && (((currentNextDate.monthOfYear + 2) > maxDateTime.monthOfYear)))
                break

            countAddDate++
            addDate = getDateTimePlusDate(addDate, 1)
            currentNextDate = DateUtilities.withTimeExtend(addDate.withDayOfMonth(1))

            if (count == reCalculateDates) {
                break
            }
            count++
        }

        return countAddDate
    }
}
