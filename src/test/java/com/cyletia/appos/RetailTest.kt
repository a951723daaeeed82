/*
 * Tests the retail price area end to end under Robolectric: each test opens it from its home card,
 * then compares what the screens show with what the local server returns when the test queries it
 * directly over HTTP. openRetail sets the activity field that shown, text and download read, so it
 * has to run before any of them. The server gives prices in €/MWh and the screens show €/kWh, so
 * expected values are divided by 1000 and formatted to four decimals before comparing. Tests that
 * stop the server restart it on the same port in a finally block, so the tests that follow still
 * reach it.
 */
package com.cyletia.appos

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cyletia.appos.model.retailer.Tariff
import com.cyletia.appos.session.Session
import com.cyletia.appos.session.SessionKey
import com.cyletia.appos.model.retailer.Period
import com.cyletia.appos.ui.alerts.bottomsheet.BottomSheetRetailPriceAlert
import com.cyletia.appos.ui.bottomsheet.BottomSheetOptionsDownload
import com.cyletia.appos.ui.bottomsheet.BottomSheetSimpleSelected
import com.cyletia.appos.ui.home.viewholders.RetailPriceViewHolder
import com.cyletia.appos.ui.main.MainActivity
import com.cyletia.appos.ui.retailer.main.RetailerMainFragment
import com.cyletia.appos.ui.retailer.main.bottomsheet.BottomSheetRetailPriceDownload
import com.cyletia.appos.ui.retailer.breakdown.BreakdownFragment
import com.cyletia.appos.ui.retailer.table.RetailTableFragment
import com.cyletia.appos.adapter.RetailerTableRecyclerAdapter
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.formatter4DecimalsToString
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import jxl.Workbook
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.net.URL

/** J13-J16: retail price (chart, month/year views, max/min), breakdown, hourly table and the Excel download. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class RetailTest {

    companion object {
        /**
         * One server serves the whole class; standIn and breakdown174 read its base URL from the
         * appos.api.url property.
         */
        @BeforeClass @JvmStatic
        fun server() = TestHost.startServer()
    }

    @After
    fun stop() = TestHost.stopApp()

    /**
     * Set by openRetail; reading it before then throws, because it is lateinit.
     */
    private lateinit var activity: MainActivity

    /** Starts the app, answers the profile, and opens Retail price from its home card. */
    private fun openRetail(): RetailerMainFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // No profile is stored in these tests, so the first-start profile step has to be answered
        // before home appears.
        TestHost.waitFor { activity.findViewById<View>(R.id.btnProfileContinue)?.takeIf { it.isShown } }.performClick()
        val home = TestHost.waitFor { activity.findViewById<RecyclerView>(R.id.rvHome)?.takeIf { it.childCount > 0 } }
        // Home's RecyclerView binds only the rows near the screen, so each position is scrolled to
        // and the main looper is idled to run layout before its holder is looked up; the retail
        // card counts only when shown and clickable.
        val card = TestHost.waitFor {
            (0 until home.adapter!!.itemCount).firstNotNullOfOrNull { i ->
                home.scrollToPosition(i)
                // Idling runs the pending layout pass that scrollToPosition queued, without which
                // findViewHolderForAdapterPosition finds nothing.
                shadowOf(Looper.getMainLooper()).idle()
                (home.findViewHolderForAdapterPosition(i) as? RetailPriceViewHolder)?.takeIf { it.itemView.isShown && it.itemView.hasOnClickListeners() }
            }
        }
        card.itemView.performClick()
        // The retail fragment counts as open only once it is resumed, after the navigation
        // transaction has completed.
        return TestHost.waitFor { TestHost.fragments(activity.supportFragmentManager).filterIsInstance<RetailerMainFragment>().firstOrNull()?.takeIf { it.isResumed } }
    }

    /**
     * Returns the first fragment of type T that is resumed and has a view, taken from the
     * fragments TestHost.fragments lists for the activity's manager.
     */
    private inline fun <reified T : Fragment> shown(): T =
        TestHost.waitFor { TestHost.fragments(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isResumed && it.view != null } }

    /**
     * Looks the id up in the whole window unless a root is given, and throws if the view is
     * missing.
     */
    private fun text(id: Int, root: View = activity.window.decorView) = root.findViewById<TextView>(id)!!.text.toString()

    /** Picks row [position] of the simple list sheet that [open] shows. */
    private fun pick(position: Int, open: () -> Unit) {
        open()
        val sheet = shown<BottomSheetSimpleSelected>()
        val rv = sheet.requireView().findViewById<RecyclerView>(R.id.rvBottomSheetSimpleSelected)!!
        // Waits until the row at that position has a bound holder before clicking it.
        TestHost.waitFor { rv.findViewHolderForAdapterPosition(position) }.itemView.performClick()
        // Waits until the sheet is no longer added, so the next step can't find the old sheet
        // still on screen.
        TestHost.waitFor { if (sheet.isAdded) null else true }
    }

    /** The stand-in's answer for [path]; values in €/MWh. */
    private fun standIn(path: String): List<Pair<String, Double>> {
        // Queries the same server the app uses, so expected values follow whatever data it serves
        // rather than numbers fixed in the test.
        val json = JSONObject(URL(System.getProperty("appos.api.url") + path).readText())
        val values = json.getJSONObject("indicator").getJSONArray("values")
        // Pairs are kept in response order, and the tests use that order as the hour index; for
        // example, dayValues[13] is taken as the 13:00 value.
        return (0 until values.length()).map { values.getJSONObject(it).let { v -> v.getString("datetime") to v.getDouble("value") } }
    }

    private fun day(d: DateTime) = d.toString("yyyy-MM-dd")

    /**
     * Example: 123.4 €/MWh divides to 0.1234 €/kWh, which formatter4DecimalsToString then formats
     * for comparison with the screen text.
     */
    private fun kwh(v: Double) = formatter4DecimalsToString(v / 1000)

    @Test
    fun dayMonthAndYearPricesAreTheStandInsInEurosPerKwh() {
        val main = openRetail()
        val today = DateUtilities.getDateTimeNow()
        val dayValues = standIn("/indicators/1001?start_date=${day(today)}T00:00&end_date=${day(today)}T23:59&time_trunc=hour&geo_ids[]=8741").map { it.second }
        // The text is polled until it equals the expected maximum, since the first render can
        // still show earlier or empty values.
        TestHost.waitFor { text(R.id.tvMaxRateValue).takeIf { it == kwh(dayValues.max()) } }
        assertEquals(kwh(dayValues.min()), text(R.id.tvMinRateValue))

        // Month: daily averages of the last 30 days.
        pick(1) { main.requireView().findViewById<View>(R.id.btnFilterRetailerDayMonthYear)!!.performClick() }
        // The start of the 30-day window comes from the same DateUtilities helper, so this query
        // covers the same days as the app's.
        val first = DateUtilities.getFirstDayOf30DaysLessOfCurrentDateWithTimeToDate(today)
        val monthValues = standIn("/indicators/1001?start_date=${day(first)}T00:00&end_date=${day(today)}T23:59&time_trunc=day&time_agg=average&geo_ids[]=8741").map { it.second }
        TestHost.waitFor { text(R.id.tvMaxRateValue).takeIf { it == kwh(monthValues.max()) } }
        assertEquals(kwh(monthValues.min()), text(R.id.tvMinRateValue))

        // Year: monthly averages over 13 months, with the selected month's rate compared.
        pick(2) { main.requireView().findViewById<View>(R.id.btnFilterRetailerDayMonthYear)!!.performClick() }
        // The range runs from the first day of the same month last year to the last day of the
        // current month, 13 months in all; for a day in June it spans last June through this June.
        val from = today.minusYears(1).withDayOfMonth(1)
        val yearValues = standIn("/indicators/1001?start_date=${day(from)}T00:00&end_date=${day(today.dayOfMonth().withMaximumValue())}T23:59&time_trunc=month&time_agg=average&geo_ids[]=8741").map { it.second }
        TestHost.waitFor { text(R.id.tvMaxRateValue).takeIf { it == kwh(yearValues.max()) } }
        // The selected month defaults to the current one, which is the last monthly average in the
        // list.
        assertEquals(kwh(yearValues.last()), text(R.id.tvRateMonthSelectedValue))
        // In year view the tab at index 1, the one that opens BreakdownFragment in the other
        // tests, must be disabled.
        assertFalse(main.binding.retailMainToolbar.tabLayoutToolbar.getTabAt(1)!!.view.isEnabled)
    }

    @Test
    fun bellOpensTheRetailAlertWithTheCurrentRate() {
        val main = openRetail()
        val today = DateUtilities.getDateTimeNow()
        val dayValues = standIn("/indicators/1001?start_date=${day(today)}T00:00&end_date=${day(today)}T23:55&time_trunc=hour&geo_ids[]=8741").map { it.second }
        TestHost.waitFor { text(R.id.tvMaxRateValue).takeIf { it == kwh(dayValues.max()) } }
        main.binding.retailMainToolbar.ivToolbarAddAlert.performClick()
        val alert = shown<BottomSheetRetailPriceAlert>()
        // The alert's hint must carry the current hour's rate, found by indexing the hourly list
        // with hourOfDay.
        assertEquals(kwh(dayValues[today.hourOfDay]), alert.binding.etAlertRetailPriceMax.hint.toString())
    }

    /** The rows of breakdown archive 174 for one territory. */
    private fun breakdown174(date: DateTime, geo: Int): List<JSONObject> {
        // Keeps only the rows whose Sistema field equals the geo id as a string; their order is
        // taken as the hour order that the seekbar's progress indexes.
        val rows = JSONObject(URL(System.getProperty("appos.api.url") + "/archives/174/download_json?date=${day(date)}").readText()).getJSONArray("PrecioMinorista")
        return (0 until rows.length()).map { rows.getJSONObject(it) }.filter { it.getString("Sistema") == geo.toString() }
    }

    /**
     * The archive writes decimals with a comma, so it is replaced by a dot before parsing; "123,4"
     * becomes 123.4, then 0.1234 €/kWh after dividing by 1000.
     */
    private fun part(row: JSONObject, key: String) = formatter4DecimalsToString(row.getString(key).replace(",", ".").toFloat() / 1000)

    @Test
    fun breakdownShowsTheTerritoryPartsOfTheSelectedHour() {
        val main = openRetail()
        main.binding.retailMainToolbar.tabLayoutToolbar.getTabAt(1)!!.select()
        val breakdown = shown<BreakdownFragment>()
        val rows = breakdown174(DateUtilities.getDateTimeNow(), 8741)
        // The seekbar's progress selects the hour, and the wait holds until the row for that hour
        // has a TOT matching the shown fee, which also shows the data has arrived.
        val row = TestHost.waitFor {
            rows.getOrNull(breakdown.binding.seekbarBreakdownHourly.progress)?.takeIf { part(it, "TOT") == breakdown.binding.tvDefaultFeeValue.text.toString() }
        }
        assertEquals(part(row, "BOE"), breakdown.binding.cardTollsCharges.tvPercentPrice.text.toString())
        assertEquals(part(row, "PMH"), breakdown.binding.cardDayIntradayMarkets.tvPercentPrice.text.toString())
        assertEquals(part(row, "SAH"), breakdown.binding.cardBalacingMarkets.tvPercentPrice.text.toString())
        assertEquals(part(row, "TAH"), breakdown.binding.cardForwardMarketAdjustment.tvPercentPrice.text.toString())
        assertFalse(breakdown.binding.cardMechanismAdjustment.root.isShown)
    }

    @Test
    fun breakdownHidesEveryPartCardBehindTheEmptyState() {
        val main = openRetail()
        main.binding.retailMainToolbar.tabLayoutToolbar.getTabAt(1)!!.select()
        val breakdown = shown<BreakdownFragment>()
        TestHost.waitFor { breakdown.binding.cardForwardMarketAdjustment.root.takeIf { it.isShown } }
        // The port is kept so the server can come back where the app already points.
        val port = URL(System.getProperty("appos.api.url")).port
        TestHost.stopServer()
        try {
            // Yesterday has no stored breakdown, so the failed request ends in the empty state.
            val yesterday = DateUtilities.getDateTimeNow().minusDays(1)
            main.binding.btnDatePickerRetailer.root.performClick()
            val picker = TestHost.waitFor { ShadowDialog.getShownDialogs().filterIsInstance<DatePickerDialog>().lastOrNull { it.isShowing } }
            // DatePickerDialog takes zero-based months while Joda's are one-based, hence the minus
            // one.
            picker.updateDate(yesterday.year, yesterday.monthOfYear - 1, yesterday.dayOfMonth)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // With the server down, the request for the picked day fails, and the wait ends once
            // the empty state is visible.
            TestHost.waitFor { breakdown.binding.emptyState.root.takeIf { it.isShown } }
            assertFalse(breakdown.binding.cardForwardMarketAdjustment.root.isShown)
        } finally {
            TestHost.startServer(port)
        }
    }

    @Test
    fun tableListsEveryHourWithItsPriceAndPeriod() {
        val main = openRetail()
        main.binding.retailMainToolbar.tabLayoutToolbar.getTabAt(2)!!.select()
        val table = shown<RetailTableFragment>()
        val today = DateUtilities.getDateTimeNow()
        // Prices and periods use the same query, so their lists line up hour by hour with the
        // adapter's items.
        val query = "start_date=${day(today)}T00:00&end_date=${day(today)}T23:55&time_trunc=hour&geo_ids[]=8741"
        val prices = standIn("/indicators/1001?$query").map { it.second }
        val periods = standIn("/indicators/1002?$query").map { it.second }
        val adapter = table.binding.rvItemTable.adapter as RetailerTableRecyclerAdapter
        // The wait ends once the adapter holds one item per hourly price from the server.
        TestHost.waitFor { adapter.getItems().takeIf { it.size == prices.size } }
        // Adapter values are already in €/kWh, so only the server's prices are divided before
        // comparing; periods are compared as raw values.
        assertEquals(prices.map { kwh(it) }, adapter.getItems().map { formatter4DecimalsToString(it.value!!) })
        assertEquals(periods, adapter.getItems().map { it.period!!.value })
        // getDatePosition is clamped to the list's range, so the holder lookup stays in bounds
        // when it points before the first hour or past the last.
        val first = TestHost.waitFor { table.binding.rvItemTable.findViewHolderForAdapterPosition(adapter.getDatePosition().coerceIn(0, prices.size - 1)) }
        assertTrue(TestHost.visibleTexts(first.itemView).contains(kwh(prices[adapter.getDatePosition().coerceIn(0, prices.size - 1)])))
    }

    @Test
    fun tableKeepsTheChosenTariffWhenItsCardIsTappedAgain() {
        val main = openRetail()
        main.binding.retailMainToolbar.tabLayoutToolbar.getTabAt(2)!!.select()
        val filters = shown<RetailTableFragment>().binding.rvFilterRetailTable
        // The self-consumption chip is found by its visible label rather than by position.
        val selfConsumption = Tariff.getString(Tariff.SELFCONSUMPTION, activity)
        // The same chip is tapped twice, and the session flag must still be true after the second
        // tap.
        repeat(2) {
            TestHost.waitFor { (0 until filters.childCount).map { filters.getChildAt(it) }.firstOrNull { selfConsumption in TestHost.visibleTexts(it) } }.performClick()
            TestHost.waitFor<Boolean> { true }
        }
        assertTrue(Session.getBoolean(activity, SessionKey.RETAIL_PRICE_FILTER_SELFCOMPSUMTION, false))
    }

    @Test
    fun tableShowsTheErrorBannerOverTodaysStoredPricesWhenTheApiFails() {
        val main = openRetail()
        main.binding.retailMainToolbar.tabLayoutToolbar.getTabAt(2)!!.select()
        val table = shown<RetailTableFragment>()
        // Today's prices must be listed before the server stops, so the error banner is checked
        // over stored data rather than an empty list.
        TestHost.waitFor { table.binding.rvItemTable.adapter?.itemCount?.takeIf { it > 0 } }
        val port = URL(System.getProperty("appos.api.url")).port
        TestHost.stopServer()
        try {
            main.binding.retailMainToolbar.ivToolbarReload.performClick()
            // The view model's banner flag is waited on first, then the Snackbar is searched for
            // in the window.
            TestHost.waitFor { table.viewModel.getOptions().getShowBanner().takeIf { it } }
            TestHost.waitFor { snackbar(activity.window.decorView) }
        } finally {
            TestHost.startServer(port)
        }
    }

    /**
     * Searches the view tree depth first for a SnackbarLayout and returns null while none is
     * attached, which keeps waitFor polling.
     */
    private fun snackbar(view: View): View? = view as? Snackbar.SnackbarLayout
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { snackbar(group.getChildAt(it)) } }

    /** More, Download, then the sheet's download button: the day's prices load and the document picker opens. */
    private fun download(): Pair<BottomSheetRetailPriceDownload, ShadowActivity.IntentForResult> {
        // A phone's public Download folder lies under its external storage root, which stays put
        // (FileProvider keeps the roots it read first).
        val storage = File(System.getProperty("java.io.tmpdir"), "appos-external").toPath()
        // Both the storage root and the public directory are set before openRetail starts the app.
        ShadowEnvironment.setExternalStorageDirectory(storage)
        ShadowEnvironment.setExternalStoragePublicDirectory(storage)
        val main = openRetail()
        main.binding.retailMainToolbar.ivToolbarMore.performClick()
        shown<BottomSheetOptionsDownload>().requireView().findViewById<View>(R.id.tvBottomSheetOptionsDownload)!!.performClick()
        val sheet = shown<BottomSheetRetailPriceDownload>()
        sheet.binding.btnDownload.btnDownload.performClick()
        // Robolectric records the document picker as an activity started for result; peeking
        // leaves that record in place for the test to answer with receiveResult.
        return sheet to TestHost.waitFor { shadowOf(activity).peekNextStartedActivityForResult() }
    }

    @Test
    fun downloadWritesTheDaysPricesToAnXlsWorkbook() {
        val (sheet, request) = download()
        val today = DateUtilities.getDateTimeNow()
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
        // The file name must start with today's date and end with the short name of the TWO_TD
        // tariff and .xls.
        val name = request.intent.getStringExtra(Intent.EXTRA_TITLE)!!
        assertTrue(name, name.startsWith("redOS-${day(today)}") && name.endsWith("-${Tariff.getSmallString(Tariff.TWO_TD, activity)}.xls"))

        // The document picker answers with the file the user chose.
        val file = File.createTempFile("redOS", ".xls")
        val uri = Uri.fromFile(file)
        // The ContentResolver is shadowed, so a stream has to be registered for the Uri before the
        // app can write to it.
        shadowOf(activity.contentResolver).registerOutputStream(uri, file.outputStream())
        // Answering the recorded request with RESULT_OK and the file's Uri lets the sheet write
        // the workbook and show its downloaded banner.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        TestHost.waitFor { sheet.binding.bannerDownloaded.root.takeIf { it.isShown } }

        val query = "start_date=${day(today)}T00:00&end_date=${day(today)}T23:55&time_trunc=hour&geo_ids[]=8741"
        val prices = standIn("/indicators/1001?$query").map { it.second }
        val periods = standIn("/indicators/1002?$query").map { Period.getStringShort(activity, it.second) }
        val cells = Workbook.getWorkbook(file).getSheet(0)
        // Only rows whose third cell ends in €kWh are kept as price rows, which drops titles and
        // headers; column 0 holds the period's short name and column 2 the price.
        val rows = (0 until cells.rows).map { r -> cells.getRow(r).map { it.contents } }.filter { it.getOrNull(2)?.endsWith("\u20ackWh") == true }
        assertEquals(prices.map { "${kwh(it)} \u20ackWh" }, rows.map { it[2] })
        assertEquals(periods, rows.map { it[0] })
    }

    @Test
    fun downloadPickerCancelledShowsTheCancelMessage() {
        val (sheet, request) = download()
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        // The cancel message is looked for in the sheet's own dialog window, because the bottom
        // sheet draws in a window separate from the activity's.
        TestHost.waitFor { TestHost.visibleTexts(sheet.requireDialog().window!!.decorView).takeIf { activity.getString(R.string.retailer_xls_created_download_cancel) in it } }
        assertFalse(sheet.binding.bannerDownloaded.root.isShown)
    }

    @Test
    fun aPreCutDayUsesTheOldTariffsWithoutTerritory() {
        val main = openRetail()
        // Today's prices first, as a user sees them, so that their answer can't land after the picked day's.
        TestHost.waitFor { text(R.id.tvMaxRateValue).takeIf { it.any(Char::isDigit) } }
        main.binding.btnDatePickerRetailer.root.performClick()
        val picker = TestHost.waitFor { ShadowDialog.getLatestDialog() as? DatePickerDialog }
        // updateDate takes a zero-based month, so 4 is the fifth month, matching the day in the
        // query below.
        picker.updateDate(2021, 4, 20)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // For this day, the expected prices come from indicator 1013 with hourly values and no geo
        // id.
        val values = standIn("/indicators/1013?start_date=2021-05-20T00:00&end_date=2021-05-20T23:55&time_trunc=hour").map { it.second }
        TestHost.waitFor { text(R.id.tvMaxRateValue).takeIf { it == kwh(values.max()) } }
        // The territory filter must be hidden for this day, and the tariff list must include TWO_A
        // and TWO_DHA.
        assertFalse(main.binding.btnFilterTerritoriesRetailer.root.isShown)
        val price = shown<com.cyletia.appos.ui.retailer.price.RetailPriceFragment>()
        val filters = TestHost.visibleTexts(price.binding.rvFilterRetailPrice)
        assertTrue(filters.toString(), filters.containsAll(listOf(Tariff.getString(Tariff.TWO_A, activity), Tariff.getString(Tariff.TWO_DHA, activity))))
    }

    @Test
    fun tomorrowIsSelectableOnlyAfter2015MadridTime() {
        val now = DateUtilities.getDateTimeNow()
        val madrid = DateTime.now(DateTimeZone.forID("Europe/Madrid"))
        // The cut in milliseconds of the Madrid day is (20*60 + 15) * 60000 = 72,900,000, and
        // afterCut is true once Madrid's clock is past it.
        val afterCut = madrid.millisOfDay > (20 * 60 + 15) * 60_000
        assertTrue(DateUtilities.canSelectNextDay(now, 20, 15))
        assertTrue(DateUtilities.canSelectNextDay(now.minusYears(1), 20, 15))
        // Whether tomorrow is selectable depends on the hour, so the expected value comes from
        // Madrid's current time, while today and a date a year back must be selectable and two
        // days ahead must not.
        assertEquals(afterCut, DateUtilities.canSelectNextDay(now.plusDays(1), 20, 15))
        assertFalse(DateUtilities.canSelectNextDay(now.plusDays(2), 20, 15))
    }
}
