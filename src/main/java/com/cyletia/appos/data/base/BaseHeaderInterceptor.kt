/*
 * Wraps each outgoing OkHttp request in a copy that carries every entry of the subclass's
 * headersMap, then passes the copy down the chain.
 */
package com.cyletia.appos.data.base

import okhttp3.Interceptor
import okhttp3.Response

abstract class BaseHeaderInterceptor : Interceptor {

    abstract var headersMap: Map<String, String>

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        var builder = original.newBuilder()
        // header() replaces any existing header of the same name rather than adding a duplicate.
        headersMap.map { header ->
            builder = builder.header(header.key, header.value)
        }

        builder = builder.method(original.method, original.body)

        val request = builder.build()
        return chain.proceed(request)
    }


}
