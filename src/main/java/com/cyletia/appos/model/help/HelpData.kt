/*
 * Parcelable String-to-HelpContent map, all-empty when every HelpContent is empty or none exist.
 */
package com.cyletia.appos.model.help

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HelpData(
    val map: MutableMap<String, HelpContent> = mutableMapOf(),
) : Parcelable {

    fun isAllEmpty() = map.all { it.value.isAllEmpty() }
}
