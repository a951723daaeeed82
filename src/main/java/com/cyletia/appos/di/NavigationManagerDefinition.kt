/*
 * Creates a NavigationManager with no constructor arguments, so this definition needs nothing from
 * the scope or the parameters holder.
 */
package com.cyletia.appos.di

import com.cyletia.appos.navigation.NavigationManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NavigationManagerDefinition : Function2<Scope, ParametersHolder, NavigationManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NavigationManager {
        return NavigationManager()
    }
}
