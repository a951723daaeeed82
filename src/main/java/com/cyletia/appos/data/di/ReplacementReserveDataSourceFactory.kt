/*
 * Builds the wholesalers ReplacementReserveDataSource for Koin, injecting the
 * ReplacementReserveServices that Koin resolves from the same scope.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.datasources.wholesalers.ReplacementReserveDataSource
import com.cyletia.appos.data.network.services.wholesalers.ReplacementReserveServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReplacementReserveDataSourceFactory : (Scope, ParametersHolder) -> ReplacementReserveDataSource {
    /**
     * Koin throws during this lookup if ReplacementReserveServices has no definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReplacementReserveDataSource =
        ReplacementReserveDataSource(
            scope.get<ReplacementReserveServices>()
        )
}
