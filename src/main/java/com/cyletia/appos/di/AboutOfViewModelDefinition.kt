/*
 * Builds an AboutOfViewModel for Koin, pulling its single navigator dependency from the scope and
 * ignoring any passed parameters.
 */
package com.cyletia.appos.di

import com.cyletia.appos.ui.aboutof.AboutOfViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AboutOfViewModelDefinition : Function2<Scope, ParametersHolder, AboutOfViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AboutOfViewModel {
        return AboutOfViewModel(
            appNavigator = scope.get()
        )
    }
}
