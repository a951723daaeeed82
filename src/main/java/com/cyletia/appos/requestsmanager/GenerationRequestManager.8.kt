package com.cyletia.appos.requestsmanager

import arrow.core.Either
import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.domain.usecases.emissions.EmissionsUseCase
import com.cyletia.appos.domain.usecases.generation.GenerationUseCase
import com.cyletia.appos.model.generation.GenerationTerritoryData
import com.cyletia.appos.model.generation.TechnologyGen
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Territory
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class GenerationRequestManager : BaseRequestManager() {

    private lateinit var territory: Territory
    private  var isAlert:  Boolean? = false
    private lateinit var generationTerritoryData: GenerationTerritoryData
    private var widgetInfo: String? = null

    //region Melilla
    private suspend fun getRequestMelilla(
        startDate: String,
        endDate: String
    ) {
        // All six requests run concurrently in scope; awaitAll suspends until every one finishes
        // and rethrows if one of them fails with an exception.
        val deferredList = listOf(
            scope.async { requestFactorEmissions() },
            scope.async { requestMelilla(TechnologyGen.WIND, startDate, endDate) },
            scope.async { requestMelilla(TechnologyGen.SOLARPHOTOVOLTAIC, startDate, endDate) },
            scope.async { requestMelilla(TechnologyGen.DIESELENGINES, startDate, endDate) },
            scope.async { requestMelilla(TechnologyGen.GASTURBINES, startDate, endDate) },
            scope.async { requestMelilla(TechnologyGen.WASTE, startDate, endDate) }
        )
        deferredList.awaitAll()
    }

    private suspend fun requestMelilla(
        id: TechnologyGen,
        startDate: String,
        endDate: String
    ) {
        // Returns early once result is false, so the remaining parallel calls skip the network
        // call.
        if (!result) return

        when (val response = generationUseCase.getMelillaIndicators(
            GenerationUseCase.Params.params(
                id.idCallRequestIslands,
                startDate,
                endDate,
                isAlert,
                widgetInfo
            )
        )) {
            is Either.Right -> {
                processRequest(response.value, Territory.MELILLA, id)
            }
            is Either.Left -> {
                // Drop the technology whose data could not be loaded
                generationTerritoryData.map[territory]?.map?.remove(id)
            }
        }
    }
    //endregion

    //region Emission factor
    private suspend fun requestFactorEmissions() {
        if (!result) return
        when (val response = emissionsUseCase(EmissionsUseCase.Params.params())) {
            is Either.Right -> {
                // A null factor payload leaves every map untouched.
                response.value?.let {
                    when (territory) {
                        Territory.NATIONAL -> {
                            fillMapFactorEmissions(Territory.PENINSULA, it)
                            fillMapFactorEmissions(Territory.BALEARIC, it)
                            fillMapFactorEmissions(Territory.CANARY, it)
                            // Ceuta and Melilla factors are filled only when the range is not
                            // pre-cut; the other three territories always are.
                            if (!DateUtilities.RangeDate.isPreCut(DateUtilities.getRangeDateCM(context))) {
                                fillMapFactorEmissions(Territory.CEUTA, it)
                                fillMapFactorEmissions(Territory.MELILLA, it)
                            }
                        }
                        else -> {
                            // Any territory other than NATIONAL gets the factors under its own key
                            // only.
                            fillMapFactorEmissions(territory, it)
                        }
                    }
                }
            }
            is Either.Left -> {
                // Unlike a failed technology request, which only drops its own entry, a failed
                // emission factor request cancels the whole request.
                cancelRequest()
            }
        }
    }
    //endregion
}
