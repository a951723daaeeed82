/*
 * Exposes the client built by DataKoinConfiguration.createOkHttpClient as a Koin definition, so
 * other components can obtain it from the scope.
 */
package com.cyletia.appos.data.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * OkHttpClient definition with configuration [DataKoinConfiguration]
 */
internal class OkHttpClientDefinition(private val configuration: DataKoinConfiguration) : Definition<OkHttpClient> {

    override fun Scope.invoke(parameterHolder: ParametersHolder): OkHttpClient {
        return configuration.createOkHttpClient()
    }
}
