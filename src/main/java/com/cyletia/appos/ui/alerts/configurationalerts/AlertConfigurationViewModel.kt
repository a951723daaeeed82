/*
 * Receives an AppNavigator through its constructor and only forwards goBack to it; init is empty.
 */
package com.cyletia.appos.ui.alerts.configurationalerts

import com.cyletia.appos.base.BaseViewModel
import com.cyletia.appos.navigation.AppNavigator
import com.cyletia.appos.ui.DummyViewState

class AlertConfigurationViewModel(
 private val appNavigator: AppNavigator
) : BaseViewModel<DummyViewState>() {


 override fun init() {
 }

 fun goBack() {
  appNavigator.goBack()
 }

}
