/*
 * Gives DateQHWholesalerDomain from ConfigParamsRepository.getDateWholesalerQH, with an empty
 * Params type, constructible solely via params(), required to trigger the read.
 */
package com.cyletia.appos.domain.usecases.configparams

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.DateQHWholesalerDomain
import com.cyletia.appos.domain.repositories.ConfigParamsRepository
import com.cyletia.appos.domain.usecases.BaseUseCase

class ConfigParamDateQHWholesalerUseCase(
  private val configParamsRepository: ConfigParamsRepository
) : BaseUseCase<DateQHWholesalerDomain, ConfigParamDateQHWholesalerUseCase.Params>() {
  class Params private constructor() {
    companion object {
      fun params() = Params()
    }
  }

  override suspend fun run(params: Params?): Either<Failure, DateQHWholesalerDomain> {
    // Invoked with null params, as the inherited default supplies, it returns Left(GenericFailure)
    // and does not call the repository.
    return params?.let { configParamsRepository.getDateWholesalerQH() } ?: kotlin.run {
      Either.Left(Failure.GenericFailure())
    }
  }
}
