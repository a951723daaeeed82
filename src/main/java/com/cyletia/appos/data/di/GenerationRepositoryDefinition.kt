/*
 * Tells Koin to build the generation repository as a GenerationRepositoryImpl over a
 * GenerationDataSource resolved from the same scope.
 */
package com.cyletia.appos.data.di

import com.cyletia.appos.data.datasources.GenerationDataSource
import com.cyletia.appos.data.repositories.GenerationRepositoryImpl
import com.cyletia.appos.domain.repositories.GenerationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GenerationRepositoryDefinition : Definition<GenerationRepository> {
    override fun Scope.invoke(parameterHolder: ParametersHolder): GenerationRepository {
        // Resolution happens when this definition runs and fails if no GenerationDataSource is
        // defined.
        return GenerationRepositoryImpl(
            get<GenerationDataSource>()
        )
    }
}
