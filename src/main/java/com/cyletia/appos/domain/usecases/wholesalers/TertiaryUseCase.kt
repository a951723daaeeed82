/*
 * Requests tertiary indicators for one indicator id and date range through the standard run entry
 * point. It forwards the repository's Either result, or returns a GenericFailure Left when Params
 * is null.
 */
package com.cyletia.appos.domain.usecases.wholesalers

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain
import com.cyletia.appos.domain.repositories.TertiaryRepository
import com.cyletia.appos.domain.usecases.BaseUseCase

class TertiaryUseCase(private val tertiaryRepository: TertiaryRepository): BaseUseCase<IndicatorDomain, TertiaryUseCase.Params?>() {

    override suspend fun run(params: Params?): Either<Failure, IndicatorDomain> {
        return params?.let {
            tertiaryRepository.getTertiaryIndicators(params.id, params.startDate, params.endDate, params.isAlert)
        }?: Either.Left(Failure.GenericFailure())
    }

    /**
     * isAlert defaults to null here, so the repository receives null rather than false when the
     * caller omits it.
     */
    class Params private constructor(val id: Int, val startDate: String, val endDate: String, val isAlert: Boolean? = null) {
        companion object {
            fun params(indicatorId: Int, startDate: String, endDate: String, isAlert: Boolean? = null) = Params(indicatorId, startDate, endDate, isAlert)
        }
    }
}
