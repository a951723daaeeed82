/*
 * Creates a DemandDataSource around the DemandServices that the current Koin scope provides.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.datasources.DemandDataSource
import com.cyletia.appos.data.network.services.DemandServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DemandDataSourceFactory : (Scope, ParametersHolder) -> DemandDataSource {
    /**
     * The ParametersHolder is ignored, and resolution fails with an exception if DemandServices is
     * not registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DemandDataSource {
        return DemandDataSource(
            scope.get<DemandServices>(),
        )
    }
}
