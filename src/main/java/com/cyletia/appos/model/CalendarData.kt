/*
 * A Parcelable calendar day whose equality, hash and ordering depend only on dateTime, so changing
 * isClicked never affects set lookups, map keys or sorting.
 */
package com.cyletia.appos.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

@Parcelize
data class CalendarData(var dateTime: DateTime, var isClicked: Boolean) : Parcelable, Comparable<CalendarData> {

    override fun equals(other: Any?) = (other is CalendarData) && (dateTime == other.dateTime)

    override fun hashCode() = dateTime.hashCode()

    override fun compareTo(other: CalendarData) = dateTime.compareTo(other.dateTime)
}
