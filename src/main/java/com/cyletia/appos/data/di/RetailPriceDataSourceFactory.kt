/*
 * Builds a RetailPriceDataSource whose sole dependency, RetailPriceServices, comes from the
 * resolving Koin scope.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.datasources.RetailPriceDataSource
import com.cyletia.appos.data.network.services.RetailPriceServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RetailPriceDataSourceFactory : (Scope, ParametersHolder) -> RetailPriceDataSource {
    /**
     * Ignores parameters and creates a fresh instance per call; resolution throws if
     * RetailPriceServices is not registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RetailPriceDataSource {
        return RetailPriceDataSource(
            scope.get<RetailPriceServices>(),
        )
    }
}
