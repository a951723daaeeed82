/*
 * Shows one day of wholesaler market data as a price chart or an energy chart, with a deviation
 * chart and card taking the energy chart's place for deviation sections. The fragment reads its
 * chart data, highlight and flags from viewModel.options; updateChart fills that state through the
 * load calls and then paints the charts. User events (price/energy tab, breakdown switch, day
 * choice, chart taps, filter cards) update options and usually call viewModel.startLogic().
 * Results come back through manageState, where ShowData triggers visibility updates and a repaint,
 * and the up/down states fill the summary cards. ChangeMeasureTimeTertiary.getInstance() holds a
 * date and time measure that the date handlers set and the repaint path reads and clears.
 */
package com.cyletia.appos.ui.wholesaler.tertiarysecondarydeviation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.cyletia.appos.utility.DURATION_ANIMATION_CHART
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.material.tabs.TabLayout
import com.cyletia.appos.R
import com.cyletia.appos.adapter.ICardFilter
import com.cyletia.appos.base.BaseFragment
import com.cyletia.appos.databinding.FragmentTertiaryBinding
import com.cyletia.appos.model.PositionTimeData
import com.cyletia.appos.model.wholesaler.tertiarysecdev.ChangeMeasureTimeTertiary
import com.cyletia.appos.model.wholesaler.tertiarysecdev.TertiarySecDev
import com.cyletia.appos.session.Session
import com.cyletia.appos.session.SessionKey
import com.cyletia.appos.ui.bottomsheet.BottomSheetOptions
import com.cyletia.appos.ui.customviews.ICalendarView
import com.cyletia.appos.utility.CalendarUtilities
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.YAxisType
import com.cyletia.appos.utility.enums.EmptyStateMessage
import com.cyletia.appos.utility.enums.Energy
import com.cyletia.appos.utility.enums.TimeMeasure
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.getStringToShare
import com.cyletia.appos.utility.paint
import com.cyletia.appos.utility.setChartConfig
import com.cyletia.appos.utility.setGone
import com.cyletia.appos.utility.setImage
import com.cyletia.appos.utility.setMarkerView
import com.cyletia.appos.utility.setTextPriceEnergy
import com.cyletia.appos.utility.setTintColor
import com.cyletia.appos.utility.setVisibility
import com.cyletia.appos.utility.setVisible
import com.cyletia.appos.utility.shareScreenShoot
import com.cyletia.appos.utility.showSnackbarBannerError
import com.cyletia.appos.utility.updateViewSwitchDoble
import com.cyletia.appos.utility.formatAxisY
import com.cyletia.appos.ui.webview.WebviewDialogFragment
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Besides the BaseFragment lifecycle hooks, it receives chart selections (onValueSelected,
 * onNothingSelected), calendar day clicks (onDateClick) and filter card clicks
 * (onCardFilterClick).
 */
class TertiarySecDevFragment :
    BaseFragment<TertiarySecDevViewState, TertiarySecDevViewModel, FragmentTertiaryBinding>(),
    OnChartValueSelectedListener, ICalendarView, ICardFilter {

    /**
     * Only section is read, in initView, where it becomes options.type.
     */
    val args: TertiarySecDevFragmentArgs by navArgs()

    override val viewModel: TertiarySecDevViewModel by viewModel()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTertiaryBinding =
        { inflater, viewGroup, attach -> FragmentTertiaryBinding.inflate(inflater, viewGroup, attach) }

    override fun initView() {
        setStatusBarColor(R.color.statusBarDefault, false)

        binding.tertiaryToolbar.tabLayoutToolbar.setGone()
        binding.tertiaryToolbar.ivToolbarMore.setVisible()
        binding.tertiaryToolbar.ivToolbarAddAlert.setGone()
        binding.tertiaryToolbar.ivToolbarReload.setVisibility(viewModel.options.isNeededCallRequest)

        // options.type drives the toolbar title and the help category used later. It is set before
        // setTextsAndFonts, which reads it.
        viewModel.options.type = TertiarySecDev.getEnumForNameEnum(args.section)
        // Secondary sections open on the previous day and the others on today. The date picker's
        // latest day and the calendar's oneDateMinus flag use the same one-day offset, so all
        // three stay consistent.
        viewModel.options.dateTimeSelected =
            if (viewModel.options.isSecondary) DateUtilities.getDateTimeNow().minusDays(1)
            else DateUtilities.getDateTimeNow()

        // Tab 0 is the price tab, because the tab listener sets isSwitchPriceSelected to
        // tab.position == 0.
        binding.switchTertiaryPriceEnergy.switchDoble.getTabAt(0)?.select()

        setTextsAndFonts()
        binding.tertiaryPriceChart.setChartConfig()
        binding.tertiaryEnergyChart.setChartConfig()
        binding.tertiaryDeviationChart.setChartConfig(true)

        binding.tertiaryPriceChart.xAxis.axisMinimum = -10F
        binding.tertiaryEnergyChart.xAxis.axisMinimum = -10F
        binding.tertiaryDeviationChart.xAxis.axisMinimum = -10F

        updateCalendarText()
        // The calendar strip starts on the selected day and uses the same earliest date that the
        // date picker receives in initListeners.
        binding.calendarTertiaryDaily.init(
            viewModel.options.dateTimeSelected,
            oneDateMinus = viewModel.options.isSecondary,
            minDateTime = DateUtilities.getDateTimeNowWithDate(2020, 4, 1)
        )

        updateCardUpDownView()
    }

    /**
     * Draws the combined price data against the left axis in EurMWh. updateChart passes animate =
     * true, while the default draws without animation.
     */
    private fun paintChartPrice(animate: Boolean = false) {
        binding.tertiaryPriceChart.paint(
            viewModel.options.combinedDataPrice,
            animate,
            binding.tertiaryPriceChart.axisLeft,
            YAxisType.EurMWh
        )
    }

    /**
     * Same as the price chart but with combinedDataEnergy and MWh, plus three positional flags
     * passed on to the paint extension unchanged.
     */
    private fun paintChartEnergy(animate: Boolean = false) {
        binding.tertiaryEnergyChart.paint(
            viewModel.options.combinedDataEnergy,
            animate,
            binding.tertiaryEnergyChart.axisLeft,
            YAxisType.MWh,
            true,
            false,
            true
        )
    }

    /**
     * The deviation chart skips the paint extension. It shows the same combinedDataEnergy, with
     * the left axis in absolute MWh and the right axis as a percentage bounded by options'
     * percentage max and min. Both axes force zero to the middle.
     */
    private fun paintChartDeviation(animate: Boolean = false) {
        binding.tertiaryDeviationChart.data = viewModel.options.combinedDataEnergy

        // True when the left axis range crosses zero
        val haveDifferentSign =
            binding.tertiaryDeviationChart.axisLeft.axisMaximum * binding.tertiaryDeviationChart.axisLeft.axisMinimum < 0
        // haveDifferentSign is taken before this call rewrites the left axis, so the right axis
        // receives the sign state of the range as it was before formatting.
        binding.tertiaryDeviationChart.formatAxisY(
            binding.tertiaryDeviationChart.axisLeft,
            YAxisType.MWh,
            isBarsType = true,
            forceAbsValue = true,
            forceMidZero = true
        )

        binding.tertiaryDeviationChart.formatAxisY(
            binding.tertiaryDeviationChart.axisRight,
            YAxisType.Percentage,
            viewModel.options.getPercentageMax(),
            viewModel.options.getPercentageMin(),
            isBarsType = true,
            forceMidZero = true,
            forceYRightPositiveNegative = haveDifferentSign
        )


        // The dataset is recalculated after both axes are reformatted. The chart then animates
        // only when asked and is invalidated so it redraws in either case.
        binding.tertiaryDeviationChart.notifyDataSetChanged()

        if (animate) binding.tertiaryDeviationChart.animateY(DURATION_ANIMATION_CHART)

        binding.tertiaryDeviationChart.invalidate()
    }

    /**
     * Sets the title from options.type. Deviation sections relabel the up/down card as charge and
     * payment, while other sections keep the layout's labels.
     */
    private fun setTextsAndFonts() {
        binding.tertiaryToolbar.tvToolbarTitle.text =
            TertiarySecDev.getStringTitle(viewModel.options.type, requireContext())

        if (viewModel.options.isDeviation) {
            binding.cardUpDown.tvUp.text = (getStringExtend(R.string.deviation_charge))
            binding.cardUpDown.tvDown.text = (getStringExtend(R.string.deviation_payment))
        }

        // Tab texts are set first, and updateViewSwitchDoble then restyles the tabs to match the
        // current selection.
        binding.switchTertiaryPriceEnergy.switchDoble.setTextPriceEnergy()

        binding.switchTertiaryPriceEnergy.switchDoble.updateViewSwitchDoble()
    }

    /**
     * Called after every accepted date change so the button text follows options.dateTimeSelected.
     */
    private fun updateCalendarText() {
        binding.btnDatePickerTertiary.calendarDateText.text =
            CalendarUtilities.getCalendarTextDay(
                requireContext(),
                viewModel.options.dateTimeSelected
            )
    }

    override fun initListeners() {
        binding.tertiaryToolbar.ivToolbarBack.setOnClickListener { viewModel.goBack() }

        // SHARE starts the intent built from a screenshot of the toolbar's screen, titled like the
        // toolbar. SCREEN opens the help web view for the section's category. Any other option
        // does nothing.
        binding.tertiaryToolbar.ivToolbarMore.setOnClickListener {
            BottomSheetOptions.newInstance(this) { option ->
                when (option) {
                    BottomSheetOptions.Option.SHARE -> {
                        startActivity(
                            binding.tertiaryToolbar.shareScreenShoot(
                                requireContext(),
                                requireActivity(),
                                requireContext()
                                    .getStringToShare(
                                        TertiarySecDev.getStringTitle(
                                            viewModel.options.type,
                                            requireContext()
                                        )
                                    )
                            )
                        )
                    }
                    BottomSheetOptions.Option.SCREEN -> {
                        WebviewDialogFragment.newInstanceHelp(
                            this,
                            TertiarySecDev.getCategory(viewModel.options.type)
                        )
                    }
                    else -> {
                    }
                }
            }
        }

        // The picker runs from the fixed earliest date to today, or to yesterday for secondary
        // sections.
        binding.btnDatePickerTertiary.root.setOnClickListener {
            CalendarUtilities.showDatePickerDialogDay(
                this,
                viewModel.options.dateTimeSelected,
                DateUtilities.getDateTimeNowWithDate(2020, 4, 1),
                DateUtilities.getDateTimeNow().minusDays(if (viewModel.options.isSecondary) 1 else 0)
            )
        }

        // Day taps on the calendar strip come back through onDateClick.
        binding.calendarTertiaryDaily.setICalendarView(this)

        binding.switchTertiaryPriceEnergy.switchDoble.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.switchTertiaryPriceEnergy.switchDoble.updateViewSwitchDoble()
                // The flag must change before the calls below, because checkAdapter,
                // updateVisibilityItems and both card updates branch on it. startLogic then
                // reloads data for the new tab.
                viewModel.options.isSwitchPriceSelected = tab.position == 0
                checkAdapter()
                updateVisibilityItems()
                updateCardUpDownValues()
                updateCardUpDownView()
                viewModel.startLogic()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        binding.switchBreakdown.setOnClickListener {
            // The options flag is assigned directly from the switch, and setSwitchBreakdownChecked
            // is then called with the same value after startLogic. The filter adapter and
            // visibility are refreshed last.
            viewModel.options.isSwitchBreakdownchecked = binding.switchBreakdown.isChecked
            viewModel.startLogic()
            viewModel.options.setSwitchBreakdownChecked(binding.switchBreakdown.isChecked)
            checkAdapter()
            updateVisibilityItems()
        }

        binding.emptyState.btnEmptyStateRetry.setOnClickListener {
            viewModel.startLogic()
        }

        // A tap on any of the three charts lands in onValueSelected, which stores the highlight
        // for later repaints.
        binding.tertiaryPriceChart.setOnChartValueSelectedListener(this)
        binding.tertiaryEnergyChart.setOnChartValueSelectedListener(this)
        binding.tertiaryDeviationChart.setOnChartValueSelectedListener(this)

        // Both filter adapters call onCardFilterClick, whichever one is shown at the moment.
        viewModel.options.adapterFilterPrice.setCallback(this)
        viewModel.options.adapterFilterEnergy.setCallback(this)

        binding.tertiaryToolbar.ivToolbarReload.setOnClickListener {
            viewModel.startLogic()
        }
    }

    /**
     * Sets the view listeners, the tab listeners and the two filter adapter callbacks to null.
     */
    override fun clearListeners() {
        binding.tertiaryToolbar.ivToolbarBack.setOnClickListener(null)
        binding.tertiaryToolbar.ivToolbarMore.setOnClickListener(null)
        binding.btnDatePickerTertiary.root.setOnClickListener(null)
        binding.calendarTertiaryDaily.setOnClickListener(null)
        binding.switchBreakdown.setOnCheckedChangeListener(null)
        binding.switchTertiaryPriceEnergy.switchDoble.clearOnTabSelectedListeners()
        binding.emptyState.btnEmptyStateRetry.setOnClickListener(null)
        binding.tertiaryPriceChart.setOnChartValueSelectedListener(null)
        binding.tertiaryEnergyChart.setOnChartValueSelectedListener(null)
        binding.tertiaryDeviationChart.setOnChartValueSelectedListener(null)
        viewModel.options.adapterFilterPrice.setCallback(null)
        viewModel.options.adapterFilterEnergy.setCallback(null)
        binding.tertiaryToolbar.ivToolbarReload.setOnClickListener(null)
    }

    /**
     * Measure text and arrow tints come from options, so they change only when this is called
     * again, for example after a tab switch.
     */
    private fun updateCardUpDownView() {
        binding.cardUpDown.tvUpMeasure.text = viewModel.options.measure
        binding.cardUpDown.tvDownMeasure.text = viewModel.options.measure
        binding.cardUpDown.ivUp.setTintColor(viewModel.options.resourceColorUp)
        binding.cardUpDown.ivDown.setTintColor(viewModel.options.resourceColorDown)
    }

    /**
     * Example: a deviation section on the energy tab hides the up/down card and the plain energy
     * chart. It shows the deviation card, the deviation chart and its two axis labels. The same
     * section on the price tab shows the up/down card and the price chart instead. Tertiary and
     * tertiaryOld sections never show the up/down card.
     */
    private fun updateVisibilityItems() {
        binding.cardUpDown.root.setVisibility(
            !(viewModel.options.isTertiary || viewModel.options.isTertiaryOld) && if (viewModel.options.isDeviation) {
                viewModel.options.isSwitchPriceSelected
            } else {
                true
            }
        )

        binding.cardDeviationEnergy.root.setVisibility(
            !viewModel.options.isSwitchPriceSelected && viewModel.options.isDeviation
        )

        // The breakdown container needs a tertiary section, and canSelectPreviousDay must accept
        // the current time against the configured quarter-hour date.
        binding.containerBreakdownTertiary.setVisibility(
            viewModel.options.isTertiary && DateUtilities.canSelectPreviousDay(
                DateUtilities.getDateTimeNow(),
                Session.getConfigParamsData(context).dateTimeQHWholesaler
            )
        )

        binding.constraintHead.setVisibility(
            viewModel.options.isTertiary || viewModel.options.isTertiaryOld
        )

        binding.tvMeasurePriceChart.setVisibility(viewModel.options.isSwitchPriceSelected)
        binding.tertiaryPriceChart.setVisibility(viewModel.options.isSwitchPriceSelected)
        binding.tvMeasureEnergyChart.setVisibility(
            !viewModel.options.isSwitchPriceSelected && !viewModel.options.isDeviation
        )
        binding.tertiaryEnergyChart.setVisibility(
            !viewModel.options.isSwitchPriceSelected && !viewModel.options.isDeviation
        )
        binding.tvMeasureDeviationEnergyChart.setVisibility(
            !viewModel.options.isSwitchPriceSelected && viewModel.options.isDeviation
        )
        binding.tvMeasureDeviationPercentage.setVisibility(
            !viewModel.options.isSwitchPriceSelected && viewModel.options.isDeviation
        )
        binding.tertiaryDeviationChart.setVisibility(
            !viewModel.options.isSwitchPriceSelected && viewModel.options.isDeviation
        )
    }

    /**
     * Returns the chart that holds energy data: the deviation chart for deviation sections and the
     * energy chart for all others. Markers and highlights go to it.
     */
    private fun getChartEnergy() =
        if (viewModel.options.isDeviation) {
            binding.tertiaryDeviationChart
        } else {
            binding.tertiaryEnergyChart
        }

    override fun manageState(state: TertiarySecDevViewState) {
        when (state) {
            is TertiarySecDevViewState.TimeLastUpdated -> {
                binding.tertiaryToolbar.tvToolbarSubtitle.text =
                    DateUtilities.getTimeLastUpdatedForToolbarToString(requireContext())
            }
            is TertiarySecDevViewState.RunLogicFirstTime -> {
                // On the first run, the breakdown switch is restored from Session and the matching
                // adapter is attached. Any date left in the shared ChangeMeasureTimeTertiary
                // instance is cleared before the first load.
                checkSwitchBreakdown()
                checkAdapter()
                ChangeMeasureTimeTertiary.getInstance()?.clearDateTime()
                viewModel.startLogic()
            }
            is TertiarySecDevViewState.ShowLoader -> showLoader(state.show)
            is TertiarySecDevViewState.UpdateView -> updateHighlight()
            is TertiarySecDevViewState.ShowData -> {
                // If the shared instance carries a time measure, it replaces options' position
                // time before the repaint, so the chart opens at that measure.
                ChangeMeasureTimeTertiary.getInstance()?.timeMeasureWholesaler?.let {
                    viewModel.options.setPositionTime(PositionTimeData(it))
                }

                updateVisibilityItems()
                updateChart()
            }
            is TertiarySecDevViewState.PriceUpDownData -> {
                // Price values use two decimals and energy values use one.
                binding.cardUpDown.tvUpValue.text = state.upDownData.getValueUp2DecimalsToString()
                binding.cardUpDown.tvDownValue.text = state.upDownData.getValueDown2DecimalsToString()
            }
            is TertiarySecDevViewState.EnergyUpDownData -> {
                binding.cardUpDown.tvUpValue.text = state.upDownData.getValueUp1DecimalsToString()
                binding.cardUpDown.tvDownValue.text = state.upDownData.getValueDown1DecimalsToString()
            }
            is TertiarySecDevViewState.EnergyUpDownDeviationData -> {
                // Both deviation values are shown as absolute numbers. The sign of the down value
                // sets the direction, and a null down value leaves the previous direction in
                // place.
                binding.cardDeviationEnergy.tvDeviationValue.text =
                    state.upDownData.getValueUp1DecimalsToString(isAbsoluteValue = true)
                binding.cardDeviationEnergy.tvUpDownDeviationValue.text =
                    state.upDownData.getValueDown1DecimalsToString(isAbsoluteValue = true)
                if (state.upDownData.getValueDown() != null) {
                    updateViewEnergyUpDownDeviation(state.upDownData.getValueDown()!!)
                }
            }
            is TertiarySecDevViewState.ShowEmptyState -> showEmptyState(
                state.showEmpty,
                state.showButton,
                state.message
            )
            else -> {
            }
        }
    }

    /**
     * Attaches the filter adapter that matches the tab and marks its selected item from the
     * breakdown flag.
     */
    private fun checkAdapter() {
        binding.rvFilterTertiary.adapter =
            if (viewModel.options.isSwitchPriceSelected) viewModel.options.adapterFilterPrice
            else viewModel.options.adapterFilterEnergy

        if (viewModel.options.isSwitchPriceSelected) {
            viewModel.options.adapterFilterPrice.changeItemSelected(viewModel.options.isSwitchBreakdownchecked)
        } else {
            viewModel.options.adapterFilterEnergy.changeItemSelected(viewModel.options.isSwitchBreakdownchecked)
        }
    }

    private fun updateChart() {
        if (viewModel.options.isSwitchPriceSelected) {
            // loadLineDataSetsPrice returns the data for the marker, and loadCombinedDataPrice
            // fills combinedDataPrice, which paintChartPrice reads.
            val marker = viewModel.options.loadLineDataSetsPrice()
            viewModel.options.loadCombinedDataPrice()
            binding.tertiaryPriceChart.setMarkerView(
                viewModel.options.xAxisType,
                marker,
                canUseLessThanLimit = false,
                isXExtra = true,
            )
            paintChartPrice(true)
            ChangeMeasureTimeTertiary.getInstance()?.clearDateTime()
        } else {
            // The energy path loads bars and fake lines, adds percentage lines only for deviation,
            // and builds the combined data before the marker is set and the chart is painted.
            val marker = viewModel.options.loadBarDataSetsEnergy()
            viewModel.options.loadLineDataSetsEnergyFake()
            if (viewModel.options.isDeviation) viewModel.options.loadLineDataSetsPercent()
            viewModel.options.loadCombinedDataEnergy()
            getChartEnergy().setMarkerView(viewModel.options.xAxisType, marker, false, true)
            if (viewModel.options.isDeviation) paintChartDeviation(true) else paintChartEnergy(true)
            // Both branches clear the shared date after painting, so a date stored by onDateClick
            // is used for at most one repaint.
            ChangeMeasureTimeTertiary.getInstance()?.clearDateTime()
        }

        updateHighlight()
    }

    /**
     * options recomputes the highlight first, and that highlight is drawn and used to refresh the
     * cards and filter values. The breakdown switch is resynced only while the header is visible,
     * which happens only for tertiary sections.
     */
    private fun updateHighlight() {
        viewModel.options.updateHighlight()
        setHighLightInChart()
        updateCardUpDownValues()
        viewModel.options.updateFiltersValue()

        if (binding.constraintHead.visibility == View.VISIBLE) checkSwitchBreakdown()
    }

    private fun setHighLightInChart() {
        // A null highlight leaves the chart unchanged.
        viewModel.options.highLight?.let {
            if (viewModel.options.isSwitchPriceSelected) {
                binding.tertiaryPriceChart.highlightValue(
                    it
                )
            } else {
                getChartEnergy().highlightValue(it)
            }
        }
    }

    /**
     * Tapping empty space redraws the stored highlight, so the chart keeps one selected point.
     */
    override fun onNothingSelected() {
        setHighLightInChart()
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        // The highlight's x value becomes the position time, or null when h is null. The highlight
        // is kept so setHighLightInChart can restore it.
        viewModel.options.positionTimeData.setPositionTime(h?.x)
        viewModel.options.highLight = h
        updateCardUpDownValues()
        viewModel.options.updateFiltersValue()
    }

    /**
     * Price tab, deviation energy and plain energy each ask the view model for their own up/down
     * state. That state returns through manageState.
     */
    private fun updateCardUpDownValues() {
        if (viewModel.options.isSwitchPriceSelected) viewModel.updatePriceUpDownData()
        else if (viewModel.options.isDeviation) viewModel.updateEnergyUpDownDeviationData()
        else viewModel.updateEnergyUpDownData()
    }

    private fun checkSwitchBreakdown() {
        // Tertiary sections read the saved breakdown flag from Session. Other sections only
        // uncheck the switch and leave options' flag as it is.
        if (viewModel.options.isTertiary) {
            viewModel.options.setSwitchBreakdownChecked(
                Session.getBoolean(context, SessionKey.WHOLESALER_BREAKDOWN_SWITCH))
            binding.switchBreakdown.isChecked = viewModel.options.isSwitchBreakdownchecked
        } else {
            binding.switchBreakdown.isChecked = false
        }
    }

    private fun updateViewEnergyUpDownDeviation(valueDown: Double) {
        // Example: a value of 3.5 gives the down text, the down triangle and the DOWN color, while
        // 0 or −2 gives the up set.
        val isDown = valueDown > 0
        binding.cardDeviationEnergy.tvUpDownDeviation.text =
            getString(if (isDown) R.string.wholesalers_down else R.string.wholesalers_up)

        binding.cardDeviationEnergy.ivUpDownDeviation.setImage(if (isDown) R.drawable.ic_triangle_fill_down else R.drawable.ic_triangle_fill_up)

        binding.cardDeviationEnergy.ivUpDownDeviation.setTintColor(Energy.getResourceColor(if (isDown) Energy.DOWN else Energy.UP))
    }

    /**
     * This repeats the visibility rules of updateVisibilityItems, each gated by !showEmpty.
     * Example: showEmpty = true with showButton = true shows the retry button and cloud and hides
     * the graphic. It also hides both cards, the header, the breakdown views and the reload icon.
     */
    private fun showEmptyState(
        showEmpty: Boolean,
        showButton: Boolean,
        message: EmptyStateMessage = EmptyStateMessage.NO_MESSAGE
    ) {
        binding.emptyState.root.setVisibility(showEmpty)

        binding.emptyState.tvEmptyStateMessage.text =
            EmptyStateMessage.getMessage(message, requireContext())

        binding.emptyState.btnEmptyStateRetry.setVisibility(showButton)
        binding.emptyState.ivEmptyStateGraphic.setVisibility(!showButton)
        binding.emptyState.ivEmptyStateCloud.setVisibility(showButton)

        binding.cardUpDown.root.setVisibility(
            !showEmpty &&
            !(viewModel.options.isTertiary || viewModel.options.isTertiaryOld) && if (viewModel.options.isDeviation) {
                viewModel.options.isSwitchPriceSelected
            } else {
                true
            }
        )

        binding.cardDeviationEnergy.root.setVisibility(
            !showEmpty && !viewModel.options.isSwitchPriceSelected && viewModel.options.isDeviation
        )

        // The breakdown switch also stays hidden while the position time measure is HOURLY.
        binding.switchBreakdown.setVisibility(
            !showEmpty &&
            viewModel.options.isTertiary &&
            viewModel.options.positionTimeData.timeMeasure != TimeMeasure.HOURLY
        )

        binding.constraintHead.setVisibility(
            !showEmpty && (viewModel.options.isTertiary || viewModel.options.isTertiaryOld)
        )

        binding.containerBreakdownTertiary.setVisibility(
            !showEmpty &&
            viewModel.options.isTertiary &&
            DateUtilities.canSelectPreviousDay(
                DateUtilities.getDateTimeNow(),
                Session.getConfigParamsData(context).dateTimeQHWholesaler
            )
        )

        binding.tertiaryToolbar.ivToolbarReload.setVisibility(
            !showEmpty
        )
    }

    override fun onDateClick(dateTime: DateTime, forceReinit: Boolean) {
        // With breakdown on, a day is accepted only if canSelectPreviousDay allows it against the
        // configured quarter-hour date. Otherwise the calendar redraws its previous state and an
        // error snackbar appears under the toolbar.
        if (viewModel.options.isSwitchBreakdownchecked) {
            if (DateUtilities.canSelectPreviousDay(
                    dateTime,
                    Session.getConfigParamsData(context).dateTimeQHWholesaler

                )
            ) {
                // Choosing the day that is already selected resets the position time to that date.
                if (DateUtilities.isEqualModeDay(
                        viewModel.options.dateTimeSelected,
                        dateTime
                    )
                ) viewModel.options.positionTimeData.resetPositionTime(dateTime)
                viewModel.options.dateTimeSelected = dateTime
                // The shared instance gets the new date before startLogic, and updateChart clears
                // it after the next repaint.
                ChangeMeasureTimeTertiary.getInstance()?.setDateTimeChange(dateTime)
                updateCalendarText()
                updateVisibilityItems()
                viewModel.startLogic()

                binding.calendarTertiaryDaily.update(dateTime, forceReinit = forceReinit)
            } else {
                binding.calendarTertiaryDaily.updateView()
                requireContext().showSnackbarBannerError(
                    getStringExtend(R.string.tertiary_calendar_adap_nodata),
                    binding.tertiaryToolbar.appBarToolBar
                )
            }

        } else if (!viewModel.options.isSwitchBreakdownchecked) {
            // Without breakdown, every day is accepted. Tertiary and tertiaryOld sections may
            // change options.type for the new date before it is stored.
            if (DateUtilities.isEqualModeDay(
                    viewModel.options.dateTimeSelected,
                    dateTime
                )
            ) viewModel.options.positionTimeData.resetPositionTime(dateTime)
            if (viewModel.options.type == TertiarySecDev.TERTIARY ||
                viewModel.options.type == TertiarySecDev.TERTIARYOLD
            ) viewModel.options.changeTypeWithChangeDate(dateTime)
            viewModel.options.dateTimeSelected = dateTime
            ChangeMeasureTimeTertiary.getInstance()?.setDateTimeChange(dateTime)
            updateCalendarText()
            updateVisibilityItems()
            viewModel.startLogic()

            // The calendar strip moves to the new day only after the reload has started, and
            // forceReinit is passed through from the caller.
            binding.calendarTertiaryDaily.update(dateTime, forceReinit = forceReinit)
        }
    }

    /**
     * A filter card change repaints from the current options without calling startLogic.
     */
    override fun onCardFilterClick() {
        updateChart()
    }
}
