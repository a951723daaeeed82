/*
 * Gives network data sources concrete error handling: error bodies are parsed with Moshi as
 * IndicatorResponseErrorData, and unrecognised codes become generic failures.
 */
package com.cyletia.appos.data.base

import com.cyletia.appos.data.network.model.IndicatorResponseErrorData
import com.cyletia.appos.data.parser.MoshiJsonParser
import com.cyletia.appos.domain.error.Failure

open class BaseDataSource : BaseNetworkDatasource() {

    override fun parseErrorType(body: String): BaseNetworkApiResponse {
        return try {
            // A null parse yields code "-", and any exception yields "-1". Neither matches a
            // built-in fixed failure, so both end in toFailure.
            MoshiJsonParser().fromJson(body, IndicatorResponseErrorData::class.java)
                ?: BaseNetworkApiResponse(errorCode = "-")
        } catch (e: Exception) {
            BaseNetworkApiResponse(errorCode = "-1", errorMessage = "Unknown error")
        }
    }

    override fun toFailure(apiError: BaseNetworkApiResponse): Failure {
        return Failure.GenericFailure(code = apiError.errorCode, message = apiError.errorMessage)
    }

    override fun throwError(code: String, message: String?): BaseNetworkApiResponse {
        return BaseNetworkApiResponse(errorCode = code, errorMessage = message)
    }

}
