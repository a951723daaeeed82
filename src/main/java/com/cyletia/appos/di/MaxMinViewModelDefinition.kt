/*
 * Supplies Koin with a fresh MaxMinViewModel, resolving appNavigator and context from the scope;
 * the ParametersHolder argument goes unused.
 */
package com.cyletia.appos.di

import com.cyletia.appos.ui.maxmin.MaxMinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MaxMinViewModelDefinition : Function2<Scope, ParametersHolder, MaxMinViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MaxMinViewModel {
        return MaxMinViewModel(
            appNavigator = scope.get(),
            context = scope.get()
        )
    }
}
