package com.cyletia.appos.model.faqs

import android.os.Parcelable
import com.cyletia.appos.model.ContentInfoData
import kotlinx.parcelize.Parcelize

/**
 * A [Parcelable] class that represents `FaqsData` data.
 *
 * @property map A map containing FAQ sections as keys and associated lists of [ContentInfoData] objects as values.
 * The map is initialized as an empty [LinkedHashMap] by default.
 */
@Parcelize
data class FaqsData(
    val map: MutableMap<String, MutableList<ContentInfoData>> = linkedMapOf()
) : Parcelable {

    /**
     * Checks if the [FaqsData] is empty.
     *
     * @return `true` if all lists within the [map] are empty or if the [map] itself is empty, `false` otherwise.
     */
    fun isAllEmpty(): Boolean = map.isEmpty() || map.all { it.value.isEmpty() }
}
