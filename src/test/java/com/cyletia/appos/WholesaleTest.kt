/*
 * Drives MainActivity under Robolectric through the profile question, home and the wholesale hub
 * into each market screen, and checks what they show against indicator series fetched directly
 * from the local API server. Navigation goes through openHub and openMarket, which tap real views
 * and wait with TestHost.waitFor until the expected fragment is the navigation host's primary one;
 * the activity they build is kept in a field that the other helpers read. Expected strings come
 * from valueAt at the minute offset the screen's view model has selected, passed through the app's
 * own formatters, so they compare exactly. The tall screen qualifier lets more cards be laid out
 * as RecyclerView children, which filterRows and suffixes read.
 */
package com.cyletia.appos

import android.app.DatePickerDialog
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.airbnb.lottie.LottieAnimationView
import com.cyletia.appos.model.UpDownData
import com.cyletia.appos.model.home.HomeExtraData
import com.cyletia.appos.model.wholesaler.finalPrice.FinalPriceId
import com.cyletia.appos.session.Session
import com.cyletia.appos.session.SessionKey
import com.cyletia.appos.ui.alerts.bottomsheet.BottomSheetWholesalerAlert
import com.cyletia.appos.ui.main.MainActivity
import com.cyletia.appos.ui.wholesaler.WholesalerFragment
import com.cyletia.appos.ui.wholesaler.dailymarket.DailyMarketFragment
import com.cyletia.appos.ui.wholesaler.finalPrice.FinalPriceFragment
import com.cyletia.appos.ui.wholesaler.replacementreserve.ReplacementReserveFragment
import com.cyletia.appos.ui.wholesaler.tertiarysecondarydeviation.TertiarySecDevFragment
import com.cyletia.appos.utility.NavigationUtilities
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Country
import com.cyletia.appos.utility.enums.LottieKeyBackground
import com.cyletia.appos.utility.enums.LottieKeyShape
import com.cyletia.appos.utility.enums.Price
import com.cyletia.appos.utility.formatter2DecimalsToString
import com.cyletia.appos.utility.formatterNDecimalsToString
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import kotlin.math.abs

/** Issue 10 part 2, J17-J21: the wholesale hub and its markets, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class WholesaleTest {

    /**
     * Started once before any activity, since the app reads the server URL only when it starts.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun server() = TestHost.startServer()
    }

    /**
     * Set by openHub or by a test that builds the activity itself; answerProfile and current read
     * it, so they only work after that.
     */
    private lateinit var activity: MainActivity

    /**
     * Koin's global context is cleared so each test's new application can start it again.
     */
    @After
    fun stop() = TestHost.stopApp()

    @Test
    fun hubListsTheMarketsAndItsBellSavesAnAlert() {
        val hub = openHub()
        // Only shown, non-blank TextViews count, in layout order, so any extra visible text in a
        // row would break the equality below.
        val titles = TestHost.visibleTexts(hub.binding.rvWholesaler)
        assertEquals(listOf(Category.DAILY_MARKET, Category.REPLACEMENT_RESERVE, Category.TERTIARY, Category.SECONDARY,
            Category.DEVIATION, Category.FINAL_PRICE).map { Category.getStringTitle(it, activity) }, titles)

        // The manifest's startup provider, which the platform creates with the process, starts WorkManager.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.cyletia.appos.androidx-startup")
        val bell = hub.binding.wholesalerToolbar.ivToolbarAddAlert
        // The plus-bell drawable means no wholesale alert is saved yet.
        assertEquals(R.drawable.ic_bell_plus, shadowOf(bell.drawable).createdFromResId)
        bell.performClick()
        // The sheet is added to the hub's parent manager; waiting for its view makes its binding
        // usable.
        val sheet = TestHost.waitFor { hub.parentFragmentManager.fragments.filterIsInstance<BottomSheetWholesalerAlert>().firstOrNull()?.takeIf { it.view != null } }
        sheet.binding.etAlertWholesalerValue.setText("55.5")
        sheet.binding.buttonSDAlertWholesaler.btnSaveAlert.performClick()
        // waitFor keeps idling until the session holds an alert; no market was chosen in the
        // sheet, and the saved alert carries the daily market.
        TestHost.waitFor { Session.getAlertConfigWholesalerData(activity) }.apply {
            assertEquals(Category.DAILY_MARKET.name, categoryName)
            assertEquals(55.5, priceValue, 0.0)
        }
        // After the save the bell switches to the confirmed icon.
        assertEquals(R.drawable.ic_bell_ok, shadowOf(bell.drawable).createdFromResId)
    }

    @Test
    fun dailyMarketMapShowsEachCountryPriceThenTheAverage() {
        // Row 0 is the daily market, matching the hub order checked above.
        val screen = openMarket<DailyMarketFragment>(0)
        val day = today()
        val prices = TestHost.standIn("/indicators/600?start_date=$day&end_date=${day}T23:59:59")
        val lottie = screen.binding.lottieDailyMarket
        // mapText stays null while a label still shows its placeholder, so this waits for the
        // first real price.
        TestHost.waitFor { mapText(lottie, Country.SPAIN)?.takeIf { it.isNotEmpty() } }
        assertMapKeyPaths(lottie)
        // Offset in minutes of the position the screen selected, used to pick the same row from
        // the server's series.
        val minutes = screen.viewModel.options.getPositionTimeData().getMinutesInPositionTime()
        Country.getItemsDailyMarket().forEach {
            assertEquals(it.name, valueAt(prices, it.id, minutes).formatter2DecimalsToString(), mapText(lottie, it))
        }
        // The daily market asks for no Czech price, so the code hides that country and empties its label.
        assertEquals("", mapText(lottie, Country.CZECHIA))

        // The composition is kept by identity: switching tabs loads a new animation, and waiting
        // for a different object ensures the labels come from it.
        val actual = lottie.composition
        screen.binding.dailyMarketToolbar.tabLayoutToolbar.getTabAt(1)!!.select()
        // Averaged per day, each country has a single row, so valueAt with offset 0 picks it.
        val averages = TestHost.standIn("/indicators/600?start_date=$day&end_date=${day}T23:59:59&time_agg=average&time_trunc=day")
        val spainAverage = valueAt(averages, Country.SPAIN.id, 0f).formatter2DecimalsToString()
        // Both conditions must hold; the old composition could still show a label equal to the
        // average.
        TestHost.waitFor { mapText(lottie, Country.SPAIN).takeIf { it == spainAverage && lottie.composition !== actual } }
        assertMapKeyPaths(lottie)
        assertEquals(valueAt(averages, Country.FRANCE.id, 0f).formatter2DecimalsToString(), mapText(lottie, Country.FRANCE))
    }

    /** Rule: the map or chart choice is kept in the session, and the next visit opens on it. */
    @Test
    fun dailyMarketReopensOnTheChosenChart() {
        val first = openMarket<DailyMarketFragment>(0)
        // The chart choice is written to the session; getBoolean's default of true stands for the
        // map when the key is absent.
        first.binding.btnFloatingChart.performClick()
        assertFalse(Session.getBoolean(activity, SessionKey.WHOLESALER_DAILY_MAP, true))
        first.binding.dailyMarketToolbar.ivToolbarBack.performClick()
        TestHost.waitFor { current() as? WholesalerFragment }.binding.rvWholesaler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The identity check skips the first instance, which can still be primary while the back
        // navigation settles.
        val screen = TestHost.waitFor { (current() as? DailyMarketFragment)?.takeIf { it !== first } }
        // Cards show a hyphen until their price arrives, so this waits for all nine with real
        // amounts; the map compared below must also have nine entries.
        val rows = TestHost.waitFor { filterRows(screen.binding.rvFilterDailyMarket).takeIf { r -> r.size == 9 && r.values.none { it == activity.getString(R.string.hyphen) } } }
        assertTrue(screen.binding.dailyMarketChart.isShown)
        assertFalse(screen.binding.lottieDailyMarket.isShown)
        val day = today()
        val prices = TestHost.standIn("/indicators/600?start_date=$day&end_date=${day}T23:59:59")
        val minutes = screen.viewModel.options.getPositionTimeData().getMinutesInPositionTime()
        // Keys are the countries' display names, because filterRows keys each card by its title
        // text.
        assertEquals(Country.getItemsDailyMarket().associate { Country.getString(it, activity) to valueAt(prices, it.id, minutes).formatter2DecimalsToString() }, rows)
    }

    /** Error path: with the API down, today's market keeps the stored prices under a banner; once back, Retry reloads. */
    @Test
    fun dailyMarketKeepsTodaysStoredPricesWhenTheApiFails() {
        val screen = openMarket<DailyMarketFragment>(0)
        val lottie = screen.binding.lottieDailyMarket
        val shown = TestHost.waitFor { mapText(lottie, Country.SPAIN)?.takeIf { it.isNotEmpty() } }
        // The port is kept so the server comes back where the app's URL still points.
        val port = URL(System.getProperty("appos.api.url")).port
        TestHost.stopServer()
        // The finally block restarts the server even if a wait fails, because the class starts it
        // only once and later tests need it.
        try {
            screen.binding.dailyMarketToolbar.ivToolbarReload.performClick()
            // The failed reload raises the banner while the map keeps the stored price.
            TestHost.waitFor { screen.viewModel.options.showBanner.takeIf { it } }
            TestHost.waitFor { mapText(lottie, Country.SPAIN)?.takeIf { it == shown } }
        } finally {
            TestHost.startServer(port)
        }
        // With the server back, a reload clears the banner and, for the same day, shows the same
        // price.
        screen.binding.dailyMarketToolbar.ivToolbarReload.performClick()
        TestHost.waitFor { screen.viewModel.options.showBanner.takeIf { !it } }
        assertEquals(shown, mapText(lottie, Country.SPAIN))
    }

    @Test
    fun finalPriceAddsItsNonZeroComponents() {
        // Row 5 is the final price.
        val screen = openMarket<FinalPriceFragment>(5)
        val day = today()
        val total = TestHost.waitFor { screen.binding.tvSelectorTerritoryFinalPriceTotalValue.text?.toString()?.takeIf { it.isNotBlank() } }
        val minutes = screen.viewModel.options.positionTimeData.getMinutesInPositionTime()
        // Every id after the first is fetched; the first is left out of both the sum and the card
        // check.
        val series = FinalPriceId.values().drop(1).associateWith { TestHost.standIn("/indicators/${it.idCallRequest}?start_date=$day&end_date=${day}T23:59:59") }
        // The total must equal the sum of the components' values at the selected minute, formatted
        // the same way.
        assertEquals(series.values.sumOf { valueAt(it, null, minutes) }.formatter2DecimalsToString(), total)
        // A component whose series is all zero (adjustment mechanism, interruptibility here) gets no card.
        val shown = series.filterValues { json -> json.getJSONObject("indicator").getJSONArray("values").let { v -> (0 until v.length()).any { v.getJSONObject(it).getDouble("value") != 0.0 } } }
        // Card titles map to amounts; only components with some non-zero value appear.
        assertEquals(shown.map { (id, json) -> with(FinalPriceId) { id.getString(activity) } to valueAt(json, null, minutes).formatter2DecimalsToString() }.toMap(),
            filterRows(screen.binding.rvFilterFinalPrice))
    }

    @Test
    fun replacementReserveMapThenEnergyUpAndDown() {
        // Row 1 is the replacement reserve.
        val screen = openMarket<ReplacementReserveFragment>(1)
        val day = today()
        val options = screen.viewModel.options
        val lottie = screen.binding.lottieReplacementReserve
        TestHost.waitFor { mapText(lottie, Country.SPAIN)?.takeIf { it.isNotEmpty() } }
        val prices = TestHost.standIn("/indicators/1782?start_date=$day&end_date=${day}T23:59:59")
        val minutes = options.getPositionTimeData().getMinutesInPositionTime()
        Country.getItemsReplacementReserve().forEach {
            assertEquals(it.name, valueAt(prices, it.id, minutes).formatter2DecimalsToString(), mapText(lottie, it))
        }

        // Kept by identity so the next wait can tell when the chart mode has reloaded the data.
        val mapPrices = options.getReplacementReserveData().countryData
        screen.binding.btnFloatingChart.performClick()
        TestHost.waitFor { options.getReplacementReserveData().countryData.takeIf { it !== mapPrices } }
        // Tab 1 of the price/energy switch shows energies and the up/down card.
        screen.binding.switchReplacementReservePriceEnergy.switchDoble.getTabAt(1)!!.select()
        val card = screen.binding.cardUpDown
        // Both values show a hyphen until loaded, so the wait needs the card shown and neither
        // hyphen.
        TestHost.waitFor { listOf(card.tvUpValue, card.tvDownValue).takeIf { card.root.isShown && it.none { v -> v.text.toString() == activity.getString(R.string.hyphen) } } }
        // The minute offset is read again because the mode switches may have moved the selected
        // position.
        val at = options.getPositionTimeData().getMinutesInPositionTime()
        // With a null geo, valueAt searches every row of a single-geo series.
        val up = valueAt(TestHost.standIn("/indicators/1783?start_date=$day&end_date=${day}T23:59:59"), null, at)
        val down = valueAt(TestHost.standIn("/indicators/1784?start_date=$day&end_date=${day}T23:59:59"), null, at)
        assertEquals(up.formatterNDecimalsToString(1), card.tvUpValue.text.toString())
        assertEquals(down.formatterNDecimalsToString(1), card.tvDownValue.text.toString())

        // The card's up and down values survive a parcel.
        val parcel = Parcel.obtain()
        options.getUpDownDataByPositionTime().writeToParcel(parcel, 0)
        // Rewinds to the start; without it createFromParcel would read past what was written.
        parcel.setDataPosition(0)
        val read = UpDownData.CREATOR.createFromParcel(parcel)
        // The formatted strings of the read copy must match the card, so a field lost in the
        // parcel would show.
        assertEquals(listOf(card.tvUpValue.text.toString(), card.tvDownValue.text.toString()),
            listOf(read.getValueUp1DecimalsToString(), read.getValueDown1DecimalsToString()))
    }

    /** Rule: on today's replacement reserve, a drag past the last published quarter snaps back to it. */
    @Test
    fun replacementReserveSeekbarStopsAtTheLastPublishedQuarter() {
        val screen = openMarket<ReplacementReserveFragment>(1)
        val lottie = screen.binding.lottieReplacementReserve
        TestHost.waitFor { mapText(lottie, Country.SPAIN)?.takeIf { it.isNotEmpty() } }
        // Index of the last quarter hour with published data for today.
        val last = screen.viewModel.options.positionTimeMaxAvailable
        val seekbar = screen.binding.seekbarReplacementReserveFifteenMinutesly
        // Asks for four quarters beyond it, capped at the seekbar's maximum; with last at 40 and a
        // max of 95, progress is set to 44 and must come back as 40.
        seekbar.progress = minOf(last + 4, seekbar.getMax())
        assertEquals(last, seekbar.progress)
        val day = today()
        val prices = TestHost.standIn("/indicators/1782?start_date=$day&end_date=${day}T23:59:59")
        // A quarter index times 15 gives minutes: index 40 is 600 minutes after the day's first
        // value.
        assertEquals(valueAt(prices, Country.SPAIN.id, last * 15f).formatter2DecimalsToString(), mapText(lottie, Country.SPAIN))
    }

    @Test
    fun tertiaryPricesEnergiesAndBreakdown() {
        // Row 2 is tertiary.
        val screen = openMarket<TertiarySecDevFragment>(2)
        val day = today()
        val options = screen.viewModel.options
        // waitFor needs a non-null value, so this waits until a highlight has been set.
        TestHost.waitFor { options.highLight }
        var at = options.positionTimeData.getMinutesInPositionTime()
        // values.toList keeps card order, because associate keeps insertion order, so the ids are
        // listed in display order.
        assertEquals(listOf(10386, 10387).map { valueAt(TestHost.standIn("/indicators/$it?start_date=$day&end_date=${day}T23:59:59"), null, at).formatter2DecimalsToString() },
            filterRows(screen.binding.rvFilterTertiary).values.toList())
        assertEquals(setOf(activity.getString(R.string.general_eur_megawatt_hour)), suffixes(screen.binding.rvFilterTertiary))

        val noEnergy = options.tertiarySecDevData.energyData
        // Switching to energies reloads the data; the identity wait below detects the new object.
        screen.binding.switchTertiaryPriceEnergy.switchDoble.getTabAt(1)!!.select()
        TestHost.waitFor { options.tertiarySecDevData.energyData.takeIf { it !== noEnergy } }
        // Two cards with real amounts, not the hyphen placeholder.
        TestHost.waitFor { filterRows(screen.binding.rvFilterTertiary).takeIf { r -> r.size == 2 && r.values.none { it == activity.getString(R.string.hyphen) } } }
        at = options.positionTimeData.getMinutesInPositionTime()
        assertEquals(listOf(10395, 10394).map { valueAt(TestHost.standIn("/indicators/$it?start_date=$day&end_date=${day}T23:59:59"), null, at).formatter2DecimalsToString() },
            filterRows(screen.binding.rvFilterTertiary).values.toList())
        assertEquals(setOf(activity.getString(R.string.general_megawatt_hour)), suffixes(screen.binding.rvFilterTertiary))

        val totals = options.tertiarySecDevData.priceData
        screen.binding.switchTertiaryPriceEnergy.switchDoble.getTabAt(0)!!.select()
        // Returning to prices reloads them; that object is kept so the breakdown reload can be
        // told apart.
        val reloaded = TestHost.waitFor { options.tertiarySecDevData.priceData.takeIf { it !== totals } }
        // The breakdown choice is saved in the session and triggers one more price reload.
        screen.binding.switchBreakdown.performClick()
        assertTrue(Session.getBoolean(activity, SessionKey.WHOLESALER_BREAKDOWN_SWITCH))
        TestHost.waitFor { options.tertiarySecDevData.priceData.takeIf { it !== reloaded } }
        // With the breakdown on, four cards appear, one per up/down component.
        val rows = TestHost.waitFor { filterRows(screen.binding.rvFilterTertiary).takeIf { r -> r.size == 4 && r.values.none { it == activity.getString(R.string.hyphen) } } }
        at = options.positionTimeData.getMinutesInPositionTime()
        assertEquals(mapOf(Price.UPAD to 10400, Price.UPAP to 10398, Price.DOWNAD to 10401, Price.DOWNAP to 10399).entries.associate { (price, id) ->
            Price.getString(price, activity) to valueAt(TestHost.standIn("/indicators/$id?start_date=$day&end_date=${day}T23:59:59"), null, at).formatter2DecimalsToString()
        }, rows)
    }

    /** Rule: a "down" energy comes positive from the API, is drawn below zero and is shown as its size. */
    @Test
    fun downEnergiesAreDrawnNegativeAndShownAsTheirSize() {
        // Row 3 is secondary.
        val screen = openMarket<TertiarySecDevFragment>(3)
        screen.binding.switchTertiaryPriceEnergy.switchDoble.getTabAt(1)!!.select()
        val options = screen.viewModel.options
        // The let returns highLight, so the wait ends only once the energy map is non-empty and a
        // highlight is set.
        TestHost.waitFor { options.tertiarySecDevData.energyData.map.takeIf { it.isNotEmpty() }?.let { options.highLight } }
        // Secondary opens on yesterday, so the date comes from the view model, not from today().
        val day = options.dateTimeSelected.toString("yyyy-MM-dd")
        val at = options.positionTimeData.getMinutesInPositionTime()
        val down = valueAt(TestHost.standIn("/indicators/681?start_date=$day&end_date=${day}T23:59:59"), null, at)
        // The API's down value is positive, while the chart below must hold some negative entry.
        assertTrue(down > 0)
        val chart = screen.binding.tertiaryEnergyChart
        assertTrue(chart.data.dataSets.any { set -> (0 until set.entryCount).any { set.getEntryForIndex(it).y < 0 } })
        // The card shows the size to one decimal, in megawatt hours.
        assertEquals(down.formatterNDecimalsToString(1), screen.binding.cardUpDown.tvDownValue.text.toString())
        assertEquals(activity.getString(R.string.general_megawatt_hour), screen.binding.cardUpDown.tvDownMeasure.text.toString())
    }

    /** Rule: deviations show the measured percentage and net energy as sizes; the net energy's sign picks up or down. */
    @Test
    fun deviationEnergyShowsSizesAndItsDirection() {
        // Row 4 is deviation.
        val screen = openMarket<TertiarySecDevFragment>(4)
        screen.binding.switchTertiaryPriceEnergy.switchDoble.getTabAt(1)!!.select()
        val options = screen.viewModel.options
        TestHost.waitFor { options.tertiarySecDevData.energyData.map.takeIf { it.isNotEmpty() }?.let { options.highLight } }
        val day = today()
        val at = options.positionTimeData.getMinutesInPositionTime()
        val net = valueAt(TestHost.standIn("/indicators/1338?start_date=$day&end_date=${day}T23:59:59"), null, at)
        val percent = valueAt(TestHost.standIn("/indicators/685?start_date=$day&end_date=${day}T23:59:59"), null, at)
        val card = screen.binding.cardDeviationEnergy
        assertTrue(card.root.isShown)
        // Both values are shown without sign, so abs is applied before formatting.
        assertEquals(abs(percent).formatterNDecimalsToString(1), card.tvDeviationValue.text.toString())
        assertEquals(abs(net).formatterNDecimalsToString(1), card.tvUpDownDeviationValue.text.toString())
        // A positive net picks the down label; zero or negative picks up, so a net of -12.3 shows
        // 12.3 with the up label.
        assertEquals(activity.getString(if (net > 0) R.string.wholesalers_down else R.string.wholesalers_up), card.tvUpDownDeviation.text.toString())
    }

    /** Rules: the picker runs from 2020-04-01 to tomorrow on the daily market and to yesterday on secondary. */
    @Test
    fun datePickersKeepTheMarketsDateLimits() {
        val daily = openMarket<DailyMarketFragment>(0)
        daily.binding.btnDatePickerDailyMarket.root.performClick()
        val picker = (ShadowDialog.getLatestDialog() as DatePickerDialog).datePicker
        // Dates are compared as local dates, so the picker's time of day does not matter.
        assertEquals(DateTime(2020, 4, 1, 0, 0).toLocalDate(), DateTime(picker.minDate).toLocalDate())
        assertEquals(DateTime.now().plusDays(1).toLocalDate(), DateTime(picker.maxDate).toLocalDate())
        // Dismissing first makes getLatestDialog below return the secondary screen's picker.
        ShadowDialog.getLatestDialog().dismiss()
        daily.binding.dailyMarketToolbar.ivToolbarBack.performClick()

        val hub = TestHost.waitFor { current() as? WholesalerFragment }
        hub.binding.rvWholesaler.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val secondary = TestHost.waitFor { current() as? TertiarySecDevFragment }
        // Secondary opens on yesterday, the same day its picker allows at most.
        assertEquals(DateTime.now().minusDays(1).toLocalDate(), secondary.viewModel.options.dateTimeSelected.toLocalDate())
        secondary.binding.btnDatePickerTertiary.root.performClick()
        val secondaryPicker = (ShadowDialog.getLatestDialog() as DatePickerDialog).datePicker
        assertEquals(DateTime.now().minusDays(1).toLocalDate(), DateTime(secondaryPicker.maxDate).toLocalDate())
    }

    /** Rule: tomorrow's daily market can be picked only after 13:10 Madrid time; before, the day stays. */
    @Test
    fun dailyMarketTakesTomorrowOnlyAfterTheAuction() {
        val screen = openMarket<DailyMarketFragment>(0)
        // Waits until the screen knows its last available position, so its data has loaded before
        // the tap.
        TestHost.waitFor { screen.viewModel.options.getPositionTimeMaxAvailable() }
        val tomorrow = DateTime.now().plusDays(1)
        screen.binding.calendarDailyMarketDaily.findViewWithTag<View>("6").performClick()
        val madrid = DateTime.now(DateTimeZone.forID("Europe/Madrid"))
        // 13 × 60 + 10 = 790 minutes: 13:09 in Madrid (789) keeps the day, 13:10 (790) allows
        // tomorrow.
        val open = madrid.minuteOfDay >= 13 * 60 + 10
        // The equality checks both cases: tomorrow selected when open, and not selected otherwise.
        assertEquals(open, screen.viewModel.options.dateTimeSelected.toLocalDate() == tomorrow.toLocalDate())
    }

    /** J17: a notification or widget for a market opens the hub, which forwards once to that market. */
    @Test
    fun sectionLinkForwardsThroughTheHubOnce() {
        // The last intent held by the navigation action starts MainActivity, as opening the
        // notification or widget would.
        val intent = shadowOf(NavigationUtilities.getNavigationAction(
            RuntimeEnvironment.getApplication(), HomeExtraData(Category.DEVIATION))).savedIntents.last()
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Each test is a fresh install, so the profile question comes before any forwarding.
        answerProfile()
        val screen = TestHost.waitFor { current() as? TertiarySecDevFragment }
        assertEquals(Category.getStringTitle(Category.DEVIATION, activity), screen.binding.tertiaryToolbar.tvToolbarTitle.text.toString())
        screen.binding.tertiaryToolbar.ivToolbarBack.performClick()
        TestHost.waitFor { current() as? WholesalerFragment }
        // A condition that never yields times out after one second; runCatching drops the error,
        // which leaves only a second of looper idling for any second forward to show.
        runCatching { TestHost.waitFor<Unit>(1_000) { null } }
        // Still on the hub, so the hub forwarded only once.
        assertTrue(current() is WholesalerFragment)
    }

    // ------------------------------------------------------------------ helpers

    private fun answerProfile() {
        TestHost.waitFor { activity.findViewById<View>(R.id.btnProfileContinue)?.takeIf { it.isShown } }.apply {
            activity.findViewById<View>(R.id.toggleProfileExpert)!!.performClick()
            performClick()
        }
    }

    /**
     * Only a primary fragment with a created view is returned, so callers can use its binding
     * straight away.
     */
    private fun current(): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment?.takeIf { it.view != null }

    /** Home, then a tap on the wholesale card. */
    private fun openHub(): WholesalerFragment {
        // Every call builds a new activity and overwrites the field.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        answerProfile()
        val rv = TestHost.waitFor { activity.findViewById<RecyclerView>(R.id.rvHome)?.takeIf { it.childCount > 0 } }
        // The card's place can change while home loads, so it is looked up (and scrolled to) until it is tappable.
        TestHost.waitFor {
            (0 until rv.adapter!!.itemCount).firstOrNull { rv.adapter!!.getItemViewType(it) == Category.WHOLESALER.ordinal }?.let {
                rv.scrollToPosition(it)
                rv.findViewHolderForAdapterPosition(it)?.itemView?.takeIf { card -> card.hasOnClickListeners() }
            }
        }.performClick()
        // Ends once the navigation host's primary fragment is the hub.
        return TestHost.waitFor { current() as? WholesalerFragment }
    }

    /** The hub's row at [row], tapped. */
    private inline fun <reified F : Fragment> openMarket(row: Int): F {
        val hub = openHub()
        // Waits until the hub has laid out the row to be tapped.
        val rv = TestHost.waitFor { hub.binding.rvWholesaler.takeIf { it.childCount > row } }
        rv.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // The reified type lets waitFor keep idling until the primary fragment is of the requested
        // class.
        return TestHost.waitFor { current() as? F }
    }

    /**
     * Today in the default time zone, in the server's date format.
     */
    private fun today() = DateTime.now().toString("yyyy-MM-dd")

    /** The stand-in's value [minutes] after the day's first value, for [geoId] (or the only geo). */
    private fun valueAt(json: JSONObject, geoId: Int?, minutes: Float): Double {
        val values = json.getJSONObject("indicator").getJSONArray("values")
        // A null geoId keeps all rows; otherwise only that geo's rows, whose first row sets the
        // base time.
        val rows = (0 until values.length()).map { values.getJSONObject(it) }.filter { geoId == null || it.getInt("geo_id") == geoId }
        val first = DateTime(rows.first().getString("tz_time"))
        // Picks the first row whose offset in whole minutes equals minutes exactly: with a 00:00
        // base, 600f picks 10:00; no match throws.
        return rows.first { (DateTime(it.getString("tz_time")).millis - first.millis) / 60_000f == minutes }.getDouble("value")
    }

    /** The label the map's value layer shows for [country], null before one is set. */
    private fun mapText(lottie: LottieAnimationView, country: Country): String? =
        TestHost.lottieText(lottie, Country.getLottieKeyValue(country))?.takeIf { it != Country.getLottieKeyInputValue(country) }

    /** Every key path the map's code sets (showCountry, hideCountry, the background colour) names one element of the loaded animation. */
    private fun assertMapKeyPaths(lottie: LottieAnimationView) = TestHost.assertKeyPaths(lottie, Country.entries.flatMap {
        // For each country: its box, its value label, and the fill inside its colour group, plus
        // the background rectangle's fill.
        listOf(listOf(Country.getLottieKeyBox(it)), listOf(Country.getLottieKeyValue(it)), listOf(Country.getLottieKeyColor(it), LottieKeyShape.GROUP.value, LottieKeyShape.FILL.value))
    } + listOf(listOf(LottieKeyBackground.BG.value, LottieKeyShape.RECTANGLE_WHOLESALER.value, LottieKeyShape.FILL.value)))

    /** The units the filter cards show. */
    private fun suffixes(rv: RecyclerView): Set<String> =
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvFilterAmountSuffix)!!.text.toString() }.toSet()

    /** Title to amount of each filter card shown. */
    private fun filterRows(rv: RecyclerView): Map<String, String> = (0 until rv.childCount).map { rv.getChildAt(it) }.associate {
        // associate keeps card order; two cards with the same title would keep only the later
        // amount.
        it.findViewById<TextView>(R.id.tvFilterTitle)!!.text.toString() to it.findViewById<TextView>(R.id.tvFilterAmount)!!.text.toString()
    }
}
