/*
 * Robolectric tests that drive MainActivity through the profile screen and Home into the Alerts
 * tab's configuration list, then open each alert kind's bottom sheet. They type into its fields
 * one key at a time, save, and check three things: what Session stores, the state of that kind's
 * unique WorkManager work, and the notifications its worker posts. A server started once for the
 * class answers the app's requests, and standInLatest reads the same server to learn the expected
 * values. Each test runs in the Madrid zone and ends by stopping the app and restoring the host
 * zone. All helpers read the lateinit activity, so startAtConfiguration must be the first call of
 * every test.
 */
package com.cyletia.appos

import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.cyletia.appos.navigation.AppNavigator
import com.cyletia.appos.session.Session
import com.cyletia.appos.ui.alerts.bottomsheet.BottomSheetDemandAlert
import com.cyletia.appos.ui.alerts.bottomsheet.BottomSheetEmissionsAlert
import com.cyletia.appos.ui.alerts.bottomsheet.BottomSheetGenerationAlert
import com.cyletia.appos.ui.alerts.bottomsheet.BottomSheetRetailPriceAlert
import com.cyletia.appos.ui.alerts.bottomsheet.BottomSheetWholesalerAlert
import com.cyletia.appos.ui.bottomsheet.BottomSheetSimpleSelected
import com.cyletia.appos.ui.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.time.LocalDate
import java.util.TimeZone

/** J22-J33: alerts, their sheets, the list's switches and the workers, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class AlertsTest {

    /**
     * The server is started once for the whole class and outlives each test's app; standInLatest
     * reaches it through the appos.api.url system property.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun server() = TestHost.startServer()
    }

    /**
     * Read when JUnit builds the instance for a test, before zone() runs. Each test gets a new
     * instance created after the previous test's stop(), so this always holds the host's zone.
     */
    private val hostZone = TimeZone.getDefault()

    /** The phone is set to Spain's time, as the app's users' phones are. */
    @Before
    fun zone() = setZone(TimeZone.getTimeZone("Europe/Madrid"))

    /**
     * The app is stopped before the zone is restored, so nothing it still runs sees the host's
     * zone.
     */
    @After
    fun stop() {
        TestHost.stopApp()
        setZone(hostZone)
    }

    /**
     * Both the JDK and Joda defaults are set, so dates built with either library fall on the same
     * day and hour.
     */
    private fun setZone(zone: TimeZone) {
        TimeZone.setDefault(zone)
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(zone))
    }

    /**
     * Assigned only by startAtConfiguration; find, notifications, work, text lookups and
     * rangeDialogShown all throw if called before it.
     */
    private lateinit var activity: MainActivity

    /** Start, profile, Home, then the Alerts tab's configuration row: the configuration list. */
    private fun startAtConfiguration(expert: Boolean = true): RecyclerView {
        TestHost.startProviders()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The apply block runs on the continue button itself: with expert true the expert toggle
        // is clicked first, then the block's performClick continues with that profile.
        TestHost.waitFor { activity.findViewById<View>(R.id.btnProfileContinue)?.takeIf { it.isShown } }.apply {
            if (expert) activity.findViewById<View>(R.id.toggleProfileExpert)!!.performClick()
            performClick()
        }
        // Home must have laid out rows before the bottom navigation switches tabs.
        TestHost.waitFor { activity.findViewById<RecyclerView>(R.id.rvHome)?.takeIf { it.childCount > 0 } }
        activity.findViewById<BottomNavigationView>(R.id.navView)!!.selectedItemId = R.id.navigation_alerts
        click(TestHost.waitFor { activity.findViewById<View>(R.id.containerConfiguration)?.takeIf { it.isShown } })
        // The list is taken only once the configuration row has left the view tree and the list
        // has children. This keeps a list that belongs to the screen being left from being
        // returned.
        return TestHost.waitFor {
            activity.findViewById<RecyclerView>(R.id.rvAlerts)?.takeIf { activity.findViewById<View>(R.id.containerConfiguration) == null && it.childCount > 0 }
        }
    }

    private fun click(view: View) {
        // The 20 ms margin keeps back-to-back clicks in a test from being silently dropped by that
        // guard. A waitFor with an always-true block follows each action as a settle point.
        Thread.sleep(220) // the app's safe click drops clicks within 200 ms of another
        view.performClick()
        TestHost.waitFor { true }
    }

    /** Types [text] one key at a time, so the field's input filters judge every key. */
    private fun type(field: EditText, text: String) {
        // Inserts at the cursor, or at 0 when selectionEnd is -1. Each insert runs the field's
        // input filters on the whole new text, so a key that breaks the rule is dropped while
        // earlier keys stay: "101" typed into a 1..100 field leaves "10".
        text.forEach { field.text.insert(field.selectionEnd.coerceAtLeast(0), it.toString()) }
        TestHost.waitFor { true }
    }

    /**
     * Emptying a field is accepted by the shown input filters, so a value can always be cleared
     * before retyping.
     */
    private fun clear(field: EditText) = field.text.clear()

    /**
     * A missing id fails the test at the lookup with a NullPointerException instead of later.
     */
    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!

    /**
     * A dismissed sheet can linger in the fragment manager; only an added fragment with a view
     * counts, so find returns null once a sheet is really gone.
     */
    private fun <T : Fragment> find(type: Class<T>): T? =
        TestHost.fragments(activity.supportFragmentManager).filterIsInstance(type).firstOrNull { it.isAdded && it.view != null }

    private inline fun <reified T : Fragment> sheet(): View = TestHost.waitFor { find(T::class.java)?.view }

    /** The configuration row of [titleText] (its category title). */
    private fun row(list: RecyclerView, titleText: String): View = TestHost.waitFor {
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { TestHost.visibleTexts(it).firstOrNull() == titleText }
    }

    /** Picks [text] in the open BottomSheetSimpleSelected list. */
    private fun pick(text: String) {
        // Waits for the sheet's list to have children, then clicks the first row whose visible
        // texts include the choice.
        val rv = TestHost.waitFor { find(BottomSheetSimpleSelected::class.java)?.view?.findViewById<RecyclerView>(R.id.rvBottomSheetSimpleSelected)?.takeIf { it.childCount > 0 } }
        click((0 until rv.childCount).map { rv.getChildAt(it) }.first { text in TestHost.visibleTexts(it) })
    }

    /**
     * Selects the tab at position inside the TabLayout with that id in the included view; the
     * tests use positions 0 and 1.
     */
    private fun tab(include: View, id: Int, position: Int) {
        include.findViewById<TabLayout>(id)!!.getTabAt(position)!!.select()
        TestHost.waitFor { true }
    }

    /**
     * Robolectric's shadow returns the notifications posted through this NotificationManager and
     * not cancelled.
     */
    private fun notifications(): List<Notification> =
        shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * A notification with no text gives "null" here, so text assertions fail with a readable
     * value.
     */
    private fun text(n: Notification) = n.extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    /**
     * lastOrNull is the newest entry for the unique name; null means the work was never enqueued.
     */
    private fun work(name: String): WorkInfo.State? =
        WorkManager.getInstance(activity).getWorkInfosForUniqueWork(name).get().lastOrNull()?.state

    /** Waits for the app's worker to have run its first period and to be waiting for the next. */
    private fun waitWorkerRan(name: String, ran: () -> Boolean) {
        // Periodic work returns to ENQUEUED after a run, so the second wait confirms the run
        // finished. Only then does the test go on to delete, switch or read results.
        TestHost.waitFor { ran().takeIf { it } }
        TestHost.waitFor { (work(name) == WorkInfo.State.ENQUEUED).takeIf { it } }
    }

    /** The stand-in's latest value of an indicator today (values reach up to now). */
    private fun standInLatest(id: Int, query: String = ""): Double {
        // The day is taken in Madrid, matching the zone the app runs in. The query is appended as
        // is, so a caller must start it with "&".
        val day = LocalDate.now(java.time.ZoneId.of("Europe/Madrid"))
        val json = URL("${System.getProperty("appos.api.url")}/indicators/$id?start_date=$day&end_date=${day}T23:55:00.000$query").readText()
        // The last "value" in the response is taken as the latest. With values 28000 then 28500 in
        // time order, the result is 28500.
        return Regex("\"value\":([-0-9.]+)").findAll(json).last().groupValues[1].toDouble()
    }

    /**
     * buttons is the id of the sheet's included button bar; the save button is looked up inside
     * it.
     */
    private fun save(sheet: View, buttons: Int) = click(sheet.v<View>(buttons).v(R.id.btnSaveAlert))

    /**
     * True only when the latest dialog is showing the alerts_error_max message. Dismissing it
     * makes a later call return false unless a new dialog opens.
     */
    private fun rangeDialogShown(): Boolean {
        val dialog = ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog ?: return false
        val shown = dialog.isShowing && dialog.findViewById<TextView>(android.R.id.message)?.text == activity.getString(R.string.alerts_error_max)
        dialog.dismiss()
        return shown
    }

    /**
     * Every kind's create button must open its own sheet class.
     */
    @Test
    fun configurationListOffersEachKindAndOpensItsSheet() {
        val list = startAtConfiguration()
        listOf(
            Triple("Demand", R.id.btnAdapterAlertDemandCreate, BottomSheetDemandAlert::class.java),
            Triple("Generation", R.id.btnAdapterAlertGenerationCreate, BottomSheetGenerationAlert::class.java),
            Triple("CO₂ emissions", R.id.btnAdapterAlertEmissionCreate, BottomSheetEmissionsAlert::class.java),
            Triple("Retail price (PVPC)", R.id.btnAdapterAlertRetailPriceCreate, BottomSheetRetailPriceAlert::class.java),
            Triple("Wholesale markets", R.id.btnAdapterAlertWholesalerCreate, BottomSheetWholesalerAlert::class.java)
        ).forEach { (title, create, sheet) ->
            click(row(list, title).v(create))
            // Each sheet is dismissed and waited out before the next opens, so only one sheet is
            // on screen at a time.
            TestHost.waitFor { find(sheet) }.dismiss()
            // takeIf yields null while the old sheet is still found, the same pattern the other
            // waits use.
            TestHost.waitFor<Boolean> { (find(sheet) == null).takeIf { it } }
        }
        // One configuration row per alert kind, five in all.
        assertEquals(5, list.adapter!!.itemCount)
    }

    @Test
    fun demandSheetSavesEditsAndDeletesItsAlert() {
        val list = startAtConfiguration()
        click(row(list, "Demand").v(R.id.btnAdapterAlertDemandCreate))
        val sheet = sheet<BottomSheetDemandAlert>()
        val max = sheet.v<EditText>(R.id.etAlertDemandMaxDemandReal)
        val min = sheet.v<EditText>(R.id.etAlertDemandMinDemandReal)
        // Save stays disabled while both fields are empty.
        assertFalse(sheet.v<View>(R.id.buttonSDAlertDemand).v<View>(R.id.btnSaveAlert).isEnabled)
        // The seventh key is dropped by the field's limit, leaving 123456.
        type(max, "1234567") // 0..999,999, grouped as typed
        assertEquals("123,456", max.text.toString())
        type(min, "123456")
        save(sheet, R.id.buttonSDAlertDemand) // max not above min
        // A max that is not above min opens the range dialog, and nothing is stored.
        assertTrue(rangeDialogShown())
        assertNull(Session.getAlertConfigDemandData(activity))

        clear(max); type(max, "3000")
        clear(min); type(min, "2000")
        // Only the max switch is turned on, which the saved flags below reflect.
        click(sheet.v(R.id.switchAlertDemandMaxDemandReal))
        save(sheet, R.id.buttonSDAlertDemand)
        val saved = Session.getAlertConfigDemandData(activity)!!
        assertEquals(3000, saved.maxValue); assertEquals(2000, saved.minValue)
        assertTrue(saved.maxActive); assertFalse(saved.minActive)
        // Saving an active alert enqueues the demand worker under its unique name.
        assertTrue(work("ID_DEMAND_TAG") in listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING))
        // Demand is always above 3,000 MW: its first run notifies, and ends before the alert is deleted
        // (a worker cancelled while it runs still posts).
        waitWorkerRan("ID_DEMAND_TAG") { notifications().isNotEmpty() }
        // The row shows the saved values grouped with the same separator as the field.
        assertTrue(TestHost.visibleTexts(row(list, "Demand")).containsAll(listOf("3,000", "2,000")))

        // The min edit button reopens the sheet prefilled with both saved values.
        click(row(list, "Demand").v(R.id.btnAdapterAlertDemandMinEdit))
        val edit = sheet<BottomSheetDemandAlert>()
        assertEquals("3,000", edit.v<EditText>(R.id.etAlertDemandMaxDemandReal).text.toString())
        click(edit.v<View>(R.id.buttonSDAlertDemand).v(R.id.btnDeleteAlert))
        assertNull(Session.getAlertConfigDemandData(activity))
        // Deleting the alert clears Session, cancels the work and returns the row to its create
        // button.
        assertEquals(WorkInfo.State.CANCELLED, work("ID_DEMAND_TAG"))
        assertTrue(row(list, "Demand").v<View>(R.id.btnAdapterAlertDemandCreate).isShown)
    }

    @Test
    fun demandWorkerNotifiesTheStandInsDemandAndTheAlertsTabListsIt() {
        val list = startAtConfiguration()
        click(row(list, "Demand").v(R.id.btnAdapterAlertDemandCreate))
        val sheet = sheet<BottomSheetDemandAlert>()
        // The geographic scope is picked first, so the notification names the Peninsula.
        click(sheet.v(R.id.containerAlertDemandGeographicScope))
        pick("Peninsula")
        type(sheet.v(R.id.etAlertDemandMaxDemandReal), "1000")
        type(sheet.v(R.id.etAlertDemandMinDemandReal), "900")
        click(sheet.v(R.id.switchAlertDemandMaxDemandReal))
        click(sheet.v(R.id.switchAlertDemandMinDemandReal))
        save(sheet, R.id.buttonSDAlertDemand)
        // A null realValue counts as 0, so the wait lasts until the worker has stored a reading.
        waitWorkerRan("ID_DEMAND_TAG") { (Session.getAlertConfigDemandData(activity)!!.realValue ?: 0) != 0 }

        val real = standInLatest(1293)
        // The one-unit delta allows for the stored value being a whole number.
        assertEquals(real, Session.getAlertConfigDemandData(activity)!!.realValue!!.toDouble(), 1.0)
        val posted = notifications()
        assertEquals(1, posted.size) // max 1,000 is crossed, min 900 is not
        assertEquals("The Peninsula demand has risen above 1,000 MW set in your alert.", text(posted[0]))

        // Back to the Alerts tab, whose list must now show the posted text at the start of an
        // item.
        click(activity.findViewById<View>(R.id.alertConfigurationToolbar)!!.v(R.id.ivToolbarBack))
        val alerts = TestHost.waitFor { activity.findViewById<View>(R.id.containerConfiguration)?.takeIf { it.isShown } }
        val myAlerts = TestHost.visibleTexts(alerts.rootView)
        assertTrue(myAlerts.any { it.startsWith(text(posted[0])) })
        assertFalse(myAlerts.contains("Automatic notifications")) // that card belongs to the other tab
    }

    @Test
    fun listSwitchesKeepTheSharedWorkerWhileAnyIsOn() {
        // Both emission switches are on at save, so one worker serves both limits.
        val list = startAtConfiguration()
        click(row(list, "CO₂ emissions").v(R.id.btnAdapterAlertEmissionCreate))
        val sheet = sheet<BottomSheetEmissionsAlert>()
        type(sheet.v(R.id.etAlertEmissionsMaxValue), "0.9")
        type(sheet.v(R.id.etAlertEmissionsMinValue), "0.001")
        click(sheet.v(R.id.switchAlertEmissionsMax))
        click(sheet.v(R.id.switchAlertEmissionsMin))
        save(sheet, R.id.buttonSDAlertEmissions)
        val row = row(list, "CO₂ emissions")
        // Turning max off leaves the worker running while min is still on.
        click(row.v(R.id.switchAdapterAlertEmissionMax))
        assertFalse(Session.getAlertConfigEmissionData(activity)!!.maxActive)
        assertTrue(work("ID_EMISSIONS_TAG") in listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING))
        click(row.v(R.id.switchAdapterAlertEmissionMin))
        // With both limits off the shared work is cancelled.
        assertEquals(WorkInfo.State.CANCELLED, work("ID_EMISSIONS_TAG"))
        // Turning either limit back on enqueues the work again.
        click(row.v(R.id.switchAdapterAlertEmissionMax))
        assertTrue(Session.getAlertConfigEmissionData(activity)!!.maxActive)
        assertTrue(work("ID_EMISSIONS_TAG") in listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING))
    }

    @Test
    fun generationAlertTakes1To100AndItsWorkerNamesTheTechnology() {
        val list = startAtConfiguration()
        click(row(list, "Generation").v(R.id.btnAdapterAlertGenerationCreate))
        val sheet = sheet<BottomSheetGenerationAlert>()
        val percent = sheet.v<EditText>(R.id.etAlertGenerationPercent)
        // "0" is below the 1..100 range and is dropped, leaving the field empty.
        type(percent, "0")
        assertEquals("", percent.text.toString())
        type(percent, "101")
        assertEquals("10", percent.text.toString())
        clear(percent); type(percent, "1")
        click(sheet.v(R.id.containerAlertGenerationTechnology))
        pick("Emission-free")
        // Tab 0 sets the alert to fire above the percentage, stored as isGreater.
        tab(sheet.v(R.id.switchAlertGeneration), R.id.switchDoble, 0)
        click(sheet.v(R.id.switchAlertGenerationPercent))
        save(sheet, R.id.buttonSDAlertGeneration)
        val saved = Session.getAlertConfigGenerationData(activity)!!
        assertEquals("EMISSIONFREE", saved.technologyName)
        assertTrue(saved.percentValue == 1 && saved.isGreater && saved.isActive)
        waitWorkerRan("ID_GENERATION_TAG") { notifications().isNotEmpty() }
        assertEquals("The share of Emission-free National has risen above 1 % set in your alert.", text(notifications().single()))
    }

    @Test
    fun emissionsAlertTakesThreeDecimalsRejectsMaxBelowMinAndItsWorkerNotifies() {
        val list = startAtConfiguration()
        click(row(list, "CO₂ emissions").v(R.id.btnAdapterAlertEmissionCreate))
        val sheet = sheet<BottomSheetEmissionsAlert>()
        val max = sheet.v<EditText>(R.id.etAlertEmissionsMaxValue)
        val min = sheet.v<EditText>(R.id.etAlertEmissionsMinValue)
        // The max field keeps one whole digit and three decimals, so "12" leaves "1" and ".2345"
        // leaves "1.234".
        type(max, "12"); assertEquals("1", max.text.toString())
        type(max, ".2345"); assertEquals("1.234", max.text.toString())
        type(min, "2")
        // Min 2 is above max 1.234, so the range dialog opens and nothing is saved.
        save(sheet, R.id.buttonSDAlertEmissions)
        assertTrue(rangeDialogShown())
        assertNull(Session.getAlertConfigEmissionData(activity))
        // A comma is the decimal mark as well as a point.
        clear(max); type(max, "0,001"); assertEquals("0,001", max.text.toString())
        clear(min); type(min, "0")
        click(sheet.v(R.id.switchAlertEmissionsMax))
        click(sheet.v(R.id.switchAlertEmissionsMin))
        save(sheet, R.id.buttonSDAlertEmissions)
        // The value typed with a comma is stored as 0.001.
        assertEquals(0.001, Session.getAlertConfigEmissionData(activity)!!.maxValue!!, 1e-9)
        waitWorkerRan("ID_EMISSIONS_TAG") { notifications().isNotEmpty() }
        // above 0.001, not below 0
        assertEquals("The emission factor in National has risen above 0.001 tCO₂eq/h set in your alert.", text(notifications().single()))
    }

    @Test
    fun retailPriceAlertTakesFourDecimalsAndItsWorkerNotifiesForEachTariff() {
        val list = startAtConfiguration()
        click(row(list, "Retail price (PVPC)").v(R.id.btnAdapterAlertRetailPriceCreate))
        var sheet = sheet<BottomSheetRetailPriceAlert>()
        val max = sheet.v<EditText>(R.id.etAlertRetailPriceMax)
        // Four decimals are kept, so the fifth key is dropped.
        type(max, "0.12345"); assertEquals("0.1234", max.text.toString())
        clear(max); type(max, "0.05")
        click(sheet.v(R.id.switchAlertRetailPriceMax))
        save(sheet, R.id.buttonSDAlertRetailPrice)
        // Without a tab choice the alert is saved for the TWO_TD tariff.
        assertEquals("TWO_TD", Session.getAlertConfigRetailPriceData(activity)!!.tariffName)
        waitWorkerRan("ID_RETAIL_TAG") { notifications().isNotEmpty() }
        assertEquals(listOf("The price of PVPC 2.0TD Peninsula has risen above 0.05 €/kWh set in your alert."), notifications().map(::text))

        // the same alert again for the self-consumption tariff, with today's 2.0TD prices kept
        click(row(list, "Retail price (PVPC)").v(R.id.btnAdapterAlertRetailPriceMaxEdit))
        click(sheet<BottomSheetRetailPriceAlert>().v<View>(R.id.buttonSDAlertRetailPrice).v(R.id.btnDeleteAlert))
        click(row(list, "Retail price (PVPC)").v(R.id.btnAdapterAlertRetailPriceCreate))
        sheet = sheet<BottomSheetRetailPriceAlert>()
        // Tab 1 selects the self-consumption tariff.
        tab(sheet.v(R.id.switchAlertRetailPricePostCut), R.id.switchDoble, 1)
        // below the stand-in's self-consumption price at any hour (it dips under 0.05 at midday)
        type(sheet.v(R.id.etAlertRetailPriceMax), "0.001")
        click(sheet.v(R.id.switchAlertRetailPriceMax))
        save(sheet, R.id.buttonSDAlertRetailPrice)
        assertEquals("SELFCONSUMPTION", Session.getAlertConfigRetailPriceData(activity)!!.tariffName)
        // A non-empty notification list could not signal the second run, so the wait counts
        // push-list entries: one from the 2.0TD run plus this one.
        waitWorkerRan("ID_RETAIL_TAG") { Session.getPushListData(activity).itemsAlert.size == 2 }
        // Only the self-consumption notification is posted at this point.
        assertEquals("The price of Self-consumption has risen above 0.001 €/kWh set in your alert.", text(notifications().single()))
    }

    @Test
    fun aRetailAlertKeptFromBeforeTheCutIsSavedAgainFor20TD() {
        val list = startAtConfiguration()
        click(row(list, "Retail price (PVPC)").v(R.id.btnAdapterAlertRetailPriceCreate))
        val sheet = sheet<BottomSheetRetailPriceAlert>()
        // far above the stand-in's prices, so its worker stays quiet
        type(sheet.v(R.id.etAlertRetailPriceMax), "0.9")
        click(sheet.v(R.id.switchAlertRetailPriceMax))
        save(sheet, R.id.buttonSDAlertRetailPrice)
        // An alert stored before the 2.0TD cut names a tariff that is gone.
        Session.saveAlertConfigRetailPriceData(activity, Session.getAlertConfigRetailPriceData(activity)!!.copy(tariffName = "TWO_A", territoryName = null))
        click(row(list, "Retail price (PVPC)").v(R.id.btnAdapterAlertRetailPriceMaxEdit))
        save(sheet<BottomSheetRetailPriceAlert>(), R.id.buttonSDAlertRetailPrice)
        // Saving the old alert unchanged from its edit sheet stores it again under TWO_TD.
        assertEquals("TWO_TD", Session.getAlertConfigRetailPriceData(activity)!!.tariffName)
    }

    @Test
    fun wholesalerAlertTakesTwoDecimalsAndItsWorkerNotifies() {
        val list = startAtConfiguration()
        click(row(list, "Wholesale markets").v(R.id.btnAdapterAlertWholesalerCreate))
        val sheet = sheet<BottomSheetWholesalerAlert>()
        val value = sheet.v<EditText>(R.id.etAlertWholesalerValue)
        // The value keeps three whole digits and two decimals: "1234" leaves "123" and ".456"
        // leaves "123.45".
        type(value, "1234"); assertEquals("123", value.text.toString())
        type(value, ".456"); assertEquals("123.45", value.text.toString())
        clear(value); type(value, "1")
        click(sheet.v(R.id.switchAlertWholesaler))
        save(sheet, R.id.buttonSDAlertWholesaler)
        val saved = Session.getAlertConfigWholesalerData(activity)!!
        // Without a choice the alert targets DAILY_MARKET, firing above the value.
        assertEquals("DAILY_MARKET", saved.categoryName)
        assertTrue(saved.isGreater && saved.isActive)
        waitWorkerRan("ID_WHOLESALER_TAG") { notifications().isNotEmpty() }
        // The notification writes the value with one decimal, "1.0".
        assertEquals("The day-ahead market price has risen above 1.0€/MWh set in your alert.", text(notifications().single()))
    }

    @Test
    fun changingTheProfileRemovesAlertsAndCancelsTheirWorkers() {
        val list = startAtConfiguration()
        click(row(list, "Generation").v(R.id.btnAdapterAlertGenerationCreate))
        val sheet = sheet<BottomSheetGenerationAlert>()
        type(sheet.v(R.id.etAlertGenerationPercent), "1")
        click(sheet.v(R.id.switchAlertGenerationPercent))
        save(sheet, R.id.buttonSDAlertGeneration)
        waitWorkerRan("ID_GENERATION_TAG") { notifications().isNotEmpty() }
        assertTrue(Session.getPushListData(activity).itemsAlert.isNotEmpty())

        activity.findViewById<BottomNavigationView>(R.id.navView)!!.selectedItemId = R.id.navigation_home
        TestHost.waitFor { activity.findViewById<RecyclerView>(R.id.rvHome)?.takeIf { it.isShown } }
        // Settings is opened through the AppNavigator taken from Koin's GlobalContext rather than
        // by a click.
        GlobalContext.get().get<AppNavigator>().goToSettingsFragment()
        val profile = TestHost.waitFor { activity.findViewById<View>(R.id.switchSettings)?.takeIf { it.isShown } }
        // Switching the profile tab asks for confirmation; the positive button accepts the change.
        tab(profile, R.id.switchDoble, 1)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        TestHost.waitFor { true }
        // After the change the alert, its push-list entries and its work are all gone.
        assertNull(Session.getAlertConfigGenerationData(activity))
        assertTrue(Session.getPushListData(activity).itemsAlert.isEmpty())
        assertEquals(WorkInfo.State.CANCELLED, work("ID_GENERATION_TAG"))
    }
}
