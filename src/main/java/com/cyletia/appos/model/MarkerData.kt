/*
 * Wraps one TotalData so it can be parcelled and turned into chart marker text. Lookups and
 * updates by real minute pass straight through to TotalData, and getValueFormatterToString turns
 * the value found into axis text for the chosen XAxisType. The parcel holds only what TotalData
 * writes, and it is read back through TotalData's generated creator.
 */
package com.cyletia.appos.model

import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.XAxisType
import com.cyletia.appos.utility.rangeHoursToString
import com.cyletia.appos.utility.rangeMinutesToString
import kotlinx.parcelize.parcelableCreator

data class MarkerData(
    val totalData: TotalData = TotalData()
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcelableCreator<TotalData>().createFromParcel(parcel)
    )

    fun isAllEmpty() = totalData.isAllEmpty()

    fun getValue(realMinutes: Float): Value? = totalData.getValue(realMinutes)

    fun setValue(realMinutes: Float) = totalData.setValue(realMinutes)

    /**
     * Returns an empty string when no value exists at realMinutes. Minute axes show minutesToShow
     * truncated to whole minutes. Hourly converts to hours first, so 150 minutes gives 2.5 and
     * then 2. Daily and Yearly13 ignore minutesToShow and format the value's service datetime
     * instead.
     */
    fun getValueFormatterToString(xAxisType: XAxisType, realMinutes: Float): String {
        return getValue(realMinutes)?.let { value ->
            when (xAxisType) {
                XAxisType.FiveMinutesly,
                XAxisType.TenMinutesly,
                XAxisType.FifteenMinustesly -> rangeMinutesToString(value.minutesToShow.toInt())
                XAxisType.Hourly -> rangeHoursToString((value.minutesToShow / 60).toInt())
                XAxisType.Daily -> DateUtilities.toStringPattern(
                    DateUtilities.toDateTimeFromService(value.datetime),
                    DateUtilities.Pattern.DAY_2_MONTH_3_LETTERS
                )
                XAxisType.Yearly13 -> DateUtilities.toStringPattern(
                    DateUtilities.toDateTimeFromService(value.datetime),
                    DateUtilities.Pattern.MONTH_3_LETTERS_YEAR
                )
            }
        }.orEmpty()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        totalData.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MarkerData> {
        override fun createFromParcel(parcel: Parcel): MarkerData {
            return MarkerData(parcel)
        }

        override fun newArray(size: Int): Array<MarkerData?> {
            return arrayOfNulls(size)
        }
    }
}
