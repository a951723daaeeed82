/*
 * Reads versioning configuration through ConfigParamsRepository and returns its Either as is. The
 * repository is reached only when a Params instance is supplied.
 */
package com.cyletia.appos.domain.usecases.configparams

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.VersioningDomain
import com.cyletia.appos.domain.repositories.ConfigParamsRepository
import com.cyletia.appos.domain.usecases.BaseUseCase

class ConfigParamVersioningUseCase(
    private val configParamsRepository: ConfigParamsRepository
) : BaseUseCase<VersioningDomain, ConfigParamVersioningUseCase.Params?>() {

    class Params private constructor()  {
        companion object {
            fun params() = Params()
        }
    }

    override suspend fun run(params: Params?): Either<Failure, VersioningDomain> {
        // With null params the let block is skipped and execution falls to the GenericFailure
        // below, so the repository is never called.
        params?.let { return configParamsRepository.getVersioning() }
        return Either.Left(Failure.GenericFailure())
    }

}
