/*
 * Parcelable snapshot of indicators keyed by integer, carrying two chosen keys, a direction flag
 * and a percent, plus a copy helper.
 */
package com.cyletia.appos.model.maxmin

import android.os.Parcelable
import com.cyletia.appos.domain.model.IndicatorDomain
import kotlinx.parcelize.Parcelize

@Parcelize
data class MaxMinItem(
    val list: MutableMap<Int, IndicatorDomain?>,
    val keyOrdinal: Int,
    val keyHistorical: Int,
    val isFromMax: Boolean,
    val percent: Double
) : Parcelable

// Copies each indicator and its values list so the copy can be changed independently.
fun MaxMinItem.makeCopy(): MaxMinItem {
    // copy() runs on each entry and keeps null entries as null, but the nested indicator may still
    // be shared after this step.
    val deepCopyList = list.mapValuesTo(HashMap<Int, IndicatorDomain?>()) { it.value?.copy() }
    // Only entries whose source has an indicator with a non-null values list get their own
    // indicator copy.
    deepCopyList.forEach { entry ->
        list[entry.key]?.indicator?.values?.let { values ->
            entry.value?.indicator = deepCopyList[entry.key]?.indicator?.copy()!!
            // toList builds a new list, so editing the copy's values leaves the source's list
            // unchanged.
            entry.value?.indicator?.values = values.toList()
        }
    }
    return MaxMinItem(
        list = deepCopyList,
        keyOrdinal = keyOrdinal,
        keyHistorical = keyHistorical,
        isFromMax = isFromMax,
        percent = percent,
    )
}
