/*
 * Routes retail price indicator requests to either a plain or a territory-scoped
 * RetailPriceRepository call, choosing by whether Params carries a geoId. Each of the three
 * queries unpacks id, endDate and startDate from Params. The daily and average-day-monthly queries
 * also pass the optional isAlert and isWidget flags. Each query returns the repository's Either
 * unchanged, and a null Params yields Either.Left(GenericFailure) without any repository call.
 */
package com.cyletia.appos.domain.usecases.retailer

import arrow.core.Either
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain
import com.cyletia.appos.domain.repositories.RetailPriceRepository
import com.cyletia.appos.domain.usecases.BaseUseCase

class RetailPriceUseCase constructor(
    private val retailPriceRepository: RetailPriceRepository
) : BaseUseCase<IndicatorDomain, RetailPriceUseCase.Params>() {

    override suspend fun run(params: Params?): Either<Failure, IndicatorDomain> {
        return Either.Left(Failure.GenericFailure())
    }

    suspend fun getDailyIndicators(params: Params?): Either<Failure, IndicatorDomain> {
        params?.let {
            // A null geoId picks the call without a territory. For example, params(1, end, start,
            // geoId = 8) goes to getDailyTerritoryIndicators with 8, while leaving geoId at its
            // default goes to getDailyIndicators. The else branch can pass geoId as a non-null Int
            // because this check smart-casts the stable val.
            return if (it.geoId == null)
                retailPriceRepository.getDailyIndicators(
                    it.id,
                    it.endDate,
                    it.startDate,
                    it.isAlert,
                    it.isWidget
                )
            else
                retailPriceRepository.getDailyTerritoryIndicators(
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

    suspend fun getAverageDayMonthlyIndicators(params: Params?): Either<Failure, IndicatorDomain> {
        params?.let {
            return if (it.geoId == null)
                retailPriceRepository.getAverageDayMonthlyIndicators(
                    it.id,
                    it.endDate,
                    it.startDate,
                    it.isAlert,
                    it.isWidget
                )
            else
                retailPriceRepository.getAverageDayMonthlyTerritoryIndicators(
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

    suspend fun getMonthlyIndicators(params: Params?): Either<Failure, IndicatorDomain> {
        params?.let {
            // Unlike the two queries above, neither branch forwards isAlert or isWidget, so those
            // flags have no effect on monthly queries.
            return if (it.geoId == null)
                retailPriceRepository.getMonthlyIndicators(it.id, it.endDate, it.startDate)
            else
                retailPriceRepository.getMonthlyTerritoryIndicators(
                    it.id,
                    it.endDate,
                    it.startDate,
                    it.geoId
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
             * The factory's idCall argument becomes the id field. geoId, isAlert and isWidget
             * default to null, which selects the non-territory calls and leaves the flags unset.
             */
            fun params(
                idCall: Int,
                endDate: String,
                startDate: String,
                geoId: Int? = null,
                isAlert: Boolean? = null,
                isWidget: Boolean? = null
            ): Params = Params(idCall, endDate, startDate, geoId, isAlert, isWidget)
        }
    }
}
