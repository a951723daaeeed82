/*
 * View model for the about screen: it holds no state of its own and forwards the FAQ request to
 * the injected AppNavigator.
 */
package com.cyletia.appos.ui.aboutof

import com.cyletia.appos.base.BaseViewModel
import com.cyletia.appos.navigation.AppNavigator
import com.cyletia.appos.ui.DummyViewState

class AboutOfViewModel(
    private val appNavigator: AppNavigator
) : BaseViewModel<DummyViewState>() {

    override fun init() {
    }

    fun goToFaqs() {
        appNavigator.goToFaqs()
    }
}
