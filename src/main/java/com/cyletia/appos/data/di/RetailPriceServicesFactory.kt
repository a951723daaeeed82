/*
 * Produces RetailPriceServices for Koin by building Retrofit around the configuration's base URL
 * and OkHttp client, with Moshi converting JSON.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.network.services.RetailPriceServices
import com.cyletia.appos.data.parser.MoshiJsonParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class RetailPriceServicesFactory(private val configuration: DataKoinConfiguration) : (Scope, ParametersHolder) -> RetailPriceServices {

    override fun invoke(scope: Scope, parameters: ParametersHolder): RetailPriceServices {

        // The client is requested on every invoke, and whatever configuration it carries applies
        // to the retail price calls.
        val client = configuration.createOkHttpClient()

        val serverUrl = configuration.baseUrl

        return Retrofit.Builder()
            .baseUrl(serverUrl)
            .addConverterFactory(
                MoshiConverterFactory.create(MoshiJsonParser.moshi)
            ).client(client)
            .build().create(RetailPriceServices::class.java)

    }
}
