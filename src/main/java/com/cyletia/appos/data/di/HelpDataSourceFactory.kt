/*
 * Wraps the HelpServices resolved from the Koin scope in a HelpDataSource; Koin throws during that
 * lookup if HelpServices has no definition.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.datasources.HelpDataSource
import com.cyletia.appos.data.network.services.HelpServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HelpDataSourceFactory : (Scope, ParametersHolder) -> HelpDataSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HelpDataSource =
        HelpDataSource(
            scope.get<HelpServices>(),
        )
}
