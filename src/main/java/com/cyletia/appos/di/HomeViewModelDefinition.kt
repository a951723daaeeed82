/*
 * Builds HomeViewModel for Koin; context is resolved from the scope before appNavigator, since
 * named arguments are evaluated in the order written.
 */
package com.cyletia.appos.di

import com.cyletia.appos.ui.home.HomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeViewModelDefinition : Function2<Scope, ParametersHolder, HomeViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeViewModel {
        return HomeViewModel(
            context = scope.get(),
            appNavigator = scope.get()
        )
    }
}
