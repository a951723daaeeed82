/*
 * Loads retail price indicators for one time mode and collects them per tariff in a
 * RetailPriceData that the base class reads through data. Each execute method records the mode,
 * territory, date range and alert flag, replaces the data, and starts one coroutine per tariff in
 * the caller's scope. It then awaits all of them and calls finish, which reports success or
 * cancellation through the callback according to result. Each request skips itself when result is
 * false or the tariff does not fit the range, and processRequest merges responses under a lock. An
 * execute method must run before data is read.
 */
package com.cyletia.appos.requestsmanager

import android.content.Context
import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.domain.model.IndicatorDomain
import com.cyletia.appos.domain.usecases.retailer.RetailPriceUseCase
import com.cyletia.appos.domain.usecases.retailer.RetailPriceUseCase.Params
import com.cyletia.appos.mapper.toItemsValueForViewModel
import com.cyletia.appos.model.retailer.RetailPriceData
import com.cyletia.appos.model.retailer.Tariff
import com.cyletia.appos.model.retailer.Tariff.AREA_PERIODS
import com.cyletia.appos.model.retailer.Tariff.P1_PEAK
import com.cyletia.appos.model.retailer.Tariff.P2_FLAT
import com.cyletia.appos.model.retailer.Tariff.P3_VALLEY
import com.cyletia.appos.model.retailer.Tariff.SELFCONSUMPTION
import com.cyletia.appos.model.retailer.Tariff.TWO_A
import com.cyletia.appos.model.retailer.Tariff.TWO_DHA
import com.cyletia.appos.model.retailer.Tariff.TWO_DHS
import com.cyletia.appos.model.retailer.Tariff.TWO_TD
import com.cyletia.appos.model.retailer.Tariff.Companion.canUseDaily
import com.cyletia.appos.model.retailer.Tariff.Companion.canUseMonthly
import com.cyletia.appos.model.retailer.Tariff.Companion.canUseTerritory
import com.cyletia.appos.model.retailer.TariffData
import com.cyletia.appos.session.Session.Companion.getTerritoryRetailerCurrent
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.DateUtilities.Companion.dateTimeNow
import com.cyletia.appos.utility.DateUtilities.Companion.getEndDayWithTimeToCallService
import com.cyletia.appos.utility.DateUtilities.Companion.getFirstDayOf30DaysLessOfCurrentDateWithTimeToCallService
import com.cyletia.appos.utility.DateUtilities.Companion.getFirstDayOfMonthLastYearWithTimeToCallService
import com.cyletia.appos.utility.DateUtilities.Companion.getLastDayOfMonthWithTimeToCallService
import com.cyletia.appos.utility.DateUtilities.Companion.getStartDayWithoutTimeToCallService
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.enums.TimeMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.joda.time.DateTime
import org.koin.core.component.inject

class RetailPriceRequestManager(context: Context) : BaseRequestManager(context) {

	private val retailPriceUseCase: RetailPriceUseCase by inject()
	override val category = Category.RETAIL_PRICE
	private lateinit var retailPriceData: RetailPriceData
	/**
	 * Reading data before either execute method has run throws
	 * UninitializedPropertyAccessException, because retailPriceData is lateinit.
	 */
	override val data: RetailPriceData
		get() = retailPriceData
	private lateinit var rangeDate: DateUtilities.RangeDate
	private lateinit var territory: Territory
	/**
	 * Passed unchanged into the daily and monthly Params. Yearly requests never pass it.
	 */
	private var isAlert: Boolean? = null
	private lateinit var timeMode: TimeMode

	/**
	 * Requests a single tariff for the day of dateTime. It uses the territory supplied by the
	 * caller instead of the session's current retailer territory.
	 */
	suspend fun executeRequestDaily(
		scope: CoroutineScope, tariff: Tariff, territory: Territory,
		dateTime: DateTime = dateTimeNow, isAlert: Boolean? = null
	) {
		init(javaClass, scope, dateTime)
		timeMode = TimeMode.DAY
		this.territory = territory
		rangeDate = DateUtilities.getRangeDatePVPC2TD(context, dateTime)
		this.isAlert = isAlert
		val startDateDaily = getStartDayWithoutTimeToCallService(dateTime)
		val endDateDaily = dateTime.getEndDayWithTimeToCallService()

		// A fresh container keeps results from a previous run from mixing with this one.
		retailPriceData = RetailPriceData()
		try {
			getRequestDaily(tariff, startDateDaily, endDateDaily)
		} catch (e: Exception) {
			cancelRequest()
		}
		finish()
	}

	/**
	 * Any TimeMode other than DAY, MONTH and YEAR hits the empty else branch. No request is made,
	 * and finish reports from result with empty data.
	 */
	suspend fun executeRequest(
		scope: CoroutineScope,
		timeMode: TimeMode,
		dateTime: DateTime = dateTimeNow,
		isAlert: Boolean? = null
	) {
		init(javaClass, scope, dateTime)
		this.timeMode = timeMode
		this.territory = getTerritoryRetailerCurrent(context)
		this.rangeDate = DateUtilities.getRangeDatePVPC2TD(context, dateTime)
		this.isAlert = isAlert

		retailPriceData = RetailPriceData()
		try {
			when (timeMode) {
				TimeMode.DAY -> {
					val startDateDaily = getStartDayWithoutTimeToCallService(dateTime)
					val endDateDaily = dateTime.getEndDayWithTimeToCallService()
					getRequestDaily(startDateDaily, endDateDaily)
				}

				TimeMode.MONTH -> {
					// The range runs from the first day of a 30-day window before dateTime to the
					// end of dateTime's day. It requests average daily values.
					val startDateMonthly =
						getFirstDayOf30DaysLessOfCurrentDateWithTimeToCallService(dateTime)
					val endDateMonthly = dateTime.getEndDayWithTimeToCallService()
					getRequestMonthly(startDateMonthly, endDateMonthly)
				}

				TimeMode.YEAR -> {
					// The range runs from the first day of the month a year back to the last day
					// of dateTime's month. It requests monthly values.
					val startDateYearly = getFirstDayOfMonthLastYearWithTimeToCallService(dateTime)
					val endDateYearly = dateTime.getLastDayOfMonthWithTimeToCallService()
					getRequestYearly(startDateYearly, endDateYearly)
				}

				else -> {}
			}
		} catch (e: Exception) {
			cancelRequest()
		}
		finish()
	}

	private fun finish() {
		if (result)
			callback?.successRequest(category)
		else {
			// Partial results from tariffs that finished before a failure are discarded, so a
			// failed run never exposes half-filled data.
			retailPriceData = RetailPriceData()
			callback?.cancelRequest(category, message)
		}
	}

	private suspend fun getRequestDaily(
		tariff: Tariff, startDateDaily: String, endDateDaily: String
	) {
		listOf(
			scope.async {
				requestDaily(tariff, startDateDaily, endDateDaily)
			}
		).awaitAll()
		// Only the 2.0TD tariff keeps track of the territory it was loaded for
		retailPriceData.map[timeMode]?.apply {
			territoryLastUpdated = if (tariff == TWO_TD) territory else null
		}
	}

	private suspend fun getRequestDaily(
		startDateDaily: String, endDateDaily: String
	) {
		// All six tariffs are requested concurrently. Each request writes only its own tariff key,
		// so the order in which they finish does not matter.
		listOf(
			scope.async { requestDaily(AREA_PERIODS, startDateDaily, endDateDaily) },
			scope.async { requestDaily(TWO_TD, startDateDaily, endDateDaily) },
			scope.async {
				requestDaily(
					SELFCONSUMPTION, startDateDaily, endDateDaily
				)
			},
			scope.async { requestDaily(TWO_A, startDateDaily, endDateDaily) },
			scope.async { requestDaily(TWO_DHA, startDateDaily, endDateDaily) },
			scope.async { requestDaily(TWO_DHS, startDateDaily, endDateDaily) }
		).awaitAll()
	}

	private suspend fun requestDaily(
		tariff: Tariff,
		startDateDaily: String,
		endDateDaily: String
	) {
		// Skips the service call when result is already false, so no more requests go out after
		// the run has been cancelled.
		if (!result) return

		// Tariffs that canUseDaily rejects for the current rangeDate are skipped silently. They
		// leave no entry and do not cancel the run.
		if (!canUseDaily(tariff, rangeDate)) return

		val params = Params.params(
			idCall = tariff.idCallRequest,
			endDate = endDateDaily,
			startDate = startDateDaily,
			geoId = if (canUseTerritory(tariff)) territory.geoId else null,
			isAlert = isAlert
		)

		// A Right result is stored under its tariff. A Left result cancels the whole run through
		// cancelRequest.
		retailPriceUseCase.getDailyIndicators(params)
			.onRight { processRequest(it, tariff) }
			.onLeft { cancelRequest() }
	}

	private suspend fun getRequestMonthly(startDate: String, endDate: String) {
		listOf(
			scope.async { requestMonthly(AREA_PERIODS, startDate, endDate) },
			scope.async { requestMonthly(TWO_TD, startDate, endDate) },
			scope.async { requestMonthly(SELFCONSUMPTION, startDate, endDate) },
			scope.async { requestMonthly(TWO_A, startDate, endDate) },
			scope.async { requestMonthly(TWO_DHA, startDate, endDate) },
			scope.async { requestMonthly(TWO_DHS, startDate, endDate) }
		).awaitAll()
	}

	private suspend fun requestMonthly(tariff: Tariff, startDate: String, endDate: String) {
		if (!result) return

		if (!canUseDaily(tariff, rangeDate)) return

		val params = Params.params(
			idCall = tariff.idCallRequest,
			endDate = endDate,
			startDate = startDate,
			geoId = if (canUseTerritory(tariff)) territory.geoId else null,
			isAlert = isAlert
		)

		retailPriceUseCase.getAverageDayMonthlyIndicators(params)
			.onRight { processRequest(it, tariff) }
			.onLeft { cancelRequest() }
	}

	/**
	 * Yearly loading drops AREA_PERIODS and adds the P1, P2 and P3 period tariffs.
	 */
	private suspend fun getRequestYearly(startDate: String, endDate: String) {
		listOf(
			scope.async { requestYearly(TWO_TD, startDate, endDate) },
			scope.async { requestYearly(SELFCONSUMPTION, startDate, endDate) },
			scope.async { requestYearly(TWO_A, startDate, endDate) },
			scope.async { requestYearly(TWO_DHA, startDate, endDate) },
			scope.async { requestYearly(TWO_DHS, startDate, endDate) },
			scope.async { requestYearly(P1_PEAK, startDate, endDate) },
			scope.async { requestYearly(P2_FLAT, startDate, endDate) },
			scope.async { requestYearly(P3_VALLEY, startDate, endDate) }
		).awaitAll()
	}

	private suspend fun requestYearly(tariff: Tariff, startDate: String, endDate: String) {
		if (!result) return

		// Yearly requests are gated by canUseMonthly rather than canUseDaily.
		if (!canUseMonthly(tariff, rangeDate)) return

		val params = Params.params(
			idCall = tariff.idCallRequest,
			endDate = endDate,
			startDate = startDate,
			geoId = if (canUseTerritory(tariff)) territory.geoId else null
		)

		retailPriceUseCase.getMonthlyIndicators(params)
			.onRight { processRequest(it, tariff) }
			.onLeft { cancelRequest() }
	}

	/**
	 * The async blocks may run on several threads. The lock makes the check-then-insert on map
	 * atomic, so two tariffs cannot each create a TariffData and lose one another's values.
	 */
	@Synchronized
	private fun processRequest(
		indicatorDomain: IndicatorDomain?,
		tariff: Tariff
	) {
		// A null indicatorDomain leaves the data untouched and does not cancel the run.
		indicatorDomain?.run {
			if (!retailPriceData.map.containsKey(timeMode)) {
				retailPriceData.map[timeMode] = TariffData()
			}
			retailPriceData.map[timeMode]!!.run {
				// AREA_PERIODS items are converted with Category.NONE. Every other tariff uses the
				// category in scope.
				map[tariff] = indicator.values.toItemsValueForViewModel(
					category = if (tariff == AREA_PERIODS) Category.NONE else category,
					timeMode = timeMode
				)
				territoryLastUpdated = territory
				setDateTimeLastUpdated(dateTime)
			}
		}
	}
}
