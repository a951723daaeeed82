/*
 * Supplies TertiaryRepository as TertiaryRepositoryImpl over the wholesalers TertiaryDataSource
 * resolved from the current scope.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.datasources.wholesalers.TertiaryDataSource
import com.cyletia.appos.data.repositories.TertiaryRepositoryImpl
import com.cyletia.appos.domain.repositories.TertiaryRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TertiaryRepositoryProvider : (Scope, ParametersHolder) -> TertiaryRepository {
    /**
     * Callers see only the interface; parameters are ignored, and resolution fails if
     * TertiaryDataSource has no definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TertiaryRepository {
        return TertiaryRepositoryImpl(
            scope.get<TertiaryDataSource>(),
        )
    }
}
