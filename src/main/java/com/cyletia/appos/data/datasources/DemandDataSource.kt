/*
 * Wraps ten indicator endpoints of DemandServices: a plain variant and a technologies variant for
 * each of Peninsula, Balearic, Canary, Ceuta and Melilla. Every method forwards id, startDate,
 * endDate and isAlert to its service method. It then passes the response to the inherited
 * requestApi with the same toIndicatorDomain mapper, so all ten return Either<Failure,
 * IndicatorDomain>. The class keeps no state beyond the injected service, so the methods may be
 * called in any order.
 */
package com.cyletia.appos.data.datasources

import arrow.core.Either
import com.cyletia.appos.data.base.BaseDataSource
import com.cyletia.appos.data.network.mapper.toIndicatorDomain
import com.cyletia.appos.data.network.services.DemandServices
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain

class DemandDataSource(
    private val demandService: DemandServices
) : BaseDataSource() {

    /**
     * Arguments reach the service by position, so their order here must match the service method's
     * parameter order. isAlert stays nullable and is passed through as given, with no default
     * applied. The service method is invoked while the call argument is evaluated, before
     * requestApi starts.
     */
    suspend fun getPeninsulaIndicators(
        id: Int,
        startDate: String,
        endDate: String,
        isAlert: Boolean?
    ): Either<Failure, IndicatorDomain> = requestApi(
        call = demandService.getPeninsulaIndicators(id, startDate, endDate, isAlert),
        mapper = { it?.toIndicatorDomain() }
    )

    /**
     * Uses the same request shape as getPeninsulaIndicators but routes to the technologies
     * endpoint. Only the service method differs, so the result type and mapping are identical.
     */
    suspend fun getPeninsulaTechnologiesIndicators(
        id: Int,
        startDate: String,
        endDate: String,
        isAlert: Boolean?
    ): Either<Failure, IndicatorDomain> = requestApi(
        call = demandService.getPeninsulaTechnologiesIndicators(id, startDate, endDate, isAlert),
        mapper = { it?.toIndicatorDomain() }
    )

    suspend fun getBalearicIndicators(
        id: Int,
        startDate: String,
        endDate: String,
        isAlert: Boolean?
    ): Either<Failure, IndicatorDomain> = requestApi(
        call = demandService.getBalearicIndicators(id, startDate, endDate, isAlert),
        mapper = { it?.toIndicatorDomain() }
    )

    suspend fun getBalearicTechnologiesIndicators(
        id: Int,
        startDate: String,
        endDate: String,
        isAlert: Boolean?
    ): Either<Failure, IndicatorDomain> = requestApi(
        call = demandService.getBalearicTechnologiesIndicators(id, startDate, endDate, isAlert),
        mapper = { it?.toIndicatorDomain() }
    )

    suspend fun getCanaryIndicators(
        id: Int,
        startDate: String,
        endDate: String,
        isAlert: Boolean?
    ): Either<Failure, IndicatorDomain> = requestApi(
        call = demandService.getCanaryIndicators(id, startDate, endDate, isAlert),
        mapper = { it?.toIndicatorDomain() }
    )

    suspend fun getCanaryTechnologiesIndicators(
        id: Int,
        startDate: String,
        endDate: String,
        isAlert: Boolean?
    ): Either<Failure, IndicatorDomain> = requestApi(
        call = demandService.getCanaryTechnologiesIndicators(id, startDate, endDate, isAlert),
        mapper = { it?.toIndicatorDomain() }
    )

    /**
     * The Ceuta and Melilla pairs follow the identical pattern. Adding a region means adding
     * another pair of service methods plus two wrappers shaped like these.
     */
    suspend fun getCeutaIndicators(
        id: Int,
        startDate: String,
        endDate: String,
        isAlert: Boolean?
    ): Either<Failure, IndicatorDomain> = requestApi(
        call = demandService.getCeutaIndicators(id, startDate, endDate, isAlert),
        mapper = { it?.toIndicatorDomain() }
    )

    suspend fun getCeutaTechnologiesIndicators(
        id: Int,
        startDate: String,
        endDate: String,
        isAlert: Boolean?
    ): Either<Failure, IndicatorDomain> = requestApi(
        call = demandService.getCeutaTechnologiesIndicators(id, startDate, endDate, isAlert),
        mapper = { it?.toIndicatorDomain() }
    )

    suspend fun getMelillaIndicators(
        id: Int,
        startDate: String,
        endDate: String,
        isAlert: Boolean?
    ): Either<Failure, IndicatorDomain> = requestApi(
        call = demandService.getMelillaIndicators(id, startDate, endDate, isAlert),
        mapper = { it?.toIndicatorDomain() }
    )

    suspend fun getMelillaTechnologiesIndicators(
        id: Int,
        startDate: String,
        endDate: String,
        isAlert: Boolean?
    ): Either<Failure, IndicatorDomain> = requestApi(
        call = demandService.getMelillaTechnologiesIndicators(id, startDate, endDate, isAlert),
        mapper = { it?.toIndicatorDomain() }
    )
}
