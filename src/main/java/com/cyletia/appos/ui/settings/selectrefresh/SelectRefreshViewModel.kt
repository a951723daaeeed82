/*
 * Backs the refresh-interval screen and holds no state; it only forwards back navigation to the
 * injected AppNavigator.
 */
package com.cyletia.appos.ui.settings.selectrefresh

import com.cyletia.appos.base.BaseViewModel
import com.cyletia.appos.navigation.AppNavigator
import com.cyletia.appos.ui.DummyViewState

class SelectRefreshViewModel(private val appNavigator: AppNavigator) :
    BaseViewModel<DummyViewState>() {

    override fun init() {

    }

    fun onBack() {
        appNavigator.goBack()
    }
}
