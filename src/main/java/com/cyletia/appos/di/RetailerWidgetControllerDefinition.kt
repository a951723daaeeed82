/*
 * Koin definition for RetailerWidgetController that resolves a context and two use cases from the
 * scope by the types of its constructor parameters.
 */
package com.cyletia.appos.di

import com.cyletia.appos.ui.widget.retailer.RetailerWidgetController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RetailerWidgetControllerDefinition : Function2<Scope, ParametersHolder, RetailerWidgetController> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RetailerWidgetController {
        // Each of the three scope.get() calls needs its own definition in the Koin graph, or
        // resolving this controller fails.
        return RetailerWidgetController(
            context = scope.get(),
            retailPriceUseCase = scope.get(),
            configParamDatePVPC2TDUseCase = scope.get()
        )
    }
}
