/*
 * Builds the TertiaryServices API client for Koin: Retrofit on the configured base URL and HTTP
 * client, with a Moshi converter for JSON bodies.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.network.services.wholesalers.TertiaryServices
import com.cyletia.appos.data.parser.MoshiJsonParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class TertiaryServicesDefinition(private val configuration: DataKoinConfiguration) : Definition<TertiaryServices> {

    override fun Scope.invoke(parameterHolder: ParametersHolder): TertiaryServices {
        // The client comes from configuration.createOkHttpClient each time the definition runs,
        // not from the scope's OkHttpClient definition.
        val okHttpClientBuilder = configuration.createOkHttpClient()
        // Retrofit's build throws when the base URL path lacks a trailing slash, and create
        // returns a proxy implementing TertiaryServices.
        val tertiaryRetrofitBuilder = Retrofit.Builder()
            .baseUrl(configuration.baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(MoshiJsonParser.moshi))
            .client(okHttpClientBuilder)
            .build()
            .create(TertiaryServices::class.java)

        return tertiaryRetrofitBuilder
    }
}
