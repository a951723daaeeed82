/*
 * Gives the base interceptor a fixed map of Authorization and X-API-KEY header values from the
 * constructor.
 */
package com.cyletia.appos.data.network.interceptor

import com.cyletia.appos.data.base.BaseHeaderInterceptor

class HeaderInterceptor(authHeader: String, authHeaderBeta: String): BaseHeaderInterceptor(){
    override var headersMap: Map<String, String> = mapOf(
        Pair("Authorization", authHeader),
        Pair("X-API-KEY", authHeaderBeta)
    )
}
