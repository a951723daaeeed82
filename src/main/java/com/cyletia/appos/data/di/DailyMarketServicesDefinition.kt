/*
 * Produces the DailyMarketServices client for Koin by building Retrofit with the configured base
 * URL and HTTP client, plus a Moshi converter for JSON bodies.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.network.services.wholesalers.DailyMarketServices
import com.cyletia.appos.data.parser.MoshiJsonParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class DailyMarketServicesDefinition(private val configuration: DataKoinConfiguration) : Definition<DailyMarketServices> {

    override fun Scope.invoke(parameterHolder: ParametersHolder): DailyMarketServices {
        // Each run of this definition asks the configuration for its client directly, so it does
        // not reuse the OkHttpClient registered in the scope.
        val okHttpClientBuilder = configuration.createOkHttpClient()
        // create turns the interface into a proxy whose methods perform the HTTP calls.
        val dailyRetrofitBuilder = Retrofit.Builder()
            .baseUrl(configuration.baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(MoshiJsonParser.moshi))
            .client(okHttpClientBuilder)
            .build()
            .create(DailyMarketServices::class.java)

        return dailyRetrofitBuilder
    }
}
