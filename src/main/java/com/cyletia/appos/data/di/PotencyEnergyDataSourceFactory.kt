/*
 * Produces a PotencyEnergyDataSource for Koin by resolving PotencyEnergyServices from the current
 * scope.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.datasources.PotencyEnergyDataSource
import com.cyletia.appos.data.network.services.PotencyEnergyServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PotencyEnergyDataSourceFactory : (Scope, ParametersHolder) -> PotencyEnergyDataSource {
    /**
     * Constructs a new instance on each call; injection parameters are discarded, and absent
     * PotencyEnergyServices makes resolution fail.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PotencyEnergyDataSource {
        return PotencyEnergyDataSource(
            scope.get<PotencyEnergyServices>(),
        )
    }
}
