/*
 * Binds FaqsRepository to FaqsRepositoryImpl, constructed over the FaqsDataSource resolved from
 * the current scope.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.datasources.FaqsDataSource
import com.cyletia.appos.data.repositories.FaqsRepositoryImpl
import com.cyletia.appos.domain.repositories.FaqsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FaqsRepositoryProvider : (Scope, ParametersHolder) -> FaqsRepository {
    /**
     * Callers receive the interface type, so the implementation can change without touching
     * injection sites; parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FaqsRepository {
        return FaqsRepositoryImpl(
            scope.get<FaqsDataSource>(),
        )
    }
}
