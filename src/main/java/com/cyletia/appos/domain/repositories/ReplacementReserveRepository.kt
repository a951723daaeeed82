/*
 * Declares three suspending replacement reserve queries (energy down, energy up and price), each
 * over a startDate to endDate window with no indicator id, returning either a Failure or an
 * IndicatorDomain.
 */
package com.cyletia.appos.domain.repositories

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain

interface ReplacementReserveRepository {

	suspend fun getReplacementReserveEnergyDown(
		startDate: String,
		endDate: String
	): Either<Failure, IndicatorDomain>

	suspend fun getReplacementReserveEnergyUp(
		startDate: String,
		endDate: String
	): Either<Failure, IndicatorDomain>

	suspend fun getReplacementReservePrice(
		startDate: String,
		endDate: String
	): Either<Failure, IndicatorDomain>

}
