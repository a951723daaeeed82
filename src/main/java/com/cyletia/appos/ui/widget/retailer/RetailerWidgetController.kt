/*
 * Refreshes the cached retail price data behind a home-screen widget and saves it back to the
 * session. run loads the cached RetailPriceWidgetData, works out today's date bounds and asks
 * RetailWidget which tariffs and territories this widget shows. It then fetches daily indicators
 * only for the pairs the cache reports as needed. Each fetch adds values on success or removes the
 * pair on failure. Afterwards it stores the 2.0TD date config param and saves the widget data, or
 * null when every entry is empty.
 */
package com.cyletia.appos.ui.widget.retailer

import android.content.Context

import arrow.core.Either

import com.cyletia.appos.domain.usecases.configparams.ConfigParamDatePVPC2TDUseCase
import com.cyletia.appos.domain.usecases.retailer.RetailPriceUseCase
import com.cyletia.appos.mapper.toItemsValueForViewModel
import com.cyletia.appos.model.retailer.RetailPriceWidgetData
import com.cyletia.appos.model.retailer.Tariff
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory

import org.joda.time.DateTime

class RetailerWidgetController(private val context: Context,
                               private val retailPriceUseCase: RetailPriceUseCase,
                               private val configParamDatePVPC2TDUseCase: ConfigParamDatePVPC2TDUseCase) {
    /**
     * Reset at the start of each run and set when any daily request fails.
     */
    private var isFailureAnyConection = false
    private lateinit var retailPriceWidgetData: RetailPriceWidgetData

    /**
     * Filled by run before any request, so getRequest and requestDaily rely on run setting them
     * first.
     */
    private var startDateDaily = ""
    private var endDateDaily = ""

    suspend fun run(appWidgetId: Int, clase: Class<out RetailWidget>) {
        // Falls back to a new, empty data object when the session holds none.
        retailPriceWidgetData = Session.getRetailPriceWidgetData(context) ?: RetailPriceWidgetData()
        isFailureAnyConection = false

        val dateNow: DateTime = DateUtilities.getDateTimeNow()

        startDateDaily = DateUtilities.getStartDayWithoutTimeToCallService(dateNow)
        endDateDaily = DateUtilities.getEndDayWithTimeToCallService(dateNow)

        val itemsTariffSelected: Set<Tariff> = RetailWidget.getItemsTariffInWidgets(context, clase, appWidgetId)
        val itemsTerritoryInWidgets: Set<Territory?> = RetailWidget.getItemsTerritoryInWidgets(context, clase, appWidgetId)

        // When the cache already covers the selected pairs, no daily request is made, but the
        // 2.0TD date is still requested below.
        if (retailPriceWidgetData.isNeededRequest(itemsTariffSelected, itemsTerritoryInWidgets)) {

            val mapTariffList = retailPriceWidgetData.getMapTariffTerritoryNeededLoadInTariff(itemsTariffSelected, itemsTerritoryInWidgets)

            mapTariffList.forEach {
                it.value.forEach { item ->
                    getRequest(it.key, item)

                    // The 2.0TD tariff also needs its period areas
                    if (it.key == Tariff.TWO_TD)
                        getRequest(Tariff.AREA_PERIODS, item)
                }
            }
        }

        requestDatePVPC2TD()

        val isAllEmpty = retailPriceWidgetData.isAllEmpty()

        if (!isAllEmpty)
            retailPriceWidgetData.setDateTimeLastUpdated(dateNow)

        // An all-empty result clears the stored data instead of saving an empty object.
        if (isAllEmpty)
            Session.saveRetailPriceWidgetData(context, null)
        else
            Session.saveRetailPriceWidgetData(context, retailPriceWidgetData)
    }

    private suspend fun getRequest(tariff: Tariff, territory: Territory?) {
        // canUse gates each pair; a pair it rejects is not requested and keeps whatever the cache
        // already holds.
        if (retailPriceWidgetData.canUse(tariff, territory))
            requestDaily(tariff,
                    startDateDaily,
                    endDateDaily, territory)
    }

    private suspend fun requestDaily(tariff: Tariff, _startDate: String, _endDate: String, territory: Territory? = null) {
        // Arguments go in the order Params.params takes them, with the end date before the start
        // date.
        val resultData = retailPriceUseCase.getDailyIndicators(RetailPriceUseCase.Params.params(tariff.idCallRequest,
                _endDate,
                _startDate,
                territory?.geoId,
                isWidget = true))

        when (resultData) {
            is Either.Right -> {
                resultData.value?.let {
                    // AREA_PERIODS values are mapped with Category.NONE, every other tariff with
                    // Category.RETAIL_PRICE.
                    retailPriceWidgetData.add(tariff, territory, it.indicator.values.toItemsValueForViewModel(if (tariff == Tariff.AREA_PERIODS) Category.NONE else Category.RETAIL_PRICE))
                }
            }
            is Either.Left -> {
                // A failed request drops that pair's previous values, so an outdated entry does
                // not stay in the saved data.
                retailPriceWidgetData.remove(tariff, territory)
                isFailureAnyConection = true
            }
        }
    }

    private suspend fun requestDatePVPC2TD() {
        val resultData = configParamDatePVPC2TDUseCase(ConfigParamDatePVPC2TDUseCase.Params.params())

        when (resultData) {
            is Either.Right -> {
                resultData.value?.let {
                    // Reads the current session config, updates only the 2.0TD date and writes the
                    // whole object back.
                    val configParamsData = Session.getConfigParamsData(context)
                    configParamsData.setDateTimePVPC2TD(it.datePVPC2TD)
                    Session.saveConfigParamsData(context, configParamsData)
                }
            }
            is Either.Left -> {
                // Failures are ignored
            }
        }
    }
}
