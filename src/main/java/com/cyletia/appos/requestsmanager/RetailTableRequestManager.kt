/*
 * Fetches daily retail price indicators for up to six tariffs at once and gathers them into one
 * RetailTableData. executeRequest resets the per-request state, then getRequestDaily starts one
 * async task per tariff. Each task calls the use case and merges its values through the
 * synchronized processRequest. The inherited result flag is shared by all tasks, and finish reads
 * it to tell the callback about success or cancellation.
 */
package com.cyletia.appos.requestsmanager

import android.content.Context

import arrow.core.Either

import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.domain.model.IndicatorDomain
import com.cyletia.appos.domain.usecases.retailer.RetailTableUseCase
import com.cyletia.appos.mapper.toItemsValueForViewModel
import com.cyletia.appos.model.retailer.RetailTableData
import com.cyletia.appos.model.retailer.Tariff
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

import org.joda.time.DateTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RetailTableRequestManager(context: Context) : BaseRequestManager(context), KoinComponent {
    private val retailTableUseCase by inject<RetailTableUseCase>()
    private lateinit var rangeDate: DateUtilities.RangeDate
    private lateinit var territory: Territory
    private var isAlert: Boolean? = null
    private lateinit var retailTableData: RetailTableData
    override val category: Category = Category.RETAIL_PRICE

    suspend fun executeRequest(
        scope: CoroutineScope,
        dateTime: DateTime = DateUtilities.getDateTimeNow(),
        territory: Territory = Session.getTerritoryRetailerCurrent(context),
        isAlert: Boolean? = null
    ) {
        // Runs before anything else, because getRequestDaily and processRequest read scope and
        // dateTime from the base class rather than from these parameters.
        init(this@RetailTableRequestManager::class.java, scope, dateTime)

        this.territory = territory
        rangeDate = DateUtilities.getRangeDatePVPC2TD(context, dateTime)
        this.isAlert = isAlert
        // A fresh instance on every call, so map entries from an earlier run never mix with this
        // one.
        retailTableData = RetailTableData()

        try {
            val startOfDate = DateUtilities.getStartDayWithoutTimeToCallService(dateTime)
            val endOfDate = DateUtilities.getEndDayWithTimeToCallService(dateTime)

            getRequestDaily(startOfDate, endOfDate)

            retailTableData.territoryLastUpdated = territory
            retailTableData.setDateTimeLastUpdated(dateTime)
        } catch (exception: java.lang.Exception) {
            // Any exception from the date helpers or from a failed task lands here, and finish
            // still runs afterwards.
            cancelRequest()
        }

        finish()
    }

    override val data: RetailTableData get() = retailTableData

    private fun finish() {
        // On failure the data is replaced with an empty instance, so data never exposes a partly
        // filled map.
        if (result) {
            callback?.successRequest(category)
        } else {
            retailTableData = RetailTableData()
            callback?.cancelRequest(category, message)
        }
    }

    private suspend fun getRequestDaily(startDate: String, endDate: String) {
        val tasks = mutableListOf<Deferred<Unit>>()

        tasks.add(
            scope.async {
                requestDaily(Tariff.AREA_PERIODS, startDate, endDate)
            }
        )

        tasks.add(
            scope.async {
                requestDaily(Tariff.TWO_TD, startDate, endDate)
            }
        )

        tasks.add(
            scope.async {
                requestDaily(Tariff.SELFCONSUMPTION, startDate, endDate)
            }
        )

        tasks.add(
            scope.async {
                requestDaily(Tariff.TWO_A, startDate, endDate)
            }
        )

        tasks.add(
            scope.async {
                requestDaily(Tariff.TWO_DHA, startDate, endDate)
            }
        )

        tasks.add(
            scope.async {
                requestDaily(Tariff.TWO_DHS, startDate, endDate)
            }
        )

        // Waits for all six tasks, and rethrows the first failure to the catch in executeRequest.
        tasks.awaitAll()
    }

    private suspend fun requestDaily(tariff: Tariff, startDate: String, endDate: String) {
        // Once result is false, tasks that have not yet reached this check skip their service
        // call.
        if (!result) return

        // A tariff that does not apply to rangeDate is skipped quietly and gets no map entry.
        if (!Tariff.canUseDaily(tariff, rangeDate)) return

        val idIndicator = tariff.idCallRequest

        // Only tariffs allowed by canUseTerritory send the territory's geoId; the others pass
        // null.
        val territoryId = if (Tariff.canUseTerritory(tariff)) territory.geoId else null

        val params = RetailTableUseCase.Params.params(idIndicator, endDate, startDate, territoryId, isAlert)
        when (val response = retailTableUseCase.getDailyIndicators(params)) {
            is Either.Right -> processRequest(response.value, tariff)

            is Either.Left -> cancelRequest()
        }
    }

    /**
     * Serializes writes to the shared map and timestamps, since several async tasks may finish at
     * the same time.
     */
    @Synchronized
    private fun processRequest(indicatorDomain: IndicatorDomain?, tariff: Tariff) {
        // A null indicator adds no entry but does not cancel the request.
        indicatorDomain?.let {
            // AREA_PERIODS values are mapped with Category.NONE, while every other tariff uses
            // RETAIL_PRICE.
            val valuesOfBarsForView = it.indicator.values.toItemsValueForViewModel(
                if (tariff == Tariff.AREA_PERIODS)
                    Category.NONE
                else
                    category
            )

            retailTableData.map[tariff] = valuesOfBarsForView

            retailTableData.setTerritoryLastUpdate(territory)
            retailTableData.setDateTimeLastUpdated(dateTime)
        }
    }
}
