/*
 * Constructs SelectRefreshViewModel for Koin, resolving appNavigator from the scope; as an object
 * implementing Function2, it can be passed wherever a definition lambda is expected.
 */
package com.cyletia.appos.di

import com.cyletia.appos.ui.settings.selectrefresh.SelectRefreshViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SelectRefreshViewModelDefinition : Function2<Scope, ParametersHolder, SelectRefreshViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SelectRefreshViewModel {
        return SelectRefreshViewModel(
            appNavigator = scope.get()
        )
    }
}
