/*
 * Declares eight suspending extreme-value queries, a max and a min for each of daily, monthly,
 * yearly and historical granularity. All share one signature (indicator id, startDate, endDate and
 * a nullable geoId) and return either a Failure or an IndicatorDomain.
 */
package com.cyletia.appos.domain.repositories

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain

interface MaxMinRepository {

	/**
	 * geoId is the only optional argument, and the method chosen, not a parameter, sets the period
	 * and whether a maximum or a minimum is requested.
	 */
	suspend fun dailyMax(
		id: Int,
		startDate: String,
		endDate: String,
		geoId: Int?
	): Either<Failure, IndicatorDomain>

	suspend fun dailyMin(
		id: Int,
		startDate: String,
		endDate: String,
		geoId: Int?
	): Either<Failure, IndicatorDomain>

	suspend fun historicalMax(
		id: Int,
		startDate: String,
		endDate: String,
		geoId: Int?
	): Either<Failure, IndicatorDomain>

	suspend fun historicalMin(
		id: Int,
		startDate: String,
		endDate: String,
		geoId: Int?
	): Either<Failure, IndicatorDomain>

	suspend fun monthlyMax(
		id: Int,
		startDate: String,
		endDate: String,
		geoId: Int?
	): Either<Failure, IndicatorDomain>

	suspend fun monthlyMin(
		id: Int,
		startDate: String,
		endDate: String,
		geoId: Int?
	): Either<Failure, IndicatorDomain>

	suspend fun yearlyMax(
		id: Int,
		startDate: String,
		endDate: String,
		geoId: Int?
	): Either<Failure, IndicatorDomain>

	suspend fun yearlyMin(
		id: Int,
		startDate: String,
		endDate: String,
		geoId: Int?
	): Either<Failure, IndicatorDomain>

}
