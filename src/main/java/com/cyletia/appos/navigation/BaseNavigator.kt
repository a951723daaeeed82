package com.cyletia.appos.navigation

import android.app.Activity
import androidx.fragment.app.Fragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The two kinds of navigator: a feature navigator (AppNavigator) names the routes and hands them to
 * an app navigator (NavigationManager), which performs them on the screen that NavigatorLifecycle
 * reports.
 */
sealed class BaseNavigator {

    /**
     * Base of the navigators the view models call. It knows no activity or fragment of its own.
     */
    abstract class FeatureBaseNavigator : BaseNavigator()

    /**
     * Base of the navigator that drives the NavController. Both values are read from the shared
     * NavigatorLifecycle on each use, so they follow activity recreation; either is null while no
     * such screen exists.
     */
    abstract class AppBaseNavigator : BaseNavigator(), KoinComponent {

        private val navigatorLifecycle: NavigatorLifecycle by inject()

        protected val activity: Activity?
            get() = navigatorLifecycle.activity

        protected val fragment: Fragment?
            get() = navigatorLifecycle.fragment
    }
}
