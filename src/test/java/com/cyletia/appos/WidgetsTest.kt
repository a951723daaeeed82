package com.cyletia.appos

import android.app.Activity
import android.app.AlarmManager
import android.app.job.JobInfo
import android.app.job.JobWorkItem
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.JobIntentService
import androidx.navigation.findNavController
import com.cyletia.appos.base.BaseWidget
import com.cyletia.appos.model.retailer.Tariff
import com.cyletia.appos.model.widget.WidgetAlarm
import com.cyletia.appos.service.generation.GenerationWidgetIntentService
import com.cyletia.appos.session.Session
import com.cyletia.appos.ui.main.MainActivity
import com.cyletia.appos.ui.widget.generation.multiple.GenerationWidgetConfigureMultipleActivity
import com.cyletia.appos.ui.widget.generation.multiple.GenerationWidgetMultiple
import com.cyletia.appos.ui.widget.generation.single.GenerationWidgetConfigureSingleActivity
import com.cyletia.appos.ui.widget.generation.single.GenerationWidgetSingle
import com.cyletia.appos.ui.widget.retailer.advance.RetailAdvanceWidget
import com.cyletia.appos.ui.widget.retailer.advance.RetailPriceAdvanceWidgetConfigureActivity
import com.cyletia.appos.ui.widget.retailer.price.RetailPriceWidget
import com.cyletia.appos.ui.widget.retailer.price.RetailPriceWidgetConfigureActivity
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowJobScheduler
import java.net.URL
import kotlin.math.roundToInt

/** J44-J47: the home-screen widgets, placed and configured as a launcher would, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WidgetsTest.JobQueue::class])
class WidgetsTest {

    /** The host's job scheduler: keeps the work JobIntentService enqueues, so the test runs it as the host would. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    class JobQueue : ShadowJobScheduler.ShadowJobSchedulerImpl() {
        /**
         * Robolectric routes every enqueue made through the framework's JobScheduler to this
         * override, which is how JobIntentService work reaches the queue.
         */
        @Implementation
        override fun enqueue(job: JobInfo, work: JobWorkItem): Int {
            queue.add(job to work)
            // The job is kept and also passed to the shadow's own enqueue, so the caller gets the
            // same result it would get without this subclass.
            return super.enqueue(job, work)
        }

        companion object {
            /**
             * The queue lives in a companion object, so one list is shared by the shadow instance
             * and by the test class that drains it.
             */
            val queue = mutableListOf<Pair<JobInfo, JobWorkItem>>()
        }
    }

    companion object {
        @BeforeClass @JvmStatic
        fun server() = TestHost.startServer()
    }

    @After
    fun stop() {
        // Without this, work left in the static queue by one test would be run by the next test's
        // runQueuedWork.
        JobQueue.queue.clear()
        TestHost.stopApp()
    }

    private val app: Context get() = RuntimeEnvironment.getApplication()
    private val manager get() = AppWidgetManager.getInstance(app)
    private val madrid = DateTimeZone.forID("Europe/Madrid")

    /** Places a widget of [provider] as a launcher does and opens its configure activity for it. */
    private fun <A : Activity> place(provider: Class<out BaseWidget>, layout: Int, configure: Class<A>): Pair<Int, A> {
        // Binds a fresh widget id to the provider, as a host does before asking for configuration.
        val id = shadowOf(manager).createWidget(provider, layout)
        // The widget id extra is what the configure activity reads; without it the activity
        // finishes cancelled, as configureWithoutAWidgetOrCancelledSavesNothing checks.
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        // setup() takes the activity through create, start and resume, so its views can be clicked
        // straight away.
        return id to Robolectric.buildActivity(configure, intent).setup().get()
    }

    /** Opens the sheet with the [row] and taps line [position] of its [list]. */
    private fun Activity.choose(row: Int, list: Int, position: Int) {
        findViewById<View>(row)!!.performClick()
        val view = findViewById<ListView>(list)!!
        // The row view is built from the adapter for the click, and the position doubles as the
        // item id. For example, position 3 is clicked as id 3L.
        view.performItemClick(view.adapter.getView(position, null, view), position, position.toLong())
    }

    /**
     * The !! turns a missing view into a test failure at this call rather than a silent no-op.
     */
    private fun Activity.tap(id: Int) = findViewById<View>(id)!!.performClick()

    /** Runs the queued JobIntentService work as the host's job scheduler does, then lets the broadcasts land. */
    private fun runQueuedWork() {
        // The block holds at once; per the function's comment this only lets pending work land, so
        // the tap's enqueued work is in the queue before it is read.
        TestHost.waitFor { true }
        while (JobQueue.queue.isNotEmpty()) {
            // The oldest item is taken first, and the loop checks the queue again each time. Work
            // enqueued while an item runs is therefore handled in the same call.
            val (job, work) = JobQueue.queue.removeAt(0)
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(job.service.className) as Class<JobIntentService>).create().get()
            // onHandleWork is protected in JobIntentService, so reflection is needed. invoke
            // dispatches to the subclass override and runs it on the test thread, not on the
            // service's own worker.
            JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
                .apply { isAccessible = true }.invoke(service, work.intent)
            TestHost.waitFor { true }
        }
    }

    /** The widget [id] as the host shows it once [ready] holds. */
    private fun widget(id: Int, ready: (View) -> Boolean = { true }) =
        TestHost.waitFor { shadowOf(manager).getViewFor(id)?.takeIf(ready) }

    /**
     * A missing TextView fails the test here through !!, and the CharSequence is compared as a
     * String.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** The values the stand-in answers for [path]. */
    private fun standIn(path: String) = JSONObject(URL(System.getProperty("appos.api.url") + path).readText())
        .getJSONObject("indicator").getJSONArray("values").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

    /** The share of [technology] among the positive values of [ids] at [minute] (HH:mm, Madrid) in geo [geo]. */
    private fun share(technology: Int, ids: List<Int>, minute: String, geo: String = ""): Int {
        // For example, a shown minute of 12:40 gives today's Madrid date plus T12:40:00.000. Start
        // and end are equal, so each indicator must answer exactly one value, which single()
        // enforces.
        val at = "${DateTime.now(madrid).toLocalDate()}T$minute:00.000"
        val values = ids.associateWith { standIn("/indicators/$it?start_date=$at&end_date=$at$geo").single().getDouble("value") }
        // Only positive values form the denominator. For example, values 30, 60 and -10 with the
        // technology at 30 give 100*30/90 = 33.3, rounded to 33.
        return (100 * values.getValue(technology) / values.values.filter { it > 0 }.sum()).roundToInt()
    }

    /** The stand-in's hourly prices of today in €/kWh, in the day's order: the app reads hour h of the phone's clock at h. */
    private fun prices(indicator: Int, geo: String = ""): List<Double> {
        val today = DateTime.now(madrid).toLocalDate()
        return standIn("/indicators/$indicator?start_date=$today&end_date=$today&time_trunc=hour$geo").map { it.getDouble("value") / 1000 }
    }

    /**
     * A price shown to four decimals is at most 0.00005 off the exact value. For example, 0.1235
     * shown for 0.12346 differs by 0.00004 and passes.
     */
    private fun assertPrice(expected: Double, shown: String) = assertEquals(expected, shown.toDouble(), 0.00006)

    @Test
    fun generationSingleWidgetShowsTheChosenTechnologyShare() {
        val (id, configure) = place(GenerationWidgetSingle::class.java, R.layout.widget_generation_technology_single,
            GenerationWidgetConfigureSingleActivity::class.java)
        // Row 3 of the type list is the one the assertions below expect to be wind. Row 1 of the
        // territory list is expected to be the peninsula.
        configure.choose(R.id.contentWidgetGenerationConfigureType, R.id.listWidgetGenerationConfigure, 3)
        configure.choose(R.id.contentWidgetGenerationConfigureTerritory, R.id.listWidgetGenerationConfigure, 1)
        configure.tap(R.id.tvWidgetGenerationConfigureAccept)
        // The widget is only kept when the configure activity answers RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(configure).resultCode)
        runQueuedWork()

        // The update time is filled in with the data, so an empty field means the widget has not
        // loaded yet.
        val view = widget(id) { it.text(R.id.tvWidgetGenerationTechnologyUpdate).isNotEmpty() }
        assertEquals(app.getString(R.string.generation_wind), view.text(R.id.tvWidgetGenerationTechnology))
        assertEquals(app.getString(R.string.general_territory_peninsula), view.text(R.id.tvWidgetGenerationTechnologyTerritory))
        // The widget's own update minute is used as the query time, so the test and the widget
        // read the same instant.
        val minute = view.text(R.id.tvWidgetGenerationTechnologyUpdate)
        val peninsula = listOf(546, 551, 1295, 1294, 549, 547, 550, 1296, 1297, 553, 554)
        // Indicator 551 is the one whose share is compared with the shown amount, against the sum
        // of all the listed peninsula indicators.
        assertEquals(share(551, peninsula, minute).toString(), view.text(R.id.tvWidgetGenerationTechnologyAmount))
    }

    @Test
    fun generationMultipleWidgetShowsItsTechnologyList() {
        val (id, configure) = place(GenerationWidgetMultiple::class.java, R.layout.widget_generation_technology_multiple,
            GenerationWidgetConfigureMultipleActivity::class.java)
        // Row 2 of the territory list is expected to be the Balearic Islands. The type is left at
        // its default.
        configure.choose(R.id.contentWidgetGenerationConfigureTerritoryMultiple, R.id.listWidgetGenerationConfigureMultiple, 2)
        configure.tap(R.id.tvWidgetGenerationConfigureAcceptMultiple)
        runQueuedWork()

        val view = widget(id) { it.text(R.id.tvWidgetGenerationTechnologyUpdate).isNotEmpty() }
        assertEquals(app.getString(R.string.general_territory_balearic), view.text(R.id.tvWidgetGenerationTechnologyTerritory))
        val names = listOf(R.id.tvWidgetGenerationTechnology0, R.id.tvWidgetGenerationTechnology1,
            R.id.tvWidgetGenerationTechnology2, R.id.tvWidgetGenerationTechnology3).map { view.text(it) }
        assertEquals(listOf(R.string.generation_emissionFree, R.string.generation_renewable, R.string.generation_wind,
            R.string.generation_photovoltaicSolar).map { app.getString(it) }, names)
        val balearic = listOf(1743, 1744, 1745, 1746, 1748, 1750, 1751, 1752, 1753, 1754, 1755)
        val minute = view.text(R.id.tvWidgetGenerationTechnologyUpdate)
        assertEquals(share(1745, balearic, minute, "&geo_ids[]=8823").toString(), view.text(R.id.tvWidgetGenerationTechnologyAmount2))

        // Its list is filled through GenerationWidgetMultipleRemoteViewsService, as a launcher binds it on a fresh view.
        shadowOf(manager).setAlwaysRecreateViewsDuringUpdate(true)
        (shadowOf(manager).getAppWidgetProviderFor(id) as GenerationWidgetMultiple).updateAppWidget(app, manager, id)
        // This is the view after the forced redraw. The amounts below are still read from the view
        // captured before it, so the list rows must match what the header fields showed.
        val list = widget(id).findViewById<ListView>(R.id.listWidgetGeneration)!!
        val amounts = listOf(R.id.tvWidgetGenerationTechnologyAmount0, R.id.tvWidgetGenerationTechnologyAmount1,
            R.id.tvWidgetGenerationTechnologyAmount2, R.id.tvWidgetGenerationTechnologyAmount3).map { view.text(it) }
        // Every row is built from the adapter, so the adapter count also sets how many rows are
        // compared.
        val rows = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
        assertEquals(amounts, rows.map { it.text(R.id.tvWidgetGenerationTechnologyAmount) })
        // One percent suffix is expected per technology name.
        assertEquals(names.map { "%" }, rows.map { it.text(R.id.tvWidgetGenerationTechnologySuffix) })
    }

    @Test
    fun retailPriceWidgetShowsTheCurrentPriceAndPeriod() {
        val (id, configure) = place(RetailPriceWidget::class.java, R.layout.widget_retail_price_tariff,
            RetailPriceWidgetConfigureActivity::class.java)
        configure.choose(R.id.contentWidgetRetailPriceConfigureTerritory, R.id.listWidgetRetailPriceConfigure, 1)
        configure.tap(R.id.tvWidgetRetailPriceConfigureAccept)
        runQueuedWork()

        val view = widget(id) { it.text(R.id.tvWidgetRetailPriceTariffAmount).isNotEmpty() }
        assertEquals(app.getString(R.string.general_territory_balearic), view.text(R.id.tvWidgetRetailPriceTariffTerritory))
        // The list is indexed by the phone's current hour. For example, at 14:20 element 14 of
        // today's hourly prices is expected.
        assertPrice(prices(1001, "&geo_ids[]=8743")[DateTime.now().hourOfDay], view.text(R.id.tvWidgetRetailPriceTariffAmount))
        // Multiplying by 1000 undoes the division in prices, leaving a period code. roundToInt
        // absorbs float error, so 1.9999999 still maps to 2.
        val period = prices(1002, "&geo_ids[]=8743")[DateTime.now().hourOfDay] * 1000
        val periodNames = mapOf(1 to R.string.retailer_peak, 2 to R.string.retailer_flat, 3 to R.string.retailer_valley)
        assertEquals(app.getString(periodNames.getValue(period.roundToInt())), view.text(R.id.tvWidgetRetailPriceTariffPeriod))
    }

    @Test
    fun retailAdvanceWidgetShowsTheDayAndMarksItsExtremes() {
        val (id, configure) = place(RetailAdvanceWidget::class.java, R.layout.widget_retail_advance_price,
            RetailPriceAdvanceWidgetConfigureActivity::class.java)
        configure.choose(R.id.contentWidgetRetailAdvancePriceConfigureTerritory, R.id.listWidgetRetailAdvancePriceConfigure, 0)
        configure.tap(R.id.tvWidgetRetailAdvancePriceConfigureAccept)
        runQueuedWork()

        // The advance widget shows its data container only once the data has arrived, so
        // visibility is the readiness signal.
        val view = widget(id) { it.findViewById<View>(R.id.containerDataAdvance)!!.visibility == View.VISIBLE }
        val prices = prices(1001, "&geo_ids[]=8741")
        assertPrice(prices[DateTime.now().hourOfDay], view.text(R.id.tvActualPrice))
        // The minimum, maximum and average are taken over all of today's hourly prices, not just
        // the hours already passed.
        assertPrice(prices.minOrNull()!!, view.text(R.id.tvMinPrice))
        assertPrice(prices.maxOrNull()!!, view.text(R.id.tvMaxPrice))
        assertPrice(prices.average(), view.text(R.id.tvAveragePrice))
        // The dearest hour is marked high, the cheapest low.
        fun mark(id: Int) = (view.findViewById<View>(id)!!.background as ColorDrawable).color
        // The background colours of the two threshold marks are compared as ColorDrawable colours.
        // The cast fails the test if either background is another kind of drawable.
        assertEquals(app.getColor(R.color.thresholdPink), mark(R.id.thresholdMaximo))
        assertEquals(app.getColor(R.color.thresholdGreen), mark(R.id.thresholdMinimo))
        assertEquals(app.getColor(R.color.thresholdPinkWidget), view.findViewById<TextView>(R.id.tvMaxPrice)!!.currentTextColor)
    }

    @Test
    fun configureWithoutAWidgetOrCancelledSavesNothing() {
        // No widget id is passed, so the activity must finish cancelled at once.
        val noWidget = Robolectric.buildActivity(GenerationWidgetConfigureSingleActivity::class.java,
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)).setup().get()
        assertTrue(noWidget.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(noWidget).resultCode)

        val (id, configure) = place(GenerationWidgetSingle::class.java, R.layout.widget_generation_technology_single,
            GenerationWidgetConfigureSingleActivity::class.java)
        configure.choose(R.id.contentWidgetGenerationConfigureTerritory, R.id.listWidgetGenerationConfigure, 1)
        configure.tap(R.id.tvWidgetGenerationConfigureCancel)
        assertTrue(configure.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(configure).resultCode)
        // A territory is picked before the cancel, yet nothing may be stored for the widget.
        assertNull(Session.getWidgetTerritory(app, GenerationWidgetSingle::class.java, id))
        runQueuedWork()
        val view = widget(id)
        // Even unconfigured, the widget is drawn after the queued work runs, showing its no-data
        // container and a hyphen instead of an amount.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.containerWidgetNoData)!!.visibility)
        assertEquals(app.getString(R.string.hyphen), view.text(R.id.tvWidgetGenerationTechnologyAmount))
    }

    @Test
    fun selfConsumptionTariffTakesNoTerritory() {
        val (id, configure) = place(RetailPriceWidget::class.java, R.layout.widget_retail_price_tariff,
            RetailPriceWidgetConfigureActivity::class.java)
        configure.choose(R.id.contentWidgetRetailPriceConfigureTerritory, R.id.listWidgetRetailPriceConfigure, 1)
        configure.choose(R.id.contentWidgetRetailPriceConfigureTariffType, R.id.listWidgetRetailPriceConfigure, 1)
        // Choosing row 1 of the tariff type list, the self-consumption tariff, must disable the
        // territory row that was set just before.
        assertFalse(configure.findViewById<View>(R.id.contentWidgetRetailPriceConfigureTerritory)!!.isEnabled)
        configure.tap(R.id.tvWidgetRetailPriceConfigureAccept)
        assertEquals(Tariff.SELFCONSUMPTION, Session.getWidgetTariff(app, id))
        // The territory chosen before switching tariff must not be stored.
        assertNull(Session.getWidgetTerritory(app, RetailPriceWidget::class.java, id))
        runQueuedWork()

        val view = widget(id) { it.text(R.id.tvWidgetRetailPriceTariffAmount).isNotEmpty() }
        // The self-consumption price is read from indicator 1739 with no geo filter.
        assertPrice(prices(1739)[DateTime.now().hourOfDay], view.text(R.id.tvWidgetRetailPriceTariffAmount))
        assertEquals(View.GONE, view.findViewById<View>(R.id.tvWidgetRetailPriceTariffTerritory)!!.visibility)
    }

    private fun answer(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        // Lets the dialog's click handler finish before the test reads any state.
        TestHost.waitFor { true }
    }

    @Test
    fun refreshChangeAsksFirstThenReschedulesTheAlarm() {
        val (_, configure) = place(GenerationWidgetSingle::class.java, R.layout.widget_generation_technology_single,
            GenerationWidgetConfigureSingleActivity::class.java)
        // The value shown before any change, used to check that declining the dialog keeps it.
        val hour = configure.findViewById<TextView>(R.id.tvWidgetGenerationConfigureRefreshValue)!!.text.toString()
        configure.choose(R.id.contentWidgetGenerationConfigureReflesh, R.id.listWidgetGenerationConfigure, 1)
        // Declining the confirmation must leave the shown refresh value unchanged.
        answer(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(hour, configure.findViewById<TextView>(R.id.tvWidgetGenerationConfigureRefreshValue)!!.text.toString())
        configure.choose(R.id.contentWidgetGenerationConfigureReflesh, R.id.listWidgetGenerationConfigure, 1)
        answer(AlertDialog.BUTTON_POSITIVE)
        configure.tap(R.id.tvWidgetGenerationConfigureAccept)
        TestHost.waitFor { true }

        // Only the single widget was configured, yet the refresh is read through
        // GenerationWidgetMultiple, so the test expects the choice to reach both providers.
        assertEquals(WidgetAlarm.TEN_MINUTES, Session.getWidgetRefresh(app, GenerationWidgetMultiple::class.java))
        // single() also checks that exactly one alarm is scheduled.
        val alarm = DateTime(shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single().triggerAtMs, madrid)
        assertEquals(0, alarm.minuteOfHour % 10)
        // With alarms on ten-minute boundaries, the 21-minute bound accepts either of the next two
        // boundaries. For example, at 10:07 both 10:10 and 10:20 pass.
        assertTrue(alarm.isAfterNow && alarm.isBefore(DateTime.now().plusMinutes(21)))
    }

    @Test
    fun alarmTimesSnapToTheInterval() {
        // The result is in minutes after 10:00 on a fixed Madrid day, since 10:00 is minute 600 of
        // the day; 10:05 gives 5. A null alarm stays null through ?.let.
        fun alarm(interval: WidgetAlarm, minute: Int, extra: Boolean = false) =
            BaseWidget.getDateTimeAlarm(interval, DateTime(2024, 3, 4, 10, minute, madrid), extra)?.let { it.minuteOfDay - 600 }
        // At 10:02 with five-minute intervals, the next boundary is 10:05, so 5 is expected. At
        // 10:07 it is 10:10.
        assertEquals(5, alarm(WidgetAlarm.FIVE_MINUTES, 2))
        assertEquals(10, alarm(WidgetAlarm.FIVE_MINUTES, 7))
        assertEquals(40, alarm(WidgetAlarm.THIRTY_MINUTES, 12, extra = true))
        // More than one interval ahead, it fires one interval earlier: 23 snaps to 30, then 25.
        assertEquals(25, alarm(WidgetAlarm.FIVE_MINUTES, 23))
        assertEquals(10, alarm(WidgetAlarm.SIXTY_MINUTES, 5, extra = true))
        // With one-minute intervals, the next minute after 10:12 is 10:13.
        assertEquals(13, alarm(WidgetAlarm.ONE_MINUTES, 12))
        assertNull(alarm(WidgetAlarm.NONE, 12))
    }

    @Test
    fun tappingAWidgetReloadsTheWidgetsAndOpensItsCategory() {
        val (id, configure) = place(GenerationWidgetSingle::class.java, R.layout.widget_generation_technology_single,
            GenerationWidgetConfigureSingleActivity::class.java)
        // Accepting with the default choices is enough to create the widget.
        configure.tap(R.id.tvWidgetGenerationConfigureAccept)
        TestHost.waitFor { true }
        // Only the work asked for after the widget tap may be seen by the check below.
        JobQueue.queue.clear()

        // Clicking the widget's content fires its click intent. Robolectric records the activity
        // start, which is read on the next line.
        widget(id).findViewById<View>(R.id.contentWidgetGenerationTechnology)!!.performClick()
        val open = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // MainActivity is started with the exact intent the widget sent.
        val activity = Robolectric.buildActivity(MainActivity::class.java, open).setup().get()
        // The start reinitialises the widgets: the one not loaded yet asks for its data again.
        assertTrue(JobQueue.queue.any { it.first.service.className == GenerationWidgetIntentService::class.java.name })
        // Waits until the profile screen's continue button is shown, then dismisses that screen so
        // navigation can proceed.
        TestHost.waitFor { activity.findViewById<View>(R.id.btnProfileContinue)?.takeIf { it.isShown } }.performClick()
        // The test passes once navigation reaches the generation destination, the category of the
        // tapped widget.
        TestHost.waitFor {
            activity.findNavController(R.id.navHostFragment).currentDestination?.takeIf { it.id == R.id.navigation_generation }
        }
    }
}
