/*
 * Lets Koin obtain PotencyEnergyServices as a Retrofit-generated implementation that talks to the
 * configured base URL through the configuration's HTTP client.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.network.services.PotencyEnergyServices
import com.cyletia.appos.data.parser.MoshiJsonParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class PotencyEnergyServicesFactory(private val configuration: DataKoinConfiguration) : (Scope, ParametersHolder) -> PotencyEnergyServices {

    override fun invoke(scope: Scope, parameters: ParametersHolder): PotencyEnergyServices {

        val client = configuration.createOkHttpClient()

        // Retrofit requires this URL to parse as HTTP or HTTPS and, when it has path segments, to
        // end in a slash; otherwise it throws IllegalArgumentException.
        val serverUrl = configuration.baseUrl

        return Retrofit.Builder()
            .baseUrl(serverUrl)
            .addConverterFactory(
                MoshiConverterFactory.create(MoshiJsonParser.moshi)
            ).client(client)
            .build().create(PotencyEnergyServices::class.java)

    }
}
