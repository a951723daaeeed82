package com.cyletia.appos.requestsmanager

import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.model.demand.Demand
import com.cyletia.appos.utility.DateUtilities.Companion.getRangeDateTimeSelfDemand
import com.cyletia.appos.utility.DateUtilities.RangeDate
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// This file shows part of the class DemandRequestManager: the national request fan-out,
// which starts one async request per demand type and region and awaits them all.
// Members used here, declared in other parts:
//   private suspend fun requestPeninsula(id: Demand, startDate: String, endDate: String, compareMode: Boolean)
//   private suspend fun requestBalearic(id: Demand, startDate: String, endDate: String, compareMode: Boolean)
//   private suspend fun requestCanary(id: Demand, startDate: String, endDate: String, isOnlyCanaryRequest: Boolean, compareMode: Boolean)
//   private suspend fun requestCeuta(id: Demand, startDate: String, endDate: String, compareMode: Boolean)
//   private suspend fun requestMelilla(id: Demand, startDate: String, endDate: String, compareMode: Boolean)
class DemandRequestManager : BaseRequestManager() {

    /**
     * Fans out one request per demand type (real, forecast, scheduled, self-consumption) for each
     * of the five regions, 20 jobs in all, and suspends until every one has finished. The Canary
     * jobs get their own date pair; the other regions share startDate and endDate.
     */
    private suspend fun getRequestNational(
        startDate: String,
        endDate: String,
        startDateCanary: String,
        endDateCanary: String,
        compareMode: Boolean
    ) {
        // The jobs run concurrently, so their order in this list sets no order of requests or
        // completion. The results are thrown away, so only completion matters here. If any job
        // fails, awaitAll throws that first exception, and awaitAll itself does not cancel the
        // other jobs.
        awaitAll(

            //PENINSULA_REAL
            scope.async {
                requestPeninsula(
                    Demand.REAL, startDate, endDate, compareMode
                )
            },
            //PENINSULA_FORECAST
            scope.async {
                requestPeninsula(
                    Demand.FORECAST, startDate, endDate, compareMode
                )
            },
            //PENINSULA_SCHEDULED
            scope.async {
                requestPeninsula(
                    Demand.SCHEDULED, startDate, endDate, compareMode
                )
            },
            //PENINSULA_SELFCONSUMPTION
            scope.async {
                // Self-consumption is requested only when the range from
                // getRangeDateTimeSelfDemand(context) is not pre-cut. That range is checked
                // instead of startDate and endDate. When it is pre-cut, the job finishes with no
                // request, and awaitAll still counts it as done. Each of the five self-consumption
                // jobs repeats this check independently.
                if (!RangeDate.isPreCut(
                        getRangeDateTimeSelfDemand(context)
                    )
                ) {
                    requestPeninsula(
                        Demand.SELFCONSUMPTION, startDate, endDate, compareMode
                    )
                }
            },

            //BALEARIC_REAL
            scope.async {
                requestBalearic(
                    Demand.REAL, startDate, endDate, compareMode
                )
            },
            //BALEARIC_FORECAST
            scope.async {
                requestBalearic(
                    Demand.FORECAST, startDate, endDate, compareMode
                )
            },
            //BALEARIC_SCHEDULED
            scope.async {
                requestBalearic(
                    Demand.SCHEDULED, startDate, endDate, compareMode
                )
            },
            //BALEARIC_SELFCONSUMPTION
            scope.async {
                if (!RangeDate.isPreCut(
                        getRangeDateTimeSelfDemand(context)
                    )
                ) {
                    requestBalearic(
                        Demand.SELFCONSUMPTION, startDate, endDate, compareMode
                    )
                }
            },

            //CANARY_REAL
            scope.async {
                // Canary uses startDateCanary and endDateCanary rather than the shared dates.
                // isOnlyCanaryRequest is false because these calls belong to the national set, not
                // a Canary-only request.
                requestCanary(
                    Demand.REAL, startDateCanary, endDateCanary, false, compareMode
                )
            },
            //CANARY_FORECAST
            scope.async {
                requestCanary(
                    Demand.FORECAST, startDateCanary, endDateCanary, false, compareMode
                )
            },
            //CANARY_SCHEDULED
            scope.async {
                requestCanary(
                    Demand.SCHEDULED, startDateCanary, endDateCanary, false, compareMode
                )
            },
            //CANARY_SELFCONSUMPTION
            scope.async {
                if (!RangeDate.isPreCut(
                        getRangeDateTimeSelfDemand(context)
                    )
                ) {
                    requestCanary(
                        Demand.SELFCONSUMPTION, startDateCanary, endDateCanary, false, compareMode
                    )
                }
            },

            //CEUTA_REAL
            scope.async {
                requestCeuta(
                    Demand.REAL, startDate, endDate, compareMode
                )
            },
            //CEUTA_FORECAST
            scope.async {
                requestCeuta(
                    Demand.FORECAST, startDate, endDate, compareMode
                )
            },
            //CEUTA_SCHEDULED
            scope.async {
                requestCeuta(
                    Demand.SCHEDULED, startDate, endDate, compareMode
                )
            },
            //CEUTA_SELFCONSUMPTION
            scope.async {
                if (!RangeDate.isPreCut(
                        getRangeDateTimeSelfDemand(context)
                    )
                ) {
                    requestCeuta(
                        Demand.SELFCONSUMPTION, startDate, endDate, compareMode
                    )
                }
            },

            //MELILLA_REAL
            scope.async {
                requestMelilla(
                    Demand.REAL, startDate, endDate, compareMode
                )
            },
            //MELILLA_FORECAST
            scope.async {
                requestMelilla(
                    Demand.FORECAST, startDate, endDate, compareMode
                )
            },
            //MELILLA_SCHEDULED
            scope.async {
                requestMelilla(
                    Demand.SCHEDULED, startDate, endDate, compareMode
                )
            },
            //MELILLA_SELFCONSUMPTION
            scope.async {
                if (!RangeDate.isPreCut(
                        getRangeDateTimeSelfDemand(context)
                    )
                ) {
                    requestMelilla(
                        Demand.SELFCONSUMPTION, startDate, endDate, compareMode
                    )
                }
            },
        )
    }
}
