/*
 * Shows a day of emissions data as a line chart with a selectable time position, plus total,
 * maximum and minimum values, a territory filter, a day calendar and an emission-factor switch.
 * The fragment keeps no data of its own: every value lives in viewModel.options, which the click
 * handlers and chart callbacks change before asking the view model to run its logic again. The
 * view model answers through manageState, which either redraws everything (updateData) or only
 * moves the highlight (updateHighlight). Chart taps, the calendar and the time picker all write
 * the selected time into positionTimeData, and updateHighlight then refreshes the summary and zoom
 * label to match.
 */
package com.cyletia.appos.ui.emissions

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.cyletia.appos.R
import com.cyletia.appos.adapter.ICardFilter
import com.cyletia.appos.base.BaseFragment
import com.cyletia.appos.databinding.FragmentEmissionsBinding
import com.cyletia.appos.model.PositionTimeData
import com.cyletia.appos.model.demand.ChangeMeasureTimeDemand
import com.cyletia.appos.model.generation.ChangeMeasureTimeGeneration
import com.cyletia.appos.session.Session
import com.cyletia.appos.ui.alerts.bottomsheet.BottomSheetEmissionsAlert
import com.cyletia.appos.ui.bottomsheet.BottomSheetOptions
import com.cyletia.appos.ui.bottomsheet.BottomSheetSimpleSelected
import com.cyletia.appos.ui.customviews.ICalendarView
import com.cyletia.appos.ui.webview.WebviewDialogFragment
import com.cyletia.appos.utility.CalendarUtilities
import com.cyletia.appos.utility.CustomTimePickerDialog
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.DateUtilities.Companion.getTimeLastUpdatedForToolbarToString
import com.cyletia.appos.utility.DateUtilities.Companion.isEqualModeDay
import com.cyletia.appos.utility.DateUtilities.Companion.rangeMinutesToString
import com.cyletia.appos.utility.DateUtilities.Companion.toDateTimeFromService
import com.cyletia.appos.utility.NetworkUtilities
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Category.Companion.getStringTitle
import com.cyletia.appos.utility.enums.EmptyStateMessage
import com.cyletia.appos.utility.enums.EmptyStateMessage.Companion.getMessage
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.enums.Territory.Companion.getString
import com.cyletia.appos.utility.formatter0DecimalsToString
import com.cyletia.appos.utility.formatter3DecimalsToString
import com.cyletia.appos.utility.getRoundedMinute
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.getStringToShare
import com.cyletia.appos.utility.paint
import com.cyletia.appos.utility.setChangeIconAlertStatusBar
import com.cyletia.appos.utility.setChangeIconHasAlertStatusBar
import com.cyletia.appos.utility.setChartConfig
import com.cyletia.appos.utility.setGone
import com.cyletia.appos.utility.setMarkerView
import com.cyletia.appos.utility.setMinWidthToSelectorFilter
import com.cyletia.appos.utility.setSafeOnClickListener
import com.cyletia.appos.utility.setVisibility
import com.cyletia.appos.utility.setVisible
import com.cyletia.appos.utility.shareScreenShoot
import com.cyletia.appos.utility.showSnackbarBannerAlert
import com.cyletia.appos.utility.showSnackbarBannerError
import com.cyletia.appos.utility.visibilityNoConnectionIconToolbar
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmissionsFragment : BaseFragment<EmissionsViewState, EmissionsViewModel, FragmentEmissionsBinding>(),
    ICalendarView,
    OnChartValueSelectedListener,
    ICardFilter {

    /**
     * Resolved lazily through Koin and shared with BaseFragment through the override, so options
     * holds the state that every handler below reads and writes.
     */
    override val viewModel: EmissionsViewModel by viewModel()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEmissionsBinding
        get() = FragmentEmissionsBinding::inflate

    /**
     * Navigation arguments, where generationData is optional and decides where the initial data
     * comes from.
     */
    private val args: EmissionsFragmentArgs by navArgs()

    /**
     * Picks the alert icon, the toolbar title, the territory lists, the share title and the help
     * page, so all of them stay on emissions.
     */
    val category = Category.EMISSIONS

    /**
     * Data passed by navigation wins over the stored session data, so a caller can show a given
     * data set without reading the session.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (args.generationData != null) {
            // The !! cannot fail here because the null check just above guards it.
            viewModel.options.emissionsData = args.generationData!!
        } else {
            viewModel.options.loadDataFromSession()
        }
    }

    /**
     * Builds the static toolbar and chart setup from the current options, so it must run after
     * onViewCreated has loaded emissionsData.
     */
    override fun initView() {
        setStatusBarColor(R.color.statusBarDefault, false)
        binding.emissionsToolbar.ivToolbarAddAlert.setChangeIconAlertStatusBar(category)
        binding.emissionsToolbar.tabLayoutToolbar.setGone()
        binding.emissionsToolbar.ivToolbarMore.setVisible()
        binding.emissionsToolbar.ivToolbarAddAlert.setVisible()
        // The reload icon is shown only when options say a new request is needed.
        binding.emissionsToolbar.ivToolbarReload.setVisibility(viewModel.options.isNeededCallRequest)
        binding.emissionsToolbar.tvToolbarTitle.text = category.getStringTitle(requireContext())
        updateVisibilityItems()
        updateCalendarText()
        // The chart starts in the factor-on configuration (true) whatever the switch state is; the
        // switch handler sets it again from the state.
        binding.calendarEmissionsDaily.init()
        binding.emissionsChart.setChartConfig(true)
        binding.tvSelectorTerritoryEmissionsValue.text =
            viewModel.options.territorySelected.getString(requireContext())
    }

    /**
     * Keeps the switch and its two labels in step with isSwitchFactorEmissionSelected; the
     * selector button is always hidden here.
     */
    private fun updateVisibilityItems() {
        binding.btnSelector.root.setVisibility(false)
        binding.switchFactorEmission.isChecked = viewModel.options.isSwitchFactorEmissionSelected
        binding.tvSwitchFactorEmissionAmount.setVisibility(viewModel.options.isSwitchFactorEmissionSelected)
        binding.tvMeasureFactorEmission.setVisibility(viewModel.options.isSwitchFactorEmissionSelected)
    }

    /**
     * Fills the total and the factor amount from totalEmissionsValue, showing a hyphen for each
     * value that is missing, so an empty selection never leaves stale numbers.
     */
    private fun updateEmissionsSummary() {
        viewModel.options.totalEmissionsValue.let { totalData ->
            binding.tvSelectorTerritoryEmissionsTotalValue.text = totalData?.totalValue?.formatter0DecimalsToString()
                ?: requireContext().getStringExtend(R.string.hyphen)
            // Applies the widest total length in options as a minimum width, so the selector does
            // not resize as the highlighted time changes.
            binding.tvSelectorTerritoryEmissionsTotalValue.setMinWidthToSelectorFilter(viewModel.options.lenghtMaxDataTotalEmissions)
            binding.tvSwitchFactorEmissionAmount.text = totalData?.emissions?.formatter3DecimalsToString()
                ?: requireContext().getStringExtend(R.string.hyphen)
        }
    }

    /**
     * Fills the max/min card; each of the four fields falls back to a hyphen on its own, so a max
     * without a datetime still shows its value.
     */
    private fun updateMaxMin() {
        with(viewModel.options) {
            binding.cardMaxMinEmissions.tvMaxValueEmissions.text = totalEmissionsValueMax?.totalValue?.formatter0DecimalsToString()
                ?: requireContext().getStringExtend(R.string.hyphen)
            binding.cardMaxMinEmissions.tvMinValueEmissions.text = totalEmissionsValueMin?.totalValue?.formatter0DecimalsToString()
                ?: requireContext().getStringExtend(R.string.hyphen)
            // The service datetime is parsed and then shown as a minute range; a parse that
            // returns null also ends in a hyphen.
            binding.cardMaxMinEmissions.tvMaxHoursEmissions.text = totalEmissionsValueMax?.datetime?.let { it.toDateTimeFromService()
                ?.rangeMinutesToString()
            } ?: requireContext().getStringExtend(R.string.hyphen)
            binding.cardMaxMinEmissions.tvMinHoursEmissions.text = totalEmissionsValueMin?.datetime?.let { it.toDateTimeFromService()
                ?.rangeMinutesToString()
            } ?: requireContext().getStringExtend(R.string.hyphen)
        }
    }

    override fun initListeners() {
        binding.emissionsToolbar.ivToolbarBack.setOnClickListener {
            viewModel.goBack()
        }

        binding.emissionsToolbar.ivToolbarMore.setOnClickListener {
            BottomSheetOptions.newInstance(this) { option ->
                when (option) {
                    BottomSheetOptions.Option.SHARE -> {
                        // Share title is the category title followed by the selected territory
                        // name, separated by a space.
                        val titleOS =
                            "${category.getStringTitle(requireContext())} ${viewModel.options.territorySelected.getString(requireContext())}"
                        startActivity(
                            binding.emissionsToolbar.shareScreenShoot(
                                requireContext(),
                                requireActivity(),
                                requireContext().getStringToShare(titleOS)
                            )
                        )
                    }
                    // SCREEN opens the help web view for this category; any other option is
                    // ignored.
                    BottomSheetOptions.Option.SCREEN -> WebviewDialogFragment.newInstanceHelp(this, category)
                    else -> {
                        // We do nothing
                    }
                }
            }
        }

        binding.emissionsToolbar.ivToolbarAddAlert.setSafeOnClickListener {
            // The alert sheet gets the factor amount exactly as shown, which may be the hyphen
            // placeholder.
            BottomSheetEmissionsAlert.newInstance(this, binding.tvSwitchFactorEmissionAmount.text.toString()) {
                binding.emissionsToolbar.ivToolbarAddAlert.setChangeIconHasAlertStatusBar(it)
                requireContext().showSnackbarBannerAlert(binding.emissionsToolbar.appBarToolBar, it)
            }
        }

        binding.btnFilterTerritoriesEmissions.setOnClickListener {
            BottomSheetSimpleSelected.newInstanceFilterSelector(
                this,
                Territory.getItemsTerritoryToString(requireContext(), category, viewModel.options.getRangeDateSelected())
            ) { _, position ->
                with(viewModel.options) {
                    // The list position is mapped back to a territory with the same category and
                    // date range used to build the list, so list and lookup match.
                    territorySelected = (
                        Territory.getTerritory(
                            requireContext(),
                            category,
                            position,
                            getRangeDateSelected()
                        )
                    )
                }
                // Order matters: the territory is saved to the session before loadDataFromSession,
                // so the reload reads data for the new territory; the forced startLogic then
                // fetches it and the calendar is redrawn for the current date and minimum.
                Session.saveTerritoryEmissionsCurrent(requireContext(), viewModel.options.territorySelected)
                binding.tvSelectorTerritoryEmissionsValue.text =
                    viewModel.options.territorySelected.getString(requireContext())
                viewModel.options.loadDataFromSession()
                viewModel.startLogic(forceReload = true)
                binding.calendarEmissionsDaily.update(viewModel.options.dateTimeSelected, true, viewModel.options.minDateTimeSelectable)
            }
        }

        // This fragment receives the calendar day taps through onDateClick.
        binding.calendarEmissionsDaily.setICalendarView(this)

        binding.btnDatePickerEmissions.root.setOnClickListener {
            CalendarUtilities.showDatePickerDialogDay(this, viewModel.options.dateTimeSelected, viewModel.options.minDateTimeSelectable)
        }

        binding.switchFactorEmission.setOnClickListener {
            // The state is read from the switch after Android has toggled it, then chart
            // configuration, label visibility and chart data follow it in that order.
            viewModel.options.isSwitchFactorEmissionSelected = binding.switchFactorEmission.isChecked
            binding.emissionsChart.setChartConfig(viewModel.options.isSwitchFactorEmissionSelected)
            updateVisibilityItems()
            updateChart()
        }

        // Filter card taps come back through onCardFilterClick.
        viewModel.options.adapterFilter.setCallback(this)
        binding.emissionsChart.setOnChartValueSelectedListener(this)

        // The retry and reload buttons use a plain startLogic, without the forced reload used on
        // date or territory change.
        binding.emptyState.btnEmptyStateRetry.setOnClickListener {
            viewModel.startLogic()
        }
        binding.emissionsToolbar.ivToolbarReload.setOnClickListener {
            viewModel.startLogic()
        }

        // Zoom or Highlight in chart
        binding.btnSelector.root.setOnClickListener {
            // The picker opens at the time of the current zoom position.
            val (hour, minute) = viewModel.options.updateZoomTime()
            val timeSetListener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minuteOfHour ->
                val minuteOfHourRounded = minuteOfHour.getRoundedMinute()
                var hourFinal = hourOfDay
                var minuteFinal = if (minuteOfHourRounded == 60) 0 else minuteOfHourRounded
                if (minuteOfHourRounded == 60) {
                    hourFinal = hourOfDay + 1
                }
                // Midnight is not a valid position, so a carry into hour 24 is clamped to 23:55,
                // the last slot of the day.
                if (hourFinal == 24) {
                    hourFinal = 23
                    minuteFinal = 55
                }
                // timeMin is the minute of the latest position that has data; a picked time at or
                // after it is replaced by it, e.g. timeMin 600 and a pick of 11:00 (660) gives
                // 600, while 9:30 (570) stays 570.
                val timeMin = viewModel.options.positionTimeData.getMinutesInPositionTime(viewModel.options.positionTimeData.getPositionTimeMaxAvailable(viewModel.options.emissionsData.map.values))
                val time = hourFinal * 60 + minuteFinal
                if (timeMin > time) {
                    viewModel.options.positionTimeData.setPositionTime((hourFinal * 60 + minuteFinal).toFloat())
                } else {
                    viewModel.options.positionTimeData.setPositionTime(timeMin)
                }
                // Moves the chart highlight and the summary to the new position.
                updateHighlight()
            }

            CustomTimePickerDialog(requireContext(), timeSetListener, hour.toInt(), minute.toInt()).show()
        }
    }

    /**
     * Detaches the filter adapter and the view listeners set in initListeners.
     */
    override fun clearListeners() {
        binding.rvFilterEmissions.adapter = null
        binding.emissionsToolbar.ivToolbarBack.setOnClickListener(null)
        binding.emissionsToolbar.ivToolbarMore.setOnClickListener(null)
        binding.emissionsToolbar.ivToolbarAddAlert.setOnClickListener(null)
        binding.emissionsChart.setOnChartValueSelectedListener(null)
        binding.btnFilterTerritoriesEmissions.setOnClickListener(null)
        binding.calendarEmissionsDaily.setOnClickListener(null)
        binding.btnDatePickerEmissions.root.setOnClickListener(null)
        binding.switchFactorEmission.setOnClickListener(null)
        binding.emptyState.btnEmptyStateRetry.setOnClickListener(null)
        binding.emissionsToolbar.ivToolbarReload.setOnClickListener(null)
        binding.btnSelector.root.setOnClickListener(null)
    }

    /**
     * Dispatches view-model states; each branch touches only the views that state concerns.
     */
    override fun manageState(state: EmissionsViewState) {
        when (state) {
            is EmissionsViewState.RunLogicFirstTime -> {
                // The filter adapter is attached only here, on the first run, before the first
                // forced load.
                binding.rvFilterEmissions.adapter = viewModel.options.adapterFilter
                viewModel.startLogic(forceReload = true)
            }
            is EmissionsViewState.TimeLastUpdated -> {
                // Offline, the subtitle shows when the saved emissions data was last updated;
                // online, it shows the current time. A null date leaves the subtitle empty.
                val dateTime: DateTime? = if (!NetworkUtilities.isInternetAvailable(requireContext())) {
                    Session.getEmissionsData(context)?.getDateTimeLastUpdated()
                } else {
                    DateUtilities.getDateTimeNow()
                }

                binding.emissionsToolbar.tvToolbarSubtitle.text =
                    dateTime?.getTimeLastUpdatedForToolbarToString(requireContext())
                context?.let {
                    binding.emissionsToolbar.tvToolbarCloud.visibilityNoConnectionIconToolbar(it)
                }
            }
            is EmissionsViewState.UpdateView -> {
                // A reload redraws the card, filters and chart with animation; otherwise only the
                // highlight and its dependent labels move.
                if (state.isReload) {
                    updateData(true)
                } else {
                    updateHighlight()
                }
            }
            is EmissionsViewState.ShowData -> {
                // With showBanner set, the error banner is shown and the position is left as it
                // is; otherwise the shared generation measure time, when present, becomes the
                // chart position. Both paths then redraw with animation.
                if (viewModel.options.showBanner) {
                    requireContext().showSnackbarBannerError(
                        state.message.getMessage(requireContext()),
                        binding.emissionsToolbar.appBarToolBar
                    )
                } else {
                    ChangeMeasureTimeGeneration.getInstance()?.timeMeasureVisiona?.let { timeMeasure ->
                        viewModel.options.setPositionTime(PositionTimeData(timeMeasure))
                    }
                }
                updateData(true)
            }
            is EmissionsViewState.ShowLoader -> {
                showLoader(state.show)
            }
            is EmissionsViewState.ShowEmptyState -> {
                showEmptyState(state.showEmpty, state.showButton, state.message)
            }
        }
    }

    /**
     * The max/min card and the empty state are shown opposite each other; with a retry button the
     * cloud icon replaces the graphic.
     */
    private fun showEmptyState(showEmpty: Boolean, showButton: Boolean, message: EmptyStateMessage = EmptyStateMessage.NO_MESSAGE) {
        binding.emptyState.root.setVisibility(showEmpty)
        binding.cardMaxMinEmissions.root.setVisibility(!showEmpty)
        binding.emptyState.tvEmptyStateMessage.text = message.getMessage(requireContext())
        binding.emptyState.btnEmptyStateRetry.setVisibility(showButton)
        binding.emptyState.ivEmptyStateGraphic.setVisibility(!showButton)
        binding.emptyState.ivEmptyStateCloud.setVisibility(showButton)
    }

    /**
     * Max/min values and filter items are refreshed before the chart, then updateChart ends by
     * applying the highlight.
     */
    private fun updateData(animate: Boolean = false) {
        updateMaxMin()
        viewModel.options.reloadItemsFilter()
        updateChart(animate)
    }

    /**
     * The data sets built by options are handed to the marker view before painting, so the marker
     * formats the same sets the chart draws.
     */
    private fun updateChart(animate: Boolean = false) {
        viewModel.options.loadLineDataSets().apply {
            binding.emissionsChart.setMarkerView(viewModel.options.xAxisType, this, false)
            paintChart(animate)
        }
        // The highlight is applied after painting so the selected position is shown on the new
        // data.
        updateHighlight()
    }

    private fun paintChart(animate: Boolean = false) {
        binding.emissionsChart.paint(
            viewModel.options.getLineData(),
            animate,
            binding.emissionsChart.axisLeft,
            viewModel.options.yAxisType,
            false,
            true,
        )
    }

    private fun updateCalendarText() {
        binding.btnDatePickerEmissions.calendarDateText.text =
            CalendarUtilities.getCalendarTextDay(requireContext(), viewModel.options.dateTimeSelected)
    }

    /**
     * Options work out the highlight from the position first; filter values, summary and zoom
     * label are then read from that result.
     */
    private fun updateHighlight() {
        viewModel.options.updateHighlight()
        setHighLightInChart()
        viewModel.options.updateFiltersValue()
        updateEmissionsSummary()
        updateZoomText()
    }

    /**
     * Does nothing when options have no highlight.
     */
    private fun setHighLightInChart() {
        viewModel.options.highLight?.let { binding.emissionsChart.highlightValue(it) }
    }

    /**
     * Applies the stored highlight again, so tapping an empty area keeps the current selection
     * instead of clearing it.
     */
    override fun onNothingSelected() {
        setHighLightInChart()
    }

    /**
     * Stores the tapped highlight as it is, without options.updateHighlight, then refreshes the
     * values that depend on the position; a null highlight passes a null x on.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        viewModel.options.positionTimeData.setPositionTime(h?.x)
        viewModel.options.highLight = h
        viewModel.options.updateFiltersValue()
        updateEmissionsSummary()
        updateZoomText()
    }

    /**
     * Picking the day already shown only resets the position and runs without a forced reload; a
     * new day reloads session data and forces a reload.
     */
    override fun onDateClick(dateTime: DateTime, forceReinit: Boolean) {
        var isDateChanged = true
        if (dateTime.isEqualModeDay(viewModel.options.dateTimeSelected)) {
            isDateChanged = false
            viewModel.options.positionTimeData.resetPositionTime(dateTime)
        } else {
            viewModel.options.loadDataFromSession()
        }

        viewModel.options.dateTimeSelected = dateTime
        updateCalendarText()

        // The shared demand measure time is told about the new date, so views that read it follow
        // this choice.
        ChangeMeasureTimeDemand.instance?.setDateTimeChange(dateTime)

        viewModel.startLogic(forceReload = isDateChanged)
        // forceReinit is passed through to the calendar, together with the current minimum
        // selectable date.
        binding.calendarEmissionsDaily.update(dateTime, forceReinit, viewModel.options.minDateTimeSelectable)
    }

    /**
     * A filter card tap changes which series are drawn, so only the chart and highlight are
     * rebuilt.
     */
    override fun onCardFilterClick() {
        updateChart()
    }

    /**
     * Writes the zoom position as two-digit hour and minute, e.g. 9 and 5 give 09:05.
     */
    fun updateZoomText() {
        val (hour, minute) = viewModel.options.updateZoomTime()
        binding.btnSelector.tvContent.text = String.format("%02d:%02d", hour, minute)
    }
}
