/*
 * Reads the DateCMHistoricalDataDomain config value from ConfigParamsRepository; the empty Params
 * object acts only as a non-null marker for the call.
 */
package com.cyletia.appos.domain.usecases.configparams

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.DateCMHistoricalDataDomain
import com.cyletia.appos.domain.repositories.ConfigParamsRepository
import com.cyletia.appos.domain.usecases.BaseUseCase

class ConfigParamDateCMHistoricalDataUseCase(
  private val configParamsRepository: ConfigParamsRepository
) : BaseUseCase<DateCMHistoricalDataDomain, ConfigParamDateCMHistoricalDataUseCase.Params>() {
  class Params private constructor() {
    companion object {
      fun params() = Params()
    }
  }

  override suspend fun run(params: Params?): Either<Failure, DateCMHistoricalDataDomain> {
    // Calling invoke() with no argument passes null, which skips the repository and returns
    // Left(GenericFailure); pass Params.params() to reach it.
    return params?.let { configParamsRepository.getDateCMHistoricalData() } ?: kotlin.run {
      Either.Left(Failure.GenericFailure())
    }
  }
}
