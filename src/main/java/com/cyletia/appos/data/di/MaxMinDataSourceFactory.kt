/*
 * Builds a MaxMinDataSource around the MaxMinServices the resolving Koin scope supplies.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.datasources.MaxMinDataSource
import com.cyletia.appos.data.network.services.MaxMinServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MaxMinDataSourceFactory : (Scope, ParametersHolder) -> MaxMinDataSource {
    /**
     * Ignores parameters; a new data source results per invocation, and resolution throws if
     * MaxMinServices is unregistered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MaxMinDataSource {
        return MaxMinDataSource(
            scope.get<MaxMinServices>(),
        )
    }
}
