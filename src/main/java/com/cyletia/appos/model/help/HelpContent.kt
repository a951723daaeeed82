/*
 * Parcelable holder mapping each Category to its ContentInfoData, counted as empty when the map
 * has no entries.
 */
package com.cyletia.appos.model.help

import android.os.Parcelable
import com.cyletia.appos.model.ContentInfoData
import com.cyletia.appos.utility.enums.Category
import kotlinx.parcelize.Parcelize

@Parcelize
data class HelpContent(
    val map: MutableMap<Category, ContentInfoData> = mutableMapOf(),
) : Parcelable {

    fun isAllEmpty() = map.isEmpty()
}
