/*
 * Tells Koin to build the breakdown repository as a BreakdownRepositoryImpl wrapped around a
 * BreakdownDataSource taken from the same scope.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.datasources.BreakdownDataSource
import com.cyletia.appos.data.repositories.BreakdownRepositoryImpl
import com.cyletia.appos.domain.repositories.BreakdownRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BreakdownRepositoryDefinition : Definition<BreakdownRepository> {
    override fun Scope.invoke(parameterHolder: ParametersHolder): BreakdownRepository {
        // The data source is looked up when this definition runs, and the lookup fails if the
        // scope has no BreakdownDataSource definition.
        return BreakdownRepositoryImpl(
            get<BreakdownDataSource>()
        )
    }
}
