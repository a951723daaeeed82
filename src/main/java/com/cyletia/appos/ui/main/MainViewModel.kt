/*
 * Holds no state; its one action forwards back navigation to the injected AppNavigator.
 */
package com.cyletia.appos.ui.main

import com.cyletia.appos.base.BaseViewModel
import com.cyletia.appos.navigation.AppNavigator
import com.cyletia.appos.ui.DummyViewState

class MainViewModel constructor(
    private val appNavigator: AppNavigator
) : BaseViewModel<DummyViewState>() {

    override fun init() {

    }

    fun onBack() = appNavigator.goBack()

}
