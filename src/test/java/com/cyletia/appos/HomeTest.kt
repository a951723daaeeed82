/*
 * Runs MainActivity under Robolectric against a local HTTP server started and stopped through
 * TestHost, and checks the home screen: its config checks and banners, its cards, retry, opening a
 * screen, deep links and back. Before any test, the class points the app at a free port where
 * nothing listens, so a test that starts no server sees its requests fail. Tests that need data
 * start the server on that same port, sometimes with config overrides. startHome stores the EXPERT
 * profile before the activity is built, and every test stops both the app and the server
 * afterwards, so each test begins from nothing.
 */
package com.cyletia.appos

import android.content.DialogInterface
import android.content.Intent
import android.os.Process
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyletia.appos.model.home.HomeExtraData
import com.cyletia.appos.model.settings.Profile
import com.cyletia.appos.session.Session
import com.cyletia.appos.session.SessionKey
import com.cyletia.appos.ui.main.MainActivity
import com.cyletia.appos.utility.NavigationUtilities
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.getStringExtend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import org.robolectric.util.ReflectionHelpers
import java.net.ServerSocket
import java.time.Instant
import java.time.temporal.ChronoUnit

/** J01, J03-J06, J48: the config gate and banners, home's cards, pull to refresh, retry, opening a screen, the link a widget or push carries, back. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * ServerSocket(0) takes a free port from the OS and closing it at once leaves that number
     * known but unused; every test in the class reuses it, so the address the app was given stays
     * valid whenever a test later starts a server there.
     */
    companion object {
        /** The stand-in's port: the app starts pointed at it while nothing listens there. */
        private val port = ServerSocket(0).use { it.localPort }

        @BeforeClass @JvmStatic
        fun server() {
            // Stopping first clears any server an earlier class left running, so until a test
            // starts one nothing answers at the port the app is pointed at.
            TestHost.stopServer()
            TestHost.pointAt(port)
        }
    }

    @After
    fun stop() {
        // Both run after every test, so a server started with config overrides in one test never
        // answers the next.
        TestHost.stopApp()
        TestHost.stopServer()
    }

    private fun startHome(intent: android.content.Intent? = null): MainActivity {
        val context = RuntimeEnvironment.getApplication()
        // The profile is saved before setup so MainActivity goes on to home without the
        // first-start profile step; the session stores the enum's name as a string.
        Session.saveValue(context, SessionKey.PROFILE, Profile.EXPERT.name)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /**
     * Null while the nav controller has no current destination, which lets waitFor keep polling
     * instead of failing.
     */
    private fun MainActivity.destination() = findNavController(R.id.navHostFragment).currentDestination?.id

    @Test
    fun failedCardShowsRetryAndRetryLoadsIt() {
        // With no server listening, the card requests fail and home shows its empty-state view,
        // which this test then clicks as the retry control.
        val activity = startHome()
        val retry = TestHost.waitFor {
            activity.findViewById<View>(R.id.tvEmptyStateWithoutRetry)?.takeIf { it.isShown }
        }
        // The server starts only after the failure is on screen, so the retry click is the first
        // request that can succeed, and bodyDemand becoming visible shows that retry reloaded the
        // card.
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
        // The first back pops the demand screen and returns to home.
        activity.onBackPressed()
        TestHost.waitFor { activity.destination().takeIf { it == R.id.navigation_home } }
        // Back on home, the last entry, sends the app to the background and ends its process.
        activity.onBackPressed()
        // Robolectric records moveTaskToBack on the activity's shadow, so the wait ends once the
        // app has gone to the background; the process kill and finishing are then checked.
        TestHost.waitFor { shadowOf(activity).isTaskMovedToBack.takeIf { it } }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun linkFromWidgetOrPushOpensItsScreen() {
        TestHost.startServer(port)
        val context = RuntimeEnvironment.getApplication()
        // getNavigationAction builds the PendingIntent a widget or push carries, and Robolectric's
        // shadow exposes the Intent saved in it, which is used as MainActivity's launch intent.
        val link = NavigationUtilities.getNavigationAction(context, HomeExtraData(Category.MAX_MIN))
        val activity = startHome(shadowOf(link).savedIntent)
        TestHost.waitFor { activity.destination().takeIf { it == R.id.navigation_max_min } }
        // Home must sit directly under the linked screen on the back stack, so back from it
        // returns to home rather than leaving the app.
        assertEquals(R.id.navigation_home, activity.findNavController(R.id.navHostFragment).previousBackStackEntry?.destination?.id)
    }

    /**
     * J03 through pull to refresh (J04): each refresh asks for archive 173 again, and home shows the maintenance
     * banner while its window covers now (before the recommended one), then the recommended-update banner, then
     * the minimum-version dialog that can't be closed.
     */
    @Test
    fun pullToRefreshReadsTheConfigAgainAndHomeShowsItsBanners() {
        // Truncating to whole seconds keeps the ISO strings sent as maintenance dates free of
        // fractions; now minus 3600 s to now plus 3600 s gives a two-hour window around the
        // current moment.
        val now = Instant.now().truncatedTo(ChronoUnit.SECONDS)
        val newer = mapOf("versioningAndroid.recommendedVersion" to "2.9")
        TestHost.startServer(port, newer + mapOf("maintenance.startDate_utc" to "${now.minusSeconds(3600)}", "maintenance.endDate_utc" to "${now.plusSeconds(3600)}"))
        val activity = startHome()
        val maintenance = TestHost.waitFor { activity.findViewById<View>(R.id.bannerMaintenance)?.takeIf { it.isShown } }
        val recommended = activity.findViewById<View>(R.id.bannerVersionRecommended)!!
        assertFalse(recommended.isShown)

        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipeHome)!!
        // SwipeRefreshLayout keeps its listener in the private field mListener, and calling
        // onRefresh on it runs the same refresh a finished swipe would, without simulating the
        // gesture.
        fun pull() = ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(swipe, "mListener").onRefresh()
        // Restarting the server replaces the whole config, so the maintenance dates drop out and
        // only the recommended version remains for the next refresh.
        TestHost.startServer(port, newer)
        pull()
        TestHost.waitFor { recommended.takeIf { it.isShown && !maintenance.isShown } }

        // Only the minimum version is sent now, and the dialog is looked up by its fragment tag
        // once the refresh has read it.
        TestHost.startServer(port, mapOf("versioningAndroid.minimumVersion" to "2.10"))
        pull()
        val dialog = TestHost.waitFor { activity.supportFragmentManager.findFragmentByTag("MinimumVersionDialogFragment") as? DialogFragment }
        assertFalse(dialog.isCancelable)
    }

    @Test
    fun minimumVersionAboveTheAppsStopsTheSplashAtTheUpdateDialog() {
        TestHost.startServer(port, mapOf("versioningAndroid.minimumVersion" to "3.0"))
        // No profile is saved here, unlike startHome, so the version check has to stop the app at
        // the splash stage.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = TestHost.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals(activity.getStringExtend(R.string.general_message_ver_minimun), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The profile screen must stay hidden while the dialog is up.
        assertFalse(activity.findViewById<View>(R.id.scrollViewProfile)!!.isShown)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button starts an activity, and Robolectric's record of it must be an
        // ACTION_VIEW whose data contains the application id.
        val store = TestHost.waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString, store.dataString!!.contains(BuildConfig.APPLICATION_ID))
        // After the button press the app must still be on the splash destination.
        assertEquals(R.id.navigation_splash, activity.destination())
    }
}
