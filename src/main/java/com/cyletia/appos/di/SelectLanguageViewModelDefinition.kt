/*
 * Builds SelectLanguageViewModel for Koin, pulling appNavigator from the scope by type inference;
 * scope and parameters arrive as the two Function2 arguments.
 */
package com.cyletia.appos.di

import com.cyletia.appos.ui.settings.selectlanguage.SelectLanguageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SelectLanguageViewModelDefinition : Function2<Scope, ParametersHolder, SelectLanguageViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SelectLanguageViewModel {
        return SelectLanguageViewModel(
            appNavigator = scope.get()
        )
    }
}
