package com.cyletia.appos.model.exchanges

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Class to display border capacity data:
 *  - day: day of this capacity
 *  - hour: hour of this capacity
 *  - valueExp: export capacity value
 *  - valueImp: import capacity value
 *  - percent: percentage
 */
@Parcelize
data class BorderCapacity(
    val day: String,//date
    val hour: String,//hour
    var valueExp: Int = 0, //export
    var valueImp: Int = 0, //import
    var percent: Double = 0.0
) : Parcelable {
    /**
     * Equality uses only day and hour; the capacity values and percent are ignored.
     */
    override fun equals(other: Any?) = other is BorderCapacity && day == other.day && hour == other.hour

    override fun hashCode() = day.hashCode() * 31 + hour.hashCode()
}
