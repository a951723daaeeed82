/*
 * Koin factory function that constructs AlertConfigurationViewModel, resolving appNavigator from
 * the given scope; the parameters holder is accepted only to fit the Function2 shape.
 */
package com.cyletia.appos.di

import com.cyletia.appos.ui.alerts.configurationalerts.AlertConfigurationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AlertConfigurationViewModelDefinition : Function2<Scope, ParametersHolder, AlertConfigurationViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AlertConfigurationViewModel {
        return AlertConfigurationViewModel(
            appNavigator = scope.get()
        )
    }
}
