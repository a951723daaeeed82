/*
 * Supplies the navigation directions from the alerts screen: one action, with no arguments, that
 * leads to the alert configuration destination.
 */
package com.cyletia.appos.ui.alerts

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyletia.appos.R

class AlertsFragmentDirections private constructor() {
  companion object {
    fun actionNavigationAlertsToAlertConfiguration(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_alerts_to_alert_configuration)
  }
}
