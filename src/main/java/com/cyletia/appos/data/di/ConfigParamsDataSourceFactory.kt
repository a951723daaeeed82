/*
 * Supplies Koin with a ConfigParamsDataSource wrapped around the ConfigParamsServices registered
 * in the same scope.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.datasources.ConfigParamsDataSource
import com.cyletia.appos.data.network.services.ConfigParamsServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfigParamsDataSourceFactory : (Scope, ParametersHolder) -> ConfigParamsDataSource {
    /**
     * scope.get throws when no ConfigParamsServices definition is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConfigParamsDataSource =
        ConfigParamsDataSource(scope.get<ConfigParamsServices>())
}
