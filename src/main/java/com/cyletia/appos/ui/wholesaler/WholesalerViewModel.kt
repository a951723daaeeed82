/*
 * Forwards each screen action of the wholesaler section to AppNavigator. It holds no state, so
 * init has nothing to set up.
 */
package com.cyletia.appos.ui.wholesaler

import com.cyletia.appos.base.BaseViewModel
import com.cyletia.appos.model.wholesaler.tertiarysecdev.TertiarySecDev
import com.cyletia.appos.navigation.AppNavigator
import com.cyletia.appos.ui.DummyViewState

class WholesalerViewModel(
    private val appNavigator: AppNavigator
) : BaseViewModel<DummyViewState>() {

    override fun init() {}

    fun goBack() {
        appNavigator.goBack()
    }

    fun goToDailyMarket() {
        appNavigator.goToDailyMarket()
    }

    fun goToReplacementReserve() {
        appNavigator.goToReplacementReserve()
    }

    /**
     * The selected TertiarySecDev is handed on as is; this is the only navigation call here that
     * carries data.
     */
    fun goToTertiarySecDev(tertiarySecDev: TertiarySecDev) {
        appNavigator.goToTertiarySecDev(tertiarySecDev)
    }

    fun goToFinalPrice() {
        appNavigator.goToFinalPrice()
    }
}
