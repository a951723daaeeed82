/*
 * Creates the AppNavigator for Koin by resolving its navigationManager from the scope, so a
 * definition for that type must exist there.
 */
package com.cyletia.appos.di

import com.cyletia.appos.navigation.AppNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppNavigatorDefinition : Function2<Scope, ParametersHolder, AppNavigator> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppNavigator {
        return AppNavigator(
            navigationManager = scope.get()
        )
    }
}
