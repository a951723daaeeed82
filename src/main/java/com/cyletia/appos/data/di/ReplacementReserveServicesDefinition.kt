/*
 * Produces the ReplacementReserveServices client for Koin by building Retrofit with the configured
 * base URL and HTTP client, with Moshi converting request and response bodies.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.network.services.wholesalers.ReplacementReserveServices
import com.cyletia.appos.data.parser.MoshiJsonParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class ReplacementReserveServicesDefinition(private val configuration: DataKoinConfiguration) : Definition<ReplacementReserveServices> {

    override fun Scope.invoke(parameterHolder: ParametersHolder): ReplacementReserveServices {
        // Each run of this definition asks the configuration for a client directly, not the
        // OkHttpClient registered in the scope.
        val okHttpClientBuilder = configuration.createOkHttpClient()
        // Retrofit's build throws if the base URL path does not end in a slash, and create returns
        // a proxy implementing the interface.
        val replacementReserveRetrofitBuilder = Retrofit.Builder()
            .baseUrl(configuration.baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(MoshiJsonParser.moshi))
            .client(okHttpClientBuilder)
            .build()
            .create(ReplacementReserveServices::class.java)

        return replacementReserveRetrofitBuilder
    }
}
