/*
 * Requests one tertiary indicator, chosen by numeric id, over a date range, and maps the body to
 * IndicatorDomain through the inherited requestApi. Error bodies are parsed into a
 * BaseNetworkApiResponse with the indicator error model, and toFailure converts that into a
 * GenericFailure carrying its code and message.
 */
package com.cyletia.appos.data.datasources.wholesalers

import arrow.core.Either
import com.cyletia.appos.data.base.BaseNetworkApiResponse
import com.cyletia.appos.data.base.BaseNetworkDatasource
import com.cyletia.appos.data.network.mapper.toIndicatorDomain
import com.cyletia.appos.data.network.model.IndicatorResponseErrorData
import com.cyletia.appos.data.network.services.wholesalers.TertiaryServices
import com.cyletia.appos.data.parser.MoshiJsonParser
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.IndicatorDomain

class TertiaryDataSource(
    private val tertiaryServices: TertiaryServices
) : BaseNetworkDatasource() {
    suspend fun getTertiaryIndicator(
        id: Int,
        startDate: String,
        endDate: String,
        isAlert: Boolean?
    ): Either<Failure, IndicatorDomain> {
        // id, startDate, endDate and a possibly null isAlert go to the service unchanged. The call
        // is evaluated before requestApi runs, and a null body maps to null.
        return requestApi(
            call = tertiaryServices.getTertiaryIndicator(
                id = id,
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
            // The body is parsed with a new parser per call. A null result becomes errorCode "-"
            // with no message set here.
            MoshiJsonParser().fromJson(body, IndicatorResponseErrorData::class.java)
                ?: BaseNetworkApiResponse(
                    errorCode = "-"
                )
        } catch (e: Exception) {
            // Malformed or unexpected bodies that make the parser throw all give code "-1" and
            // "Unknown error".
            BaseNetworkApiResponse(errorCode = "-1", errorMessage = "Unknown error")
        }
    }

    override fun toFailure(apiError: BaseNetworkApiResponse): Failure {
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
