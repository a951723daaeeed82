/*
 * Declares suspending generation indicator queries for five territories, one method per territory,
 * all sharing the same parameters and the same Either<Failure, IndicatorDomain> result.
 */
package com.cyletia.appos.domain.repositories

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain

interface GenerationRepository {

	/**
	 * Unlike the demand queries, each method here also takes a nullable widgetInfo string
	 * alongside the nullable isAlert flag, so both optional values pass through to the
	 * implementation.
	 */
	suspend fun getBalearicIndicators(
		id: Int,
		startDate: String,
		endDate: String,
		isAlert: Boolean?,
		widgetInfo: String?
	): Either<Failure, IndicatorDomain>

	suspend fun getCanaryIndicators(
		id: Int,
		startDate: String,
		endDate: String,
		isAlert: Boolean?,
		widgetInfo: String?
	): Either<Failure, IndicatorDomain>

	suspend fun getCeutaIndicators(
		id: Int,
		startDate: String,
		endDate: String,
		isAlert: Boolean?,
		widgetInfo: String?
	): Either<Failure, IndicatorDomain>

	suspend fun getMelillaIndicators(
		id: Int,
		startDate: String,
		endDate: String,
		isAlert: Boolean?,
		widgetInfo: String?
	): Either<Failure, IndicatorDomain>

	suspend fun getPeninsulaIndicators(
		id: Int,
		startDate: String,
		endDate: String,
		isAlert: Boolean?,
		widgetInfo: String?
	): Either<Failure, IndicatorDomain>

}
