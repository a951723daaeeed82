/*
 * Fetches demand indicators for one area at a time. A caller builds Params through the companion
 * factory and passes it to an area-specific method, which forwards the four fields unchanged to
 * the matching DemandRepository call. Each area has a plain variant and a technology variant. The
 * inherited run gives a generic failure for any input, so results come only from the named
 * methods.
 */
package com.cyletia.appos.domain.usecases.demand

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain
import com.cyletia.appos.domain.repositories.DemandRepository
import com.cyletia.appos.domain.usecases.BaseUseCase

class DemandUseCase(
        private val demandRepository: DemandRepository
) : BaseUseCase<IndicatorDomain, DemandUseCase.Params?>() {

    /**
     * Only the params factory can build an instance, and isAlert defaults to null when omitted.
     * The dates are plain strings passed through without parsing or checks, so their format is
     * whatever the repository expects.
     */
    class Params private constructor(val id: Int, val startDate: String, val endDate: String, val isAlert: Boolean? = null)  {
        companion object {
            fun params(id: Int, startDate: String, endDate: String, isAlert: Boolean? = null) = Params(id, startDate, endDate, isAlert)
        }
    }

    /**
     * Ignores its argument and returns GenericFailure even when params is non-null.
     */
    override suspend fun run(params: Params?): Either<Failure, IndicatorDomain> {
        return Either.Left(Failure.GenericFailure())
    }

    /**
     * A null params returns GenericFailure without calling the repository. Otherwise the
     * repository's Either is returned as is, including any Left it produces. The other nine
     * methods follow the same shape.
     */
    suspend fun getPeninsulaIndicators(params: Params?): Either<Failure, IndicatorDomain> {
        params?.let { return demandRepository.getPeninsulaIndicators(it.id, it.startDate, it.endDate,  it.isAlert)}
        return Either.Left(Failure.GenericFailure())
    }

    /**
     * Each technology variant calls the repository's Technologies method with the same four
     * arguments, so id, date range and isAlert carry the same values in both variants.
     */
    suspend fun getPeninsulaTechnologyIndicators(params: Params?): Either<Failure, IndicatorDomain> {
        params?.let { return demandRepository.getPeninsulaTechnologiesIndicators(it.id, it.startDate, it.endDate,  it.isAlert)}
        return Either.Left(Failure.GenericFailure())
    }

    suspend fun getBalearicIndicators(params: Params?): Either<Failure, IndicatorDomain> {
        params?.let { return demandRepository.getBalearicIndicators(it.id, it.startDate, it.endDate,  it.isAlert)}
        return Either.Left(Failure.GenericFailure())
    }

    suspend fun getBalearicTechnologyIndicators(params: Params?): Either<Failure, IndicatorDomain> {
        params ?.let { return demandRepository.getBalearicTechnologiesIndicators(it.id, it.startDate, it.endDate,  it.isAlert)}
        return Either.Left(Failure.GenericFailure())
    }

    suspend fun getCanaryIndicators(params: Params?): Either<Failure, IndicatorDomain> {
        params?.let { return demandRepository.getCanaryIndicators(it.id, it.startDate, it.endDate,  it.isAlert)}
        return Either.Left(Failure.GenericFailure())
    }

    suspend fun getCanaryTechnologyIndicators(params: Params?): Either<Failure, IndicatorDomain> {
        params?.let { return demandRepository.getCanaryTechnologiesIndicators(it.id, it.startDate, it.endDate,  it.isAlert)}
        return Either.Left(Failure.GenericFailure())
    }

    suspend fun getCeutaIndicators(params: Params?): Either<Failure, IndicatorDomain> {
        params?.let { return demandRepository.getCeutaIndicators(it.id, it.startDate, it.endDate,  it.isAlert)}
        return Either.Left(Failure.GenericFailure())
    }

    suspend fun getCeutaTechnologyIndicators(params: Params?): Either<Failure, IndicatorDomain> {
        params?.let { return demandRepository.getCeutaTechnologiesIndicators(it.id, it.startDate, it.endDate,  it.isAlert)}
        return Either.Left(Failure.GenericFailure())
    }

    suspend fun getMelillaIndicators(params: Params?): Either<Failure, IndicatorDomain> {
        params?.let { return demandRepository.getMelillaIndicators(it.id, it.startDate, it.endDate, it.isAlert)}
        return Either.Left(Failure.GenericFailure())
    }

    suspend fun getMelillaTechnologyIndicators(params: Params?): Either<Failure, IndicatorDomain> {
        params?.let { return demandRepository.getMelillaTechnologiesIndicators(it.id, it.startDate, it.endDate, it.isAlert)}
        return Either.Left(Failure.GenericFailure())
    }

}
