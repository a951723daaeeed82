/*
 * Fetches indicator data for one area through five named methods. Each method unpacks the same
 * Params into a matching GenerationRepository call and returns its Either unchanged. The inherited
 * run entry point does not reach the repository. A null Params never reaches the repository
 * either, and gives a GenericFailure Left.
 */
package com.cyletia.appos.domain.usecases.generation

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain
import com.cyletia.appos.domain.repositories.GenerationRepository
import com.cyletia.appos.domain.usecases.BaseUseCase

class GenerationUseCase(private val generationRepository: GenerationRepository) : BaseUseCase<IndicatorDomain, GenerationUseCase.Params>() {
    /**
     * The private constructor forces creation through params(); isAlert and widgetInfo default to
     * null and are passed on as null unless set.
     */
    class Params private constructor(val id: Int, val startDate: String, val endDate: String, val isAlert: Boolean? = null, val widgetInfo: String? = null) {
        companion object {
            fun params(id: Int, startDate: String, endDate: String, isAlert: Boolean? = null, widgetInfo: String? = null) =
                Params(id, startDate, endDate, isAlert, widgetInfo)
        }
    }

    /**
     * Always yields GenericFailure, so indicator results come only from the area-specific methods
     * below.
     */
    override suspend fun run(params: Params?): Either<Failure, IndicatorDomain> {
        return Either.Left(Failure.GenericFailure())
    }

    /**
     * Through let, a non-null Params forwards all five fields in declaration order, while null
     * falls through the elvis to the Left. The four methods after this one follow the same
     * pattern.
     */
    suspend fun getPeninsulaIndicators(params: Params?): Either<Failure, IndicatorDomain> {
        return params?.let { generationRepository.getPeninsulaIndicators(it.id, it.startDate, it.endDate, it.isAlert, it.widgetInfo) }
            ?: Either.Left(Failure.GenericFailure())
    }

    suspend fun getBalearicIndicators(params: Params?): Either<Failure, IndicatorDomain> {
        return params?.let { generationRepository.getBalearicIndicators(it.id, it.startDate, it.endDate, it.isAlert, it.widgetInfo) }
            ?: Either.Left(Failure.GenericFailure())
    }

    suspend fun getCanaryIndicators(params: Params?): Either<Failure, IndicatorDomain> {
        return params?.let { generationRepository.getCanaryIndicators(it.id, it.startDate, it.endDate, it.isAlert, it.widgetInfo) }
            ?: Either.Left(Failure.GenericFailure())
    }

    suspend fun getCeutaIndicators(params: Params?): Either<Failure, IndicatorDomain> {
        return params?.let { generationRepository.getCeutaIndicators(it.id, it.startDate, it.endDate, it.isAlert, it.widgetInfo) }
            ?: Either.Left(Failure.GenericFailure())
    }

    suspend fun getMelillaIndicators(params: Params?): Either<Failure, IndicatorDomain> {
        return params?.let { generationRepository.getMelillaIndicators(it.id, it.startDate, it.endDate, it.isAlert, it.widgetInfo) }
            ?: Either.Left(Failure.GenericFailure())
    }
}
