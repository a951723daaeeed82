/*
 * Exposes retail price indicator requests as Either<Failure, IndicatorDomain>, in daily,
 * average-per-day monthly and monthly forms. Each form has a national version and a territory
 * version that adds geoId. Every method forwards its arguments to the matching RetailPriceServices
 * call and gives the result to the inherited requestApi. A non-null body is then mapped through
 * the private toIndicatorDomain wrapper at the end of the file. Nothing is kept between calls.
 */
package com.cyletia.appos.data.datasources

import arrow.core.Either
import com.cyletia.appos.data.base.BaseDataSource
import com.cyletia.appos.data.network.mapper.toIndicatorDomain
import com.cyletia.appos.data.network.model.IndicatorData
import com.cyletia.appos.data.network.services.RetailPriceServices
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain

class RetailPriceDataSource(
    private val retailServices: RetailPriceServices
) : BaseDataSource() {

    suspend fun getDailyIndicators(
        id: Int,
        endDate: String,
        startDate: String,
        isAlert: Boolean?,
        isWidget: Boolean?
    ): Either<Failure, IndicatorDomain> {
        // Arguments are passed by position, and endDate comes before startDate. Both are Strings,
        // so a mismatch with the service's parameter order would swap the date range without a
        // compile error. isAlert and isWidget may be null and are forwarded as given.
        return requestApi(retailServices.getDailyIndicators(id, endDate, startDate, isAlert, isWidget),
            { it?.let { it1 -> toIndicatorDomain(it = it1) } }
        )
    }

    suspend fun getDailyTerritoryIndicators(
        id: Int,
        endDate: String,
        startDate: String,
        geoId: Int,
        isAlert: Boolean?,
        isWidget: Boolean?
    ): Either<Failure, IndicatorDomain> {
        // geoId is placed between startDate and isAlert to follow the service's positional order.
        return requestApi(retailServices.getDailyTerritoryIndicators(id, endDate, startDate, geoId, isAlert, isWidget),
            { it?.let { it1 -> toIndicatorDomain(it = it1) } }
        )
    }

    suspend fun getAverageDayMonthlyIndicators(
        id: Int,
        endDate: String,
        startDate: String,
        isAlert: Boolean?,
        isWidget: Boolean?,
    ): Either<Failure, IndicatorDomain> {
        // This forwards to the service's getAverageMonthlyDailyIndicators with the same five
        // arguments, in the same order.
        return requestApi(retailServices.getAverageMonthlyDailyIndicators(id, endDate, startDate, isAlert, isWidget),
            { it?.let { it1 -> toIndicatorDomain(it = it1) } }
        )
    }

    suspend fun getAverageDayMonthlyTerritoryIndicators(
        id: Int,
        endDate: String,
        startDate: String,
        geoId: Int,
        isAlert: Boolean?, isWidget: Boolean?
    ): Either<Failure, IndicatorDomain> {
        // This is the territory form of the average request, with geoId in the same slot as in the
        // daily territory call.
        return requestApi(retailServices.getAverageMonthlyDailyTerritoryIndicators(id, endDate, startDate, geoId, isAlert, isWidget),
            { it?.let { it1 -> toIndicatorDomain(it = it1) } }
        )
    }

    suspend fun getMonthlyIndicators(
        id: Int,
        endDate: String,
        startDate: String,
    ): Either<Failure, IndicatorDomain> {
        // Monthly requests take no isAlert or isWidget, so only id and the date range reach the
        // service.
        return requestApi(retailServices.getMonthlyIndicators(id, endDate, startDate),
            { it?.let { it1 -> toIndicatorDomain(it = it1) } }
        )
    }

    suspend fun getMonthlyTerritoryIndicators(
        id: Int,
        endDate: String,
        startDate: String,
        geoId: Int,
    ): Either<Failure, IndicatorDomain> {
        // geoId is the last argument here, because the monthly territory call has no flags after
        // it.
        return requestApi(retailServices.getMonthlyTerritoryIndicators(id, endDate, startDate, geoId),
            { it?.let { it1 -> toIndicatorDomain(it = it1) } }
        )
    }
}

/**
 * The calls above name the mapped data as an argument; this hands it to the IndicatorData mapper.
 */
private fun toIndicatorDomain(it: IndicatorData): IndicatorDomain = it.toIndicatorDomain()
