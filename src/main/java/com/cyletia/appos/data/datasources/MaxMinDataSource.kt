package com.cyletia.appos.data.datasources

import arrow.core.Either
import com.cyletia.appos.data.base.BaseDataSource
import com.cyletia.appos.data.network.mapper.toIndicatorDomain
import com.cyletia.appos.data.network.services.MaxMinServices
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain

/**
 * Eight variants (daily, monthly, yearly and historical, each as max and min) with one shape. Each
 * forwards id, startDate, endDate and geoId unchanged and in that order to the matching
 * MaxMinServices call. Nothing here checks the date strings, checks that startDate precedes
 * endDate, or validates id, so any format rules belong to the service. A null geoId is passed
 * through as null. Each service call is an argument, so it is evaluated before requestApi runs.
 * The mapper returns null for a null body instead of calling toIndicatorDomain. A new period
 * should copy this pattern so every variant handles nulls the same way.
 */
class MaxMinDataSource(
    private val maxMinServices: MaxMinServices,
) : BaseDataSource() {

    /**
     * Fetches the daily maximum indicator for the given [id] within the specified date range.
     * [geoId] is optional. Returns parsed [IndicatorDomain].
     */
    suspend fun dailyMax(id: Int, startDate: String, endDate: String, geoId: Int?): Either<Failure, IndicatorDomain> =
        requestApi(maxMinServices.getDailyMaxIndicators(id, startDate, endDate, geoId)) { it?.toIndicatorDomain() }

    /**
     * Fetches the daily minimum indicator for the given [id] within the specified date range.
     * [geoId] is optional. Returns parsed [IndicatorDomain].
     */
    suspend fun dailyMin(id: Int, startDate: String, endDate: String, geoId: Int?): Either<Failure, IndicatorDomain> =
        requestApi(maxMinServices.getDailyMinIndicators(id, startDate, endDate, geoId)) { it?.toIndicatorDomain() }

    /**
     * Fetches the monthly maximum indicator for the given [id] within the specified date range.
     * [geoId] is optional. Returns parsed [IndicatorDomain].
     */
    suspend fun monthlyMax(id: Int, startDate: String, endDate: String, geoId: Int?): Either<Failure, IndicatorDomain> =
        requestApi(maxMinServices.getMonthlyMaxIndicators(id, startDate, endDate, geoId)) { it?.toIndicatorDomain() }

    /**
     * Fetches the monthly minimum indicator for the given [id] within the specified date range.
     * [geoId] is optional. Returns parsed [IndicatorDomain].
     */
    suspend fun monthlyMin(id: Int, startDate: String, endDate: String, geoId: Int?): Either<Failure, IndicatorDomain> =
        requestApi(maxMinServices.getMonthlyMinIndicators(id, startDate, endDate, geoId)) { it?.toIndicatorDomain() }

    /**
     * Fetches the yearly maximum indicator for the given [id] within the specified date range.
     * [geoId] is optional. Returns parsed [IndicatorDomain].
     */
    suspend fun yearlyMax(id: Int, startDate: String, endDate: String, geoId: Int?): Either<Failure, IndicatorDomain> =
        requestApi(maxMinServices.getYearlyMaxIndicators(id, startDate, endDate, geoId)) { it?.toIndicatorDomain() }

    /**
     * Fetches the yearly minimum indicator for the given [id] within the specified date range.
     * [geoId] is optional. Returns parsed [IndicatorDomain].
     */
    suspend fun yearlyMin(id: Int, startDate: String, endDate: String, geoId: Int?): Either<Failure, IndicatorDomain> =
        requestApi(maxMinServices.getYearlyMinIndicators(id, startDate, endDate, geoId)) { it?.toIndicatorDomain() }

    /**
     * Fetches the historical maximum indicator for the given [id] within the specified date range.
     * [geoId] is optional. Returns parsed [IndicatorDomain].
     */
    suspend fun historicalMax(id: Int, startDate: String, endDate: String, geoId: Int?): Either<Failure, IndicatorDomain> =
        requestApi(maxMinServices.getHistoricalMaxIndicators(id, startDate, endDate, geoId)) { it?.toIndicatorDomain() }

    /**
     * Fetches the historical minimum indicator for the given [id] within the specified date range.
     * [geoId] is optional. Returns parsed [IndicatorDomain].
     */
    suspend fun historicalMin(id: Int, startDate: String, endDate: String, geoId: Int?): Either<Failure, IndicatorDomain> =
        requestApi(maxMinServices.getHistoricalMinIndicators(id, startDate, endDate, geoId)) { it?.toIndicatorDomain() }
}
