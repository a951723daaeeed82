/*
 * Implements ExchangesRepository by delegating to ExchangesDataSource. International exchanges
 * take only a start date and return Interconnections. National exchanges take an indicator id and
 * a date range and return IndicatorDomain. Both Either results pass through unchanged.
 */
package com.cyletia.appos.data.repositories

import arrow.core.Either
import com.cyletia.appos.data.datasources.ExchangesDataSource
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain
import com.cyletia.appos.domain.model.Interconnections
import com.cyletia.appos.domain.repositories.ExchangesRepository

class ExchangesRepositoryImpl(
    private val exchangesDataSource: ExchangesDataSource
) : ExchangesRepository {
    override suspend fun getInternational(
        starDate: String
    ): Either<Failure, Interconnections> =
        exchangesDataSource.getInternational(starDate)

    override suspend fun getNational(
        id: Int,
        startDate: String,
        endDate: String
    ): Either<Failure, IndicatorDomain> =
        exchangesDataSource.getNational(id, startDate, endDate)
}
