/*
 * Loads electricity demand and per-technology generation indicators for one territory, and
 * optionally demand for a second comparison date, into three holders that the getters turn into
 * view data. executeRequest resets the holders and computes the day bounds. It then runs up to
 * three groups in order for the chosen territory: demand, comparison demand when compare mode is
 * on, and generation. Each group launches one async call per demand type or technology on scope
 * and waits for all of them before the next group starts. Each leaf request returns early when the
 * inherited result flag is false, calls cancelRequest on a Left, and otherwise hands the indicator
 * to processRequest or processRequestTechnology, which write the shared maps under the instance
 * lock.
 */
package com.cyletia.appos.requestsmanager

import android.content.Context
import androidx.fragment.app.Fragment
import arrow.core.Either
import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.domain.model.IndicatorDomain
import com.cyletia.appos.domain.usecases.demand.DemandUseCase
import com.cyletia.appos.mapper.toItemsTimeForViewModel
import com.cyletia.appos.mapper.toItemsValueForViewModel
import com.cyletia.appos.model.demand.ChangeMeasureTimeDemand
import com.cyletia.appos.model.demand.Demand
import com.cyletia.appos.model.demand.DemandData
import com.cyletia.appos.model.demand.DemandTerritoryData
import com.cyletia.appos.model.demand.TechnologyData
import com.cyletia.appos.model.demand.TechnologyDem
import com.cyletia.appos.model.demand.TechnologyTerritoryData
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.DateUtilities.Companion.getRangeDateTimeSelfDemand
import com.cyletia.appos.utility.DateUtilities.RangeDate
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.joda.time.DateTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Request manager for demand data: holds the loaded territory data and builds
 * the demand, technology and comparison data for the current territory.
 */
class DemandRequestManager(context: Context) : BaseRequestManager(context), KoinComponent {

    /**
     * Resolved through Koin by a lazy delegate, so the use case is looked up on first access from
     * a request coroutine, not when the manager is constructed.
     */
    private val demandUseCase: DemandUseCase by inject()

    /**
     * Reading any of these lateinit properties before it is assigned throws
     * UninitializedPropertyAccessException, so the getters below need them loaded first.
     * These lateinit maps must be assigned before any response is processed, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var renewableTerritoryData : TechnologyTerritoryData
    /**
     * Keyed by territory, then by demand type; filled by processRequest for the day of dateTime
     * and read by the data getter.
     */
    private lateinit var demandTerritoryData : DemandTerritoryData
    /**
     * Same shape as demandTerritoryData but written only by requests made with compareMode true,
     * for the day of dateTimeCompare, and read by getCompareData.
     */
    private lateinit var demandTerritoryDataComparation : DemandTerritoryData
    /**
     * Set from the executeRequest argument; the getters use it to pick which territory's entries
     * become view data.
     */
    private lateinit var territory : Territory

    /**
     * Read by the compareMode function to decide whether the comparison group runs; assigned in
     * executeRequest before any request group starts.
     */
    private var compareMode: Boolean = false

    private var rangeDate: DateUtilities.RangeDate? = null

    /**
     * Forwarded unchanged, null included, into every DemandUseCase.Params built by the leaf
     * requests.
     */
    private var isAlert : Boolean? = null

    /**
     * Passed back in both the success and cancel callbacks, so the listener can tell which manager
     * answered.
     */
    override var category: Category = Category.DEMAND

    /**
     * Builds view data from the main holder on every read with nothing cached, so a read after a
     * failed run sees the emptied holder set in executeRequest.
     */
    override val data: DemandData get() {
        return demandTerritoryData.createDemandData(context, territory, dateTime)
    }

    /**
     * Uses the same dateTime as data, because generation requests are made only for the main day,
     * never for the comparison day.
     */
    fun getTechnologyData(): TechnologyData {
        return renewableTerritoryData.createTechnologyData(territory, dateTime)
    }

    /**
     * Reads the comparison holder with dateTimeCompare; after a run without compare mode that
     * holder is a fresh, empty DemandTerritoryData.
     */
    fun getCompareData(): DemandData {
        return demandTerritoryDataComparation.createDemandData(context, territory, dateTimeCompare)
    }

    /**
     * The defaults are evaluated at call time: territory comes from Session and both dates are
     * now, so a plain call loads today's demand and generation for the stored territory without
     * comparison.
     */
    suspend fun executeRequest(scope: CoroutineScope, territory: Territory = Session.getTerritoryDemandCurrent(context), dateTime: DateTime = DateUtilities.getDateTimeNow(), dateTimeCompare: DateTime = DateUtilities.getDateTimeNow(), modeCompare: Boolean = false, isAlert: Boolean? = null) {

        // init gets the comparison date only in compare mode; the Canary bounds in compareMode and
        // getCompareData later read the inherited dateTimeCompare.
        if (modeCompare) {
            this@DemandRequestManager.init(javaClass, scope, dateTime, dateTimeCompare)
        } else {
            this@DemandRequestManager.init(javaClass, scope, dateTime)
        }

        // Stored before the when below, because the compareMode function reads this field rather
        // than any argument.
        this.compareMode = modeCompare
        this.territory = territory
        this.isAlert = isAlert

        rangeDate = DateUtilities.getRangeDateVisionaChangeQH(context, dateTime)

        // Day bounds as service strings; the compare pair is derived even when compare mode is
        // off, and the compareMode function then ignores it.
        val startDay = DateUtilities.getStartDayWithoutTimeToCallService(dateTime)
        val endDay = DateUtilities.getEndDayWithTimeToCallService(dateTime)
        val startDayCompare = DateUtilities.getStartDayWithoutTimeToCallService(dateTimeCompare)
        val endDayCompare = DateUtilities.getEndDayWithTimeToCallService(dateTimeCompare)
        // Fresh holders for every run keep entries from a previous territory or date out of this
        // one, since processRequest only adds or overwrites keys.
        demandTerritoryData = DemandTerritoryData()
        demandTerritoryDataComparation = DemandTerritoryData()
        renewableTerritoryData = TechnologyTerritoryData()

        try {
            // Each branch runs three groups one after the other: main demand, comparison demand
            // and generation. Calls inside a group run in parallel, but a group starts only after
            // awaitAll in the previous group has returned.
            when (territory) {
                Territory.NATIONAL -> {
                    // Only the national fan-out uses these Canary-specific bounds; the
                    // single-territory Canary branch passes the ordinary startDay and endDay.
                    val startCanary = DateUtilities.getStartDayWithTimeCanaryToCallService(dateTime)
                    val endCanary = DateUtilities.getEndDayWithTimeCanaryToCallService(dateTime)
                    getRequestNational(startDay, endDay, startCanary, endCanary)
                    // Called in every branch; whether it issues any request depends only on the
                    // compareMode field set above.
                    compareMode(territory, startDayCompare, endDayCompare)
                    getRequestNacionalGeneration(startDay, endDay, startCanary, endCanary)
                }
                Territory.PENINSULA -> {
                    getRequestPeninsula(startDay, endDay)
                    compareMode(territory, startDayCompare, endDayCompare)
                    getRequestPeninsulaGeneration(startDay, endDay)
                }
                Territory.BALEARIC -> {
                    getRequestBalearic(startDay, endDay)
                    compareMode(territory, startDayCompare, endDayCompare)
                    getRequestBalearicGeneration(startDay, endDay)
                }
                Territory.CANARY -> {
                    getRequestCanary(startDay, endDay)
                    compareMode(territory, startDayCompare, endDayCompare)
                    getRequestCanaryGeneration(startDay, endDay)
                }
                Territory.CEUTA -> {
                    getRequestCeuta(startDay, endDay)
                    compareMode(territory, startDayCompare, endDayCompare)
                    getRequestCeutaGeneration(startDay, endDay)
                }
                Territory.MELILLA -> {
                    getRequestMelilla(startDay, endDay)
                    compareMode(territory, startDayCompare, endDayCompare)
                    getRequestMelillaGeneration(startDay, endDay)
                }
                else -> {}
            }
        } catch (e: Exception) {
            // Any exception reaching here from a group is routed to cancelRequest, and execution
            // continues to the result check instead of propagating to the caller.
            cancelRequest()
        }

        // result is the inherited flag the leaf requests check before each call. When it is false
        // here, the holders are replaced again so the getters return no data from a partly
        // completed run.
        if (result) {
            callback?.successRequest(category)
        } else {
            demandTerritoryData = DemandTerritoryData()
            demandTerritoryDataComparation = DemandTerritoryData()
            renewableTerritoryData = TechnologyTerritoryData()
            callback?.cancelRequest(category, message)
        }
    }

    // Runs the demand requests for the chosen territory when compare mode is on.
    private suspend fun compareMode(
        territory: Territory,
        firsStartDayToCompare: String,
        finalEndDayToCompare: String
    ) {
        // Computed from the inherited dateTimeCompare on every call, though only the NATIONAL
        // branch uses them.
        val startDateWithTimeForCanary =
            DateUtilities.getStartDayWithTimeCanaryToCallService(dateTimeCompare)
        val endDateWithTimeForCanary =
            DateUtilities.getEndDayWithTimeCanaryToCallService(dateTimeCompare)

        // When the field is false, nothing runs and the comparison holder stays as the empty one
        // created in executeRequest.
        if (compareMode) {
            when (territory) {
                // The trailing true is the compareMode argument, which sends every result of this
                // call into demandTerritoryDataComparation.
                Territory.NATIONAL -> getRequestNational(
                    firsStartDayToCompare,
                    finalEndDayToCompare,
                    startDateWithTimeForCanary,
                    endDateWithTimeForCanary,
                    true
                )

                Territory.PENINSULA -> getRequestPeninsula(
                    firsStartDayToCompare,
                    finalEndDayToCompare,
                    true
                )

                Territory.BALEARIC -> getRequestBalearic(
                    firsStartDayToCompare,
                    finalEndDayToCompare,
                    true
                )

                Territory.CANARY -> getRequestCanary(
                    firsStartDayToCompare,
                    finalEndDayToCompare,
                    true
                )

                // Ceuta takes the same three arguments as the other single-territory calls, with
                // true selecting the comparison holder.
                Territory.CEUTA -> getRequestCeuta(firsStartDayToCompare, finalEndDayToCompare, true)
                Territory.MELILLA -> getRequestMelilla(
                    firsStartDayToCompare,
                    finalEndDayToCompare,
                    true
                )

                else -> {}
            }
        }
    }

    // This file shows part of the class DemandRequestManager: the national request fan-out,
    // which starts one async request per demand type and region and awaits them all.
    // Members used here, declared in other parts:
    //   private suspend fun requestPeninsula(id: Demand, startDate: String, endDate: String, compareMode: Boolean)
    //   private suspend fun requestBalearic(id: Demand, startDate: String, endDate: String, compareMode: Boolean)
    //   private suspend fun requestCanary(id: Demand, startDate: String, endDate: String, isOnlyCanaryRequest: Boolean, compareMode: Boolean)
    //   private suspend fun requestCeuta(id: Demand, startDate: String, endDate: String, compareMode: Boolean)
    //   private suspend fun requestMelilla(id: Demand, startDate: String, endDate: String, compareMode: Boolean)

    private suspend fun getRequestNational(
        startDate: String,
        endDate: String,
        startDateCanary: String,
        endDateCanary: String,
        compareMode: Boolean = false
    ) {
        // Twenty calls, four demand types for each of five territories, all started on the class
        // scope; the function returns only after awaitAll has all of them.
        awaitAll(

            //PENINSULA_REAL
            scope.async {
                // compareMode here is the parameter, which shadows the field of the same name and
                // decides which holder each response lands in.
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
                // The pre-cut check uses the range from getRangeDateTimeSelfDemand(context) and
                // does not depend on the startDate and endDate passed in.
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
                // Canary gets its own bounds and isOnlyCanaryRequest false, so processRequest maps
                // its values with isCanary true; the single-territory Canary path passes true
                // instead.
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
                // Ceuta and Melilla share the ordinary day bounds with the peninsula and Balearic
                // calls in this fan-out.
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

    /**
     * Sixteen generation calls across five territories, each territory getting only the
     * technologies listed; for example, Ceuta and Melilla get wind and solar photovoltaic only.
     * None take compareMode, so all results go to renewableTerritoryData.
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
                // false marks a call from the national view, so the stored values use the isCanary
                // mapping; getRequestCanaryGeneration passes true for the same technology.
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

    // Starts the peninsula requests for the demand types and for the technology
    // generation in parallel, and waits until all of them have finished.
    private suspend fun getRequestPeninsula(startDate: String, endDate: String, compareMode: Boolean = false) {
        // The four deferreds are created inside listOf before awaitAll, so the peninsula calls run
        // concurrently; with compareMode false the results go to the main holder.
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
                    requestPeninsula(Demand.SELFCONSUMPTION, startDate, endDate, compareMode)
            }
        ).awaitAll()
    }

    /**
     * Six technologies, the largest single-territory generation group; the results land in
     * renewableTerritoryData under PENINSULA.
     */
    private suspend fun getRequestPeninsulaGeneration(startDate: String, endDate: String) {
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

    // Peninsula and balearic request flows: they fetch indicators and pass them on for processing.
    private suspend fun requestPeninsula(id: Demand, startDate : String, endDate : String, compareMode : Boolean) {

        // Here result still means the inherited flag; when it is false, the request skips the use
        // case entirely.
        if (!result) {
            return
        }
        // This local result shadows the inherited flag for the rest of the function, so the when
        // below tests the Either, not the flag.
        val result = demandUseCase.getPeninsulaIndicators(DemandUseCase.Params.params(id.idCallRequestPeninsula, startDate, endDate, isAlert))
        // A Left calls cancelRequest and stores nothing; a Right hands its value, which may be
        // null, to processRequest.
        when (result) {
            is Either.Left -> cancelRequest()
            is Either.Right -> { processRequest(result.value, Territory.PENINSULA, id, compareMode = compareMode) }
        }
    }

    /**
     * Peninsula generation uses idCallRequestPeninsula like peninsula demand, while every island
     * request uses idCallRequestIslands.
     */
    private suspend fun requestPeninsulaGeneration(id: TechnologyDem, startDate : String, endDate : String) {
        if (!result) {
            return
        }

        val result = demandUseCase.getPeninsulaTechnologyIndicators(DemandUseCase.Params.params(id.idCallRequestPeninsula, startDate, endDate, isAlert))
        when (result) {
            is Either.Left -> cancelRequest()
            is Either.Right -> { processRequestTechnology(result.value, Territory.PENINSULA, id) }
        }
    }

    private suspend fun getRequestBalearic(startDate : String, endDate : String, compareMode : Boolean = false) {

        // All four deferreds exist before anything is awaited, so the Balearic calls run
        // concurrently.
        val requestRealDemand = scope.async {requestBalearic(Demand.REAL, startDate, endDate, compareMode)}
        val requestForecastDemand = scope.async {requestBalearic(Demand.FORECAST, startDate, endDate, compareMode)}
        val requestScheduledDemand = scope.async {requestBalearic(Demand.SCHEDULED, startDate, endDate, compareMode)}
        val requestSelfConsumption = scope.async {
            // The two with blocks bring isPreCut and getRangeDateTimeSelfDemand into scope without
            // qualification.
            with(DateUtilities.RangeDate){
                with(DateUtilities) {
                    if (!isPreCut(getRangeDateTimeSelfDemand(context))){ //Balearic self-consumption is only requested while the range is not pre-cut
                        requestBalearic(Demand.SELFCONSUMPTION, startDate, endDate, compareMode)
                    }
                }
            }
        }

        awaitAll(requestRealDemand, requestForecastDemand, requestScheduledDemand, requestSelfConsumption)
    }

    private suspend fun getRequestBalearicGeneration(startDate : String, endDate : String) {
        // Wind, solar photovoltaic and renewable thermal are the only Balearic technologies
        // requested.
        val requestRealWind = scope.async {requestBalearicGeneration(TechnologyDem.WIND, startDate, endDate)}
        val requestRealSolarPhotovoltaic = scope.async {requestBalearicGeneration(TechnologyDem.SOLARPHOTOVOLTAIC, startDate, endDate)}
        val requestRealRenewableThermal = scope.async {requestBalearicGeneration(TechnologyDem.RENEWABLETHERMAL, startDate, endDate)}

        awaitAll(requestRealWind, requestRealSolarPhotovoltaic, requestRealRenewableThermal)
    }

    /**
     * Realiza la petición por la demanda de las Islas Baleares.
     *
     */
    private suspend fun requestBalearic(
        id: Demand,
        startDate: String,
        endDate: String,
        compareMode: Boolean
    ) {
        // Returns before any Params is built when the inherited flag is false.
        if (!result) return

        // Binding res in the when subject keeps the response local to the match without shadowing
        // the inherited result.
        when (
            val res = demandUseCase.getBalearicIndicators(DemandUseCase.Params.params(
                id.idCallRequestIslands, startDate, endDate, isAlert
            ))
        ) {
            is Either.Left -> {
                cancelRequest()
            }

            is Either.Right -> {
                processRequest(res.value, Territory.BALEARIC, id, compareMode = compareMode)
            }
        }
    }

    /**
     * Realiza la petición por la generación de Baleares.
     *
     */
    private suspend fun requestBalearicGeneration(id: TechnologyDem, startDate: String, endDate: String) {
        if (!result) return

        when (
            val res = demandUseCase.getBalearicTechnologyIndicators(DemandUseCase.Params.params(
                id.idCallRequestIslands, startDate, endDate, isAlert
            ))
        ) {
            is Either.Left -> {
                cancelRequest()
            }

            is Either.Right -> {
                processRequestTechnology(res.value, Territory.BALEARIC, id)
            }
        }
    }
    
    /**
     * Passes isOnlyCanaryRequest true, so processRequest maps these values with isCanary false,
     * unlike the Canary calls in the national fan-out.
     */
    private suspend fun getRequestCanary(startDate: String, endDate: String, compareMode: Boolean = false) {

        awaitAll(
            scope.async { requestCanary(Demand.REAL, startDate, endDate, true, compareMode) },
            scope.async { requestCanary(Demand.FORECAST, startDate, endDate, true, compareMode) },
            scope.async { requestCanary(Demand.SCHEDULED, startDate, endDate, true, compareMode) },
            scope.async {
                // Self-consumption is only requested when the range is not before the cut date
                if (!DateUtilities.RangeDate.isPreCut(DateUtilities.getRangeDateTimeSelfDemand(context))) {
                    requestCanary(
                        Demand.SELFCONSUMPTION,
                        startDate,
                        endDate,
                        true,
                        compareMode
                    )
                }
            },
        )

    }

    /**
     * Wind, solar photovoltaic and hydraulics, each flagged as a Canary-only request.
     */
    private suspend fun getRequestCanaryGeneration(startDate: String, endDate: String) {
        awaitAll(
            scope.async { requestCanaryGeneration(TechnologyDem.WIND, startDate, endDate, true) },
            scope.async { requestCanaryGeneration(TechnologyDem.SOLARPHOTOVOLTAIC, startDate, endDate, true) },
            scope.async { requestCanaryGeneration(TechnologyDem.HYDRAULICS, startDate, endDate, true) }
        )
    }

    private suspend fun requestCanary(
        id: Demand,
        startDate: String,
        endDate: String,
        isOnlyCanaryRequest: Boolean,
        compareMode: Boolean
    ) {
        if (!result)
            return

        val useCase = demandUseCase
        val params =
            DemandUseCase.Params.params(
                id = id.idCallRequestIslands,
                startDate = startDate,
                endDate = endDate,
                isAlert = isAlert
            )
        // fold takes the Left handler first and the Right handler second; the named arguments
        // carry isOnlyCanaryRequest through to the isCanary choice.
        useCase.getCanaryIndicators(params)
            .fold(
                {
                    cancelRequest()
                },
                {
                    processRequest(
                        indicatorDomain = it,
                        territory = Territory.CANARY,
                        id = id,
                        isOnlyCanaryRequest =
                        isOnlyCanaryRequest,
                        compareMode = compareMode
                    )
                }
            )
    }

    private suspend fun requestCanaryGeneration(
        id: TechnologyDem,
        startDate: String,
        endDate: String,
        isOnlyCanaryRequest: Boolean
    ) {
        if (!result)
            return

        val useCase = demandUseCase
        val params =
            DemandUseCase.Params.params(
                id = id.idCallRequestIslands,
                startDate = startDate,
                endDate = endDate,
                isAlert = isAlert
            )
        // Same fold as requestCanary, but the Right goes to processRequestTechnology and ends up
        // in renewableTerritoryData.
        useCase.getCanaryTechnologyIndicators(params)
            .fold(
                {
                    cancelRequest()
                },
                {
                    processRequestTechnology(
                        indicatorDomain = it,
                        territory = Territory.CANARY,
                        id = id,
                        isOnlyCanaryRequest = isOnlyCanaryRequest
                    )
                }
            )
    }

    // Get Request CEUTA
    private suspend fun getRequestCeuta(
        startDate: String,
        endDate: String,
        compareMode: Boolean = false
    ) {
        // Created eagerly in listOf, so all four Ceuta calls start before listRequest.awaitAll
        // suspends.
        val listRequest =
            listOf(
                scope.async {
                    requestCeuta(Demand.REAL, startDate, endDate, compareMode = compareMode)
                },
                scope.async {
                    requestCeuta(Demand.FORECAST, startDate, endDate, compareMode = compareMode)
                },
                scope.async {
                    requestCeuta(Demand.SCHEDULED, startDate, endDate, compareMode = compareMode)
                },
                scope.async {
                    // If Precut we not call Self consumption
                    val rangeDate =
                        DateUtilities.getRangeDateTimeSelfDemand(
                            context
                        )
                    if (!DateUtilities.RangeDate.isPreCut(rangeDate)) {
                        requestCeuta(
                            Demand.SELFCONSUMPTION,
                            startDate,
                            endDate,
                            compareMode
                        )
                    }
                }
            )
        listRequest.awaitAll()
    }

    // Get Request Generation CEUTA
    private suspend fun getRequestCeutaGeneration(
        startDate: String,
        endDate: String
    ) {
        // Only wind and solar photovoltaic are requested for Ceuta generation, matching the Ceuta
        // calls in the national group.
        val listRequest =
            listOf(
                scope.async {
                    requestCeutaGeneration(TechnologyDem.WIND, startDate, endDate)
                },
                scope.async {
                    requestCeutaGeneration(TechnologyDem.SOLARPHOTOVOLTAIC, startDate, endDate)
                }
            )
        listRequest.awaitAll()
    }

    private suspend fun requestCeuta(id: Demand, startDate: String, endDate: String, compareMode: Boolean) {
        if (!result) return
        // A shadowing local: from here, result means the Either returned by getCeutaIndicators.
        val result = demandUseCase.getCeutaIndicators(DemandUseCase.Params.params(id.idCallRequestIslands, startDate, endDate, isAlert))
        when (result) {
            is Either.Right -> processRequest(result.value, Territory.CEUTA, id, compareMode = compareMode)
            is Either.Left -> {
                cancelRequest()
            }
        }
    }

    private suspend fun requestCeutaGeneration(id: TechnologyDem, startDate: String, endDate: String) {
        if (!result) return
        val result = demandUseCase.getCeutaTechnologyIndicators(DemandUseCase.Params.params(id.idCallRequestIslands, startDate, endDate, isAlert))
        when (result) {
            is Either.Right -> processRequestTechnology(result.value, Territory.CEUTA, id)
            is Either.Left -> {
                cancelRequest()
            }
        }
    }

    private suspend fun getRequestMelilla(startDate: String, endDate: String, compareMode: Boolean = false) {
        // Same four-call shape as Ceuta, with the self-consumption call skipped when the pre-cut
        // check holds.
        val deferredList = listOf(
            scope.async { requestMelilla(Demand.REAL, startDate, endDate, compareMode) },
            scope.async { requestMelilla(Demand.FORECAST, startDate, endDate, compareMode) },
            scope.async { requestMelilla(Demand.SCHEDULED, startDate, endDate, compareMode) },
            scope.async {
                // Self-consumption data is only requested for ranges after the cut date
                if (!DateUtilities.RangeDate.isPreCut(DateUtilities.getRangeDateTimeSelfDemand(context))) {
                    requestMelilla(Demand.SELFCONSUMPTION, startDate, endDate, compareMode)
                }
            }
        )
        deferredList.awaitAll()
    }

    private suspend fun getRequestMelillaGeneration(startDate: String, endDate: String) {
        // Wind and solar photovoltaic only, matching the Melilla calls in the national generation
        // group.
        val deferredList = listOf(
            scope.async { requestMelillaGeneration(TechnologyDem.WIND, startDate, endDate) },
            scope.async { requestMelillaGeneration(TechnologyDem.SOLARPHOTOVOLTAIC, startDate, endDate) }
        )
        deferredList.awaitAll()
    }

    /**
     * Same flow as requestCeuta, with getMelillaIndicators and the MELILLA key.
     */
    private suspend fun requestMelilla(id: Demand, startDate: String, endDate: String, compareMode: Boolean) {
        if (!result) return
        val result = demandUseCase.getMelillaIndicators(DemandUseCase.Params.params(id.idCallRequestIslands, startDate, endDate, isAlert))
        when (result) {
            is Either.Right -> processRequest(result.value, Territory.MELILLA, id, compareMode = compareMode)
            is Either.Left -> {
                cancelRequest()
            }
        }
    }

    private suspend fun requestMelillaGeneration(
        id:TechnologyDem,
        startDate: String,
        endDate: String
    ) {
        // The flag check wraps the whole body instead of returning early; inside, the when subject
        // declares a result that shadows the flag.
        if(result) {
            when (
                val result =
                    demandUseCase.getMelillaTechnologyIndicators(
                        DemandUseCase.Params.params(
                            id.idCallRequestIslands,
                            startDate,
                            endDate, isAlert
                        )
                    )
            ) {
                is Either.Right -> processRequestTechnology(result.value, Territory.MELILLA, id)
                is Either.Left -> cancelRequest()
            }
        }
    }

    // Stores the indicator values of a demand for a territory, in the comparison data when compareMode is set.
    // The requests answer on several IO threads at once, so the shared maps are written one at a time.
    @Synchronized
    private fun processRequest(
        indicatorDomain: IndicatorDomain?,
        territory: Territory,
        id: Demand,
        isOnlyCanaryRequest: Boolean = false,
        compareMode: Boolean = false
    ) {
        // A null indicator stores nothing and does not cancel, so that demand type is simply
        // absent from the territory's DemandData.
        if (indicatorDomain != null) {
            // When an instance exists, every non-null response pushes its time series to it, in
            // the order the responses enter this locked method.
            val instance = ChangeMeasureTimeDemand.instance
            if (instance != null) {
                instance.setTimeMeasureData(indicatorDomain.indicator.time.toItemsTimeForViewModel())
            }
            // compareMode picks the holder: true writes demandTerritoryDataComparation, false
            // writes demandTerritoryData, and the two branches are otherwise identical.
            if (compareMode) {
                // The entry is created and written inside the lock, so two parallel responses for
                // the same territory cannot each create a DemandData and lose the other's entry.
                if (!demandTerritoryDataComparation.map.containsKey(territory)) {
                    demandTerritoryDataComparation.map[territory] = DemandData()
                }
                // The !! holds because the entry was inserted just above; the assignment replaces
                // any earlier value for the same demand type.
                demandTerritoryDataComparation.map[territory]!!.map[id] =
                    indicatorDomain.indicator.values.toItemsValueForViewModel(
                        isCanary = territory == Territory.CANARY && !isOnlyCanaryRequest
                    )
            } else {
                if (!demandTerritoryData.map.containsKey(territory)) {
                    demandTerritoryData.map[territory] = DemandData()
                }
                // Worked case: CANARY with isOnlyCanaryRequest false, as in the national fan-out,
                // gives isCanary true. The same response reached through getRequestCanary gives
                // false, and every other territory gives false.
                demandTerritoryData.map[territory]!!.map[id] =
                    indicatorDomain.indicator.values.toItemsValueForViewModel(
                        isCanary = territory == Territory.CANARY && !isOnlyCanaryRequest
                    )
            }
        }
    }

    // Stores the indicator values of a technology for a territory
    @Synchronized
    private fun processRequestTechnology(
        indicatorDomain: IndicatorDomain?,
        territory: Territory,
        id: TechnologyDem,
        isOnlyCanaryRequest: Boolean = false
    ) {
        // A null indicator leaves renewableTerritoryData untouched and does not cancel the run.
        if (indicatorDomain != null) {
            val instance = ChangeMeasureTimeDemand.instance
            if (instance != null) {
                instance.setTimeMeasureData(indicatorDomain.indicator.time.toItemsTimeForViewModel())
            }
            // Both processing methods are @Synchronized on the same instance, so technology writes
            // are also serialized against demand writes.
            if (!renewableTerritoryData.map.containsKey(territory)) {
                renewableTerritoryData.map[territory] = TechnologyData()
            }
            // Stored per technology under the territory key; a second response for the same
            // technology replaces the first.
            renewableTerritoryData.map[territory]!!.mapTechnology[id] =
                indicatorDomain.indicator.values.toItemsValueForViewModel(
                    isCanary = territory == Territory.CANARY && !isOnlyCanaryRequest
                )
        }
    }
}
