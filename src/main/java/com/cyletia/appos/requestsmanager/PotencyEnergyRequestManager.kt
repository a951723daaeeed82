/*
 * Loads installed-power or energy-mix figures through PotencyEnergyUseCase and turns them into a
 * PotencyEnergyTimeModeData for a view model. A public executeRequestt overload stores the run's
 * parameters in fields and works out two request dates. It then starts the total request, the
 * self-consumption request, or both as parallel coroutines in scope, depending on the
 * self-consumption flag. Each successful response goes through processRequest, which maps it and
 * stores it in the shared container under its time mode, kind and flag. The base class's result
 * flag decides whether the callback hears success or cancellation.
 */
package com.cyletia.appos.requestsmanager

import android.content.Context
import android.util.Log
import arrow.core.Either
import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.domain.model.PotencyEnergyListDomain
import com.cyletia.appos.domain.usecases.potencyenergy.PotencyEnergyUseCase
import com.cyletia.appos.mapper.toValueForViewModel
import com.cyletia.appos.model.potencyenergy.PotencyEnergy
import com.cyletia.appos.model.potencyenergy.PotencyEnergySubdata
import com.cyletia.appos.model.potencyenergy.PotencyEnergyTimeModeData
import com.cyletia.appos.model.potencyenergy.TechnologyPot
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.enums.TimeMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.joda.time.DateTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PotencyEnergyRequestManager(context: Context) : BaseRequestManager(context),
    KoinComponent {

    /**
     * Resolved lazily through Koin on first use, so the use case is looked up only when the first
     * request runs.
     */
    private val potencyEnergyUseCase: PotencyEnergyUseCase by inject()

    override val category = Category.POTENCY_ENERGY

    /**
     * Picks the grouping in processRequest: true loads technology items for the chosen territory,
     * false loads territory items for the chosen technology.
     */
    private var showTechnology: Boolean = true

    /**
     * These lateinit fields are set on every run before any request starts; reading one before the
     * first run throws UninitializedPropertyAccessException.
     */
    private lateinit var timeMode: TimeMode
    private lateinit var potencyEnergy: PotencyEnergy
    private lateinit var potencyEnergyTimeModeData: PotencyEnergyTimeModeData
    /**
     * Exposes whichever container the latest run left behind, which is an empty one after a failed
     * run.
     */
    override val data: PotencyEnergyTimeModeData
        get() = potencyEnergyTimeModeData

    /**
     * The self-consumption date, capped to the last selectable date; processRequest stamps
     * self-consumption subdata with it.
     */
    private lateinit var dateTimeSelfconsumption: DateTime
    private lateinit var territory: Territory
    private lateinit var technology: TechnologyPot
    /**
     * Null means both total and self-consumption data are requested; true or false requests only
     * that one series.
     */
    private var isSelfconsumption: Boolean? = null


    /**
     * Default arguments are evaluated on each call, so territory and technology come from Session,
     * and the time is read from the clock, at the moment of the call.
     */
    suspend fun executeRequestt(
        scope: CoroutineScope,
        timeMode: TimeMode,
        potencyEnergy: PotencyEnergy,
        isSelfconsumption: Boolean,
        showTechnology: Boolean = true,
        territory: Territory = Session.getTerritoryPotencyEnergyCurrent(context),
        technology: TechnologyPot = Session.getTechnologyPotencyEnergy(context),
        dateTime: DateTime = DateUtilities.getDateTimeNow()
    ) = constructor(
        scope,
        timeMode,
        potencyEnergy,
        isSelfconsumption,
        showTechnology,
        territory,
        technology,
        dateTime
    )

    /**
     * Leaves isSelfconsumption at the private method's default of null, so both the total and the
     * self-consumption series are requested in parallel.
     */
    suspend fun executeRequestt(
        scope: CoroutineScope,
        timeMode: TimeMode,
        potencyEnergy: PotencyEnergy,
        showTechnology: Boolean = true,
        territory: Territory = Session.getTerritoryPotencyEnergyCurrent(context),
        technology: TechnologyPot = Session.getTechnologyPotencyEnergy(context),
        dateTime: DateTime = DateUtilities.getDateTimeNow()
    ) = constructor(
        scope,
        timeMode,
        potencyEnergy,
        showTechnology = showTechnology,
        territory = territory,
        technology = technology,
        dateTime = dateTime
    )

    /**
     * A private suspend method, not a Kotlin constructor; each call overwrites all per-run state,
     * so one instance can be reused for successive requests.
     */
    private suspend fun constructor(
        scope: CoroutineScope,
        timeMode: TimeMode,
        potencyEnergy: PotencyEnergy,
        isSelfconsumption: Boolean? = null,
        showTechnology: Boolean = true,
        territory: Territory = Session.getTerritoryPotencyEnergyCurrent(context),
        technology: TechnologyPot = Session.getTechnologyPotencyEnergy(context),
        dateTime: DateTime = DateUtilities.getDateTimeNow()
    ) {
        init(javaClass, scope, dateTime)
        this.showTechnology = showTechnology
        this.potencyEnergy = potencyEnergy
        this.isSelfconsumption = isSelfconsumption
        this.timeMode = timeMode
        this.territory = territory
        this.technology = technology
        // A fresh container keeps subdata from a previous run from mixing with this run's results.
        potencyEnergyTimeModeData = PotencyEnergyTimeModeData()

        // Keeps the requested hour and minute but moves them onto the latest date the selected
        // kind allows.
        val dateTimeSelfconsumptionSelectable: DateTime =
            DateUtilities.withTimeExtend(
                PotencyEnergy.getMaxDateTimeSelectable(potencyEnergy),
                dateTime.hourOfDay,
                dateTime.minuteOfHour
            )

        // Both sides go through the same withTimeExtend call before comparing. Example: if
        // dateTime is 10:30 on a day after the last selectable day M, self-consumption uses M at
        // 10:30 while the total still uses dateTime.
        dateTimeSelfconsumption =
            if (DateUtilities.withTimeExtend(dateTimeSelfconsumptionSelectable).isBefore(
                    DateUtilities.withTimeExtend(dateTime)
                )
            ) dateTimeSelfconsumptionSelectable else dateTime

        // The total series is always requested for dateTime's own day; only the self-consumption
        // series uses the capped date.
        val dateTotal = DateUtilities.getStartDayWithoutTimeToCallService(dateTime)
        val dateSelfconsumption =
            DateUtilities.getStartDayWithoutTimeToCallService(dateTimeSelfconsumption)

        try {
            // POTENCY requests ignore timeMode and always use the monthly installed-power calls;
            // ENERGY picks the monthly or yearly mix calls from timeMode.
            when (potencyEnergy) {
                PotencyEnergy.POTENCY -> {
                    when {
                        isSelfconsumption == true -> {
                            getRequestPotencyMonthSelfconsumption(dateSelfconsumption)
                        }
                        isSelfconsumption == false -> {
                            getRequestPotencyMonthTotal(dateTotal)
                        }
                        isSelfconsumption == null -> {
                            getRequestPotencyMonth(dateTotal, dateSelfconsumption)
                        }
                    }
                }
                PotencyEnergy.ENERGY -> {
                    when (timeMode) {
                        TimeMode.MONTH -> {
                            when {
                                isSelfconsumption == true -> {
                                    getRequestEnergyMonthSelfconsumption(dateSelfconsumption)
                                }
                                isSelfconsumption == false -> {
                                    getRequestEnergyMonthTotal(dateTotal)
                                }
                                isSelfconsumption == null -> {
                                    getRequestEnergyMonth(dateTotal, dateSelfconsumption)
                                }
                            }
                        }
                        TimeMode.YEAR -> {
                            when {
                                isSelfconsumption == true -> {
                                    getRequestEnergyYearSelfconsumption(dateSelfconsumption)
                                }
                                isSelfconsumption == false -> {
                                    getRequestEnergyYearTotal(dateTotal)
                                }
                                isSelfconsumption == null -> {
                                    getRequestEnergyYear(dateTotal, dateSelfconsumption)
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            // awaitAll rethrows the first failure among the deferred requests, so an exception in
            // either parallel call ends up here.
            cancelRequest()
        }

        // Success or failure is read only after every started request has finished.
        if (result) {
            callback?.successRequest(category)
        } else {
            // Clears anything stored by a request that succeeded before another one failed, so
            // callers never get a half-filled container.
            potencyEnergyTimeModeData = PotencyEnergyTimeModeData()
            callback?.cancelRequest(category, message)
        }
    }

    //POTENCY
    private suspend fun getRequestPotencyMonth(startDate: String, startDateSelfconsumption: String) {
        // Both async calls are started before awaitAll, so the two service calls overlap; they
        // write to different slots of the container through their isSelfconsumption flag.
        listOf(scope.async { requestPotencyMonthTotal(startDate) }, scope.async { requestPotencyMonthSelfconsumption(startDateSelfconsumption) }).awaitAll()
    }

    private suspend fun getRequestPotencyMonthTotal(startDate: String) {
        // A one-element list keeps the same async and awaitAll shape as the paired call.
        listOf(scope.async { requestPotencyMonthTotal(startDate) }).awaitAll()
    }

    private suspend fun getRequestPotencyMonthSelfconsumption(startDateSelfconsumption: String) {
        listOf(scope.async { requestPotencyMonthSelfconsumption(startDateSelfconsumption) }).awaitAll()
    }

    /**
     * Each request reads result before calling the service, so once result is false the remaining
     * requests skip their calls.
     */
    private suspend fun requestPotencyMonthTotal(startDate: String) {
        if (result) {
            val params = PotencyEnergyUseCase.Params.params(startDate)
            // A Right result is stored as total data; a Left result cancels the run with no
            // fallback.
            when (val either = potencyEnergyUseCase.getInstalledPotencyMonthly(params)) {
                is Either.Right -> either.value.let { potencyEnergyListDomain ->
                    processRequest(potencyEnergyListDomain, false)
                }
                is Either.Left -> cancelRequest()
            }
        }
    }

    private suspend fun requestPotencyMonthSelfconsumption(startDate: String) {
        if (result) {
            val params = PotencyEnergyUseCase.Params.params(startDate)
            when (val either = potencyEnergyUseCase.getInstalledPotencyMonthlySelfconsumption(params)) {
                is Either.Right -> either.value.let { potencyEnergyListDomain ->
                    processRequest(potencyEnergyListDomain, true)
                }
                is Either.Left -> cancelRequest()
            }
        }
    }


    //ENERGY MONTH
    private suspend fun getRequestEnergyMonth(startDate: String, startDateSelfconsumption: String) {
        listOf(scope.async { requestEnergyMonthTotal(startDate) }, scope.async { requestEnergyMonthSelfconsumption(startDateSelfconsumption) }).awaitAll()
    }

    private suspend fun getRequestEnergyMonthTotal(startDate: String) {
        listOf(scope.async { requestEnergyMonthTotal(startDate) }).awaitAll()
    }

    private suspend fun getRequestEnergyMonthSelfconsumption(startDateSelfconsumption: String) {
        listOf(scope.async { requestEnergyMonthSelfconsumption(startDateSelfconsumption) }).awaitAll()
    }


    private suspend fun requestEnergyMonthTotal(startDate: String) {
        if (result) {
            val params = PotencyEnergyUseCase.Params.params(startDate)
            when (val either = potencyEnergyUseCase.getMixEnergyMonthly(params)) {
                is Either.Right -> either.value.let { potencyEnergyListDomain ->
                    processRequest(potencyEnergyListDomain, false)
                }
                is Either.Left -> either.value.let { failure ->
                    // A missing national field means there is no data: show an empty list
                    if (failure.message == "Required value 'energiaMensualNacional' (JSON name 'EnergiaMensualNacional') missing at $") {
                        // The match is an exact comparison with the parser's message, so any other
                        // wording of this error goes to cancelRequest.
                        processRequest(PotencyEnergyListDomain(), false)
                    } else {
                        cancelRequest()
                    }

                }
            }
        }
    }

    private suspend fun requestEnergyMonthSelfconsumption(startDate: String) {
        if (result) {
            val params = PotencyEnergyUseCase.Params.params(startDate)
            when (val either = potencyEnergyUseCase.getMixEnergyMonthlySelfconsumption(params)) {
                is Either.Right -> either.value.let { potencyEnergyListDomain ->
                    processRequest(potencyEnergyListDomain, true)
                }
                is Either.Left -> either.value.let { failure ->
                    if (failure.message == "Required value 'energiaMensualAutoconsumoNacional' (JSON name 'EnergiaMensualAutoconsumoNacional') missing at $") {
                        // Same handling as the monthly total, but the empty list fills the
                        // self-consumption slot.
                        processRequest(PotencyEnergyListDomain(), true)
                    } else {
                        cancelRequest()
                    }
                }
            }
        }
    }


    //ENERGY YEAR
    private suspend fun getRequestEnergyYear(startDate: String, startDateSelfconsumption: String) {
        // Runs the yearly total and yearly self-consumption calls at the same time; each keeps its
        // own start date.
        listOf(scope.async { requestEnergyYearTotal(startDate) }, scope.async { requestEnergyYearSelfconsumption(startDateSelfconsumption) }).awaitAll()
    }

    private suspend fun getRequestEnergyYearTotal(startDate: String) {
        listOf(scope.async { requestEnergyYearTotal(startDate) }).awaitAll()
    }

    private suspend fun getRequestEnergyYearSelfconsumption(startDateSelfconsumption: String) {
        listOf(scope.async { requestEnergyYearSelfconsumption(startDateSelfconsumption) }).awaitAll()
    }

    /**
     * Unlike the yearly self-consumption call, any failure of this call cancels the run; there is
     * no empty-list fallback.
     */
    private suspend fun requestEnergyYearTotal(startDate: String) {
        if (result) {
            val params = PotencyEnergyUseCase.Params.params(startDate)
            when (val either = potencyEnergyUseCase.getMixEnergyYearly(params)) {
                is Either.Right -> either.value.let { potencyEnergyListDomain ->
                    processRequest(potencyEnergyListDomain, false)
                }
                is Either.Left -> cancelRequest()
            }
        }
    }

    private suspend fun requestEnergyYearSelfconsumption(startDate: String) {
        if (result) {
            val params = PotencyEnergyUseCase.Params.params(startDate)
            when (val either = potencyEnergyUseCase.getMixEnergyYearlySelfconsumption(params)) {
                is Either.Right -> either.value.let { potencyEnergyListDomain ->
                    Log.d("PATH", "RESPUESTA JSON FILE $potencyEnergyListDomain")
                    // Self-consumption results get the capped date as their last-updated time.
                    processRequest(potencyEnergyListDomain, true)
                }

                is Either.Left -> either.value.let { failure ->
                    if (failure.message == "Required value 'energiaAnualAutoconsumoNacional' (JSON name 'EnergiaAnualAutoconsumoNacional') missing at $") {
                        // A missing yearly self-consumption field is stored as an empty
                        // self-consumption list instead of failing the run.
                        processRequest(PotencyEnergyListDomain(), true)
                    } else {
                        cancelRequest()
                    }
                }
            }
        }
    }


    /**
     * Maps the domain list with this run's context and kind, stamps its last-updated time, loads
     * the chosen grouping, then stores it. It reads the fields set by the private run method, so
     * it must run only after they are set.
     */
    private fun processRequest(potenciaEnergiaListDomain: PotencyEnergyListDomain, isSelfconsumption: Boolean = false) {
        if (potenciaEnergiaListDomain != null) {
            val subdata: PotencyEnergySubdata = potenciaEnergiaListDomain
                .toValueForViewModel(context, potencyEnergy, isSelfconsumption)
            // dateTime is inherited from BaseRequestManager; the total series uses it unchanged.
            subdata.setDateTimeLastUpdated(if (isSelfconsumption) dateTimeSelfconsumption else dateTime)
            if (showTechnology) {
                subdata.loadItemsTechnology(territory)
            } else {
                subdata.loadItemsTerritory(technology)
            }
            // The slot is chosen by timeMode, kind and flag, so the total and self-consumption
            // results of one run never overwrite each other.
            potencyEnergyTimeModeData.setPotencyEnergySubdata(subdata, timeMode, potencyEnergy, isSelfconsumption)
        }
    }

}
