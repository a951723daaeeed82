/*
 * Provides ReplacementReserveRepository as ReplacementReserveRepositoryImpl, wrapping the
 * wholesalers ReplacementReserveDataSource resolved from the scope performing the lookup.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.datasources.wholesalers.ReplacementReserveDataSource
import com.cyletia.appos.data.repositories.ReplacementReserveRepositoryImpl
import com.cyletia.appos.domain.repositories.ReplacementReserveRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReplacementReserveRepositoryProvider : (Scope, ParametersHolder) -> ReplacementReserveRepository {
    /**
     * Parameters passed at injection are never read; a missing ReplacementReserveDataSource
     * definition makes scope.get throw, and each call builds a new repository.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReplacementReserveRepository {
        return ReplacementReserveRepositoryImpl(
            scope.get<ReplacementReserveDataSource>(),
        )
    }
}
