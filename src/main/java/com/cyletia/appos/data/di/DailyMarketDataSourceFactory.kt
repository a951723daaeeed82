/*
 * Builds the wholesalers DailyMarketDataSource for Koin, handing it the DailyMarketServices that
 * Koin resolves from the calling scope.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.datasources.wholesalers.DailyMarketDataSource
import com.cyletia.appos.data.network.services.wholesalers.DailyMarketServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DailyMarketDataSourceFactory : (Scope, ParametersHolder) -> DailyMarketDataSource {
    /**
     * Koin throws here if DailyMarketServices has no definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DailyMarketDataSource =
        DailyMarketDataSource(
            scope.get<DailyMarketServices>()
        )
}
