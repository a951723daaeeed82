/*
 * Refreshes the generation widgets in the background and then tells them to redraw. enqueueWork
 * hands an intent to JobIntentService, whose worker thread calls onHandleWork. That call finds the
 * widget class from the intent's widget size and, inside runBlocking, loads the cached territory
 * data from Session. It then requests data only for the territories not yet loaded for the current
 * refresh period, saves the results back to Session and broadcasts an UPDATE action to that widget
 * class. checkCloud and getWidgetInfoString are per-territory helpers, and Session is the state
 * shared with the widget code.
 */
package com.cyletia.appos.service.generation

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.core.app.JobIntentService

import com.cyletia.appos.base.BaseWidget
import com.cyletia.appos.model.generation.GenerationData
import com.cyletia.appos.model.widget.WidgetAction
import com.cyletia.appos.model.widget.WidgetSize
import com.cyletia.appos.requestsmanager.GenerationRequestManager
import com.cyletia.appos.session.Session
import com.cyletia.appos.ui.widget.generation.GenerationWidget
import com.cyletia.appos.utility.NetworkUtilities
import com.cyletia.appos.utility.enums.JobsId

import kotlinx.coroutines.runBlocking

class GenerationWidgetIntentService : JobIntentService() {
    companion object {
        /**
         * The GENERATION ordinal of JobsId serves as the job id, and JobIntentService expects the
         * same id on every enqueue for this service class.
         */
        fun enqueueWork(context: Context, intent: Intent) {
            enqueueWork(
                context,
                GenerationWidgetIntentService::class.java, JobsId.GENERATION.ordinal,
                intent
            )
        }
    }

    override fun onHandleWork(intent: Intent) {
        onHandleIntent(intent)
    }

    private fun onHandleIntent(intent: Intent) {
        Log.i("javaClass", "onHandleIntent")
        // If the intent's widget size maps to no generation widget class, nothing is loaded, saved
        // or broadcast.
        WidgetSize.getGenerationWidgetClass(BaseWidget.getWidgetSize(intent))?.let { clase ->
            runBlocking {
                try {
                    // Get data from widget
                    val generationTerritoryDataFromWidget = Session.getGenerationTerritoryDataFromWidget(applicationContext)
                    val currentPeriod = Session.getWidgetRefresh(applicationContext, clase)

                    // Get the territories that are being used in the widgets
                    val itemsTerritoryInWidgets = GenerationWidget.getItemsTerritoryInWidgets(applicationContext, clase, BaseWidget.getAppWidgetId(intent))

                    // If needed, request the generation data of the territories not loaded yet
                    if (generationTerritoryDataFromWidget.isNeededRequestWidget(applicationContext, itemsTerritoryInWidgets, currentPeriod)) {
                        val valuesToUpdate = generationTerritoryDataFromWidget.getItemsTerritoryNotLoadedInWidget(applicationContext, itemsTerritoryInWidgets, currentPeriod)
                        // Each territory has its own try block, so a failed request only skips
                        // that territory and the rest still load and save.
                        valuesToUpdate.forEach { territory ->
                            try {
                                val requestManager = GenerationRequestManager(applicationContext)
                                val widgetInfoString = getWidgetInfoString(applicationContext, clase)
                                requestManager.executeRequest(this, territory, widgetInfo = widgetInfoString)
                                val generationTerritoryData = requestManager.createGenerationData()
                                // An all-empty result does not replace whatever the cache already
                                // holds for that territory.
                                if (!generationTerritoryData.isAllEmpty()) {
                                    generationTerritoryDataFromWidget.map[territory] = generationTerritoryData
                                }
                                val emissionsData = requestManager.createEmissionsData()
                                checkCloud(generationTerritoryData, emissionsData)
                                Session.saveEmissionsData(applicationContext, emissionsData)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    // The data is saved even when no request ran or every request failed.
                    Session.saveGenerationTerritoryDataFromWidget(applicationContext, generationTerritoryDataFromWidget)
                    
                    // If have NONE value in widget height, set SMALL
                    val widgetHeight = Session.getWidgetHeight(applicationContext, clase, BaseWidget.getAppWidgetId(intent))
                    // This compares against the literal string "NONE", so only that exact stored
                    // value is replaced with "SMALL".
                    if (widgetHeight == "NONE") Session.saveWidgetHeight(applicationContext, clase, BaseWidget.getAppWidgetId(intent), "SMALL")

                    // Send broadcast to update
                    BaseWidget.sendBroadcast(applicationContext, clase, WidgetAction.UPDATE, intent)


                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Sets the cloud flag from the two results. It is false when generation data arrived and
     * internet is available. When only emissions data arrived, it is true exactly when there is no
     * internet, so emissions data while online gives false. When both results are empty, it is
     * true.
     */
    private fun checkCloud(generationData: GenerationData, emissionsData: GenerationData) {
        this.applicationContext.let { context ->
            if (!generationData.isAllEmpty() && NetworkUtilities.isInternetAvailable(context)) {
                Session.saveCloud(context, false)
            } else if (!emissionsData.isAllEmpty()) {
                Session.saveCloud(context, !NetworkUtilities.isInternetAvailable(context))
            } else Session.saveCloud(context, true)
        }
    }

    /**
     * Builds a label from "GEN_" plus the size name, and for SMALL adds the technology stored for
     * the lowest app widget id of that class, giving for example "GEN_SMALL_" plus that name, or
     * "null" from the string template if none is stored. A class with no matching size gives just
     * "GEN_".
     */
    private fun getWidgetInfoString(context: Context, clase: Class<out BaseWidget>): String {
        var str = "GEN_"
        WidgetSize.getEnumForBaseWidgetClass(clase)?.let { sizeWidget ->
            str = str.plus(sizeWidget.name)
            if (sizeWidget == WidgetSize.SMALL) {
                BaseWidget.getAppWidgetIds(context, clase).min().let { appWidgetId ->
                    str = str.plus("_${Session.getWidgetGenerationTechnology(context, sizeWidget, appWidgetId)?.name}")
                }
            }
        }
        return str
    }

}
