/*
 * Implements DemandRepository as pure delegation to DemandDataSource. Each of the ten methods
 * forwards id, startDate, endDate and isAlert, in that order, to the data source method of the
 * same name and returns its Either<Failure, IndicatorDomain> untouched. The methods come in
 * regional pairs, a plain call and a Technologies call. The id always comes from the caller rather
 * than being fixed here.
 */
package com.cyletia.appos.data.repositories

import arrow.core.Either
import com.cyletia.appos.data.datasources.DemandDataSource
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain
import com.cyletia.appos.domain.repositories.DemandRepository

class DemandRepositoryImpl(
    private val demandDataSource: DemandDataSource
) : DemandRepository {
    override suspend fun getPeninsulaIndicators(
        id: Int,
        startDate: String,
        endDate: String,
        isAlert: Boolean?,
    ): Either<Failure, IndicatorDomain> =
        demandDataSource.getPeninsulaIndicators(id, startDate, endDate, isAlert)

    /**
     * The Technologies variant takes the same arguments as getPeninsulaIndicators; only the data
     * source method it calls differs.
     */
    override suspend fun getPeninsulaTechnologiesIndicators(
        id: Int,
        startDate: String,
        endDate: String,
        isAlert: Boolean?,
    ): Either<Failure, IndicatorDomain> =
        demandDataSource.getPeninsulaTechnologiesIndicators(id, startDate, endDate, isAlert)

    /**
     * isAlert stays nullable all the way to the data source, so a null is passed on rather than
     * replaced with a default.
     */
    override suspend fun getBalearicIndicators(
        id: Int,
        startDate: String,
        endDate: String,
        isAlert: Boolean?,
    ): Either<Failure, IndicatorDomain> =
        demandDataSource.getBalearicIndicators(id, startDate, endDate, isAlert)

    override suspend fun getBalearicTechnologiesIndicators(
        id: Int,
        startDate: String,
        endDate: String,
        isAlert: Boolean?,
    ): Either<Failure, IndicatorDomain> =
        demandDataSource.getBalearicTechnologiesIndicators(id, startDate, endDate, isAlert)

    override suspend fun getCanaryIndicators(
        id: Int,
        startDate: String,
        endDate: String,
        isAlert: Boolean?,
    ): Either<Failure, IndicatorDomain> =
        demandDataSource.getCanaryIndicators(id, startDate, endDate, isAlert)

    /**
     * The Canary pair follows the same pattern. Adding a region means adding both methods here and
     * matching ones on DemandDataSource.
     */
    override suspend fun getCanaryTechnologiesIndicators(
        id: Int,
        startDate: String,
        endDate: String,
        isAlert: Boolean?,
    ): Either<Failure, IndicatorDomain> =
        demandDataSource.getCanaryTechnologiesIndicators(id, startDate, endDate, isAlert)

    override suspend fun getCeutaIndicators(
        id: Int,
        startDate: String,
        endDate: String,
        isAlert: Boolean?,
    ): Either<Failure, IndicatorDomain> =
        demandDataSource.getCeutaIndicators(id, startDate, endDate, isAlert)

    override suspend fun getCeutaTechnologiesIndicators(
        id: Int,
        startDate: String,
        endDate: String,
        isAlert: Boolean?,
    ): Either<Failure, IndicatorDomain> =
        demandDataSource.getCeutaTechnologiesIndicators(id, startDate, endDate, isAlert)

    override suspend fun getMelillaIndicators(
        id: Int,
        startDate: String,
        endDate: String,
        isAlert: Boolean?,
    ): Either<Failure, IndicatorDomain> =
        demandDataSource.getMelillaIndicators(id, startDate, endDate, isAlert)

    /**
     * Last pair. No method here combines or compares results from several regions.
     */
    override suspend fun getMelillaTechnologiesIndicators(
        id: Int,
        startDate: String,
        endDate: String,
        isAlert: Boolean?,
    ): Either<Failure, IndicatorDomain> =
        demandDataSource.getMelillaTechnologiesIndicators(id, startDate, endDate, isAlert)
}
