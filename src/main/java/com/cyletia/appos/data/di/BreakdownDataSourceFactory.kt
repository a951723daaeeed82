/*
 * Builds a BreakdownDataSource for Koin, taking its BreakdownServices from the scope that resolves
 * it.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.datasources.BreakdownDataSource
import com.cyletia.appos.data.network.services.BreakdownServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BreakdownDataSourceFactory : (Scope, ParametersHolder) -> BreakdownDataSource {
    /**
     * Ignores parameters; constructs a fresh instance per call, and scope.get throws if
     * BreakdownServices has no definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BreakdownDataSource {
        return BreakdownDataSource(
            scope.get<BreakdownServices>(),
        )
    }
}
