package com.cyletia.appos.requestsmanager

import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.model.generation.TechnologyGen
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class GenerationRequestManager : BaseRequestManager() {

    // Loads the emission factors and the peninsula data of each technology in parallel, then waits for all.
    private suspend fun getRequestPeninsula(startDate: String, endDate: String) {
        // Each request starts as soon as its async is created, so list order sets no execution
        // order, and the emission factors load alongside the technologies rather than before them.
        // These tasks belong to scope, not to the calling coroutine.
        val deferredList = listOf(
            scope.async { requestFactorEmissions() },
            scope.async { requestPeninsula(TechnologyGen.HYDRAULICS, startDate, endDate) },
            scope.async { requestPeninsula(TechnologyGen.WIND, startDate, endDate) },
            scope.async {
                requestPeninsula(
                    TechnologyGen.SOLARPHOTOVOLTAIC,
                    startDate,
                    endDate,
                )
            },
            scope.async { requestPeninsula(TechnologyGen.SOLARTHERMAL, startDate, endDate) },
            scope.async { requestPeninsula(TechnologyGen.NUCLEAR, startDate, endDate) },
            scope.async { requestPeninsula(TechnologyGen.COAL, startDate, endDate) },
            scope.async { requestPeninsula(TechnologyGen.COMBINEDCYCLE, startDate, endDate) },
            scope.async { requestPeninsula(TechnologyGen.RENEWABLETHERMAL, startDate, endDate) },
            scope.async {
                requestPeninsula(
                    TechnologyGen.COGENERATIONWASTE,
                    startDate,
                    endDate,
                )
            },
            scope.async { requestPeninsula(TechnologyGen.EXCHANGES, startDate, endDate) },
            scope.async {
                requestPeninsula(
                    TechnologyGen.BALEARICLINK,
                    startDate,
                    endDate,
                )
            },
        )
        // The results are discarded. This only suspends until all finish, and rethrows the first
        // failure without waiting for the rest.
        deferredList.awaitAll()
    }

}
