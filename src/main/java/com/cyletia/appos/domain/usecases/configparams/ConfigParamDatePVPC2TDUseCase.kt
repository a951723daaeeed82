/*
 * Use case that returns DatePVPC2TDDomain from ConfigParamsRepository.getDatePVPC2TD, guarded by a
 * data-less Params whose private constructor forces callers through params().
 */
package com.cyletia.appos.domain.usecases.configparams

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.DatePVPC2TDDomain
import com.cyletia.appos.domain.repositories.ConfigParamsRepository
import com.cyletia.appos.domain.usecases.BaseUseCase

class ConfigParamDatePVPC2TDUseCase(
    private val configParamsRepository: ConfigParamsRepository
) : BaseUseCase<DatePVPC2TDDomain, ConfigParamDatePVPC2TDUseCase.Params>() {
    class Params private constructor() {
        companion object {
            fun params() = Params()
        }
    }

    override suspend fun run(params: Params?): Either<Failure, DatePVPC2TDDomain> {
        // Without params, for example a bare invoke(), the repository is never called and the
        // result is Left(GenericFailure).
        return params?.let { configParamsRepository.getDatePVPC2TD() } ?: kotlin.run {
            Either.Left(Failure.GenericFailure())
        }
    }
}
