/*
 * Year-granularity CalendarView with its own settable lower bound; for a selected date it counts
 * how many years can be listed before and after it, capped at reCalculateDates. Each pass steps
 * with the base class's getDateTimeMinusDate or getDateTimePlusDate and compares only years
 * against getMinDateTime or an adjusted getMaxDateTime.
 */
package com.cyletia.appos.ui.customviews

import android.content.Context
import android.util.AttributeSet
import com.cyletia.appos.utility.DateUtilities
import org.joda.time.DateTime

class CalendarViewYearly : CalendarView {

    /**
     * Default lower bound from year 2014, month 1, day 1; the counting code reads only its year.
     */
    private var minDateTime: DateTime =
        DateUtilities.getDateTimeNowWithDate(year = 2014, mMonthOfYear = 1, mDayOfMonth = 1)

    constructor(context: Context) : super(context, type = Type.YEARS)

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attrs = attributeSet,
        type = Type.YEARS
    )

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs = attributeSet,
        defStyleAttr = defStyleAttr,
        type = Type.YEARS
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
        val dateTimeMin = getMinDateTime()

        var count = 1
        var countPrevious = 0
        var currentPreviousDate = DateUtilities.withTimeExtend(minusDate.withDayOfMonth(1))

        while (count <= reCalculateDates) {

            // With minimum year 2014, a selected 2015 returns countPrevious plus one on the first
            // pass; a selected 2014 falls to the break below and returns 0.
            if ((currentPreviousDate.year - 1) == dateTimeMin.year)
                return countPrevious + 1

            if ((currentPreviousDate.year - 2) < dateTimeMin.year)
                break

            countPrevious++
            minusDate = getDateTimeMinusDate(minusDate, 1)
            currentPreviousDate = DateUtilities.withTimeExtend(minusDate.withDayOfMonth(1))

            if (count == reCalculateDates) {
                break
            }
            count++
        }

        return countPrevious
    }

    override fun getCountNextDates(dateTimeSelected: DateTime, reCalculateDates: Int): Int {
        var plusDate = DateTime(dateTimeSelected)
        plusDate = DateUtilities.withTimeExtend(plusDate)
        // The maximum is moved back one month first, so a maximum in January counts as the
        // previous year: January 2026 becomes December 2025.
        val dateTimeMax = DateUtilities.withTimeExtend(
            getMaxDateTime().minusMonths(1).withDayOfMonth(1)
        )
        var count = 1
        var countNext = 0
        var currentNextDate = DateUtilities.withTimeExtend(plusDate.withDayOfMonth(1))

        while (count <= reCalculateDates) {
            // With that adjusted year 2025, a current year of 2024 returns countNext plus one,
            // while 2025 breaks on the next check.
            if (((currentNextDate.year + 1) == dateTimeMax.year)) return countNext + 1

            if (((currentNextDate.year + 2) > dateTimeMax.year)) break

            countNext++
            plusDate = getDateTimePlusDate(plusDate, 1)
            currentNextDate = DateUtilities.withTimeExtend(plusDate.withDayOfMonth(1))

            if (count == reCalculateDates) {
                break
            }
            count++
        }

        return countNext
    }

}
