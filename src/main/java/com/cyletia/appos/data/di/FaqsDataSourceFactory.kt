/*
 * Creates the FaqsDataSource for Koin from the FaqServices it resolves in the current scope; the
 * object has Koin's definition function shape.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.datasources.FaqsDataSource
import com.cyletia.appos.data.network.services.FaqServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FaqsDataSourceFactory : (Scope, ParametersHolder) -> FaqsDataSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FaqsDataSource =
        FaqsDataSource(scope.get<FaqServices>())
}
