package com.cyletia.appos.navigation

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment

/**
 * Keeps the activity on screen and the NavHostFragment inside it, so that the navigators can
 * move the app without being handed a view. ApposApp registers activityLifecycleCallbacks; each
 * FragmentActivity then gets fragmentLifecycleCallbacks on its fragment manager. Both references
 * are dropped when their owner is destroyed, so no finished activity is held.
 */
class NavigatorLifecycle {

    var activity: Activity? = null
        private set

    /**
     * The last resumed NavHostFragment. Its NavController drives the navigation and its child
     * fragment manager holds the back stack.
     */
    var fragment: Fragment? = null
        private set

    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            if (f is NavHostFragment) {
                fragment = f
            }
        }

        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            if (fragment === f) {
                fragment = null
            }
        }
    }

    val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            this@NavigatorLifecycle.activity = activity
            // Recursive, so a NavHostFragment nested in another fragment is seen as well.
            (activity as? FragmentActivity)?.supportFragmentManager
                ?.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)
        }

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {
            this@NavigatorLifecycle.activity = activity
        }

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            (activity as? FragmentActivity)?.supportFragmentManager
                ?.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
            if (this@NavigatorLifecycle.activity === activity) {
                this@NavigatorLifecycle.activity = null
            }
        }
    }
}
