/*
 * Tells Koin to build the exchanges repository as an ExchangesRepositoryImpl over an
 * ExchangesDataSource resolved from the same scope.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.datasources.ExchangesDataSource
import com.cyletia.appos.data.repositories.ExchangesRepositoryImpl
import com.cyletia.appos.domain.repositories.ExchangesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExchangesRepositoryDefinition : Definition<ExchangesRepository> {
    override fun Scope.invoke(parameterHolder: ParametersHolder): ExchangesRepository {
        // Resolution happens when this definition runs and fails if no ExchangesDataSource is
        // defined.
        return ExchangesRepositoryImpl(
            get<ExchangesDataSource>()
        )
    }
}
