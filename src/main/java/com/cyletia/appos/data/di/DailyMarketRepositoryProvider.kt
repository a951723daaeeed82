/*
 * Resolves DailyMarketDataSource from the scope and returns it wrapped in
 * DailyMarketRepositoryImpl, exposed only through the DailyMarketRepository interface.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.datasources.wholesalers.DailyMarketDataSource
import com.cyletia.appos.data.repositories.DailyMarketRepositoryImpl
import com.cyletia.appos.domain.repositories.DailyMarketRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DailyMarketRepositoryProvider : (Scope, ParametersHolder) -> DailyMarketRepository {
    /**
     * Each invocation yields a new repository; how often that happens depends on how the
     * definition is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DailyMarketRepository {
        return DailyMarketRepositoryImpl(
            scope.get<DailyMarketDataSource>(),
        )
    }
}
