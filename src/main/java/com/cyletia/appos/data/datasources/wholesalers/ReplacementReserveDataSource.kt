/*
 * Wraps three replacement-reserve endpoints (price, energy up and energy down). Each one takes a
 * start and end date, goes through the inherited requestApi and maps the body to IndicatorDomain.
 * The error handling matches the daily-market source: error bodies become a BaseNetworkApiResponse
 * through the indicator error model, and toFailure then turns that into a GenericFailure.
 */
package com.cyletia.appos.data.datasources.wholesalers

import arrow.core.Either
import com.cyletia.appos.data.base.BaseNetworkApiResponse
import com.cyletia.appos.data.base.BaseNetworkDatasource
import com.cyletia.appos.data.network.mapper.toIndicatorDomain
import com.cyletia.appos.data.network.model.IndicatorResponseErrorData
import com.cyletia.appos.data.network.services.wholesalers.ReplacementReserveServices
import com.cyletia.appos.data.parser.MoshiJsonParser
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain

class ReplacementReserveDataSource(
    private val replacementReserveServices: ReplacementReserveServices
) : BaseNetworkDatasource() {

    suspend fun getReplacementReservePrice(
        startDate: String,
        endDate: String
    ): Either<Failure, IndicatorDomain> {
        // The service call is evaluated as an argument before requestApi runs. Both date strings
        // are passed through unchanged, and a null body maps to null rather than to an
        // IndicatorDomain.
        return requestApi(
            call = replacementReserveServices.getReplacementReservePrice(
                startDate = startDate,
                endDate = endDate
            ),
            mapper = {
                it?.toIndicatorDomain()
            }
        )
    }

    /**
     * Same request and mapping flow as getReplacementReservePrice, but against the energy-up
     * endpoint.
     */
    suspend fun getReplacementReserveEnergyUp(
        startDate: String,
        endDate: String
    ): Either<Failure, IndicatorDomain> {
        return requestApi(
            call = replacementReserveServices.getReplacementReserveEnergyUp(
                startDate = startDate,
                endDate = endDate
            ),
            mapper = {
                it?.toIndicatorDomain()
            }
        )
    }

    /**
     * Same request and mapping flow as getReplacementReservePrice, but against the energy-down
     * endpoint.
     */
    suspend fun getReplacementReserveEnergyDown(
        startDate: String,
        endDate: String
    ): Either<Failure, IndicatorDomain> {
        return requestApi(
            call = replacementReserveServices.getReplacementReserveEnergyDown(
                startDate = startDate,
                endDate = endDate
            ),
            mapper = {
                it?.toIndicatorDomain()
            }
        )
    }

    override fun parseErrorType(body: String): BaseNetworkApiResponse {
        return try {
            // A fresh parser reads the body as IndicatorResponseErrorData. A null parse result
            // falls back to errorCode "-" and sets no message.
            MoshiJsonParser().fromJson(body, IndicatorResponseErrorData::class.java)
                ?: BaseNetworkApiResponse(
                    errorCode = "-"
                )
        } catch (e: Exception) {
            // Any exception during parsing is mapped to code "-1" with the message "Unknown
            // error".
            BaseNetworkApiResponse(errorCode = "-1", errorMessage = "Unknown error")
        }
    }

    override fun toFailure(apiError: BaseNetworkApiResponse): Failure {
        // Copies the code and message across, and no other field of the response is used.
        return Failure.GenericFailure(
            code = apiError.errorCode,
            message = apiError.errorMessage
        )
    }

    override fun throwError(
        code: String,
        message: String?
    ): BaseNetworkApiResponse {
        // Returns a response built from the given code and message, unchanged and without
        // throwing.
        return BaseNetworkApiResponse(errorCode = code, errorMessage = message)
    }
}
