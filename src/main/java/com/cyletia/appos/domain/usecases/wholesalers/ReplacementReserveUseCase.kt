/*
 * Maps a start and end date onto three replacement reserve queries on the repository: price,
 * upward energy and downward energy. Each named function takes nullable Params, forwards only the
 * two dates, and returns the repository's Either untouched. Null Params yields a GenericFailure
 * Left instead, and requests do not go through the inherited run entry point.
 */
package com.cyletia.appos.domain.usecases.wholesalers

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain
import com.cyletia.appos.domain.repositories.ReplacementReserveRepository
import com.cyletia.appos.domain.usecases.BaseUseCase

class ReplacementReserveUseCase(private val replacementReserveRepository: ReplacementReserveRepository): BaseUseCase<IndicatorDomain, ReplacementReserveUseCase.Params?>() {

    // Requests go through the dedicated functions below; run always fails.
    override suspend fun run(params: Params?): Either<Failure, IndicatorDomain> {
        return Either.Left(Failure.GenericFailure())
    }

    suspend fun getReplacementReservePrice(params: Params?): Either<Failure, IndicatorDomain> {
        // The let block reaches the repository only for non-null params; otherwise the elvis
        // branch supplies the failure.
        return params?.let {
            replacementReserveRepository.getReplacementReservePrice(params.startDate, params.endDate)
        }?: Either.Left(Failure.GenericFailure())
    }

    suspend fun getReplacementReserveEnergyUp(params: Params?): Either<Failure, IndicatorDomain> {
        return params?.let {
            replacementReserveRepository.getReplacementReserveEnergyUp(params.startDate, params.endDate)
        }?: Either.Left(Failure.GenericFailure())
    }

    suspend fun getReplacementReserveEnergyDown(params: Params?): Either<Failure, IndicatorDomain> {
        return params?.let {
            replacementReserveRepository.getReplacementReserveEnergyDown(params.startDate, params.endDate)
        }?: Either.Left(Failure.GenericFailure())
    }

    /**
     * Carries only the date pair, as strings passed through without parsing. There is no alert
     * flag, and the private constructor leaves the params factory as the only way to create it.
     */
    class Params private constructor(val startDate: String, val endDate: String) {
        companion object {
            fun params(startDate: String, endDate: String) = Params(startDate, endDate)
        }
    }
}
