/*
 * Declares suspending demand indicator queries for five territories, each with a plain and a
 * Technologies variant, ten methods in all. Every method has the same parameters (indicator id,
 * date window and nullable isAlert) and the same Either<Failure, IndicatorDomain> result. Callers
 * choose a territory by choosing the method, not by passing a territory argument.
 */
package com.cyletia.appos.domain.repositories

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain

/**
 * Because the signatures are identical, swapping one territory's method for another compiles
 * without complaint, and the method name is the only thing that selects the territory.
 */
interface DemandRepository {

	suspend fun getBalearicIndicators(
		id: Int,
		startDate: String,
		endDate: String,
		isAlert: Boolean?
	): Either<Failure, IndicatorDomain>

	suspend fun getBalearicTechnologiesIndicators(
		id: Int,
		startDate: String,
		endDate: String,
		isAlert: Boolean?
	): Either<Failure, IndicatorDomain>

	suspend fun getCanaryIndicators(
		id: Int,
		startDate: String,
		endDate: String,
		isAlert: Boolean?
	): Either<Failure, IndicatorDomain>

	suspend fun getCanaryTechnologiesIndicators(
		id: Int,
		startDate: String,
		endDate: String,
		isAlert: Boolean?
	): Either<Failure, IndicatorDomain>

	suspend fun getCeutaIndicators(
		id: Int,
		startDate: String,
		endDate: String,
		isAlert: Boolean?
	): Either<Failure, IndicatorDomain>

	suspend fun getCeutaTechnologiesIndicators(
		id: Int,
		startDate: String,
		endDate: String,
		isAlert: Boolean?
	): Either<Failure, IndicatorDomain>

	suspend fun getMelillaIndicators(
		id: Int,
		startDate: String,
		endDate: String,
		isAlert: Boolean?
	): Either<Failure, IndicatorDomain>

	suspend fun getMelillaTechnologiesIndicators(
		id: Int,
		startDate: String,
		endDate: String,
		isAlert: Boolean?
	): Either<Failure, IndicatorDomain>

	suspend fun getPeninsulaIndicators(
		id: Int,
		startDate: String,
		endDate: String,
		isAlert: Boolean?
	): Either<Failure, IndicatorDomain>

	suspend fun getPeninsulaTechnologiesIndicators(
		id: Int,
		startDate: String,
		endDate: String,
		isAlert: Boolean?
	): Either<Failure, IndicatorDomain>

}
