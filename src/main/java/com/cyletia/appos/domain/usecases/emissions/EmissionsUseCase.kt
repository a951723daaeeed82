/*
 * Loads emissions data from the repository as an Either. The call happens only when a Params token
 * is passed, and null yields GenericFailure.
 */
package com.cyletia.appos.domain.usecases.emissions

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.EmissionsDomain
import com.cyletia.appos.domain.repositories.EmissionsRepository
import com.cyletia.appos.domain.usecases.BaseUseCase

class EmissionsUseCase(
    private val emissionsRepository: EmissionsRepository
) : BaseUseCase<EmissionsDomain, EmissionsUseCase.Params?>() {

    /**
     * Has no fields, and the private constructor leaves params() as the only way to obtain one.
     */
    class Params private constructor()  {
        companion object {
            fun params() = Params()
        }
    }

    override suspend fun run(params: Params?): Either<Failure, EmissionsDomain> {
        params?.let { return emissionsRepository.getEmissions() }
        return Either.Left(Failure.GenericFailure())
    }

}
