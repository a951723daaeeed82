package com.cyletia.appos.requestsmanager

import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.domain.usecases.generation.GenerationUseCase
import com.cyletia.appos.model.generation.GenerationTerritoryData
import com.cyletia.appos.model.generation.TechnologyGen
import com.cyletia.appos.utility.enums.Territory
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class GenerationRequestManager: BaseRequestManager() {

    private lateinit var territory : Territory
    private var widgetInfo: String? = null
    private var isAlert: Boolean? = null
    /**
     * Must be set before a Ceuta failure is handled, as reading an unset lateinit property throws.
     */
    private lateinit var generationTerritoryData : GenerationTerritoryData

    private suspend fun requestCanary(id: TechnologyGen, startDate: String, endDate: String, isOnlyCanaryRequest: Boolean ) {
        // Makes no call once result is false.
        if (!result) return
        getGenerationUseCase(
        ).getCanaryIndicators(GenerationUseCase.Params.params(id.idCallRequestIslands, startDate, endDate, isAlert, widgetInfo)).either({ cancelRequest() }) {
            processRequest(it, Territory.CANARY, id, isOnlyCanaryRequest)
        }
    }

    private suspend fun getRequestCeuta(startDate: String, endDate : String) {
        // Runs the emission factor request and the five Ceuta technology requests concurrently on
        // scope. awaitAll resumes only after all of them finish, and rethrows the first exception
        // from any of them.
        listOf(
            scope.async {requestFactorEmissions()},
            scope.async {requestCeuta(TechnologyGen.WIND, startDate, endDate)},
            scope.async {requestCeuta(TechnologyGen.SOLARPHOTOVOLTAIC, startDate, endDate)},
            scope.async {requestCeuta(TechnologyGen.DIESELENGINES, startDate, endDate)},
            scope.async {requestCeuta(TechnologyGen.GASTURBINES, startDate, endDate)},
            scope.async {requestCeuta(TechnologyGen.WASTE, startDate, endDate)}
        ).awaitAll()
    }

    /**
     *
     * Metodo para obtener los datos a traves de los Use cases para Ceuta
     *
     */
    private suspend fun requestCeuta(id: TechnologyGen, startDate: String, endDate: String) {
        if (!result) return
        getGenerationUseCase().getCeutaIndicators(GenerationUseCase.Params.params(
            id.idCallRequestIslands,
            startDate,
            endDate, isAlert, widgetInfo
        )
        ).either({ failure ->
            // On failure, drop this technology's values for the current territory
            generationTerritoryData.map[territory]?.map?.remove(id)
        }) {
            processRequest(it, Territory.CEUTA, id)
        }
    }
}
