/*
 * View model for the settings screen that holds no state and passes each user action (back,
 * language selection, refresh selection) on to AppNavigator.
 */
package com.cyletia.appos.ui.settings

import com.cyletia.appos.base.BaseViewModel
import com.cyletia.appos.navigation.AppNavigator
import com.cyletia.appos.ui.DummyViewState

class SettingsViewModel(private val appNavigator : AppNavigator) : BaseViewModel<DummyViewState>() {
    override fun init() {

    }

    fun onBack(){
        appNavigator.goBack()
    }

    fun goToSelectLanguage(){
        appNavigator.goToSelectLanguage()
    }

    fun goToSelectRefresh(){
        appNavigator.goToSelectRefresh()
    }
}
