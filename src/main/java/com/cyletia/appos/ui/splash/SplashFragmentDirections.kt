/*
 * Builds the navigation action from splash to home, packing homeExtra into a Bundle under the key
 * 'homeExtra', the same key SplashFragment reads and then clears; callers obtain it only through
 * actionNavigationSplashToHome.
 */
package com.cyletia.appos.ui.splash

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyletia.appos.R

class SplashFragmentDirections private constructor() {
    private data class ActionNavigationSplashToHome(
        val homeExtra: String = ""
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_navigation_splash_to_home

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("homeExtra", this.homeExtra)
                return result
            }
    }

    companion object {
        fun actionNavigationSplashToHome(homeExtra: String = ""): NavDirections =
                ActionNavigationSplashToHome(homeExtra)
    }
}
