/*
 * Declares one suspending tertiary indicator query for an id over a date window, with a nullable
 * isAlert flag.
 */
package com.cyletia.appos.domain.repositories

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain

interface TertiaryRepository {

	suspend fun getTertiaryIndicators(
		id: Int,
		startDate: String,
		endDate: String,
		isAlert: Boolean?
	): Either<Failure, IndicatorDomain>

}
