/*
 * Builds and pushes a home-screen widget showing the current, next-hour, minimum, maximum and
 * average retail price for one fixed tariff, each coloured by a threshold band. updateAppWidget
 * reads the price data and the widget's territory from Session and works out the current and next
 * hour. When the data is fresh and the hour is loaded, it runs setValues, setHours,
 * setThreshouldsAndAverage, setPeriod and setColors in that order, and each stores its results in
 * instance fields. Those fields are then written into RemoteViews, so in the no-data branch the
 * texts show whatever an earlier update stored, or the initial defaults.
 */
package com.cyletia.appos.ui.widget.retailer.advance

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import com.cyletia.appos.R
import com.cyletia.appos.model.Value
import com.cyletia.appos.model.home.HomeExtraData
import com.cyletia.appos.model.retailer.Period
import com.cyletia.appos.model.retailer.RetailPriceWidgetData
import com.cyletia.appos.model.retailer.Tariff
import com.cyletia.appos.model.widget.WidgetSize
import com.cyletia.appos.session.Session
import com.cyletia.appos.ui.widget.retailer.RetailWidget
import com.cyletia.appos.utility.CreateThresholdFromValues
import com.cyletia.appos.utility.CreateThresholdFromValues.Threshold
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.formatter4DecimalsToString
import com.cyletia.appos.utility.rangeHoursToString
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory

class RetailAdvanceWidget : RetailWidget() {

    override var showLoader = false
    override var widgetSize: WidgetSize = WidgetSize.MEDIUM

    /**
     * Fixed to TWO_TD, so every price lookup and threshold list below uses this tariff.
     */
    private val tariff: Tariff = Tariff.TWO_TD

    private var valuemin: Value? = null
    private var valuemax: Value? = null
    private var valuenext: Double? = null
    private var valueActual = 0.0
    private var averagePrice = 0.0

    private var hour: Int = 0
    private var hourMin: Int = 0
    private var hourMax: Int = 0
    private var hourNext: Int = 0

    /**
     * True only when the current hour is 23. Next-hour value, threshold and colour are then not
     * recomputed and keep what an earlier update stored, or their initial values.
     */
    private var nextDayHour: Boolean = false

    /**
     * Each price Value of the day mapped to its band, as filled by thresholdList. setColors and
     * the average both read it.
     */
    private var mutableList: Map<Value, Threshold> = mapOf()
    private var createThresholdFromValues = CreateThresholdFromValues()

    private var threshold: Threshold? = null
    private var thresholdNext: Threshold? = null
    private var thresholdMin: Threshold? = null
    private var thresholdMax: Threshold? = null

    private var periodString: String = ""

    /**
     * Start at 0, not null, so the `!!` reads in updateAppWidget do not throw if setColors has
     * never run.
     */
    private var colorText: Int? = 0
    private var colorNextText: Int? = 0
    private var colorMinText: Int? = 0
    private var colorMaxText: Int? = 0

    /**
     * Minutes since midnight at the start of each hour, e.g. hour 14 gives 840f. These are the
     * keys getThresholdByMinutes looks up.
     */
    private var realMinute = 0f
    private var realminuteNext = 0f
    private var realminuteMin = 0f
    private var realminuteMax = 0f

    /**
     * Missing hourly prices fall back to 0.0, but min and max use `!!`. They throw if getValues
     * returns null or an empty list.
     */
    private fun setValues(data: RetailPriceWidgetData?, territory: Territory?) {
        if (data == null) return

        //actual value
        valueActual = data.getValue(tariff, territory, hour) ?: 0.0

        //next value
        if (!nextDayHour) {
            valuenext = data.getValue(tariff, territory, hourNext) ?: 0.0
        }
        //min and max value
        valuemin = data.getValues(tariff, territory)?.minByOrNull { it.value }!!
        valuemax = data.getValues(tariff, territory)?.maxByOrNull { it.value }!!
    }

    private fun setHours() {
        // Returns early if either extreme is missing, which leaves hourMin, hourMax and all minute
        // fields unchanged.
        if (valuemin == null || valuemax == null) return

        // The hour comes from the service timestamp of the cheapest value, and defaults to 0 if
        // that timestamp is absent.
        hourMin = valuemin?.datetime?.let { DateUtilities.toDateTimeFromService(it) }?.hourOfDay ?: 0
        hourMax = valuemax?.datetime?.let { DateUtilities.toDateTimeFromService(it) }?.hourOfDay ?: 0

        setRealMinutes()
    }

    private fun setRealMinutes() {

        realMinute = (hour * 60).toFloat()
        realminuteNext = (hourNext * 60).toFloat()
        realminuteMin = (hourMin * 60).toFloat()
        realminuteMax = (hourMax * 60).toFloat()


    }

    /**
     * The average is the plain mean of the mapped prices. For example, 0.10, 0.20 and 0.30 sum to
     * 0.60, and 0.60 / 3 gives 0.20.
     */
    private fun setThreshouldsAndAverage(data: RetailPriceWidgetData?, territory: Territory?) {
        averagePrice = 0.0
        val list: List<Value>? = data?.getValues(tariff, territory)
        // A null list keeps the previous mutableList, so the average is then taken over the
        // earlier data.
        if (list != null) {
            mutableList = createThresholdFromValues.thresholdList(list, tariff, true)
        }
        // Both branches do the same summation over the map's keys.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mutableList.entries.forEach {
                averagePrice = averagePrice.plus(it.key.value)
            }
        } else {
            for (item in mutableList.entries) {
                averagePrice = averagePrice.plus(item.key.value)
            }
        }

        // Double divided by Int size. With an empty map this gives 0.0 / 0, which is NaN.
        averagePrice = averagePrice.div(mutableList.size)
    }

    /**
     * The AREA_PERIODS entry for the current hour holds a numeric period code, which is turned
     * into a short label. If the entry is missing, periodString keeps its previous text.
     */
    private fun setPeriod(
        context: Context, data: RetailPriceWidgetData?, territory: Territory?
    ) {
        if (data == null) return
        data.getValue(Tariff.AREA_PERIODS, territory, hour)?.let {
            periodString = Period.getStringShortWidget(context, it.toDouble())
        }
    }

    /**
     * Needs mutableList from setThreshouldsAndAverage and the minute fields from setHours. Each
     * lookup must return a band, or the `!!` below throws.
     */
    private fun setColors(context: Context) {
        threshold = createThresholdFromValues.getThresholdByMinutes(mutableList, realMinute)

        if (!nextDayHour) {
            thresholdNext =
                createThresholdFromValues.getThresholdByMinutes(mutableList, realminuteNext)
        }
        thresholdMin = createThresholdFromValues.getThresholdByMinutes(mutableList, realminuteMin)
        thresholdMax = createThresholdFromValues.getThresholdByMinutes(mutableList, realminuteMax)

        colorText = context.getColor(Threshold.getResourceColorWidget(threshold!!))
        if (!nextDayHour) {
            colorNextText = context.getColor(Threshold.getResourceColorWidget(thresholdNext!!))
        }
        colorMinText = context.getColor(Threshold.getResourceColorWidget(thresholdMin!!))
        colorMaxText = context.getColor(Threshold.getResourceColorWidget(thresholdMax!!))
    }

    override fun updateAppWidget(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int
    ) {
        val priceData = Session.getRetailPriceWidgetData(context)
        val widgetTerritory = Session.getWidgetTerritory(context, javaClass, appWidgetId)
        var territoryString = ""
        widgetTerritory?.let {
            territoryString = Territory.getStringWidget(it, context)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Session.getWidgetHeight(context, javaClass, appWidgetId)
        }

        val views = RemoteViews(context.packageName, R.layout.widget_retail_advance_price)

        // dateTime is an inherited field, so this also refreshes the time the base class sees.
        dateTime = DateUtilities.getDateTimeNow()
        hour = dateTime.hourOfDay
        // Example: at 23:xx, hourNext becomes 24 and is wrapped to 0 below, marking the next hour
        // as tomorrow's.
        hourNext = dateTime.hourOfDay + 1
        views.setViewVisibility(R.id.containerWidgetNoData, View.GONE)
        // The next hour belongs to the following day
        if (hourNext == 24) {
            hourNext = 0
            nextDayHour = true
        } else {
            nextDayHour = false
        }
        // Data is shown only when no loader is requested, data exists and was last updated today,
        // and the current hour is loaded for the territory. For TWO_TD, the current date must also
        // not be pre-cut for the range from getRangeDatePVPC2TD.
        if (!showLoader && (priceData != null) && priceData.isDateTimeLastUpdatedToday() && ((tariff == Tariff.TWO_TD && !DateUtilities.RangeDate.isPreCut(
                DateUtilities.getRangeDatePVPC2TD(context)
            ) && priceData.isHourLoadedInTariff(
                tariff, widgetTerritory, hour
            )) || (tariff == Tariff.SELFCONSUMPTION && priceData.isHourLoadedInTariff(
                tariff, widgetTerritory, hour
            )))
        ) {
            views.setViewVisibility(R.id.containerDataAdvance, View.VISIBLE)
            views.setViewVisibility(R.id.containerWidgetNoData, View.GONE)

            // Order matters: hours need min and max, and colours need the threshold map and the
            // minute values.
            setValues(priceData, widgetTerritory)
            setHours()
            setThreshouldsAndAverage(priceData, widgetTerritory)
            setPeriod(context, priceData, widgetTerritory)
            setColors(context)
        } else {
            views.setViewVisibility(R.id.containerDataAdvance, View.GONE)
            views.setViewVisibility(R.id.containerWidgetNoData, View.VISIBLE)

        }
        // These texts are written in both branches. After a no-data result they reuse the fields
        // left by an earlier successful update.
        views.setTextViewText(
            R.id.tvTitlePeriod, Tariff.getStringWidget(tariff, context) + " " + periodString
        )
        views.setTextViewText(R.id.tvActualPrice, valueActual.formatter4DecimalsToString())
        views.setTextViewText(
            R.id.tvTerritory, territoryString + " " + hour.rangeHoursToString()
        )

        views.setTextViewText(
            R.id.tvTitleNext,
            context.getString(R.string.retailer_advance_widget_next) + " " + hourNext.rangeHoursToString()
        )
        // Shows "-" only while valuenext has never been assigned, because setValues stores 0.0
        // rather than null.
        views.setTextViewText(R.id.tvNextPrice, valuenext?.formatter4DecimalsToString() ?: "-")

        views.setTextViewText(
            R.id.tvTitleMin,
            context.getString(R.string.max_min_minimum) + " " + hourMin.rangeHoursToString()
        )
        // Passes null to the text view when no minimum has ever been set.
        views.setTextViewText(R.id.tvMinPrice, valuemin?.value?.formatter4DecimalsToString())

        views.setTextViewText(
            R.id.tvTitleMax,
            context.getString(R.string.max_min_maximum) + " " + hourMax.rangeHoursToString()
        )
        views.setTextViewText(R.id.tvMaxPrice, valuemax?.value?.formatter4DecimalsToString())

        views.setTextViewText(R.id.tvAveragePrice, averagePrice.formatter4DecimalsToString())

        // Tapping the data area opens the app on the retail price category.
        views.setOnClickPendingIntent(
            R.id.containerDataAdvance, getPendingIntentOpenApp(
                context, HomeExtraData(
                    category = Category.RETAIL_PRICE,
                )
            )
        )

        views.setInt(R.id.tvActualPrice, "setTextColor", colorText!!)
        // At hour 23 the next-price colour is left as set by an earlier update.
        if (!nextDayHour) {
            views.setInt(R.id.tvNextPrice, "setTextColor", colorNextText!!)
        }
        views.setInt(R.id.tvMinPrice, "setTextColor", colorMinText!!)
        views.setInt(R.id.tvMaxPrice, "setTextColor", colorMaxText!!)

        // A null band, e.g. before any data has been shown, leaves the current indicator's
        // background unchanged.
        when (threshold) {
            Threshold.LOW -> {
                views.setInt(
                    R.id.thresholdActual,
                    "setBackgroundResource",
                    R.drawable.widget_threshold_greenup
                )
            }
            Threshold.MEDIUM -> {
                views.setInt(
                    R.id.thresholdActual,
                    "setBackgroundResource",
                    R.drawable.widget_threshold_yellowup
                )
            }
            Threshold.HIGHT -> {
                views.setInt(
                    R.id.thresholdActual, "setBackgroundResource", R.drawable.widget_threshold_redup
                )
            }
            else -> {}
        }
        // Unlike the other indicators, any non-matching or null band here sets an invisible colour
        // rather than leaving the old background.
        when (thresholdNext) {
            Threshold.LOW -> {
                views.setInt(
                    R.id.thresholdSiguiente,
                    "setBackgroundResource",
                    R.drawable.widget_threshold_greendown
                )
            }
            Threshold.MEDIUM -> {
                views.setInt(
                    R.id.thresholdSiguiente,
                    "setBackgroundResource",
                    R.drawable.widget_threshold_yellowdown
                )
            }
            Threshold.HIGHT -> {
                views.setInt(
                    R.id.thresholdSiguiente,
                    "setBackgroundResource",
                    R.drawable.widget_threshold_reddown
                )
            }
            else -> views.setInt(
                R.id.thresholdSiguiente, "setBackgroundResource", R.color.thresholdInvisible
            )
        }
        // Min and max indicators use plain colour fills, whereas the current and next indicators
        // use the up and down drawables.
        when (thresholdMax) {
            Threshold.LOW -> {
                views.setInt(R.id.thresholdMaximo, "setBackgroundResource", R.color.thresholdGreen)
            }
            Threshold.MEDIUM -> {
                views.setInt(R.id.thresholdMaximo, "setBackgroundResource", R.color.thresholdYellow)
            }
            Threshold.HIGHT -> {
                views.setInt(R.id.thresholdMaximo, "setBackgroundResource", R.color.thresholdPink)
            }
            else -> {}
        }
        when (thresholdMin) {
            Threshold.LOW -> {
                views.setInt(R.id.thresholdMinimo, "setBackgroundResource", R.color.thresholdGreen)
            }
            Threshold.MEDIUM -> {
                views.setInt(R.id.thresholdMinimo, "setBackgroundResource", R.color.thresholdYellow)
            }
            Threshold.HIGHT -> {
                views.setInt(R.id.thresholdMinimo, "setBackgroundResource", R.color.thresholdPink)
            }
            else -> {}
        }

        // Pushes the fully built views for this widget id. Nothing is shown until this call.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
}
