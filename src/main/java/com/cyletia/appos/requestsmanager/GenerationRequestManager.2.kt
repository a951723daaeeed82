package com.cyletia.appos.requestsmanager

import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.model.generation.TechnologyGen
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Groups generation requests by region and technology.
 */
class GenerationRequestManager: BaseRequestManager() {
    // Starts the national batch of generation requests concurrently and waits for all of them.
    private suspend fun getRequestNational(startDate: String, endDate: String, startDateCanary: String, endDateCanary: String) {
        // Every request below is started before any is awaited, so list order is not execution
        // order, and no request may rely on another having finished. awaitAll resumes once all of
        // them complete, or throws the first failure it sees. Its list of results is not used
        // here.
        listOf(
            scope.async {
                // Emission factors are fetched at the same time as the generation data, not before
                // it, so nothing in this batch can depend on them.
                requestFactorEmissions()
            },
            scope.async {
                // A technology is requested only for the regions listed with it. Adding a region
                // means adding its own async entry.
                requestPeninsula(TechnologyGen.HYDRAULICS, startDate, endDate)
            },
            scope.async {
                // Canary requests use their own date range plus a false flag, while every other
                // region uses startDate and endDate.
                requestCanary(TechnologyGen.HYDRAULICS, startDateCanary, endDateCanary, false)
            },
            scope.async {
                requestPeninsula(TechnologyGen.WIND, startDate, endDate)
            },
            scope.async {
                requestBalearic(TechnologyGen.WIND, startDate, endDate)
            },
            scope.async {
                requestCanary(TechnologyGen.WIND, startDateCanary, endDateCanary, false)
            },
            scope.async {
                requestPeninsula(TechnologyGen.NUCLEAR, startDate, endDate)
            },
            scope.async {
                requestPeninsula(TechnologyGen.COAL, startDate, endDate)
            },
            scope.async {
                requestBalearic(TechnologyGen.COAL, startDate, endDate)
            },
            scope.async {
                requestPeninsula(TechnologyGen.COMBINEDCYCLE, startDate, endDate)
            },
            scope.async {
                requestBalearic(TechnologyGen.COMBINEDCYCLE, startDate, endDate)
            },
            scope.async {
                requestCanary(TechnologyGen.COMBINEDCYCLE, startDateCanary, endDateCanary, false)
            },
            scope.async {
                requestPeninsula(TechnologyGen.SOLARPHOTOVOLTAIC, startDate, endDate)
            },
            scope.async {
                requestBalearic(TechnologyGen.SOLARPHOTOVOLTAIC, startDate, endDate)
            },
            scope.async {
                requestCanary(TechnologyGen.SOLARPHOTOVOLTAIC, startDateCanary, endDateCanary, false)
            },
            scope.async {
                requestPeninsula(TechnologyGen.SOLARTHERMAL, startDate, endDate)
            },
            scope.async {
                requestPeninsula(TechnologyGen.RENEWABLETHERMAL, startDate, endDate)
            },
            scope.async {
                requestBalearic(TechnologyGen.RENEWABLETHERMAL, startDate, endDate)
            },
            scope.async {
                requestBalearic(TechnologyGen.DIESELENGINES, startDate, endDate)
            },
            scope.async {
                requestCanary(TechnologyGen.DIESELENGINES, startDateCanary, endDateCanary, false)
            },
            scope.async {
                requestBalearic(TechnologyGen.GASTURBINES, startDate, endDate)
            },
            scope.async {
                requestCanary(TechnologyGen.GASTURBINES, startDateCanary, endDateCanary, false)
            },
            scope.async {
                requestCanary(TechnologyGen.STEAMTURBINE, startDateCanary, endDateCanary, false)
            },
            scope.async {
                requestBalearic(TechnologyGen.AUXILIARYGENERATION, startDate, endDate)
            },
            scope.async {
                requestPeninsula(TechnologyGen.COGENERATIONWASTE, startDate, endDate)
            },
            scope.async {
                requestBalearic(TechnologyGen.COGENERATION, startDate, endDate)
            },
            scope.async {
                requestBalearic(TechnologyGen.WASTE, startDate, endDate)
            },
            scope.async {
                requestPeninsula(TechnologyGen.EXCHANGES, startDate, endDate)
            },
            scope.async {
                // Ceuta and Melilla use the peninsula dates and each request the same five
                // technologies.
                requestCeuta(TechnologyGen.WIND, startDate, endDate)
            },
            scope.async {
                requestCeuta(TechnologyGen.SOLARPHOTOVOLTAIC, startDate, endDate)
            },
            scope.async {
                requestCeuta(TechnologyGen.DIESELENGINES, startDate, endDate)
            },
            scope.async {
                requestCeuta(TechnologyGen.GASTURBINES, startDate, endDate)
            },
            scope.async {
                requestCeuta(TechnologyGen.WASTE, startDate, endDate)
            },
            scope.async {
                requestMelilla(TechnologyGen.WIND, startDate, endDate)
            },
            scope.async {
                requestMelilla(TechnologyGen.SOLARPHOTOVOLTAIC, startDate, endDate)
            },
            scope.async {
                requestMelilla(TechnologyGen.DIESELENGINES, startDate, endDate)
            },
            scope.async {
                requestMelilla(TechnologyGen.GASTURBINES, startDate, endDate)
            },
            scope.async {
                requestMelilla(TechnologyGen.WASTE, startDate, endDate)
            }
        ).awaitAll()
    }
}
