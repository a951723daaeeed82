/*
 * Redraws a retail price widget from data cached in Session. It shows the price for the current
 * hour under the widget's saved tariff and territory, a background chosen by the price threshold
 * and, for TWO_TD, the tariff period. When the data is stale or the hour is missing it shows an
 * empty-state message, or a progress bar if showLoader is set. Tariff and territory are read per
 * appWidgetId, and the territory is also keyed by this class.
 */
package com.cyletia.appos.ui.widget.retailer.price

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import com.cyletia.appos.R
import com.cyletia.appos.model.Value
import com.cyletia.appos.model.home.HomeExtraData
import com.cyletia.appos.model.retailer.Period
import com.cyletia.appos.model.retailer.Tariff
import com.cyletia.appos.model.retailer.Tariff.Companion.getStringWidget
import com.cyletia.appos.model.widget.WidgetSize
import com.cyletia.appos.session.Session
import com.cyletia.appos.ui.widget.retailer.RetailWidget
import com.cyletia.appos.utility.CreateThresholdFromValues
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.DateUtilities.Companion.rangeHoursToString
import com.cyletia.appos.utility.formatter4DecimalsToString
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.EmptyStateMessage
import com.cyletia.appos.utility.enums.EmptyStateMessage.Companion.getMessage
import com.cyletia.appos.utility.enums.Territory.Companion.getStringWidget

class RetailPriceWidget: RetailWidget() {

    /***************************************************************
     ** region Inherits Methods
     ***************************************************************/
    // region INHERITS METHODS
    override var showLoader = false
    override var widgetSize = WidgetSize.SMALL

    /**
     * Builds a new RemoteViews on every call and pushes it at the end, so each view state must be
     * set on every path.
     */
    override fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {

        val widgetVals = Session.getRetailPriceWidgetData(context)
        val widgetTariff = Session.getWidgetTariff(context, appWidgetId)
        val widgetTerritory = Session.getWidgetTerritory(context, this::class.java, appWidgetId)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Session.getWidgetHeight(context, this::class.java, appWidgetId)

        val views = RemoteViews(context.packageName, R.layout.widget_retail_price_tariff)

        dateTime = DateUtilities.getDateTimeNow()
        // Only the hour is kept, so the threshold lookup uses the start of the hour: at 14:37 the
        // hour is 14 and minutes becomes 840f.
        val hour = dateTime.hourOfDay

        // LOAD VALUES
        val minutes = (hour * 60).toFloat()
        var threshold: CreateThresholdFromValues.Threshold? = null

        var valuesTariffThresholded: MutableMap<Value, CreateThresholdFromValues.Threshold> = mutableMapOf()
        val createThreshold = CreateThresholdFromValues()

        // The map is filled only when data, tariff and territory all exist and values are found
        // for that pair; otherwise it stays empty.
        if (widgetVals != null && widgetTariff != null && widgetTerritory != null) {
            widgetVals.getValues(widgetTariff, widgetTerritory)?.let { values ->
                valuesTariffThresholded = createThreshold.thresholdList(values, widgetTariff, true)
            }
        }

        // Runs even with an empty map, falling back to TWO_TD when no tariff is saved; the
        // possibly null result picks the background drawable.
        threshold = createThreshold.getThresholdByMinutes(valuesTariffThresholded, minutes, widgetTariff ?: Tariff.TWO_TD)

        // DRAWABLES RESOURCES
        val resourceDrawable = CreateThresholdFromValues.Threshold.getResourceDrawableWidget(threshold)

        // TARIFF
        val textTariff = widgetTariff?.getStringWidget(context) ?: ""

        // PERIOD
        val textPeriod: String
        // TERRITORY
        val textTerritory = widgetTerritory?.getStringWidget(context) ?: ""
        // AMOUNT
        val textResult: String
        // DATE-TIME UPDATE
        val textDateTimeUpdate: String

        // region IF DATA
        if (!showLoader && widgetVals != null && widgetVals.isDateTimeLastUpdatedToday()
            && (widgetTariff == Tariff.TWO_TD && !DateUtilities.RangeDate.isPreCut(
                DateUtilities.getRangeDatePVPC2TD(context)
            ) && widgetVals.isHourLoadedInTariff(widgetTariff, widgetTerritory, hour)
                    || widgetTariff == Tariff.SELFCONSUMPTION && widgetVals.isHourLoadedInTariff(widgetTariff, widgetTerritory, hour))
        ) {
            // Data is shown only when no loader is requested and the cached data was updated
            // today. The tariff must then be TWO_TD with the current range not pre-cut and the
            // hour loaded, or SELFCONSUMPTION with the hour loaded. Because && binds before ||,
            // SELFCONSUMPTION skips the pre-cut check, and any other or missing tariff falls to
            // the no-data branch.
            views.setViewVisibility(R.id.contentWidgetRetailPriceTariffData, View.VISIBLE)
            views.setViewVisibility(R.id.containerWidgetRetailPriceTariffNoData, View.GONE)
            views.setViewVisibility(R.id.progressBarWidgetRetailPriceTariff, View.GONE)

            textDateTimeUpdate = dateTime.rangeHoursToString()

            // RESULT
            val result = widgetVals.getValue(widgetTariff, widgetTerritory, hour)!!
            // The non-null assertion relies on the condition above having confirmed that this hour
            // is loaded.
            textResult = formatter4DecimalsToString(result)

            // PERIOD
            textPeriod =
                if (widgetTariff == Tariff.TWO_TD) widgetVals.getValue(Tariff.AREA_PERIODS, widgetTerritory, hour)
                    ?.let { Period.getStringShortWidget(context, it) } ?: ""
                else ""
        }
        // endregion

        // region NO DATA
        else {
            // With showLoader set, the data area and progress bar are shown and the empty-state
            // container is hidden; otherwise only the empty-state container is visible.
            views.setViewVisibility(R.id.contentWidgetRetailPriceTariffData, if (showLoader) View.VISIBLE else View.GONE)
            views.setViewVisibility(R.id.containerWidgetRetailPriceTariffNoData, if (showLoader) View.GONE else View.VISIBLE)
            views.setViewVisibility(R.id.progressBarWidgetRetailPriceTariff, if (showLoader) View.VISIBLE else View.GONE)

            // DATE-TIME UPDATE
            textDateTimeUpdate = ""
            // PERIOD
            textPeriod = ""
            // AMOUNT
            textResult = ""

        }
        // endregion

        views.setTextViewText(R.id.tvWidgetRetailPriceTariffTitle, textTariff)
        views.setTextViewText(R.id.tvWidgetRetailPriceTariffPeriod, textPeriod)
        views.setTextViewText(R.id.tvWidgetRetailPriceTariffAmount, textResult)
        views.setTextViewText(R.id.tvWidgetRetailPriceTariffTerritory, textTerritory)
        views.setTextViewText(R.id.tvWidgetRetailPriceTariffUpdate, textDateTimeUpdate)

        // setBackgroundResource is called by name through RemoteViews; the threshold drawable is
        // applied even on the no-data path.
        views.setInt(R.id.ivWidgetRetailPriceTariffBackground, "setBackgroundResource", resourceDrawable)

        views.setTextViewText(
            R.id.tvWidgetRetailPriceTariffNoDataTitle, EmptyStateMessage.LOAD_DATA.getMessage(context)
        )


        // Tapping the widget opens the app on the RETAIL_PRICE category.
        views.setOnClickPendingIntent(
            R.id.contentWidgetRetailPriceTariff,
            getPendingIntentOpenApp(context, HomeExtraData(Category.RETAIL_PRICE))
        )

        // SELFCONSUMPTION hides the territory line; any other tariff, or none, shows it.
        views.setViewVisibility(
            R.id.tvWidgetRetailPriceTariffTerritory,
            if (widgetTariff == Tariff.SELFCONSUMPTION) View.GONE else View.VISIBLE
        )

        // Nothing set on views reaches the home screen until this call.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

}
// endregion
