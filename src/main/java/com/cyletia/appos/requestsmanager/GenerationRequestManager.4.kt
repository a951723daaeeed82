package com.cyletia.appos.requestsmanager

import arrow.core.Either
import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.domain.usecases.generation.GenerationUseCase
import com.cyletia.appos.model.generation.TechnologyGen
import com.cyletia.appos.utility.enums.Territory
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class GenerationRequestManager : BaseRequestManager() {
    private var isAlert: Boolean? = null
    private var widgetInfo: String? = null

    // Requests the wind and solar estimates in parallel and waits for all of them
    private suspend fun getRequestPeninsulaEstimate(startDate: String, endDate: String) {
        // Each technology's request runs concurrently on scope. awaitAll resumes only when all
        // three finish and rethrows the first failure.
        val windEstimate = scope.async { requestPeninsulaEstimate(TechnologyGen.WIND, startDate, endDate) }
        val solarPhotovoltaicEstimate = scope.async { requestPeninsulaEstimate(TechnologyGen.SOLARPHOTOVOLTAIC,  startDate, endDate) }
        val solarThermalEstimate = scope.async { requestPeninsulaEstimate(TechnologyGen.SOLARTHERMAL, startDate, endDate) }
        listOf(windEstimate, solarPhotovoltaicEstimate, solarThermalEstimate).awaitAll()
    }

    private suspend fun requestPeninsulaEstimate(id: TechnologyGen, startDate: String, endDate: String) {
        // When getResult() is false, no params are built and neither processRequest nor
        // cancelRequest runs.
        if(!getResult()){
            return
        }
        val params = GenerationUseCase.Params.params(
            id.idCallRequestPrediction,
            startDate,
            endDate,
            isAlert,
            widgetInfo
        )

        // Results are tagged with the technology id, so the three parallel responses stay
        // distinguishable. A Left from any one of them calls cancelRequest.
        when (val result = getGenerationUseCase().getPeninsulaIndicators(params = params)) {
            is Either.Right -> processRequest(result.value, Territory.PENINSULA, id)
            is Either.Left -> cancelRequest()
        }
    }

     private suspend fun requestPeninsula(id: TechnologyGen, startDate: String, endDate: String) {
         if(!getResult()){
             return
         }
        // Same flow as requestPeninsulaEstimate but with idCallRequestPeninsula instead of
        // idCallRequestPrediction.
        val params = GenerationUseCase.Params.params(
            id.idCallRequestPeninsula,
            startDate,
            endDate,
            isAlert,
            widgetInfo
        )

        when (val result = getGenerationUseCase().getPeninsulaIndicators(params = params)) {
            is Either.Right -> processRequest(result.value, Territory.PENINSULA, id)
            is Either.Left -> cancelRequest()
        }
    }
}
