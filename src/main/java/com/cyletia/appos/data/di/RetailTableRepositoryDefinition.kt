/*
 * Tells Koin to build the retail table repository as a RetailTableRepositoryImpl over a
 * RetailTableDataSource resolved from the same scope.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.datasources.RetailTableDataSource
import com.cyletia.appos.data.repositories.RetailTableRepositoryImpl
import com.cyletia.appos.domain.repositories.RetailTableRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RetailTableRepositoryDefinition : Definition<RetailTableRepository> {
    override fun Scope.invoke(parameterHolder: ParametersHolder): RetailTableRepository {
        // Resolution happens when this definition runs and fails if no RetailTableDataSource is
        // defined.
        return RetailTableRepositoryImpl(
            get<RetailTableDataSource>()
        )
    }
}
