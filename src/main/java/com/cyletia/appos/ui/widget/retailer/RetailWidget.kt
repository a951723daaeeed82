/*
 * Shared base for the retail price widgets. It sets an hourly alarm, decides whether a data
 * request is needed and queues RetailWidgetIntentService to do the work. The decision gathers the
 * distinct tariffs and territories configured across this class's widget instances, or for one
 * instance, and passes them to the stored retail price data. onUpdate also performs a single
 * migration that clears old stored data before the normal update runs. Deleting a widget removes
 * its stored territory, tariff and height.
 */
package com.cyletia.appos.ui.widget.retailer

import android.appwidget.AppWidgetManager
import android.content.Context
import com.cyletia.appos.base.BaseWidget
import com.cyletia.appos.model.retailer.Tariff
import com.cyletia.appos.model.widget.WidgetAlarm
import com.cyletia.appos.service.retailer.RetailWidgetIntentService
import com.cyletia.appos.session.Session
import com.cyletia.appos.session.SessionKey
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory
import java.util.LinkedHashSet
import org.joda.time.DateTime

abstract class RetailWidget : BaseWidget() {
    override var showLoader: Boolean = false
    override fun getWidgetAlarm(context: Context): WidgetAlarm {
        return WidgetAlarm.SIXTY_MINUTES
    }

    /**
     * Passes the runtime subclass, so only instances of that widget class are inspected.
     */
    override fun isNeededRequest(context: Context, appWidgetId: Int): Boolean {
        return Companion.isNeededRequest(context, javaClass, appWidgetId)
    }

    override fun executeIntentService(context: Context, appWidgetId: Int) {
        val intent = getIntent(
            context = context,
            clase = RetailWidgetIntentService::class.java,
            widgetSize = widgetSize,
            appWidgetId = appWidgetId
        )
        RetailWidgetIntentService.Companion.enqueueWork(context, intent)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // One-time removal of the previously stored retail price widget data
        val migrateV3 = Session.getBoolean(
            context = context,
            key = SessionKey.RETAIL_PRICE_WIDGET_DATA_REMOVE_V3
        )
        // The old data is removed and the flag is saved before the base update. migrateV3 keeps
        // the value read earlier, so the reinit below still runs in this same call and this branch
        // never runs again.
        if (!migrateV3) {
            Session.removeKey(
                context = context,
                sessionKey = SessionKey.RETAIL_PRICE_WIDGET_DATA
            )
            Session.saveValue(
                context = context,
                sessionKey = SessionKey.RETAIL_PRICE_WIDGET_DATA_REMOVE_V3,
                value = true
            )
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        if (!migrateV3) {
            // Runs after the base update, and only on the migrating call.
            reinitWidgetRetailPrice(context)
        }
    }

    override fun onDeleteWidget(context: Context, appWidgetId: Int) {
        Session.removeWidgetTerritory(
            context = context,
            clase = this.javaClass,
            appWidgetId = appWidgetId
        )
        // Unlike the territory and height removals, the tariff removal is keyed only by the widget
        // id and not by the class.
        Session.removeWidgetTariff(
            context = context,
            appWidgetId = appWidgetId
        )
        Session.removeWidgetHeight(
            context = context,
            clase = this.javaClass,
            appWidgetId = appWidgetId
        )
    }

    companion object {
        /**
         * Limits how many distinct tariffs getItemsTariffInWidgets collects.
         */
        val numTariffsAvalible = 2
        /**
         * Set when the companion object is first loaded. Nothing in this class refreshes it.
         */
        var dateTime: DateTime = DateUtilities.getDateTimeNow()

        /**
         * An appWidgetId of 0 means every instance of clase. When no retail price data is stored,
         * a request is needed as soon as any tariff is configured.
         */
        fun isNeededRequest(
            context: Context,
            clase: Class<out RetailWidget>,
            appWidgetId: Int = 0
        ): Boolean {
            val retailPriceWidgetData = Session.getRetailPriceWidgetData(context)
            val itemsTariff = getItemsTariffInWidgets(context, clase, appWidgetId)
            val territories = getItemsTerritoryInWidgets(context, clase, appWidgetId)
            return retailPriceWidgetData?.isNeededRequest(itemsTariff, territories) ?: itemsTariff.isNotEmpty()
        }

        fun getItemsTerritoryInWidgets(
            context: Context,
            clase: Class<out RetailWidget>,
            appWidgetId: Int
        ): Set<Territory?> {
            val territories = LinkedHashSet<Territory?>()
            // For a given id only that widget is read. For 0, every widget registered for clase is
            // read.
            val allAppWidgetIds = if (appWidgetId != 0) {
                intArrayOf(appWidgetId)
            } else {
                BaseWidget.getAppWidgetIds(context, clase)
            }
            // Widgets with no territory add null to the set, so the limit allows one more than the
            // retail territories. For example, 3 territories give a limit of 4, after which
            // further ids are skipped.
            val maxItems = Territory.getItemsTerritory(Category.RETAIL_PRICE).size + 1
            allAppWidgetIds!!.forEach { id ->
                if (territories.size != maxItems) {
                    territories.add(
                        Session.getWidgetTerritory(
                            context = context,
                            clase = clase,
                            appWidgetId = id
                        )
                    )
                }
            }
            return territories
        }

        fun getItemsTariffInWidgets(
            context: Context,
            clase: Class<out RetailWidget>,
            appWidgetId: Int
        ): Set<Tariff> {
            val tariff = LinkedHashSet<Tariff>()
            val allAppWidgetIds = if (appWidgetId != 0) {
                intArrayOf(appWidgetId)
            } else {
                BaseWidget.getAppWidgetIds(context, clase)
            }
            // Collection stops once numTariffsAvalible distinct tariffs are found. Widgets without
            // a tariff are skipped rather than adding null.
            allAppWidgetIds!!.forEach { id ->
                if (tariff.size != numTariffsAvalible) {
                    Session.getWidgetTariff(
                        context = context,
                        id = id
                    )?.let {
                        tariff.add(it)
                    }
                }
            }
            return tariff
        }
    }
}
