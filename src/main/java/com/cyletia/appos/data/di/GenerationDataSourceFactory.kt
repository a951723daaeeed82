/*
 * Creates a GenerationDataSource for Koin, pulling GenerationServices from the scope that is
 * resolving it.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.datasources.GenerationDataSource
import com.cyletia.appos.data.network.services.GenerationServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GenerationDataSourceFactory : (Scope, ParametersHolder) -> GenerationDataSource {
    /**
     * Each call constructs a new instance; injection parameters play no part, and missing
     * GenerationServices makes scope.get throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GenerationDataSource {
        return GenerationDataSource(
            scope.get<GenerationServices>(),
        )
    }
}
