/*
 * Joda-Time helpers for the app's dates. They format DateTime values into the patterns the
 * services receive, parse service strings back, move values between time zones and compare dates
 * by day, month or year. They also place a date in one of three bands around a cut-off read from
 * the session configuration. Most helpers are companion extension functions, each paired with a
 * @JvmName wrapper that takes the receiver as its first argument. Parsers fall back to the current
 * time or return null on text that does not match, and the formatter returns an empty string on
 * failure.
 */
package com.cyletia.appos.utility

import android.content.Context
import com.cyletia.appos.R
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.DateUtilities.Zone.Companion.getZone
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.format.DateTimeFormat

/**
 * Fixed unit counts; DAYS counts every month as 30 days and is not taken from any calendar.
 */
const val MINUTES = 60
const val HOURS = 24
const val DAYS = 30
const val MONTHS = 12

/**
 * A collection with different functions and extensions to work with the DateTime class used
 */
class DateUtilities {

    /**
     * Bands returned by getRangeDate: before the limit, from the limit up to one year after it,
     * and from one year after onwards.
     */
    enum class RangeDate {
        PRE_CUT_OFF_DATE,
        POST_CUT_OFF_DATE,
        POST_CUT_OFF_DATE_NEXT_YEAR;

        companion object {

            fun RangeDate.isPreCut(): Boolean {
                return this == RangeDate.PRE_CUT_OFF_DATE
            }

            @JvmName("isPreCutOf") fun isPreCut(rangeDate: RangeDate) = rangeDate.isPreCut()

            fun RangeDate.isPostCutNextYear(): Boolean {
                return this == RangeDate.POST_CUT_OFF_DATE_NEXT_YEAR
            }

            @JvmName("isPostCutNextYearOf") fun isPostCutNextYear(rangeDate: RangeDate) = rangeDate.isPostCutNextYear()

            /**
             * Fallback cut-off dates, each parsed in the device's default zone and set to
             * midnight, except the wholesaler one, which is set to 10:00.
             */
            fun getDateTimePVPV2TDDefault(): DateTime = DateTime("2021-06-01").withTimeExtend()
            fun getDateTimeQHChangeDefault(): DateTime = DateTime("2022-05-24").withTimeExtend()
            fun getDateTimeQHWholesalerDefaul(): DateTime = DateTime("2022-05-24").withTimeExtend(10)
            fun getDateTimePVPV2TDDefaultMonth(): DateTime = DateTime("2021-07-01").withTimeExtend()
            fun getDateCMHistoricalDataDefault(): DateTime = DateTime("2025-11-03").withTimeExtend()
            fun getDateTimeSelfPotency(): DateTime = DateTime("2025-01-01").withTimeExtend()
            fun getDateTimeSelfEnergy(): DateTime = DateTime("2025-01-01").withTimeExtend()
            fun getDateTimeSelfDemand(): DateTime = DateTime("2025-01-02").withTimeExtend()
            /**
             * withTimeExtend() sets midnight, and the second call replaces the whole time, so the
             * result is 20:15:00.000 of that day.
             */
            fun getDateMAJLimitDataDefault(): DateTime = DateTime("2023-12-11").withTimeExtend().withTimeExtend(20, 15)
            fun getDateTAHBeginDateDataDefault(): DateTime = DateTime("2023-12-11").withTimeExtend().withTimeExtend(20, 15)
        }
    }

    /**
     * Quoted 'T' and 'Z' are literals, so a trailing Z is matched as text and sets no zone; the
     * GMT parsers below supply the zone through withZone.
     */
    enum class Pattern(val value: String) {
        YEAR_MONTH_DAY_HYPHEN("yyyy-MM-dd"),
        SERVICE("yyyy-MM-dd'T'HH:mm:ss.SSS"),
        SERVICE_TZ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
        SERVICE_UTC("yyyy-MM-dd'T'HH:mm:ss'Z'"),
        DAY_MONTH_YEAR_SLASH("dd/MM/yyyy"),
        MAX_MIN_HISTORICAL("dd MMM yyyy HH:mm"),
        MONTH_3_LETTERS_YEAR("MMM yyyy"),
        MONTH_3_LETTERS_YEAR_2_DIGITS("MMM yy"),
        UPDATED_TIME("dd MMM HH:mm"),
        YEAR("yyyy"),
        MONTH_3_LETTERS("MMM"),
        MONTH("MM"),
        DAY_2_MONTH_3_LETTERS("dd MMM"),
        DAY_2_DIGITS("dd"),
        DAY("d"),
        MINUTES("mm"),
        HOURS_MINUTES("HH:mm")

    }

    enum class Zone(val value: String) {
        GMT("GMT"),
        EUROPE_MADRID("Europe/Madrid"),
        CANARY("Atlantic/Canary");

        companion object {
            /**
             * Any ID outside the three listed falls back to getDefault, so getZone treats a value
             * in any other zone as EUROPE_MADRID.
             */
            private fun getEnumForValue(value: String): Zone {
                return Zone.values().firstOrNull { it.value == value } ?: getDefault()
            }

            fun DateTimeZone.getZone(): Zone {
                return getEnumForValue(this.id)
            }

            fun getDefault(): Zone {
                return EUROPE_MADRID
            }
        }
    }

    companion object {

        /**
         * Formats a date and set the locale of the device
         *
         * @param pattern Date and Time format
         *
         * @return SimpleDateFormat with [pattern] that can be formatted with the Locale of the device
         */
        private fun getSDF(pattern: Pattern): SimpleDateFormat {
            // Uses the device locale, which affects the MMM patterns; only toDateTime calls it.
            return SimpleDateFormat(pattern.value, Locale.getDefault())
        }

        /**
         * Extension to format a date.
         *
         * @param pattern Date and Time format
         *
         * @return String formatted date and time
         */
        fun DateTime.toStringPattern(pattern: Pattern): String {
            // Any exception from the Joda formatter is swallowed and yields an empty string.
            return try {
                this.toString(pattern.value)
            } catch (e: Exception) {
                ""
            }
        }

        @JvmName("toStringPatternOf") fun toStringPattern(dt: DateTime, pattern: Pattern) = dt.toStringPattern(pattern)

        /**
         * Extension to change the timezone of a datetime
         *
         * @param zone Timezone to convert [DateTime] property, null will adopt the default [Zone]
         *
         * @return DateTime based on [zone]
         */
        fun DateTime.withZoneExtend(zone: Zone?) = this.withZone(DateTimeZone.forID((zone ?: Zone.getDefault()).value))

        @JvmName("withZoneExtendOf") fun withZoneExtend(dateTime: DateTime, zone: Zone?) = dateTime.withZoneExtend(zone)

        /**
         * The current instant in the device's default time zone; each call reads the clock again,
         * as does each access of dateTimeNow.
         */
        fun getDateTimeNow() = DateTime()

        val dateTimeNow: DateTime @JvmName("dateTimeNow") get() = getDateTimeNow()

        fun getDateTimeNowWithZone(zone: Zone?) = getDateTimeNow().withZoneExtend(zone)

        /**
         * Keeps the current time of day and zone. The month is 1-based, and an impossible day,
         * such as 31 in a 30-day month, makes Joda throw.
         */
        fun getDateTimeNowWithDate(year: Int, mMonthOfYear: Int, mDayOfMonth: Int) =
            getDateTimeNow().withDate(year, mMonthOfYear, mDayOfMonth)

        fun getTimeLastUpdatedForToolbarToString(context: Context) =
            getDateTimeNow().getTimeLastUpdatedForToolbarToString(context)

        /**
         * Builds the toolbar text as the updated label, a space, then the receiver formatted with
         * UPDATED_TIME.
         */
        fun DateTime.getTimeLastUpdatedForToolbarToString(context: Context) =
            context.getStringExtend(R.string.general_updated) + " " + toStringPattern(Pattern.UPDATED_TIME)

        @JvmName("getTimeLastUpdatedForToolbarToStringOf") fun getTimeLastUpdatedForToolbarToString(dateTime: DateTime, context: Context) = dateTime.getTimeLastUpdatedForToolbarToString(context)

        /**
         * maximumValue of the dayOfMonth property is the length of that particular month, so any
         * day in a leap-year February becomes the 29th.
         */
        fun DateTime.withLastDayOfMonth() =
            this.withDayOfMonth(this.dayOfMonth().maximumValue)

        @JvmName("withLastDayOfMonthOf") fun withLastDayOfMonth(dateTime: DateTime) = dateTime.withLastDayOfMonth()

        /**
         * With no arguments the result is midnight of the same day in the same zone; Joda throws
         * on an out-of-range field.
         */
        fun DateTime.withTimeExtend(hour: Int = 0,
                                    minutes: Int = 0,
                                    seconds: Int = 0,
                                    milliseconds: Int = 0
        ) = this.withTime(hour, minutes, seconds, milliseconds)

        @JvmName("withTimeExtendOf") fun withTimeExtend(dateTime: DateTime, hour: Int = 0, minutes: Int = 0, seconds: Int = 0, milliseconds: Int = 0) =
            dateTime.withTimeExtend(hour, minutes, seconds, milliseconds)

        /**
         * Takes the receiver's date at the current Madrid clock time and compares it with tomorrow
         * at hour:minutes. When Madrid's clock reads hour 0 and the device zone is
         * Atlantic/Canary, the Canary clock time is used instead. Example with 20:15: a receiver
         * dated today gives true because its date is before tomorrow. A receiver dated tomorrow
         * gives true only once the clock passes 20:15, and any later date gives false.
         */
        fun DateTime.canSelectNextDay(hour: Int, minutes: Int): Boolean {
            val currentHourSpain = DateUtilities.getDateTimeNowWithZone(DateUtilities.Zone.EUROPE_MADRID)
            var currentDateTimeSpain = this.withTimeExtend(
                currentHourSpain.hourOfDay, currentHourSpain.minuteOfHour, currentHourSpain.secondOfMinute
            )
            if (currentDateTimeSpain.hourOfDay == 0) {
                val timeZoneName = TimeZone.getDefault().id
                if (timeZoneName == "Atlantic/Canary") {
                    val currentHourCanary = DateUtilities.getDateTimeNowWithZone(DateUtilities.Zone.CANARY)
                    currentDateTimeSpain = this.withTimeExtend(
                        currentHourCanary.hourOfDay, currentHourCanary.minuteOfHour, currentHourCanary.secondOfMinute
                    )
                }
            }

            // Tomorrow is taken from the device's default zone rather than from Madrid, and its
            // time is then replaced by hour:minutes.
            val currentDateTimeSpainTomorrow = DateUtilities.getDateTimeNow().plusDays(1)
            val currentDateTimeToCompare = currentDateTimeSpainTomorrow.withTimeExtend(hour, minutes)
            // && binds tighter than ||, so this is true when the receiver is tomorrow and after
            // hour:minutes, or when its date is before tomorrow's.
            return currentDateTimeSpain.year == currentDateTimeToCompare.year &&
                    currentDateTimeSpain.monthOfYear == currentDateTimeToCompare.monthOfYear &&
                    currentDateTimeSpain.dayOfMonth == currentDateTimeToCompare.dayOfMonth &&
                    currentDateTimeSpain.isAfter(currentDateTimeToCompare) ||
                    currentDateTimeSpain.toLocalDate().isBefore(currentDateTimeToCompare.toLocalDate())
        }

        @JvmName("canSelectNextDayOf") fun canSelectNextDay(dateTime: DateTime, labelHour: Int, labelMinute: Int) = dateTime.canSelectNextDay(labelHour, labelMinute)

        /**
         * Puts the current Madrid clock time on the receiver's date and compares that instant with
         * midnight of dateTime, returning true when it is not earlier. The same day as dateTime
         * gives true; the day before gives false.
         */
        fun DateTime.canSelectPreviousDay(dateTime: DateTime): Boolean {
            val currentHourSpain = DateUtilities.getDateTimeNowWithZone(DateUtilities.Zone.EUROPE_MADRID)
            val currentDateTimeSpain = this.withTimeExtend(
                currentHourSpain.hourOfDay, currentHourSpain.minuteOfHour, currentHourSpain.secondOfMinute
            )
            val currentDateTimeToCompare = dateTime.withTimeExtend()
            val checkPrevious: Int = currentDateTimeSpain.compareTo(currentDateTimeToCompare)
            return (checkPrevious >= 0)

        }

        @JvmName("canSelectPreviousDayOf") fun canSelectPreviousDay(dateTimeFrom: DateTime, dateTime: DateTime) = dateTimeFrom.canSelectPreviousDay(dateTime)

        /**
         * Convert string to DateTime
         *
         * @param pattern DateTime format to be accepted
         *
         * @return DateTime based on this String and [pattern], null if it cannot be parsed
         */
        private fun String.toDateTime(pattern: Pattern): DateTime? {
            // SimpleDateFormat parses in the device's default zone and reads only as much text as
            // the pattern needs; a string that does not start with the pattern gives null.
            return try {
                DateTime(getSDF(pattern).parse(this))
            } catch (e: Exception) {
                null
            }
        }

        // Services data

        fun String.toDateTimeFromService(): DateTime {
            // A string that cannot be parsed becomes the current time, so callers cannot tell a
            // bad value from a real one.
            return this.toDateTime(Pattern.SERVICE) ?: getDateTimeNow()
        }

        @JvmName("toDateTimeFromServiceOf") fun toDateTimeFromService(value: String) = value.toDateTimeFromService()

        fun String.toDateTimeFromServiceTz(): DateTime {
            return this.toDateTime(Pattern.SERVICE_TZ) ?: getDateTimeNow()
        }

        /**
         * Drops everything from the first '+', such as a numeric offset, and reads the rest as
         * SERVICE time in GMT, so the dropped offset is never applied. A malformed remainder makes
         * parseDateTime throw instead of returning null.
         */
        fun String.toDateTimeFromServiceConvertedGMT(): DateTime? {
            val formatted = this.split("+")
            if (formatted.isNotEmpty()) {
                val simplePatternDate = DateTimeFormat.forPattern(Pattern.SERVICE.value).withZone(DateTimeZone.forID(Zone.GMT.value))
                return simplePatternDate.parseDateTime(formatted.first())
            } else {
                return null
            }
        }

        /**
         * Returns the text before the first 'T'; a string without a 'T' comes back whole.
         */
        fun String.toDateTimeWithoutHour(): String {
            val formatted = this.split("T")
            return formatted[0]
        }

        @JvmName("toDateTimeWithoutHourOf") fun toDateTimeWithoutHour(value: String) = value.toDateTimeWithoutHour()

        /**
         * Reads the text as a GMT time; the result is null when the text does not match
         * SERVICE_TZ.
         */
        fun String.toDateTimeFromServiceTzConvertedGMT(): DateTime? {
            return try {
                val simplePatternDate = DateTimeFormat.forPattern(Pattern.SERVICE_TZ.value).withZone(DateTimeZone.forID(Zone.GMT.value))
                simplePatternDate.parseDateTime(this)
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Same as the previous parser, for the pattern without milliseconds.
         */
        fun String.toDateTimeFromServiceUtcConvertedGMT(): DateTime? {
            return try {
                val simplePatternDate = DateTimeFormat.forPattern(Pattern.SERVICE_UTC.value).withZone(DateTimeZone.forID(Zone.GMT.value))
                simplePatternDate.parseDateTime(this)
            } catch (e: Exception) {
                null
            }
        }

        // Comparators

        private fun DateTime?.isEqualMode(
            dateTime: DateTime?,
            isModeDay: Boolean = false,
            isModeMonth: Boolean = false,
            isModeYear: Boolean = false) =
            this?.let { mySelf ->
                val dateTimeZoned = dateTime?.let { dt ->
                    dt.withZone(mySelf.zone)
                }
                // The argument is first moved into the receiver's zone, so both calendars are read
                // in that zone. A null on either side gives false. Only the first true flag
                // counts, checked in the order day, month, year, and with no flag set the result
                // is false.
                dateTimeZoned?.let {
                    when {
                        // Year must match as well, since dayOfYear alone would also match the same
                        // day of other years.
                        isModeDay -> mySelf.year == it.year && mySelf.dayOfYear == it.dayOfYear
                        isModeMonth -> mySelf.year == it.year && mySelf.monthOfYear == it.monthOfYear
                        isModeYear -> mySelf.year == dateTimeZoned.year
                        else -> false
                    }
                }
            } ?: false

        fun DateTime?.isEqualModeDay(dateTime: DateTime?) =
            isEqualMode(dateTime, isModeDay = true)

        @JvmName("isEqualModeDayOf") fun isEqualModeDay(dateTimeFrom: DateTime?, dateTime: DateTime?) = dateTimeFrom.isEqualModeDay(dateTime)

        fun DateTime?.isEqualModeMonth(dateTime: DateTime?) =
            isEqualMode(dateTime, isModeMonth = true)

        @JvmName("isEqualModeMonthOf") fun isEqualModeMonth(dateTimeFrom: DateTime?, dateTime: DateTime?) = dateTimeFrom.isEqualModeMonth(dateTime)

        fun DateTime?.isEqualModeYear(dateTime: DateTime?) =
            isEqualMode(dateTime, isModeYear = true)

        @JvmName("isEqualModeYearOf") fun isEqualModeYear(dateTimeFrom: DateTime?, dateTime: DateTime?) = dateTimeFrom.isEqualModeYear(dateTime)

        // Is Today

        private fun DateTime?.isTodayMode(isModeDay: Boolean = false, isModeMonth: Boolean = false, isModeYear: Boolean = false) =
            isEqualMode(getDateTimeNow(), isModeDay, isModeMonth, isModeYear)

        /**
         * Compares with the current instant converted into the receiver's zone.
         */
        fun DateTime?.isTodayModeDay() =
            isTodayMode(isModeDay = true)

        @JvmName("isTodayModeDayOf") fun isTodayModeDay(selectedDate: DateTime?) = selectedDate.isTodayModeDay()

        fun DateTime?.isTodayModeMonth() =
            isTodayMode(isModeMonth = true)

        @JvmName("isTodayModeMonthOf") fun isTodayModeMonth(selectedDate: DateTime?) = selectedDate.isTodayModeMonth()

        fun DateTime?.isTodayModeYear() =
            isTodayMode(isModeYear = true)

        @JvmName("isTodayModeYearOf") fun isTodayModeYear(selectedDate: DateTime?) = selectedDate.isTodayModeYear()

        // Substraction

        fun DateTime.getDiffMinutes(dateTime: DateTime?) =
            Period(this, dateTime, PeriodType.minutes()).minutes.toFloat()

        /**
         * Gives whole minutes from the receiver to dateTime, truncated toward zero and negative
         * when dateTime is earlier; Joda reads a null dateTime as now.
         */
        @JvmName("getDiffMinutesOf") fun getDiffMinutes(dateTimeFrom: DateTime, dateTime: DateTime?) = dateTimeFrom.getDiffMinutes(dateTime)

        fun DateTime.rangeHoursToString(withLetter: Boolean = true) =
            com.cyletia.appos.utility.rangeHoursToString(this.hourOfDay, withLetter)

        @JvmName("rangeHoursToStringOf") fun rangeHoursToString(dateTime: DateTime, withLetter: Boolean = true) = dateTime.rangeHoursToString(withLetter)

        fun DateTime.rangeMinutesToString() =
            com.cyletia.appos.utility.rangeMinutesToString(this.minuteOfDay)

        @JvmName("rangeMinutesToStringOf") fun rangeMinutesToString(dateTime: DateTime) = dateTime.rangeMinutesToString()

        /**
         * Example with limit L: a current time before L gives PRE_CUT_OFF_DATE. L itself, up to
         * just before L plus one year, gives POST_CUT_OFF_DATE. L plus one year or later gives
         * POST_CUT_OFF_DATE_NEXT_YEAR.
         */
        private fun getRangeDate(
            dateTimeLimit: DateTime,
            dateTimeCurrent: DateTime = getDateTimeNow()
        ): RangeDate {
            val dateTimeLimitNextYear = dateTimeLimit.plusYears(1)

            return when {
                dateTimeCurrent.isBefore(dateTimeLimit) ->  RangeDate.PRE_CUT_OFF_DATE
                dateTimeCurrent.isBefore(dateTimeLimitNextYear) -> RangeDate.POST_CUT_OFF_DATE
                else -> RangeDate.POST_CUT_OFF_DATE_NEXT_YEAR
            }
        }

        /**
         * This and the context-taking range getters below each read their own limit from the
         * session configuration for the context, then classify dateTimeCurrent through
         * getRangeDate.
         */
        fun getRangeDatePVPC2TD(
            context: Context?,
            dateTimeCurrent: DateTime = getDateTimeNow()
        ): RangeDate {
            val dateTimeLimit = Session.getConfigParamsData(context).getDateTimePVPC2TD()
            return getRangeDate(dateTimeLimit, dateTimeCurrent)
        }

        /**
         * True when the two dates land in different bands, for example one before the limit and
         * one after it.
         */
        fun isChangeRangeDatePVPC2TD(
            context: Context?,
            dateTimeSelected: DateTime,
            previousDateTime: DateTime
        ): Boolean {
            return getRangeDatePVPC2TD(context, dateTimeSelected) != getRangeDatePVPC2TD(
                context,
                previousDateTime
            )
        }

        fun getRangeDateVisionaChangeQH(
            context: Context?,
            dateTimeCurrent: DateTime = getDateTimeNow()
        ): RangeDate {
            val dateTimeLimit = Session.getConfigParamsData(context).dateTimeQHVisiona
            return getRangeDate(dateTimeLimit, dateTimeCurrent)
        }

        fun getRangeDateWholesalerChangeQH(
            context: Context?,
            dateTimeCurrent: DateTime = getDateTimeNow()
        ): RangeDate {
            val dateTimeLimit = Session.getConfigParamsData(context).dateTimeQHWholesaler
            return getRangeDate(dateTimeLimit, dateTimeCurrent)
        }

        fun getRangeDateTimePVPC2TDMonth(
            context: Context?,
            dateTimeCurrent: DateTime = getDateTimeNow()
        ): RangeDate {
            val dateTimeLimit = Session.getConfigParamsData(context).getDateTimePVPC2TDMonth()
            return getRangeDate(dateTimeLimit, dateTimeCurrent)
        }

        fun getRangeDateCM(
            context: Context?,
            dateTimeCurrent: DateTime = getDateTimeNow()
        ): RangeDate {
            val dateTimeInitialLimitData = Session.getConfigParamsData(context)
                .getDateCMHistoricalData()
            return getRangeDate(dateTimeInitialLimitData, dateTimeCurrent)
        }

        fun getRangeDateTimePotencySelf(
            context: Context?,
            dateTimeCurrent: DateTime = getDateTimeNow()
        ): RangeDate {
            val dateTimeInitialLimitData = Session.getConfigParamsData(context)
                .getDateTimeSelfPotency()
            return getRangeDate(dateTimeInitialLimitData, dateTimeCurrent)
        }

        fun getRangeDateTimeEnergySelf(
            context: Context?,
            dateTimeCurrent: DateTime = getDateTimeNow()
        ): RangeDate {
            val dateTimeInitialLimitData = Session.getConfigParamsData(context)
                .getDateTimeSelfEnergy()
            return getRangeDate(dateTimeInitialLimitData, dateTimeCurrent)
        }

        fun getRangeDateTimeSelfDemand(
            context: Context?,
            dateTimeCurrent: DateTime = getDateTimeNow()
        ): RangeDate {
            val dateTimeInitialLimitData = Session.getConfigParamsData(context)
                .getDateTimeSelfDemand()
            return getRangeDate(dateTimeInitialLimitData, dateTimeCurrent)
        }

        /**
         * The limit is built from the real current time, not from dateTimeCurrent, while the value
         * classified is the day before dateTimeCurrent.
         */
        fun getRangeDateTimeSelfEnergyBreakdown(
            dateTimeCurrent: DateTime = getDateTimeNow()
        ): RangeDate {
            // Takes midnight of the current month's last day and moves it back two months. Joda
            // clamps the day, so in April this becomes the end of February, but in September it
            // becomes the 30th of July.
            val dateTimeLessTwoMonthBefore = getDateTimeNow().withLastDayOfMonth().withTimeExtend(0, 0, 0, 0).minusMonths(2)
            val yesterdayDate = dateTimeCurrent.minusDays(1)
            return getRangeDate(dateTimeLessTwoMonthBefore, yesterdayDate)
        }

        fun getRangeDateTimeMAJ(
            context: Context?,
            dateTimeCurrent: DateTime = getDateTimeNow()
        ): RangeDate {
            val dateTimeInitialLimitData = Session.getConfigParamsData(context)
                .dateMAJHistoricalData
            return getRangeDate(dateTimeInitialLimitData, dateTimeCurrent)
        }

        fun getRangeDateTimeTAH(
            context: Context?,
            dateTimeCurrent: DateTime = getDateTimeNow()
        ): RangeDate {
            val dateTimeInitialLimitData = Session.getConfigParamsData(context)
                .getDateTAHBeginData()
            return getRangeDate(dateTimeInitialLimitData, dateTimeCurrent)
        }

        /**
         * Null counts as a change. The receiver's fields are read in its own zone and now's in the
         * device zone, and a differing year or day of year means a new day.
         */
        fun DateTime?.checkChangeDay(): Boolean {
            return if (this == null) {
                true
            } else {
                getDateTimeNow().year != this.year ||
                getDateTimeNow().dayOfYear != this.dayOfYear
            }
        }

        /**
         * Same rule as checkChangeDay, at month level.
         */
        fun DateTime?.checkChangeMounth(): Boolean {
            return if (this == null) {
                true
            } else {
                getDateTimeNow().year != this.year ||
                getDateTimeNow().monthOfYear != this.monthOfYear
            }
        }

        /**
         * The receiver's zone is mapped to a Zone, falling back to Madrid, and with hasOneGap now
         * in that zone is moved back by one interval. The absolute whole-minute distance must
         * reach intervalMinutes. With 15 minutes and a receiver 20 minutes old, no gap gives 20
         * and true, while a gap gives 5 and false. With a gap, a receiver at the current minute
         * gives 15 and true.
         */
        fun DateTime?.checkChangeIntervalNMinutes(intervalMinutes: Int, hasOneGap: Boolean = false): Boolean {
            return if (this == null) {
                true
            } else {
                val zone = this.zone.getZone()
                val additionalMinutes = if (hasOneGap) {
                    intervalMinutes
                } else {
                    0
                }
                val diff = abs(this.getDiffMinutes(getDateTimeNowWithZone(zone).minusMinutes(additionalMinutes)))
                diff >= intervalMinutes
            }
        }

        /**
         * Gives the date only, as written in the receiver's zone.
         */
        fun DateTime.getStartDayWithoutTimeToCallService(): String {
            return this.toStringPattern(Pattern.YEAR_MONTH_DAY_HYPHEN)
        }

        @JvmName("getStartDayWithoutTimeToCallServiceOf") fun getStartDayWithoutTimeToCallService(dateTime: DateTime) = dateTime.getStartDayWithoutTimeToCallService()

        /**
         * Gives the moment thirty days earlier, set to midnight, in SERVICE form.
         */
        fun DateTime.getFirstDayOf30DaysLessOfCurrentDateWithTimeToCallService(): String {
            return this
                .minusDays(30)
                .withTimeExtend()
                .toStringPattern(Pattern.SERVICE)
        }

        @JvmName("getFirstDayOf30DaysLessOfCurrentDateWithTimeToCallServiceOf") fun getFirstDayOf30DaysLessOfCurrentDateWithTimeToCallService(dateTime: DateTime) = dateTime.getFirstDayOf30DaysLessOfCurrentDateWithTimeToCallService()

        fun DateTime.getFirstDayOf30DaysLessOfCurrentDateWithTimeToDate(): DateTime {
            return this
                .minusDays(30)
                .withTimeExtend()
        }

        @JvmName("getFirstDayOf30DaysLessOfCurrentDateWithTimeToDateOf") fun getFirstDayOf30DaysLessOfCurrentDateWithTimeToDate(dateTime: DateTime) = dateTime.getFirstDayOf30DaysLessOfCurrentDateWithTimeToDate()

        /**
         * Gives the previous day at 23:00:00.000, in SERVICE form.
         */
        fun DateTime.getStartDayWithTimeCanaryToCallService(): String {
            return this.minusDays(1)
                .withTimeExtend(23)
                .toStringPattern(Pattern.SERVICE)
        }

        @JvmName("getStartDayWithTimeCanaryToCallServiceOf") fun getStartDayWithTimeCanaryToCallService(dateTime: DateTime) = dateTime.getStartDayWithTimeCanaryToCallService()

        /**
         * Gives 23:55:00.000 of the receiver's day by default; callers can change minutes,
         * seconds, milliseconds and pattern, but not the hour.
         */
        fun DateTime.getEndDayWithTimeToCallService(
            pattern: Pattern = Pattern.SERVICE,
            minutes: Int = 55,
            seconds: Int = 0,
            milliseconds: Int = 0
        ): String {
            return this
                .withTimeExtend(23, minutes, seconds, milliseconds)
                .toStringPattern(pattern)
        }

        @JvmName("getEndDayWithTimeToCallServiceOf") fun getEndDayWithTimeToCallService(dateTime: DateTime, pattern: Pattern = Pattern.SERVICE, endMinutes: Int = 55, endSeconds: Int = 0, endMilliseconds: Int = 0) =
            dateTime.getEndDayWithTimeToCallService(pattern, endMinutes, endSeconds, endMilliseconds)

        /**
         * Gives 22:55 of the receiver's day, in SERVICE form.
         */
        fun DateTime.getEndDayWithTimeCanaryToCallService(): String {
            return this
                .withTimeExtend(22, 55)
                .toStringPattern(Pattern.SERVICE)
        }

        @JvmName("getEndDayWithTimeCanaryToCallServiceOf") fun getEndDayWithTimeCanaryToCallService(dateTime: DateTime) = dateTime.getEndDayWithTimeCanaryToCallService()

        /**
         * Goes back one year first, then to day 1 of that month at midnight, so a clamped day from
         * minusYears makes no difference.
         */
        fun DateTime.getFirstDayOfMonthLastYearWithTimeToCallService(): String {
            return this
                .minusYears(1)
                .let { it.withDate(it.year, it.monthOfYear, 1) }
                .withTimeExtend()
                .toStringPattern(Pattern.SERVICE)
        }

        @JvmName("getFirstDayOfMonthLastYearWithTimeToCallServiceOf") fun getFirstDayOfMonthLastYearWithTimeToCallService(dateTime: DateTime) = dateTime.getFirstDayOfMonthLastYearWithTimeToCallService()

        fun DateTime.getFirstDayOfMonthWithoutTimeToCallService(): String {
            return this
                .withDate(this.year, this.monthOfYear, 1)
                .withTimeExtend()
                .toStringPattern(Pattern.YEAR_MONTH_DAY_HYPHEN)
        }

        @JvmName("getFirstDayOfMonthWithoutTimeToCallServiceOf") fun getFirstDayOfMonthWithoutTimeToCallService(dateTime: DateTime) = dateTime.getFirstDayOfMonthWithoutTimeToCallService()

        fun DateTime.getFirstDayOfYearWithoutTimeToCallService(): String {
            return this
                .withDate(this.year, 1, 1)
                .withTimeExtend()
                .toStringPattern(Pattern.YEAR_MONTH_DAY_HYPHEN)
        }

        @JvmName("getFirstDayOfYearWithoutTimeToCallServiceOf") fun getFirstDayOfYearWithoutTimeToCallService(dateTime: DateTime) = dateTime.getFirstDayOfYearWithoutTimeToCallService()

        /**
         * Gives the last day of the receiver's month at 23:55:00.000 by default.
         */
        fun DateTime.getLastDayOfMonthWithTimeToCallService(
            pattern: Pattern = Pattern.SERVICE,
            minutes: Int = 55,
            seconds: Int = 0,
            milliseconds: Int = 0
        ): String {
            return this
                .withLastDayOfMonth()
                .withTimeExtend(23, minutes, seconds, milliseconds)
                .toStringPattern(pattern)
        }

        @JvmName("getLastDayOfMonthWithTimeToCallServiceOf") fun getLastDayOfMonthWithTimeToCallService(dateTime: DateTime, pattern: Pattern = Pattern.SERVICE, endMinutes: Int = 55, endSeconds: Int = 0, endMilliseconds: Int = 0) =
            dateTime.getLastDayOfMonthWithTimeToCallService(pattern, endMinutes, endSeconds, endMilliseconds)

        /**
         * Moving to December keeps the day, and the day is then set to the month's maximum, so any
         * date in the year ends as 31 December. A receiver in June, for example, becomes 31
         * December at 23:55 by default.
         */
        fun DateTime.getLastDayOfYearWithTimeToCallService(
            pattern: Pattern = Pattern.SERVICE,
            minutes: Int = 55,
            seconds: Int = 0,
            milliseconds: Int = 0
        ): String {
            return this
                .monthOfYear().withMaximumValue()
                .dayOfMonth().withMaximumValue()
                .withTimeExtend(23, minutes, seconds, milliseconds)
                .toStringPattern(pattern)
        }

        @JvmName("getLastDayOfYearWithTimeToCallServiceOf") fun getLastDayOfYearWithTimeToCallService(dateTime: DateTime, pattern: Pattern = Pattern.SERVICE, endMinutes: Int = 55, endSeconds: Int = 0, endMilliseconds: Int = 0) =
            dateTime.getLastDayOfYearWithTimeToCallService(pattern, endMinutes, endSeconds, endMilliseconds)
    }
}
