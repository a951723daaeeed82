/*
 * Resolves TertiaryUseCase from Koin on every invoke call, handing the stored qualifier and
 * parameters to the lookup.
 */
package com.cyletia.appos.requestsmanager

import com.cyletia.appos.domain.usecases.wholesalers.TertiaryUseCase

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class TertiaryUseCaseInjector(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> TertiaryUseCase {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): TertiaryUseCase {
        val scopedInject = (thisInject as? KoinScopeComponent)
        // A KoinScopeComponent supplies its own scope; for any other component the root scope from
        // the global Koin registry is used instead.
        val scope = scopedInject?.scope ?: with(thisInject) {
            getKoin().scopeRegistry.rootScope
        }
        return scope.get(TertiaryUseCase::class, qualifier, parameters)
    }
}
