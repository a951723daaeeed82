/*
 * Implements DailyMarketRepository by passing the date range and optional alert flag straight to
 * DailyMarketDataSource. It returns the data source's Either<Failure, IndicatorDomain> unchanged.
 */
package com.cyletia.appos.data.repositories

import arrow.core.Either
import com.cyletia.appos.data.datasources.wholesalers.DailyMarketDataSource
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain
import com.cyletia.appos.domain.repositories.DailyMarketRepository

class DailyMarketRepositoryImpl(
    private val dailyMarketDataSource: DailyMarketDataSource
) : DailyMarketRepository {
    override suspend fun getDailyMarketIndicators(
        startDate: String,
        endDate: String,
        isAlert: Boolean?,
    ): Either<Failure, IndicatorDomain> =
        dailyMarketDataSource.getDailyMarketIndicators(startDate, endDate, isAlert)

    /**
     * Unlike getDailyMarketIndicators, this goes to the data source's average variant. Both
     * methods keep the argument order startDate, endDate, isAlert.
     */
    override suspend fun getDailyMarketAverageIndicators(
        startDate: String,
        endDate: String,
        isAlert: Boolean?,
    ): Either<Failure, IndicatorDomain> =
        dailyMarketDataSource.getDailyMarketAverageIndicators(startDate, endDate, isAlert)

}
