/*
 * Stores subdata in three nested maps keyed by time mode, potency energy and the self-consumption
 * flag, with each level wrapped in its own class. Reads walk the chain with safe calls and stop at
 * the first missing key. Writes create missing levels on the way down, and removals prune the
 * levels they leave empty.
 */
package com.cyletia.appos.model.potencyenergy

import android.os.Parcel
import android.os.Parcelable
import com.cyletia.appos.utility.enums.TimeMode

data class PotencyEnergyTimeModeData(var map: MutableMap<TimeMode, PotencyEnergyTypeData> = mutableMapOf()): Parcelable {
    fun isAllEmpty(timeMode: TimeMode, potencyEnergy: PotencyEnergy, isSelfconsumption: Boolean): Boolean{
        // A missing time mode counts as empty; otherwise the check is passed down to the type
        // level.
        return if(map.isEmpty() || !map.containsKey(timeMode)){
            true
        }else{
            map.getValue(timeMode).isAllEmpty(potencyEnergy, isSelfconsumption)
        }
    }

    fun getPotencyEnergySubdata(timeMode: TimeMode, potencyEnergy: PotencyEnergy, isSelfconsumption: Boolean): PotencyEnergySubdata?{
        // Returns null as soon as any of the three levels lacks its key.
        return map[timeMode]?.map?.get(potencyEnergy)?.map?.get(isSelfconsumption)
    }

    fun setPotencyEnergySubdata(potencyEnergySubdata: PotencyEnergySubdata?, timeMode: TimeMode, potencyEnergy: PotencyEnergy, isSelfconsumption: Boolean){
        // Null deletes the entry, while any non-null value inserts or overwrites it.
        if(potencyEnergySubdata == null) {
            // Removing an entry also drops the parent maps it leaves empty
            map[timeMode]?.map?.get(potencyEnergy)?.map?.remove(isSelfconsumption)
            // Pruning runs inner to outer, so removing the last flag under a time mode's only
            // energy also removes that time mode.
            if(map[timeMode]?.map?.get(potencyEnergy)?.map?.keys?.isEmpty() == true){
                map[timeMode]?.map?.remove(potencyEnergy)
            }
            if(map[timeMode]?.map?.keys?.isEmpty() == true){
                map.remove(timeMode)
            }
        }else{
            // Levels are created top-down, so the final put always has a parent map.
            if(!map.containsKey(timeMode)){
                map[timeMode] = PotencyEnergyTypeData()
            }
            if(!map[timeMode]?.map?.containsKey(potencyEnergy)!!){
                map[timeMode]?.map?.put(potencyEnergy, PotencyEnergyModeData())
            }
            map[timeMode]?.map?.get(potencyEnergy)?.map?.put(isSelfconsumption, potencyEnergySubdata)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            // Layout is the entry count, then a name string and nested payload per entry;
            // createFromParcel must read in this order.
            writeInt(map.size)
            map.forEach { (timeMode, potencyEnergyModeData) ->
                writeString(timeMode.name)
                potencyEnergyModeData.writeToParcel(parcel, flags)
            }
        }
    }

    fun clone(): PotencyEnergyTimeModeData {
        // The copy gets its own outer map, filled with each child's clone(), so puts or removals
        // at this level leave the original untouched.
        val potencyEnergyTimeModeData = PotencyEnergyTimeModeData()
        map.forEach { (timeMode, potencyEnergyModeData) ->
            potencyEnergyTimeModeData.map[timeMode] = potencyEnergyModeData.clone()
        }
        return potencyEnergyTimeModeData
    }

    companion object CREATOR : Parcelable.Creator<PotencyEnergyTimeModeData> {
        override fun createFromParcel(parcel: Parcel): PotencyEnergyTimeModeData {
            val mapSize = parcel.readInt()
            val map = mutableMapOf<TimeMode, PotencyEnergyTypeData>()
            for(i in 0 until mapSize){
                // valueOf throws if a stored name matches no TimeMode constant.
                map[TimeMode.valueOf(parcel.readString()!!)] = PotencyEnergyTypeData.createFromParcel(parcel)
            }
            return PotencyEnergyTimeModeData(map)
        }

        override fun newArray(size: Int): Array<PotencyEnergyTimeModeData?> {
            return arrayOfNulls(size)
        }
    }
}
