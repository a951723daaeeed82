/*
 * Shared base for the generation widgets: it supplies the refresh alarm, the intent service that
 * fetches data, cleanup on delete and the check for whether a new request is needed. That check
 * gathers the territories set in one widget, or in every widget of the calling class when the id
 * is 0. It then passes them, with the class's refresh alarm, to the stored generation data, which
 * makes the decision. Subclasses use percentMax and getProgressRelative to draw inverted progress
 * bars.
 */
package com.cyletia.appos.ui.widget.generation

import android.content.Context
import com.cyletia.appos.base.BaseWidget
import com.cyletia.appos.model.widget.WidgetAlarm
import com.cyletia.appos.service.generation.GenerationWidgetIntentService
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory

abstract class GenerationWidget : BaseWidget() {

    override fun isNeededRequest(context: Context, appWidgetId: Int): Boolean {
        // Passes the runtime subclass, so the check reads that subclass's own widgets and alarm.
        return isNeededRequest(context, this::class.java, appWidgetId)
    }

    /**
     * Starts false; subclasses read it to choose between loader and content visibility.
     */
    override var showLoader: Boolean = false

    protected val percentMax = 100

    override fun getWidgetAlarm(context: Context): WidgetAlarm {
        return Session.getWidgetRefresh(context, this::class.java)
    }

    override fun executeIntentService(context: Context, appWidgetId: Int) {
        val intent =
            getIntent(context, GenerationWidgetIntentService::class.java, widgetSize = widgetSize, appWidgetId = appWidgetId)
        GenerationWidgetIntentService.enqueueWork(context, intent)
    }

    override fun onDeleteWidget(context: Context, appWidgetId: Int) {
        Session.removeWidgetTerritory(context, this::class.java, appWidgetId)
        // Unlike the territory and height entries, the technology entry is keyed by widgetSize
        // rather than by class.
        Session.removeWidgetGenerationTechnology(context, widgetSize, appWidgetId)
        Session.removeWidgetHeight(context, this::class.java, appWidgetId)
    }

    protected fun getProgressRelative(progress: Int?): Int {
        // Inverts a percentage: progress 30 gives 70, and null counts as 0 and gives 100.
        return percentMax - (progress ?: 0)
    }

    companion object {

        fun isNeededRequest(context: Context, clase: Class<out GenerationWidget>,
                            appWidgetId: Int = 0): Boolean {
            val datetimeWidget = Session.getGenerationTerritoryDataFromWidget(context)
            val itemsTerritory = getItemsTerritoryInWidgets(context, clase, appWidgetId)
            val widgetAlarm = Session.getWidgetRefresh(context, clase)
            return datetimeWidget.isNeededRequestWidget(context, itemsTerritory, widgetAlarm)
        }

        /**
         * Territorios configurados en el widget indicado, o en todos los widgets de la clase si appWidgetId es 0
         */
        fun getItemsTerritoryInWidgets(context: Context, clase: Class<out GenerationWidget>,
                                       appWidgetId: Int):
                Set<Territory> {
            val itemsTerritory = mutableSetOf<Territory>()
            // A non-zero id limits the lookup to that single widget.
            val appWidgetIds = if (appWidgetId != 0) intArrayOf(appWidgetId)
            else getAppWidgetIds(context, clase)
            appWidgetIds.forEach {
                // Stops adding once the set holds as many territories as exist for generation. For
                // example, with 3 territories and 10 widgets, later widgets are skipped after
                // three distinct ones are found. Widgets with no stored territory add nothing.
                if (itemsTerritory.size < Territory.getItemsTerritory(context, Category.GENERATION).size)
                    Session.getWidgetTerritory(context, clase, it)?.let { territory ->
                        itemsTerritory.add(territory)
                    }
            }

            return itemsTerritory
        }
    }
}
