/*
 * Backs the alerts screen without any view state of its own, exposing alert options and passing
 * navigation on to the injected navigator.
 */
package com.cyletia.appos.ui.alerts

import android.content.Context
import com.cyletia.appos.base.BaseViewModel
import com.cyletia.appos.model.alerts.AlertOptions
import com.cyletia.appos.navigation.AppNavigator
import com.cyletia.appos.ui.DummyViewState

class AlertsViewModel(
    private val appNavigator: AppNavigator,
    private val context: Context
) : BaseViewModel<DummyViewState>() {
    override fun init() {}

    /**
     * Built once, when the view model is constructed, from the context passed in.
     */
    val options = AlertOptions(context)

    fun goToAlertsConfiguration() {
        appNavigator.goToAlertConfiguration()
    }
}
