package com.cyletia.appos.requestsmanager

import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.model.generation.TechnologyGen
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Generation requests run in the coroutine scope that BaseRequestManager provides.
 */
final class GenerationRequestManager : BaseRequestManager() {

    // Starts the emission factor request and one balearic request per technology, then waits for all of them.
    private suspend fun getRequestBalearic(startDate: String, endDate: String) {

        // All twelve requests run concurrently in the scope from getScope(). awaitAll returns only
        // after every one completes, but throws as soon as any one fails, without waiting for the
        // rest. The results are discarded here, so this call only waits for them.
        listOf(
            getScope().async { requestFactorEmissions() },
            getScope().async { requestBalearic(TechnologyGen.WIND, startDate, endDate) },
            getScope().async { requestBalearic(TechnologyGen.SOLARPHOTOVOLTAIC, startDate, endDate) },
            getScope().async { requestBalearic(TechnologyGen.RENEWABLETHERMAL, startDate, endDate) },
            getScope().async { requestBalearic(TechnologyGen.DIESELENGINES, startDate, endDate) },
            getScope().async { requestBalearic(TechnologyGen.GASTURBINES, startDate, endDate) },
            getScope().async { requestBalearic(TechnologyGen.COMBINEDCYCLE, startDate, endDate) },
            getScope().async { requestBalearic(TechnologyGen.WASTE, startDate, endDate) },
            getScope().async { requestBalearic(TechnologyGen.COGENERATION, startDate, endDate) },
            getScope().async { requestBalearic(TechnologyGen.BALEARICLINK, startDate, endDate) },
            getScope().async { requestBalearic(TechnologyGen.AUXILIARYGENERATION, startDate, endDate) },
            getScope().async { requestBalearic(TechnologyGen.COAL, startDate, endDate) }
        ).awaitAll()
    }
}
