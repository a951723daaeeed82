/*
 * Retrieves international interconnection data for one date string by forwarding Params.date to
 * the repository and returning its Either unchanged, or GenericFailure when Params is null.
 */
package com.cyletia.appos.domain.usecases.exchanges

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.Interconnections
import com.cyletia.appos.domain.repositories.ExchangesRepository
import com.cyletia.appos.domain.usecases.BaseUseCase

class ExchangesInternationalUseCase(
        private val exchangesRepository: ExchangesRepository
) : BaseUseCase<Interconnections, ExchangesInternationalUseCase.Params?>() {

    class Params private constructor(val date: String)  {
        companion object {
            /**
             * The factory argument starDate becomes the date field, with no parsing or format
             * check here.
             */
            fun params(starDate: String) = Params(starDate)
        }
    }

    override suspend fun run(params: Params?): Either<Failure, Interconnections> {
        params?.let { return exchangesRepository.getInternational(it.date) }
        return Either.Left(Failure.GenericFailure())
    }

}
