/*
 * Executes a Retrofit call and turns its outcome into Either<Failure, Domain>. Thrown exceptions
 * are logged to Crashlytics and mapped to a connection code, while fatal ones are rethrown. HTTP
 * error bodies go through the subclass's parseErrorType. Successful bodies go through the caller's
 * mapper, and a null body or null mapping becomes an error built from the body's own code. Every
 * error envelope then passes through parseToFailure, which gives built-in codes fixed failures and
 * hands other codes to toFailure.
 */
package com.cyletia.appos.data.base

import arrow.core.Either
import arrow.core.left
import arrow.core.nonFatalOrThrow
import arrow.core.right
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyletia.appos.domain.error.Failure
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.Response

@Suppress("TooGenericExceptionCaught")
abstract class BaseNetworkDatasource {

    /**
     * call.execute() blocks the current thread even though this function suspends, so the caller
     * chooses the thread.
     */
    protected open suspend fun <Api : BaseNetworkApiResponse?, Domain> requestApi(
        call: Call<Api>,
        mapper: ((Api) -> Domain?)
    ): Either<Failure, Domain> = try {
        call.execute().right()
    } catch (e: Throwable) {
        // nonFatalOrThrow rethrows fatal throwables instead of wrapping them as Left.
        e.nonFatalOrThrow().left()
    }.map { resp ->
        parseResponse(resp, mapper)
    }.fold(
        ifLeft = {
            manageRequestException<Domain>(it)
        },
        ifRight = { it }
    ).fold(
        ifLeft = {
            parseToFailure(it).left()
        },
        ifRight = { it.right() }
    )

    private fun <Api : BaseNetworkApiResponse?, Domain> parseResponse(
        resp: Response<Api>,
        parserSuccess: (Api) -> Domain?
    ): Either<BaseNetworkApiResponse, Domain> = if (resp.isSuccessful) {
        parseApiResponse(resp, parserSuccess)
    } else {
        parseErrorBody(resp)
    }

    /**
     * A mapper returning null is treated the same as a missing body: both fall through to
     * parseError.
     */
    private fun <Api : BaseNetworkApiResponse?, Domain> parseApiResponse(
        resp: Response<Api>,
        parserSuccess: (Api) -> Domain?
    ): Either<BaseNetworkApiResponse, Domain> =
        resp.body()?.let { parserSuccess(it)?.right() } ?: parseError(resp)

    private fun <Api : BaseNetworkApiResponse?, Domain> parseError(
        resp: Response<Api>
    ): Either<BaseNetworkApiResponse, Domain> =
        resp.body()?.let {
            // A body is present but did not map. Its own code is used, or "-1" when that code is
            // null. For example, errorCode "E12" does not match any built-in code and so reaches
            // toFailure.
            throwError(it.errorCode ?: ConnectionFailCode.UNKNOWN_ERROR.value, it.errorMessage).left()
        } ?: run {
            throwError(ConnectionFailCode.JSON_FORMAT.value, "wrong json").left()
        }


    private fun <Domain> parseErrorBody(resp: Response<*>): Either<BaseNetworkApiResponse, Domain> {
        // string() consumes the error body and runs outside the try, so its exceptions propagate.
        val errorResponse: String? = resp.errorBody()?.string()
        return try {
            errorResponse?.let { body ->
                parseErrorType(body).left()
            } ?: throwError(ConnectionFailCode.JSON_FORMAT.value, "empty errorBody!").left()
        } catch (e: Exception) {
            // Only exceptions from parseErrorType are caught, and they become JSON_FORMAT with the
            // exception's message.
            throwError(ConnectionFailCode.JSON_FORMAT.value, e.message).left()
        }
    }

    private fun <Domain> manageRequestException(error: Throwable): Either<BaseNetworkApiResponse, Domain> {
        FirebaseCrashlytics.getInstance()
            .setCustomKey("BaseNetWorkDataSource", "manageRequestException1")
        FirebaseCrashlytics.getInstance().log("BaseNetWorkDataSource - manageRequestException1")
        FirebaseCrashlytics.getInstance().recordException(error)
        FirebaseCrashlytics.getInstance().sendUnsentReports()
        return when (error) {
            is SocketTimeoutException -> throwError(ConnectionFailCode.TIMEOUT.value, error.message).left()
            is UnknownHostException -> throwError(ConnectionFailCode.UNKNOWN_HOST.value, error.message).left()
            else -> throwError(ConnectionFailCode.HTTP_EXCEPTION.value, error.message).left()
        }
    }

    private fun parseToFailure(
        networkApiError: BaseNetworkApiResponse
    ): Failure = when (networkApiError.errorCode) {
        ConnectionFailCode.NO_CONNECTION.value -> Failure.NoInternetConnection
        ConnectionFailCode.TIMEOUT.value -> Failure.Timeout
        ConnectionFailCode.UNKNOWN_HOST.value -> Failure.UnknownHost
        ConnectionFailCode.JSON_FORMAT.value -> Failure.JsonFormat(networkApiError.errorMessage)
        else -> {
            toFailure(networkApiError)
        }
    }

    abstract fun parseErrorType(body: String): BaseNetworkApiResponse

    abstract fun throwError(code: String, message: String?): BaseNetworkApiResponse

    abstract fun toFailure(apiError: BaseNetworkApiResponse): Failure

    /**
     * Codes are negative numbers kept as strings so that they compare directly with errorCode.
     * UNKNOWN_ERROR has no branch in parseToFailure and goes to toFailure.
     */
    private enum class ConnectionFailCode(val value: String) {
        UNKNOWN_ERROR((-1).toString()),
        NO_CONNECTION((-400).toString()),
        HTTP_EXCEPTION((-401).toString()),
        TIMEOUT((-402).toString()),
        UNKNOWN_HOST((-403).toString()),
        JSON_FORMAT((-404).toString())
    }
}
