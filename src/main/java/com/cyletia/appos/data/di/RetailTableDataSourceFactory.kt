/*
 * Creates a RetailTableDataSource for Koin from the RetailTableServices found in the current
 * scope.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.datasources.RetailTableDataSource
import com.cyletia.appos.data.network.services.RetailTableServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RetailTableDataSourceFactory : (Scope, ParametersHolder) -> RetailTableDataSource {
    /**
     * Each invocation constructs a new data source; parameters are unused, and a missing
     * RetailTableServices makes scope.get throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RetailTableDataSource {
        return RetailTableDataSource(
            scope.get<RetailTableServices>(),
        )
    }
}
