package com.cyletia.appos.data.network.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Repeats a request that failed with an I/O error or a server error (5xx), up to maxRetries more
 * times, waiting a little longer before each new attempt. Client errors (4xx) are answers, not
 * failures, and are returned at once. A cancelled call is not repeated. The last attempt's
 * response or exception reaches the caller.
 */
class RetryInterceptor(
    private val maxRetries: Int = MAX_RETRIES,
    private val delayMillis: Long = DELAY_MILLIS
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var attempt = 0

        while (attempt < maxRetries && !chain.call().isCanceled()) {
            try {
                val response = chain.proceed(request)
                if (response.code < 500) {
                    return response
                }
                // A discarded response must be closed before the chain proceeds again.
                response.close()
            } catch (e: IOException) {
                // Retried below; only the last attempt's exception is thrown.
            }
            attempt++
            waitBeforeRetry(attempt)
        }

        return chain.proceed(request)
    }

    private fun waitBeforeRetry(attempt: Int) {
        try {
            Thread.sleep(delayMillis * attempt)
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw IOException("Interrupted while waiting to retry", e)
        }
    }

    companion object {
        private const val MAX_RETRIES = 2
        private const val DELAY_MILLIS = 500L
    }
}
