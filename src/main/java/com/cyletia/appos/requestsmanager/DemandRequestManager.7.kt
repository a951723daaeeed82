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

// Peninsula and balearic request flows: they fetch indicators and pass them on for processing.
class DemandRequestManager:BaseRequestManager() {

    /**
     * Passed as the alert flag in every indicator request's params; it starts false and nothing
     * here changes it.
     */
    private var isAlert: Boolean? = false

    private suspend fun requestPeninsula(id: Demand, startDate : String, endDate : String, compareMode : Boolean) {

        // This `result` is the inherited member, because the local `result` below is not in scope
        // until it is declared; when it is false, the fetch is skipped.
        if (!result) {
            return
        }
        val result = getDemandUseCase().getPeninsulaIndicators(DemandUseCase.Params.params(id.idCallRequestPeninsula, startDate, endDate, isAlert))
        // A Left cancels the request; only a Right is processed, tagged as peninsula.
        when (result) {
            is Either.Left -> cancelRequest()
            is Either.Right -> { processRequest(result.value, Territory.PENINSULA, id, compareMode = compareMode) }
        }
    }

    private suspend fun requestPeninsulaGeneration(id: TechnologyDem, startDate : String, endDate : String) {
        if (!result) {
            return
        }

        val result = getDemandUseCase().getPeninsulaTechnologyIndicators(DemandUseCase.Params.params(id.idCallRequestPeninsula, startDate, endDate, isAlert))
        when (result) {
            is Either.Left -> cancelRequest()
            is Either.Right -> { processRequestTechnology(result.value, Territory.PENINSULA, id) }
        }
    }

    private suspend fun getRequestBalearic(startDate : String, endDate : String, compareMode : Boolean = false) {

        val requestRealDemand = scope.async {requestBalearic(Demand.REAL, startDate, endDate, compareMode)}
        val requestForecastDemand = scope.async {requestBalearic(Demand.FORECAST, startDate, endDate, compareMode)}
        val requestScheduledDemand = scope.async {requestBalearic(Demand.SCHEDULED, startDate, endDate, compareMode)}
        // When the range is pre-cut, this deferred completes without a request, so awaitAll below
        // still returns.
        val requestSelfConsumption = scope.async {
            with(DateUtilities.RangeDate){
                with(DateUtilities) {
                    if (!isPreCut(context.getRangeDateTimeSelfDemand())){ //Balearic self-consumption is only requested while the range is not pre-cut
                        requestBalearic(Demand.SELFCONSUMPTION, startDate, endDate, compareMode)
                    }
                }
            }
        }

        // Suspends until all four finish; if any of them throws, awaitAll throws too.
        awaitAll(requestRealDemand, requestForecastDemand, requestScheduledDemand, requestSelfConsumption)
    }

    private suspend fun getRequestBalearicGeneration(startDate : String, endDate : String) {
        // The three technologies are fetched at the same time in the shared scope.
        val requestRealWind = scope.async {requestBalearicGeneration(TechnologyDem.WIND, startDate, endDate)}
        val requestRealSolarPhotovoltaic = scope.async {requestBalearicGeneration(TechnologyDem.SOLARPHOTOVOLTAIC, startDate, endDate)}
        val requestRealRenewableThermal = scope.async {requestBalearicGeneration(TechnologyDem.RENEWABLETHERMAL, startDate, endDate)}

        awaitAll(requestRealWind, requestRealSolarPhotovoltaic, requestRealRenewableThermal)
    }
}
