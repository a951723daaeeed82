package com.cyletia.appos

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyletia.appos.model.configparams.MaintenanceData
import com.cyletia.appos.model.configparams.VersioningData
import com.cyletia.appos.model.settings.Profile
import com.cyletia.appos.ui.main.MainActivity
import org.joda.time.DateTime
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

    companion object {
        @BeforeClass @JvmStatic
        fun server() = TestHost.startServer()
    }

    @After
    fun stop() = TestHost.stopApp()

    @Test
    fun firstStartAsksProfileThenHomeShowsTheCards() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.application is ApposApp)
        val continueButton = TestHost.waitFor {
            activity.findViewById<View>(R.id.btnProfileContinue)?.takeIf { it.isShown }
        }
        activity.findViewById<View>(R.id.toggleProfileExpert)!!.performClick()
        continueButton.performClick()
        assertEquals(Profile.EXPERT, Profile.getProfile(activity))
        val cards = TestHost.waitFor {
            activity.findViewById<RecyclerView>(R.id.rvHome)?.takeIf { it.childCount > 0 }
        }
        assertTrue(cards.adapter!!.itemCount >= 7)
    }

    @Test
    fun versionsCompareSegmentBySegment() {
        assertTrue(VersioningData(minimum = "2.10").isIncorrectVersion)
        assertFalse(VersioningData(minimum = "2.8.2").isIncorrectVersion)
        assertFalse(VersioningData(minimum = "2.8.x").isIncorrectVersion)
        assertFalse(VersioningData(recommended = "2.9").isCurrentVersionUpdated)
        assertTrue(VersioningData(recommended = "2.8").isCurrentVersionUpdated)
    }

    @Test
    fun maintenanceWindowCoversNowOnly() {
        val now = DateTime.now()
        assertTrue(MaintenanceData(now.minusHours(1).millis, now.plusHours(1).millis).isBetweenMaintenance)
        assertFalse(MaintenanceData(now.minusHours(2).millis, now.minusHours(1).millis).isBetweenMaintenance)
        assertFalse(MaintenanceData(now.minusHours(1).millis, null).isBetweenMaintenance)
    }
}
