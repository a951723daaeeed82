/*
 * Fetches the maintenance configuration from the repository as an Either, so a failure comes back
 * as a Left value rather than a thrown error, and a null Params yields a generic failure.
 */
package com.cyletia.appos.domain.usecases.configparams

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.MaintenanceDomain
import com.cyletia.appos.domain.repositories.ConfigParamsRepository
import com.cyletia.appos.domain.usecases.BaseUseCase

class ConfigParamMaintenanceUseCase(
    private val configParamsRepository: ConfigParamsRepository
) : BaseUseCase<MaintenanceDomain, ConfigParamMaintenanceUseCase.Params?>() {

    class Params private constructor()  {
        companion object {
            fun params() = Params()
        }
    }

    override suspend fun run(params: Params?): Either<Failure, MaintenanceDomain> {
        // Params holds no data and serves only as a non-null token, and the repository's Either,
        // Left or Right, is returned unchanged.
        params?.let { return configParamsRepository.getMaintenance() }
        return Either.Left(Failure.GenericFailure())
    }

}
