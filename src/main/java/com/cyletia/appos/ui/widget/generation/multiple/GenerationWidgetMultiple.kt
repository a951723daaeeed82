/*
 * Draws the medium generation widget for its configured territory. When data exists, it fills up
 * to four technology rows, each with a name, a progress bar and a whole-number percentage, plus
 * the time range of the data. Otherwise it shows a no-data panel with a retry button. Data and the
 * cloud flag come from Session. Taps open the app on the generation category or request a reload.
 * A list inside the widget is filled by a RemoteViewsService.
 */
package com.cyletia.appos.ui.widget.generation.multiple

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseWidget
import com.cyletia.appos.model.generation.TechnologyGen
import com.cyletia.appos.model.home.HomeExtraData
import com.cyletia.appos.model.widget.WidgetSize
import com.cyletia.appos.service.generation.GenerationWidgetMultipleRemoteViewsService
import com.cyletia.appos.session.Session
import com.cyletia.appos.ui.widget.generation.GenerationWidget
import com.cyletia.appos.utility.formatter0DecimalsToString
import com.cyletia.appos.utility.rangeMinutesToString
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory
import kotlin.math.roundToInt

class GenerationWidgetMultiple : GenerationWidget() {

    override var widgetSize = WidgetSize.MEDIUM

    companion object {

        /**
         * Sorted once by widget order, so index i in every ID list below refers to the same
         * technology.
         */
        private val itemsTechnology = TechnologyGen.getItemsWidget().sortedBy {
            TechnologyGen.getOrderWidgetMultiple(it)
        }
        private val itemsResIdTechnology = listOf(R.id.tvWidgetGenerationTechnology0,
            R.id.tvWidgetGenerationTechnology1,
            R.id.tvWidgetGenerationTechnology2,
            R.id.tvWidgetGenerationTechnology3)
        private val itemsResIdImageProgress = listOf(R.id.ivWidgetGenerationProgressTechnology0,
            R.id.ivWidgetGenerationProgressTechnology1,
            R.id.ivWidgetGenerationProgressTechnology2,
            R.id.ivWidgetGenerationProgressTechnology3)
        private val itemsResIdIcon = listOf(R.id.ivWidgetGenerationTechnologyIcon0,
            R.id.ivWidgetGenerationTechnologyIcon1,
            R.id.ivWidgetGenerationTechnologyIcon2,
            R.id.ivWidgetGenerationTechnologyIcon3)
        private val itemsResIdProgress = listOf(R.id.progressWidgetGenerationTechnology0,
            R.id.progressWidgetGenerationTechnology1,
            R.id.progressWidgetGenerationTechnology2,
            R.id.progressWidgetGenerationTechnology3)
        private val itemsResIdAmount = listOf(R.id.tvWidgetGenerationTechnologyAmount0,
            R.id.tvWidgetGenerationTechnologyAmount1,
            R.id.tvWidgetGenerationTechnologyAmount2,
            R.id.tvWidgetGenerationTechnologyAmount3)
        private val itemsResIdData = listOf(R.id.contentWidgetGenerationTechnologyData0,
            R.id.contentWidgetGenerationTechnologyData1,
            R.id.contentWidgetGenerationTechnologyData2,
            R.id.contentWidgetGenerationTechnologyData3)
    }

    override fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager,
                                 appWidgetId: Int) {
        val data = Session.getGenerationTerritoryDataFromWidget(context)
        val cloud = Session.getCloud(context)!!
        val territory = Session.getWidgetTerritory(context, this.javaClass, appWidgetId)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            Session.getWidgetHeight(context, this.javaClass, appWidgetId)

        val views = RemoteViews(context.packageName, R.layout.widget_generation_technology_multiple)

        // The title stays empty when no territory is configured for this widget.
        val titleWidget = territory?.let { Territory.getStringWidget(it, context) } ?: ""
        val updateWidget = when {
            // This branch handles stored data that covers the widget's territory. The retry icon
            // here appears only when nothing is loading and the cloud flag is true.
            data.contains(territory) -> {
                views.setViewVisibility(R.id.contentWidgetGenerationTechnologyData, View.VISIBLE)
                views.setViewVisibility(R.id.containerWidgetNoData, View.GONE)
                views.setViewVisibility(R.id.progressBarWidgetGenerationMultiple,
                    if (showLoader) View.VISIBLE else View.GONE)
                views.setViewVisibility(R.id.ivWidgetGenerationRetryWithData,
                    if (!showLoader && cloud) View.VISIBLE else View.GONE)

                // The non-null assertion relies on the contains check that selected this branch.
                val dataTerritory = data.map[territory]!!
                // The same minutes value drives every technology lookup and the update text.
                val minutesAvailable = dataTerritory.getMinuteAvailableAtMoment(true)

                // Stays true until some technology returns a value, and then stays false. For
                // example, a null first value followed by a non-null second value ends as false.
                var wait = true

                // Rows are filled only when all six ID lists match the technology count. On a
                // mismatch, the loop is skipped and the rows keep their layout defaults.
                if (itemsResIdTechnology.size == itemsTechnology.size &&
                    itemsResIdImageProgress.size == itemsTechnology.size &&
                    itemsResIdIcon.size == itemsTechnology.size &&
                    itemsResIdProgress.size == itemsTechnology.size &&
                    itemsResIdAmount.size == itemsTechnology.size &&
                    itemsResIdData.size == itemsTechnology.size
                ) {
                    for (i in itemsTechnology.indices) {
                        if (dataTerritory.map.containsKey(itemsTechnology[i])) {
                            val dataTechnology = dataTerritory.getValue(
                                itemsTechnology[i],
                                minutesAvailable)
                            // Rounded to a whole percent: 42.6 becomes 43, and no value gives
                            // null.
                            val progress = dataTechnology?.percent?.roundToInt()

                            if (wait) {
                                wait = dataTechnology == null
                            }

                            views.setViewVisibility(itemsResIdData[i], View.VISIBLE)
                            views.setTextViewText(itemsResIdTechnology[i],
                                TechnologyGen.getStringWidget(itemsTechnology[i], context))
                            // The bar shows the inverted value: 43 fills 57 of 100, and a missing
                            // value fills 100.
                            views.setProgressBar(itemsResIdProgress[i], percentMax,
                                getProgressRelative(progress), false)
                            // A hyphen appears in place of the number when the technology has no
                            // value.
                            views.setTextViewText(itemsResIdAmount[i],
                                progress?.formatter0DecimalsToString() ?: context.getString(
                                    R.string.hyphen))
                        } else
                            views.setViewVisibility(itemsResIdData[i],
                                if (showLoader) View.VISIBLE else View.INVISIBLE)
                    }
                }

                // The time range of the data is shown only when at least one technology had a
                // value.
                if (!wait) minutesAvailable.toInt().rangeMinutesToString() else ""
            }
            else -> {
                // Without data, the content stays visible only while loading; otherwise the
                // no-data container replaces it.
                views.setViewVisibility(R.id.contentWidgetGenerationTechnologyData,
                    if (showLoader) View.VISIBLE else View.GONE)
                views.setViewVisibility(R.id.containerWidgetNoData,
                    if (showLoader) View.GONE else View.VISIBLE)
                views.setViewVisibility(R.id.progressBarWidgetGenerationMultiple,
                    if (showLoader) View.VISIBLE else View.GONE)
                // Unlike the branch with data, retry here depends only on the loader, not on the
                // cloud flag.
                views.setViewVisibility(R.id.ivWidgetGenerationRetryWithData,
                    if (!showLoader) View.VISIBLE else View.GONE)

                ""
            }
        }

        views.setTextViewText(R.id.tvWidgetGenerationTechnologyTerritory,
            titleWidget)
        views.setTextViewText(R.id.tvWidgetGenerationTechnologyUpdate,
            updateWidget)

        // Tapping the widget body opens the app with the generation category, this size and this
        // widget id.
        views.setOnClickPendingIntent(R.id.contentWidgetGenerationTechnology,
            getPendingIntentOpenApp(context, HomeExtraData(Category.GENERATION,
                widgetSize, appWidgetId)))
        // Both the retry icon and the no-data icon trigger a data load for this widget.
        views.setOnClickPendingIntent(R.id.ivWidgetGenerationRetryWithData,
            getPendingIntentLoadData(context, appWidgetId))
        views.setOnClickPendingIntent(R.id.ivWidgetNoData,
            getPendingIntentLoadData(context, appWidgetId))

        // The list's adapter intent carries appWidgetId, so each widget gets its own adapter.
        views.setRemoteAdapter(R.id.listWidgetGeneration, BaseWidget.getIntent(context,
            GenerationWidgetMultipleRemoteViewsService::class.java, appWidgetId = appWidgetId))

        // Sends the whole view set, replacing whatever the widget displayed before.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
}
