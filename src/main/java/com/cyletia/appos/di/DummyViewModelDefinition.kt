/*
 * Constructs DummyViewModel for Koin, resolving its context argument from the scope and leaving
 * the parameters holder unread.
 */
package com.cyletia.appos.di

import com.cyletia.appos.ui.DummyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DummyViewModelDefinition : Function2<Scope, ParametersHolder, DummyViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DummyViewModel {
        return DummyViewModel(
            context = scope.get()
        )
    }
}
