/*
 * One row of installed-power figures for a technology in a territory, as total, flow and
 * self-consumption values. Equality and hashing look only at technology and territory, while
 * sorting uses mw alone. Rows are parcelled field by field, and the two enums travel as their
 * names.
 */
package com.cyletia.appos.model.potencyenergy

import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.utility.enums.Territory

data class PotencyEnergyListData(var technology: TechnologyPot, var territory: Territory, var mw: Double = 0.0, var mwFlow: Double = 0.0, var mwSelfconsume: Double = 0.0) : Parcelable, Comparable<PotencyEnergyListData> {

    /**
     * The three mw values play no part, so a HashSet keeps only the first row for each technology
     * and territory pair.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other is PotencyEnergyListData -> technology == other.technology && territory == other.territory
            else -> false
        }
    }

    /**
     * Sorting is ascending by mw, so rows that are equal can still compare nonzero, and rows with
     * the same mw compare as 0.
     */
    override fun compareTo(other: PotencyEnergyListData): Int {
        return mw.compareTo(other.mw)
    }

    /**
     * The hash combines exactly the fields that equals uses, which keeps the two consistent.
     */
    override fun hashCode(): Int {
        var result = technology.hashCode()
        result = 31 * result + territory.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(technology.name)
        parcel.writeString(territory.name)
        parcel.writeDouble(mw)
        parcel.writeDouble(mwFlow)
        parcel.writeDouble(mwSelfconsume)
    }

    companion object CREATOR : Parcelable.Creator<PotencyEnergyListData> {
        /**
         * The values are read in the order writeToParcel writes them, and valueOf throws if a
         * stored name no longer matches a constant.
         */
        override fun createFromParcel(parcel: Parcel): PotencyEnergyListData {
            return PotencyEnergyListData(
                    TechnologyPot.valueOf(parcel.readString()!!),
                    Territory.valueOf(parcel.readString()!!),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble())
        }

        override fun newArray(size: Int): Array<PotencyEnergyListData?> {
            return arrayOfNulls(size)
        }
    }
}
