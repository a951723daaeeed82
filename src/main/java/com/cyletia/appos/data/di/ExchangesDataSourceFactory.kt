/*
 * Builds an ExchangesDataSource whose only dependency, ExchangesServices, is fetched from the
 * scope performing the resolution.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.datasources.ExchangesDataSource
import com.cyletia.appos.data.network.services.ExchangesServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExchangesDataSourceFactory : (Scope, ParametersHolder) -> ExchangesDataSource {
    /**
     * Parameters are unused; scope.get throws if ExchangesServices cannot be resolved.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExchangesDataSource {
        return ExchangesDataSource(
            scope.get<ExchangesServices>(),
        )
    }
}
