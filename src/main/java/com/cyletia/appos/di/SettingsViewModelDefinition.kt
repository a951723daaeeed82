/*
 * Koin definition that creates SettingsViewModel with an appNavigator resolved from the scope and
 * ignores the parameters holder.
 */
package com.cyletia.appos.di

import com.cyletia.appos.ui.settings.SettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsViewModelDefinition : Function2<Scope, ParametersHolder, SettingsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsViewModel {
        return SettingsViewModel(
            appNavigator = scope.get()
        )
    }
}
