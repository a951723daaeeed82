/*
 * Drives the installed power and energy, exchanges, and max/min screens of MainActivity under
 * Robolectric with the expert profile chosen. Each screen's rendered figures are compared with
 * archives and indicators read straight from the server at appos.api.url. Each test starts through
 * startHomeExpert. It then reaches its screen either by tapping a loaded home card with
 * tapHomeCard or through AppNavigator, and takes the shown fragment from the navigation host.
 * Expectations are built from raw JSON fetched with get, archive63, values and rows. The test then
 * compares them with the fragment's viewModel options, with visible TextViews, and with Lottie
 * texts read by key path through TestHost.
 */
package com.cyletia.appos

import android.app.DatePickerDialog
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.cyletia.appos.model.exchanges.ExchangesId
import com.github.mikephil.charting.charts.LineChart
import com.cyletia.appos.model.home.HomeData
import com.cyletia.appos.model.maxmin.MaxMin
import com.cyletia.appos.model.maxmin.TechnologyMaxMin
import com.cyletia.appos.model.potencyenergy.TechnologyPot
import com.cyletia.appos.navigation.AppNavigator
import com.cyletia.appos.ui.exchanges.ExchangesFragment
import com.cyletia.appos.ui.main.MainActivity
import com.cyletia.appos.ui.maxmin.MaxMinFragment
import com.cyletia.appos.ui.potencyenergy.PotencyEnergyFragment
import com.cyletia.appos.utility.enums.LottieKeyBackground
import com.cyletia.appos.utility.enums.LottieKeyShape
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.enums.TimeMode
import com.cyletia.appos.utility.formatter0DecimalsToString
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.formatter1DecimalsToString
import com.google.android.material.tabs.TabLayout
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.time.Instant
import java.time.ZoneId
import java.time.LocalDate
import kotlin.math.abs

/** J10 installed power and energy, J11 exchanges, J12 max/min records with their share and help (J37, J38), against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreensExchangesPotencyMaxMinTest {

    /**
     * The server is started once before any test; the activity is built anew in each test.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun server() = TestHost.startServer()
    }

    /**
     * Runs after each test, so every test calls startHomeExpert and gets its own activity.
     */
    @After
    fun stop() {
        TestHost.forgetFileProviderRoots()
        TestHost.stopApp()
    }

    private lateinit var activity: MainActivity

    /**
     * Switches on the expert toggle before pressing continue. The continue button is taken from
     * the wait and clicked inside apply, after the toggle.
     */
    private fun startHomeExpert() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestHost.waitFor { activity.findViewById<View>(R.id.btnProfileContinue)?.takeIf { it.isShown } }.apply {
            activity.findViewById<View>(R.id.toggleProfileExpert)!!.performClick()
            performClick()
        }
        TestHost.waitFor { activity.findViewById<RecyclerView>(R.id.rvHome)?.takeIf { it.childCount > 0 } }
    }

    /** Taps the home card whose data matches [isCard] once it has loaded. */
    private fun tapHomeCard(isCard: (HomeData?) -> Boolean) {
        val rv = activity.findViewById<RecyclerView>(R.id.rvHome)!!
        val adapter = rv.adapter as com.cyletia.appos.adapter.HomeRecyclerAdapter
        // Waits until the adapter holds an item accepted by isCard, then scrolls to it so a view
        // holder exists. The card is clicked only once its view has a click listener attached.
        val position = TestHost.waitFor { (0 until adapter.itemCount).firstOrNull { isCard(adapter.getItem(it)) } }
        rv.scrollToPosition(position)
        TestHost.waitFor { rv.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { it.hasOnClickListeners() } }.performClick()
    }

    /**
     * Waits until the navigation host's primary fragment is an F. Any other fragment type casts to
     * null, so waitFor keeps polling.
     */
    private inline fun <reified F : Fragment> shownFragment(): F = TestHost.waitFor {
        activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment as? F
    }

    /**
     * Plain GET against the base URL from the appos.api.url property, parsed as one JSON object.
     */
    private fun get(path: String) = JSONObject(URL(System.getProperty("appos.api.url") + path).readText())

    private fun rows(json: JSONObject, key: String) = json.getJSONArray(key).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

    /** The rows of archive 63 under [key] (CAP, CAPT, NH, ND, PR). */
    private fun archive63(date: LocalDate, key: String): List<JSONObject> {
        // "Interconexiones" holds several objects, each carrying one table. The first object that
        // has key supplies the rows, and first throws if none has it.
        val parts = get("/archives/63/download_json?date=$date").getJSONArray("Interconexiones")
        val rows = (0 until parts.length()).map { parts.getJSONObject(it) }.first { it.has(key) }.getJSONArray(key)
        return (0 until rows.length()).map { rows.getJSONObject(it) }
    }

    private fun values(json: JSONObject): JSONArray = json.getJSONObject("indicator").getJSONArray("values")

    /**
     * Turns a decimal comma into a point, so "1234,5" parses as 1234.5. The value must contain no
     * other separators.
     */
    private fun number(s: String) = s.replace(',', '.').toDouble()

    private fun text(id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    private fun <V : View> View.find(id: Int): V = findViewById<V>(id)!!

    /**
     * Returns the first descendant showing text; it throws NoSuchElementException when nothing
     * matches.
     */
    private fun View.findViewWithText(text: String): View {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.first()
    }

    private fun selectTab(tabs: TabLayout, index: Int) {
        tabs.getTabAt(index)!!.select()
    }

    /** Every key path ExchangesFragment sets for [ids] names one element of [map]'s animation; a border lacks the keys its id leaves empty. */
    private fun assertMapKeyPaths(map: LottieAnimationView, ids: List<ExchangesId>) = TestHost.assertKeyPaths(map, ids.flatMap { id ->
        with(ExchangesId) {
            // Each id contributes up to ten key paths built from its value, zero, box, unity,
            // selected, animation and area keys. Paths that contain an empty key are dropped,
            // since that id does not use them.
            val value = getLottieKeyValue(id)
            val zero = getLottieKeyValue0(id)
            listOf(listOf(value), listOf(zero), listOf(value, getLottieKeyBox(id)), listOf(value, getLottieKeyUnity(id)), listOf(value, getLottieKeyValueSelected(id)),
                listOf(zero, getLottieKeyValueSelected0(id)), listOf(getLottieKeyAnimationExp(id)), listOf(getLottieKeyAnimationImp(id)),
                listOf(getLottieKeyAreaExp(id)), listOf(getLottieKeyAreaImp(id)))
        }.filter { "" !in it }
    } + listOf(listOf(LottieKeyBackground.BG_EXCHANGES.value, LottieKeyShape.RECTANGLE_EXCHANGES.value, LottieKeyShape.FILL.value)))

    /** The value and unit [map] shows for border [id]. */
    private fun mapValue(map: LottieAnimationView, id: ExchangesId) =
        listOf(TestHost.lottieText(map, ExchangesId.getLottieKeyValue(id), ExchangesId.getLottieKeyBox(id)), TestHost.lottieText(map, ExchangesId.getLottieKeyValue(id), ExchangesId.getLottieKeyUnity(id)))

    @Test
    fun exchangesCardShowsTheHourlyTotalBalanceAndBorderCapacityOfArchive63() {
        startHomeExpert()
        tapHomeCard { it is HomeData.Exchanges && it.value != null }
        val fragment = shownFragment<ExchangesFragment>()
        val options = fragment.viewModel.options
        // Ready once the total balance text is filled and the border balance data is not all
        // empty.
        TestHost.waitFor { text(R.id.tvTotalBalanceValue).takeIf { it.isNotEmpty() && !options.borderBalanceData.isAllEmpty() } }

        // The selected hour doubles as the row index into the hourly NH rows of each border.
        val hour = options.positionTimeData.positionTime
        val today = LocalDate.now()
        // The "Total" NH rows are taken in hour order; the absolute value is shown with zero
        // decimals.
        val total = archive63(today, "NH").filter { it.getString("INT") == "Total" }[hour].getString("SAL").toDouble()
        assertEquals(abs(total).formatter0DecimalsToString(), text(R.id.tvTotalBalanceValue))
        // A negative balance is an export, a positive one an import.
        val sense = activity.getString(if (total < 0) R.string.exchanges_export else R.string.exchanges_import)
        assertEquals(sense, text(R.id.tvTotalBalanceImpExp))

        val france = archive63(today, "CAP").filter { it.getString("INT") == "FRA" }
        val capacity = options.getBorderCapacityInternational(ExchangesId.INTERNATIONAL_FRANCE)!!
        // CAP rows come per hour as EXP then IMP.
        assertEquals(france[hour * 2].getString("COM").toInt(), capacity.valueExp)
        assertEquals(france[hour * 2 + 1].getString("COM").toInt(), capacity.valueImp)

        // The total's use is the share of the direction its balance goes.
        val totalUse = archive63(today, "CAPT")[hour * 2 + if (total < 0) 0 else 1].getString("UTI")
        assertEquals(number(totalUse), options.getBorderCapacityInternational(ExchangesId.INTERNATIONAL_TOTAL)!!.percent, 1e-9)

        // The map shows each border's balance of that hour as a size, in MWh.
        val map = fragment.requireView().find<LottieAnimationView>(R.id.lottieInternational)
        // Every international border except the total has its own map element.
        val borders = ExchangesId.values().filter { it.isInternational && it != ExchangesId.INTERNATIONAL_TOTAL }
        // Key paths can only be resolved once the Lottie composition has loaded.
        TestHost.waitFor { map.composition }
        assertMapKeyPaths(map, borders)
        borders.forEach { id ->
            val balance = archive63(today, "NH").filter { it.getString("INT") == id.value }[hour].getString("SAL").toDouble()
            assertEquals(listOf(abs(balance).formatter0DecimalsToString(), activity.getStringExtend(R.string.general_megawatt_hour)), mapValue(map, id))
        }

        // The chart view draws each border's hourly balance.
        fragment.requireView().find<View>(R.id.btnFloatingChart).performClick()
        val chart = fragment.requireView().find<LineChart>(R.id.exchangesChart)
        assertTrue(chart.isShown)
        val franceBalance = archive63(today, "NH").filter { it.getString("INT") == "FRA" }.map { it.getString("SAL").toFloat() }
        // Every hourly SAL of France is expected, in order, as the y values of the dataset
        // labelled with the enum name.
        assertEquals(franceBalance, chart.data.dataSets.first { it.label == ExchangesId.INTERNATIONAL_FRANCE.name }.let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).y } })

        // Finishes with the share and help checks for the exchanges screen.
        TestHost.shareAndHelp(activity, "exchanges")
    }

    @Test
    fun nationalLinksAreInMegawattsWithOnlyPeninsulaMallorcaKeepingItsSignAndDaysFrom2019() {
        startHomeExpert()
        tapHomeCard { it is HomeData.Exchanges && it.value != null }
        val fragment = shownFragment<ExchangesFragment>()
        val options = fragment.viewModel.options
        TestHost.waitFor { options.borderBalanceData.map.takeIf { it.isNotEmpty() } }
        // The international tab is in MWh; the national tab checked below switches to MW.
        assertEquals(activity.getStringExtend(R.string.general_megawatt_hour), text(R.id.tvExchangesMeasureChart))

        selectTab(fragment.requireView().find(R.id.tabLayoutToolbar), 1)
        // The national data is ready when all four links have entries.
        val links = TestHost.waitFor { options.exchangesData.nationalData.borderBalanceData.map.takeIf { it.size == 4 } }
        assertEquals(activity.getStringExtend(R.string.general_megawatt), text(R.id.tvExchangesMeasureChart))
        val day = LocalDate.now()
        // The first value of an indicator's series for today, requested over the whole day.
        fun first(id: Int) = values(get("/indicators/$id?start_date=${day}T00:00&end_date=${day}T23:55")).getJSONObject(0).getDouble("value")
        // Peninsula–Mallorca keeps its sign, while the other two links checked are negated. So a
        // reading of 12.5 from 1821 must appear as -12.5.
        assertEquals(first(1751), links[ExchangesId.NATIONAL_PENINSULA_MALLORCA]!![0].value, 1e-9)
        assertEquals(-first(1821), links[ExchangesId.NATIONAL_MALLORCA_MENORCA]!![0].value, 1e-9)
        assertEquals(-first(1820), links[ExchangesId.NATIONAL_IBIZA_FORMENTERA]!![0].value, 1e-9)

        // The national map shows each link's flow at the seekbar's ten minutes as a size with one decimal, in MW.
        val map = fragment.requireView().find<LottieAnimationView>(R.id.lottieNational)
        // Waits until the map replaces the key's input text with a real value.
        TestHost.waitFor { mapValue(map, ExchangesId.NATIONAL_PENINSULA_MALLORCA)[0]?.takeIf { it != ExchangesId.getLottieKeyInputValue(ExchangesId.NATIONAL_PENINSULA_MALLORCA) } }
        // The seek bar position is used as an index into the five-minute series below.
        val at = options.positionTimeData.positionTime
        assertMapKeyPaths(map, links.keys.toList())
        links.keys.forEach { id ->
            val flow = values(get("/indicators/${id.idCallRequest}?start_date=${day}T00:00&end_date=${day}T23:55")).getJSONObject(at).getDouble("value")
            assertEquals(listOf(abs(flow).formatter1DecimalsToString(), activity.getStringExtend(R.string.general_megawatt)), mapValue(map, id))
        }

        fragment.requireView().find<View>(R.id.btnDatePickerExchanges).performClick()
        val picker = TestHost.waitFor { ShadowDialog.getLatestDialog() as? DatePickerDialog }
        // The earliest selectable day is compared as a LocalDate in the system zone.
        assertEquals(LocalDate.of(2019, 1, 1), Instant.ofEpochMilli(picker.datePicker.minDate).atZone(ZoneId.systemDefault()).toLocalDate())
    }

    @Test
    fun potencyCardShowsTheInstalledMegawattsOfArchive167() {
        startHomeExpert()
        tapHomeCard { it is HomeData.Potency }
        val fragment = shownFragment<PotencyEnergyFragment>()
        val options = fragment.viewModel.options
        // Ready once the adapter has items.
        TestHost.waitFor { options.getAdapter().getItems().takeIf { it.isNotEmpty() } }

        val rows = rows(get("/archives/167/download_json?date=${LocalDate.now()}"), "PotenciaInstaladaNacional")
        // Nuclear is the sum of POT over every COM "NUC" row of archive 167, parsed with a decimal
        // comma.
        val nuclear = rows.filter { it.getString("COM") == "NUC" }.sumOf { number(it.getString("POT")) }
        assertEquals(nuclear, options.getAdapter().getItems().first { it.technology == TechnologyPot.NUCLEAR }.mw, 0.001)
        // The total is the POT sum over all rows, shown with one decimal and a megawatt suffix.
        assertEquals(rows.sumOf { number(it.getString("POT")) }.formatter1DecimalsToString(), text(R.id.tvPotencyEnergyTotalAmount))
        assertEquals(activity.getStringExtend(R.string.general_megawatt), text(R.id.tvPotencyEnergyTotalSuffix))

        // Finishes with the share and help checks for the potency screen.
        TestHost.shareAndHelp(activity, "potency")
    }

    @Test
    fun energyIsInGigawattHoursSelfConsumptionDividesByThousandAndAYearBeforeItsDataIsRefused() {
        startHomeExpert()
        tapHomeCard { it is HomeData.Potency }
        val fragment = shownFragment<PotencyEnergyFragment>()
        val options = fragment.viewModel.options
        val view = fragment.requireView()
        TestHost.waitFor { options.getAdapter().getItems().takeIf { it.isNotEmpty() } }

        // Tab 1 selects energy, and position 1 of the month/year switch selects year mode.
        selectTab(view.find(R.id.tabLayoutToolbar), 1)
        selectTab(view.find<View>(R.id.switchPotencyEnergyMounthYear).find(R.id.switchDoble), 1)
        // Waits until year mode is on and the shown total equals the current subdata total at one
        // decimal.
        TestHost.waitFor { options.getSubdataCurrent()?.takeIf { options.isModeYear() && it.getTotal().formatter1DecimalsToString() == text(R.id.tvPotencyEnergyTotalAmount) } }
        assertEquals(activity.getStringExtend(R.string.general_gigawatt), text(R.id.tvPotencyEnergyTotalSuffix))

        view.find<CompoundButton>(R.id.switchSelfconsumption).performClick()
        // The same wait after turning self-consumption on, so the comparison below reads the new
        // figure.
        TestHost.waitFor { options.getSubdataCurrent()?.takeIf { options.switchSelfConsumtion && it.getTotal().formatter1DecimalsToString() == text(R.id.tvPotencyEnergyTotalAmount) } }
        val lastMonth = LocalDate.now().minusMonths(1)
        val rows = rows(get("/archives/183/download_json?date=$lastMonth"), "EnergiaAnualAutoconsumoNacional")
        // Archive 183 is asked for the day one month back. EN_GENERADA is summed and divided by
        // 1000, so a sum of 2500 is shown as "2.5".
        assertEquals((rows.sumOf { number(it.getString("EN_GENERADA")) } / 1000).formatter1DecimalsToString(), text(R.id.tvPotencyEnergyTotalAmount))

        view.find<View>(R.id.btnLegendEnergy).performClick()
        // The legend opens a dialog, which is closed before touching the calendar.
        TestHost.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.dismiss()

        // Self-consumption energy starts with historicalSelfEnergyDate (2025): 2024 is refused and the year stays.
        view.find<View>(R.id.calendarMixEnergyYearly).findViewWithText("2024").performClick()
        // The empty-state message names the refused year, and the selected year must stay that of
        // one month ago.
        TestHost.waitFor { TestHost.visibleTexts(activity.window.decorView).takeIf { "${activity.getStringExtend(R.string.empty_state_no_data_on)} 2024" in it } }
        assertEquals(lastMonth.year, options.dateTimeSelected.year)
    }

    @Test
    fun maxMinLinkShowsTheChosenDaysRecordsAndTheHistoricOnes() {
        startHomeExpert()
        // Reaches max/min through AppNavigator from Koin rather than through a home card.
        GlobalContext.get().get<AppNavigator>().goToMaxMin()
        val fragment = shownFragment<MaxMinFragment>()
        val options = fragment.viewModel.options
        TestHost.waitFor { options.adapter.getItems().takeIf { it.isNotEmpty() } }

        val yesterday = LocalDate.now().minusDays(1)
        // After clicking the daily calendar view tagged "5", the test waits for the day's demand
        // record to be dated yesterday.
        fragment.requireView().find<View>(R.id.calendarMaxMinDaily).findViewWithTag<View>("5").performClick()
        val demand = TestHost.waitFor {
            options.maxMinTimeModeData.map[TimeMode.DAY]?.getMaxMinItemData(TechnologyMaxMin.DEMAND, MaxMin.MAX)?.value
                ?.takeIf { it.datetime.startsWith(yesterday.toString()) }
        }
        // Yesterday's maximum uses indicator 10297 truncated by day, with max aggregation and
        // geo_agg=sum.
        val expected = values(get("/indicators/10297?start_date=${yesterday}T00:00:00&end_date=${yesterday}T23:59:59&time_trunc=day&time_agg=max&geo_agg=sum")).getJSONObject(0)
        assertEquals(expected.getDouble("value"), demand.value, 1e-9)
        // The historic record spans from the start of 2018 to yesterday, truncated to all_time.
        val historic = values(get("/indicators/10297?start_date=2018-01-01T00:00:00&end_date=${yesterday}T23:59:59&time_trunc=all_time&time_agg=max&geo_agg=sum")).getJSONObject(0)
        val rv = fragment.requireView().find<RecyclerView>(R.id.rvMaxMin)
        val row = TestHost.waitFor { rv.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.itemMax) }
        // The first row must be demand, so its amounts are compared with the two expected records
        // at one decimal.
        assertEquals(TechnologyMaxMin.DEMAND, options.adapter.getItems()[0].technology)
        assertEquals(formatter1DecimalsToString(expected.getDouble("value")), row.find<TextView>(R.id.tvMaxMinTechAmount).text.toString())
        assertEquals(formatter1DecimalsToString(historic.getDouble("value")), row.find<TextView>(R.id.tvMaxMinHistoricalAmount).text.toString())

        // Finishes with the share and help checks for the max/min screen.
        TestHost.shareAndHelp(activity, "maxmin")
    }

    @Test
    fun maxMinYearOfOneTerritorySendsItsGeoInsteadOfTheNationalSum() {
        startHomeExpert()
        GlobalContext.get().get<AppNavigator>().goToMaxMin()
        val fragment = shownFragment<MaxMinFragment>()
        val options = fragment.viewModel.options
        val view = fragment.requireView()
        TestHost.waitFor { options.adapter.getItems().takeIf { it.isNotEmpty() } }

        view.find<View>(R.id.btnFilterTerritoriesMaxMin).performClick()
        val list = TestHost.waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rvBottomSheetSimpleSelected)?.takeIf { it.childCount > 1 } }
        // Entry 1 of the territory sheet must select Peninsula, as the next line asserts.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(Territory.PENINSULA, options.territorySelected)
        // Position 2 of the triple switch selects year mode.
        selectTab(view.find<View>(R.id.switchMaxMinDayMonthYear).find(R.id.switchTriple), 2)
        val wind = TestHost.waitFor {
            // Only YEAR data last updated for Peninsula counts, which keeps stale national data
            // from satisfying the wait.
            options.maxMinTimeModeData.map[TimeMode.YEAR]?.takeIf { it.territoryLastUpdated == Territory.PENINSULA }
                ?.getMaxMinItemData(TechnologyMaxMin.WIND, MaxMin.MIN)?.value
        }
        val year = LocalDate.now().year
        // The single territory is sent as geo_ids[]=8741 without geo_agg, asking for the minimum
        // of indicator 10291 over the current year.
        val expected = values(get("/indicators/10291?start_date=$year-01-01T00:00:00&end_date=$year-12-31T23:59:59&time_trunc=year&time_agg=min&geo_ids[]=8741"))
        assertEquals(expected.getJSONObject(0).getDouble("value"), wind.value, 1e-9)

        view.find<View>(R.id.btnDatePickerMaxMinYear).performClick()
        val picker = TestHost.waitFor { ShadowDialog.getLatestDialog() as? DatePickerDialog }
        // The year picker's earliest selectable year must be 2011 in the system zone.
        assertEquals(2011, Instant.ofEpochMilli(picker.datePicker.minDate).atZone(ZoneId.systemDefault()).year)
    }
}
