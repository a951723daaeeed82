/*
 * Fetches daily, monthly, yearly or historical maximum and minimum indicators through eight named
 * methods. Each method forwards the same four Params fields to the matching MaxMinRepository call
 * and returns its Either unchanged. The inherited run entry point does not reach the repository. A
 * null Params skips the repository and produces a GenericFailure Left.
 */
package com.cyletia.appos.domain.usecases.maxmin

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain
import com.cyletia.appos.domain.repositories.MaxMinRepository
import com.cyletia.appos.domain.usecases.BaseUseCase

class MaxMinUseCase(private val maxMinRepository: MaxMinRepository) : BaseUseCase<IndicatorDomain, MaxMinUseCase.Params>() {
    /**
     * The private constructor forces creation through params(). geoId is optional and defaults to
     * null, which every repository call receives unchanged when it is not supplied.
     */
    class Params private constructor(val id: Int, val startDate: String, val endDate: String, val geoId: Int? = null) {
        companion object {
            fun params(id: Int, startDate: String, endDate: String, geoId: Int? = null) =
                Params(id, startDate, endDate, geoId)
        }
    }

    /**
     * Always returns GenericFailure without touching the repository, so callers get data only
     * through the named max and min methods.
     */
    override suspend fun run(params: Params?): Either<Failure, IndicatorDomain> {
        return Either.Left(Failure.GenericFailure())
    }

    /**
     * Through let, a non-null Params passes id, startDate, endDate and geoId in that order; null
     * falls through the elvis to the Left. The seven methods below repeat this pattern.
     */
    suspend fun dailyMax(params: Params?): Either<Failure, IndicatorDomain> {
        return params?.let { maxMinRepository.dailyMax(it.id, it.startDate, it.endDate, it.geoId) }
            ?: Either.Left(Failure.GenericFailure())
    }

    suspend fun dailyMin(params: Params?): Either<Failure, IndicatorDomain> {
        return params?.let { maxMinRepository.dailyMin(it.id, it.startDate, it.endDate, it.geoId) }
            ?: Either.Left(Failure.GenericFailure())
    }

    suspend fun monthlyMin(params: Params?): Either<Failure, IndicatorDomain> {
        return params?.let { maxMinRepository.monthlyMin(it.id, it.startDate, it.endDate, it.geoId) }
            ?: Either.Left(Failure.GenericFailure())
    }

    suspend fun monthlyMax(params: Params?): Either<Failure, IndicatorDomain> {
        return params?.let { maxMinRepository.monthlyMax(it.id, it.startDate, it.endDate, it.geoId) }
            ?: Either.Left(Failure.GenericFailure())
    }

    suspend fun yearlyMin(params: Params?): Either<Failure, IndicatorDomain> {
        return params?.let { maxMinRepository.yearlyMin(it.id, it.startDate, it.endDate, it.geoId) }
            ?: Either.Left(Failure.GenericFailure())
    }

    suspend fun yearlyMax(params: Params?): Either<Failure, IndicatorDomain> {
        return params?.let { maxMinRepository.yearlyMax(it.id, it.startDate, it.endDate, it.geoId) }
            ?: Either.Left(Failure.GenericFailure())
    }

    /**
     * The historical methods still take startDate and endDate from Params, and pass them to the
     * repository the same way as the bounded periods do.
     */
    suspend fun historicalMax(params: Params?): Either<Failure, IndicatorDomain> {
        return params?.let { maxMinRepository.historicalMax(it.id, it.startDate, it.endDate, it.geoId) }
            ?: Either.Left(Failure.GenericFailure())
    }

    suspend fun historicalMin(params: Params?): Either<Failure, IndicatorDomain> {
        return params?.let { maxMinRepository.historicalMin(it.id, it.startDate, it.endDate, it.geoId) }
            ?: Either.Left(Failure.GenericFailure())
    }
}
