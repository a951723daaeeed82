package com.cyletia.appos.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Values of a chart keyed by their realMinutes, one Value per x position: the sums the mappers
 * build and the data the markers read.
 */
@Parcelize
data class TotalData(
    val map: MutableMap<Float, Value> = linkedMapOf()
) : Parcelable {

    /**
     * Matches realMinutes by exact float equality.
     */
    fun getValue(realMinutes: Float): Value? = map[realMinutes]

    /**
     * Puts an empty Value at realMinutes, replacing whatever was stored there.
     */
    fun setValue(realMinutes: Float) {
        map[realMinutes] = Value(realMinutes = realMinutes)
    }

    fun isAllEmpty(): Boolean = map.isEmpty()
}
