/*
 * Serves retail table indicators through a single daily query that sends Params fields to
 * RetailTableRepository. It picks the territory variant when geoId is set and the plain one
 * otherwise, and returns the repository's Either unchanged. A null Params returns
 * Either.Left(GenericFailure) with no repository call.
 */
package com.cyletia.appos.domain.usecases.retailer

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain
import com.cyletia.appos.domain.repositories.RetailTableRepository
import com.cyletia.appos.domain.usecases.BaseUseCase

class RetailTableUseCase constructor(
    private val retailTableRepository: RetailTableRepository
) : BaseUseCase<IndicatorDomain, RetailTableUseCase.Params>() {

    override suspend fun run(params: Params?): Either<Failure, IndicatorDomain> {
        return Either.Left(Failure.GenericFailure())
    }

    suspend fun getDailyIndicators(params: Params?): Either<Failure, IndicatorDomain> {
        params?.let {
            // geoId is a val, so this null check smart-casts it to Int for the territory call.
            // isAlert and isWidget are forwarded as nullable values in both branches.
            return if (it.geoId == null)
                retailTableRepository.getDailyIndicators(
                    it.id,
                    it.endDate,
                    it.startDate,
                    it.isAlert,
                    it.isWidget
                )
            else
                retailTableRepository.getDailyTerritoryIndicators(
                    it.id,
                    it.endDate,
                    it.startDate,
                    it.geoId,
                    it.isAlert,
                    it.isWidget
                )
        }
        return Either.Left(Failure.GenericFailure())
    }

    class Params private constructor(
        val id: Int,
        val endDate: String,
        val startDate: String,
        val geoId: Int? = null,
        val isAlert: Boolean? = null,
        val isWidget: Boolean? = null
    ) {
        companion object {
            /**
             * This factory is the only entry point for building Params, and any optional arguments
             * that are omitted stay null, which routes the query to the non-territory call.
             */
            fun params(
                id: Int,
                endDate: String,
                startDate: String,
                geoId: Int? = null,
                isAlert: Boolean? = null,
                isWidget: Boolean? = null
            ): Params = Params(id, endDate, startDate, geoId, isAlert, isWidget)
        }
    }
}
