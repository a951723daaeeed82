/*
 * Fetches minimum and maximum indicator values for several technologies over a day, month or year,
 * plus a historic range, and gathers them into a MaxMinTimeModeData keyed by time mode.
 * executeRequest records the territory and time mode, works out the service date bounds and
 * launches eight concurrent use-case calls per period. Each successful response goes through
 * processRequest, which stores a summed value per time mode, technology and min/max and stamps the
 * entry with the request time and territory. The caller passes in previously fetched historic
 * data, which is reused when still current. Every request helper checks the shared result flag
 * before calling the service, and the final value of result decides whether the callback reports
 * success or cancellation.
 */
package com.cyletia.appos.requestsmanager

import android.content.Context
import arrow.core.Either
import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.domain.model.IndicatorDomain
import com.cyletia.appos.domain.usecases.maxmin.MaxMinUseCase
import com.cyletia.appos.domain.usecases.maxmin.MaxMinUseCase.Params
import com.cyletia.appos.mapper.toItemsValueForViewModel
import com.cyletia.appos.mapper.toSumAllValues
import com.cyletia.appos.model.maxmin.MaxMin
import com.cyletia.appos.model.maxmin.MaxMinTechData
import com.cyletia.appos.model.maxmin.MaxMinTimeModeData
import com.cyletia.appos.model.maxmin.TechnologyMaxMin
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.enums.TimeMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.joda.time.DateTime
import org.koin.core.component.inject

/**
 * Each executeRequest call rebuilds the state below, so one instance can be reused, but data is
 * only meaningful after a run has finished.
 */
class MaxMinRequestManager(context: Context) : BaseRequestManager(context) {

    private val maxMinUseCase: MaxMinUseCase by inject()

    /**
     * Replaced with an empty container at the start of every run and again on failure, so values
     * from an earlier run or a partial run are never exposed.
     */
    private lateinit var maxMinTimeModeData : MaxMinTimeModeData

    /**
     * Both are lateinit and set only by executeRequest; reading data or geoId before the first run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var territory : Territory
    private lateinit var timeMode : TimeMode

    override val category: Category = Category.MAX_MIN

    /**
     * Recomputed on every access: updatePercent is applied with the time mode of the last run.
     */
    override val data: MaxMinTimeModeData get() {
        return maxMinTimeModeData.updatePercent(timeMode)
    }

    /**
     * Fetches the selected period first and the historic range second, then reports through the
     * callback. The territory and date default to the session's current max/min territory and the
     * current time.
     */
    suspend fun executeRequest(
            scope: CoroutineScope,
            timeMode: TimeMode,
            maxMinTechDataHistoric: MaxMinTechData?,
            territory: Territory = Session.getTerritoryMaxMinCurrent(context),
            dateTime: DateTime = DateUtilities.dateTimeNow) {

        // init receives the scope and date. The helpers below read scope and dateTime as members
        // rather than as arguments, so this call must come before any fetch.
        init(MaxMinRequestManager::class.java, scope, dateTime)
        this.timeMode = timeMode
        this.territory = territory

        maxMinTimeModeData = MaxMinTimeModeData()

        // The label lets a failure in the period step skip the historic step while still reaching
        // the callback code after the block.
        run fetch@{

            // 1) Fetch MaxMin Daily/Monthly/Yearly values
            try {
                // Any other mode, such as HISTORIC, fetches nothing here, and only the historic
                // step runs.
                when (timeMode) {
                    TimeMode.DAY -> {
                        val startDay = DateUtilities.getStartDayWithoutTimeToCallService(dateTime)
                        val endDay = DateUtilities.getEndDayWithTimeToCallService(dateTime, endMinutes = 59, endSeconds = 59, endMilliseconds = 59)
                        getRequestDaily(startDay, endDay)
                    }
                    TimeMode.MONTH -> {
                        val startDay = DateUtilities.getFirstDayOfMonthWithoutTimeToCallService(dateTime)
                        val endDay = DateUtilities.getLastDayOfMonthWithTimeToCallService(dateTime, endMinutes = 59, endSeconds = 59, endMilliseconds = 59)
                        getRequestMonthly(startDay, endDay)
                    }
                    TimeMode.YEAR -> {
                        val startDay = DateUtilities.getFirstDayOfYearWithoutTimeToCallService(dateTime)
                        val endDay = DateUtilities.getLastDayOfYearWithTimeToCallService(dateTime, endMinutes = 59, endSeconds = 59, endMilliseconds = 59)
                        getRequestYearly(startDay, endDay)
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                // awaitAll rethrows the first failure among the concurrent calls, and it lands
                // here. Returning from fetch skips the historic requests entirely.
                cancelRequest()
                return@fetch
            }

            // 2) Fetch MaxMin Historic data if it is needed
            try {
                // Cached historic data is reused only if it exists, passes isCorrectSize, belongs
                // to the same territory and was updated today. For example, a cache from a
                // regional territory does not match when the user now views NATIONAL, so all eight
                // historic calls run again.
                if (maxMinTechDataHistoric != null && maxMinTechDataHistoric.isCorrectSize() && maxMinTechDataHistoric.territoryLastUpdated == territory && maxMinTechDataHistoric.isDateTimeLastUpdatedIsToday(TimeMode.HISTORIC)) {
                    // Historic data is still valid, so we will get historic data saved
                    maxMinTimeModeData.map[TimeMode.HISTORIC] = maxMinTechDataHistoric
                } else {
                    // The range runs from a fixed start date to the end of yesterday. Both ends
                    // use DateUtilities.dateTimeNow, not the dateTime argument, so the historic
                    // range does not move with the chosen period.
                    val startDay = DateUtilities.getStartDayWithoutTimeToCallService(DateUtilities.dateTimeNow.withDate(2018, 1, 1))
                    val endDay = DateUtilities.getEndDayWithTimeToCallService(DateUtilities.dateTimeNow.minusDays(1), endMinutes = 59, endSeconds = 59, endMilliseconds = 59)
                    getRequestHistoric(startDay, endDay)
                }
            } catch (e: Exception) {
                // No label return is needed here, because this is the last step in the block.
                cancelRequest()
            }
        }

        // result lives in the base class and is checked by every request helper before it calls
        // the service.
        if(result) {
            callback?.successRequest(category)

        } else {
            // The failure path clears any values that were stored before the failure, so data
            // reflects only complete runs.
            maxMinTimeModeData = MaxMinTimeModeData()
            callback?.cancelRequest(category, message)
        }
    }

    /**
     * For NATIONAL the requests carry a null geoId. Every other territory sends its own geoId.
     */
    private val geoId: Int?
        get() = if (territory != Territory.NATIONAL) territory.geoId else null

    /**
     * All eight requests run concurrently in the member scope. Demand, renewable and wind each get
     * both a min and a max call, while the two solar technologies get only a max call. The same
     * set is used for every period.
     */
    private suspend fun getRequestDaily(startDate: String, endDate: String) {
        listOf(
                scope.async { requestDailyMin(TechnologyMaxMin.DEMAND, startDate, endDate) },
                scope.async { requestDailyMax(TechnologyMaxMin.DEMAND, startDate, endDate) },
                scope.async { requestDailyMin(TechnologyMaxMin.RENEWABLE, startDate, endDate) },
                scope.async { requestDailyMax(TechnologyMaxMin.RENEWABLE, startDate, endDate) },
                scope.async { requestDailyMin(TechnologyMaxMin.WIND, startDate, endDate) },
                scope.async { requestDailyMax(TechnologyMaxMin.WIND, startDate, endDate) },
                scope.async { requestDailyMax(TechnologyMaxMin.SOLARPHOTOVOLTAIC, startDate, endDate) },
                scope.async { requestDailyMax(TechnologyMaxMin.SOLARTHERMAL, startDate, endDate) }
        ).awaitAll()
    }

    /**
     * Returns early if an earlier request has already failed the run. On Right the value is stored
     * under DAY/MIN, and on Left the whole run is cancelled.
     */
    private suspend fun requestDailyMin(id: TechnologyMaxMin, startDate: String, endDate: String) {
        if(!result) return

        val params = Params.params(id.idCallRequest, startDate, endDate, geoId)
        when(val response = maxMinUseCase.dailyMin(params)) {
            is Either.Right -> processRequest(response.value, TimeMode.DAY, id, MaxMin.MIN)
            is Either.Left -> cancelRequest()
        }
    }

    /**
     * Same as requestDailyMin, but it calls the daily max service and stores the value under
     * DAY/MAX.
     */
    private suspend fun requestDailyMax(id: TechnologyMaxMin, startDate: String, endDate: String) {
        if(!result) return

        val params = Params.params(id.idCallRequest, startDate, endDate, geoId)
        when(val response = maxMinUseCase.dailyMax(params)) {
            is Either.Right -> processRequest(response.value, TimeMode.DAY, id, MaxMin.MAX)
            is Either.Left -> cancelRequest()
        }
    }

    /**
     * Same eight concurrent calls as getRequestDaily, using the monthly services.
     */
    private suspend fun getRequestMonthly(startDate: String, endDate: String) {
        listOf(
                scope.async { requestMonthlyMin(TechnologyMaxMin.DEMAND, startDate, endDate) },
                scope.async { requestMonthlyMax(TechnologyMaxMin.DEMAND, startDate, endDate) },
                scope.async { requestMonthlyMin(TechnologyMaxMin.RENEWABLE, startDate, endDate) },
                scope.async { requestMonthlyMax(TechnologyMaxMin.RENEWABLE, startDate, endDate) },
                scope.async { requestMonthlyMin(TechnologyMaxMin.WIND, startDate, endDate) },
                scope.async { requestMonthlyMax(TechnologyMaxMin.WIND, startDate, endDate) },
                scope.async { requestMonthlyMax(TechnologyMaxMin.SOLARPHOTOVOLTAIC, startDate, endDate) },
                scope.async { requestMonthlyMax(TechnologyMaxMin.SOLARTHERMAL, startDate, endDate) }
        ).awaitAll()
    }

    /**
     * Stores the result under MONTH/MIN, or cancels the run on Left.
     */
    private suspend fun requestMonthlyMin(id: TechnologyMaxMin, startDate: String, endDate: String) {
        if(!result) return

        val params = Params.params(id.idCallRequest, startDate, endDate, geoId)
        when(val response = maxMinUseCase.monthlyMin(params)) {
            is Either.Right -> processRequest(response.value, TimeMode.MONTH, id, MaxMin.MIN)
            is Either.Left -> cancelRequest()
        }
    }

    /**
     * Stores the result under MONTH/MAX, or cancels the run on Left.
     */
    private suspend fun requestMonthlyMax(id: TechnologyMaxMin, startDate: String, endDate: String) {
        if(!result) return

        val params = Params.params(id.idCallRequest, startDate, endDate, geoId)
        when(val response = maxMinUseCase.monthlyMax(params)) {
            is Either.Right -> processRequest(response.value, TimeMode.MONTH, id, MaxMin.MAX)
            is Either.Left -> cancelRequest()
        }
    }

    /**
     * Same eight concurrent calls as getRequestDaily, using the yearly services.
     */
    private suspend fun getRequestYearly(startDate: String, endDate: String) {
        listOf(
                scope.async { requestYearlyMin(TechnologyMaxMin.DEMAND, startDate, endDate) },
                scope.async { requestYearlyMax(TechnologyMaxMin.DEMAND, startDate, endDate) },
                scope.async { requestYearlyMin(TechnologyMaxMin.RENEWABLE, startDate, endDate) },
                scope.async { requestYearlyMax(TechnologyMaxMin.RENEWABLE, startDate, endDate) },
                scope.async { requestYearlyMin(TechnologyMaxMin.WIND, startDate, endDate) },
                scope.async { requestYearlyMax(TechnologyMaxMin.WIND, startDate, endDate) },
                scope.async { requestYearlyMax(TechnologyMaxMin.SOLARPHOTOVOLTAIC, startDate, endDate) },
                scope.async { requestYearlyMax(TechnologyMaxMin.SOLARTHERMAL, startDate, endDate) }
        ).awaitAll()
    }

    /**
     * Stores the result under YEAR/MIN, or cancels the run on Left.
     */
    private suspend fun requestYearlyMin(id: TechnologyMaxMin, startDate: String, endDate: String) {
        if(!result) return

        val params = Params.params(id.idCallRequest, startDate, endDate, geoId)
        when(val response = maxMinUseCase.yearlyMin(params)) {
            is Either.Right -> processRequest(response.value, TimeMode.YEAR, id, MaxMin.MIN)
            is Either.Left -> cancelRequest()
        }
    }

    /**
     * Stores the result under YEAR/MAX, or cancels the run on Left.
     */
    private suspend fun requestYearlyMax(id: TechnologyMaxMin, startDate: String, endDate: String) {
        if(!result) return

        val params = Params.params(id.idCallRequest, startDate, endDate, geoId)
        when(val response = maxMinUseCase.yearlyMax(params)) {
            is Either.Right -> processRequest(response.value, TimeMode.YEAR, id, MaxMin.MAX)
            is Either.Left -> cancelRequest()
        }
    }

    /**
     * Runs only when no valid cached historic data was supplied. Its results end up in the
     * HISTORIC entry, which callers can pass back as the cache on a later run.
     */
    private suspend fun getRequestHistoric(startDate: String, endDate: String) {
        listOf(
                scope.async { requestHistoricMin(TechnologyMaxMin.DEMAND, startDate, endDate) },
                scope.async { requestHistoricMax(TechnologyMaxMin.DEMAND, startDate, endDate) },
                scope.async { requestHistoricMin(TechnologyMaxMin.RENEWABLE, startDate, endDate) },
                scope.async { requestHistoricMax(TechnologyMaxMin.RENEWABLE, startDate, endDate) },
                scope.async { requestHistoricMin(TechnologyMaxMin.WIND, startDate, endDate) },
                scope.async { requestHistoricMax(TechnologyMaxMin.WIND, startDate, endDate) },
                scope.async { requestHistoricMax(TechnologyMaxMin.SOLARPHOTOVOLTAIC, startDate, endDate) },
                scope.async { requestHistoricMax(TechnologyMaxMin.SOLARTHERMAL, startDate, endDate) }
        ).awaitAll()
    }

    /**
     * Stores the result under HISTORIC/MIN, or cancels the run on Left.
     */
    private suspend fun requestHistoricMin(id: TechnologyMaxMin, startDate: String, endDate: String) {
        if(!result) return

        val params = Params.params(id.idCallRequest, startDate, endDate, geoId)
        when(val response = maxMinUseCase.historicalMin(params)) {
            is Either.Right -> processRequest(response.value, TimeMode.HISTORIC, id, MaxMin.MIN)
            is Either.Left -> cancelRequest()
        }
    }

    /**
     * Stores the result under HISTORIC/MAX, or cancels the run on Left.
     */
    private suspend fun requestHistoricMax(id: TechnologyMaxMin, startDate: String, endDate: String) {
        if(!result) return

        val params = Params.params(id.idCallRequest, startDate, endDate, geoId)
        when(val response = maxMinUseCase.historicalMax(params)) {
            is Either.Right -> processRequest(response.value, TimeMode.HISTORIC, id, MaxMin.MAX)
            is Either.Left -> cancelRequest()
        }
    }

    /**
     * A null indicator is ignored without cancelling, which leaves that technology's slot unset.
     * Otherwise, the indicator's values are mapped and reduced with toSumAllValues into a single
     * number for the slot. The entry is then stamped with the run's dateTime and territory, the
     * fields the reuse check in executeRequest reads. The forced casts require that setValue has
     * left a MaxMinTechData under this time mode.
     */
    private fun processRequest(indicatorDomain: IndicatorDomain?, timeMode: TimeMode, id: TechnologyMaxMin, maxMin: MaxMin) {
        indicatorDomain?.let { indicator ->

            val itemValuesForViewModel = indicator.indicator.values.toItemsValueForViewModel()

            maxMinTimeModeData.setValue(timeMode, id, maxMin, itemValuesForViewModel.toSumAllValues())

            (maxMinTimeModeData.map[timeMode]!! as MaxMinTechData).setDateTimeLastUpdated(dateTime)
            (maxMinTimeModeData.map[timeMode]!! as MaxMinTechData).territoryLastUpdated = territory
        }
    }
}
