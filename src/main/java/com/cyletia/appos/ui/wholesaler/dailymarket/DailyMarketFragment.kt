/*
 * Shows wholesale daily market prices either as a map animation, with one coloured value per
 * country compared against Spain's price, or as a line chart with filter cards. The view model's
 * `options` object holds all shared state: selected date, market mode, map or chart choice,
 * position time and chart highlight. The fragment reads that state, repaints, and writes user
 * choices back into it. New data reaches the screen through `manageState`, which calls
 * `updateChart` and then `updateViewByPositionTime`; those move either the hourly seek bar and map
 * values or the chart highlight. Listeners are attached in `initListeners` and partly detached
 * again in `clearListeners`.
 */
package com.cyletia.appos.ui.wholesaler.dailymarket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.TextDelegate
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.material.tabs.TabLayout
import com.cyletia.appos.R
import com.cyletia.appos.adapter.ICardFilter
import com.cyletia.appos.base.BaseFragment
import com.cyletia.appos.databinding.FragmentDailyMarketBinding
import com.cyletia.appos.model.Value
import com.cyletia.appos.model.wholesaler.dailymarket.MarketMode
import com.cyletia.appos.session.Session
import com.cyletia.appos.session.SessionKey
import com.cyletia.appos.ui.bottomsheet.BottomSheetOptions
import com.cyletia.appos.ui.customviews.ICalendarView
import com.cyletia.appos.ui.customviews.OnProgressSeekBarView
import com.cyletia.appos.ui.webview.WebviewDialogFragment
import com.cyletia.appos.utility.CalendarUtilities
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.NetworkUtilities
import com.cyletia.appos.utility.RangeValues
import com.cyletia.appos.utility.YAxisType
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Country
import com.cyletia.appos.utility.enums.EmptyStateMessage
import com.cyletia.appos.utility.enums.LottieKeyAnimation
import com.cyletia.appos.utility.changBackgroundColorWholesaler
import com.cyletia.appos.utility.formatter2DecimalsToString
import com.cyletia.appos.utility.generateRanges
import com.cyletia.appos.utility.getRangeResourceColorReplacementReserve
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.getStringToShare
import com.cyletia.appos.utility.hideCountry
import com.cyletia.appos.utility.paint
import com.cyletia.appos.utility.setChartConfig
import com.cyletia.appos.utility.setGone
import com.cyletia.appos.utility.setMarkerView
import com.cyletia.appos.utility.setVisibility
import com.cyletia.appos.utility.setVisible
import com.cyletia.appos.utility.shareScreenShoot
import com.cyletia.appos.utility.showCountry
import com.cyletia.appos.utility.showSnackbarBannerError
import com.cyletia.appos.utility.visibilityNoConnectionIconToolbar
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The fragment itself is the chart's value-selection listener, the filter adapter's callback and
 * the calendar's callback, so those views call back into this instance.
 */
class DailyMarketFragment :
    BaseFragment<DailyMarketViewState, DailyMarketViewModel, FragmentDailyMarketBinding>(),
    OnChartValueSelectedListener, ICardFilter,
    ICalendarView {

    override val viewModel by viewModel<DailyMarketViewModel>()
    /**
     * Used for the toolbar title, the share text and the help web view, so all three refer to the
     * same category.
     */
    private val category = Category.DAILY_MARKET
    private var isFirstTime: Boolean = true

    /**
     * `BaseFragment` uses this reference to inflate the view binding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDailyMarketBinding
        get() = FragmentDailyMarketBinding::inflate

    /**
     * Reloads the options' stored data from the session each time the view is created, before the
     * view setup reads `options`.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.options.loadDataFromSession()
    }

    override fun initView() {

        setStatusBarColor(R.color.statusBarDefault, false)

        binding.dailyMarketToolbar.tvToolbarTitle.text =
            with(Category) { category.getStringTitle(requireContext()) }
        // The calendar button text comes from `options.dateTimeSelected`, so it shows the restored
        // date rather than today.
        updateCalendarText()
        binding.dailyMarketToolbar.tvToolbarSubtitle.setVisible()
        binding.dailyMarketToolbar.ivToolbarMore.setVisible()
        binding.dailyMarketToolbar.ivToolbarAddAlert.setGone()
        with(binding.dailyMarketToolbar.tabLayoutToolbar) {
            setVisibility(true)
        }

        with(binding.dailyMarketToolbar.ivToolbarReload) {
            // The reload icon is visible only while the options report that a request is still
            // needed.
            setVisibility(viewModel.options.isNeededCallRequest())
        }

        // The calendar's lower bound is the same fixed date the date picker dialog uses as its
        // minimum.
        with(binding.calendarDailyMarketDaily) { init(oneDatePlus = true, minDateTime = DateUtilities.getDateTimeNowWithDate(2020, 4, 1)) }

        with(binding.dailyMarketChart) {
            setChartConfig()
        }

        // The filter adapter belongs to `options` and outlives the binding, which is why
        // `clearListeners` sets the adapter back to null.
        binding.rvFilterDailyMarket.adapter = viewModel.options.adapterFilter

        // The first tab is the actual-price tab, so the price-mode animation is loaded before any
        // tab is selected.
        getLottie(true)

        // Tab order is significant: `onTabSelected` treats index 1 as average, and it passes the
        // raw index to `setMarketMode`.
        with(binding.dailyMarketToolbar.tabLayoutToolbar) {
            addTab(
                binding.dailyMarketToolbar.tabLayoutToolbar.newTab().setText(R.string.wholesalers_daily_market_actual_title)
            )

            addTab(
                binding.dailyMarketToolbar.tabLayoutToolbar.newTab().setText(R.string.wholesalers_daily_market_average_title)
            )
        }

        with(binding.calendarDailyMarketDaily) { init(oneDatePlus = true, minDateTime = DateUtilities.getDateTimeNowWithDate(2020, 4, 1)) }

        // Hides every country first so no stale values show. The next two calls then align the
        // seek bar or chart highlight, and the view visibility, with the restored map or chart
        // choice.
        resetLottieValues()
        updateViewByPositionTime()
        updateVisibilityItems()

    }


    override fun onResume() {
        super.onResume()
        // `startLogic(true)` runs on every resume, not only the first. The calendar is then moved
        // back to the date held in `options`.
        viewModel.startLogic(true)
        isFirstTime = false
        with(binding.calendarDailyMarketDaily) { update(viewModel.options.dateTimeSelected) }
    }

    /**
     * Draws `lineDataPrice` against the left axis as EurMWh. It animates only when `updateChart`
     * is called with `isFirst = true`.
     */
    private fun paintChart(animate: Boolean = false){
        with(binding.dailyMarketChart){
            paint(viewModel.options.lineDataPrice, animate, binding.dailyMarketChart.axisLeft, YAxisType.EurMWh)
        }
    }

    override fun initListeners() {

        with(binding.dailyMarketToolbar) {
            ivToolbarBack.setOnClickListener {
                viewModel.goBack()
            }
        }

        // When a drag goes past the last available position and the selected date is today, the
        // bar snaps back and nothing is stored. For example, with max 14 and a drag to 20 on
        // today, `setProgress(14)` is called; on a past day, 20 is kept. If there is no max
        // available, the progress is ignored.
        with(binding.seekbarDailyMarketHourly) {
            setOnProgressSeekBarView(object : OnProgressSeekBarView {
                override fun onProgressSeekBarView(progress: Int) {
                    viewModel.options.getPositionTimeMaxAvailable()?.let { maxAvailable ->
                        if (maxAvailable.toInt() < progress) {
                            if (DateUtilities.isTodayModeDay(selectedDate = viewModel.options.dateTimeSelected)) {
                                return this@with.setProgress(maxAvailable)
                            }
                        }
                        // Always stores into the price position time; the seek bar is visible only
                        // when average mode is off (see `updateVisibilityItems`).
                        viewModel.options.getPositionTimeDataPrice().setPositionTime(progress)
                        updateLottieValues()
                        return
                    }

                }

            })
        }

        // Switches to chart view and saves that choice under `WHOLESALER_DAILY_MAP`. Visibility is
        // updated before the position sync and the redraw, so those act on the chart branch.
        with(binding.btnFloatingChart) {
            setOnClickListener {
                viewModel.options.setViewMapSelected(false)
                Session.saveValue(
                    this@DailyMarketFragment.context,
                    SessionKey.WHOLESALER_DAILY_MAP,
                    viewModel.options.isViewMapSelected()
                )
                updateVisibilityItems()
                updateViewByPositionTime()
                updateChart()
            }
        }

        // Same sequence as the floating chart button, but selects and saves the map view.
        with(binding.btnMap) {
            containerBtnMap.setOnClickListener {
                viewModel.options.setViewMapSelected(true)
                Session.saveValue(
                    context,
                    SessionKey.WHOLESALER_DAILY_MAP,
                    viewModel.options.isViewMapSelected()
                )
                updateVisibilityItems()
                updateViewByPositionTime()
                updateChart()
            }
        }

        with(binding.btnDatePickerDailyMarket) {
            root.setOnClickListener {
                val minDate = DateUtilities.getDateTimeNowWithDate(2020, 4, 1)
                // The picker allows dates from the fixed minimum up to one day after now.
                val maxDate = DateUtilities.getDateTimeNow().plusDays(1)
                CalendarUtilities.showDatePickerDialogDay(
                    this@DailyMarketFragment,
                    viewModel.options.dateTimeSelected,
                    minDate,
                    maxDate
                )
            }
        }

        with(binding.calendarDailyMarketDaily) {
            setICalendarView(this@DailyMarketFragment)
        }

        with(binding.dailyMarketToolbar.tabLayoutToolbar) {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Position 1 turns average mode on and loads the average animation; position 0
                // turns it off. The market mode is set from the same index. Visibility is
                // refreshed before `startLogic(true)` reloads the data.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    viewModel.options.setAverage(tab?.position == 1)
                    getLottie(!viewModel.options.averagePriceOn())
                    viewModel.options.setMarketMode(tab?.position!!)
                    updateVisibilityItems()
                    viewModel.startLogic(true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }

        binding.dailyMarketToolbar.ivToolbarMore.setOnClickListener {

            // SHARE starts a share intent built from a screenshot of the toolbar plus the titled
            // share text. SCREEN opens the help web view for this category. Any other option is
            // ignored.
            BottomSheetOptions.newInstance(this) { valorSeleccionado ->
                when (valorSeleccionado) {
                    BottomSheetOptions.Option.SHARE -> {
                        val title = with(Category) { category.getStringTitle(requireContext()) }
                        startActivity(
                            binding.dailyMarketToolbar.shareScreenShoot(
                                requireContext(), requireActivity(), requireContext().getStringToShare(title)
                            )
                        )
                    }

                    BottomSheetOptions.Option.SCREEN -> {
                        WebviewDialogFragment.newInstanceHelp(this, category)
                    }

                    else -> {}
                }
            }
        }

        // Retry and reload call `startLogic` with its default argument, whereas resume, tab
        // changes and date changes pass an explicit flag.
        binding.emptyState.btnEmptyStateRetry.setOnClickListener {
            viewModel.startLogic()
        }

        with(binding.dailyMarketChart){
            setOnChartValueSelectedListener(this@DailyMarketFragment)
        }

        binding.dailyMarketToolbar.ivToolbarReload.setOnClickListener {
            viewModel.startLogic()
        }

        // Filter card clicks come back through `onCardFilterClick`, which redraws the chart.
        viewModel.options.adapterFilter.setCallback(this)
    }

    /**
     * `priceMode` true loads the actual-price map animation, false loads the average one. The
     * wholesaler background colour is applied again after each load.
     */
    private fun getLottie(priceMode: Boolean) {
        with(binding.lottieDailyMarket) {
            setAnimation(if (priceMode) LottieKeyAnimation.DAILY_MARKET_CENTERED_7P.value else LottieKeyAnimation.DAILY_MARKET_CENTERED_7P_AVERAGE.value)
            changBackgroundColorWholesaler(R.color.lottieMapBackgroundWholesaler)
        }
    }

    /**
     * Detaches the adapter and view callbacks that hold a reference to this fragment or to
     * `options`.
     */
    override fun clearListeners() {
        binding.rvFilterDailyMarket.adapter = null
        binding.seekbarDailyMarketHourly.setOnProgressSeekBarView(null)
        binding.btnFloatingChart.setOnClickListener(null)
        binding.btnMap.containerBtnMap.setOnClickListener(null)
        binding.emptyState.btnEmptyStateRetry.setOnClickListener(null)
        binding.dailyMarketChart.setOnChartValueSelectedListener(null)
        binding.calendarDailyMarketDaily.setICalendarView(null)
    }

    /**
     * Map-only views are visible when the map is selected, and chart-only views otherwise. The
     * seek bar also needs average mode to be off. The calendar shows when average is off, or when
     * the map is on with average on (`&&` binds before `||`); in chart view with average on, it is
     * hidden.
     */
    private fun updateVisibilityItems() {
        with(binding.lottieDailyMarket) {
            setVisibility(viewModel.options.isViewMapSelected())
        }
        with(binding.cardRangeColorsMap) {
            root.setVisibility(viewModel.options.isViewMapSelected())
        }
        with(binding.btnFloatingChart) {
            setVisibility(viewModel.options.isViewMapSelected())
        }
        with(binding.seekbarDailyMarketHourly) {
            setVisibility(viewModel.options.isViewMapSelected() && !viewModel.options.averagePriceOn())
        }
        with(binding.btnMap) {
            containerBtnMap.setVisibility(!viewModel.options.isViewMapSelected())
        }
        with(binding.rvFilterDailyMarket) {
            setVisibility(!viewModel.options.isViewMapSelected())
        }
        with(binding.dailyMarketChart) {
            setVisibility(!viewModel.options.isViewMapSelected())
        }
        with(binding.tvMeasureDailyMarket) {
            setVisibility(!viewModel.options.isViewMapSelected())
        }
        with(binding.clContainerCalendarDailyMarket) {
            setVisibility(!viewModel.options.averagePriceOn() || viewModel.options.isViewMapSelected() && viewModel.options.averagePriceOn())
        }
    }

    /**
     * Each state maps to view updates; unhandled states are ignored.
     */
    override fun manageState(state: DailyMarketViewState) {
        when (state) {
            is DailyMarketViewState.TimeLastUpdated -> {

                // When offline, the time shown is the stored update time for the current market
                // mode, which may be null. When online, it is the current time.
                val timeLastUpdated =
                    if (!NetworkUtilities.isInternetAvailable(requireContext())) {
                        val dailyMarketData =
                            Session.getDailyMarketData(context)
                        dailyMarketData?.getDateTimeLastUpdated(viewModel.options.marketMode)
                    } else {
                        DateUtilities.getDateTimeNow()
                    }

                binding.dailyMarketToolbar.tvToolbarSubtitle.text =
                    timeLastUpdated?.let { DateUtilities.getTimeLastUpdatedForToolbarToString(it, requireContext()) }

                getContext()?.let {
                    binding.dailyMarketToolbar.tvToolbarCloud.visibilityNoConnectionIconToolbar(it)
                }
            }

            is DailyMarketViewState.ShowLoader -> showLoader(state.show)

            is DailyMarketViewState.UpdateView -> {
                // On the first update, the filter items are rebuilt and the chart is redrawn with
                // animation. Later updates only move the seek bar or highlight to the stored
                // position.
                if (state.isFirstTime) {
                    viewModel.options.updateItemsFilter()
                    updateChart(true)
                } else updateViewByPositionTime()
            }

            is DailyMarketViewState.ShowData -> {

                // The error banner appears only when `options.showBanner` is set, but the data is
                // still shown below it.
                if (viewModel.options.showBanner) {
                    requireContext().showSnackbarBannerError(
                        with(EmptyStateMessage) { state.message.getMessage(requireContext()) },
                        binding.dailyMarketToolbar.appBarToolBar
                    )
                }

                // Filters are updated before the chart redraw, so the chart is drawn with the
                // current filter selection.
                viewModel.options.updateItemsFilter()

                updateLottieValues()
                updateVisibilityItems()
                updateChart(true)
            }

            is DailyMarketViewState.ShowEmptyState -> {
                showEmptyState(state.showEmpty, state.showButton, state.message)
            }

            else -> {}
        }
    }

    private fun updateChart(isFirst: Boolean = false) {
        // The same data sets feed the seek bar and the chart marker, so their positions match. The
        // chart is then painted and the position is synced.
        val data = viewModel.options.loadLineDataSets()

        with(binding.seekbarDailyMarketHourly) {
            update(data)
        }

        with(binding.dailyMarketChart) {
            setMarkerView(
                xAxisType = viewModel.options.getXAxisType(),
                markerData = data,
                dateTimeCurrent = viewModel.options.dateTimeSelected
            )
        }
        paintChart(isFirst)
        updateViewByPositionTime()
    }

    private fun updateViewByPositionTime() {
        // In map view, the stored position is clamped like a seek bar drag: if it is past the last
        // available value and the date is today, the bar is set to the max. If the bar already
        // shows the position, only the map values refresh; otherwise the bar is moved first. For
        // example, position 10 with progress 10 only refreshes. A null max does nothing. In chart
        // view, the highlight is applied instead.
        if (viewModel.options.isViewMapSelected()) {
            val maxAvailable =
                viewModel.options.getPositionTimeMaxAvailable()
            val positionTime = viewModel.options.getPositionTimeData().getPositionTime()

            maxAvailable?.let {
                if (it.toInt() < positionTime) {
                    if (DateUtilities.isTodayModeDay(selectedDate = viewModel.options.dateTimeSelected)) {
                        return binding.seekbarDailyMarketHourly.setProgress(maxAvailable)
                    }
                }

                if (positionTime == binding.seekbarDailyMarketHourly.progress) return updateLottieValues()
                binding.seekbarDailyMarketHourly.setProgress(positionTime)
                updateLottieValues()
            }


        }else updateHighlight()
    }

    /**
     * Uses the same visibility rules as `updateVisibilityItems`, except that each content view is
     * also hidden while the empty state is shown. The retry button and the cloud icon show
     * together; the graphic shows in their place. The calendar is visible only if both empty and
     * average are false, or if map and average are both on (even when empty). For example, empty
     * with average off and map on hides it.
     */
    private fun showEmptyState(showEmpty: Boolean, showButton: Boolean, message: EmptyStateMessage) {
        with(binding.emptyState) {
            root.setVisibility(showEmpty)
            tvEmptyStateMessage.text = with(EmptyStateMessage) { message.getMessage(requireContext()) }
            btnEmptyStateRetry.setVisibility(showButton)
            ivEmptyStateGraphic.setVisibility(!showButton)
            ivEmptyStateCloud.setVisibility(showButton)
        }

        with(binding.lottieDailyMarket) {
            setVisibility(!showEmpty && viewModel.options.isViewMapSelected())
        }
        with(binding.cardRangeColorsMap) {
            root.setVisibility(!showEmpty && viewModel.options.isViewMapSelected())
        }
        with(binding.btnFloatingChart) {
            setVisibility(!showEmpty && viewModel.options.isViewMapSelected())
        }
        with(binding.seekbarDailyMarketHourly) {
            setVisibility(!showEmpty && viewModel.options.isViewMapSelected() && !viewModel.options.averagePriceOn())
        }
        with(binding.btnMap) {
            containerBtnMap.setVisibility(!showEmpty && !viewModel.options.isViewMapSelected())
        }
        with(binding.rvFilterDailyMarket) {
            setVisibility(!showEmpty && !viewModel.options.isViewMapSelected())
        }
        with(binding.dailyMarketChart) {
            setVisibility(!showEmpty && !viewModel.options.isViewMapSelected())
        }
        with(binding.tvMeasureDailyMarket) {
            setVisibility(!showEmpty && !viewModel.options.isViewMapSelected())
        }
        with(binding.clContainerCalendarDailyMarket) {
            setVisibility(!(showEmpty || viewModel.options.averagePriceOn()) || viewModel.options.isViewMapSelected() && viewModel.options.averagePriceOn())
        }
    }

    // Hide the country's box, value and color in the map animation
    private fun lottieHideCountry(country: Country) {
        with(binding.lottieDailyMarket) {
            hideCountry(
                Country.getLottieKeyBox(country),
                Country.getLottieKeyValue(country),
                Country.getLottieKeyColor(country)
            )
        }
    }

    /**
     * Colours a country by where its price falls in `valueRange`. Spain always gets the fixed
     * `mapSpain` colour, because its price is the reference for the range.
     */
    private fun lottieShowCountry(country: Country, welcomePrice: Double, valueRange: RangeValues) {
        val color = welcomePrice.getRangeResourceColorReplacementReserve(valueRange)
        with(binding.lottieDailyMarket) {
            showCountry(
                Country.getLottieKeyBox(country),
                Country.getLottieKeyValue(country),
                Country.getLottieKeyColor(country),
                if (country == Country.SPAIN) R.color.mapSpain else color
            )
        }
    }

    /**
     * Hides the box, value and colour of every country, leaving the map blank until values are
     * set.
     */
    private fun resetLottieValues() {
        Country.entries.forEach { country ->
            lottieHideCountry(country)
        }
    }

    private fun updateCalendarText() {
        with(binding.btnDatePickerDailyMarket) {
            calendarDateText.text = CalendarUtilities.getCalendarTextDay(
                requireContext(),
                viewModel.options.dateTimeSelected
            )
        }
    }

    /**
     * Returns the average value in average mode and the current value otherwise; null means that
     * country has no value.
     */
    private fun getValueCountry(country: Country): Value? {
        return if (viewModel.options.averagePriceOn()) {
            viewModel.options.getCountryValueAverage(country = country)
        } else {
            viewModel.options.getCountryValue(country = country)
        }
    }

    private fun updateLottieValues() {
        val textDelegate = TextDelegate(binding.lottieDailyMarket)

        // Spain's price is the reference for the colour range and becomes 0.0 when Spain has no
        // value.
        val welComePrice = if (viewModel.options.averagePriceOn()) {
            viewModel.options.getCountryValueAverage(Country.SPAIN)?.value
        } else {
            viewModel.options.getCountryValue(Country.SPAIN)?.value
        } ?: 0.0

        var maxValue: Double? = null
        var minValue: Double? = null

        // Finds the minimum and maximum among countries that have a value, Spain included. For
        // example, Spain 50, France 40 and Portugal 70 give min 40 and max 70. With no values at
        // all, both stay null and 0.0 is passed on.
        Country.entries.forEach { country ->
            val valueForCountry = getValueCountry(country)
            valueForCountry?.let {
                if (maxValue == null) {
                    maxValue = valueForCountry.value
                    minValue = valueForCountry.value
                } else {
                    if (valueForCountry.value > maxValue!!) {
                        maxValue = valueForCountry.value
                    }
                    if (valueForCountry.value < minValue!!) {
                        minValue = valueForCountry.value
                    }
                }
            }
        }

        val valueRange = generateRanges(
            welComePrice,
            minValue ?: 0.0,
            maxValue ?: 0.0
        )

        // The legend's top and bottom labels show the range deltas relative to Spain's price.
        binding.cardRangeColorsMap.tvTopNumber.text =
            ">= ${context?.getString(R.string.retailer_spain_price)} + Δ${valueRange.deltaMax}"

        binding.cardRangeColorsMap.tvBottomNumber.text =
            "<= ${context?.getString(R.string.retailer_spain_price)} - Δ${valueRange.deltaMin}"

        // Countries without a value are hidden and get an empty text, so values from an earlier
        // date or mode are not left on the map.
        Country.entries.forEach { country ->

            val valueForCountry = getValueCountry(country)
            valueForCountry?.let { lottieShowCountry(country, it.value, valueRange) }
                ?: lottieHideCountry(country)
            textDelegate.setText(
                Country.getLottieKeyInputValue(country),
                valueForCountry?.value?.formatter2DecimalsToString() ?: ""
            )
        }

        // The delegate is applied only after every country's text is set, then the animation is
        // played to show the values.
        binding.lottieDailyMarket.setTextDelegate(textDelegate)
        binding.lottieDailyMarket.playAnimation()
    }

    /**
     * The options recompute the highlight from the stored position. It is then applied to the
     * chart, and the filter cards are refreshed to match.
     */
    private fun updateHighlight(){
        viewModel.options.updateHighlight()
        setHighLightInChart()
        viewModel.options.updateFiltersValue()
    }

    /**
     * Does nothing when no highlight is stored.
     */
    private fun setHighLightInChart(){
        viewModel.options.getHighLight()?.let {
            with(binding.dailyMarketChart){
                highlightValue(it)
            }
        }
    }

    /**
     * Re-applies the stored highlight, so tapping an empty area of the chart keeps the current
     * selection.
     */
    override fun onNothingSelected() {
        setHighLightInChart()
    }

    /**
     * The x value of the tap becomes the position time of the price or average data, depending on
     * the market mode. A null highlight passes null. The highlight is stored so later redraws and
     * `onNothingSelected` can restore it.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        if (viewModel.options.marketMode == MarketMode.DAILY) {
            viewModel.options.getPositionTimeDataPrice().setPositionTime(h?.x)
        } else {
            viewModel.options.getPositionTimeDataAverage().setPositionTime(h?.x)
        }

        viewModel.options.setHighLight(h)
        viewModel.options.updateFiltersValue()
    }

    /**
     * A filter card click redraws the chart without animation.
     */
    override fun onCardFilterClick() = updateChart()

    override fun onDateClick(dateTime: DateTime, forceReinit: Boolean) {
        // If the day cannot be selected, the calendar view is reset and an error banner is shown,
        // and the selected date stays unchanged.
        val canSelectDay = DateUtilities.canSelectNextDay(dateTime, 13, 10)
        if (!canSelectDay){
            binding.calendarDailyMarketDaily.updateView()
            return requireContext().showSnackbarBannerError(
                getStringExtend(R.string.daily_market_data_next_day_message),
                binding.dailyMarketToolbar.appBarToolBar
            )
        }

        // The comparison must use the old `dateTimeSelected`, so it runs before the new date is
        // assigned. Picking the same day only resets the position time; a different day reloads
        // the session data.
        val isSameDate = DateUtilities.isEqualModeDay(
            viewModel.options.dateTimeSelected,
            dateTime
        )
        val changeDate = !isSameDate
        if (isSameDate) viewModel.options.resetPositionTime(dateTime) else viewModel.options.loadDataFromSession()

        viewModel.options.dateTimeSelected = dateTime

        updateCalendarText()
        // `changeDate` tells `startLogic` whether the day actually changed.
        viewModel.startLogic(changeDate)

        with(binding.calendarDailyMarketDaily) {
            update(dateTime, forceReinit)
        }
    }
}
