/*
 * Fetches wholesale market indicators for one date in three modes (daily, average and 30-day
 * average), groups each response's values by country and stores them per mode in a DailyMarketData
 * exposed through data. executeRequest is the entry point and must run first: it passes the scope
 * and date to init, builds the date strings, resets dailyMarketData and runs the three requests
 * concurrently on the inherited scope. A failed response or a thrown exception leads to
 * cancelRequest. processRequestCountry is synchronized because all three coroutines write into the
 * same map. Afterwards the inherited result flag decides whether callback gets successRequest or
 * cancelRequest with message.
 */
package com.cyletia.appos.requestsmanager

import android.content.Context
import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.domain.model.IndicatorDomain
import com.cyletia.appos.domain.model.ValuesDomain
import com.cyletia.appos.domain.usecases.wholesalers.DailyMarketUseCase
import com.cyletia.appos.domain.usecases.wholesalers.DailyMarketUseCase.Params.Companion.params
import com.cyletia.appos.mapper.toItemsValueForViewModel
import com.cyletia.appos.model.CountryData
import com.cyletia.appos.model.wholesaler.dailymarket.DailyMarketData
import com.cyletia.appos.model.wholesaler.dailymarket.MarketMode
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Country
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.joda.time.DateTime
import org.koin.core.component.inject

class DailyMarketRequestManager(context: Context) : BaseRequestManager(context) {

    /**
     * Resolved through Koin's inject delegate.
     */
    private val dailyMarketUseCase: DailyMarketUseCase by inject()

    /**
     * Replaced on every executeRequest call and passed unchanged into each params(...) built by
     * requestDaily.
     */
    private var isAlert: Boolean? = null
    override val category: Category = Category.WHOLESALER
    /**
     * lateinit, so reading data before the first executeRequest throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dailyMarketData: DailyMarketData
    override val data: DailyMarketData
        get() = dailyMarketData

    suspend fun executeRequest(
        scope: CoroutineScope,
        dateTime: DateTime = DateUtilities.getDateTimeNow(),
        isAlert: Boolean? = null
    ) {
        // Runs before any request because getRequestDaily launches on this.scope and
        // processRequestCountry stamps dateTime, both inherited members.
        init(javaClass, scope, dateTime)

        this.isAlert = isAlert

        val startDayWithoutTimeToCallService: String =
            DateUtilities.getStartDayWithoutTimeToCallService(dateTime)
        val endDayWithTimeToCallService: String =
            DateUtilities.getEndDayWithTimeToCallService(dateTime)
        // Only the MONTHAVERAGE request starts from this date; it still ends at the same
        // end-of-day string as the other two.
        val firstDayOf30DaysLessOfCurrentDateWithTimeToCallService: String =
            DateUtilities.getFirstDayOf30DaysLessOfCurrentDateWithTimeToCallService(dateTime)
        // A fresh instance on each call keeps mode entries from an earlier execution out of the
        // new results.
        dailyMarketData = DailyMarketData()

        try {
            getRequestDaily(
                startDayWithoutTimeToCallService,
                endDayWithTimeToCallService,
                firstDayOf30DaysLessOfCurrentDateWithTimeToCallService,
            )
        } catch (e: Exception) {
            // Any exception from the concurrent requests ends here instead of propagating, so the
            // caller always reaches the callback branch below.
            cancelRequest()
        }

        if (this.result) {
            callback?.successRequest(category)
        } else {
            // Discards whatever modes were filled before the failure, so data is empty when the
            // cancellation is reported.
            dailyMarketData = DailyMarketData()
            callback?.cancelRequest(category, message)
        }
    }

    // Runs the daily, average and monthly average requests concurrently and waits for all of them
    private suspend fun getRequestDaily(
        startDayWithoutTimeToCallService: String,
        endDayWithTimeToCallService: String,
        firstDayOf30DaysLessOfCurrentDateWithTimeToCallService: String
    ) {
        // awaitAll suspends until all three deferreds complete and rethrows the first failure,
        // which executeRequest catches.
        listOf(
            this.scope.async {
                requestDaily(
                    MarketMode.DAILY,
                    startDayWithoutTimeToCallService,
                    endDayWithTimeToCallService
                )
            },
            this.scope.async {
                requestDaily(
                    MarketMode.AVERAGE,
                    startDayWithoutTimeToCallService,
                    endDayWithTimeToCallService
                )
            },
            this.scope.async {
                // Uses the 30-day start string instead of the start of the current day.
                requestDaily(
                    MarketMode.MONTHAVERAGE,
                    firstDayOf30DaysLessOfCurrentDateWithTimeToCallService,
                    endDayWithTimeToCallService
                )
            }).awaitAll()
    }

    private suspend fun requestDaily(
        mode: MarketMode,
        startDayWithoutTimeToCallService: String,
        endDayWithTimeToCallService: String
    ) {
        // Skips the network call when result is already false, for example after an earlier
        // request has failed.
        if (!this.result) return

        val response = when (mode) {
            MarketMode.DAILY -> dailyMarketUseCase.getDailyMarketIndicators(
                params(
                    startDayWithoutTimeToCallService,
                    endDayWithTimeToCallService,
                    isAlert
                )
            )
            MarketMode.AVERAGE -> dailyMarketUseCase.getDailyMarketAverageIndicators(
                params(
                    startDayWithoutTimeToCallService,
                    endDayWithTimeToCallService,
                    isAlert
                )
            )
            MarketMode.MONTHAVERAGE -> dailyMarketUseCase.getDailyMarketAverageMonthlyIndicators(
                params(
                    startDayWithoutTimeToCallService,
                    endDayWithTimeToCallService,
                    isAlert
                )
            )
            else -> return
        }

        // The first lambda handles the failure side; only a successful value reaches
        // processRequestCountry.
        response.fold({ cancelRequest() }) {
            processRequestCountry(it, mode)
        }
    }


    /**
     * The three async blocks can call this at the same time, and each writes into
     * dailyMarketData.map, so calls are serialized on this manager instance.
     */
    @Synchronized
    private fun processRequestCountry(indicatorDomain: IndicatorDomain?, mode: MarketMode) {
        val spainList = ArrayList<ValuesDomain>()
        val portugalList = ArrayList<ValuesDomain>()
        val franceList = ArrayList<ValuesDomain>()
        val ukList = ArrayList<ValuesDomain>()
        val italyList = ArrayList<ValuesDomain>()
        val germanyList = ArrayList<ValuesDomain>()
        val belgiumList = ArrayList<ValuesDomain>()
        val netherlandsList = ArrayList<ValuesDomain>()
        val nordpoolList = ArrayList<ValuesDomain>()
        val checkiaList = ArrayList<ValuesDomain>()

        // A null indicatorDomain, indicator or values list yields no iterations, so the mode is
        // still stored, but with an empty CountryData.
        for (value in indicatorDomain?.indicator?.values.orEmpty()) {
            val country = Country.getEnumForId(value.geoId)
            // Values whose geoId maps to a country outside getItemsDailyMarket are dropped before
            // grouping; getEnumForId's result is checked against that list rather than trusted
            // directly.
            if (!Country. getItemsDailyMarket().contains(country)) continue
            when (country) {
                Country.SPAIN -> spainList.add(value)
                Country.PORTUGAL -> portugalList.add(value)
                Country.FRANCE -> franceList.add(value)
                Country.UK -> ukList.add(value)
                Country.ITALY -> italyList.add(value)
                Country.GERMANY -> germanyList.add(value)
                Country.BELGIUM -> belgiumList.add(value)
                Country.NETHERLANDS -> netherlandsList.add(value)
                Country.NORDPOOL -> nordpoolList.add(value)
                Country.CZECHIA -> checkiaList.add(value)
                else -> {}
            }
        }

        // Only countries with at least one value get a map entry, so a consumer sees a missing key
        // rather than an empty list.
        val countryData = CountryData()
        if (spainList.isNotEmpty()) {
            countryData.map[Country.SPAIN] =  spainList.toItemsValueForViewModel(mode = mode)
        }
        if (portugalList.isNotEmpty()) {
            countryData.map[Country.PORTUGAL] = portugalList.toItemsValueForViewModel(mode = mode)
        }
        if (franceList.isNotEmpty()) {
            countryData.map[Country.FRANCE] = franceList.toItemsValueForViewModel(mode = mode)
        }
        if (ukList.isNotEmpty()) {
            countryData.map[Country.UK] = ukList.toItemsValueForViewModel(mode = mode)
        }
        if (italyList.isNotEmpty()) {
            countryData.map[Country.ITALY] = italyList.toItemsValueForViewModel(mode = mode)
        }
        if (germanyList.isNotEmpty()) {
            countryData.map[Country.GERMANY] = germanyList.toItemsValueForViewModel(mode = mode)
        }
        if (belgiumList.isNotEmpty()) {
            countryData.map[Country.BELGIUM] = belgiumList.toItemsValueForViewModel(mode = mode)
        }
        if (netherlandsList.isNotEmpty()) {
            countryData.map[Country.NETHERLANDS] =
                netherlandsList.toItemsValueForViewModel(mode = mode)
        }
        if (nordpoolList.isNotEmpty()) {
            countryData.map[Country.NORDPOOL] = nordpoolList.toItemsValueForViewModel(mode = mode)
        }
        if (checkiaList.isNotEmpty()) {
            countryData.map[Country.CZECHIA] = checkiaList.toItemsValueForViewModel(mode = mode)
        }

        // Each mode writes its own key, so the three concurrent requests never overwrite each
        // other's entries.
        dailyMarketData.map[mode] = countryData
        // Stamps this mode's CountryData with the inherited dateTime.
        dailyMarketData.map[mode]?.setDateTimeLastUpdated(dateTime)
    }
}
