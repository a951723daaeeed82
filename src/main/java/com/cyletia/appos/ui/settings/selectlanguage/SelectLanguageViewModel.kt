/*
 * Backs the language screen with no state of its own. Its only action, onBack, hands navigation
 * back to AppNavigator.
 */
package com.cyletia.appos.ui.settings.selectlanguage

import com.cyletia.appos.base.BaseViewModel
import com.cyletia.appos.navigation.AppNavigator
import com.cyletia.appos.ui.DummyViewState

class SelectLanguageViewModel(private val appNavigator: AppNavigator) :
    BaseViewModel<DummyViewState>() {
    override fun init() {

    }

    fun onBack(){
        appNavigator.goBack()
    }
}
