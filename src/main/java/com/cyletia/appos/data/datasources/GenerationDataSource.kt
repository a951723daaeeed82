/*
 * Fetches generation indicators for five regions, each through its own service method with the
 * same id, date range and optional alert and widget arguments. Every method builds the service
 * call, hands it to requestApi with a mapper to IndicatorDomain, and does both inside a try that
 * turns any thrown Exception into a GenericFailure.
 */
package com.cyletia.appos.data.datasources

import arrow.core.Either
import arrow.core.left
import com.cyletia.appos.data.base.BaseDataSource
import com.cyletia.appos.data.network.mapper.toIndicatorDomain
import com.cyletia.appos.data.network.services.GenerationServices
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain

class GenerationDataSource(private val generationServices: GenerationServices) :
    BaseDataSource() {

    /**
     * isAlert and widgetInfo are nullable and are passed to the service unchanged, whether null or
     * not.
     */
    suspend fun getPeninsulaIndicators(
        id: Int,
        startDate: String,
        endDate: String,
        isAlert: Boolean?,
        widgetInfo: String?
    ): Either<Failure, IndicatorDomain> {
        // Unlike ExchangesDataSource, the service call is built inside the try, so an exception
        // from building it, or one escaping requestApi, comes back as a Left instead of
        // propagating.
        return try {
            val call = generationServices.getPeninsulaIndicators(
                id = id,
                startDate = startDate,
                endDate = endDate,
                isAlert = isAlert,
                widgetInfo = widgetInfo
            )
            // A null response body makes the mapper yield null rather than calling
            // toIndicatorDomain.
            requestApi(call = call) { it?.toIndicatorDomain() }
        } catch (e: Exception) {
            // The failure carries only the exception's message, which may be null; the exception
            // itself and its type are dropped.
            Failure.GenericFailure(e.message).left()
        }
    }

    suspend fun getBalearicIslandsIndicators(
        id: Int,
        startDate: String,
        endDate: String,
        isAlert: Boolean?,
        widgetInfo: String?
    ): Either<Failure, IndicatorDomain> {
        return try {
            // Delegates to the service's getBalearIslandsIndicators; the flow otherwise matches
            // getPeninsulaIndicators.
            val call = generationServices.getBalearIslandsIndicators(
                id = id,
                startDate = startDate,
                endDate = endDate,
                isAlert = isAlert,
                widgetInfo = widgetInfo
            )
            requestApi(call = call) { it?.toIndicatorDomain() }
        } catch (e: Exception) {
            Failure.GenericFailure(e.message).left()
        }
    }

    suspend fun getCanaryIslandsIndicators(
        id: Int,
        startDate: String,
        endDate: String,
        isAlert: Boolean?,
        widgetInfo: String?
    ): Either<Failure, IndicatorDomain> {
        return try {
            // Same flow as getPeninsulaIndicators, against the Canary Islands service method.
            val call = generationServices.getCanaryIslandsIndicators(
                id = id,
                startDate = startDate,
                endDate = endDate,
                isAlert = isAlert,
                widgetInfo = widgetInfo
            )
            requestApi(call = call) { it?.toIndicatorDomain() }
        } catch (e: Exception) {
            Failure.GenericFailure(e.message).left()
        }
    }

    suspend fun getCeutaIslandsIndicators(
        id: Int,
        startDate: String,
        endDate: String,
        isAlert: Boolean?,
        widgetInfo: String?
    ): Either<Failure, IndicatorDomain> {
        return try {
            // Same build, request and catch order as the other regions; only the service method
            // differs.
            val call = generationServices.getCeutaIslandsIndicators(
                id = id,
                startDate = startDate,
                endDate = endDate,
                isAlert = isAlert,
                widgetInfo = widgetInfo
            )
            requestApi(call = call) { it?.toIndicatorDomain() }
        } catch (e: Exception) {
            Failure.GenericFailure(e.message).left()
        }
    }

    suspend fun getMelillaIslandsIndicators(
        id: Int,
        startDate: String,
        endDate: String,
        isAlert: Boolean?,
        widgetInfo: String?
    ): Either<Failure, IndicatorDomain> {
        return try {
            val call = generationServices.getMelillaIslandsIndicators(
                id = id,
                startDate = startDate,
                endDate = endDate,
                isAlert = isAlert,
                widgetInfo = widgetInfo
            )
            requestApi(call = call) { it?.toIndicatorDomain() }
        } catch (e: Exception) {
            // As in every method here, a thrown Exception ends as a GenericFailure with its
            // message.
            Failure.GenericFailure(e.message).left()
        }
    }

}
