package com.cyletia.appos.requestsmanager

import arrow.core.Either
import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.domain.usecases.demand.DemandUseCase
import com.cyletia.appos.model.demand.Demand
import com.cyletia.appos.model.demand.TechnologyDem
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Territory
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Fetches demand and generation indicators for Ceuta and Melilla in parallel coroutines, and
 * cancels the whole request as soon as any call fails.
 */
class DemandRequestManager : BaseRequestManager() {


    private var isAlert: Boolean? = null

    private suspend fun requestCeuta(id: Demand, startDate: String, endDate: String, compareMode: Boolean) {
        // When getResult() is false, the use case is never called and nothing is processed.
        if (!getResult()) return
        // The island territories pick the series by idCallRequestIslands.
        val result = demandUseCase.getCeutaIndicators(DemandUseCase.Params.params(id.idCallRequestIslands, startDate, endDate, isAlert))
        when (result) {
            is Either.Right -> processRequest(result.value, Territory.CEUTA, id, compareMode = compareMode)
            is Either.Left -> {
                // A single Left result cancels the request, and no value is processed for this
                // series.
                cancelRequest()
            }
        }
    }

    private suspend fun requestCeutaGeneration(id: TechnologyDem, startDate: String, endDate: String) {
        if (!getResult()) return
        val result = demandUseCase.getCeutaTechnologyIndicators(DemandUseCase.Params.params(id.idCallRequestIslands, startDate, endDate, isAlert))
        when (result) {
            is Either.Right -> processRequestTechnology(result.value, Territory.CEUTA, id)
            is Either.Left -> {
                cancelRequest()
            }
        }
    }

    private suspend fun getRequestMelilla(startDate: String, endDate: String, compareMode: Boolean = false) {
        val deferredList = listOf(
            scope.async { requestMelilla(Demand.REAL, startDate, endDate, compareMode) },
            scope.async { requestMelilla(Demand.FORECAST, startDate, endDate, compareMode) },
            scope.async { requestMelilla(Demand.SCHEDULED, startDate, endDate, compareMode) },
            scope.async {
                // Self-consumption data is only requested for ranges after the cut date
                if (!DateUtilities.RangeDate.isPreCut(DateUtilities.getRangeDateTimeSelfDemand(context))) {
                    // The cut check uses the self-demand range from context, not startDate and
                    // endDate, so this request can be skipped while the other series still run.
                    requestMelilla(Demand.SELFCONSUMPTION, startDate, endDate, compareMode)
                }
            }
        )
        // Suspends until every request finishes, and rethrows the first exception thrown by any of
        // them.
        deferredList.awaitAll()
    }

    private suspend fun getRequestMelillaGeneration(startDate: String, endDate: String) {
        val deferredList = listOf(
            scope.async { requestMelillaGeneration(TechnologyDem.WIND, startDate, endDate) },
            scope.async { requestMelillaGeneration(TechnologyDem.SOLARPHOTOVOLTAIC, startDate, endDate) }
        )
        deferredList.awaitAll()
    }

    private suspend fun requestMelilla(id: Demand, startDate: String, endDate: String, compareMode: Boolean) {
        if (!getResult()) return
        val result = demandUseCase.getMelillaIndicators(DemandUseCase.Params.params(id.idCallRequestIslands, startDate, endDate, isAlert))
        when (result) {
            is Either.Right -> processRequest(result.value, Territory.MELILLA, id, compareMode = compareMode)
            is Either.Left -> {
                cancelRequest()
            }
        }
    }

}
