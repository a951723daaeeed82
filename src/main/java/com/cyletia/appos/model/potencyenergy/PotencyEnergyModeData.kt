/*
 * Holds up to two PotencyEnergySubdata entries keyed by the self-consumption flag, one for true
 * and one for false. The size and emptiness checks decide whether a new request is needed. clone
 * gives a deep copy by cloning each subdata. Parcelling is hand-written, with the private
 * constructor reading fields in the same order writeToParcel writes them.
 */
package com.cyletia.appos.model.potencyenergy

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.NetworkUtilities
import com.cyletia.appos.utility.enums.TimeMode
import kotlinx.parcelize.parcelableCreator

data class PotencyEnergyModeData(
    var map: MutableMap<Boolean, PotencyEnergySubdata> = mutableMapOf(),
) : Parcelable {

    /**
     * Reads an int count, then for each entry an int flag (any nonzero value means true) followed
     * by that subdata's fields. A count of 0 yields an empty map, and a repeated flag overwrites
     * the earlier entry.
     */
    private constructor(parcel: Parcel) : this(
        map = mutableMapOf<Boolean, PotencyEnergySubdata>().also { parcelMap ->
            val size = parcel.readInt()
            repeat(size) {
                val isSelfconsumption = parcel.readInt() != 0
                val subdata = parcelableCreator<PotencyEnergySubdata>().createFromParcel(parcel)!!
                parcelMap[isSelfconsumption] = subdata
            }
        }
    )

    fun clone(): PotencyEnergyModeData {
        val clone = PotencyEnergyModeData()
        map.forEach { (isSelfconsumption, subdata) ->
            clone.map[isSelfconsumption] = subdata.clone()
        }
        return clone
    }

    fun isCorrectSize(context: Context): Boolean {
        // Expects one entry when either the potency or the energy self range is pre-cut, otherwise
        // two; for example, two entries under a pre-cut range gives false.
        return map.size == if (DateUtilities.RangeDate.isPreCut(
                DateUtilities.getRangeDateTimePotencySelf(
                    context
                )
            ) ||
            DateUtilities.RangeDate.isPreCut(
                DateUtilities.getRangeDateTimeEnergySelf(
                    context
                )
            )
        ) 1 else 2
    }

    fun isAllEmpty(): Boolean {
        return map.isEmpty() || map.all { (_, subdata) ->
            subdata.isAllEmpty()
        }
    }

    fun isAllEmpty(isSelfconsumption: Boolean): Boolean {
        // A missing key counts as empty, so asking for false when only true is stored returns
        // true.
        return map.isEmpty() || !map.containsKey(isSelfconsumption) || map[isSelfconsumption]!!.isAllEmpty()
    }

    fun isNeededCallRequest(context: Context): Boolean {
        // Returns true whenever the internet is available, whatever is stored; offline, only a
        // wrong size or all-empty data gives true.
        return !isCorrectSize(context) || isAllEmpty()
                || NetworkUtilities.isInternetAvailable(context)
    }

    fun isDateTimeLastUpdatedMaxAvailable(timeMode: TimeMode, potencyEnergy: PotencyEnergy): Boolean {
        // An empty map gives false here, whereas all() alone would give true.
        return map.isNotEmpty() && map.all { (_, subdata) ->
            subdata.isDateTimeLastUpdatedMaxAvailable(timeMode, potencyEnergy)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(map.size)
        map.forEach { (isSelfconsumption, subdata) ->
            parcel.writeInt(if (isSelfconsumption) 1 else 0)
            subdata.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PotencyEnergyModeData> {
        override fun createFromParcel(parcel: Parcel): PotencyEnergyModeData {
            return PotencyEnergyModeData(parcel)
        }

        override fun newArray(size: Int): Array<PotencyEnergyModeData?> {
            return arrayOfNulls(size)
        }
    }


}
