/*
 * Implements RetailTableRepository by forwarding its daily and daily-territory queries to
 * RetailTableDataSource, with arguments in the same order, and returning the resulting Either as
 * is. The signatures match the daily pair of RetailPriceRepositoryImpl; only the data source
 * differs.
 */
package com.cyletia.appos.data.repositories

import arrow.core.Either
import com.cyletia.appos.data.datasources.RetailTableDataSource
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain
import com.cyletia.appos.domain.repositories.RetailTableRepository

class RetailTableRepositoryImpl constructor(
    private val retailTableDataSource: RetailTableDataSource
) : RetailTableRepository {

    /**
     * endDate precedes startDate in both the parameters and the forwarded call, so keep that order
     * if either side changes.
     */
    override suspend fun getDailyIndicators(
        id: Int,
        endDate: String,
        startDate: String,
        isAlert: Boolean?,
        isWidget: Boolean?
    ): Either<Failure, IndicatorDomain> {
        return retailTableDataSource.getDailyIndicators(id, endDate, startDate, isAlert, isWidget)
    }

    override suspend fun getDailyTerritoryIndicators(
        id: Int,
        endDate: String,
        startDate: String,
        geoId: Int,
        isAlert: Boolean?,
        isWidget: Boolean?
    ): Either<Failure, IndicatorDomain> {
        return retailTableDataSource.getDailyTerritoryIndicators(id, endDate, startDate, geoId, isAlert, isWidget)
    }
}
