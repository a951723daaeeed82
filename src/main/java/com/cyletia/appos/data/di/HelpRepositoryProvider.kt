/*
 * Provides HelpRepository as HelpRepositoryImpl, wrapping whichever HelpDataSource the current
 * scope resolves.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.datasources.HelpDataSource
import com.cyletia.appos.data.repositories.HelpRepositoryImpl
import com.cyletia.appos.domain.repositories.HelpRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HelpRepositoryProvider : (Scope, ParametersHolder) -> HelpRepository {
    /**
     * The parameters argument is never read; only the scope-supplied HelpDataSource feeds the
     * implementation.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): HelpRepository {
        return HelpRepositoryImpl(
            scope.get<HelpDataSource>(),
        )
    }
}
