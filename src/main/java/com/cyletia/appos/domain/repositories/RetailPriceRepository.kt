/*
 * Declares six suspending retail price queries in three pairs: average-day monthly, daily and
 * monthly. Each pair has a territory twin that adds a required geoId.
 */
package com.cyletia.appos.domain.repositories

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain

interface RetailPriceRepository {

	/**
	 * Every method here lists endDate before startDate, so positional calls must keep that order,
	 * and named arguments keep the two from being swapped.
	 */
	suspend fun getAverageDayMonthlyIndicators(
		id: Int,
		endDate: String,
		startDate: String,
		isAlert: Boolean?,
		isWidget: Boolean?
	): Either<Failure, IndicatorDomain>

	suspend fun getAverageDayMonthlyTerritoryIndicators(
		id: Int,
		endDate: String,
		startDate: String,
		geoId: Int,
		isAlert: Boolean?,
		isWidget: Boolean?
	): Either<Failure, IndicatorDomain>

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

	/**
	 * The monthly pair takes neither isAlert nor isWidget, unlike the other four methods.
	 */
	suspend fun getMonthlyIndicators(
		id: Int,
		endDate: String,
		startDate: String
	): Either<Failure, IndicatorDomain>

	suspend fun getMonthlyTerritoryIndicators(
		id: Int,
		endDate: String,
		startDate: String,
		geoId: Int
	): Either<Failure, IndicatorDomain>

}
