/*
 * Implements BreakdownRepository by forwarding each date to the matching BreakdownDataSource call
 * and returning its Either unchanged. Nothing here caches, maps or handles errors, so a Failure
 * arrives exactly as the data source produced it.
 */
package com.cyletia.appos.data.repositories

import arrow.core.Either
import com.cyletia.appos.data.datasources.BreakdownDataSource
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.BreakdownListDomain
import com.cyletia.appos.domain.model.BreakdownTerritoryListDomain
import com.cyletia.appos.domain.repositories.BreakdownRepository

class BreakdownRepositoryImpl(
    private val breakdownDataSource: BreakdownDataSource
) : BreakdownRepository {
    override suspend fun getBreakdown(
        date: String
    ): Either<Failure, BreakdownListDomain> =
        breakdownDataSource.getBreakdown(date)

    override suspend fun getBreakdownTerritory(
        date: String
    ): Either<Failure, BreakdownTerritoryListDomain> =
        breakdownDataSource.getBreakdownTerritory(date)
}
