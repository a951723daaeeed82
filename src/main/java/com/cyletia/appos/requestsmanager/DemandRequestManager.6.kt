package com.cyletia.appos.requestsmanager

import androidx.fragment.app.Fragment
import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.model.demand.Demand
import com.cyletia.appos.model.demand.TechnologyDem
import com.cyletia.appos.utility.DateUtilities
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Starts the peninsula requests for the demand types and for the technology
// generation in parallel, and waits until all of them have finished.
class DemandRequestManager(fragment: Fragment) : BaseRequestManager(fragment) {
    private suspend fun getRequestPeninsula(startDate: String, endDate: String, compareMode: Boolean = false) {
        // Each request runs concurrently in scope, so they can finish in any order. awaitAll
        // returns only once all four are done, and throws as soon as any one of them fails.
        listOf(
            scope.async {
                requestPeninsula(Demand.REAL, startDate, endDate, compareMode)
            },
            scope.async {
                requestPeninsula(Demand.FORECAST, startDate, endDate, compareMode)
            },
            scope.async {
                requestPeninsula(Demand.SCHEDULED, startDate, endDate, compareMode)
            },
            scope.async {
                // Self-consumption is only requested outside the pre-cut date range
                if(!DateUtilities.RangeDate.isPreCut(DateUtilities.getRangeDateTimeSelfDemand(context)))
                    // The pre-cut check uses the self-demand range read from context, not
                    // startDate and endDate. When it is skipped, this deferred completes at once.
                    requestPeninsula(Demand.SELFCONSUMPTION, startDate, endDate, compareMode)
            }
        ).awaitAll()
    }

    private suspend fun getRequestPeninsulaGeneration(startDate: String, endDate: String) {
        // Generation requests take no compareMode. awaitAll returns after all six finish and
        // throws on the first failure.
        listOf(
            scope.async {
                requestPeninsulaGeneration(TechnologyDem.HYDRAULICS, startDate, endDate)
            },
            scope.async {
                requestPeninsulaGeneration(TechnologyDem.WIND, startDate, endDate)
            },
            scope.async {
                requestPeninsulaGeneration(TechnologyDem.SOLARPHOTOVOLTAIC, startDate, endDate)
            },
            scope.async {
                requestPeninsulaGeneration(TechnologyDem.SOLARTHERMAL, startDate, endDate)
            },
            scope.async {
                requestPeninsulaGeneration(TechnologyDem.RENEWABLETHERMAL, startDate, endDate)
            },
            scope.async {
                requestPeninsulaGeneration(TechnologyDem.NUCLEAR, startDate, endDate)
            }
        ).awaitAll()
    }
}
