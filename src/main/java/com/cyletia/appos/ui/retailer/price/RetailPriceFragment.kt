/*
 * Shows retail prices per kWh for the selected day, month or year, as either a line chart or a bar
 * chart. A threshold bar chart and a background bar chart can be layered with them, next to
 * average, max/min and selected-month cards. The lifecycle calls the view model's startLogic, and
 * the view model answers through manageState. manageState then drives updateChart,
 * changeItemVisibility and updateHighlight. Most state is read from viewModel.options: the tariff
 * filter adapter, the time mode, the range date, the highlight and the y bounds. Chart taps and
 * filter-card clicks write into those options before the matching views are repainted.
 */
package com.cyletia.appos.ui.retailer.price

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.cyletia.appos.R
import com.cyletia.appos.adapter.ICardFilter
import com.cyletia.appos.base.BaseFragment
import com.cyletia.appos.databinding.FragmentRetailerPriceBinding
import com.cyletia.appos.model.retailer.RetailPriceFilterData
import com.cyletia.appos.model.retailer.Tariff
import com.cyletia.appos.session.Session
import com.cyletia.appos.session.SessionKey
import com.cyletia.appos.ui.bottomsheet.BottomSheetLegendDay
import com.cyletia.appos.ui.retailer.main.RetailerMainFragment
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.DateUtilities.Companion.rangeHoursToString
import com.cyletia.appos.utility.DateUtilities.Companion.toStringPattern
import com.cyletia.appos.utility.YAxisType
import com.cyletia.appos.utility.enums.EmptyStateMessage
import com.cyletia.appos.utility.enums.EmptyStateMessage.Companion.getMessage
import com.cyletia.appos.utility.formatter2DecimalsToString
import com.cyletia.appos.utility.formatter4DecimalsToString
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.paint
import com.cyletia.appos.utility.setChartConfig
import com.cyletia.appos.utility.setChartConfigAsBackground
import com.cyletia.appos.utility.setColor
import com.cyletia.appos.utility.setGone
import com.cyletia.appos.utility.setImage
import com.cyletia.appos.utility.setMarkerView
import com.cyletia.appos.utility.setTintColor
import com.cyletia.appos.utility.setVisibility
import com.cyletia.appos.utility.setVisible
import com.cyletia.appos.utility.showSnackbarBannerError
import com.cyletia.appos.utility.showSnackbarBannerInfo

import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Also listens for value selection on its charts and for clicks on filter cards, so options can
 * change from either path.
 */
class RetailPriceFragment : BaseFragment<RetailPriceViewState, RetailPriceViewModel, FragmentRetailerPriceBinding>(), OnChartValueSelectedListener, ICardFilter {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRetailerPriceBinding =
        FragmentRetailerPriceBinding::inflate
    override val viewModel: RetailPriceViewModel by viewModel()

    private var isFirstTime: Boolean = true

    /**
     * When hosted in RetailerMainFragment, the view model takes the parent's view model and its
     * options. The filter state, adapter and mode are then shared with the parent instead of being
     * held separately.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (parentFragment is RetailerMainFragment) {
            viewModel.viewModelMain = (parentFragment as RetailerMainFragment).viewModel
            viewModel.options = (parentFragment as RetailerMainFragment).viewModel.options
        }
    }

    override fun initView() = with(binding) {

        // The main line chart gets the normal chart setup, while the threshold and background
        // charts are set up to sit behind it.
        retailPriceLineChart.setChartConfig()
        retailThresholdBarChart.setChartConfigAsBackground()
        retailBarBackgroundChart.setChartConfigAsBackground()

        retailPriceBarChart.setChartConfig()
        // Both y axes of the background chart start at 0, so its bars rise from zero whatever the
        // data is.
        retailBarBackgroundChart.axisLeft.axisMinimum = 0f
        retailBarBackgroundChart.axisRight.axisMinimum = 0f

        // The periods switch is restored from the session and defaults to off when nothing has
        // been saved.
        switchPeriods.isChecked =
            Session.getBoolean(context, SessionKey.RETAIL_PRICE_FILTER_SWITCH_PERIODS, false)

        // The adapter comes from the shared options; clearListeners sets it back to null.
        binding.rvFilterRetailPrice.adapter = viewModel.options.adapterFilterRetailPriceLineBar

        viewModel.viewModelMain.updateTimeLastUpdated()
        changeSelfConsumptionArrowColors()
        showInfo()
        Session.removeHomeExtraData(context)
        viewModel.showReload()
    }

    /**
     * Each resume reloads the data without animation. The periods-switch and chart visibility are
     * set from the current options before startLogic runs.
     */
    override fun onResume() {
        super.onResume()
        updateVisibilitySwitchPeriods()
        changeItemVisibility()
        viewModel.startLogic(isReload = true, animate = false)
        isFirstTime = false
        updateEnablePeriod()
    }

    override fun initListeners() = with(binding) {

        retailPriceLineChart.setOnChartValueSelectedListener(this@RetailPriceFragment)
        retailPriceBarChart.setOnChartValueSelectedListener(this@RetailPriceFragment)
        retailBarBackgroundChart.setOnChartValueSelectedListener(this@RetailPriceFragment)

        emptyState.btnEmptyStateRetry.setOnClickListener { viewModel.startLogic() }

        // A periods-switch change stores the new state and repaints. It recomputes max/min,
        // enables the line/bar switch only while periods is off, and drops the saved P1/P2/P3
        // period filters.
        binding.switchPeriods.setOnCheckedChangeListener { compoundButton, checked ->
            viewModel.options.setSwitchPeriodsChecked(checked)
            updateChart()
            viewModel.updateMaxMin()
            viewModel.updateSwitchRetailLineBarEnabled(!checked)
            updateEnablePeriod()
            Session.removeKey(context, SessionKey.RETAIL_PERIOD_FILTER_P1_PEAK)
            Session.removeKey(context, SessionKey.RETAIL_PERIOD_FILTER_P2_FLAT)
            Session.removeKey(context, SessionKey.RETAIL_PERIOD_FILTER_P3_VALLEY)
        }

        binding.btnLegend.root.setOnClickListener { BottomSheetLegendDay.newInstance(this@RetailPriceFragment) }

    }
    /**
     * Detaches the adapter and every listener set in initListeners, so the views no longer call
     * back into this fragment.
     */
    override fun clearListeners() = with(binding) {
        rvFilterRetailPrice.adapter = null
        retailPriceLineChart.setOnChartValueSelectedListener(null)
        retailPriceBarChart.setOnChartValueSelectedListener(null)
        retailBarBackgroundChart.setOnChartValueSelectedListener(null)
        switchPeriods.setOnCheckedChangeListener(null)
    }

    /**
     * Fills the average cards, but only outside year mode and when the range date is not pre-cut;
     * otherwise the cards keep their previous text.
     */
    private fun updateAverageData() {

        binding.tvRetailPrice2TDTitle.text = context?.getString(R.string.retailer_filter_average)
        binding.tvRetailPriceSelfTitle.text = context?.getString(R.string.retailer_filter_average)

        if (!viewModel.options.isModeYear() &&
            !DateUtilities.RangeDate.isPreCut(viewModel.options.rangeDateSelected)) {

            // With one tariff selected, only that tariff's card is shown. Its value is the mean of
            // that tariff's list for the current time mode. For example, values 0.10, 0.20 and
            // 0.30 sum to 0.60, and 0.60 / 3 = 0.20 is passed to the 4-decimal formatter.
            if (viewModel.options.adapterFilterRetailPriceLineBar.isSingleItemSelected()) {

                val data = viewModel.options.retailPriceData.map[viewModel.options.timeMode]
                val map = data?.map
                val list = map?.get(viewModel.options.adapterFilterRetailPriceLineBar.itemSelectedSingleSelection)

                list?.let {
                    when (viewModel.options.adapterFilterRetailPriceLineBar.itemSelectedSingleSelection) {
                        Tariff.TWO_TD -> {
                            binding.constraintLayout2TD.setVisible()
                            binding.constraintLayoutSelf.setGone()

                            val sum = list.sumOf { it.value }
                            val average = (sum / list.size)
                            binding.tvRetailPrice2TDTotalValue.text = average.toString().formatter4DecimalsToString()
                        }
                        else -> {
                            binding.constraintLayout2TD.setGone()
                            binding.constraintLayoutSelf.setVisible()

                            val sum = list.sumOf { it.value }
                            val average = (sum / list.size)
                            binding.tvRetailPriceSelfTotalValue.text = average.toString().formatter4DecimalsToString()
                        }
                    }
                }
            } else {

                // With several tariffs selected, both cards are shown, each with the mean of its
                // own tariff.
                binding.constraintLayout2TD.setVisible()
                binding.constraintLayoutSelf.setVisible()

                val data = viewModel.options.retailPriceData.map[viewModel.options.timeMode]

                //2TD
                var sum = 0.0
                data?.let {
                    val list = data.map[Tariff.TWO_TD]
                    sum = list?.sumOf { it.value } ?: 0.0
                    // When data exists for the time mode, its map must hold a TWO_TD list, because
                    // the size is read with !!.
                    val average = (sum / (data.map[Tariff.TWO_TD]!!.size))
                    binding.tvRetailPrice2TDTotalValue.text = average.toString().formatter4DecimalsToString()
                }

                //Self
                sum = 0.0
                data?.let {
                    val list = data.map[Tariff.SELFCONSUMPTION]
                    list?.let {
                        sum = list.sumOf { it.value }
                    }
                    // As with 2TD, a SELFCONSUMPTION list must exist here because its size is read
                    // with !!.
                    val average = (sum / data.map[Tariff.SELFCONSUMPTION]!!.size)
                    binding.tvRetailPriceSelfTotalValue.text = average.toString().formatter4DecimalsToString()
                }
            }
        }
    }

    /**
     * When self-consumption is among the selected tariffs, the tints are swapped: min turns red
     * and max turns green. Otherwise min is green and max is red.
     */
    private fun changeSelfConsumptionArrowColors() = with(binding) {
        if (viewModel.options.adapterFilterRetailPriceLineBar.isItemSelected(com.cyletia.appos.model.retailer.Tariff.SELFCONSUMPTION)) {
            cardMaxMin.ivMinRate.setTintColor(R.color.secundaryLRed)
            cardMaxMin.ivMaxRate.setTintColor(R.color.secundaryLGreen)
        } else {
            cardMaxMin.ivMinRate.setTintColor(R.color.secundaryLGreen)
            cardMaxMin.ivMaxRate.setTintColor(R.color.secundaryLRed)
        }
    }

    /**
     * Public hook for a day/month/year change. It refreshes the periods-switch visibility first,
     * then restarts with a reload, leaving animate at the view model's default.
     */
    fun onCheckedChangeSwitchDayMonthYear(){
        updateVisibilitySwitchPeriods()
        viewModel.startLogic(isReload = true)
    }

    /**
     * UpdateView with isReload repaints and resets visibility; without it, only the highlight and
     * the percent are refreshed.
     */
    override fun manageState(state: RetailPriceViewState) = when (state) {
        is RetailPriceViewState.UpdateView -> {
            if (state.isReload) {
                updateChart(state.animate)
                changeItemVisibility()
            } else {
                updateHighlight()
            }
        }
        is RetailPriceViewState.ShowData -> {
            // The error banner appears only when options.showBanner is set, and the charts are
            // still repainted afterwards.
            if(viewModel.options.showBanner) {
                requireContext().showSnackbarBannerError(state.message.getMessage(requireContext()), binding.retailFragmentToolbar.appBarToolBar)
            }
            updateChart(state.animate)
            changeItemVisibility()
        }
        is RetailPriceViewState.UpdateMaxMinData -> {

            val minValue = viewModel.options.getValueMin()
            val maxValue = viewModel.options.getValueMax()

            // Each rate shows a hyphen when there is no min or max entry, or when it has no value.
            binding.cardMaxMin.tvMinRateValue.text = minValue?.value?.formatter4DecimalsToString() ?: requireContext().getStringExtend(R.string.hyphen)
            binding.cardMaxMin.tvMaxRateValue.text = maxValue?.value?.formatter4DecimalsToString() ?: requireContext().getStringExtend(R.string.hyphen)

            val minDate = minValue?.datetime?.let { DateUtilities.toDateTimeFromService(it)}
            val maxDate = maxValue?.datetime?.let { DateUtilities.toDateTimeFromService(it)}

            // The date label depends on the mode. Day mode shows an hour range, month mode shows
            // the day with a 3-letter month, and any other mode shows a 3-letter month with the
            // year. A missing date leaves the text null.
            val strMinHour = minDate?.let { when {
                viewModel.options.isModeDay() -> minDate.rangeHoursToString()
                viewModel.options.isModeMonth() -> minDate.toStringPattern(DateUtilities.Pattern.DAY_2_MONTH_3_LETTERS)
                else -> minDate.toStringPattern(DateUtilities.Pattern.MONTH_3_LETTERS_YEAR)
            }}

            val strMaxHour = maxDate?.let { when {
                viewModel.options.isModeDay() -> maxDate.rangeHoursToString()
                viewModel.options.isModeMonth() -> maxDate.toStringPattern(DateUtilities.Pattern.DAY_2_MONTH_3_LETTERS)
                else -> maxDate.toStringPattern(DateUtilities.Pattern.MONTH_3_LETTERS_YEAR)
            }}

            binding.cardMaxMin.tvMinRateHours.text = strMinHour
            binding.cardMaxMin.tvMaxRateHours.text = strMaxHour
        }
        is RetailPriceViewState.UpdateRateMonthSelected -> {

            val selectedValue = viewModel.options.getMonthValueByDateSelected()
            val date = selectedValue?.datetime?.let { DateUtilities.toDateTimeFromService(it) }

            binding.cardRateMonthSelected.tvRateMonthSelectedDate.text = if (date != null) {
                val dateStr = date.toStringPattern(DateUtilities.Pattern.MONTH_3_LETTERS_YEAR)
                if (dateStr != null && dateStr.isNotEmpty()) {
                    // Only a lowercase first letter is title-cased, using the default locale;
                    // other labels are kept as they are.
                    dateStr.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    }
                } else {
                    ""
                }
            } else {
                ""
            }

            // An empty string is used when there is no selected entry or the formatter returns
            // null.
            binding.cardRateMonthSelected.tvRateMonthSelectedValue.text =
                if (selectedValue != null && selectedValue.value.formatter4DecimalsToString() != null) {
                    selectedValue.value.formatter4DecimalsToString()!!
                } else {
                    ""
                }
            // The percent badge is computed from the selected month's value, or from 0 when no
            // month matches.
            updateRateMonthSelectedValue(selectedValue?.value?.toFloat() ?: 0f)
        }
        is RetailPriceViewState.ShowLoader -> { showLoader(state.show) }
        is RetailPriceViewState.ShowEmptyState -> { showEmptyState(state.showEmpty, state.showButton, state.message) }
    }

    /**
     * The retry button and the cloud image are shown together, and the plain graphic replaces them
     * when there is no button.
     */
    private fun showEmptyState(showEmpty: Boolean, showButton: Boolean, message: EmptyStateMessage = EmptyStateMessage.NO_MESSAGE) {

        binding.emptyState.root.setVisibility(showEmpty)
        binding.emptyState.tvEmptyStateMessage.text = message.getMessage(requireContext())
        binding.emptyState.btnEmptyStateRetry.setVisibility(showButton)
        binding.emptyState.ivEmptyStateGraphic.setVisibility(!showButton)
        binding.emptyState.ivEmptyStateCloud.setVisibility(showButton)

        // These rules repeat the ones in changeItemVisibility, but every chart and card is hidden
        // while the empty state is up.
        binding.retailPriceLineChart.setVisibility(!showEmpty && viewModel.options.isSwitchRetailLineBar())
        binding.retailThresholdBarChart.setVisibility(!showEmpty && viewModel.options.adapterFilterRetailPriceLineBar.isSingleItemSelected() && !viewModel.options.adapterFilterRetailPriceLineBar.isItemSelected(com.cyletia.appos.model.retailer.Tariff.SELFCONSUMPTION) && !viewModel.options.isModeYear())
        binding.retailBarBackgroundChart.setVisibility(!showEmpty && viewModel.options.isModeDay())
        binding.retailPriceBarChart.setVisibility(!showEmpty && !viewModel.options.isSwitchRetailLineBar())
        binding.containerAverageLegend.setVisibility(!showEmpty && (viewModel.options.isModeDay() || viewModel.options.isModeMonth()) && !DateUtilities.RangeDate.isPreCut(viewModel.options.rangeDateSelected))
        binding.containerMaxMinRateMonth.setVisibility(!showEmpty && viewModel.options.adapterFilterRetailPriceLineBar.isSingleItemSelected())
        // This reads the container visibility set just above, so that line must run first.
        binding.cardMaxMin.root.setVisibility(!showEmpty && binding.containerMaxMinRateMonth.visibility == View.VISIBLE)
        binding.cardRateMonthSelected.root.setVisibility(!showEmpty && viewModel.options.isModeYear() && binding.containerMaxMinRateMonth.visibility == View.VISIBLE)

        viewModel.showReload()
    }

    /**
     * The container width and the y bounds are loaded first, because the paint calls below read
     * options.yMax and yMin.
     */
    private fun updateChart(animate: Boolean = false) {
        viewModel.options.setContainerDensity(binding.containerCombined.width)
        viewModel.options.loadyMaxAndyMin()
        if (viewModel.options.isSwitchRetailLineBar()) {

            // Line mode only shows the periods container here, in year mode outside pre-cut; this
            // branch never hides it.
            if (viewModel.options.isModeYear() &&
                !DateUtilities.RangeDate.isPreCut(viewModel.options.rangeDateSelected)) {
                binding.containerPeriodsSwitch.setVisible()
            }

            val dataRetailPriceLine = viewModel.options.loadChartDataRetailPriceLine()

            // Markers use the line data on both the line chart and the background chart; points
            // are allowed only in year mode.
            binding.retailPriceLineChart.setMarkerView(xAxisType = viewModel.options.xAxisType, markerData = dataRetailPriceLine, canHavePoints = viewModel.options.isModeYear(), dateTimeCurrent = viewModel.options.dateTimeSelected)
            binding.retailBarBackgroundChart.setMarkerView(xAxisType = viewModel.options.xAxisType, markerData = dataRetailPriceLine, dateTimeCurrent = viewModel.options.dateTimeSelected)
            paintChartLine(animate)

        } else {

            // Bar mode always hides the periods container.
            binding.containerPeriodsSwitch.setGone()

            val dataRetailPriceBar = viewModel.options.loadChartDataRetailPriceBar()

            binding.retailPriceBarChart.setMarkerView(xAxisType = viewModel.options.xAxisType, markerData = dataRetailPriceBar, dateTimeCurrent = viewModel.options.dateTimeSelected)
            binding.retailBarBackgroundChart.setMarkerView(xAxisType = viewModel.options.xAxisType, markerData = dataRetailPriceBar, dateTimeCurrent = viewModel.options.dateTimeSelected)
            paintChartBar(animate)

        }

        // The highlight is recomputed and applied again after the new data is painted.
        updateHighlight()
    }

    /**
     * The line chart and the bar chart are shown in turn, never together. The background chart is
     * shown only in day mode, whichever of the two is active.
     */
    private fun changeItemVisibility() {

        if (viewModel.options.isSwitchRetailLineBar()) {
            binding.retailPriceLineChart.setVisibility(true)
            if (viewModel.options.isModeDay()) {
                binding.retailBarBackgroundChart.setVisibility(true)
            } else {
                binding.retailBarBackgroundChart.setVisibility(false)
            }
            binding.retailPriceBarChart.setVisibility(false)
        } else {
            binding.retailPriceLineChart.setVisibility(false)
            if (viewModel.options.isModeDay()) {
                binding.retailBarBackgroundChart.setVisibility(true)
            } else {
                binding.retailBarBackgroundChart.setVisibility(false)
            }
            binding.retailPriceBarChart.setVisibility(true)
        }

        binding.containerAverageLegend.setVisibility((viewModel.options.isModeDay() || viewModel.options.isModeMonth()) && !DateUtilities.RangeDate.isPreCut(viewModel.options.rangeDateSelected))

        // The threshold chart needs one tariff selected, that tariff not self-consumption, and a
        // mode other than year.
        if (viewModel.options.adapterFilterRetailPriceLineBar.isSingleItemSelected() && !viewModel.options.adapterFilterRetailPriceLineBar.isItemSelected(com.cyletia.appos.model.retailer.Tariff.SELFCONSUMPTION) && !viewModel.options.isModeYear()) {
            binding.retailThresholdBarChart.setVisible()
        } else {
            binding.retailThresholdBarChart.setGone()
        }
        // The max/min container needs a single selected tariff. The max/min card follows the
        // container, and the selected-month card also needs year mode.
        binding.containerMaxMinRateMonth.setVisibility((viewModel.options.isModeDay() || viewModel.options.isModeMonth() || viewModel.options.isModeYear()) && viewModel.options.adapterFilterRetailPriceLineBar.isSingleItemSelected())
        binding.cardMaxMin.root.setVisibility(binding.containerMaxMinRateMonth.visibility == View.VISIBLE)
        binding.cardRateMonthSelected.root.setVisibility(viewModel.options.isModeYear() && binding.containerMaxMinRateMonth.visibility == View.VISIBLE)

        updateAverageData()
        updateEnablePeriod()
    }

    /**
     * Acts only while periods is off. If self-consumption is the only tariff selected, the switch
     * is greyed, disabled and forced off; any other selection enables it. While periods is on,
     * nothing changes.
     */
    private fun updateEnablePeriod() {
        if (!viewModel.options.isSwitchPeriodsChecked()) {
            if (viewModel.options.adapterFilterRetailPriceLineBar.isOnlySelfconsumptionSelected()) {
                binding.tvSwitchPeriodsTitle.setColor(R.color.primaryLGray400)
                binding.switchPeriods.isEnabled = false
                binding.switchPeriods.isChecked = false
            } else {
                binding.tvSwitchPeriodsTitle.setColor(R.color.primaryLGray800)
                binding.switchPeriods.isEnabled = true
            }
        }
    }

    /**
     * The main line is drawn within the y bounds loaded in updateChart.
     */
    private fun paintChartLine(animate: Boolean = false) = binding.run {

        retailPriceLineChart.paint(data = viewModel.options.getCombinedDataRetailPriceLine(), animate = animate, yAxis = retailPriceLineChart.axisLeft, yAxisType = YAxisType.EurKWh, yMax = viewModel.options.yMax.toFloat(), yMin = viewModel.options.yMin.toFloat())

        // In day or month mode with a single non-self-consumption tariff, threshold data must be
        // available, because it is read with !!.
        if ((viewModel.options.isModeDay() || viewModel.options.isModeMonth()) && !viewModel.options.adapterFilterRetailPriceLineBar.isItemSelected(com.cyletia.appos.model.retailer.Tariff.SELFCONSUMPTION) && viewModel.options.adapterFilterRetailPriceLineBar.isSingleItemSelected()) {
            retailThresholdBarChart.paint(data = viewModel.options.getDataRetailThresholdBar()!!, animate = animate, yAxis = retailThresholdBarChart.axisLeft, yAxisType = YAxisType.EurKWh, isBarsType = true, isPositiveNegative = true)
        }

        // Background bars are drawn only in day mode and when the adapter's canUseFiltersNews
        // allows it; their data is then required non-null.
        if (viewModel.options.isModeDay() && viewModel.options.adapterFilterRetailPriceLineBar.canUseFiltersNews()) {
            retailBarBackgroundChart.paint(data = viewModel.options.getDataRetailBackgroudBar()!!, animate = animate, yAxis = retailBarBackgroundChart.axisLeft, yAxisType = YAxisType.EurKWh, isBarsType = true, isPositiveNegative = true)
        }
    }

    /**
     * Bar mode draws the same layers as paintChartLine in a different order: main bars first, then
     * background, then threshold, under the same conditions.
     */
    private fun paintChartBar(animate: Boolean = false) = binding.run {

        //show data first
        retailPriceBarChart.paint(data = viewModel.options.getCombinedDataRetailPriceBar(), animate = animate, yAxis = retailPriceBarChart.axisLeft, yAxisType = YAxisType.EurKWh, isBarsType = true, isPositiveNegative = true, yMax = viewModel.options.yMax.toFloat(), yMin = viewModel.options.yMin.toFloat())

        if (viewModel.options.isModeDay() && viewModel.options.adapterFilterRetailPriceLineBar.canUseFiltersNews()) {
            retailBarBackgroundChart.paint(data = viewModel.options.getDataRetailBackgroudBar()!!, animate = animate, yAxis = retailBarBackgroundChart.axisLeft, yAxisType = YAxisType.EurKWh, isBarsType = true, isPositiveNegative = true)
        }

        if ((viewModel.options.isModeDay() || viewModel.options.isModeMonth()) && !viewModel.options.adapterFilterRetailPriceLineBar.isItemSelected(com.cyletia.appos.model.retailer.Tariff.SELFCONSUMPTION) && viewModel.options.adapterFilterRetailPriceLineBar.isSingleItemSelected()) {
            retailThresholdBarChart.paint(data = viewModel.options.getDataRetailThresholdBar()!!, animate = animate, yAxis = retailThresholdBarChart.axisLeft, yAxisType = YAxisType.EurKWh, isBarsType = true, isPositiveNegative = true)
        }
    }

    /**
     * The percent is the month value's change against the highlighted y. For example, a month
     * value of 0.12 against a highlight of 0.10 gives (0.02 × 100) / 0.10 = 20. A missing or zero
     * highlight gives 0, and the arrow is hidden.
     */
    private fun updateRateMonthSelectedValue(mothnValue: Float = viewModel.options.getMonthValueByDateSelected()?.value?.toFloat() ?: 0f) {
        //calc percent
        val highLightY = viewModel.options.highLight?.y ?: 0f
        val percentValue = if (highLightY == 0f) 0f else ((mothnValue - highLightY).times(100)) / highLightY

        binding.cardRateMonthSelected.tvRateMonthSelectedPercentValue.text = percentValue.formatter2DecimalsToString()
        binding.cardRateMonthSelected.ivRateMonthSelected.setVisibility(percentValue != 0f, false)

        if (binding.cardRateMonthSelected.ivRateMonthSelected.visibility == View.VISIBLE){
            // A positive percent shows an up triangle and a negative one shows a down triangle.
            binding.cardRateMonthSelected.ivRateMonthSelected.setImage(if (percentValue > 0) R.drawable.ic_triangle_fill_up else R.drawable.ic_triangle_fill_down)

            // Red marks a rise for ordinary tariffs but a fall when self-consumption is selected;
            // every other case is green. With the 20 % example and no self-consumption, the arrow
            // is red and points up.
            val updatePositiveToRed =
                (percentValue > 0 && !viewModel.options.adapterFilterRetailPriceLineBar.isItemSelected(Tariff.SELFCONSUMPTION))
            val updateNegativeToRed =
                (percentValue < 0 && viewModel.options.adapterFilterRetailPriceLineBar.isItemSelected(Tariff.SELFCONSUMPTION))

            binding.cardRateMonthSelected.ivRateMonthSelected.setTintColor(
                if (updatePositiveToRed || updateNegativeToRed) {
                    R.color.secundaryLRed
                } else {
                    R.color.secundaryLGreen
                }
            )
        }
    }

    /**
     * The periods container needs a range that is not pre-cut, year mode and line mode, all three.
     */
    private fun updateVisibilitySwitchPeriods(){
        val rangeDateSelected = viewModel.options.rangeDateSelected
        binding.containerPeriodsSwitch.setVisibility(!DateUtilities.RangeDate.isPreCut(rangeDateSelected) && viewModel.options.isModeYear() && viewModel.options.isSwitchRetailLineBar())
    }

    /**
     * The order matters. The options compute the highlight, the chart shows it, and the filter
     * values are refreshed. The percent is computed last because it reads highLight.y.
     */
    private fun updateHighlight() {
        viewModel.options.updateHighlight()
        setHighLightInChart()
        viewModel.options.updateFiltersValue()
        updateRateMonthSelectedValue()
    }

    /**
     * The stored highlight goes to whichever of the line and bar charts is active; nothing happens
     * when it is null.
     */
    private fun setHighLightInChart(){
        viewModel.options.highLight?.let {
            if(viewModel.options.isSwitchRetailLineBar()){
                binding.retailPriceLineChart.highlightValue(viewModel.options.highLight)
            } else {
                binding.retailPriceBarChart.highlightValue(viewModel.options.highLight)
            }
        }
    }

    /**
     * Deselecting on a chart puts the stored highlight back, so a stored selection keeps showing.
     */
    override fun onNothingSelected() {
        setHighLightInChart()
    }

    /**
     * A tap stores its x as the time position and keeps the highlight for later reapplying. The
     * percent is refreshed only when a single tariff is selected, the only case in which the month
     * card can be visible.
     */
    override fun onValueSelected(e: Entry, h: Highlight) {
        viewModel.options.positionTimeData.setPositionTime(h.x)
        viewModel.options.highLight = h
        viewModel.options.updateFiltersValue()
        if(viewModel.options.adapterFilterRetailPriceLineBar.isSingleItemSelected()) {
            updateRateMonthSelectedValue()
        }
    }

    /**
     * A filter-card change repaints and recomputes max/min. It enables the line/bar switch only
     * when one tariff is selected, then refreshes the info banner, visibility and arrow tints.
     */
    override fun onCardFilterClick() {
        updateChart()
        viewModel.updateMaxMin()
        viewModel.updateSwitchRetailLineBarEnabled(viewModel.options.adapterFilterRetailPriceLineBar.isSingleItemSelected())
        showInfo()
        changeItemVisibility()
        changeSelfConsumptionArrowColors()
    }

    /**
     * The info banner appears in line mode when P1_PEAK is not among the adapter's items and more
     * than one tariff is selected. The contains check depends on how RetailPriceFilterData
     * compares for equality.
     */
    private fun showInfo() {
        if (viewModel.options.isSwitchRetailLineBar()
            && !viewModel.options.adapterFilterRetailPriceLineBar.items.contains(
                RetailPriceFilterData(com.cyletia.appos.model.retailer.Tariff.P1_PEAK)
            )
            && !viewModel.options.adapterFilterRetailPriceLineBar.isSingleItemSelected()
        ) {
            requireContext().showSnackbarBannerInfo(
                getStringExtend(R.string.retailer_only_one_technology_for_barmode),
                binding.retailFragmentToolbar.appBarToolBar)
        }
    }
}
