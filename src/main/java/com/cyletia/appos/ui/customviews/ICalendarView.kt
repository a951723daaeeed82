/*
 * Callback contract for a clicked date, carrying a forceReinit flag.
 */
package com.cyletia.appos.ui.customviews

import org.joda.time.DateTime

interface ICalendarView {
    fun onDateClick(dateTime: DateTime, forceReinit: Boolean)
}
