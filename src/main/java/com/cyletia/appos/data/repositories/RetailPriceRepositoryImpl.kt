/*
 * Implements RetailPriceRepository by forwarding six indicator queries to RetailPriceDataSource
 * and returning its Either unchanged. The queries form three pairs, daily, average-day monthly and
 * monthly. Each pair has a plain variant and a Territory variant that adds a non-null geoId. Only
 * the daily and average-day monthly queries carry the optional isAlert and isWidget flags; the
 * monthly pair takes just the id and the dates.
 */
package com.cyletia.appos.data.repositories

import arrow.core.Either
import com.cyletia.appos.data.datasources.RetailPriceDataSource
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain
import com.cyletia.appos.domain.repositories.RetailPriceRepository

class RetailPriceRepositoryImpl constructor(
    private val retailPriceDataSource: RetailPriceDataSource
) : RetailPriceRepository {

    /**
     * endDate comes before startDate in the parameters and is forwarded in that same order, so a
     * caller passing positional arguments as start, end would swap the range.
     */
    override suspend fun getDailyIndicators(
        id: Int,
        endDate: String,
        startDate: String,
        isAlert: Boolean?,
        isWidget: Boolean?
    ): Either<Failure, IndicatorDomain> {
        return retailPriceDataSource.getDailyIndicators(id, endDate, startDate, isAlert, isWidget)
    }

    /**
     * geoId here is a non-null Int, unlike the nullable geoId of the min/max queries, so a
     * territory must be supplied for every Territory variant.
     */
    override suspend fun getDailyTerritoryIndicators(
        id: Int,
        endDate: String,
        startDate: String,
        geoId: Int,
        isAlert: Boolean?,
        isWidget: Boolean?
    ): Either<Failure, IndicatorDomain> {
        return retailPriceDataSource.getDailyTerritoryIndicators(
            id,
            endDate,
            startDate,
            geoId,
            isAlert,
            isWidget
        )
    }

    override suspend fun getAverageDayMonthlyIndicators(
        id: Int,
        endDate: String,
        startDate: String,
        isAlert: Boolean?,
        isWidget: Boolean?
    ): Either<Failure, IndicatorDomain> {
        // Arguments are forwarded in declaration order, end date first, with the nullable flags
        // passed through as they are.
        return retailPriceDataSource.getAverageDayMonthlyIndicators(
            id,
            endDate,
            startDate,
            isAlert,
            isWidget
        )
    }

    override suspend fun getAverageDayMonthlyTerritoryIndicators(
        id: Int,
        endDate: String,
        startDate: String,
        geoId: Int,
        isAlert: Boolean?,
        isWidget: Boolean?
    ): Either<Failure, IndicatorDomain> {
        return retailPriceDataSource.getAverageDayMonthlyTerritoryIndicators(
            id,
            endDate,
            startDate,
            geoId,
            isAlert,
            isWidget
        )
    }

    /**
     * The monthly pair has no isAlert or isWidget parameters, so no flags reach the data source
     * for these calls.
     */
    override suspend fun getMonthlyIndicators(
        id: Int,
        endDate: String,
        startDate: String
    ): Either<Failure, IndicatorDomain> {
        return retailPriceDataSource.getMonthlyIndicators(id, endDate, startDate)
    }

    override suspend fun getMonthlyTerritoryIndicators(
        id: Int,
        endDate: String,
        startDate: String,
        geoId: Int
    ): Either<Failure, IndicatorDomain> {
        return retailPriceDataSource.getMonthlyTerritoryIndicators(id, endDate, startDate, geoId)
    }
}
