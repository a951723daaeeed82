/*
 * Produces an EmissionsDataSource for Koin by looking up EmissionsServices in the resolving scope.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.datasources.EmissionsDataSource
import com.cyletia.appos.data.network.services.EmissionsServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmissionsDataSourceFactory : (Scope, ParametersHolder) -> EmissionsDataSource {
    /**
     * A new data source is built on every call; any parameters passed at injection time are
     * discarded.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EmissionsDataSource {
        return EmissionsDataSource(
            scope.get<EmissionsServices>(),
        )
    }
}
