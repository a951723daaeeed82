/*
 * Declares two suspending daily retail table queries, one national and one with a required geoId,
 * both taking endDate before startDate along with nullable isAlert and isWidget flags.
 */
package com.cyletia.appos.domain.repositories

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain

interface RetailTableRepository {

	suspend fun getDailyIndicators(
		id: Int,
		endDate: String,
		startDate: String,
		isAlert: Boolean?,
		isWidget: Boolean?
	): Either<Failure, IndicatorDomain>

	suspend fun getDailyTerritoryIndicators(
		id: Int,
		endDate: String,
		startDate: String,
		geoId: Int,
		isAlert: Boolean?,
		isWidget: Boolean?
	): Either<Failure, IndicatorDomain>

}
