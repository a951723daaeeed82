/*
 * Parcelable category with optional widget size and widget id; extra data is needed once either
 * value leaves its default.
 */
package com.cyletia.appos.model.home

import android.os.Parcelable
import com.cyletia.appos.model.widget.WidgetSize
import com.cyletia.appos.utility.enums.Category
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeExtraData(
    val category: Category,
    var widgetSize: WidgetSize = WidgetSize.NONE,
    var appWidgetId: Int = 0
) : Parcelable {

    fun anyDataNeeded() = widgetSize != WidgetSize.NONE || appWidgetId != 0
}
