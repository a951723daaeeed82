/*
 * Drives the demand, generation and emissions screens of MainActivity under Robolectric and checks
 * their figures against values fetched straight from the test server whose base URL is in the
 * appos.api.url property. Each test starts the app through navigate, which answers the first-start
 * profile and then calls AppNavigator from Koin. The test then acts on the screen through its
 * territory, time, tab and comparator controls. Expected numbers are rebuilt from the server's
 * indicator series and archives with series and valueAt. Results are read back from the rows of
 * the RecyclerView through row, techRow and amountOrNull. Polling goes through TestHost.waitFor,
 * whose block returns null until the screen is ready.
 */
package com.cyletia.appos

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyletia.appos.model.demand.Demand
import com.cyletia.appos.model.generation.TechnologyGen
import com.cyletia.appos.navigation.AppNavigator
import com.cyletia.appos.ui.alerts.bottomsheet.BottomSheetDemandAlert
import com.cyletia.appos.ui.alerts.bottomsheet.BottomSheetEmissionsAlert
import com.cyletia.appos.ui.alerts.bottomsheet.BottomSheetGenerationAlert
import com.cyletia.appos.ui.bottomsheet.BottomSheetComparator
import com.cyletia.appos.ui.main.MainActivity
import com.cyletia.appos.utility.enums.Territory
import com.google.android.material.tabs.TabLayout
import org.joda.time.DateTime
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/** J07, J36, J08, J09 and the options sheet (J37, J38) of those screens, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class ScreensDemandGenerationTest {

    /**
     * The server is started once for the whole class, before the first test, and the activity is
     * rebuilt inside each test.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun server() = TestHost.startServer()

        /**
         * Six geo ids plus geo_agg=sum are sent together, so the server answers with a single
         * summed series for this territory.
         */
        const val CANARY = "geo_ids[]=8800&geo_ids[]=8795&geo_ids[]=8796&geo_ids[]=8797&geo_ids[]=8798&geo_ids[]=8799&geo_agg=sum"
        /**
         * Each territory maps to the query fragment the app sends for it; an empty string means no
         * geo parameter at all, and series drops it. mapOf keeps insertion order, so the demand
         * test visits Peninsula first and Melilla last.
         */
        val GEOS = mapOf(Territory.PENINSULA to "", Territory.BALEARIC to "geo_ids[]=8823", Territory.CANARY to CANARY,
            Territory.CEUTA to "geo_ids[]=12", Territory.MELILLA to "geo_ids[]=49")
    }

    /**
     * Set by navigate; every helper that reads views uses it, so navigate must run before any of
     * them.
     */
    private lateinit var activity: FragmentActivity
    /**
     * Captured once when the class is instantiated, as "yyyy-MM-dd", and used as the default day
     * of every series request.
     */
    private val day = DateTime.now().toString("yyyy-MM-dd")

    /**
     * Runs after each test; the next test builds a fresh MainActivity through navigate.
     */
    @After
    fun stop() {
        TestHost.forgetFileProviderRoots()
        TestHost.stopApp()
    }

    @Test
    fun demandShowsEachTerritoryAndTheNationalSum() {
        val rv = openDemand()
        // Read before any territory is picked, so this is the figure the screen shows on opening,
        // which the test treats as the national sum.
        val national = amount(rv, Demand.getString(Demand.REAL, activity))
        // The selector's label is the "HH:mm" slot the national figure belongs to.
        val nationalTime = zoom()
        var expectedNational = 0.0
        for ((territory, geo) in GEOS) {
            // Finds the national slot in series 1293 by its datetime prefix and keeps its tz_time.
            // Each territory's value is then matched on tz_time, not on datetime, so all of them
            // refer to the same instant.
            val tz = series(1293, "")
                .first { it.getString("datetime").startsWith("${day}T$nationalTime") }.getString("tz_time")
            // For Canary the request window starts at 23:00 of the previous day and ends at 22:55
            // of today, one hour earlier than the others. This follows the window the app
            // requests, and the tz_time match above still lines the slots up.
            val window = if (territory == Territory.CANARY) "start_date=${DateTime.now().minusDays(1).toString("yyyy-MM-dd")}T23:00:00.000&end_date=${day}T22:55:00.000"
                else "start_date=$day&end_date=${day}T23:55:00.000"
            // Peninsula uses indicator 1293 and every other territory uses 1740 with its own geo
            // fragment. Each contribution is added to the expected national total.
            expectedNational += series(if (territory == Territory.PENINSULA) 1293 else 1740, geo, window).first { it.getString("tz_time") == tz }.getDouble("value")

            selectTerritory(R.id.btnFilterTerritoriesDemand, territory)
            // Two territories may show the same figure: wait for this territory's own value.
            val id = if (territory == Territory.PENINSULA) 1293 else 1740
            // Waits until the shown real demand is within 1.0 of this territory's own value at the
            // current slot, so a stale figure from the previous territory cannot pass.
            TestHost.waitFor {
                amountOrNull(rv, Demand.getString(Demand.REAL, activity))?.takeIf { Math.abs(it - valueAt(id, geo, zoom())) <= 1.0 }
            }
        }
        // The sum of the five territories must match the opening figure within 2.0, a wider margin
        // than the 1.0 used for single values.
        assertEquals(expectedNational, national, 2.0)
        assertEquals("MW", suffix(rv, Demand.getString(Demand.REAL, activity)))

        // Renewable and emission-free lines on Melilla: wind and solar PV (1745, 1748); both are renewable and emission-free.
        activity.findViewById<View>(R.id.ivRenovable)!!.performClick()
        activity.findViewById<View>(R.id.ivEmissionsFree)!!.performClick()
        // The emission-free row appears only after both toggles are on; waiting on it also covers
        // the renewable row, which was enabled first.
        TestHost.waitFor { rv.takeIf { amountOrNull(it, Demand.getString(Demand.EMISSIONFREE, activity)) != null } }
        val time = zoom()
        // The loop left Melilla selected, so Melilla's geo is used here. Negative values are
        // clamped to zero before summing.
        val renewable = listOf(1745, 1748).sumOf { valueAt(it, GEOS[Territory.MELILLA]!!, time).coerceAtLeast(0.0) }
        assertEquals(renewable, amount(rv, Demand.getString(Demand.RENEWABLE, activity)), 1.0)
        assertEquals(renewable, amount(rv, Demand.getString(Demand.EMISSIONFREE, activity)), 1.0)

        // Ends with the shared options checks, passing the demand alert sheet type.
        options("demand", BottomSheetDemandAlert::class.java)
    }

    @Test
    fun demandZoomRoundsThePickedTimeAndClampsItToTheLastSlot() {
        // A worked example of the rounding: picking 02:08 makes the label 02:10, and the shown
        // value must equal indicator 1293 at 02:10. Picking 23:59 is clamped to 23:55, the last
        // five-minute slot of the day.
        val rv = openDemand()
        // Switches to Peninsula first, so the amounts compare with indicator 1293 without a geo
        // parameter.
        peninsula(rv)
        pickTime(2, 8)
        assertEquals("02:10", zoom())
        assertEquals(valueAt(1293, "", "02:10"), amount(rv, Demand.getString(Demand.REAL, activity)), 1.0)
        pickTime(23, 59)
        assertEquals("23:55", zoom())
    }

    @Test
    fun comparatorRefusesTheSameDayThenPlotsBothDays() {
        val rv = openDemand()
        peninsula(rv)
        activity.findViewById<View>(R.id.btnCompareDemand)!!.performClick()
        // The comparator sheet starts with both dates on the same day, so accepting it straight
        // away must raise the same-day error dialog. The sheet must stay added while that dialog
        // is open.
        val sheet = TestHost.waitFor { fragment<BottomSheetComparator>()?.view }
        sheet.findViewById<View>(R.id.btnAcceptComparison)!!.performClick()
        val refused = ShadowDialog.getLatestDialog()
        assertTrue(TestHost.visibleTexts(refused.window!!.decorView).contains(activity.getString(R.string.alerts_error_date_same)))
        assertNotNull(fragment<BottomSheetComparator>())
        refused.dismiss()

        sheet.findViewById<View>(R.id.dateFecha2)!!.performClick()
        // The second date's picker must not allow days before the earliest date the test expects.
        // Only the "yyyy-MM-dd" forms are compared, so the time of day of minDate does not matter.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        assertEquals(DateTime(2019, 1, 1, 0, 0).toString("yyyy-MM-dd"), DateTime(picker.datePicker.minDate).toString("yyyy-MM-dd"))
        val yesterday = DateTime.now().minusDays(1)
        // DatePickerDialog months are zero-based while Joda's monthOfYear is one-based, hence the
        // minus one.
        picker.updateDate(yesterday.year, yesterday.monthOfYear - 1, yesterday.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestHost.waitFor { true }
        sheet.findViewById<View>(R.id.btnAcceptComparison)!!.performClick()
        // The block returns true once the sheet is gone and null otherwise, so waitFor keeps
        // polling until the comparison is accepted and the sheet is closed.
        TestHost.waitFor { if (fragment<BottomSheetComparator>() == null) true else null }
        // The comparison figure is ready only when tvFilterAmountCompare is shown and contains a
        // digit.
        val compare = TestHost.waitFor { row(rv, Demand.getString(Demand.REAL, activity))?.findViewById<TextView>(R.id.tvFilterAmountCompare)?.takeIf { it.isShown && it.text.any(Char::isDigit) } }
        val time = zoom()
        // Yesterday's series is requested with yesterday's own window. The value is taken at the
        // same "HH:mm" slot the selector shows for today.
        val expected = series(1293, "", "start_date=${yesterday.toString("yyyy-MM-dd")}&end_date=${yesterday.toString("yyyy-MM-dd")}T23:55:00.000")
            .first { it.getString("datetime").startsWith("${yesterday.toString("yyyy-MM-dd")}T$time") }.getDouble("value")
        assertEquals(expected, number(compare.text), 1.0)
        // The main amount must still be today's value at that slot, so adding the comparison
        // leaves it unchanged.
        assertEquals(valueAt(1293, "", time), amount(rv, Demand.getString(Demand.REAL, activity)), 1.0)
    }

    @Test
    fun generationListsTheTechnologiesTheirSharesAndTheForecast() {
        navigate { goToGeneration() }
        val list = TestHost.waitFor { activity.findViewById<RecyclerView>(R.id.rvListGeneration) }
        selectTerritory(R.id.btnFilterTerritoriesGeneration, Territory.PENINSULA)
        // Taps btnMap, and the test then waits until the wind row is present and the list is shown
        // before reading any values.
        activity.findViewById<View>(R.id.btnMap)!!.performClick()
        val wind = TechnologyGen.getString(TechnologyGen.WIND, activity)
        TestHost.waitFor { list.takeIf { techRow(it, wind) != null && list.isShown } }
        val time = zoom()
        // The eleven generation indicators whose clamped sum is the total used as the denominator
        // of each share.
        val ids = listOf(546, 551, 1295, 1294, 549, 547, 550, 1296, 1297, 553, 554)
        val total = ids.sumOf { valueAt(it, "", time).coerceAtLeast(0.0) }
        val windValue = valueAt(551, "", time)
        assertEquals(windValue, techValue(list, wind)!!, 0.5)
        // The share is derived as wind × 100 / total. For example, 5000 against a total of 25000
        // gives 20, compared with the parsed "(20%)" text after number strips the brackets and the
        // percent sign.
        assertEquals(windValue * 100 / total, number(techRow(list, wind)!!.findViewById<TextView>(R.id.tvAdapterTechnologyPercentValue)!!.text), 0.01)

        val tabs = activity.findViewById<TabLayout>(R.id.tabLayoutToolbar)!!
        tabs.getTabAt(2)!!.select()
        // Tab 2 is considered loaded once the wind value differs from the total-tab value, and it
        // must then match indicator 541 at the current slot.
        val forecast = TestHost.waitFor { techValue(list, wind)?.takeIf { it != windValue } }
        assertEquals(valueAt(541, "", zoom()), forecast, 0.5)

        // Back on the total tab, the seek bar moves the list to the time its label shows.
        tabs.getTabAt(0)!!.select()
        // Waits for the total tab to replace the forecast figure before touching the seek bar.
        TestHost.waitFor { techValue(list, wind)?.takeIf { it != forecast } }
        val seekbar = activity.findViewById<View>(R.id.seekbarGenerationTenMinustesly)!!
        val before = seekbar.findViewById<TextView>(R.id.tvSeekbarProgress)!!.text.toString()
        // Setting progress directly moves the bar to step 12; the test then waits for the label to
        // change.
        seekbar.findViewById<android.widget.SeekBar>(R.id.seekBar)!!.progress = 12
        val label = TestHost.waitFor { seekbar.findViewById<TextView>(R.id.tvSeekbarProgress)!!.text.toString().takeIf { it != before } }
        // The last five characters of the label are taken as an "HH:mm" slot for valueAt. The
        // label itself is the assertion message.
        assertEquals(label, valueAt(551, "", label.takeLast(5)), techValue(list, wind)!!, 0.5)

        // The emission-free tab shows the shares alone.
        tabs.getTabAt(1)!!.select()
        // On tab 1 the value view of the wind row becomes GONE, leaving only the share visible.
        TestHost.waitFor { techRow(list, wind)?.findViewById<View>(R.id.tvAdapterTechnologyValue)?.takeIf { it.visibility == View.GONE } }

        // Ends with the shared options checks, passing the generation alert sheet type.
        options("generation", BottomSheetGenerationAlert::class.java)
    }

    @Test
    fun emissionsFactorComesFromArchive170() {
        navigate { goToEmissions() }
        val factorView = TestHost.waitFor { activity.findViewById<TextView>(R.id.tvSwitchFactorEmissionAmount) }
        val totalView = activity.findViewById<TextView>(R.id.tvSelectorTerritoryEmissionsTotalValue)!!
        // The first total with a digit is kept, so the change after picking Peninsula can be
        // detected.
        val before = TestHost.waitFor { totalView.text.toString().takeIf { it.any(Char::isDigit) } }
        selectTerritory(R.id.btnFilterTerritoriesEmissions, Territory.PENINSULA)
        TestHost.waitFor { totalView.takeIf { it.text.toString() != before && it.text.any(Char::isDigit) } }
        val archive = JSONObject(URL("${System.getProperty("appos.api.url")}/archives/170/download_json").readText()).getJSONObject("Peninsula")
        val time = zoom()
        var emissions = 0.0
        var generation = 0.0
        for (id in listOf(546, 551, 1295, 1294, 549, 547, 550, 1296, 1297, 553, 554)) {
            // Slots with zero or negative generation are skipped entirely. They add neither
            // emissions nor generation, so they do not dilute the factor.
            val v = valueAt(id, "", time).takeIf { it > 0 } ?: continue
            emissions += v * archive.getString("$id").toDouble()
            generation += v
        }
        assertEquals(emissions, number(totalView.text), 1.0)
        // The factor is a weighted mean: for example, 100 at 0.2 plus 300 at 0.4 gives 140 / 400 =
        // 0.35.
        assertEquals(emissions / generation, number(factorView.text), 0.001)
        val max = number(activity.findViewById<TextView>(R.id.tvMaxValueEmissions)!!.text)
        val min = number(activity.findViewById<TextView>(R.id.tvMinValueEmissions)!!.text)
        assertTrue("$min <= $max", min <= max)

        // Toggling the switch must hide the factor view.
        activity.findViewById<View>(R.id.switchFactorEmission)!!.performClick()
        assertFalse(factorView.isShown)

        // Ends with the shared options checks, passing the emissions alert sheet type.
        options("emissions", BottomSheetEmissionsAlert::class.java)
    }

    /** The options sheet (J37, J38), then the bell's alert sheet. */
    private fun options(name: String, alert: Class<out Fragment>) {
        // Runs the share and help checks through TestHost, then opens the alert sheet from the
        // toolbar bell.
        TestHost.shareAndHelp(activity, name)
        activity.findViewById<View>(R.id.ivToolbarAddAlert)!!.performClick()
        // Passes once a fragment of the given alert type is added to the activity.
        TestHost.waitFor { fragment(alert) }
    }

    // region helpers

    /** Starts the app to home (first-start profile answered) and opens a screen through AppNavigator. */
    private fun navigate(go: AppNavigator.() -> Unit) {
        // setup() takes the activity through create, start and resume before the profile screen is
        // looked for.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first-start profile is answered by tapping continue as soon as it is shown.
        TestHost.waitFor { activity.findViewById<View>(R.id.btnProfileContinue)?.takeIf { it.isShown } }.performClick()
        // Home counts as ready only when its list has at least one child; only then is the
        // navigator called.
        TestHost.waitFor { activity.findViewById<RecyclerView>(R.id.rvHome)?.takeIf { it.childCount > 0 } }
        // The AppNavigator comes from Koin's global context, so the app must already have started
        // Koin, which MainActivity's setup above is relied on to do.
        GlobalContext.get().get<AppNavigator>().go()
    }

    private fun openDemand(): RecyclerView {
        navigate { goToDemand() }
        // The demand list counts as loaded once its real-demand row exists and shows a number.
        return TestHost.waitFor { activity.findViewById<RecyclerView>(R.id.rvFilterDemand)?.takeIf { amountOrNull(it, Demand.getString(Demand.REAL, activity)) != null } }
    }

    /** Switches the demand screen to the Peninsula and waits for its figures. */
    private fun peninsula(rv: RecyclerView) {
        // Waits for the real figure to differ from the one shown before the switch, which is taken
        // as the sign that Peninsula's data has arrived.
        val national = amount(rv, Demand.getString(Demand.REAL, activity))
        selectTerritory(R.id.btnFilterTerritoriesDemand, Territory.PENINSULA)
        TestHost.waitFor { amountOrNull(rv, Demand.getString(Demand.REAL, activity))?.takeIf { it != national } }
    }

    /**
     * Reified form of the helper below; it returns null while no added fragment of type T exists.
     */
    private inline fun <reified T : Fragment> fragment(): T? = fragment(T::class.java) as T?

    private fun fragment(type: Class<out Fragment>): Fragment? =
        TestHost.fragments(activity.supportFragmentManager).firstOrNull { type.isInstance(it) && it.isAdded }

    /**
     * Opens the territory dialog, clicks the entry whose text equals the territory's localised
     * name, and waits until the dialog is no longer showing.
     */
    private fun selectTerritory(selector: Int, territory: Territory) {
        activity.findViewById<View>(selector)!!.performClick()
        val dialog: Dialog = TestHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        val name = Territory.getString(territory, activity)
        TestHost.waitFor { clickable(dialog.window!!.decorView, name) }.performClick()
        // The block returns true only once the dialog has closed and null before that, so waitFor
        // keeps polling.
        TestHost.waitFor { (!dialog.isShowing).takeIf { it } }
    }

    /**
     * Depth-first search from view. When a TextView's text matches exactly, the result is the
     * first clickable view among it and its ancestors. The first match in child order wins, and
     * null is returned when nothing matches.
     */
    private fun clickable(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> generateSequence(view as View) { it.parent as? View }.firstOrNull { it.isClickable }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickable(view.getChildAt(it), text) }
        else -> null
    }

    private fun pickTime(hour: Int, minute: Int) {
        activity.findViewById<View>(R.id.btnSelector)!!.performClick()
        // Assumes the selector button opens a TimePickerDialog and that it is the latest dialog
        // shown; the cast throws otherwise.
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(hour, minute)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The block is non-null at once, so this is a single waitFor call after confirming the
        // time.
        TestHost.waitFor { true }
    }

    /**
     * The "HH:mm" text of the time selector, used throughout as the slot to look values up at.
     */
    private fun zoom() = activity.findViewById<View>(R.id.btnSelector)!!.findViewById<TextView>(R.id.tvContent)!!.text.toString()

    /**
     * Only children currently attached to the RecyclerView are searched, so a row that is scrolled
     * out of view yields null.
     */
    private fun row(rv: RecyclerView, title: String): View? = (0 until rv.childCount).map { rv.getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.tvFilterTitle)?.text?.toString() == title }

    private fun techRow(rv: RecyclerView, title: String): View? = (0 until rv.childCount).map { rv.getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.tvAdapterTechnologyTitle)?.text?.toString() == title }

    /**
     * Null until the value text contains a digit, so placeholder text counts as not yet loaded.
     */
    private fun techValue(rv: RecyclerView, title: String): Double? =
        techRow(rv, title)?.findViewById<TextView>(R.id.tvAdapterTechnologyValue)?.text?.takeIf { it.any(Char::isDigit) }?.let(::number)

    private fun amountOrNull(rv: RecyclerView, title: String): Double? =
        row(rv, title)?.findViewById<TextView>(R.id.tvFilterAmount)?.text?.takeIf { it.any(Char::isDigit) }?.let(::number)

    /**
     * Throws if the row is missing or has no digits; use it only after a wait has shown the
     * figure.
     */
    private fun amount(rv: RecyclerView, title: String) = amountOrNull(rv, title)!!

    private fun suffix(rv: RecyclerView, title: String) = row(rv, title)!!.findViewById<TextView>(R.id.tvFilterAmountSuffix)!!.text.toString()

    /**
     * Removes thousands commas, brackets and a trailing "%)" before parsing. For example,
     * "1,234.5" becomes 1234.5 and "(12.3%)" becomes 12.3.
     */
    private fun number(text: CharSequence) = text.toString().replace(",", "").replace("(", "").replace("%)", "").trim().toDouble()

    /** The stand-in's values of an indicator for today, as the app asks for them. */
    private fun series(id: Int, geo: String, window: String = "start_date=$day&end_date=${day}T23:55:00.000"): List<JSONObject> {
        // Drops an empty geo fragment and percent-encodes the square brackets. For example, Ceuta
        // yields "start_date=…&end_date=…&geo_ids%5B%5D=12".
        val query = listOf(window, geo).filter { it.isNotEmpty() }.joinToString("&").replace("[]", "%5B%5D")
        val values: JSONArray = JSONObject(URL("${System.getProperty("appos.api.url")}/indicators/$id?$query").readText())
            .getJSONObject("indicator").getJSONArray("values")
        // Returns the entries of indicator.values in server order.
        return (0 until values.length()).map { values.getJSONObject(it) }
    }

    /**
     * Characters 11 to 15 of a datetime such as "yyyy-MM-ddT02:10:00…" are "02:10", matched
     * against the selector label. first throws if no slot matches.
     */
    private fun valueAt(id: Int, geo: String, time: String) =
        series(id, geo).first { it.getString("datetime").substring(11, 16) == time }.getDouble("value")

    // endregion
}
