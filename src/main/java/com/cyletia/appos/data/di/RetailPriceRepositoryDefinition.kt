/*
 * Tells Koin to build the retail price repository as a RetailPriceRepositoryImpl over a
 * RetailPriceDataSource resolved from the same scope.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.datasources.RetailPriceDataSource
import com.cyletia.appos.data.repositories.RetailPriceRepositoryImpl
import com.cyletia.appos.domain.repositories.RetailPriceRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RetailPriceRepositoryDefinition : Definition<RetailPriceRepository> {
    override fun Scope.invoke(parameterHolder: ParametersHolder): RetailPriceRepository {
        // Resolution happens when this definition runs and fails if no RetailPriceDataSource is
        // defined.
        return RetailPriceRepositoryImpl(
            get<RetailPriceDataSource>()
        )
    }
}
