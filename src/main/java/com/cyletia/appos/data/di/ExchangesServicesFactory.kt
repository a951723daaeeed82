/*
 * Creates ExchangesServices for Koin by wiring a Retrofit instance to the configuration's base URL
 * and client, with Moshi handling JSON in both directions.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.network.services.ExchangesServices
import com.cyletia.appos.data.parser.MoshiJsonParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class ExchangesServicesFactory(private val configuration: DataKoinConfiguration) : (Scope, ParametersHolder) -> ExchangesServices {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ExchangesServices {

        val client = configuration.createOkHttpClient()

        val serverUrl = configuration.baseUrl

        // Each call to invoke builds a fresh Retrofit instance, so Koin's definition type decides
        // whether this happens once or on every lookup.
        return Retrofit.Builder()
            .baseUrl(serverUrl)
            .addConverterFactory(
                MoshiConverterFactory.create(MoshiJsonParser.moshi)
            ).client(client)
            .build().create(ExchangesServices::class.java)

    }
}
