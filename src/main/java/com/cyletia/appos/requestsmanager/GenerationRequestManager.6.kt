package com.cyletia.appos.requestsmanager

import arrow.core.Either
import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.domain.model.IndicatorDomain
import com.cyletia.appos.domain.usecases.generation.GenerationUseCase
import com.cyletia.appos.model.generation.TechnologyGen
import com.cyletia.appos.utility.enums.Territory
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class GenerationRequestManager : BaseRequestManager() {

    private var isAlert: Boolean? = null
    private var widgetInfo: String? = null

    /**
     * Launch Request
     * */
    private suspend fun requestBalearic(id: TechnologyGen, startDate: String, endDate: String) {
        // Stops here without making any request when getResult() is false.
        if (getResult().not()) return

        // The islands id of the technology is sent, together with the current isAlert and
        // widgetInfo, which may be null.
        val result: Either<*, IndicatorDomain> = getGenerationUseCase().getBalearicIndicators(
            GenerationUseCase.Params.params(
                id.idCallRequestIslands, startDate, endDate, isAlert, widgetInfo
            )
        )

        // A failed call cancels the request. A successful one is processed under BALEARIC,
        // together with the technology it was made for.
        result.fold(ifLeft = {
            cancelRequest()
        }, ifRight = {
            processRequest(it, Territory.BALEARIC, id)
        })
    }

    // Runs the emission factor request and every canary technology request in parallel
    private suspend fun getRequestCanary(startDate: String, endDate: String) {
        // awaitAll keeps this function suspended until all eight requests finish, in any order. If
        // one of them throws, awaitAll rethrows that first failure without waiting for the rest.
        listOf(
            scope.async { requestFactorEmissions() },
            scope.async { requestCanary(TechnologyGen.HYDRAULICS, startDate, endDate, true) },
            scope.async { requestCanary(TechnologyGen.WIND, startDate, endDate, true) },
            scope.async {
                requestCanary(
                    TechnologyGen.SOLARPHOTOVOLTAIC,
                    startDate,
                    endDate,
                    true
                )
            },
            scope.async {
                requestCanary(
                    TechnologyGen.DIESELENGINES,
                    startDate,
                    endDate,
                    true
                )
            },
            scope.async { requestCanary(TechnologyGen.GASTURBINES, startDate, endDate, true) },
            scope.async {
                requestCanary(
                    TechnologyGen.COMBINEDCYCLE,
                    startDate,
                    endDate,
                    true
                )
            },
            scope.async {
                requestCanary(
                    TechnologyGen.STEAMTURBINE,
                    startDate,
                    endDate,
                    true
                )
            }
        ).awaitAll()
    }
}
