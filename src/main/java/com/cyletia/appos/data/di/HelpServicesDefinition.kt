/*
 * Builds the HelpServices API client for Koin: Retrofit on the configured base URL and client,
 * using the MoshiJsonParser instance to convert JSON bodies.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.network.services.HelpServices
import com.cyletia.appos.data.parser.MoshiJsonParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class HelpServicesDefinition(private val configuration: DataKoinConfiguration) : Definition<HelpServices> {

    override fun Scope.invoke(parameterHolder: ParametersHolder): HelpServices {
        // The client is taken from the configuration, not from the scope's OkHttpClient
        // definition.
        val okHttpClientBuilder = configuration.createOkHttpClient()
        // create returns a proxy implementing HelpServices whose calls go through this Retrofit
        // setup.
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(configuration.baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(MoshiJsonParser.moshi))
            .client(okHttpClientBuilder)
            .build()
            .create(HelpServices::class.java)

        return retrofitBuilder
    }
}
