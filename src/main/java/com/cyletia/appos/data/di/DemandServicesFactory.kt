/*
 * Produces the Retrofit proxy for DemandServices when Koin asks for it. It combines the
 * configuration's base URL and HTTP client with JSON conversion through the shared Moshi instance.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.network.services.DemandServices
import com.cyletia.appos.data.parser.MoshiJsonParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class DemandServicesFactory(private val configuration: DataKoinConfiguration) : (Scope, ParametersHolder) -> DemandServices {

    override fun invoke(scope: Scope, parameters: ParametersHolder): DemandServices {

        val client = configuration.createOkHttpClient()

        // Retrofit throws IllegalArgumentException on a malformed base URL, or on one whose path
        // lacks a trailing slash.
        val serverUrl = configuration.baseUrl

        return Retrofit.Builder()
            .baseUrl(serverUrl)
            .addConverterFactory(
                MoshiConverterFactory.create(MoshiJsonParser.moshi)
            ).client(client)
            .build().create(DemandServices::class.java)

    }
}
