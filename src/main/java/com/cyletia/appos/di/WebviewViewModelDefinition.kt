/*
 * Constructs WebviewViewModel for Koin, supplying only a context resolved from the scope; nothing
 * is read from the parameters holder.
 */
package com.cyletia.appos.di

import com.cyletia.appos.ui.webview.WebviewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WebviewViewModelDefinition : Function2<Scope, ParametersHolder, WebviewViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WebviewViewModel {
        return WebviewViewModel(
            context = scope.get()
        )
    }
}
