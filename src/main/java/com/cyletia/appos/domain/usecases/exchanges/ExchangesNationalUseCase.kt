/*
 * Retrieves national exchange indicators for an id and a date range through getNational, which
 * passes the three Params fields straight to ExchangesRepository.getNational.
 */
package com.cyletia.appos.domain.usecases.exchanges

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain
import com.cyletia.appos.domain.repositories.ExchangesRepository
import com.cyletia.appos.domain.usecases.BaseUseCase

class ExchangesNationalUseCase(
        private val exchangesRepository: ExchangesRepository
) : BaseUseCase<IndicatorDomain, ExchangesNationalUseCase.Params?>() {

    class Params private constructor(val id: Int, val startDate: String, val endDate: String)  {
        companion object {
            fun params(id: Int, startDate: String, endDate: String) = Params(id, startDate, endDate)
        }
    }

    /**
     * Any input, null or not, gives GenericFailure here, so callers need getNational to reach the
     * repository.
     */
    override suspend fun run(params: Params?): Either<Failure, IndicatorDomain> {
        return Either.Left(Failure.GenericFailure())
    }

    suspend fun getNational(params: Params?): Either<Failure, IndicatorDomain> {
        // A null params skips the repository and falls through to the GenericFailure below.
        params?.let { return exchangesRepository.getNational(it.id, it.startDate, it.endDate)}
        return Either.Left(Failure.GenericFailure())
    }

}
