/*
 * Holds an optional selected date and the time granularity for two separate measures, which start
 * at five and fifteen minutes. setTimeMeasureData reads the name of the first Time in the list
 * and, when it matches a recognised label, gives both measures the same granularity. An unmatched
 * label leaves both unchanged.
 */
package com.cyletia.appos.model

import com.cyletia.appos.utility.enums.TimeMeasure
import org.joda.time.DateTime

open class ChangeMeasureTime {

    var dateTime: DateTime? = null

    /**
     * The two defaults differ, but after a recognised label has been applied both fields hold the
     * same value.
     */
    var timeMeasureVisiona: TimeMeasure = TimeMeasure.FIVEMINUTESLY
    var timeMeasureWholesaler: TimeMeasure = TimeMeasure.FIFTEENMINUTESLY

    fun setDateTimeChange(dateTime: DateTime?) {
        this.dateTime = dateTime
    }

    fun clearDateTime() {
        this.dateTime = null
    }

    /**
     * Needs a non-empty list, because time[0] throws IndexOutOfBoundsException on an empty one.
     * Only the first element is read: for example, a first name of "Hora" sets both fields to
     * HOURLY, while a null name or unlisted text keeps the current values.
     */
    fun setTimeMeasureData(time: List<Time>) {
        if (time[0].name != null) {
            time.first().name?.let {
                when (it) {
                    "Cinco minutos" -> {
                        timeMeasureVisiona = TimeMeasure.FIVEMINUTESLY
                        timeMeasureWholesaler = TimeMeasure.FIVEMINUTESLY
                    }
                    "Diez minutos" -> {
                        timeMeasureVisiona = TimeMeasure.TENMINUTESLY
                        timeMeasureWholesaler = TimeMeasure.TENMINUTESLY
                    }
                    "Quince minutos" -> {
                        timeMeasureVisiona = TimeMeasure.FIFTEENMINUTESLY
                        timeMeasureWholesaler = TimeMeasure.FIFTEENMINUTESLY
                    }
                    "Hora" -> {
                        timeMeasureVisiona = TimeMeasure.HOURLY
                        timeMeasureWholesaler = TimeMeasure.HOURLY
                    }
                }
            }
        }
    }
}
