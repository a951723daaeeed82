package com.cyletia.appos

import android.view.View
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.cyletia.appos.model.home.HomeExtraData
import com.cyletia.appos.model.settings.Profile
import com.cyletia.appos.session.Session
import com.cyletia.appos.session.SessionKey
import com.cyletia.appos.ui.main.MainActivity
import com.cyletia.appos.utility.NavigationUtilities
import com.cyletia.appos.utility.enums.Category
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket

/** J04-J06, J48: home's cards, retry, opening a screen, the link a widget or push carries, back. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    companion object {
        /** The stand-in's port: the app starts pointed at it while nothing listens there. */
        private val port = ServerSocket(0).use { it.localPort }

        @BeforeClass @JvmStatic
        fun server() {
            TestHost.stopServer()
            TestHost.pointAt(port)
        }
    }

    @After
    fun stop() {
        TestHost.stopApp()
        TestHost.stopServer()
    }

    private fun startHome(intent: android.content.Intent? = null): MainActivity {
        val context = RuntimeEnvironment.getApplication()
        Session.saveValue(context, SessionKey.PROFILE, Profile.EXPERT.name)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun MainActivity.destination() = findNavController(R.id.navHostFragment).currentDestination?.id

    @Test
    fun failedCardShowsRetryAndRetryLoadsIt() {
        val activity = startHome()
        val retry = TestHost.waitFor {
            activity.findViewById<View>(R.id.tvEmptyStateWithoutRetry)?.takeIf { it.isShown }
        }
        TestHost.startServer(port)
        retry.performClick()
        TestHost.waitFor { activity.findViewById<View>(R.id.bodyDemand)?.takeIf { it.isShown } }
    }

    @Test
    fun cardOpensItsScreenAndBackReturnsHome() {
        TestHost.startServer(port)
        val activity = startHome()
        val chart = TestHost.waitFor { activity.findViewById<View>(R.id.demandHomechart)?.takeIf { it.isShown } }
        chart.performClick()
        TestHost.waitFor { activity.destination().takeIf { it == R.id.navigation_demand } }
        activity.onBackPressed()
        TestHost.waitFor { activity.destination().takeIf { it == R.id.navigation_home } }
    }

    @Test
    fun linkFromWidgetOrPushOpensItsScreen() {
        TestHost.startServer(port)
        val context = RuntimeEnvironment.getApplication()
        val link = NavigationUtilities.getNavigationAction(context, HomeExtraData(Category.MAX_MIN))
        val activity = startHome(shadowOf(link).savedIntent)
        TestHost.waitFor { activity.destination().takeIf { it == R.id.navigation_max_min } }
        assertEquals(R.id.navigation_home, activity.findNavController(R.id.navHostFragment).previousBackStackEntry?.destination?.id)
    }
}
