/*
 * Implements GenerationRepository by forwarding each regional request to GenerationDataSource with
 * id, startDate, endDate, isAlert and widgetInfo, in that order. It returns the Either<Failure,
 * IndicatorDomain> unchanged. Both isAlert and widgetInfo are nullable and are passed on exactly
 * as given.
 */
package com.cyletia.appos.data.repositories

import arrow.core.Either
import com.cyletia.appos.data.datasources.GenerationDataSource
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain
import com.cyletia.appos.domain.repositories.GenerationRepository

class GenerationRepositoryImpl(
    private val generationDataSource: GenerationDataSource
) : GenerationRepository {
    override suspend fun getPeninsulaIndicators(
        id: Int,
        startDate: String,
        endDate: String,
        isAlert: Boolean?,
        widgetInfo: String?
    ): Either<Failure, IndicatorDomain> =
        generationDataSource
            .getPeninsulaIndicators(id, startDate, endDate, isAlert, widgetInfo)

    /**
     * Name mapping: every region except Peninsula calls a data source method ending in
     * IslandsIndicators, Ceuta and Melilla included. Follow this mapping when renaming either
     * side.
     */
    override suspend fun getBalearicIndicators(
        id: Int,
        startDate: String,
        endDate: String,
        isAlert: Boolean?,
        widgetInfo: String?

    ): Either<Failure, IndicatorDomain> =
        generationDataSource.getBalearicIslandsIndicators(id, startDate, endDate, isAlert, widgetInfo)


    override suspend fun getCanaryIndicators(
        id: Int,
        startDate: String,
        endDate: String,
        isAlert: Boolean?,
        widgetInfo: String?
    ): Either<Failure, IndicatorDomain> =
        generationDataSource.getCanaryIslandsIndicators(id, startDate, endDate, isAlert, widgetInfo)

    /**
     * Ceuta maps to getCeutaIslandsIndicators even though this method's name has no Islands part.
     */
    override suspend fun getCeutaIndicators(
        id: Int,
        startDate: String,
        endDate: String,
        isAlert: Boolean?,
        widgetInfo: String?
    ): Either<Failure, IndicatorDomain> =
        generationDataSource.getCeutaIslandsIndicators(id, startDate, endDate, isAlert, widgetInfo)

    /**
     * Melilla likewise maps to getMelillaIslandsIndicators.
     */
    override suspend fun getMelillaIndicators(
        id: Int,
        startDate: String,
        endDate: String,
        isAlert: Boolean?,
        widgetInfo: String?
    ): Either<Failure, IndicatorDomain> =
        generationDataSource.getMelillaIslandsIndicators(id, startDate, endDate, isAlert, widgetInfo)
}
