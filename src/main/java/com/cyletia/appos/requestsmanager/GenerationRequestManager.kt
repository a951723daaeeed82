/*
 * Fetches, for one territory and day, the generated power of each technology together with the
 * emission factors, and gathers them into a GenerationTerritoryData keyed first by territory and
 * then by technology. executeRequest stores the call's settings in fields and works out the day's
 * bounds in the territory's time zone. It then hands off to a per-territory method that starts one
 * async job per request on the base class's scope and waits for all of them. Each job checks
 * result before calling its use case and writes successful responses through the synchronized
 * processRequest or fillMapFactorEmissions, which share the container and the lock on this
 * instance. Once every job has finished, the callback gets a success or a cancel, and on cancel
 * the container is replaced by an empty one that createGenerationData and createEmissionsData
 * would then read.
 */
package com.cyletia.appos.requestsmanager

import android.content.Context
import arrow.core.Either
import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.domain.model.EmissionsDomain
import com.cyletia.appos.domain.model.IndicatorDomain
import com.cyletia.appos.domain.usecases.emissions.EmissionsUseCase
import com.cyletia.appos.domain.usecases.generation.GenerationUseCase
import com.cyletia.appos.mapper.toItemsTimeForViewModel
import com.cyletia.appos.mapper.toItemsValueForViewModel
import com.cyletia.appos.model.generation.ChangeMeasureTimeGeneration
import com.cyletia.appos.model.generation.GenerationData
import com.cyletia.appos.model.generation.GenerationTerritoryData
import com.cyletia.appos.model.generation.TechnologyGen
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.DateUtilities.Companion.getDateTimeNow
import com.cyletia.appos.utility.DateUtilities.Companion.getEndDayWithTimeCanaryToCallService
import com.cyletia.appos.utility.DateUtilities.Companion.getEndDayWithTimeToCallService
import com.cyletia.appos.utility.DateUtilities.Companion.getStartDayWithTimeCanaryToCallService
import com.cyletia.appos.utility.DateUtilities.Companion.getStartDayWithoutTimeToCallService
import com.cyletia.appos.utility.DateUtilities.Companion.withZoneExtend
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.enums.Territory.Companion.getZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.joda.time.DateTime
import org.koin.core.component.inject

/**
 * Groups generation requests by region and technology.
 * Generation requests run in the coroutine scope that BaseRequestManager provides.
 */
class GenerationRequestManager(context: Context) : BaseRequestManager(context) {

    /**
     * Resolved lazily through Koin on first access; it supplies the per-region indicator calls
     * used by every request method below.
     */
    private val generationUseCase: GenerationUseCase by inject()
    /**
     * Invoked only in requestFactorEmissions, where one response carries the emission factors of
     * every region.
     */
    private val emissionsUseCase: EmissionsUseCase by inject()

    /**
     * isAlert and widgetInfo are not read for any decision here; they are forwarded unchanged into
     * every GenerationUseCase.Params.params call of the current run.
     */
    private var isAlert: Boolean? = null
    private var widgetInfo: String? = null
    /**
     * When true, executeRequest skips the territory dispatch and loads only peninsula estimates;
     * the same flag is handed to createGenerationData and createEmissionsData.
     */
    private var prevision: Boolean = false

    /**
     * The territory asked for, which is not always the key the data is stored under: a NATIONAL
     * run stores values under PENINSULA, BALEARIC, CANARY, CEUTA and MELILLA.
     * requestFactorEmissions reads it to pick which regions get factors, and the Ceuta and Melilla
     * failure branches remove from the entry stored under this value.
     */
    private lateinit var territory: Territory
    /**
     * Must be set before a Ceuta failure is handled, as reading an unset lateinit property throws.
     * Must be assigned before either method below runs; reading a lateinit property that is still
     * unset throws UninitializedPropertyAccessException.
     */
    private lateinit var generationTerritoryData: GenerationTerritoryData

    /**
     * Passed back to the callback in both successRequest and cancelRequest so the receiver can
     * tell which manager finished.
     */
    override val category: Category = Category.GENERATION

    /**
     * Exposes the container of the latest run; after a cancelled run this is the empty container
     * created at the end of executeRequest, not the partially filled one.
     */
    override val data: GenerationTerritoryData get() = generationTerritoryData

    /**
     * Builds the generation view from the collected values using the territory, date and prevision
     * of the last executeRequest call; calling it before any run throws because territory is still
     * unset.
     */
    fun createGenerationData(): GenerationData =
        generationTerritoryData.createGenerationData(Category.GENERATION, territory, dateTime, prevision)

    /**
     * Reads the same container as createGenerationData, including the factors stored in
     * mapFactorEmission; only the category passed in differs.
     */
    fun createEmissionsData(): GenerationData =
        generationTerritoryData.createGenerationData(Category.EMISSIONS, territory, dateTime, prevision)

    /**
     * Territory defaults to the Session value for this context and the date to the current time.
     * The method returns only after every started request has finished, because each dispatch
     * method awaits all of its jobs before returning.
     */
    suspend fun executeRequest(scope: CoroutineScope,
                               territory: Territory = Session.getTerritoryGenerationCurrent(context),
                               dateTime: DateTime = getDateTimeNow(),
                               isAlert: Boolean? = null,
                               widgetInfo: String? = null,
                               prevision: Boolean = false) {
        // Must come first: the base class receives here the scope every scope.async below launches
        // on and the date that the create methods later read.
        init(javaClass, scope, dateTime)
        // The fields are set before any job starts because the jobs read territory, isAlert and
        // widgetInfo from the instance instead of receiving them as arguments.
        this.territory = territory
        this.isAlert = isAlert
        this.widgetInfo = widgetInfo

        this.prevision = prevision

        // Start of day without time and end of day with time, both derived from the date moved
        // into the territory's own zone, so the window follows that territory's calendar day.
        val startDay = getStartDayWithoutTimeToCallService(dateTime.withZoneExtend(territory.getZone()))
        val endDay = dateTime.withZoneExtend(territory.getZone()).getEndDayWithTimeToCallService()

        // A fresh container per run keeps values from a previous run out of this one; it has to
        // exist before the first job writes into it.
        generationTerritoryData = GenerationTerritoryData()
        try {
            // With prevision set, the territory is ignored and no emission factor request is
            // launched, so mapFactorEmission is not filled in that run.
            if (!prevision) {
                when (territory) {
                    Territory.NATIONAL -> {
                        // The Canary requests of a national run get their own window, built from
                        // the same zone-adjusted date, while Ceuta and Melilla keep startDay and
                        // endDay.
                        val startDayCanary = getStartDayWithTimeCanaryToCallService(dateTime.withZoneExtend(territory.getZone()))
                        val endDayCanary = getEndDayWithTimeCanaryToCallService(dateTime.withZoneExtend(territory.getZone()))
                        getRequestNational(startDay, endDay, startDayCanary, endDayCanary)
                    }
                    // Each single-territory branch requests only that region's technologies plus
                    // the emission factors.
                    Territory.PENINSULA -> getRequestPeninsula(startDay, endDay)
                    Territory.BALEARIC -> getRequestBalearic(startDay, endDay)
                    Territory.CANARY -> getRequestCanary(startDay, endDay)
                    Territory.CEUTA -> getRequestCeuta(startDay, endDay)
                    Territory.MELILLA -> getRequestMelilla(startDay, endDay)
                    else -> {}
                }
            }
            else {
                // Forecasts are always requested for the peninsula
                getRequestPeninsulaEstimate(startDay, endDay)
            }
        } catch (e: Exception) {
            // awaitAll rethrows the first failure of any job, and a CancellationException is an
            // Exception as well, so both reach the same cancelRequest that Left responses use.
            cancelRequest()
        }

        // result is read only after every job has finished, so it reflects all responses and
        // cancellations of this run.
        if (result) {
            // The callback is optional; with none set, nothing is reported in either branch.
            callback?.successRequest(category)
        } else {
            // The partially filled container is discarded so that data never exposes half a result
            // after a cancel.
            generationTerritoryData = GenerationTerritoryData()
            callback?.cancelRequest(category, message)
        }
    }

    // Starts the national batch of generation requests concurrently and waits for all of them.
    private suspend fun getRequestNational(startDate: String, endDate: String, startDateCanary: String, endDateCanary: String) {
        // Starts 38 jobs: the emission factors plus 37 technology requests, namely 10 peninsula,
        // 10 Balearic, 7 Canary, 5 Ceuta and 5 Melilla. Unlike getRequestPeninsula and
        // getRequestBalearic, no BALEARICLINK request is made here.
        listOf(
            scope.async {
                requestFactorEmissions()
            },
            scope.async {
                requestPeninsula(TechnologyGen.HYDRAULICS, startDate, endDate)
            },
            scope.async {
                // National Canary requests use the Canary window and pass false, so processRequest
                // converts their values with isCanary true.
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
                // Ceuta and Melilla requests in a national run use the main window, not the Canary
                // one.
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

    // Loads the emission factors and the peninsula data of each technology in parallel, then waits for all.
    private suspend fun getRequestPeninsula(startDate: String, endDate: String) {
        // Starts 12 jobs: the factors plus 11 peninsula technologies, including EXCHANGES and
        // BALEARICLINK. Every job writes into generationTerritoryData, so they may finish in any
        // order.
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
        // Suspends until every deferred completes; if one throws, the exception travels up to the
        // catch in executeRequest.
        deferredList.awaitAll()
    }

    // Requests the wind and solar estimates in parallel and waits for all of them
    private suspend fun getRequestPeninsulaEstimate(startDate: String, endDate: String) {
        // All three jobs are started before the first await, so the estimate calls run
        // concurrently.
        val windEstimate = scope.async { requestPeninsulaEstimate(TechnologyGen.WIND, startDate, endDate) }
        val solarPhotovoltaicEstimate = scope.async { requestPeninsulaEstimate(TechnologyGen.SOLARPHOTOVOLTAIC,  startDate, endDate) }
        val solarThermalEstimate = scope.async { requestPeninsulaEstimate(TechnologyGen.SOLARTHERMAL, startDate, endDate) }
        listOf(windEstimate, solarPhotovoltaicEstimate, solarThermalEstimate).awaitAll()
    }

    /**
     * Same flow as requestPeninsula but with the prediction id. Values are stored under PENINSULA
     * with the same technology key, so estimates fill the slots where measured values would go.
     */
    private suspend fun requestPeninsulaEstimate(id: TechnologyGen, startDate: String, endDate: String) {
        // Skips the call once result reads false, so jobs that start after a failure do no network
        // work.
        if(!result){
            return
        }
        val params = GenerationUseCase.Params.params(
            id.idCallRequestPrediction,
            startDate,
            endDate,
            isAlert,
            widgetInfo
        )

        // The local result shadows the base property only inside this when; the guard above read
        // the property.
        when (val result = generationUseCase.getPeninsulaIndicators(params = params)) {
            is Either.Right -> processRequest(result.value, Territory.PENINSULA, id)
            is Either.Left -> cancelRequest()
        }
    }

    /**
     * A Left goes to cancelRequest here, whereas Ceuta and Melilla failures only remove the
     * technology from the container.
     */
    private suspend fun requestPeninsula(id: TechnologyGen, startDate: String, endDate: String) {
        if(!result){
            return
        }
        // idCallRequestPeninsula selects the peninsula indicator for this technology; the island
        // methods use idCallRequestIslands instead.
        val params = GenerationUseCase.Params.params(
            id.idCallRequestPeninsula,
            startDate,
            endDate,
            isAlert,
            widgetInfo
        )

        when (val result = generationUseCase.getPeninsulaIndicators(params = params)) {
            is Either.Right -> processRequest(result.value, Territory.PENINSULA, id)
            is Either.Left -> cancelRequest()
        }
    }

    // Starts the emission factor request and one balearic request per technology, then waits for all of them.
    private suspend fun getRequestBalearic(startDate: String, endDate: String) {

        // Starts 12 jobs: the factors plus 11 Balearic technologies, including BALEARICLINK and
        // AUXILIARYGENERATION.
        listOf(
            scope.async { requestFactorEmissions() },
            scope.async { requestBalearic(TechnologyGen.WIND, startDate, endDate) },
            scope.async { requestBalearic(TechnologyGen.SOLARPHOTOVOLTAIC, startDate, endDate) },
            scope.async { requestBalearic(TechnologyGen.RENEWABLETHERMAL, startDate, endDate) },
            scope.async { requestBalearic(TechnologyGen.DIESELENGINES, startDate, endDate) },
            scope.async { requestBalearic(TechnologyGen.GASTURBINES, startDate, endDate) },
            scope.async { requestBalearic(TechnologyGen.COMBINEDCYCLE, startDate, endDate) },
            scope.async { requestBalearic(TechnologyGen.WASTE, startDate, endDate) },
            scope.async { requestBalearic(TechnologyGen.COGENERATION, startDate, endDate) },
            scope.async { requestBalearic(TechnologyGen.BALEARICLINK, startDate, endDate) },
            scope.async { requestBalearic(TechnologyGen.AUXILIARYGENERATION, startDate, endDate) },
            scope.async { requestBalearic(TechnologyGen.COAL, startDate, endDate) }
        ).awaitAll()
    }

    /**
     * Launch Request
     * */
    private suspend fun requestBalearic(id: TechnologyGen, startDate: String, endDate: String) {
        if (result.not()) return

        // The explicitly typed local result shadows the base property for the rest of the method;
        // fold then picks cancelRequest for Left or processRequest for Right.
        val result: Either<*, IndicatorDomain> = generationUseCase.getBalearicIndicators(
            GenerationUseCase.Params.params(
                id.idCallRequestIslands, startDate, endDate, isAlert, widgetInfo
            )
        )

        result.fold(ifLeft = {
            cancelRequest()
        }, ifRight = {
            processRequest(it, Territory.BALEARIC, id)
        })
    }

    // Runs the emission factor request and every canary technology request in parallel
    private suspend fun getRequestCanary(startDate: String, endDate: String) {
        // Starts 8 jobs: the factors plus 7 Canary technologies. Each passes true, so
        // processRequest converts them with isCanary false.
        listOf(
            scope.async { requestFactorEmissions() },
            scope.async { requestCanary(TechnologyGen.HYDRAULICS, startDate, endDate, true) },
            scope.async { requestCanary(TechnologyGen.WIND, startDate, endDate, true) },
            scope.async {
                requestCanary(
                    TechnologyGen.SOLARPHOTOVOLTAIC,
                    startDate,
                    endDate,
                    true
                )
            },
            scope.async {
                requestCanary(
                    TechnologyGen.DIESELENGINES,
                    startDate,
                    endDate,
                    true
                )
            },
            scope.async { requestCanary(TechnologyGen.GASTURBINES, startDate, endDate, true) },
            scope.async {
                requestCanary(
                    TechnologyGen.COMBINEDCYCLE,
                    startDate,
                    endDate,
                    true
                )
            },
            scope.async {
                requestCanary(
                    TechnologyGen.STEAMTURBINE,
                    startDate,
                    endDate,
                    true
                )
            }
        ).awaitAll()
    }

    /**
     * isOnlyCanaryRequest sets the isCanary flag in processRequest. A CANARY run passes true,
     * giving true && !true = false; a national run passes false, giving true && !false = true.
     */
    private suspend fun requestCanary(id: TechnologyGen, startDate: String, endDate: String, isOnlyCanaryRequest: Boolean ) {
        if (!result) return
        // Uses the file's either helper, which is fold with positional lambdas: the first handles
        // Left and the trailing one handles Right.
        generationUseCase
        .getCanaryIndicators(GenerationUseCase.Params.params(id.idCallRequestIslands, startDate, endDate, isAlert, widgetInfo)).either({ cancelRequest() }) {
            processRequest(it, Territory.CANARY, id, isOnlyCanaryRequest)
        }
    }

    /**
     * Starts 6 jobs: the factors plus 5 Ceuta technologies, using the same startDay and endDay as
     * the peninsula.
     */
    private suspend fun getRequestCeuta(startDate: String, endDate : String) {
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
        // Failures here do not call cancelRequest, so a failed Ceuta technology never turns the
        // run into a cancel; its slot is removed instead. The failure value itself is unused.
        generationUseCase.getCeutaIndicators(GenerationUseCase.Params.params(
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

    //region Melilla
    private suspend fun getRequestMelilla(
        startDate: String,
        endDate: String
    ) {
        // Starts 6 jobs that mirror Ceuta: the factors plus the same 5 technologies for Melilla.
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
        if (!result) return

        // Matching on the response covers Right and Left exhaustively, so no else branch is
        // needed.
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
        // One call returns factors for every region; the territory field decides which of them are
        // copied.
        if (!result) return
        when (val response = emissionsUseCase(EmissionsUseCase.Params.params())) {
            is Either.Right -> {
                // A null payload fills nothing and does not cancel, so mapFactorEmission stays
                // empty for that run.
                response.value?.let {
                    when (territory) {
                        // A national run copies factors for each region it requests values for.
                        Territory.NATIONAL -> {
                            fillMapFactorEmissions(Territory.PENINSULA, it)
                            fillMapFactorEmissions(Territory.BALEARIC, it)
                            fillMapFactorEmissions(Territory.CANARY, it)
                            // Ceuta and Melilla factors are copied only when the range date read
                            // from the context is not pre-cut, while their value requests in
                            // getRequestNational run regardless.
                            if (!DateUtilities.RangeDate.isPreCut(DateUtilities.getRangeDateCM(context))) {
                                fillMapFactorEmissions(Territory.CEUTA, it)
                                fillMapFactorEmissions(Territory.MELILLA, it)
                            }
                        }
                        else -> {
                            // A single-territory run copies only its own region; a territory with
                            // no branch in fillMapFactorEmissions falls into its empty else.
                            fillMapFactorEmissions(territory, it)
                        }
                    }
                }
            }
            is Either.Left -> {
                cancelRequest()
            }
        }
    }
    //endregion

    @Synchronized
    private fun fillMapFactorEmissions(territory: Territory, emissionsDomain: EmissionsDomain) {
        // Locks on this instance, the same monitor as processRequest, because jobs may write
        // concurrently. The containsKey check and the insert must not interleave, or one job could
        // replace a GenerationData another has just filled. Each branch copies a fixed set of
        // factors converted to Double: 11 for the peninsula, 11 for the Balearics, 7 for the
        // Canaries, 5 for Ceuta and 5 for Melilla.
        when (territory) {
            Territory.PENINSULA -> {
                if (!generationTerritoryData.map.containsKey(territory)) {
                    generationTerritoryData.map[territory] = GenerationData()
                }
                // The !! holds because the entry was ensured just above while holding the lock.
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.HYDRAULICS] =
                    emissionsDomain.peninsula.hydraulics.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.COAL] =
                    emissionsDomain.peninsula.coal.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.NUCLEAR] =
                    emissionsDomain.peninsula.nuclear.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.COMBINEDCYCLE] =
                    emissionsDomain.peninsula.combinedCycle.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.WIND] =
                    emissionsDomain.peninsula.wind.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.EXCHANGES] =
                    emissionsDomain.peninsula.exchanges.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.BALEARICLINK] =
                    emissionsDomain.peninsula.balearicLink.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.SOLARTHERMAL] =
                    emissionsDomain.peninsula.solarThermal.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.SOLARPHOTOVOLTAIC] =
                    emissionsDomain.peninsula.solarPhotovoltaic.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.RENEWABLETHERMAL] =
                    emissionsDomain.peninsula.renewableThermal.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.COGENERATIONWASTE] =
                    emissionsDomain.peninsula.cogenerationWaste.toDouble()
            }
            Territory.BALEARIC -> {
                if (!generationTerritoryData.map.containsKey(territory)) {
                    generationTerritoryData.map[territory] = GenerationData()
                }
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.DIESELENGINES] =
                    emissionsDomain.balearic.dieselEngines.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.GASTURBINES] =
                    emissionsDomain.balearic.gasTurbines.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.WIND] =
                    emissionsDomain.balearic.wind.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.COMBINEDCYCLE] =
                    emissionsDomain.balearic.combinedCycle.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.SOLARPHOTOVOLTAIC] =
                    emissionsDomain.balearic.solarPhotovoltaic.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.COAL] =
                    emissionsDomain.balearic.coal.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.BALEARICLINK] =
                    emissionsDomain.balearic.balearicLink.toDouble()
                // The Balearic RENEWABLETHERMAL factor is taken from otherRenewables.
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.RENEWABLETHERMAL] =
                    emissionsDomain.balearic.otherRenewables.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.WASTE] =
                    emissionsDomain.balearic.waste.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.AUXILIARYGENERATION] =
                    emissionsDomain.balearic.auxiliaryGeneration.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.COGENERATION] =
                    emissionsDomain.balearic.cogeneration.toDouble()
            }
            Territory.CANARY -> {
                if (!generationTerritoryData.map.containsKey(territory)) {
                    generationTerritoryData.map[territory] = GenerationData()
                }
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.DIESELENGINES] =
                    emissionsDomain.canary.dieselEngines.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.GASTURBINES] =
                    emissionsDomain.canary.gasTurbines.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.WIND] =
                    emissionsDomain.canary.wind.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.COMBINEDCYCLE] =
                    emissionsDomain.canary.combinedCycle.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.STEAMTURBINE] =
                    emissionsDomain.canary.steamTurbine.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.SOLARPHOTOVOLTAIC] =
                    emissionsDomain.canary.solarPhotovoltaic.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.HYDRAULICS] =
                    emissionsDomain.canary.hydraulics.toDouble()
            }
            Territory.CEUTA -> {
                if (!generationTerritoryData.map.containsKey(territory)) {
                    generationTerritoryData.map[territory] = GenerationData()
                }
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.DIESELENGINES] =
                    emissionsDomain.ceuta.dieselEngines.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.GASTURBINES] =
                    emissionsDomain.ceuta.gasTurbines.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.WIND] =
                    emissionsDomain.ceuta.wind.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.SOLARPHOTOVOLTAIC] =
                    emissionsDomain.ceuta.solarPhotovoltaic.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.WASTE] =
                    emissionsDomain.ceuta.waste.toDouble()
            }
            Territory.MELILLA -> {
                if (!generationTerritoryData.map.containsKey(territory)) {
                    generationTerritoryData.map[territory] = GenerationData()
                }
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.DIESELENGINES] =
                    emissionsDomain.melilla.dieselEngines.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.GASTURBINES] =
                    emissionsDomain.melilla.gasTurbines.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.WIND] =
                    emissionsDomain.melilla.wind.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.SOLARPHOTOVOLTAIC] =
                    emissionsDomain.melilla.solarPhotovoltaic.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.WASTE] =
                    emissionsDomain.melilla.waste.toDouble()
            }
            else -> {}
        }
    }

    /**
     * Synchronized for the same reason as fillMapFactorEmissions: both create the territory's
     * entry on demand and write into the shared maps.
     */
    @Synchronized
    private fun processRequest(
        indicatorDomain: IndicatorDomain?,
        territory: Territory,
        id: TechnologyGen,
        isOnlyCanaryRequest: Boolean = false
    ) {
        // A null indicator stores nothing and does not cancel, leaving the technology without
        // values.
        indicatorDomain?.let {
            // Every successful response overwrites the measure time, so the value kept comes from
            // whichever processRequest ran last; the call is skipped when there is no instance.
            ChangeMeasureTimeGeneration.instance?.setTimeMeasureData(it.indicator.time.toItemsTimeForViewModel())
            if (!generationTerritoryData.map.containsKey(territory)) {
                generationTerritoryData.map[territory] = GenerationData()
            }
            // Writing under the technology id replaces any earlier values for the same territory
            // and id.
            generationTerritoryData.map[territory]!!.map[id] =
                it.indicator.values.toItemsValueForViewModel(
                    isCanary = territory == Territory.CANARY && !isOnlyCanaryRequest
                )
        }
    }
}

/**
 * Runs ifLeft on a Left value and ifRight on a Right value, returning what the chosen branch
 * returns; the same as Either.fold.
 */
private inline fun <A, B, C> Either<A, B>.either(ifLeft: (A) -> C, ifRight: (B) -> C): C = fold(ifLeft, ifRight)
