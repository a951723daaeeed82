/*
 * Binds the domain DemandRepository interface to the data-layer DemandRepositoryImpl, so callers
 * asking Koin for the interface get an implementation backed by DemandDataSource.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.datasources.DemandDataSource
import com.cyletia.appos.data.repositories.DemandRepositoryImpl
import com.cyletia.appos.domain.repositories.DemandRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DemandRepositoryFactory : (Scope, ParametersHolder) -> DemandRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DemandRepository =
        DemandRepositoryImpl(scope.get<DemandDataSource>())
}
