/*
 * Draws the small generation widget, which shows one technology's percentage in one territory, and
 * pushes it to the home screen. updateAppWidget reads the cached generation data, the cloud flag
 * and this widget's chosen technology and territory from Session. It then picks one of two
 * layouts. The first shows the data, with either a spinner or a retry icon. The second shows the
 * loader or an empty-state panel. Last, it fills the progress bar, labels and click intents and
 * hands the finished RemoteViews to AppWidgetManager.
 */
package com.cyletia.appos.ui.widget.generation.single

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Build
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import com.cyletia.appos.R
import com.cyletia.appos.model.generation.TechnologyGen.Companion.getResourceColorChart
import com.cyletia.appos.model.generation.TechnologyGen.Companion.getResourceDrawable
import com.cyletia.appos.model.generation.TechnologyGen.Companion.getStringWidget
import com.cyletia.appos.model.home.HomeExtraData
import com.cyletia.appos.model.widget.WidgetSize
import com.cyletia.appos.session.Session
import com.cyletia.appos.ui.widget.generation.GenerationWidget
import com.cyletia.appos.utility.formatter0DecimalsToString
import com.cyletia.appos.utility.rangeMinutesToString
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.EmptyStateMessage
import com.cyletia.appos.utility.enums.EmptyStateMessage.Companion.getMessage
import com.cyletia.appos.utility.enums.Territory.Companion.getStringWidget
import kotlin.math.roundToInt

class GenerationWidgetSingle : GenerationWidget() {
    override var widgetSize = WidgetSize.SMALL

    override fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        val generationTerritoryData = Session.getGenerationTerritoryDataFromWidget(context)
        // The cloud flag is used only to decide whether the retry icon appears beside existing
        // data.
        val cloud = Session.getCloud(context)!!
        val widgetGenerationTechnology =
            Session.getWidgetGenerationTechnology(context, widgetSize, appWidgetId)
        val widgetTerritory = Session.getWidgetTerritory(context, javaClass, appWidgetId)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Session.getWidgetHeight(context, javaClass, appWidgetId)
        }
        val views = RemoteViews(
            context.packageName,
            R.layout.widget_generation_technology_single
        )
        // Stays empty unless a value is found for the chosen minute, so the update label is blank
        // when there is no data.
        var textDate = ""
        // When no technology is configured, the labels fall back to empty strings and the icon
        // resource and tint colour fall back to 0.
        val tech = widgetGenerationTechnology?.getStringWidget(context) ?: ""
        val territory = widgetTerritory?.getStringWidget(context) ?: ""
        val resource = widgetGenerationTechnology?.getResourceDrawable() ?: 0
        val color = widgetGenerationTechnology?.let { technologyGen ->
            ContextCompat.getColor(context, technologyGen.getResourceColorChart())
        } ?: 0
        // Assigned exactly once in each branch below, so the rest of the method sees a rounded
        // percent or null.
        val percentInt: Int?
        if (widgetGenerationTechnology != null &&
            generationTerritoryData.contains(territory = widgetTerritory)
        ) {
            views.setViewVisibility(R.id.contentWidgetGenerationTechnologyData, VISIBLE)
            views.setViewVisibility(R.id.containerWidgetNoData, GONE)
            views.setViewVisibility(
                R.id.progressBarWidgetGenerationSingle,
                if (showLoader) VISIBLE else GONE
            )
            // The spinner and the retry icon never show together. Retry appears only when nothing
            // is loading and the cloud flag is true.
            views.setViewVisibility(
                R.id.ivWidgetGenerationRetryWithData,
                if (!showLoader && cloud) VISIBLE else GONE
            )
            val generationResponse = generationTerritoryData.map[widgetTerritory]!!
            // This same minute is used to look up the value and to build the update label, so the
            // text matches the figure shown.
            val dateTime = generationResponse.getMinuteAvailableAtMoment(
                id = widgetGenerationTechnology,
                isFromWidget = true
            )
            val value = generationResponse.getValue(widgetGenerationTechnology, dateTime)
            // The date label is written only when a value exists for that minute.
            if (value != null) {
                textDate = dateTime.toInt().rangeMinutesToString()
            }
            // For example, a percent of 42.6 rounds to 43. The result is null when there is no
            // value or no percent.
            percentInt = value?.percent?.roundToInt()
        } else {
            // While loading, the data container stays visible to hold the spinner and the
            // empty-state panel is hidden. When not loading, the reverse applies.
            views.setViewVisibility(
                R.id.contentWidgetGenerationTechnologyData,
                if (showLoader) VISIBLE else GONE
            )
            views.setViewVisibility(
                R.id.containerWidgetNoData,
                if (showLoader) GONE else VISIBLE
            )
            views.setViewVisibility(
                R.id.progressBarWidgetGenerationSingle,
                if (showLoader) VISIBLE else GONE
            )
            views.setViewVisibility(R.id.ivWidgetGenerationRetryWithData, GONE)
            percentInt = null
        }

        // The last argument false keeps the bar determinate. The null or rounded percent is passed
        // to getProgressRelative, which gives the position against percentMax.
        views.setProgressBar(
            R.id.progressWidgetGenerationTechnology,
            percentMax,
            getProgressRelative(progress = percentInt),
            false
        )
        // A hyphen replaces the number when there is no percent.
        views.setTextViewText(
            R.id.tvWidgetGenerationTechnologyAmount,
            percentInt?.formatter0DecimalsToString() ?: context.getString(R.string.hyphen)
        )
        // Tints the progress image through its setColorFilter method. The colour is 0 when no
        // technology is set.
        views.setInt(R.id.ivWidgetGenerationProgressTechnology, "setColorFilter", color)
        views.setImageViewResource(R.id.ivWidgetGenerationTechnologyIcon, resource)
        views.setTextViewText(R.id.tvWidgetGenerationTechnology, tech)
        views.setTextViewText(R.id.tvWidgetGenerationTechnologyTerritory, territory)
        views.setTextViewText(R.id.tvWidgetGenerationTechnologyUpdate, textDate)
        views.setTextViewText(
            R.id.tvWidgetNoDataTitle,
            EmptyStateMessage.LOAD_DATA.getMessage(context)
        )

        // The HomeExtraData carries the category, size and widget id, so the opened app knows
        // which widget was tapped.
        views.setOnClickPendingIntent(
            R.id.contentWidgetGenerationTechnology,
            getPendingIntentOpenApp(
                context,
                HomeExtraData(
                    category = Category.GENERATION,
                    widgetSize = widgetSize,
                    appWidgetId = appWidgetId
                )
            )
        )
        // Both the retry icon and the empty-state icon send the same load-data intent for this
        // widget id.
        views.setOnClickPendingIntent(
            R.id.ivWidgetGenerationRetryWithData,
            getPendingIntentLoadData(context, appWidgetId)
        )
        views.setOnClickPendingIntent(
            R.id.ivWidgetNoData,
            getPendingIntentLoadData(context, appWidgetId)
        )
        // Replaces the widget's whole view with the one built above.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
}
