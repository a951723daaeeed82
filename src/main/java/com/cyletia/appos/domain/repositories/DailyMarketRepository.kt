/*
 * Declares two suspending indicator queries over a startDate to endDate window, one for averages
 * and one plain, both taking a nullable isAlert flag and returning either a Failure or an
 * IndicatorDomain.
 */
package com.cyletia.appos.domain.repositories

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain

interface DailyMarketRepository {

	suspend fun getDailyMarketAverageIndicators(
		startDate: String,
		endDate: String,
		isAlert: Boolean?
	): Either<Failure, IndicatorDomain>

	suspend fun getDailyMarketIndicators(
		startDate: String,
		endDate: String,
		isAlert: Boolean?
	): Either<Failure, IndicatorDomain>

}
