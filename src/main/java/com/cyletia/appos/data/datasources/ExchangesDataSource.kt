/*
 * Wraps the exchange service calls so each returns an Either of Failure or a domain model: the
 * service call is built first, then BaseDataSource's requestApi maps its response through the
 * given mapper.
 */
package com.cyletia.appos.data.datasources

import arrow.core.Either
import com.cyletia.appos.data.base.BaseDataSource
import com.cyletia.appos.data.network.mapper.toDomainInterconnections
import com.cyletia.appos.data.network.mapper.toIndicatorDomain
import com.cyletia.appos.data.network.services.ExchangesServices
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain
import com.cyletia.appos.domain.model.Interconnections

class ExchangesDataSource(private val exchangesServices: ExchangesServices) : BaseDataSource() {

    /**
     * The service call is an argument evaluated before requestApi runs, and no try surrounds it,
     * so an exception thrown while building it leaves this method.
     */
    suspend fun getInternational(
        starDate: String
    ): Either<Failure, Interconnections> =
        requestApi(
            call = exchangesServices.getInternational(starDate = starDate),
            mapper = { it?.toDomainInterconnections() }
        )

    suspend fun getNational(
        id: Int,
        startDate: String,
        endDate: String,
    ): Either<Failure, IndicatorDomain> =
        requestApi(
            call = exchangesServices.getNational(
                id = id,
                startDate = startDate,
                endDate = endDate
            ),
            mapper = { it?.toIndicatorDomain() }
        )

}
