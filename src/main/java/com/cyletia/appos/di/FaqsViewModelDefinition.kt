/*
 * Koin factory for FaqsViewModel: appNavigator and context are each resolved from the scope, and
 * each call of invoke builds a new instance.
 */
package com.cyletia.appos.di

import com.cyletia.appos.ui.faqs.FaqsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FaqsViewModelDefinition : Function2<Scope, ParametersHolder, FaqsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FaqsViewModel {
        return FaqsViewModel(
            appNavigator = scope.get(),
            context = scope.get()
        )
    }
}
