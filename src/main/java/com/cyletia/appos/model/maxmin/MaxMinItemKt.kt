@file:JvmName("MaxMinItemKt")

package com.cyletia.appos.model.maxmin

import com.cyletia.appos.domain.model.IndicatorDomain

// Copies each indicator and its values list so the copy can be changed independently.
fun MaxMinItem.makeCopy(): MaxMinItem {
    val deepCopyList = list.mapValuesTo(HashMap<Int, IndicatorDomain?>()) { it.value?.copy() }
    deepCopyList.forEach { entry ->
        list[entry.key]?.indicator?.values?.let { values ->
            entry.value?.indicator = deepCopyList[entry.key]?.indicator?.copy()!!
            // toList gives the copy its own list, so later changes to the source list do not reach
            // it.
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
