/*
 * Builds TertiarySecDevViewModel for Koin, resolving appNavigator and then context from the scope;
 * both types must already be registered for this construction to succeed.
 */
package com.cyletia.appos.di

import com.cyletia.appos.ui.wholesaler.tertiarysecondarydeviation.TertiarySecDevViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TertiarySecDevViewModelDefinition : Function2<Scope, ParametersHolder, TertiarySecDevViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TertiarySecDevViewModel {
        return TertiarySecDevViewModel(
            appNavigator = scope.get(),
            context = scope.get()
        )
    }
}
