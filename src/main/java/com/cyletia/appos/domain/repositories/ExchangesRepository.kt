/*
 * Declares two suspending exchange queries: international interconnections from a single start
 * date, and national indicators for an id over a date window.
 */
package com.cyletia.appos.domain.repositories

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain
import com.cyletia.appos.domain.model.Interconnections

interface ExchangesRepository {

	suspend fun getInternational(
		starDate: String
	): Either<Failure, Interconnections>

	suspend fun getNational(
		id: Int,
		startDate: String,
		endDate: String
	): Either<Failure, IndicatorDomain>

}
