/*
 * Declares one parameterless suspending emissions read that returns either a Failure or an
 * EmissionsDomain.
 */
package com.cyletia.appos.domain.repositories

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.EmissionsDomain

interface EmissionsRepository {

	suspend fun getEmissions(): Either<Failure, EmissionsDomain>

}
