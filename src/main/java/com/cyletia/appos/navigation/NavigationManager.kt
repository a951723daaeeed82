/*
 * Carries out navigation using the inherited fragment and activity. goTo hides the main activity's
 * nav view container and then navigates. goBack pops the stack, or ends the app on the last entry.
 */
package com.cyletia.appos.navigation

import android.os.Process
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.cyletia.appos.ui.main.MainActivity

class NavigationManager: BaseNavigator.AppBaseNavigator() {

    fun goBack() {
        // On the last back stack entry the app is sent to the background and its process ended
        if (fragment?.childFragmentManager?.backStackEntryCount == 1) {
            activity?.moveTaskToBack(true)
            Process.killProcess(Process.myPid())
            activity?.finish()
        } else {
            fragment?.findNavController()?.popBackStack()
        }
    }

    /**
     * Activity must be a MainActivity here; with a null fragment the container is still hidden but
     * no navigation happens.
     */
    fun goTo(
        directions: NavDirections,
        navOptions: NavOptions? = null
    ) {
        (activity as MainActivity).clContainerNavViewSetGone()
        fragment?.findNavController()?.navigate(directions, navOptions)
    }
}
