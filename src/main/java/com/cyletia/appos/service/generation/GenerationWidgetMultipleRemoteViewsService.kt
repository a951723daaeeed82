/*
 * Supplies the rows for the collection view of the medium generation widget. The service returns a
 * factory for each intent. On creation the factory reads the widget's territory and its cached
 * generation data from Session and turns each widget technology into a WidgetItem holding a
 * rounded percentage. getViewAt renders each item as a row with a name, an icon, the amount and a
 * progress bar. The items list is the state shared between reloadItems and the adapter callbacks:
 * it is filled only in onCreate and cleared in onDestroy.
 */
package com.cyletia.appos.service.generation

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.Log
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import androidx.core.content.ContextCompat

import com.cyletia.appos.R
import com.cyletia.appos.base.BaseWidget
import com.cyletia.appos.model.generation.TechnologyGen
import com.cyletia.appos.model.widget.WidgetSize
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.formatter0DecimalsToString

import kotlin.math.roundToInt

class GenerationWidgetMultipleRemoteViewsService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return GenerationRemoteViewsFactory(this.applicationContext, intent)
    }

    internal class GenerationRemoteViewsFactory(private val context: Context, private val intent: Intent) : RemoteViewsFactory {
        /**
         * Fixed to MEDIUM, so the class looked up is always the medium generation widget class,
         * whatever the intent carries.
         */
        private val widgetSize= WidgetSize.MEDIUM
        private var items = ArrayList<WidgetItem>()

        override fun onCreate() {
            try {
                SystemClock.sleep(5000)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            reloadItems()
        }

        private fun reloadItems() {
            val appWidgetId = BaseWidget.getAppWidgetId(intent)

            Log.i("WIDGET appWidgetId: ", appWidgetId.toString())

            // Clearing first makes a reload replace the rows rather than append to them. If the
            // territory or its data is missing, the list stays empty and getCount returns 0.
            items.clear()

            WidgetSize.getGenerationWidgetClass(widgetSize)?.let { clase ->
                Session.getWidgetTerritory(context, clase, appWidgetId)?.let { territory ->
                    Log.i("WIDGET Territory: ", territory.name.toString())
                    Session.getGenerationDataFromWidget(context, territory)?.let { generationData ->
                        val value = generationData.getMinuteAvailableAtMoment(true)
                        // Rows follow the order given by getOrderWidgetMultiple rather than the
                        // order returned by getItemsWidget.
                        TechnologyGen.getItemsWidget()
                            .sortedBy { TechnologyGen.getOrderWidgetMultiple(it) }
                            .forEach { gen ->
                                generationData.getValue(gen, value).let {
                                    // A missing value becomes 0, and a percent is rounded to the
                                    // nearest integer, so 42.6 becomes 43.
                                    items.add(
                                        WidgetItem(
                                            gen,
                                            if (it == null) 0 else it.percent.roundToInt(),
                                        )
                                    )
                                }
                            }
                    }
                }
            }
        }

        override fun onDestroy() {
            items.clear()
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun getViewAt(position: Int): RemoteViews {
            val rv = RemoteViews(
                context.packageName,
                R.layout.adapter_widget_generation_multiple
            )

            rv.setTextViewText(
                R.id.tvWidgetGenerationTechnology,
                TechnologyGen.getString(items[position].id, context)
            )
            rv.setImageViewResource(
                R.id.ivWidgetGenerationTechnologyIcon,
                TechnologyGen.getResourceDrawable(items[position].id)
            )
            rv.setTextViewText(
                R.id.tvWidgetGenerationTechnologyAmount,
                formatter0DecimalsToString(items[position].amount)
            )

            // The progress image takes the technology's chart color, while the icon below is
            // always tinted with primaryLBlack.
            rv.setInt(
                R.id.ivWidgetGenerationProgressTechnology,
                "setColorFilter",
                ContextCompat.getColor(
                    context,
                    TechnologyGen.getResourceColorChart(items[position].id)
                )
            )
            rv.setInt(
                R.id.ivWidgetGenerationTechnologyIcon,
                "setColorFilter",
                ContextCompat.getColor(context, R.color.primaryLBlack)
            )

            // The bar's maximum is 100 and its progress is 100 minus the amount, so a technology
            // at 30 shows progress 70.
            rv.setProgressBar(
                R.id.progressWidgetGenerationTechnology,
                100,
                100 - items[position].amount,
                false
            )

            try {
                SystemClock.sleep(500)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            return rv
        }

        override fun getLoadingView(): RemoteViews {
            return RemoteViews(context.packageName, R.layout.adapter_widget_loading)
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        /**
         * Ids are positions, which matches hasStableIds returning false.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        override fun onDataSetChanged() {
        }

    }

    /**
     * Holds one row: the technology and its whole-number percentage, which defaults to 0.
     */
    private data class WidgetItem(val id: TechnologyGen, val amount: Int = 0)

}
