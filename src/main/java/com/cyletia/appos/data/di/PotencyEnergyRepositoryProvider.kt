/*
 * Binds PotencyEnergyRepository to PotencyEnergyRepositoryImpl over a PotencyEnergyDataSource,
 * which the data source factory of the same name can build.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.datasources.PotencyEnergyDataSource
import com.cyletia.appos.data.repositories.PotencyEnergyRepositoryImpl
import com.cyletia.appos.domain.repositories.PotencyEnergyRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PotencyEnergyRepositoryProvider : (Scope, ParametersHolder) -> PotencyEnergyRepository {
    /**
     * Returns the interface type; the ParametersHolder is ignored, and scope.get throws if no
     * PotencyEnergyDataSource definition exists.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PotencyEnergyRepository {
        return PotencyEnergyRepositoryImpl(
            scope.get<PotencyEnergyDataSource>(),
        )
    }
}
