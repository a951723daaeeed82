/*
 * Starts MainActivity on a fresh install against the local API server that TestHost runs, answers
 * the profile question, and checks the home cards and the retail price they show against the
 * server's own data. The other two tests exercise version comparison and maintenance-window checks
 * on plain model objects, with no activity.
 */
package com.cyletia.appos

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyletia.appos.model.configparams.MaintenanceData
import com.cyletia.appos.model.configparams.VersioningData
import com.cyletia.appos.model.settings.Profile
import com.cyletia.appos.session.Session
import com.cyletia.appos.ui.main.MainActivity
import org.joda.time.DateTime
import java.time.LocalDate
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J01-J04: the start through the splash to home, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class SplashHomeTest {

    /**
     * The server starts once for the class, before any activity exists, because the app reads its
     * URLs when it starts.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun server() = TestHost.startServer()
    }

    /**
     * Clears the global Koin context so the next test's application can start its own.
     */
    @After
    fun stop() = TestHost.stopApp()

    @Test
    fun firstStartAsksProfileThenHomeShowsTheCards() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.application is ApposApp)
        // With no saved profile, the profile question comes first; waitFor idles the main looper
        // until its button is shown.
        val continueButton = TestHost.waitFor {
            activity.findViewById<View>(R.id.btnProfileContinue)?.takeIf { it.isShown }
        }
        activity.findViewById<View>(R.id.toggleProfileExpert)!!.performClick()
        continueButton.performClick()
        assertEquals(Profile.EXPERT, Profile.getProfile(activity))
        val cards = TestHost.waitFor {
            activity.findViewById<RecyclerView>(R.id.rvHome)?.takeIf { it.childCount > 0 }
        }
        assertEquals(7, cards.adapter!!.itemCount)
        assertEquals("2.8.2", Session.getConfigParamsData(activity).versioningData.recommended)
        // The retail card shows one of today's 2.0TD hourly prices that the stand-in computed, in EUR/kWh.
        cards.scrollToPosition(cards.adapter!!.itemCount - 1)
        val amount = TestHost.waitFor {
            activity.findViewById<TextView>(R.id.amount)?.text?.toString()?.takeIf { it.any(Char::isDigit) }
        }
        val today = LocalDate.now().toString()
        // The same day range and hourly truncation the card asks for, so one of these values must
        // match it.
        val prices = TestHost.standIn("/indicators/1001?start_date=$today&end_date=${today}T23:55&geo_ids[]=8741&time_trunc=hour")
            .getJSONObject("indicator").getJSONArray("values")
        // Divides by 1000 and formats with four decimals; a value of 150.0 gives "0.1500".
        val shown = (0 until prices.length()).map { "%.4f".format(Locale.US, prices.getJSONObject(it).getDouble("value") / 1000) }
        // The app may print a decimal comma, so it is swapped for a point before the lookup.
        assertTrue("$amount not in $shown", amount.replace(',', '.') in shown)
    }

    @Test
    fun versionsCompareSegmentBySegment() {
        // Segments compare as numbers: 10 beats 8, so "2.10" is above the installed version, while
        // a plain string order would put it below "2.8".
        assertTrue(VersioningData(minimum = "2.10").isIncorrectVersion)
        assertFalse(VersioningData(minimum = "2.8.2").isIncorrectVersion)
        assertFalse(VersioningData(minimum = "2.8.x").isIncorrectVersion)
        // Together these expect an installed version at or above 2.8.2 and below 2.9.
        assertFalse(VersioningData(recommended = "2.9").isCurrentVersionUpdated)
        assertTrue(VersioningData(recommended = "2.8").isCurrentVersionUpdated)
    }

    @Test
    fun maintenanceWindowCoversNowOnly() {
        val now = DateTime.now()
        assertTrue(MaintenanceData(now.minusHours(1).millis, now.plusHours(1).millis).isBetweenMaintenance)
        assertFalse(MaintenanceData(now.minusHours(2).millis, now.minusHours(1).millis).isBetweenMaintenance)
        // A window with no end never counts as ongoing.
        assertFalse(MaintenanceData(now.minusHours(1).millis, null).isBetweenMaintenance)
    }
}
