/*
 * Implements EmissionsRepository by returning whatever EmissionsDataSource.getEmissions yields,
 * with no parameters, mapping or caching, so a Failure reaches callers unchanged.
 */
package com.cyletia.appos.data.repositories

import arrow.core.Either
import com.cyletia.appos.data.datasources.EmissionsDataSource
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.EmissionsDomain
import com.cyletia.appos.domain.repositories.EmissionsRepository

class EmissionsRepositoryImpl(
    private val emissionsDataSource: EmissionsDataSource
) : EmissionsRepository {
    override suspend fun getEmissions(): Either<Failure, EmissionsDomain> {
        return emissionsDataSource.getEmissions()
    }

}
