/*
 * Assembles a Retrofit client for MaxMinServices whenever Koin resolves this definition, taking
 * the server address and HTTP client from the injected configuration.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.network.services.MaxMinServices
import com.cyletia.appos.data.parser.MoshiJsonParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class MaxMinServicesFactory(private val configuration: DataKoinConfiguration) : (Scope, ParametersHolder) -> MaxMinServices {

    override fun invoke(scope: Scope, parameters: ParametersHolder): MaxMinServices {

        val client = configuration.createOkHttpClient()

        val serverUrl = configuration.baseUrl

        // The Moshi converter serializes request bodies and parses responses using
        // MoshiJsonParser.moshi, and create() yields a dynamic proxy for the interface.
        return Retrofit.Builder()
            .baseUrl(serverUrl)
            .addConverterFactory(
                MoshiConverterFactory.create(MoshiJsonParser.moshi)
            ).client(client)
            .build().create(MaxMinServices::class.java)

    }
}
