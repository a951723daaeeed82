/*
 * Loads the help list from HelpRepository through the BaseUseCase contract, returning it as an
 * Either; a null Params skips the repository and yields a GenericFailure Left.
 */
package com.cyletia.appos.domain.usecases.help

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.HelpListDomain
import com.cyletia.appos.domain.repositories.HelpRepository
import com.cyletia.appos.domain.usecases.BaseUseCase

class HelpUseCase(private val helpRepository: HelpRepository) : BaseUseCase<HelpListDomain, HelpUseCase.Params>() {
    /**
     * Carries no data and can be built only through params(), so a non-null instance just signals
     * that the call is allowed to proceed.
     */
    class Params private constructor() {
        companion object {
            fun params() = Params()
        }
    }

    override suspend fun run(params: Params?): Either<Failure, HelpListDomain> {
        return params?.let { helpRepository.getHelp() }
            ?: Either.Left(Failure.GenericFailure())
    }
}
