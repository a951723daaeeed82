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

class DemandRequestManager : BaseRequestManager() {

    private var isAlert: Boolean? = null

    /**
     * Realiza la petición por la demanda de las Islas Baleares.
     *
     */
    private suspend fun requestBalearic(
        id: Demand,
        startDate: String,
        endDate: String,
        compareMode: Boolean
    ) {
        // When result is false the request is skipped entirely, with no use-case call and no
        // cancelRequest.
        if (!result) return

        // The query uses the island id (idCallRequestIslands) and passes isAlert as it stands,
        // which starts as null.
        when (
            val res = demandUseCase.getBalearicIndicators(DemandUseCase.Params.params(
                id.idCallRequestIslands, startDate, endDate, isAlert
            ))
        ) {
            is Either.Left -> {
                // A failed lookup cancels the request, and nothing is processed for this
                // indicator.
                cancelRequest()
            }

            is Either.Right -> {
                processRequest(res.value, Territory.BALEARIC, id, compareMode = compareMode)
            }
        }
    }

    /**
     * Realiza la petición por la generación de Baleares.
     *
     */
    private suspend fun requestBalearicGeneration(id: TechnologyDem, startDate: String, endDate: String) {
        if (!result) return

        when (
            val res = demandUseCase.getBalearicTechnologyIndicators(DemandUseCase.Params.params(
                id.idCallRequestIslands, startDate, endDate, isAlert
            ))
        ) {
            is Either.Left -> {
                cancelRequest()
            }

            is Either.Right -> {
                processRequestTechnology(res.value, Territory.BALEARIC, id)
            }
        }
    }
    
    /**
     * compareMode defaults to false and is passed unchanged to every Canary request.
     */
    private suspend fun getRequestCanary(startDate: String, endDate: String, compareMode: Boolean = false) {

        // The four Canary requests run concurrently on scope. awaitAll returns only once all have
        // finished, and fails as soon as any one fails.
        awaitAll(
            scope.async { requestCanary(Demand.REAL, startDate, endDate, true, compareMode) },
            scope.async { requestCanary(Demand.FORECAST, startDate, endDate, true, compareMode) },
            scope.async { requestCanary(Demand.SCHEDULED, startDate, endDate, true, compareMode) },
            scope.async {
                // Self-consumption is only requested when the range is not before the cut date
                if (!DateUtilities.RangeDate.isPreCut(DateUtilities.getRangeDateTimeSelfDemand(context))) {
                    requestCanary(
                        Demand.SELFCONSUMPTION,
                        startDate,
                        endDate,
                        true,
                        compareMode
                    )
                }
            },
        )

    }

    /**
     * Wind, solar photovoltaic and hydraulics are requested concurrently.
     */
    private suspend fun getRequestCanaryGeneration(startDate: String, endDate: String) {
        awaitAll(
            scope.async { requestCanaryGeneration(TechnologyDem.WIND, startDate, endDate, true) },
            scope.async { requestCanaryGeneration(TechnologyDem.SOLARPHOTOVOLTAIC, startDate, endDate, true) },
            scope.async { requestCanaryGeneration(TechnologyDem.HYDRAULICS, startDate, endDate, true) }
        )
    }
}
