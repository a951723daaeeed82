/*
 * Provides GenerationServices to Koin as a Retrofit proxy built from DataKoinConfiguration's base
 * URL and HTTP client, with JSON bodies handled by the shared Moshi instance.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.network.services.GenerationServices
import com.cyletia.appos.data.parser.MoshiJsonParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class GenerationServicesFactory(private val configuration: DataKoinConfiguration) : (Scope, ParametersHolder) -> GenerationServices {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GenerationServices {

        // The configuration supplies the OkHttp client, so client settings such as timeouts and
        // interceptors are decided there rather than here.
        val client = configuration.createOkHttpClient()

        val serverUrl = configuration.baseUrl

        return Retrofit.Builder()
            .baseUrl(serverUrl)
            .addConverterFactory(
                MoshiConverterFactory.create(MoshiJsonParser.moshi)
            ).client(client)
            .build().create(GenerationServices::class.java)

    }
}
