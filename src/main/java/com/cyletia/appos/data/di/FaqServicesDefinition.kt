/*
 * Builds the FaqServices API client for Koin from a Retrofit instance on the configured base URL
 * and client, with Moshi handling JSON conversion.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.network.services.FaqServices
import com.cyletia.appos.data.parser.MoshiJsonParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class FaqServicesDefinition(private val configuration: DataKoinConfiguration) : Definition<FaqServices> {

    override fun Scope.invoke(parameterHolder: ParametersHolder): FaqServices {
        // The client is taken from the configuration, not from the scope's OkHttpClient
        // definition.
        val okHttpClientBuilder = configuration.createOkHttpClient()
        // Retrofit's build throws when the base URL path lacks a trailing slash.
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(configuration.baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(MoshiJsonParser.moshi))
            .client(okHttpClientBuilder)
            .build()
            .create(FaqServices::class.java)

        return retrofitBuilder
    }
}
