/*
 * Parcelable map from MAX or MIN to a Value, where a missing key means no value.
 */
package com.cyletia.appos.model.maxmin

import android.os.Parcelable
import com.cyletia.appos.model.Value
import kotlinx.parcelize.Parcelize

@Parcelize
data class MaxMinData(
    val map: MutableMap<MaxMin, Value> = mutableMapOf(),
) : Parcelable {

    /**
     * True only when neither direction has an entry.
     */
    fun isAllEmpty(): Boolean = map.isEmpty()

    fun getValue(maxMin: MaxMin): Value? = map[maxMin]
}
