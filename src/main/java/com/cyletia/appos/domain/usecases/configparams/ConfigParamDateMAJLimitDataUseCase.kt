/*
 * Fetches DateMAJLimitDataDomain through ConfigParamsRepository.getDateMAJLimitData; Params
 * carries no fields and can be built only through its companion params().
 */
package com.cyletia.appos.domain.usecases.configparams

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.DateMAJLimitDataDomain
import com.cyletia.appos.domain.repositories.ConfigParamsRepository
import com.cyletia.appos.domain.usecases.BaseUseCase

class ConfigParamDateMAJLimitDataUseCase(
  private val configParamsRepository: ConfigParamsRepository
) : BaseUseCase<DateMAJLimitDataDomain, ConfigParamDateMAJLimitDataUseCase.Params>() {
  class Params private constructor() {
    companion object {
      fun params() = Params()
    }
  }

  override suspend fun run(params: Params?): Either<Failure, DateMAJLimitDataDomain> {
    // The repository is queried only for non-null params; the default null from invoke() yields
    // Left(GenericFailure) instead.
    return params?.let { configParamsRepository.getDateMAJLimitData() } ?: kotlin.run {
      Either.Left(Failure.GenericFailure())
    }
  }
}
