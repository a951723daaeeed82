package com.cyletia.appos.requestsmanager

import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.model.demand.TechnologyDem
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

object DemandRequestManager: BaseRequestManager() {

    /**
     * Starts sixteen generation requests at once and returns only when all have finished. If any
     * request fails, awaitAll throws the first failure. The requests run in scope rather than in
     * the caller's coroutine, so cancelling the caller does not cancel them.
     */
    private suspend fun getRequestNacionalGeneration(startDate: String, endDate: String, startDateCanary: String, endDateCanary: String) {
        // Lanza en paralelo las peticiones de generación de cada sistema y tecnología
        val requestCalls: List<Deferred<Unit>> = listOf(
            scope.async {
                requestPeninsulaGeneration(
                    TechnologyDem.HYDRAULICS,
                    startDate,
                    endDate
                )
            },
            scope.async {
                // The Canary requests use their own date range; every other system uses startDate
                // and endDate.
                requestCanaryGeneration(
                    TechnologyDem.HYDRAULICS,
                    startDateCanary,
                    endDateCanary,
                    false
                )
            },
            scope.async { requestPeninsulaGeneration(TechnologyDem.WIND, startDate, endDate) },
            scope.async { requestBalearicGeneration(TechnologyDem.WIND, startDate, endDate) },
            scope.async {
                requestCanaryGeneration(
                    TechnologyDem.WIND,
                    startDateCanary,
                    endDateCanary,
                    false
                )
            },
            scope.async {
                requestPeninsulaGeneration(
                    TechnologyDem.NUCLEAR,
                    startDate,
                    endDate
                )
            },
            scope.async {
                requestPeninsulaGeneration(
                    TechnologyDem.SOLARPHOTOVOLTAIC,
                    startDate,
                    endDate
                )
            },
            scope.async {
                requestBalearicGeneration(
                    TechnologyDem.SOLARPHOTOVOLTAIC,
                    startDate,
                    endDate
                )
            },
            scope.async {
                // The order of this list does not matter: each Deferred yields Unit, so only
                // completion is awaited.
                requestCanaryGeneration(
                    TechnologyDem.SOLARPHOTOVOLTAIC,
                    startDateCanary,
                    endDateCanary,
                    false
                )
            },
            scope.async {
                requestPeninsulaGeneration(
                    TechnologyDem.SOLARTHERMAL,
                    startDate,
                    endDate
                )
            },
            scope.async {
                requestPeninsulaGeneration(
                    TechnologyDem.RENEWABLETHERMAL,
                    startDate,
                    endDate
                )
            },
            scope.async {
                requestBalearicGeneration(
                    TechnologyDem.RENEWABLETHERMAL,
                    startDate,
                    endDate
                )
            },
            // CEUTA Y MELILLA
            scope.async {
                // Ceuta and Melilla only request wind and solar photovoltaic.
                requestCeutaGeneration(
                    TechnologyDem.WIND,
                    startDate,
                    endDate
                )
            },
            scope.async {
                requestCeutaGeneration(
                    TechnologyDem.SOLARPHOTOVOLTAIC,
                    startDate,
                    endDate
                )
            },
            scope.async {
                requestMelillaGeneration(
                    TechnologyDem.WIND,
                    startDate,
                    endDate
                )
            },
            scope.async {
                requestMelillaGeneration(
                    TechnologyDem.SOLARPHOTOVOLTAIC,
                    startDate,
                    endDate
                )
            }
        )
        // awaitAll espera a que se completen todas las llamadas
        requestCalls.awaitAll()
    }

}
