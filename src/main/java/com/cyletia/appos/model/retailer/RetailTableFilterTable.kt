/*
 * Describes one row of a filter table: a period, an hour, an optional value, its variation and an
 * optional colour, all passable through a Parcel. equals and hashCode look only at period. Two
 * rows with the same period but different values are therefore equal and collapse in sets and
 * maps. compareTo orders rows by period. The CREATOR reads fields in the order writeToParcel
 * writes them: period flag and name, serialized hour, value flag and double, variation, then
 * colour flag and int.
 */
package com.cyletia.appos.model.retailer

import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.utility.DateUtilities
import org.joda.time.DateTime

data class RetailTableFilterTable(var period: Period? = null,
                           var hour: DateTime = DateUtilities.getDateTimeNow(),
                           var value: Double? = 0.0,
                           var variation: Double = 0.0,
                           var variationColor: Int? = null
) : Parcelable, Comparable<RetailTableFilterTable> {

    override fun equals(other: Any?): Boolean =
        other is RetailTableFilterTable
             && period == other.period

    override fun hashCode(): Int = period?.hashCode() ?: 0

    /**
     * Both periods must be non-null, or the !! operator throws NullPointerException.
     */
    override fun compareTo(other: RetailTableFilterTable): Int = this.period!!.compareTo(other.period!!)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        period.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            }
        }
        // The hour goes through Java serialization, which Joda DateTime supports, and is cast back
        // on reading.
        parcel.writeSerializable(hour)
        // value is nullable, so it is preceded by a 0/1 flag. A null is written as 0 with nothing
        // after it.
        value.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        parcel.writeDouble(variation)
        variationColor.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RetailTableFilterTable> {
        override fun createFromParcel(parcel: Parcel): RetailTableFilterTable {
            return RetailTableFilterTable(
                    parcel.readInt().let {
                        if(it == 0) null
                        else Period.valueOf(parcel.readString()!!)
                    },
                    parcel.readSerializable() as DateTime,
                    parcel.readInt().let {
                        if(it == 0) null
                        else parcel.readDouble()
                    },
                    parcel.readDouble(),
                    parcel.readInt().let {
                        if(it == 0) null
                        else parcel.readInt()
                    }
            )
        }

        override fun newArray(size: Int): Array<RetailTableFilterTable?> {
            return arrayOfNulls(size)
        }
    }
}
