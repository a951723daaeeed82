/*
 * Holds a set of configuration dates as epoch-millisecond longs, plus versioning and maintenance
 * sub-objects, and carries them between Android components as a Parcelable. Each date has a
 * DateTime getter, a DateTime setter and, for most dates, a String setter that parses a
 * server-style date string and stores a DateUtilities.RangeDate default if any exception is
 * thrown. Two check methods compare the current time against date ranges built by DateUtilities.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, because a
 * Parcel is read back strictly in sequence.
 */
package com.cyletia.appos.model.configparams

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.utility.DateUtilities
import org.joda.time.DateTime

/**
 * Each default argument is evaluated on every construction that omits it, so a no-argument
 * instance has every date set to its current RangeDate default.
 */
class ConfigParamsData(
        dateTimePVPC2TD: Long = DateUtilities.RangeDate.getDateTimePVPV2TDDefault().millis,
        dateTimeVisionaQH: Long = DateUtilities.RangeDate.getDateTimeQHChangeDefault().millis,
        dateTimeWholesalerQH: Long = DateUtilities.RangeDate.getDateTimeQHWholesalerDefaul().millis,
        dateTimePVPC2TDMonth: Long = DateUtilities.RangeDate.getDateTimePVPV2TDDefaultMonth().millis,
        dateCMHistoricalData: Long = DateUtilities.RangeDate.getDateCMHistoricalDataDefault().millis,
        dateTimeSelfDemand: Long = DateUtilities.RangeDate.getDateTimeSelfDemand().millis,
        dateTimeSelfPotency: Long = DateUtilities.RangeDate.getDateTimeSelfPotency().millis,
        dateTimeSelfEnergy: Long = DateUtilities.RangeDate.getDateTimeSelfEnergy().millis,
        dateMAJLimitData: Long = DateUtilities.RangeDate.getDateMAJLimitDataDefault().millis,
        dateTAHBeginData: Long = DateUtilities.RangeDate.getDateTAHBeginDateDataDefault().millis,
        versioningData: VersioningData = VersioningData(),
        maintenanceData: MaintenanceData = MaintenanceData()
) : Parcelable {

    /**
     * Private, so callers read and write this date only as a DateTime through getDateTimePVPC2TD
     * and the setDateTimePVPC2TD overloads.
     */
    private var dateTimePVPC2TD: Long = dateTimePVPC2TD
        set(value) {
            field = value
        }
    var dateTimeVisionaQH: Long = dateTimeVisionaQH
        set(value) {
            field = value
        }
    var dateTimeWholesalerQH: Long = dateTimeWholesalerQH
        set(value) {
            field = value
        }
    var dateTimePVPC2TDMonth: Long = dateTimePVPC2TDMonth
        set(value) {
            field = value
        }
    var dateCMHistoricalData: Long = dateCMHistoricalData
        set(value) {
            field = value
        }
    var dateTimeSelfDemand: Long = dateTimeSelfDemand
        set(value) {
            field = value
        }
    var dateTimeSelfPotency: Long = dateTimeSelfPotency
        set(value) {
            field = value
        }
    var dateTimeSelfEnergy: Long = dateTimeSelfEnergy
        set(value) {
            field = value
        }
    var dateMAJLimitData: Long = dateMAJLimitData
        set(value) {
            field = value
        }
    var dateTAHBeginData: Long = dateTAHBeginData
        set(value) {
            field = value
        }
    var versioningData: VersioningData = versioningData
        set(value) {
            field = value
        }
    var maintenanceData: MaintenanceData = maintenanceData
        set(value) {
            field = value
        }

    fun getDateTimePVPC2TD(): DateTime {
        return DateTime(dateTimePVPC2TD)
    }

    fun setDateTimePVPC2TD(dateTime: DateTime) {
        dateTimePVPC2TD = dateTime.millis
    }

    // Input is "dd/MM/yyyy"; reordered to "yyyy-MM-dd" before parsing
    fun setDateTimePVPC2TD(dateSpainString: String) {
        // For example, "25/03/2021" splits into ["25","03","2021"] and is rebuilt as "2021-03-25",
        // which Joda's DateTime(Object) parses as an ISO date at midnight. Fewer than three parts
        // throws IndexOutOfBoundsException, and an impossible date throws inside DateTime. Either
        // case stores the default instead.
        try {
            val arrayDate = dateSpainString.split("/")
            val auxDate = arrayDate[2] + "-" + arrayDate[1] + "-" + arrayDate[0]
            setDateTimePVPC2TD(DateTime(auxDate))
        } catch (e: Exception) {
            setDateTimePVPC2TD(DateUtilities.RangeDate.getDateTimePVPV2TDDefault())
        }
    }

    fun getDateTimeQHVisiona(): DateTime {
        return DateTime(dateTimeVisionaQH)
    }

    /**
     * Exposes the same value as getDateTimeQHVisiona as a property, and fixes its JVM getter name
     * as dateTimeQHVisiona.
     */
    @get:JvmName("dateTimeQHVisiona") val dateTimeQHVisiona: DateTime get() = getDateTimeQHVisiona()

    fun setDateTimeQHVisiona(dateTime: DateTime) {
        dateTimeVisionaQH = dateTime.millis
    }

    // Keeps only the date part of a "yyyy-MM-ddTHH:mm..." string
    fun setDateTimeQHVisiona(dateSpainString: String) {
        try {
            // For example, "2021-06-01T10:15:00" splits into ["2021","06","01T10:15:00"], and the
            // part after "T" is dropped, giving "2021-06-01". Any parts after the third, such as a
            // "-05:00" offset, are ignored. The stored value is midnight of that day.
            val arrayDate = dateSpainString.split("-")
            val auxDate = arrayDate[0] + "-" + arrayDate[1] + "-" + arrayDate[2].split("T")[0]
            setDateTimeQHVisiona(DateTime(auxDate))
        } catch (e: Exception) {
            setDateTimeQHVisiona(DateUtilities.RangeDate.getDateTimeQHChangeDefault())
        }
    }

    fun getDateTimeQHWholesaler(): DateTime {
        return DateTime(dateTimeWholesalerQH)
    }

    @get:JvmName("dateTimeQHWholesaler") val dateTimeQHWholesaler: DateTime get() = getDateTimeQHWholesaler()

    fun setDateTimeQHWholesaler(dateTime: DateTime) {
        dateTimeWholesalerQH = dateTime.millis
    }

    /**
     * Same date-only parsing as setDateTimeQHVisiona. A malformed string falls back to the
     * wholesaler default.
     */
    fun setDateTimeQHWholesaler(dateSpainString: String) {
        try {
            val arrayDate = dateSpainString.split("-")
            val auxDate = arrayDate[0] + "-" + arrayDate[1] + "-" + arrayDate[2].split("T")[0]
            setDateTimeQHWholesaler(DateTime(auxDate))
        } catch (e: Exception) {
            setDateTimeQHWholesaler(DateUtilities.RangeDate.getDateTimeQHWholesalerDefaul())
        }
    }

    fun getDateTimeSelfDemand(): DateTime {
        return DateTime(dateTimeSelfDemand)
    }

    fun setDateTimeSelfDemand(dateTime: DateTime) {
        dateTimeSelfDemand = dateTime.millis
    }

    /**
     * Same date-only parsing as setDateTimeQHVisiona. It falls back to the self-demand default.
     */
    fun setDateTimeSelfDemand(dateSpainString: String) {
        try {
            val arrayDate = dateSpainString.split("-")
            val auxDate = arrayDate[0] + "-" + arrayDate[1] + "-" + arrayDate[2].split("T")[0]
            setDateTimeSelfDemand(DateTime(auxDate))
        } catch (e: Exception) {
            setDateTimeSelfDemand(DateUtilities.RangeDate.getDateTimeSelfDemand())
        }
    }

    fun getDateTimeSelfPotency(): DateTime {
        return DateTime(dateTimeSelfPotency)
    }

    /**
     * Same date as getDateTimeSelfPotency, read as a DateTime from the stored millis.
     */
    fun getDateTimeSelfPotency_2(): DateTime {
        return DateTime(dateTimeSelfPotency)
    }

    fun setDateTimeSelfPotency(dateTime: DateTime) {
        dateTimeSelfPotency = dateTime.millis
    }

    /**
     * Same date-only parsing as setDateTimeQHVisiona. It falls back to the self-potency default.
     */
    fun setDateTimeSelfPotency(dateSpainString: String) {
        try {
            val arrayDate = dateSpainString.split("-")
            val auxDate = arrayDate[0] + "-" + arrayDate[1] + "-" + arrayDate[2].split("T")[0]
            setDateTimeSelfPotency(DateTime(auxDate))
        } catch (e: Exception) {
            setDateTimeSelfPotency(DateUtilities.RangeDate.getDateTimeSelfPotency())
        }
    }

    fun getDateTimeSelfEnergy(): DateTime {
        return DateTime(dateTimeSelfEnergy)
    }

    /**
     * Same date as getDateTimeSelfEnergy, read as a DateTime from the stored millis.
     */
    fun getDateTimeSelfEnergy_2(): DateTime {
        return DateTime(dateTimeSelfEnergy)
    }

    fun setDateTimeSelfEnergy(dateTime: DateTime) {
        dateTimeSelfEnergy = dateTime.millis
    }

    /**
     * Same date-only parsing as setDateTimeQHVisiona. It falls back to the self-energy default.
     */
    fun setDateTimeSelfEnergy(dateSpainString: String) {
        try {
            val arrayDate = dateSpainString.split("-")
            val auxDate = arrayDate[0] + "-" + arrayDate[1] + "-" + arrayDate[2].split("T")[0]
            setDateTimeSelfEnergy(DateTime(auxDate))
        } catch (e: Exception) {
            setDateTimeSelfEnergy(DateUtilities.RangeDate.getDateTimeSelfEnergy())
        }
    }

    fun getDateTimePVPC2TDMonth(): DateTime {
        return DateTime(dateTimePVPC2TDMonth)
    }

    /**
     * Returns true when the wholesaler change range computed for dateTimeCurrent is not pre-cut.
     * The default for dateTimeCurrent is taken at call time. context may be null and is passed
     * through unchanged.
     */
    fun checkTimeChangeWholesaler(context: Context?, dateTimeCurrent: DateTime = DateUtilities.getDateTimeNow()): Boolean {
        return !DateUtilities.RangeDate.isPreCut(DateUtilities.getRangeDateWholesalerChangeQH(context, dateTimeCurrent))
    }

    fun getDateCMHistoricalData(): DateTime {
        // Returns the stored date plus one day. For example, a stored 2021-03-10 comes back as
        // 2021-03-11. The setters store their input unchanged, so setting a date and then reading
        // it does not return the same value.
        return DateTime(dateCMHistoricalData).plusDays(1)
    }

    fun setDateCMHistoricalData(dateTime: DateTime) {
        dateCMHistoricalData = dateTime.millis
    }

    fun setDateCMHistoricalData(dateSpainString: String) {
        try {
            val arrayDate = dateSpainString.split("-")
            val auxDate = arrayDate[0] + "-" + arrayDate[1] + "-" + arrayDate[2].split("T")[0]
            setDateCMHistoricalData(DateTime(auxDate))
        } catch (e: Exception) {
            setDateCMHistoricalData(DateUtilities.RangeDate.getDateCMHistoricalDataDefault())
        }
    }

    fun getDateMAJHistoricalData(): DateTime {
        return DateTime(dateMAJLimitData)
    }

    /**
     * Property view of getDateMAJHistoricalData, with its JVM getter name fixed as
     * dateMAJHistoricalData.
     */
    @get:JvmName("dateMAJHistoricalData") val dateMAJHistoricalData: DateTime get() = getDateMAJHistoricalData()

    fun setDateMAJHistoricalData(dateTime: DateTime) {
        dateMAJLimitData = dateTime.millis
    }

    // Parses "yyyy-MM-ddTHH:mm..." keeping year, month, day, hour and minute
    fun setDateMAJHistoricalData(dateSpainString: String) {
        try {
            // For example, "2021-03-10T14:30:00" gives year 2021, month 3, day 10, hour 14 and
            // minute 30. Seconds and any offset are discarded. The result is built in the default
            // time zone. A string with no "T" part, or with non-numeric fields, throws and stores
            // the default.
            val year = dateSpainString.split("-")[0].toInt()
            val month = dateSpainString.split("-")[1].toInt()
            val day = dateSpainString.split("-")[2].split("T")[0].toInt()
            val hour = dateSpainString.split("-")[2].split("T")[1].split(":")[0].toInt()
            val minute = dateSpainString.split("-")[2].split("T")[1].split(":")[1].toInt()
            // The outer DateTime only copies the inner one, so the result is the same instant.
            val dateTime = DateTime(DateTime(year, month, day, hour, minute))
            setDateMAJHistoricalData(dateTime)
        } catch (e: Exception) {
            setDateMAJHistoricalData(DateUtilities.RangeDate.getDateMAJLimitDataDefault())
        }
    }

    fun getDateTAHBeginData(): DateTime {
        return DateTime(dateTAHBeginData)
    }

    fun setDateTAHBeginData(dateTime: DateTime) {
        dateTAHBeginData = dateTime.millis
    }

    /**
     * Same year-to-minute parsing as setDateMAJHistoricalData, with the TAH default as the
     * fallback.
     */
    fun setDateTAHBeginData(dateSpainString: String) {
        try {
            val year = dateSpainString.split("-")[0].toInt()
            val month = dateSpainString.split("-")[1].toInt()
            val day = dateSpainString.split("-")[2].split("T")[0].toInt()
            val hour = dateSpainString.split("-")[2].split("T")[1].split(":")[0].toInt()
            val minute = dateSpainString.split("-")[2].split("T")[1].split(":")[1].toInt()
            val dateTime = DateTime(DateTime(year, month, day, hour, minute))
            setDateTAHBeginData(dateTime)
        } catch (e: Exception) {
            setDateTAHBeginData(DateUtilities.RangeDate.getDateTAHBeginDateDataDefault())
        }
    }

    fun checkRetailMonthAvailable(context: Context?, dateTimeCurrent: DateTime = DateUtilities.getDateTimeNow()): Boolean {
        // With no context the ranges cannot be built, so retail month data is reported as
        // unavailable.
        if(context == null){
            return false
        }
        val rangePVPC2DT = DateUtilities.getRangeDatePVPC2TD(context, dateTimeCurrent)
        val rangeMonth = DateUtilities.getRangeDateTimePVPC2TDMonth(context, dateTimeCurrent)
        // Returns false only when the PVPC2TD range is past its cut and the month range is still
        // pre-cut. It returns true in all three other combinations, for example when both ranges
        // are pre-cut.
        return !((!DateUtilities.RangeDate.isPreCut(rangePVPC2DT))&&DateUtilities.RangeDate.isPreCut(rangeMonth))
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the ten longs in a fixed order, then each sub-object's own fields inline.
     * createFromParcel must read them in exactly this sequence. Adding, removing or reordering a
     * field here requires the same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            it.writeLong(this.dateTimePVPC2TD)
            it.writeLong(this.dateTimeVisionaQH)
            it.writeLong(this.dateTimeWholesalerQH)
            it.writeLong(this.dateTimePVPC2TDMonth)
            it.writeLong(this.dateCMHistoricalData)
            it.writeLong(this.dateTimeSelfDemand)
            it.writeLong(this.dateTimeSelfPotency)
            it.writeLong(this.dateTimeSelfEnergy)
            it.writeLong(this.dateMAJLimitData)
            it.writeLong(this.dateTAHBeginData)
            this.versioningData.writeToParcel(it, flags)
            this.maintenanceData.writeToParcel((it), flags)
        }
    }

    /**
     * Naming the companion CREATOR gives the class a static CREATOR field, which the Android
     * Parcel framework looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ConfigParamsData> {
        override fun createFromParcel(parcel: Parcel): ConfigParamsData {
            // Kotlin evaluates the named arguments in the order written. Each readLong therefore
            // consumes the next value in the same order that writeToParcel wrote it, and the
            // sub-objects then read their own inline fields.
            return ConfigParamsData(
                    dateTimePVPC2TD = parcel.readLong(),
                    dateTimeVisionaQH = parcel.readLong(),
                    dateTimeWholesalerQH = parcel.readLong(),
                    dateTimePVPC2TDMonth = parcel.readLong(),
                    dateCMHistoricalData = parcel.readLong(),
                    dateTimeSelfDemand = parcel.readLong(),
                    dateTimeSelfPotency = parcel.readLong(),
                    dateTimeSelfEnergy = parcel.readLong(),
                    dateMAJLimitData = parcel.readLong(),
                    dateTAHBeginData = parcel.readLong(),
                    versioningData = VersioningData.createFromParcel(parcel),
                    maintenanceData = MaintenanceData.createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<ConfigParamsData?> {
            return arrayOfNulls(size)
        }
    }
}
