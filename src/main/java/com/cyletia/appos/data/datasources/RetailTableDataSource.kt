/*
 * Requests daily indicator data from RetailTableServices and turns the reply into an
 * IndicatorDomain wrapped in Either. Both methods build the service call from their arguments and
 * hand it, with a mapper, to requestApi from BaseDataSource, which produces the Either.
 */
package com.cyletia.appos.data.datasources

import arrow.core.Either
import com.cyletia.appos.data.base.BaseDataSource
import com.cyletia.appos.data.network.mapper.toIndicatorDomain
import com.cyletia.appos.data.network.services.RetailTableServices
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain

class RetailTableDataSource(
    private val retailTServices: RetailTableServices
) : BaseDataSource() {

    /**
     * The mapper runs the reply through toIndicatorDomain and yields null for a null reply.
     * isAlert and isWidget are forwarded as given, null included.
     */
    suspend fun getDailyIndicators(
        id: Int,
        endDate: String,
        startDate: String,
        isAlert: Boolean?,
        isWidget: Boolean?
    ): Either<Failure, IndicatorDomain> =
        requestApi(
            retailTServices.getDailyIndicators(
                id,
                endDate,
                startDate,
                isAlert,
                isWidget
            ),
            mapper = { indicatorData -> indicatorData?.toIndicatorDomain() }
        )

    /**
     * Follows the same path as getDailyIndicators, with geoId placed between startDate and the two
     * flags in the service call.
     */
    suspend fun getDailyTerritoryIndicators(
        id: Int,
        endDate: String,
        startDate: String,
        geoId: Int,
        isAlert: Boolean?,
        isWidget: Boolean?
    ): Either<Failure, IndicatorDomain> =
        requestApi(
            retailTServices.getDailyTerritoryIndicators(
                id, endDate, startDate, geoId, isAlert, isWidget
            ),
            mapper = { indicatorData -> indicatorData?.toIndicatorDomain() }
        )
}
