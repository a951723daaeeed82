/*
 * Loads the FAQ list from FaqsRepository through the BaseUseCase contract, returning it as an
 * Either; a null Params skips the repository and yields a GenericFailure Left.
 */
package com.cyletia.appos.domain.usecases.faqs

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.FaqsListDomain
import com.cyletia.appos.domain.repositories.FaqsRepository
import com.cyletia.appos.domain.usecases.BaseUseCase

class FaqsUseCase(private val faqsRepository: FaqsRepository) : BaseUseCase<FaqsListDomain, FaqsUseCase.Params>() {
    /**
     * Carries no data and can be built only through params(), so a non-null instance just signals
     * that the call is allowed to proceed.
     */
    class Params private constructor() {
        companion object {
            fun params() = Params()
        }
    }

    override suspend fun run(params: Params?): Either<Failure, FaqsListDomain> {
        return params?.let { faqsRepository.getFaqs() }
            ?: Either.Left(Failure.GenericFailure())
    }
}
