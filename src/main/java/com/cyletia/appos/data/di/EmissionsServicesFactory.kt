/*
 * Gives Koin an EmissionsServices implementation that Retrofit generates from the interface,
 * pointed at the configured server and sharing its HTTP setup.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.network.services.EmissionsServices
import com.cyletia.appos.data.parser.MoshiJsonParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class EmissionsServicesFactory(private val configuration: DataKoinConfiguration) : (Scope, ParametersHolder) -> EmissionsServices {

    override fun invoke(scope: Scope, parameters: ParametersHolder): EmissionsServices {

        val client = configuration.createOkHttpClient()

        val serverUrl = configuration.baseUrl

        // Retrofit throws if EmissionsServices is not an interface; response bodies are decoded by
        // adapters from MoshiJsonParser.moshi.
        return Retrofit.Builder()
            .baseUrl(serverUrl)
            .addConverterFactory(
                MoshiConverterFactory.create(MoshiJsonParser.moshi)
            ).client(client)
            .build().create(EmissionsServices::class.java)

    }
}
