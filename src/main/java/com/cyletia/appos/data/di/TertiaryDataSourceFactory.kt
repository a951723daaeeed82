/*
 * Provides Koin with a wholesalers TertiaryDataSource constructed around the TertiaryServices
 * resolved from the current scope.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.datasources.wholesalers.TertiaryDataSource
import com.cyletia.appos.data.network.services.wholesalers.TertiaryServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TertiaryDataSourceFactory : (Scope, ParametersHolder) -> TertiaryDataSource {
    /**
     * That resolution throws if TertiaryServices has no Koin definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TertiaryDataSource =
        TertiaryDataSource(
            scope.get<TertiaryServices>()
        )
}
