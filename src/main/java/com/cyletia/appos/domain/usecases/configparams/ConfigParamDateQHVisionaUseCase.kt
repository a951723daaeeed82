/*
 * Wraps ConfigParamsRepository.getDateVisionaQH as a use case yielding DateQHVisionaDomain; Params
 * is an empty marker built only by params().
 */
package com.cyletia.appos.domain.usecases.configparams

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.DateQHVisionaDomain
import com.cyletia.appos.domain.repositories.ConfigParamsRepository
import com.cyletia.appos.domain.usecases.BaseUseCase

class ConfigParamDateQHVisionaUseCase(
  private val configParamsRepository: ConfigParamsRepository
) : BaseUseCase<DateQHVisionaDomain, ConfigParamDateQHVisionaUseCase.Params>() {
  class Params private constructor() {
    companion object {
      fun params() = Params()
    }
  }

  override suspend fun run(params: Params?): Either<Failure, DateQHVisionaDomain> {
    // let runs the repository call only when params is non-null; a null params falls to the elvis
    // branch and returns Left(GenericFailure).
    return params?.let { configParamsRepository.getDateVisionaQH() } ?: kotlin.run {
      Either.Left(Failure.GenericFailure())
    }
  }
}
