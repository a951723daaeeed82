/*
 * Implements ReplacementReserveRepository by delegating its three queries, for price, upward
 * energy and downward energy, to ReplacementReserveDataSource. Each passes startDate and endDate
 * in that order and returns the data source's Either as is. Unlike the other indicator
 * repositories here, none of these calls takes an id or a geoId.
 */
package com.cyletia.appos.data.repositories

import arrow.core.Either
import com.cyletia.appos.data.datasources.wholesalers.ReplacementReserveDataSource
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain
import com.cyletia.appos.domain.repositories.ReplacementReserveRepository

class ReplacementReserveRepositoryImpl constructor(
    private val replacementReserveDataSource: ReplacementReserveDataSource
) : ReplacementReserveRepository {

    override suspend fun getReplacementReservePrice(startDate: String, endDate: String): Either<Failure, IndicatorDomain> {
        return replacementReserveDataSource.getReplacementReservePrice(startDate, endDate)
    }

    /**
     * The Up and Down energy calls have identical signatures and differ only in the data source
     * method they reach.
     */
    override suspend fun getReplacementReserveEnergyUp(startDate: String, endDate: String): Either<Failure, IndicatorDomain> {
        return replacementReserveDataSource.getReplacementReserveEnergyUp(startDate, endDate)
    }

    override suspend fun getReplacementReserveEnergyDown(startDate: String, endDate: String): Either<Failure, IndicatorDomain> {
        return replacementReserveDataSource.getReplacementReserveEnergyDown(startDate, endDate)
    }
}
