/*
 * Robolectric tests that drive MainActivity through the settings screen, the about screen and push
 * handling, checking what is drawn, what Session stores and what other Android services report.
 * Each test starts from startHome, which builds the activity and answers the first-start profile.
 * The list helpers then poll through TestHost.waitFor and advance the main looper so rows, dialogs
 * and fragments settle before they are read. Expected values come from plain HTTP calls to the
 * URLs in the appos.api.url and appos.sns.url system properties, and push input comes from a
 * freshly created REEMessagingService. Session data outlives a single activity within a test, so a
 * second startHome sees what the first stored, while TestHost.stopApp runs after every test.
 */
package com.cyletia.appos

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.cyletia.appos.adapter.SettingsCategoryRecyclerAdapter
import com.cyletia.appos.dialogsfragments.LoaderDialogFragment
import com.cyletia.appos.model.notifications.NotificationData
import com.cyletia.appos.model.settings.Profile
import com.cyletia.appos.model.widget.WidgetAlarm
import com.cyletia.appos.session.Session
import com.cyletia.appos.session.SessionKey
import com.cyletia.appos.sns.REEMessagingService
import com.cyletia.appos.ui.main.MainActivity
import com.cyletia.appos.ui.widget.generation.GenerationWidget
import com.cyletia.appos.utility.WorkerTag
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.programWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Issue 12: settings (J05, J41-J43), about (J38-J40) and push (J34, J35), against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class SettingsPushTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() = TestHost.startServer()
    }

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    fun stop() = TestHost.stopApp()

    /**
     * The application context is read fresh on each access, so Session and system-service checks
     * do not depend on which activity instance is alive.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /** Starts MainActivity as the launcher does, answers the first-start profile and waits for home. */
    private fun startHome(intent: Intent? = null, expert: Boolean = true): MainActivity {
        // Called before the activity is built, so it takes effect before setup() runs the
        // activity's lifecycle.
        TestHost.startProviders()
        // setup() takes the activity through create, start and resume before get() hands it back.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // A blank stored profile means a first start, and only then is the profile screen
        // answered. A later startHome in the same test skips this block because the profile is
        // already stored.
        if (Session.getString(activity, SessionKey.PROFILE).isBlank()) {
            // waitFor hands back the non-null value its block produced, here the continue button
            // once it is shown.
            val continueButton = TestHost.waitFor { activity.findViewById<View>(R.id.btnProfileContinue)?.takeIf { it.isShown } }
            // Without the toggle the default profile is kept, which the profile test shows to be
            // the basic one with four categories.
            if (expert) activity.findViewById<View>(R.id.toggleProfileExpert)!!.performClick()
            continueButton.performClick()
        }
        // Home counts as ready only when its list is shown and has at least one row.
        TestHost.waitFor { activity.findViewById<RecyclerView>(R.id.rvHome)?.takeIf { it.isShown && it.childCount > 0 } }
        return activity
    }

    /**
     * The floating settings button opens the category list, which is returned once it is shown
     * with rows.
     */
    private fun openSettings(activity: MainActivity): RecyclerView {
        activity.findViewById<View>(R.id.btnFloatingSettings)!!.performClick()
        return TestHost.waitFor { activity.findViewById<RecyclerView>(R.id.rvSettingsCategories)?.takeIf { it.isShown && it.childCount > 0 } }
    }

    /**
     * Returns the id of the navigation controller's current destination, or null when it has none.
     */
    private fun currentDestination(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .navController.currentDestination?.id

    /** The texts of a list's rows, top to bottom as drawn, once its frames have run. */
    private fun rows(list: RecyclerView): List<String> = TestHost.waitFor {
        // Each poll first advances the main looper by 100 ms so pending animations and layout
        // passes can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The list counts as stable only when nothing is animating, no layout is pending and every
        // child shows some text.
        list.takeIf { !it.isAnimating && !it.isLayoutRequested && it.childCount > 0 &&
            (0 until it.childCount).all { i -> TestHost.visibleTexts(it.getChildAt(i)).isNotEmpty() } }
    }.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }.sortedBy { it.top }.map { TestHost.visibleTexts(it).firstOrNull() ?: "" } }

    /**
     * Clicks the first drawn child whose visible texts contain the given text, waiting until one
     * appears.
     */
    private fun clickRow(list: RecyclerView, text: String) {
        TestHost.waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in TestHost.visibleTexts(it) } }.performClick()
        // The condition is already true, so this call only gives queued main-thread work a chance
        // to settle before the caller asserts.
        TestHost.waitFor { true }
    }

    /**
     * Returns the latest dialog once it is showing, cast to AlertDialog for access to its buttons.
     */
    private fun latestDialog() = TestHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as AlertDialog? }

    /** Drags a row by a long press and a slow move onto another row, as a finger does. */
    private fun drag(list: RecyclerView, from: Int, to: Int) {
        val start = list.getChildAt(from)
        val end = list.getChildAt(to)
        // All events use the horizontal centre of the dragged row.
        val x = start.width / 2f
        val fromY = start.top + start.height / 2f
        // The finger ends at 90% of the target row's height. With 100 px rows at tops 0 and 100,
        // fromY is 50 and toY is 190, so each of the ten moves below advances 14 px: 64, 78 and so
        // on up to 190.
        val toY = end.top + end.height * 0.9f
        // Every event carries the same down time so the list reads them as one gesture.
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) =
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        send(MotionEvent.ACTION_DOWN, fromY)
        // Holding still for a full second after the press outlasts the platform long-press
        // timeout, so the drag can begin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000))
        // Ten small moves with 50 ms of looper time between them give the list a gradual movement
        // rather than a jump.
        for (step in 1..10) {
            send(MotionEvent.ACTION_MOVE, fromY + (toY - fromY) * step / 10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        send(MotionEvent.ACTION_UP, toY)
        // Idling after the release lets the drop animation and any resulting save finish before
        // rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000))
    }

    /** Runs [action] and waits until the loader it brings up is dismissed, as a user waits for the call to end. */
    private fun whileLoaderShows(activity: MainActivity, action: () -> Unit) {
        // Set by the callback below when a LoaderDialogFragment is destroyed, and polled
        // afterwards.
        var dismissed = false
        val callbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is LoaderDialogFragment) dismissed = true
            }
        }
        // The callbacks are registered before the action runs so a fast dismissal is not missed.
        // With recursive set to false, only fragments of the activity's own manager are seen, not
        // those of child managers.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(callbacks, false)
        action()
        // takeIf yields null while the flag is false, which keeps waitFor polling.
        TestHost.waitFor { dismissed.takeIf { it } }
        // Unregistered so that later loaders in the same test start from a fresh flag and
        // callback.
        activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(callbacks)
    }

    /** A quick vertical scroll gesture on a list, with no long press. */
    private fun swipe(list: RecyclerView) {
        // Event times are set 10 ms apart with no looper time between them, so no long press can
        // register.
        val x = list.width / 2f
        val down = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, list.height * 0.8f, 0))
        // The finger moves upward in five steps from 80% to 30% of the list height: 0.7, 0.6, 0.5,
        // 0.4 and 0.3.
        for (step in 1..5) list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x, list.height * (0.8f - step * 0.1f), 0))
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, x, list.height * 0.3f, 0))
        TestHost.waitFor { true }
    }

    /** The stand-in's answer to a plain GET, as the app would fetch it. */
    private fun standIn(path: String): String =
        (URL(System.getProperty("appos.api.url") + path).openConnection() as HttpURLConnection).inputStream.bufferedReader().readText()

    /** An SNS query sent to the stand-in; gives the HTTP status and the body. */
    private fun sns(vararg params: Pair<String, String>): Pair<Int, String> {
        // Only values are URL-encoded, not keys. For example, ("Action" to "Subscribe", "Protocol"
        // to "application") becomes the body Action=Subscribe&Protocol=application.
        val connection = URL(System.getProperty("appos.sns.url") + "/").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { out ->
            out.write(params.joinToString("&") { "${it.first}=${java.net.URLEncoder.encode(it.second, "UTF-8")}" }.toByteArray())
        }
        val status = connection.responseCode
        // Error statuses are read from errorStream, because HttpURLConnection throws when
        // inputStream is read for them. This lets a test assert on a status such as 404.
        return status to (if (status < 400) connection.inputStream else connection.errorStream).bufferedReader().readText()
    }

    /** FCM's side: the host builds the service and hands it a token or a message. */
    private fun messaging() = Robolectric.buildService(REEMessagingService::class.java).create().get()

    /**
     * Sends a data-only message with a fixed title and text. Only the category changes between
     * calls.
     */
    private fun push(category: String) = messaging().onMessageReceived(
        RemoteMessage.Builder("appos@fcm.googleapis.com")
            .setData(mapOf("title" to "High demand", "message" to "Demand is above 30,000 MW", "category" to category)).build()
    )

    /**
     * Every notification currently posted, as recorded by Robolectric's NotificationManager
     * shadow.
     */
    private fun notifications() =
        shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /** The subscription ARN the SNS stand-in gives for a device token, asked the way RegistrationSNS asks. */
    private fun subscriptionFor(token: String): String {
        // Creating an endpoint from the token and then subscribing that endpoint yields the
        // subscription ARN. The tests compare this with what the app stored, which holds only if
        // the same token always gets the same ARNs.
        val endpoint = Regex("<EndpointArn>(.*)</EndpointArn>").find(
            sns("Action" to "CreatePlatformEndpoint", "Token" to token, "PlatformApplicationArn" to "").second
        )!!.groupValues[1]
        return Regex("<SubscriptionArn>(.*)</SubscriptionArn>").find(
            sns("Action" to "Subscribe", "Endpoint" to endpoint, "Protocol" to "application", "TopicArn" to "").second
        )!!.groupValues[1]
    }

    /** The stand-in's texts of an archive (171 help, 172 FAQs) in one language: title to html. */
    private fun archiveTexts(id: Int, language: String): List<Pair<String, String>> {
        // Items sit under "ayuda" or "faqs" depending on the archive id. Each item lists
        // per-language entries under "idiomas".
        val items = org.json.JSONObject(standIn("/archives/$id/download_json")).getJSONArray(if (id == 171) "ayuda" else "faqs")
        // The titles keep archive order. An item with no entry in the requested language adds
        // nothing, and one with several adds each of them.
        return (0 until items.length()).flatMap { i ->
            val languages = items.getJSONObject(i).getJSONArray("idiomas")
            (0 until languages.length()).map { languages.getJSONObject(it) }.filter { it.getString("idioma") == language }
                .map { it.getJSONObject("contenido").let { c -> c.getString("titulo") to c.getString("html") } }
        }
    }

    private fun openAbout(activity: MainActivity): RecyclerView {
        // Setting selectedItemId navigates as a tap on that bottom item would.
        activity.findViewById<BottomNavigationView>(R.id.navView)!!.selectedItemId = R.id.navigation_about_of
        // The about list counts as ready only with exactly three rows.
        return TestHost.waitFor { activity.findViewById<RecyclerView>(R.id.rvAboutOf)?.takeIf { it.isShown && it.childCount == 3 } }
    }

    /** The web view dialog's title and the page it loaded. */
    private fun webviewShown(activity: MainActivity): Pair<String, String> {
        // The web view dialog is looked up in the nav host fragment's child fragment manager under
        // its tag.
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        // Waits until the WebView has received loadDataWithBaseURL, so both the title and the page
        // data are in place.
        val view = TestHost.waitFor {
            host.childFragmentManager.findFragmentByTag("WebviewDialogFragment")?.view
                ?.takeIf { shadowOf(it.findViewById<WebView>(R.id.webwiew)).lastLoadDataWithBaseURL != null }
        }
        return view.findViewById<View>(R.id.toolbarWebView)!!.findViewById<TextView>(R.id.tvToolbarTitle)!!.text.toString() to
            shadowOf(view.findViewById<WebView>(R.id.webwiew)).lastLoadDataWithBaseURL.data
    }

    @Test
    fun dragReordersCategoriesAndHomeFollows() {
        // The basic profile's list is shorter than the screen; it still shows every row.
        val activity = startHome(expert = false)
        // Home order is captured first so the swap can be checked there later.
        val homeBefore = rows(activity.findViewById(R.id.rvHome)!!)
        val categories = openSettings(activity)
        val before = rows(categories)
        // A plain scroll moves nothing and reminds that a long press is needed.
        swipe(categories)
        // The swipe must leave a toast with the long-press hint and leave the order unchanged.
        assertEquals(activity.getString(R.string.settings_long_press), ShadowToast.getTextOfLatestToast())
        assertEquals(before, rows(categories))

        // Drags the first category onto the second.
        drag(categories, 0, 1)
        val after = rows(categories)
        // The first two rows swap and the rest keep their places.
        assertEquals(listOf(before[1], before[0]) + before.drop(2), after)
        assertEquals(4, before.size)
        // Stored positions after the swap: demand at 0 and retail price at 1. The home list reads
        // these positions.
        assertEquals(0, Session.getInt(activity, SessionKey.SETTINGS_POSITION_DEMAND, -1))
        assertEquals(1, Session.getInt(activity, SessionKey.SETTINGS_POSITION_RETAIL_PRICE, -1))

        // The toolbar's back arrow returns to home, whose first two rows must have swapped as
        // well.
        activity.findViewById<View>(R.id.settingsToolbar)!!.findViewById<View>(R.id.ivToolbarBack)!!.performClick()
        val home = TestHost.waitFor { activity.findViewById<RecyclerView>(R.id.rvHome)?.takeIf { it.isShown } }
        val homeAfter = rows(home)
        assertEquals(homeBefore[1], homeAfter[0])
        assertEquals(homeBefore[0], homeAfter[1])

        // The order is kept: a new start shows it again, in home and in the settings list.
        val again = startHome()
        assertEquals(homeAfter.take(3), rows(again.findViewById(R.id.rvHome)!!).take(3))
        assertEquals(after, rows(openSettings(again)))
    }

    @Test
    fun languageSwitchRestartsTheAppInTheChosenLanguage() {
        val activity = startHome()
        openSettings(activity)
        // The app starts in English.
        assertEquals("English", activity.findViewById<TextView>(R.id.tvSettingsLanguageSelected)!!.text.toString())
        activity.findViewById<View>(R.id.containerLanguageSelect)!!.performClick()
        val languages = TestHost.waitFor { activity.findViewById<RecyclerView>(R.id.rvSettingSelect)?.takeIf { it.childCount == 2 } }
        assertEquals(listOf("Spanish", "English"), rows(languages))
        clickRow(languages, "Spanish")

        // Choosing another language finishes the activity and starts MainActivity again. That
        // intent is fed into startHome to play the restart.
        assertTrue(activity.isFinishing)
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        val restarted = startHome(restart)
        val nav = restarted.findViewById<BottomNavigationView>(R.id.navView)!!
        // The bottom navigation and settings labels now come from Spanish resources.
        assertEquals("Inicio", nav.menu.getItem(0).title.toString())
        openSettings(restarted)
        assertEquals("Idioma", restarted.findViewById<TextView>(R.id.tvSettingsLanguageTitle)!!.text.toString())
        assertEquals("Español", restarted.findViewById<TextView>(R.id.tvSettingsLanguageSelected)!!.text.toString())

        // Picking the language already in use only goes back to the settings.
        restarted.findViewById<View>(R.id.containerLanguageSelect)!!.performClick()
        val again = TestHost.waitFor { restarted.findViewById<RecyclerView>(R.id.rvSettingSelect)?.takeIf { it.childCount == 2 } }
        clickRow(again, "Español")
        assertFalse(restarted.isFinishing)
        TestHost.waitFor { currentDestination(restarted).takeIf { it == R.id.navigation_settings } }

        // The FAQs follow the language too.
        restarted.findViewById<View>(R.id.settingsToolbar)!!.findViewById<View>(R.id.ivToolbarBack)!!.performClick()
        clickRow(openAbout(restarted), "Ayuda y preguntas frecuentes")
        val faqs = TestHost.waitFor { restarted.findViewById<RecyclerView>(R.id.rvFaq)?.takeIf { it.isShown && it.childCount > 0 } }
        // The FAQ titles must match the archive's "es" entries in archive order.
        assertEquals(archiveTexts(172, "es").map { it.first }, rows(faqs))
    }

    @Test
    fun refreshIntervalIsStoredAndShown() {
        val activity = startHome(expert = false)
        openSettings(activity)
        // The default refresh interval is 60 minutes.
        assertEquals("60 minutes", activity.findViewById<TextView>(R.id.tvSettingsRefreshSelected)!!.text.toString())
        activity.findViewById<View>(R.id.containerRefreshSelect)!!.performClick()
        val options = TestHost.waitFor { activity.findViewById<RecyclerView>(R.id.rvSettingSelect)?.takeIf { it.childCount > 0 } }
        // The stand-in's configuration dates the quarter-hour change in the past, so 5 minutes is offered.
        assertEquals(listOf("5 minutes", "10 minutes", "30 minutes", "60 minutes"), rows(options))
        clickRow(options, "30 minutes")
        TestHost.waitFor { currentDestination(activity).takeIf { it == R.id.navigation_settings } }
        // The choice is stored per widget class, here for GenerationWidget, and the label updates
        // with it.
        assertEquals(WidgetAlarm.THIRTY_MINUTES, Session.getWidgetRefresh(activity, GenerationWidget::class.java))
        assertEquals("30 minutes", activity.findViewById<TextView>(R.id.tvSettingsRefreshSelected)!!.text.toString())
    }

    @Test
    fun profileChangeAsksThenResetsOrderAlertsAndPushes() {
        val activity = startHome()
        val categories = openSettings(activity)
        val tabs = activity.findViewById<TabLayout>(R.id.switchDoble)!!
        // Tab 0 stands for the expert profile that startHome chose.
        assertEquals(0, tabs.selectedTabPosition)

        // Cancel keeps the expert profile and puts the tab back.
        tabs.getTabAt(1)!!.select()
        latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        TestHost.waitFor { true }
        assertEquals(0, tabs.selectedTabPosition)
        assertEquals(Profile.EXPERT, Profile.getProfile(activity))
        assertEquals(7, categories.adapter!!.itemCount)

        // A demand alert config, a scheduled alert worker and a stored push are created first, so
        // the reset has something of each kind to clear.
        Session.saveValue(activity, SessionKey.ALERT_CONFIG_DEMAND_DATA, "{}")
        programWorker(activity, true, WorkerTag.ALERT_DEMAND)
        push("demand")
        tabs.getTabAt(1)!!.select()
        // Confirming switches to the basic profile and clears all three.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestHost.waitFor { true }
        assertEquals(Profile.BASIC, Profile.getProfile(activity))
        val basic = listOf("PVPC price", "Electricity demand", "Generation", "CO₂ emissions")
        // The basic categories are compared by their home titles, in the order the adapter holds
        // them.
        assertEquals(basic, (categories.adapter as SettingsCategoryRecyclerAdapter).items.map { Category.getStringHome(it.category, activity) })
        assertEquals("", Session.getString(activity, SessionKey.ALERT_CONFIG_DEMAND_DATA))
        assertTrue(Session.getPushListData(activity).itemsNotification.isEmpty())
        assertTrue(WorkManager.getInstance(activity).getWorkInfosByTag(WorkerTag.ALERT_DEMAND.value).get().all { it.state == WorkInfo.State.CANCELLED })

        activity.findViewById<View>(R.id.settingsToolbar)!!.findViewById<View>(R.id.ivToolbarBack)!!.performClick()
        // Home is read only after its adapter has shrunk to the four basic categories.
        val home = TestHost.waitFor { activity.findViewById<RecyclerView>(R.id.rvHome)?.takeIf { it.isShown && it.adapter!!.itemCount == 4 } }
        assertEquals(basic.take(2), rows(home).take(2))
    }

    @Test
    fun newTokenSubscribesAndMessagesNotifyAndOpenTheirScreen() {
        startHome()
        // A new token must make the app subscribe and store the same ARN that subscriptionFor
        // computes.
        messaging().onNewToken("token-j35")
        assertEquals(subscriptionFor("token-j35"), Session.getString(context, SessionKey.SUBSCRIPTION))
        assertTrue(Session.getBoolean(context, SessionKey.DEVICE_SUBSCRIBED, false))

        push("wholesaler")
        // A wholesaler push posts exactly one notification and is kept in the push list with its
        // text and category.
        val shown = notifications().single()
        assertEquals("High demand", shown.extras.getString(android.app.Notification.EXTRA_TITLE))
        val kept = Session.getPushListData(context).itemsNotification.single()
        assertEquals("Demand is above 30,000 MW", kept.getDescription(context))
        assertEquals(Category.WHOLESALER, (kept as NotificationData).category)

        // The notification's saved content intent, given to a new activity, must open the
        // wholesaler destination.
        val opened = Robolectric.buildActivity(MainActivity::class.java, shadowOf(shown.contentIntent).savedIntent).setup().get()
        TestHost.waitFor { currentDestination(opened).takeIf { it == R.id.navigation_wholesaler } }

        // An unknown category is kept as NONE, and the list holds the newest 15 only.
        repeat(15) { Thread.sleep(2); push("nothing") }
        val list = Session.getPushListData(context).itemsNotification
        assertEquals(15, list.size)
        assertTrue(list.all { (it as NotificationData).category == Category.NONE })
    }

    @Test
    fun notificationsSwitchUnsubscribesAndSubscribesAgain() {
        val activity = startHome()
        messaging().onNewToken("token-j34")
        val subscription = Session.getString(context, SessionKey.SUBSCRIPTION)
        activity.findViewById<BottomNavigationView>(R.id.navView)!!.selectedItemId = R.id.navigation_alerts
        // The alerts toolbar is used once it has both tabs. The second tab holds the automatic
        // notifications switch.
        val tabs = TestHost.waitFor { activity.findViewById<View>(R.id.alertToolbar)?.findViewById<TabLayout>(R.id.tabLayoutToolbar)?.takeIf { it.tabCount == 2 } }
        tabs.getTabAt(1)!!.select()
        val switch = TestHost.waitFor { activity.findViewById<CompoundButton>(R.id.switchAutomaticNotificationsAlert)?.takeIf { it.isShown } }
        // The switch starts checked because the token above subscribed the device.
        assertTrue(switch.isChecked)

        // Turning the switch off must clear the stored subscription and flag, and stop later
        // pushes from posting or being kept.
        whileLoaderShows(activity) { switch.performClick() }
        assertEquals("", Session.getString(context, SessionKey.SUBSCRIPTION))
        assertFalse(Session.getBoolean(context, SessionKey.DEVICE_SUBSCRIBED, true))
        // The stand-in no longer knows the subscription: the app unsubscribed it.
        assertEquals(404, sns("Action" to "Unsubscribe", "SubscriptionArn" to subscription).first)
        push("generation")
        assertTrue(notifications().isEmpty())
        assertTrue(Session.getPushListData(context).itemsNotification.isEmpty())

        // Turning the switch back on must store the same ARN again and let pushes post once more.
        whileLoaderShows(activity) { switch.performClick() }
        assertEquals(subscription, Session.getString(context, SessionKey.SUBSCRIPTION))
        assertTrue(switch.isChecked)
        push("generation")
        assertEquals(1, notifications().size)
    }

    @Test
    fun aboutListsItsEntriesAndSuggestionOpensMail() {
        val activity = startHome()
        val entries = openAbout(activity)
        assertEquals(listOf("Help and FAQs", "Suggestions", "App information"), rows(entries))
        // The xhdpi qualifier in @Config gives a density of 320 dpi.
        assertEquals("320 dpi", activity.findViewById<TextView>(R.id.tvAboutofScreenInfo)!!.text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.tvAboutofVersionDate)!!.text.startsWith(BuildConfig.VERSION_NAME + " - "))
        clickRow(entries, "Suggestions")
        // Suggestions starts a chooser that wraps a SENDTO mail intent.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The URI is decoded before comparing so the spaces in the subject match plainly.
        assertEquals("mailto:appos@example.com?subject=Suggestion about " + activity.getString(R.string.app_name), android.net.Uri.decode(mail.data.toString()))
    }

    @Test
    fun faqsShowTheArchiveAndOpenAnAnswer() {
        val activity = startHome()
        clickRow(openAbout(activity), "Help and FAQs")
        val faqs = TestHost.waitFor { activity.findViewById<RecyclerView>(R.id.rvFaq)?.takeIf { it.isShown && it.childCount > 0 } }
        val expected = archiveTexts(172, "en")
        assertEquals(expected.map { it.first }, rows(faqs))
        // Opens the second FAQ, whose title and HTML must appear in the web view dialog.
        clickRow(faqs, expected[1].first)
        val (title, page) = webviewShown(activity)
        assertEquals(expected[1].first, title)
        // The page is passed as the assertion message so a failure shows what was loaded.
        assertTrue(page, expected[1].second in page)
    }

    @Test
    fun appInformationShowsTheHelpPage() {
        val activity = startHome()
        clickRow(openAbout(activity), "App information")
        // App information shows the first English help entry of the help archive.
        val help = archiveTexts(171, "en").first()
        val (title, page) = webviewShown(activity)
        assertEquals(help.first, title)
        assertTrue(page, help.second in page)
    }
}
