/*
 * Fetches daily-market indicator series for a date range through DailyMarketServices and passes
 * each call to the inherited requestApi along with a mapper to IndicatorDomain, so callers get an
 * Either of Failure or IndicatorDomain. On the error path, error bodies are parsed into a
 * BaseNetworkApiResponse and toFailure turns that into a GenericFailure.
 */
package com.cyletia.appos.data.datasources.wholesalers

import arrow.core.Either
import com.cyletia.appos.data.base.BaseNetworkApiResponse
import com.cyletia.appos.data.base.BaseNetworkDatasource
import com.cyletia.appos.data.network.mapper.toIndicatorDomain
import com.cyletia.appos.data.network.model.IndicatorResponseErrorData
import com.cyletia.appos.data.network.services.wholesalers.DailyMarketServices
import com.cyletia.appos.data.parser.MoshiJsonParser
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain

class DailyMarketDataSource(
    private val dailyMarketServices: DailyMarketServices
) : BaseNetworkDatasource() {
    suspend fun getDailyMarketIndicators(
        startDate: String,
        endDate: String,
        isAlert: Boolean?
    ): Either<Failure, IndicatorDomain> {
        // The service call is an argument, so it is evaluated before requestApi starts. startDate,
        // endDate and a possibly null isAlert are forwarded unchanged, and a null payload stays
        // null in the mapper.
        return requestApi(
            call = dailyMarketServices.getDailyMarketIndicators(
                startDate = startDate,
                endDate = endDate,
                isAlert = isAlert
            ),
            mapper = {
                it?.toIndicatorDomain()
            }
        )
    }

    /**
     * Follows the same flow as getDailyMarketIndicators and differs only in the service endpoint
     * it calls.
     */
    suspend fun getDailyMarketAverageIndicators(
        startDate: String,
        endDate: String,
        isAlert: Boolean?
    ): Either<Failure, IndicatorDomain> {
        return requestApi(
            call = dailyMarketServices.getDailyMarketAverageIndicators(
                startDate = startDate,
                endDate = endDate,
                isAlert = isAlert
            ),
            mapper = {
                it?.toIndicatorDomain()
            }
        )
    }

    override fun parseErrorType(body: String): BaseNetworkApiResponse {
        return try {
            // A new parser is built on each call. The elvis result must fit
            // BaseNetworkApiResponse, so IndicatorResponseErrorData is a subtype of it. If parsing
            // yields null, the result has errorCode "-" and no message is set here.
            MoshiJsonParser().fromJson(body, IndicatorResponseErrorData::class.java)
            ?: BaseNetworkApiResponse(
                errorCode = "-"
            )
        } catch (e: Exception) {
            // Any exception thrown while parsing, such as on malformed JSON, gives code "-1" with
            // message "Unknown error".
            BaseNetworkApiResponse(errorCode = "-1", errorMessage = "Unknown error")
        }
    }

    override fun toFailure(apiError: BaseNetworkApiResponse): Failure {
        // Only errorCode and errorMessage are carried over into the failure.
        return Failure.GenericFailure(
            code = apiError.errorCode,
            message = apiError.errorMessage
        )
    }

    override fun throwError(
        code: String,
        message: String?
    ): BaseNetworkApiResponse {
        return BaseNetworkApiResponse(errorCode = code, errorMessage = message)
    }
}
