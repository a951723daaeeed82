/*
 * Parcelable MAX/MIN values for one technology, sorted by the technology's order.
 */
package com.cyletia.appos.model.maxmin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MaxMinListData(
    val technology: TechnologyMaxMin,
    var maxMinData: MaxMinData
) : Parcelable, Comparable<MaxMinListData> {

    // Items are equal when they share the technology.
    override fun equals(other: Any?): Boolean {
        return other is MaxMinListData && technology == other.technology
    }

    /**
     * Sorts in ascending order, so technology order 1 comes before order 3, and maxMinData plays
     * no part.
     */
    override fun compareTo(other: MaxMinListData): Int {
        return technology.order.compareTo(other.technology.order)
    }

    /**
     * Hashes only the technology to match equals, so a set keeps one entry per technology.
     */
    override fun hashCode(): Int {
        return technology.hashCode()
    }
}
