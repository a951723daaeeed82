/*
 * Turns a date range and alert flag into daily market indicator requests on the repository, and
 * returns the repository's Either result unchanged. Callers build Params through the companion
 * factory and pass them to one of the named functions rather than to the inherited run entry
 * point. A null Params returns a GenericFailure Left without touching the repository.
 */
package com.cyletia.appos.domain.usecases.wholesalers

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain
import com.cyletia.appos.domain.repositories.DailyMarketRepository
import com.cyletia.appos.domain.usecases.BaseUseCase

class DailyMarketUseCase(private val dailyMarketRepository: DailyMarketRepository): BaseUseCase<IndicatorDomain, DailyMarketUseCase.Params?>() {

    // Requests go through the dedicated functions below; run always fails.
    override suspend fun run(params: Params?): Either<Failure, IndicatorDomain> {
        return Either.Left(Failure.GenericFailure())
    }

    suspend fun getDailyMarketIndicators(params: Params?): Either<Failure, IndicatorDomain> {
        // The repository is called only when params is non-null, and the smart cast lets the let
        // block read params directly; a Left coming back from the repository is passed through as
        // is.
        return params?.let {
            dailyMarketRepository.getDailyMarketIndicators(params.startDate, params.endDate, params.isAlert)
        }?: Either.Left(Failure.GenericFailure())
    }

    suspend fun getDailyMarketAverageIndicators(params: Params?): Either<Failure, IndicatorDomain> {
        return params?.let {
            dailyMarketRepository.getDailyMarketAverageIndicators(params.startDate, params.endDate, params.isAlert)
        }?: Either.Left(Failure.GenericFailure())
    }

    suspend fun getDailyMarketAverageMonthlyIndicators(params: Params?): Either<Failure, IndicatorDomain> {
        return params?.let {
            dailyMarketRepository.getDailyMarketAverageIndicators(params.startDate, params.endDate, params.isAlert)
        }?: Either.Left(Failure.GenericFailure())
    }

    /**
     * The private constructor means instances come only from params(). isAlert defaults to false
     * when it is omitted, but an explicit null is still accepted and forwarded.
     */
    class Params private constructor(val startDate: String, val endDate: String, val isAlert: Boolean? = false) {
        companion object {
            fun params(startDate: String, endDate: String, isAlert: Boolean? = false) = Params(startDate, endDate, isAlert)
        }
    }
}
