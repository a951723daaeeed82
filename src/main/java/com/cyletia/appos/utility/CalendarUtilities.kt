/*
 * Formats Joda DateTime values as calendar header text for a TimeMode, and builds Android date
 * picker dialogs for day, month or year selection on a Fragment that implements ICalendarView. The
 * public methods fix the TimeMode and pass it to the private getCalendarText or
 * showDatePickerDialog. The dialog reports a picked date, or the neutral button's date, through
 * onDateClick. In month and year mode it hides the day spinner, and in year mode also the month
 * spinner, so the user picks a whole period.
 */
package com.cyletia.appos.utility

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.view.View
import androidx.fragment.app.Fragment
import com.cyletia.appos.R
import com.cyletia.appos.ui.customviews.ICalendarView
import com.cyletia.appos.utility.DateUtilities.Companion.getDateTimeNow
import com.cyletia.appos.utility.DateUtilities.Companion.getDateTimeNowWithDate
import com.cyletia.appos.utility.DateUtilities.Companion.isEqualModeDay
import com.cyletia.appos.utility.DateUtilities.Companion.isEqualModeMonth
import com.cyletia.appos.utility.DateUtilities.Companion.isEqualModeYear
import com.cyletia.appos.utility.DateUtilities.Companion.toStringPattern
import com.cyletia.appos.utility.DateUtilities.Pattern
import com.cyletia.appos.utility.enums.TimeMode
import org.joda.time.DateTime

/**
 * Clase utilizada para convertir fechas. Se extrae logica de Fragments.
 */
class CalendarUtilities {
    companion object {
        // region TEXT
        fun getCalendarTextYear(context: Context, dateTime: DateTime) = getCalendarText(context, dateTime, TimeMode.YEAR)

        fun getCalendarTextMonth(context: Context, dateTime: DateTime) = getCalendarText(context, dateTime, TimeMode.MONTH)

        fun getCalendarTextDay(context: Context, dateTime: DateTime) = getCalendarText(context, dateTime, TimeMode.DAY)

        /**
         * The DAY and HISTORIC modes share one format: the three-letter month and year, preceded
         * by the localized "today" label when the date is today, or by the two-digit day
         * otherwise.
         */
        private fun getCalendarText(context: Context, dateTime: DateTime, timeMode: TimeMode): String {
            return when (timeMode) {
                TimeMode.YEAR -> {
                    dateTime.toStringPattern(Pattern.YEAR)
                }

                TimeMode.MONTH -> {
                    dateTime.toStringPattern(Pattern.MONTH_3_LETTERS_YEAR)
                }

                TimeMode.DAY, TimeMode.HISTORIC -> {
                    val month = dateTime.toStringPattern(Pattern.MONTH_3_LETTERS_YEAR)
                    if (DateUtilities.isTodayModeDay(dateTime)) {
                        "${context.getStringExtend(R.string.general_today)}, $month"
                    } else {
                        "${dateTime.toStringPattern(Pattern.DAY_2_DIGITS)}, $month"
                    }
                }
            }
        }
        // endregion

        // region DATE PICKER DIALOG
        fun <T> showDatePickerDialogDay(
            iCalendarView: T,
            dateTime: DateTime,
            minDateTime: DateTime,
            maxDateTime: DateTime = getDateTimeNow(),
        ) where T : Fragment, T : ICalendarView {
            showDatePickerDialog(iCalendarView, TimeMode.DAY, dateTime, minDateTime, maxDateTime)
        }

        fun <T> showDatePickerDialogMonth(
            iCalendarView: T,
            dateTime: DateTime,
            minDateTime: DateTime,
            maxDateTime: DateTime = getDateTimeNow(),
        ) where T : Fragment, T : ICalendarView {
            showDatePickerDialog(iCalendarView, TimeMode.MONTH, dateTime, minDateTime, maxDateTime)
        }

        fun <T> showDatePickerDialogYear(
            iCalendarView: T,
            dateTime: DateTime,
            minDateTime: DateTime,
            maxDateTime: DateTime = getDateTimeNow(),
        ) where T : Fragment, T : ICalendarView {
            showDatePickerDialog(iCalendarView, TimeMode.YEAR, dateTime, minDateTime, maxDateTime)
        }

        /**
         * The style picks a calendar layout for DAY and a spinner layout otherwise; the spinner
         * layout is the one whose day and month child views are hidden further down.
         */
        private fun <T> showDatePickerDialog(
            iCalendarView: T,
            timeMode: TimeMode,
            dateTime: DateTime,
            minDateTime: DateTime,
            maxDateTime: DateTime = getDateTimeNow(),
        ) where T : Fragment, T : ICalendarView {
            // When this flag is false, the overridden dismiss swallows exactly one dismiss call
            // and sets the flag back to true, so the next dismiss closes the dialog.
            var dismissEnabled = true
            var dateTimeAvailable = getDateTimeNow()
            val style = if (timeMode == TimeMode.DAY) {
                R.style.DatePickerDialog_Calendar
            } else {
                R.style.DatePickerDialog_Spinner
            }
            // The picker uses 0-based months while Joda uses 1-based months, so the callback adds
            // 1 and the initial value subtracts 1; for example, Joda month 3 (March) is passed to
            // the picker as 2.
            val datePickerDialog = object : DatePickerDialog(
                iCalendarView.requireContext(),
                style,
                { _, year, monthOfYear, dayOfMonth ->
                    iCalendarView.onDateClick(
                        getDateTimeNowWithDate(
                            year,
                            monthOfYear + 1,
                            dayOfMonth,
                        ),
                        true,
                    )
                }, dateTime.year, dateTime.monthOfYear - 1, dateTime.dayOfMonth,
            ) {
                override fun dismiss() {
                    if (dismissEnabled) {
                        super.dismiss()
                    } else {
                        dismissEnabled = true
                    }
                }
            }
            // Checks whether the maximum date falls in the current day, month or year, at the
            // granularity of the mode.
            val isToday = when (timeMode) {
                TimeMode.HISTORIC, TimeMode.DAY -> {
                    maxDateTime.isEqualModeDay(dateTimeAvailable)
                }

                TimeMode.MONTH -> {
                    maxDateTime.isEqualModeMonth(dateTimeAvailable)
                }

                TimeMode.YEAR -> {
                    maxDateTime.isEqualModeYear(dateTimeAvailable)
                }
            }
            val isAfter = maxDateTime.isAfter(dateTimeAvailable)

            // A neutral button is always added in month and year mode. In DAY mode it is added
            // only when the maximum is today or later. For example, in DAY mode with the maximum
            // set to yesterday, no button appears.
            if (isToday || isAfter || timeMode != TimeMode.DAY) {
                // In DAY mode with a maximum after today, the button keeps "now" as its target. In
                // every other case that reaches here, the target becomes the maximum date.
                if (isToday || timeMode != TimeMode.DAY) {
                    dateTimeAvailable = maxDateTime
                }
                // DAY mode gets an empty label here, but it only reaches this block when isToday
                // or isAfter is true, so the check below always replaces the label with "today".
                var textToday = when (timeMode) {
                    TimeMode.YEAR -> dateTimeAvailable.toStringPattern(Pattern.YEAR)
                    TimeMode.MONTH -> dateTimeAvailable.toStringPattern(Pattern.MONTH_3_LETTERS_YEAR_2_DIGITS)
                    else -> ""
                }
                if (isToday || isAfter) {
                    textToday = iCalendarView.requireContext().getStringExtend(R.string.general_today)
                }
                // This snapshot into a val fixes the date the button lambda will report, rather
                // than leaving the lambda bound to the mutable var.
                val dateTimeSelected = dateTimeAvailable
                datePickerDialog.setButton(
                    DialogInterface.BUTTON_NEUTRAL,
                    textToday,
                ) { _, _ ->
                    iCalendarView.onDateClick(dateTimeSelected, true)
                }
            }
            if (timeMode != TimeMode.DAY) {
                // Looks up the framework's spinner id by name. The !! below throws if the picker
                // layout has no view with that id.
                val dayId = Resources.getSystem()
                    .getIdentifier("android:id/day", null, null)
                val dayPicker = datePickerDialog.datePicker
                dayPicker.findViewById<View>(dayId)!!.setGone()
                if (timeMode == TimeMode.YEAR) {
                    val monthId = Resources.getSystem()
                        .getIdentifier("android:id/month", null, null)
                    val monthPicker = datePickerDialog.datePicker
                    monthPicker.findViewById<View>(monthId)!!.setGone()
                }
            }
            // The selectable range is bounded in epoch milliseconds before the dialog is shown.
            datePickerDialog.datePicker.minDate = minDateTime.millis
            datePickerDialog.datePicker.maxDate = maxDateTime.millis
            datePickerDialog.show()
        }
        // endregion
    }
}
