/*
 * Supplies MaxMinRepository as MaxMinRepositoryImpl, fed by the MaxMinDataSource that the matching
 * data source factory can construct.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.datasources.MaxMinDataSource
import com.cyletia.appos.data.repositories.MaxMinRepositoryImpl
import com.cyletia.appos.domain.repositories.MaxMinRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MaxMinRepositoryProvider : (Scope, ParametersHolder) -> MaxMinRepository {
    /**
     * Depends on a MaxMinDataSource definition existing in the scope, otherwise scope.get throws;
     * parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MaxMinRepository {
        return MaxMinRepositoryImpl(
            scope.get<MaxMinDataSource>(),
        )
    }
}
