/*
 * Shows the replacement reserve screen, where the user switches between a country map and price or
 * energy charts for one selected day. User actions (tabs, map/chart buttons, date picker, calendar
 * strip, seekbar, chart taps, filter cards) write into viewModel.options and then call
 * viewModel.startLogic(). The view model answers through manageState with
 * ReplacementReserveViewState values, and the fragment then redraws visibility, charts or the
 * Lottie map from the same options object. The seekbar position and the chart highlight are both
 * kept in options, so the map and chart modes stay on the same time slot when the user switches
 * between them.
 */
package com.cyletia.appos.ui.wholesaler.replacementreserve

import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.lottie.TextDelegate
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.material.tabs.TabLayout
import com.cyletia.appos.R
import com.cyletia.appos.adapter.DailyMarketFilterRecyclerAdapter
import com.cyletia.appos.adapter.ICardFilter
import com.cyletia.appos.base.BaseFragment
import com.cyletia.appos.databinding.FragmentReplacementReserveBinding
import com.cyletia.appos.ui.bottomsheet.BottomSheetOptions
import com.cyletia.appos.ui.customviews.ICalendarView
import com.cyletia.appos.ui.customviews.OnProgressSeekBarView
import com.cyletia.appos.ui.webview.WebviewDialogFragment
import com.cyletia.appos.utility.CalendarUtilities
import com.cyletia.appos.utility.DateUtilities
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
import com.cyletia.appos.utility.setTextPriceEnergy
import com.cyletia.appos.utility.setVisible
import com.cyletia.appos.utility.setVisibility
import com.cyletia.appos.utility.shareScreenShoot
import com.cyletia.appos.utility.showCountry
import com.cyletia.appos.utility.updateViewSwitchDoble
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen fragment that also receives chart selection callbacks, calendar strip date clicks and
 * filter card clicks. BaseFragment drives it through initView, initListeners, clearListeners and
 * manageState.
 */
internal class ReplacementReserveFragment :
    BaseFragment<ReplacementReserveViewState, ReplacementReserveViewModel, FragmentReplacementReserveBinding>(),
    OnChartValueSelectedListener,
    ICalendarView,
    ICardFilter {

    /**
     * Injected with Koin; its options object holds all screen state that the methods below read
     * and change.
     */
    override val viewModel: ReplacementReserveViewModel by viewModel()

    /**
     * Drives the toolbar title, the text shared from the options sheet and the help web view, so
     * all three stay the same.
     */
    private val category = Category.REPLACEMENT_RESERVE

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentReplacementReserveBinding
        get() = FragmentReplacementReserveBinding::inflate

    /**
     * Sets up static view configuration once; data is drawn later, when manageState receives
     * states.
     */
    override fun initView() {
        setStatusBarColor(R.color.statusBarDefault, false)

        binding.replacementReserveToolbar.tabLayoutToolbar.setGone()
        binding.replacementReserveToolbar.ivToolbarMore.setVisible()
        binding.replacementReserveToolbar.ivToolbarAddAlert.setGone()
        // The reload icon is only shown when the options say a request is needed.
        binding.replacementReserveToolbar.ivToolbarReload.setVisibility(viewModel.options.isNeededCallRequest)

        // Starts the switch on its first tab, which onTabSelected treats as price.
        binding.switchReplacementReservePriceEnergy.switchDoble.getTabAt(0)?.select()

        setTextsAndFonts()
        // Uses the same earliest date as the dialog opened by the date picker button, so both
        // pickers share one lower bound.
        binding.calendarReplacementReserveDaily.init(
            minDateTime = DateUtilities.getDateTimeNowWithDate(2020, 4, 1)
        )

        binding.replacementReservePriceChart.setChartConfig()
        binding.replacementReserveEnergyChart.setChartConfig()
        // Only the energy chart gets a shifted x axis start; the price chart keeps the default
        // from setChartConfig.
        binding.replacementReserveEnergyChart.xAxis.axisMinimum = -10f

        //Map
        binding.lottieReplacementReserve.setAnimation(LottieKeyAnimation.DAILY_MARKET_CENTERED_7P.value)
        binding.lottieReplacementReserve.changBackgroundColorWholesaler(R.color.lottieMapBackgroundWholesaler)
        // Hides every country so the map shows nothing until updateLottieValues has values.
        resetLottieValues()
    }

    /**
     * Draws the price line data already kept in options; updateChart must load the datasets and
     * markers first.
     */
    private fun paintPriceChart(animate: Boolean = false) {
        binding.replacementReservePriceChart.paint(
            viewModel.options.lineDataPrice,
            animate = animate,
            yAxis = binding.replacementReservePriceChart.axisLeft,
            yAxisType = YAxisType.EurMWh
        )
    }

    /**
     * Reads the combined energy data, so loadLineDataSetsEnergyFake and loadCombinedDataEnergy
     * must run first, as updateChart does. The last two arguments let the y axis hold both
     * positive and negative values.
     */
    private fun paintEnergyChart(animate: Boolean = false) {
        binding.replacementReserveEnergyChart.paint(
            viewModel.options.getCombinedDataEnergy(),
            animate,
            binding.replacementReserveEnergyChart.axisLeft,
            YAxisType.MWh,
            true,
            isPositiveNegative = true
        )
    }

    /**
     * The up and down measure labels are both set to megawatt hours.
     */
    private fun setTextsAndFonts() {
        binding.replacementReserveToolbar.tvToolbarTitle.text = Category.getStringTitle(category, requireContext())
        binding.cardRangeColorsMap.tvTopNumber.text =
            getStringExtend(R.string.replacement_reserve_top_number)
        updateCalendarText(viewModel.options.dateTimeSelected)
        binding.switchReplacementReservePriceEnergy.switchDoble.setTextPriceEnergy()
        binding.switchReplacementReservePriceEnergy.switchDoble.updateViewSwitchDoble()
        binding.cardUpDown.tvUpMeasure.text = getStringExtend(R.string.general_megawatt_hour)
        binding.cardUpDown.tvDownMeasure.text = getStringExtend(R.string.general_megawatt_hour)
    }

    /**
     * Called on setup and on each date change, so the button text follows
     * options.dateTimeSelected.
     */
    private fun updateCalendarText(dateTimeSelected: DateTime) {
        binding.btnDatePickerReplacementReserve.calendarDateText.text =
            CalendarUtilities.getCalendarTextDay(requireContext(), dateTimeSelected)
    }

    override fun initListeners() {
        binding.replacementReserveToolbar.ivToolbarBack.setOnClickListener {
            viewModel.goBack()
        }
        binding.replacementReserveToolbar.ivToolbarMore.setOnClickListener {
            // Handles only SHARE and SCREEN; any other option does nothing.
            BottomSheetOptions.newInstance(this) {
                when (it) {
                    BottomSheetOptions.Option.SHARE -> {
                        val toShare = Category.getStringTitle(category, requireContext())
                        startActivity(
                            binding.replacementReserveToolbar.shareScreenShoot(
                                requireContext(),
                                requireActivity(),
                                requireContext().getStringToShare(toShare)
                            )
                        )
                    }

                    BottomSheetOptions.Option.SCREEN ->
                        WebviewDialogFragment.newInstanceHelp(this, category)

                    else -> {}
                }
            }
        }

        // Opens with the stored date preselected and the same earliest allowed date as the
        // calendar strip.
        binding.btnDatePickerReplacementReserve.root.setOnClickListener {
            CalendarUtilities.showDatePickerDialogDay(
                this,
                viewModel.options.dateTimeSelected,
                DateUtilities.getDateTimeNowWithDate(2020, 4, 1)
            )
        }

        binding.calendarReplacementReserveDaily.setICalendarView(iCalendarView = this)
        // On today's date, progress past positionTimeMaxAvailable is pushed back to that limit and
        // not stored. For example, with a limit of 40, dragging to 50 sets the bar to 40. On other
        // days, or within the limit, the position is saved and the map redrawn.
        binding.seekbarReplacementReserveFifteenMinutesly.setOnProgressSeekBarView(listener = object : OnProgressSeekBarView {
            override fun onProgressSeekBarView(progress: Int) {
                val positionTimeMaxAvailable = viewModel.options.positionTimeMaxAvailable
                if (positionTimeMaxAvailable < progress && DateUtilities.isTodayModeDay(viewModel.options.dateTimeSelected)) {
                    binding.seekbarReplacementReserveFifteenMinutesly.progress = positionTimeMaxAvailable
                } else {
                    viewModel.options.getPositionTimeData().setPositionTime(progress)
                    updateLottieValues()
                }
            }
        })
        // Switches to chart mode and reloads, so manageState reapplies visibility.
        binding.btnFloatingChart.setOnClickListener {
            viewModel.options.isViewMapSelected = false
            viewModel.startLogic()
        }
        // Switches to map mode and reloads.
        binding.buttonMap.containerBtnMap.setOnClickListener {
            viewModel.options.isViewMapSelected = true
            viewModel.startLogic()
        }
        binding.switchReplacementReservePriceEnergy.switchDoble.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.switchReplacementReservePriceEnergy.switchDoble.updateViewSwitchDoble()
                // Tab 0 means price, any other tab means energy; startLogic then reloads with that
                // choice.
                viewModel.options.isSwitchPriceSelected = tab.position == 0
                viewModel.startLogic()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        binding.emptyState.btnEmptyStateRetry.setOnClickListener {
            viewModel.startLogic()
        }
        binding.replacementReservePriceChart.setOnChartValueSelectedListener(this)
        binding.replacementReserveEnergyChart.setOnChartValueSelectedListener(this)
        binding.replacementReserveToolbar.ivToolbarReload.setOnClickListener {
            viewModel.startLogic()
        }
    }

    /**
     * Undoes every registration made in initListeners and detaches the filter adapter from the
     * RecyclerView.
     */
    override fun clearListeners() {
        binding.rvFilterReplacementReserve.adapter = null
        binding.replacementReserveToolbar.ivToolbarBack.setOnClickListener(null)
        binding.replacementReserveToolbar.ivToolbarMore.setOnClickListener(null)
        binding.btnDatePickerReplacementReserve.root.setOnClickListener(null)
        binding.calendarReplacementReserveDaily.setICalendarView(null)
        binding.seekbarReplacementReserveFifteenMinutesly.setOnProgressSeekBarView(null)
        binding.btnFloatingChart.setOnClickListener(null)
        binding.buttonMap.containerBtnMap.setOnClickListener(null)
        binding.switchReplacementReservePriceEnergy.switchDoble.clearOnTabSelectedListeners()
        binding.emptyState.btnEmptyStateRetry.setOnClickListener(null)
        binding.replacementReservePriceChart.setOnChartValueSelectedListener(null)
        binding.replacementReserveEnergyChart.setOnChartValueSelectedListener(null)
        binding.replacementReserveToolbar.ivToolbarReload.setOnClickListener(null)
    }

    /**
     * In map mode, shows the map, color legend, floating chart button and seekbar. In chart mode,
     * shows the map button and price/energy switch. The empty state is always hidden here, so
     * showEmptyState must run afterward to show it.
     */
    private fun updateVisibilityItems() {
        binding.lottieReplacementReserve.setVisibility(viewModel.options.isViewMapSelected)
        binding.cardRangeColorsMap.root.setVisibility(viewModel.options.isViewMapSelected)
        binding.btnFloatingChart.setVisibility(viewModel.options.isViewMapSelected, false)
        binding.seekbarReplacementReserveFifteenMinutesly.setVisibility(viewModel.options.isViewMapSelected)
        binding.buttonMap.containerBtnMap.setVisibility(!viewModel.options.isViewMapSelected)
        binding.switchReplacementReservePriceEnergy.root.setVisibility(!viewModel.options.isViewMapSelected)
        binding.emptyState.root.setGone()
        updateVisibilityChartItems()
    }

    /**
     * Shows the filter list and price chart for price, or the energy chart and up/down card for
     * energy, depending on the flags in options.
     */
    private fun updateVisibilityChartItems() {
        binding.rvFilterReplacementReserve.setVisibility(viewModel.options.isChartPrice)
        binding.replacementReservePriceChart.setVisibility(viewModel.options.isChartPrice)
        binding.replacementReserveEnergyChart.setVisibility(viewModel.options.isChartEnergy)
        binding.cardUpDown.root.setVisibility(viewModel.options.isChartEnergy)
        binding.tvMeasurePriceChart.setVisibility(viewModel.options.isChartPrice)
        binding.tvMeasureEnergyChart.setVisibility(viewModel.options.isChartEnergy)
    }

    /**
     * Each state first resets visibility where needed, then updates only the part of the screen it
     * concerns.
     */
    override fun manageState(state: ReplacementReserveViewState) {
        when (state) {
            is ReplacementReserveViewState.RunLogicFirstTime -> {
                updateVisibilityItems()
                // The adapter is created here, kept in options and attached to the list before the
                // first load, so later filter updates have a target.
                viewModel.options.adapterFilter = DailyMarketFilterRecyclerAdapter(
                    context = requireContext()
                )
                binding.rvFilterReplacementReserve.adapter = viewModel.options.adapterFilter
                viewModel.startLogic()
            }

            is ReplacementReserveViewState.TimeLastUpdated -> {
                binding.replacementReserveToolbar.tvToolbarSubtitle.text =
                    DateUtilities.getTimeLastUpdatedForToolbarToString(requireContext())
            }

            is ReplacementReserveViewState.ShowLoader -> showLoader(state.show)
            is ReplacementReserveViewState.UpdateView -> {
                // Refreshes visibility and moves the map or chart to the stored time position
                // without reloading chart data.
                updateVisibilityItems()
                updateViewByPositionTime()
            }

            is ReplacementReserveViewState.ShowData -> {
                updateVisibilityItems()
                // Refreshes the filter items before drawing, then draws the chart with animation.
                viewModel.options.updateItemsFilter()
                updateChart(animate = true)
            }

            is ReplacementReserveViewState.UpdateEnergyUpDownValues -> {
                binding.cardUpDown.tvUpValue.text = state.upDownData.getValueUp1DecimalsToString()
                binding.cardUpDown.tvDownValue.text = state.upDownData.getValueDown1DecimalsToString()
            }

            is ReplacementReserveViewState.ShowEmptyState -> {
                // updateVisibilityItems hides the empty view first; showEmptyState then decides
                // what stays visible.
                updateVisibilityItems()
                showEmptyState(
                    showEmptyState = state.showEmpty,
                    showButton = state.showButton,
                    message = state.message
                )
            }
        }
    }

    /**
     * The price branch and the energy branch each pass their datasets to both the seekbar and the
     * chart marker, so both show the same series. Energy also builds its line and combined data
     * before painting, because paintEnergyChart reads the combined result. Both branches end by
     * syncing the stored time position.
     */
    private fun updateChart(animate: Boolean = false) {
        if (viewModel.options.isPrice()) {
            val dataSets = viewModel.options.loadLineDataSetsPrice()
            binding.seekbarReplacementReserveFifteenMinutesly.update(
                markerData = dataSets
            )
            binding.replacementReservePriceChart.setMarkerView(
                xAxisType = viewModel.options.xAxisType,
                markerData = dataSets,
                canUseLessThanLimit = false,
            )
            paintPriceChart(animate = animate)
        } else {
            val dataSets = viewModel.options.loadBarDataSetsEnergy()
            binding.seekbarReplacementReserveFifteenMinutesly.update(
                markerData = dataSets
            )
            viewModel.options.loadLineDataSetsEnergyFake()
            viewModel.options.loadCombinedDataEnergy()
            binding.replacementReserveEnergyChart.setMarkerView(
                xAxisType = viewModel.options.xAxisType,
                markerData = dataSets,
                canUseLessThanLimit = false,
                isXExtra = true
            )
            paintEnergyChart(animate = animate)
        }
        updateViewByPositionTime()
    }

    /**
     * Overrides the visibility set by updateVisibilityItems according to whether the empty view is
     * shown.
     */
    private fun showEmptyState(
        showEmptyState: Boolean,
        showButton: Boolean,
        message: EmptyStateMessage = EmptyStateMessage.NO_MESSAGE
    ) {
        binding.emptyState.root.setVisibility(showEmptyState)
        // The up/down card is shown only with data, in chart mode, on the energy tab.
        binding.cardUpDown.root.setVisibility((!showEmptyState && !viewModel.options.isViewMapSelected && !viewModel.options.isSwitchPriceSelected))
        binding.cardRangeColorsMap.root.setVisibility(
            !showEmptyState && viewModel.options.isViewMapSelected
        )
        binding.emptyState.tvEmptyStateMessage.text = EmptyStateMessage.getMessage(message, requireContext())
        binding.emptyState.btnEmptyStateRetry.setVisibility(showButton)
        // The static graphic and the cloud image swap depending on whether the retry button is
        // shown.
        binding.emptyState.ivEmptyStateGraphic.setVisibility(!showButton)
        binding.emptyState.ivEmptyStateCloud.setVisibility(showButton)
        binding.lottieReplacementReserve.setVisibility(
            !showEmptyState && viewModel.options.isViewMapSelected
        )
        binding.btnFloatingChart.setVisibility(
            !showEmptyState && viewModel.options.isViewMapSelected
        )
        // The reload icon hides while the empty state is shown and returns when data is shown.
        binding.replacementReserveToolbar.ivToolbarReload.setVisibility(
            !showEmptyState
        )
    }

    /**
     * In map mode, applies the same clamp to today's latest slot as the seekbar listener. If the
     * seekbar already sits at the stored position, the map is redrawn directly; otherwise the
     * seekbar is moved to that position. In chart mode, the stored highlight is reapplied instead.
     */
    private fun updateViewByPositionTime() {
        if (viewModel.options.isViewMapSelected) {
            val positionTimeMaxAvailable = viewModel.options.positionTimeMaxAvailable
            val positionTimeData = viewModel.options.getPositionTimeData().getPositionTime()
            if (positionTimeMaxAvailable < positionTimeData && DateUtilities.isTodayModeDay(viewModel.options.dateTimeSelected)) {
                binding.seekbarReplacementReserveFifteenMinutesly.progress = positionTimeMaxAvailable
            } else {
                if (positionTimeData == binding.seekbarReplacementReserveFifteenMinutesly.progress) {
                    updateLottieValues()
                } else binding.seekbarReplacementReserveFifteenMinutesly.progress =
                    positionTimeData
            }
        } else {
            updateHighlight()
        }
    }

    /**
     * Hides a country's box, value and color layers in the animation using the keys from Country.
     */
    private fun lottieHideCountry(country: Country) {
        binding.lottieReplacementReserve.hideCountry(
            Country.getLottieKeyBox(country),
            Country.getLottieKeyValue(country),
            Country.getLottieKeyColor(country)
        )
    }

    /**
     * Spain is always painted with its fixed map color; other countries get a color picked from
     * their value within rangeValues.
     */
    private fun lottieShowCountry(country: Country, price: Double, rangeValues: RangeValues) {
        val colorResource = price.getRangeResourceColorReplacementReserve(rangeValues)
        val colorResource2 = if (country == Country.SPAIN) R.color.mapSpain else colorResource
        binding.lottieReplacementReserve.showCountry(
            Country.getLottieKeyBox(country),
            Country.getLottieKeyValue(country),
            Country.getLottieKeyColor(country),
            colorResource2
        )
    }

    private fun resetLottieValues() {
        Country.entries.forEach { country ->
            lottieHideCountry(country)
        }
    }

    /**
     * Spain's value is kept apart, defaulting to 0.0, while min and max are taken only over the
     * other countries with values. For example, with Spain 45, France 50 and Portugal 40, the
     * ranges come from generateRanges(45, 40, 50). Countries without a value are hidden and get an
     * empty label.
     */
    private fun updateLottieValues() {
        val textDelegate = TextDelegate(binding.lottieReplacementReserve)
        var minValue: Double? = null
        var maxValue: Double? = null
        var spainValue = 0.0
        Country.values().forEach { country ->
            if (country == Country.SPAIN) {
                viewModel.options.getCountryValue(country)?.let {
                    spainValue = it
                }
            } else viewModel.options.getCountryValue(country)?.let {
                if (minValue == null) {
                    minValue = it
                    maxValue = it
                } else {
                    if (maxValue!! < it) {
                        maxValue = it
                    }
                    if (minValue!! > it) {
                        minValue = it
                    }
                }
            }
        }

        // If no country other than Spain has a value, min and max both fall back to 0.0.
        val rangeValues = generateRanges(spainValue, minValue ?: 0.0, maxValue ?: 0.0)

        // The legend shows the top and bottom deltas relative to the Spain price.
        binding.cardRangeColorsMap.tvTopNumber.text = StringBuilder()
            .append(">= ")
            .append(context?.getString(R.string.retailer_spain_price))
            .append(" + Δ")
            .append(rangeValues.deltaMax)
            .toString()
        binding.cardRangeColorsMap.tvBottomNumber.text = StringBuilder()
            .append("<= ")
            .append(context?.getString(R.string.retailer_spain_price))
            .append(" - Δ")
            .append(rangeValues.deltaMin)
            .toString()

        Country.values().forEach { country ->
            val countryValue = viewModel.options.getCountryValue(country)
            countryValue?.let {
                lottieShowCountry(country, it, rangeValues)
            } ?: lottieHideCountry(country)
            textDelegate.setText(
                Country.getLottieKeyInputValue(country),
                countryValue?.formatter2DecimalsToString() ?: ""
            )
        }

        // The text delegate is applied after every label is set, then the animation plays again to
        // show the new values.
        binding.lottieReplacementReserve.setTextDelegate(textDelegate)
        binding.lottieReplacementReserve.playAnimation()
    }

    /**
     * options works out the highlight for the stored position, and it is pushed to the visible
     * chart. The price tab then refreshes the filter values, while the energy tab asks the view
     * model for new up/down values.
     */
    private fun updateHighlight() {
        viewModel.options.updateHighlight()
        setHighLightInChart()
        if (viewModel.options.isSwitchPriceSelected) {
            viewModel.options.updateFiltersValue()
        } else {
            viewModel.updateEnergyUpDownValues()
        }
    }

    /**
     * Nothing happens when options holds no highlight; otherwise it goes to whichever chart
     * matches the switch.
     */
    private fun setHighLightInChart() {
        viewModel.options.getHighLight()?.let {
            if (viewModel.options.isSwitchPriceSelected) {
                binding.replacementReservePriceChart.highlightValue(it)
            } else {
                binding.replacementReserveEnergyChart.highlightValue(it)
            }
        }
    }

    /**
     * Reapplies the stored highlight, so a tap that clears the selection does not leave the chart
     * without one.
     */
    override fun onNothingSelected() {
        setHighLightInChart()
    }

    /**
     * Stores the tapped x as the time position and keeps the highlight, so map mode later opens at
     * the same slot.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        viewModel.options.getPositionTimeData().setPositionTime(h?.x)
        viewModel.options.setHighLight(h)
        if (viewModel.options.isSwitchPriceSelected) {
            viewModel.options.updateFiltersValue()
        } else {
            viewModel.updateEnergyUpDownValues()
        }
    }

    /**
     * Resets the stored time position only when the clicked date falls on the same day as the
     * current one. It then saves the date, updates the button text, reloads and reinitializes the
     * calendar strip on the new date.
     */
    override fun onDateClick(
        dateTime: DateTime,
        forceReinit: Boolean
    ) {
        if (DateUtilities.isEqualModeDay(viewModel.options.dateTimeSelected, dateTime))
            viewModel.options.getPositionTimeData().resetPositionTime(dateTime)
        viewModel.options.dateTimeSelected = dateTime
        updateCalendarText(dateTime)
        viewModel.startLogic()
        binding.calendarReplacementReserveDaily.init(
            dateTimeSelected = dateTime,
            forceReinit = forceReinit,
        )
    }

    /**
     * Redraws the chart without animation after a filter card changes the selection.
     */
    override fun onCardFilterClick() {
        updateChart()
    }
}
