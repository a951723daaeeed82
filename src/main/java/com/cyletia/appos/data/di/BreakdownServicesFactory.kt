/*
 * Turns the shared DataKoinConfiguration into a Retrofit-backed BreakdownServices. The class has
 * Koin's (Scope, ParametersHolder) definition shape, so Koin can invoke it whenever that service
 * is resolved.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.network.services.BreakdownServices
import com.cyletia.appos.data.parser.MoshiJsonParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class BreakdownServicesFactory(private val configuration: DataKoinConfiguration) : (Scope, ParametersHolder) -> BreakdownServices {

    override fun invoke(scope: Scope, parameters: ParametersHolder): BreakdownServices {

        // Client setup lives in the configuration, so it applies to these calls too.
        val client = configuration.createOkHttpClient()

        val serverUrl = configuration.baseUrl

        return Retrofit.Builder()
            .baseUrl(serverUrl)
            .addConverterFactory(
                MoshiConverterFactory.create(MoshiJsonParser.moshi)
            ).client(client)
            .build().create(BreakdownServices::class.java)

    }
}
