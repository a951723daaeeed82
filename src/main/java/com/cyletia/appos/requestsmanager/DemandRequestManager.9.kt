package com.cyletia.appos.requestsmanager

import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.domain.usecases.demand.DemandUseCase
import com.cyletia.appos.model.demand.Demand
import com.cyletia.appos.model.demand.TechnologyDem
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Territory
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class DemandRequestManager() : BaseRequestManager() {

    private var isAlert: Boolean? = null

    private suspend fun requestCanary(
        id: Demand,
        startDate: String,
        endDate: String,
        isOnlyCanaryRequest: Boolean,
        compareMode: Boolean
    ) {
        // Nothing is requested or processed when getResult() is false, so neither cancelRequest()
        // nor processRequest() runs.
        if (!getResult())
            return

        val useCase = getDemandUseCase()
        val params =
            DemandUseCase.Params.params(
                idCallRequest = id.getIdCallRequestIslands(),
                startDate = startDate,
                endDate = endDate,
                isAlert = isAlert
            )
        useCase.getCanaryIndicators(params)
            .fold(
                {
                    // This branch cancels the request instead of processing it; only the other
                    // branch reaches processRequest().
                    cancelRequest()
                },
                {
                    processRequest(
                        indicatorDomain = it,
                        territory = Territory.CANARY,
                        id = id,
                        isOnlyCanaryRequest =
                        isOnlyCanaryRequest,
                        compareMode = compareMode
                    )
                }
            )
    }

    private suspend fun requestCanaryGeneration(
        id: TechnologyDem,
        startDate: String,
        endDate: String,
        isOnlyCanaryRequest: Boolean
    ) {
        // Same guard as requestCanary: when getResult() is false, no technology request is made.
        if (!getResult())
            return

        val useCase = getDemandUseCase()
        val params =
            DemandUseCase.Params.params(
                idCallRequest = id.getIdCallRequestIslands(),
                startDate = startDate,
                endDate = endDate,
                isAlert = isAlert
            )
        useCase.getCanaryTechnologyIndicators(params)
            .fold(
                {
                    cancelRequest()
                },
                {
                    processRequestTechnology(
                        indicatorDomain = it,
                        territory = Territory.CANARY,
                        id = id,
                        isOnlyCanaryRequest = isOnlyCanaryRequest
                    )
                }
            )
    }

    // Get Request CEUTA
    private suspend fun getRequestCeuta(
        startDate: String,
        endDate: String,
        compareMode: Boolean = false
    ) {
        // The four demand types start concurrently on the shared scope, so their responses may be
        // processed in any order.
        val listRequest =
            listOf(
                getScope().async {
                    requestCeuta(Demand.REAL, startDate, endDate, compareMode = compareMode)
                },
                getScope().async {
                    requestCeuta(Demand.FORECAST, startDate, endDate, compareMode = compareMode)
                },
                getScope().async {
                    requestCeuta(Demand.SCHEDULED, startDate, endDate, compareMode = compareMode)
                },
                getScope().async {
                    // If Precut we not call Self consumption
                    val rangeDate =
                        DateUtilities.getRangeDateTimeSelfDemand(
                            getContext()
                        )
                    // Self-consumption is requested only outside the pre-cut range. In the pre-cut
                    // case this deferred still completes, with no request, so awaitAll still sees
                    // four entries.
                    if (!DateUtilities.RangeDate.isPreCut(rangeDate)) {
                        requestCeuta(
                            Demand.SELFCONSUMPTION,
                            startDate,
                            endDate,
                            compareMode
                        )
                    }
                }
            )
        // Returns only after all four deferreds finish. If any of them throws, awaitAll resumes
        // with that exception without waiting for the rest.
        listRequest.awaitAll()
    }

    // Get Request Generation CEUTA
    private suspend fun getRequestCeutaGeneration(
        startDate: String,
        endDate: String
    ) {
        // Wind and solar photovoltaic are requested concurrently, and the method returns only once
        // both are done.
        val listRequest =
            listOf(
                getScope().async {
                    requestCeutaGeneration(TechnologyDem.WIND, startDate, endDate)
                },
                getScope().async {
                    requestCeutaGeneration(TechnologyDem.SOLARPHOTOVOLTAIC, startDate, endDate)
                }
            )
        listRequest.awaitAll()
    }

}
