/*
 * Creates the RetailTableServices implementation through Retrofit whenever Koin resolves it,
 * reusing the configuration's base URL and HTTP client and the shared Moshi instance.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.network.services.RetailTableServices
import com.cyletia.appos.data.parser.MoshiJsonParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class RetailTableServicesFactory(private val configuration: DataKoinConfiguration) : (Scope, ParametersHolder) -> RetailTableServices {

    override fun invoke(scope: Scope, parameters: ParametersHolder): RetailTableServices {

        val client = configuration.createOkHttpClient()

        val serverUrl = configuration.baseUrl

        // Builder order does not matter here: build() fails if no base URL was set, and create()
        // fails unless RetailTableServices is an interface.
        return Retrofit.Builder()
            .baseUrl(serverUrl)
            .addConverterFactory(
                MoshiConverterFactory.create(MoshiJsonParser.moshi)
            ).client(client)
            .build().create(RetailTableServices::class.java)

    }
}
