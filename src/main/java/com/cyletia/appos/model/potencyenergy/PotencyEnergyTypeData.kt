/*
 * Maps each potency energy to its mode data and answers emptiness checks for one energy and flag.
 * It copies and parcels itself by delegating each entry to the mode data's own clone and parcel
 * methods.
 */
package com.cyletia.appos.model.potencyenergy

import android.os.Parcel
import android.os.Parcelable

data class PotencyEnergyTypeData(var map: MutableMap<PotencyEnergy, PotencyEnergyModeData> = mutableMapOf()): Parcelable {
    fun isAllEmpty(potencyEnergy: PotencyEnergy, isSelfconsumption: Boolean): Boolean{
        // An absent energy key counts as empty, so callers need not create entries just to query
        // them.
        return if(map.isEmpty() || !map.containsKey(potencyEnergy)){
            true
        }else{
            map.getValue(potencyEnergy).isAllEmpty(isSelfconsumption)
        }
    }
    
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            // The count comes first so createFromParcel knows how many name/payload pairs follow.
            writeInt(map.size)
            map.forEach { (potencyEnergy, potencyEnergyModeData) ->
                writeString(potencyEnergy.name)
                potencyEnergyModeData.writeToParcel(parcel, flags)
            }
        }
    }

    fun clone(): PotencyEnergyTypeData {
        val potencyEnergyTypeData = PotencyEnergyTypeData()
        // Each value goes into a fresh map as its own clone().
        map.forEach { (potencyEnergy, potencyEnergyModeData) ->
            potencyEnergyTypeData.map[potencyEnergy] = potencyEnergyModeData.clone()
        }
        return potencyEnergyTypeData
    }

    companion object CREATOR : Parcelable.Creator<PotencyEnergyTypeData> {
        override fun createFromParcel(parcel: Parcel): PotencyEnergyTypeData {
            val mapSize = parcel.readInt()
            val map = mutableMapOf<PotencyEnergy, PotencyEnergyModeData>()
            for(i in 0 until mapSize){
                // Pairs are read in the order they were written, and an unknown enum name makes
                // valueOf throw.
                map[PotencyEnergy.valueOf(parcel.readString()!!)] = PotencyEnergyModeData.createFromParcel(parcel)
            }
            return PotencyEnergyTypeData(map)
        }

        override fun newArray(size: Int): Array<PotencyEnergyTypeData?> {
            return arrayOfNulls(size)
        }
    }
}
