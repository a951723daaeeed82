/*
 * On any change notification, it tells every GenerationWidgetMultiple that its list data changed.
 * This makes the list's adapter reload its rows. The selfChange flag is ignored.
 */
package com.cyletia.appos.ui.widget.generation.multiple

import android.appwidget.AppWidgetManager
import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseWidget

class GenerationWidgetMultipleObserver(
    private val context: Context,
    handler: Handler
) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean) {
        val ids = BaseWidget.getAppWidgetIds(context, GenerationWidgetMultiple::class.java)
        val mgr = AppWidgetManager.getInstance(context)
        mgr.notifyAppWidgetViewDataChanged(ids, R.id.listWidgetGeneration)
    }
}
