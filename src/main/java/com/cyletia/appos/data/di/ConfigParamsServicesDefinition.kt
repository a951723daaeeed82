/*
 * Builds the ConfigParamsServices API client for Koin: a Retrofit instance on the configured base
 * URL and HTTP client, with Moshi converting request and response bodies.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.network.services.ConfigParamsServices
import com.cyletia.appos.data.parser.MoshiJsonParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class ConfigParamsServicesDefinition(private val configuration: DataKoinConfiguration) : Definition<ConfigParamsServices> {

    override fun Scope.invoke(parameterHolder: ParametersHolder): ConfigParamsServices {
        // This client comes from configuration.createOkHttpClient each time the definition runs,
        // not from the OkHttpClient definition in the scope.
        val okHttpClientBuilder = configuration.createOkHttpClient()
        // Retrofit's build throws if the base URL path does not end in a slash.
        val configRetrofitBuilder = Retrofit.Builder()
            .baseUrl(configuration.baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(MoshiJsonParser.moshi))
            .client(okHttpClientBuilder)
            .build()
            .create(ConfigParamsServices::class.java)

        return configRetrofitBuilder
    }
}
