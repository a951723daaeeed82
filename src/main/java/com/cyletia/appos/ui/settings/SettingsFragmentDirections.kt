/*
 * Builds the two navigation actions out of the settings screen, to language selection and to
 * refresh selection, each as an ActionOnlyNavDirections carrying only the action id.
 */
package com.cyletia.appos.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyletia.appos.R

class SettingsFragmentDirections private constructor() {
    companion object {
        fun actionNavigationSettingsToSelectLanguage(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigation_settings_to_select_language)

        fun actionNavigationSettingsToSelectRefresh(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigation_settings_to_select_refresh)
    }
}
