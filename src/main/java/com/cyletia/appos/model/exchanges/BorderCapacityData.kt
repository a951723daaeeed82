package com.cyletia.appos.model.exchanges

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * This class is the collection of capacity data for each border exchange
 */
@Parcelize
data class BorderCapacityData(
    val map: MutableMap<ExchangesId, MutableList<BorderCapacity>> = mutableMapOf()
) : Parcelable {
    /**
     * Copies the map only; both copies share the same MutableList objects.
     */
    fun clone() = BorderCapacityData(map.toMutableMap())
    fun isAllEmpty() = map.isEmpty() || map.values.all { it.isEmpty() }
}
