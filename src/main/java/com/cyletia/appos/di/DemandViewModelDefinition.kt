/*
 * Koin definition for DemandViewModel that fetches both appNavigator and context from the scope by
 * their inferred types, ignoring supplied parameters.
 */
package com.cyletia.appos.di

import com.cyletia.appos.ui.demand.DemandViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DemandViewModelDefinition : Function2<Scope, ParametersHolder, DemandViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DemandViewModel {
        return DemandViewModel(
            appNavigator = scope.get(),
            context = scope.get()
        )
    }
}
