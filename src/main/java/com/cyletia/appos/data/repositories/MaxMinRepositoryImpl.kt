/*
 * Implements MaxMinRepository by forwarding each of its eight queries to the MaxMinDataSource
 * method of the same name. The queries are daily, monthly, yearly and historical, each as a min
 * and a max. Arguments go through in the same order, and the Either result is returned untouched,
 * so every Failure and IndicatorDomain comes straight from the data source. No state is kept
 * between calls.
 */
package com.cyletia.appos.data.repositories

import arrow.core.Either
import com.cyletia.appos.data.datasources.MaxMinDataSource
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain
import com.cyletia.appos.domain.repositories.MaxMinRepository

class MaxMinRepositoryImpl constructor(
    private val maxMinDataSource: MaxMinDataSource
) : MaxMinRepository {

    /**
     * geoId is nullable and is passed on even when null; this class gives null no special meaning.
     */
    override suspend fun dailyMin(
        id: Int,
        startDate: String,
        endDate: String,
        geoId: Int?
    ): Either<Failure, IndicatorDomain> {
        return maxMinDataSource.dailyMin(id, startDate, endDate, geoId)
    }

    override suspend fun dailyMax(
        id: Int,
        startDate: String,
        endDate: String,
        geoId: Int?
    ): Either<Failure, IndicatorDomain> {
        return maxMinDataSource.dailyMax(id, startDate, endDate, geoId)
    }

    override suspend fun monthlyMin(
        id: Int,
        startDate: String,
        endDate: String,
        geoId: Int?
    ): Either<Failure, IndicatorDomain> {
        return maxMinDataSource.monthlyMin(id, startDate, endDate, geoId)
    }

    override suspend fun monthlyMax(
        id: Int,
        startDate: String,
        endDate: String,
        geoId: Int?
    ): Either<Failure, IndicatorDomain> {
        return maxMinDataSource.monthlyMax(id, startDate, endDate, geoId)
    }

    override suspend fun yearlyMin(
        id: Int,
        startDate: String,
        endDate: String,
        geoId: Int?
    ): Either<Failure, IndicatorDomain> {
        return maxMinDataSource.yearlyMin(id, startDate, endDate, geoId)
    }

    override suspend fun yearlyMax(
        id: Int,
        startDate: String,
        endDate: String,
        geoId: Int?
    ): Either<Failure, IndicatorDomain> {
        return maxMinDataSource.yearlyMax(id, startDate, endDate, geoId)
    }

    /**
     * The historical pair takes the same startDate and endDate as the other periods and forwards
     * them as given; this class neither checks nor reorders the range.
     */
    override suspend fun historicalMin(
        id: Int,
        startDate: String,
        endDate: String,
        geoId: Int?
    ): Either<Failure, IndicatorDomain> {
        return maxMinDataSource.historicalMin(id, startDate, endDate, geoId)
    }

    override suspend fun historicalMax(
        id: Int,
        startDate: String,
        endDate: String,
        geoId: Int?
    ): Either<Failure, IndicatorDomain> {
        return maxMinDataSource.historicalMax(id, startDate, endDate, geoId)
    }
}
