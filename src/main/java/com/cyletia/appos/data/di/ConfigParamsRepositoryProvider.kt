/*
 * Supplies the ConfigParamsRepository binding as ConfigParamsRepositoryImpl, wrapping the
 * ConfigParamsDataSource found in the resolving scope.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.datasources.ConfigParamsDataSource
import com.cyletia.appos.data.repositories.ConfigParamsRepositoryImpl
import com.cyletia.appos.domain.repositories.ConfigParamsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * As a stateless object of function type, it can be handed directly to a Koin definition in place
 * of a lambda.
 */
internal object ConfigParamsRepositoryProvider : (Scope, ParametersHolder) -> ConfigParamsRepository {
    /**
     * Caller parameters are unused; only the scope's ConfigParamsDataSource feeds the
     * implementation.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConfigParamsRepository {
        return ConfigParamsRepositoryImpl(
            scope.get<ConfigParamsDataSource>()
        )
    }
}
