/*
 * Tells Koin to build the emissions repository as an EmissionsRepositoryImpl over an
 * EmissionsDataSource resolved from the same scope.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.datasources.EmissionsDataSource
import com.cyletia.appos.data.repositories.EmissionsRepositoryImpl
import com.cyletia.appos.domain.repositories.EmissionsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmissionsRepositoryDefinition : Definition<EmissionsRepository> {
    override fun Scope.invoke(parameterHolder: ParametersHolder): EmissionsRepository {
        // Resolution happens when this definition runs and fails if no EmissionsDataSource is
        // defined.
        return EmissionsRepositoryImpl(
            get<EmissionsDataSource>()
        )
    }
}
