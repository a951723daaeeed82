/*
 * Shows generation data for one territory and day as either a line chart with filter cards or a
 * list, on three toolbar tabs: total, emission-free and an estimate tab that works over the coming
 * days. Navigation arguments seed the shared options object on the view model. The view model then
 * sends GenerationViewState values to manageState, which runs updateData, updateChart or
 * updateViewByPositionTime. The options object holds the state the fragment reads and changes:
 * territory, tab, selected dates, chart-or-list mode, position time and highlight. Territory,
 * date, tab, seekbar, time picker and chart taps all write that state and then reload or redraw
 * through the same update methods. Every listener and adapter attached in initListeners and
 * manageState is detached again in clearListeners.
 */
package com.cyletia.appos.ui.generation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.material.tabs.TabLayout
import com.cyletia.appos.R
import com.cyletia.appos.adapter.ICardFilter
import com.cyletia.appos.base.BaseFragment
import com.cyletia.appos.databinding.FragmentGenerationBinding
import com.cyletia.appos.model.PositionTimeData
import com.cyletia.appos.model.generation.ChangeMeasureTimeGeneration
import com.cyletia.appos.model.generation.GenerationData
import com.cyletia.appos.session.Session
import com.cyletia.appos.ui.alerts.bottomsheet.BottomSheetGenerationAlert
import com.cyletia.appos.ui.bottomsheet.BottomSheetOptions
import com.cyletia.appos.ui.bottomsheet.BottomSheetSimpleSelected
import com.cyletia.appos.ui.customviews.ICalendarView
import com.cyletia.appos.ui.customviews.OnProgressSeekBarView
import com.cyletia.appos.ui.webview.WebviewDialogFragment
import com.cyletia.appos.utility.CalendarUtilities
import com.cyletia.appos.utility.CustomTimePickerDialog
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.NetworkUtilities
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.EmptyStateMessage
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.getRoundedMinute
import com.cyletia.appos.utility.getStringToShare
import com.cyletia.appos.utility.isEnabled
import com.cyletia.appos.utility.paint
import com.cyletia.appos.utility.setChangeIconAlertStatusBar
import com.cyletia.appos.utility.setChangeIconHasAlertStatusBar
import com.cyletia.appos.utility.setChartConfig
import com.cyletia.appos.utility.setImage
import com.cyletia.appos.utility.setMarkerView
import com.cyletia.appos.utility.setSafeOnClickListener
import com.cyletia.appos.utility.setVisibility
import com.cyletia.appos.utility.setVisible
import com.cyletia.appos.utility.shareScreenShoot
import com.cyletia.appos.utility.showSnackbarBannerAlert
import com.cyletia.appos.utility.showSnackbarBannerError
import com.cyletia.appos.utility.visibilityNoConnectionIconToolbar
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The fragment is itself the chart selection listener, the calendar callback and the filter card
 * callback, so `this` is handed to the chart, the calendar view and the filter adapter;
 * clearListeners removes all three references.
 */
class GenerationFragment :
    BaseFragment<GenerationViewState, GenerationViewModel, FragmentGenerationBinding>(),
    OnChartValueSelectedListener,
    ICalendarView,
    ICardFilter {

    /**
     * The view model comes from Koin, and nearly every read or write of screen state goes through
     * its options object.
     */
    override val viewModel: GenerationViewModel by viewModel()
    /**
     * The generationData navigation argument is nullable; onViewCreated replaces a missing value
     * with an empty GenerationData.
     */
    private val args: GenerationFragmentArgs by navArgs()
    /**
     * Fixed category used for the toolbar title, the alert icon, the help page, the share text and
     * the territory lists.
     */
    private val category: Category = Category.GENERATION
    /**
     * Holds the emission-free tab so initView can select it when the screen is opened from a
     * widget; it is assigned only in initView.
     */
    private lateinit var tabEmissionsFree: TabLayout.Tab

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGenerationBinding
        get() = FragmentGenerationBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The options object always gets a non-null data object, either the argument or a freshly
        // built empty one.
        viewModel.options.setGenerationData(args.generationData ?: GenerationData())
    }

    override fun initView() {
        setStatusBarColor(R.color.statusBarDefault, false)

        binding.generationToolbar.ivToolbarAddAlert.setChangeIconAlertStatusBar(category)
        binding.generationToolbar.tabLayoutToolbar.setVisible()
        binding.generationToolbar.tabLayoutToolbar.minimumWidth =
            resources.getDimension(R.dimen.tablayout_generation_min_width).toInt()
        binding.generationToolbar.ivToolbarMore.setVisible()
        binding.generationToolbar.ivToolbarAddAlert.setVisible()
        // The reload icon is shown only while the options object reports that a request is still
        // needed.
        binding.generationToolbar.ivToolbarReload.setVisibility(viewModel.options.isNeededCallRequest)
        binding.generationToolbar.tvToolbarTitle.text = Category.getStringTitle(category, requireContext())
        updateVisibilityItems()
        updateCalendarText()

        binding.calendarGenerationDaily.init()
        binding.generationChart.setChartConfig()
        // Tabs are added in a fixed order: 0 is total, 1 is emission-free and 2 is estimate. The
        // rest of the class compares tab positions against 1 and 2, so changing this order changes
        // which tab triggers the emission-free empty state and estimate mode.
        binding.generationToolbar.tabLayoutToolbar.addTab(
            binding.generationToolbar.tabLayoutToolbar.newTab().setText(R.string.generation_total)
        )
        binding.generationToolbar.tabLayoutToolbar.addTab(
            binding.generationToolbar.tabLayoutToolbar.newTab().setText(R.string.generation_emissionFree)
        )
        binding.generationToolbar.tabLayoutToolbar.addTab(
            binding.generationToolbar.tabLayoutToolbar.newTab().setText(R.string.generation_estimate)
        )
        // If getTabAt(1) returned null, a detached Tab is stored instead so the lateinit field is
        // still initialised.
        tabEmissionsFree =
            binding.generationToolbar.tabLayoutToolbar.getTabAt(1) ?: TabLayout.Tab()

        // The estimate tab is enabled, and drawn in the darker gray, only when the selected
        // territory is the peninsula. The territory filter callback repeats the same check after
        // each change.
        binding.generationToolbar.tabLayoutToolbar.getTabAt(2)?.isEnabled(
            viewModel.options.territorySelected == Territory.PENINSULA,
            R.color.primaryLGray800,
            R.color.primaryLGray400
        )

        // When opened from a widget, the emission-free tab is selected, and setTab(1) and both
        // reloads are called directly; on user selection, the tab listener in initListeners makes
        // these calls.
        if (viewModel.options.isFromWidget()) {
            binding.generationToolbar.tabLayoutToolbar.selectTab(tabEmissionsFree)
            viewModel.options.setTab(1)
            viewModel.options.reloadItemsFilterTerritory()
            viewModel.options.reloadItemsList()
            viewModel.options.updateTerritoryFromWidget()
        }

        binding.btnFilterTerritoriesGeneration.tvSelectorTerritoryValue.text =
            Territory.getString(viewModel.options.territorySelected, requireContext())
    }

    override fun initListeners() {
        binding.generationToolbar.ivToolbarBack.setOnClickListener {
            viewModel.goBack()
        }

        // The more menu has two actions: SHARE sends a toolbar screenshot and SCREEN opens the
        // help web view for this category. Any other option is ignored.
        binding.generationToolbar.ivToolbarMore.setOnClickListener {

            BottomSheetOptions.newInstance(this) { tag ->
                when (tag) {
                    BottomSheetOptions.Option.SHARE -> {
                        // The share text is the category title and the territory name joined by
                        // one space.
                        startActivity(
                            binding.generationToolbar.shareScreenShoot(
                                requireContext(),
                                requireActivity(),
                                requireContext().getStringToShare(
                                    Category.getStringTitle(
                                        category,
                                        requireContext()
                                    )
                                        .plus(" ")
                                        .plus(
                                            Territory.getString(
                                                viewModel.options.territorySelected,
                                                requireContext()
                                            )
                                        )
                                )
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

        binding.generationToolbar.ivToolbarAddAlert.setSafeOnClickListener {
            // The callback receives the alert result, which is used both to switch the toolbar
            // alert icon and to show the confirmation banner.
            BottomSheetGenerationAlert.newInstance(this@GenerationFragment) {
                binding.generationToolbar.ivToolbarAddAlert.setChangeIconHasAlertStatusBar(it)
                requireContext().showSnackbarBannerAlert(binding.generationToolbar.appBarToolBar, it)
            }
        }

        binding.generationToolbar.tabLayoutToolbar.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // The order matters here. The tab index and prediction flag must be stored before
            // updateToPredictionTab reads isPredictionOn to lock or restore the territory; only
            // then are startLogic(true) and the reloads run with the final territory.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                viewModel.options.setTab(binding.generationToolbar.tabLayoutToolbar.selectedTabPosition)
                // Prediction mode is on only for position 2, the estimate tab.
                viewModel.options.setPredictionOn(
                    binding.generationToolbar.tabLayoutToolbar.selectedTabPosition == 2)
                updateToPredictionTab()
                viewModel.startLogic(true)
                viewModel.options.reloadItemsFilterTerritory()
                viewModel.options.reloadItemsList()
            }
        })

        binding.btnFilterTerritoriesGeneration.root.setOnClickListener {
            // The displayed list and the position-to-territory lookup below are both built from
            // the category and the same selected date range, so a tapped position maps back to the
            // territory shown at that row.
            BottomSheetSimpleSelected.newInstanceFilterSelector(
                this,
                Territory.getItemsTerritoryToString(
                    requireContext(),
                    category,
                    viewModel.options.getRangeDateSelected()
                )
            ) { _, position ->
                viewModel.options.territorySelected = Territory.getTerritory(
                    requireContext(),
                    category,
                    position,
                    viewModel.options.getRangeDateSelected()
                )
                // The choice is saved in Session; updateToPredictionTab reads it back from there
                // when the user leaves the estimate tab.
                Session.saveTerritoryGenerationCurrent(
                    requireContext(),
                    viewModel.options.territorySelected
                )
                binding.btnFilterTerritoriesGeneration.tvSelectorTerritoryValue.text =
                    Territory.getString(
                        viewModel.options.territorySelected,
                        requireContext()
                    )
                viewModel.options.loadDataFromSession()
                // The estimate tab's enabled state is re-evaluated because it depends on whether
                // the new territory is the peninsula.
                binding.generationToolbar.tabLayoutToolbar.getTabAt(2)?.isEnabled(
                    viewModel.options.territorySelected == Territory.PENINSULA,
                    R.color.primaryLGray800,
                    R.color.primaryLGray400
                )
                viewModel.startLogic(true)
                viewModel.options.reloadItemsFilterTerritory()
                // The calendar is rebuilt with forceReinit using the current minimum selectable
                // date from the options object.
                binding.calendarGenerationDaily.update(
                    viewModel.options.getDateTimeSelected(),
                    forceReinit = true,
                    minDateTime = viewModel.options.minDateTimeSelectable
                )
            }
        }

        binding.btnDatePickerGeneration.root.setOnClickListener {
            // On the estimate tab, the picker starts at the forecast date and allows now through
            // now plus 9 days. On other tabs it starts at the selected day and allows the minimum
            // selectable date through now.
            CalendarUtilities.showDatePickerDialogDay(
                this,
                if (viewModel.options.tabSelected() == 2) viewModel.options.getDateTimeSelectedPrevision() else viewModel.options.getDateTimeSelected(),
                if (viewModel.options.tabSelected() == 2) DateUtilities.dateTimeNow else viewModel.options.minDateTimeSelectable,
                if (viewModel.options.tabSelected() == 2) DateUtilities.dateTimeNow.plusDays(9) else DateTime.now()
            )
        }

        binding.btnMap.containerBtnMap.setOnClickListener {
            // Flips between chart and list mode, then reapplies visibility and re-syncs the
            // seekbar and values to the current position time.
            viewModel.options.isViewChart = !viewModel.options.isViewChart
            updateVisibilityItems()
            updateViewByPositionTime()
        }

        binding.seekbarGenerationTenMinustesly.setOnProgressSeekBarView(object :
            OnProgressSeekBarView {
            override fun onProgressSeekBarView(progress: Int) {
                // Progress past positionTimeMaxAvailable is snapped back to that maximum without
                // changing the stored position; for example, with a maximum of 100 and a drag to
                // 120, the bar returns to 100.
                if (progress <= viewModel.options.positionTimeMaxAvailable) {
                    viewModel.options.positionTimeData.positionTime = progress
                    viewModel.options.updateListValue()
                } else {
                    binding.seekbarGenerationTenMinustesly.progress =
                        viewModel.options.positionTimeMaxAvailable
                }
                updateZoomText()
            }
        })

        // The retry button calls startLogic with its default argument, unlike the tab and
        // territory handlers, which pass true.
        binding.emptyState.btnEmptyStateRetry.setOnClickListener {
            viewModel.startLogic()
        }

        binding.calendarGenerationDaily.setICalendarView(this)
        binding.generationChart.setOnChartValueSelectedListener(this)
        viewModel.options.getAdapterFilter().setCallback(
            this
        )
        binding.generationToolbar.ivToolbarReload.setOnClickListener {
            viewModel.startLogic()
        }

        binding.btnSelector.root.setOnClickListener {
            // The first two values of updateZoomTime are used as the hour and minute the picker
            // opens at.
            val timeZoom = viewModel.options.updateZoomTime()
            CustomTimePickerDialog(
                requireContext(),
                { _, hour, minute ->
                    // Round to the selectable minute step; 24:00 is clamped to the last slot of the day
                    var minute = getRoundedMinute(minute)
                    var finalHour = hour
                    // Example: if the rounded minute comes back as 60 at hour 14, the result is
                    // 15:00; at hour 23 the hour becomes 24 and is then clamped to 23:55 below.
                    if (minute == 60) {
                        minute = 0
                        finalHour = hour.plus(1)
                    }
                    if (finalHour == 24) {
                        finalHour = 23
                        minute = 55
                    }

                    // The position of the last available value in the data map's values is
                    // converted to minutes since midnight, so it can be compared directly with the
                    // picked time.
                    val maxMinutes: Float =
                        (viewModel.options.positionTimeData.getMinutesInPositionTime(
                            viewModel.options.positionTimeData.getPositionTimeMaxAvailable(
                                viewModel.options.getGenerationData().map.values
                            )
                        ))

                    // Minutes since midnight, in the same unit as maxMinutes. For example, 15:30 gives
                    // 930.
                    val valueCustomTime = (finalHour * 60 + minute).toFloat()

                    // A picked time at or past the last available minute is clamped to it. For
                    // example, if data ends at 600 (10:00), picking 15:30 (930) sets the position
                    // to 600.
                    if (maxMinutes > valueCustomTime) viewModel.options.positionTimeData.setPositionTime(
                        valueCustomTime
                    )
                    else viewModel.options.positionTimeData.setPositionTime(maxMinutes)


                    // The highlight is moved first, then filters, the list and the seekbar are
                    // synced to the new position time.
                    updateHighlight()
                    updateViewByPositionTime()
                },
                timeZoom[0].toInt(),
                timeZoom[1].toInt()
            ).show()
        }
    }

    /**
     * Detaches both RecyclerView adapters and every callback set in initListeners, including the
     * filter adapter's reference back to this fragment.
     */
    override fun clearListeners() {
        binding.rvFilterGeneration.adapter = null
        binding.rvListGeneration.adapter = null
        binding.generationToolbar.ivToolbarBack.setOnClickListener(null)
        binding.generationToolbar.ivToolbarMore.setOnClickListener(null)
        binding.generationToolbar.ivToolbarAddAlert.setOnClickListener(null)
        binding.generationToolbar.tabLayoutToolbar.clearOnTabSelectedListeners()
        binding.btnFilterTerritoriesGeneration.root.setOnClickListener(null)
        binding.btnDatePickerGeneration.root.setOnClickListener(null)
        binding.btnMap.containerBtnMap.setOnClickListener(null)
        binding.seekbarGenerationTenMinustesly.setOnProgressSeekBarView(null)
        binding.emptyState.btnEmptyStateRetry.setOnClickListener(null)
        binding.calendarGenerationDaily.setICalendarView(null)
        binding.generationChart.setOnChartValueSelectedListener(null)
        viewModel.options.getAdapterFilter().setCallback(null)
        binding.generationToolbar.ivToolbarReload.setOnClickListener(null)
        binding.btnSelector.root.setOnClickListener(null)
    }

    /**
     * In estimate mode, the territory is forced to the peninsula, the territory selector is
     * disabled and loses its chevron, and the calendar is limited to now through now plus 9 days
     * around the forecast date. Otherwise, the territory saved in Session is restored, the
     * selector is re-enabled, and the calendar allows the minimum selectable date up to now.
     */
    private fun updateToPredictionTab() {
        if (viewModel.options.isPredictionOn()) {
            viewModel.options.territorySelected = Territory.PENINSULA
            binding.btnFilterTerritoriesGeneration.tvSelectorTerritoryValue.text =
                Territory.getString(viewModel.options.territorySelected, requireContext())
            binding.btnFilterTerritoriesGeneration.root.isEnabled = false
            binding.btnFilterTerritoriesGeneration.ivSelectorTerritoryChevron.setVisibility(false)
            binding.calendarGenerationDaily.update(
                viewModel.options.getDateTimeSelectedPrevision(),
                forceReinit = true,
                minDateTime = DateUtilities.dateTimeNow,
                maxDateTime = DateUtilities.dateTimeNow.plusDays(9)
            )
            updateCalendarPrevisionText()

        } else {
            viewModel.options.territorySelected = Session.getTerritoryGenerationCurrent(context)
            binding.btnFilterTerritoriesGeneration.tvSelectorTerritoryValue.text =
                Territory.getString(viewModel.options.territorySelected, requireContext())
            binding.btnFilterTerritoriesGeneration.root.isEnabled = true
            binding.btnFilterTerritoriesGeneration.ivSelectorTerritoryChevron.setVisibility(true)
            binding.calendarGenerationDaily.update(
                viewModel.options.getDateTimeSelected(),
                forceReinit = true,
                minDateTime = viewModel.options.minDateTimeSelectable,
                maxDateTime = DateUtilities.dateTimeNow
            )
            updateCalendarText()
        }
    }

    /**
     * The time selector button is hidden on every call. The chart is shown only in chart mode and
     * only when at least one line data set has values. The list card and seekbar appear only in
     * list mode. The mode button's label and icon name the mode it switches to, so chart mode
     * shows the list label.
     */
    private fun updateVisibilityItems() {
        binding.btnSelector.root.setVisibility(false)
        binding.rvFilterGeneration.setVisibility(isVisible = viewModel.options.isViewChart)
        binding.generationChart.setVisibility(isVisible = viewModel.options.isViewChart && !viewModel.options.loadLineDataSets().isAllEmpty())
        binding.cardRvGeneration.setVisibility(isVisible = !viewModel.options.isViewChart)
        binding.seekbarGenerationTenMinustesly.setVisibility(!viewModel.options.isViewChart, false)
        binding.tvMeasureGenerationChart.setVisibility(isVisible = viewModel.options.isViewChart)
        binding.btnMap.tvMap.text =
            getString(if (viewModel.options.isViewChart) R.string.general_list else R.string.general_graph)
        binding.btnMap.ivMap.setImage(
            if (viewModel.options.isViewChart) R.drawable.ic_bars_horizontal_filled else R.drawable.ic_chart_area
        )
    }

    override fun manageState(state: GenerationViewState) {
        when (state) {
            is GenerationViewState.RunLogicFirstTime -> {
                // Both adapters are attached before the first startLogic(true), so data that
                // arrives later has somewhere to be drawn.
                binding.rvFilterGeneration.adapter = viewModel.options.getAdapterFilter()
                binding.rvListGeneration.adapter = viewModel.options.getAdapterList()
                viewModel.startLogic(true)
            }

            is GenerationViewState.TimeLastUpdated -> {
                // Offline, the subtitle uses the last-updated time stored in the session copy of
                // the data, and ends up null if there is none. Online, it uses the current time.
                var timeLastUpdated = if (!NetworkUtilities.isInternetAvailable(requireContext())) {
                    Session.getGenerationData(context)?.getDateTimeLastUpdated()
                } else {
                    DateUtilities.dateTimeNow
                }
                binding.generationToolbar.tvToolbarSubtitle.text = timeLastUpdated?.let {
                    DateUtilities.getTimeLastUpdatedForToolbarToString(
                        it,
                        requireContext()
                    )
                }
                context?.let { binding.generationToolbar.tvToolbarCloud.visibilityNoConnectionIconToolbar(it) }
            }

            is GenerationViewState.UpdateView -> {
                // A reload rebuilds lists, filters and the chart; otherwise only the
                // position-dependent values and the seekbar are re-synced.
                if (state.isReload) {
                    updateData()
                } else {
                    updateViewByPositionTime()
                }
            }

            is GenerationViewState.ShowData -> {
                // When the options object asks for a banner, an error banner is shown and the
                // shared measure time is not applied. updateData runs in both cases.
                if (viewModel.options.getShowBanner()) {
                    requireContext().showSnackbarBannerError(
                        EmptyStateMessage.getMessage(state.message, requireContext()),
                        binding.generationToolbar.appBarToolBar
                    )
                } else {
                    // If the shared ChangeMeasureTimeGeneration instance carries a measure time,
                    // it seeds both the position time and the seekbar before the data is redrawn.
                    ChangeMeasureTimeGeneration.instance?.let { measureTimeChange ->
                        measureTimeChange.timeMeasureVisiona?.let {
                            viewModel.options.setPositionTime(
                                PositionTimeData(
                                    it
                                )
                            )
                            binding.seekbarGenerationTenMinustesly.setTimeAndPositionData(
                                viewModel.options.getDateTimeSelected(),
                                it
                            )
                        }
                    }
                }
                updateData()
            }

            is GenerationViewState.ShowLoader -> {
                showLoader(state.show)
            }

            is GenerationViewState.ShowEmptyState -> {
                showEmptyState(
                    state.showEmpty,
                    state.showButton,
                    state.message
                )
            }
        }
    }

    /**
     * An empty state hides the list, filter cards, mode button, measure label and chart. The retry
     * button and the cloud image appear together, and the graphic is shown only when there is no
     * retry button.
     */
    private fun showEmptyState(
        showEmpty: Boolean,
        showButton: Boolean,
        message: EmptyStateMessage = EmptyStateMessage.NO_MESSAGE
    ) {
        binding.emptyState.root.setVisibility(showEmpty)
        binding.cardRvGeneration.setVisibility(!showEmpty && !viewModel.options.isViewChart)
        binding.rvFilterGeneration.setVisibility(!showEmpty && viewModel.options.isViewChart)
        binding.btnMap.containerBtnMap.setVisibility(!showEmpty)
        binding.tvMeasureGenerationChart.setVisibility(!showEmpty && viewModel.options.isViewChart)
        binding.generationChart.setVisibility(!showEmpty && viewModel.options.isViewChart)

        binding.emptyState.tvEmptyStateMessage.text = EmptyStateMessage.getMessage(message, requireContext())
        binding.emptyState.btnEmptyStateRetry.setVisibility(showButton)
        binding.emptyState.ivEmptyStateGraphic.setVisibility(!showButton)
        binding.emptyState.ivEmptyStateCloud.setVisibility(showButton)
    }

    /**
     * Rebuilds the list, applies any widget filters, clears the home extra data and then redraws
     * the chart.
     */
    private fun updateData() {
        viewModel.options.reloadItemsList()
        viewModel.options.updateFiltersFromWidget()
        viewModel.options.setHomeExtraData(null)

        updateChart()
    }

    /**
     * Refreshes filter and list values and the highlight for the current position. If the position
     * is past the last available one, the seekbar is moved to the maximum while the stored
     * position is left as is. If the bar already matches the position, the list values are
     * refreshed again directly; otherwise the bar's progress is moved to the position.
     */
    private fun updateViewByPositionTime() {
        viewModel.options.updateFiltersValue()
        viewModel.options.updateListValue()
        updateHighlight()
        if (viewModel.options.positionTimeMaxAvailable >= viewModel.options.positionTimeData.positionTime) {
            if (viewModel.options.positionTimeData.positionTime == binding.seekbarGenerationTenMinustesly.progress) {
                viewModel.options.updateListValue()
            } else {
                binding.seekbarGenerationTenMinustesly.progress =
                    viewModel.options.positionTimeData.positionTime
            }
        } else {
            binding.seekbarGenerationTenMinustesly.progress =
                viewModel.options.positionTimeMaxAvailable
        }
    }

    private fun updateChart(animate: Boolean = false) {
        // The line data sets are loaded before the tab check, so they are computed even when the
        // empty state is shown.
        val markerData = viewModel.options.loadLineDataSets()

        // On the emission-free tab, when getFilterTabSelected is false, the NO_EMISSIONS_FREE
        // empty state is shown without a retry button and nothing is painted.
        if (viewModel.options.tabSelected() == 1 && !viewModel.options.getFilterTabSelected()) {
            showEmptyState(true, false, EmptyStateMessage.NO_EMISSIONS_FREE)
        } else {
            showEmptyState(false, false)
            // The same marker data feeds the seekbar and the chart marker view, so both use the
            // same points.
            binding.seekbarGenerationTenMinustesly.update(markerData)
            binding.generationChart.setMarkerView(
                viewModel.options.getXAxisType(),
                markerData,
                false
            )
            binding.tvMeasureGenerationChart.text = viewModel.options.getMeasureChart()
            paintChart(animate)
            updateViewByPositionTime()
        }
    }

    private fun paintChart(animate: Boolean = false) {
        // Paints the current line data against the left axis, using the Y axis type from the
        // options object.
        binding.generationChart.paint(
            viewModel.options.getLineData(),
            animate,
            binding.generationChart.axisLeft,
            yAxisType = viewModel.options.getYAxisType()
        )
    }

    private fun updateCalendarText() {
        binding.btnDatePickerGeneration.calendarDateText.text = CalendarUtilities.getCalendarTextDay(
            requireContext(),
            viewModel.options.getDateTimeSelected()
        )
    }

    private fun updateCalendarPrevisionText() {
        binding.btnDatePickerGeneration.calendarDateText.text = CalendarUtilities.getCalendarTextDay(
            requireContext(),
            viewModel.options.getDateTimeSelectedPrevision()
        )
    }

    /**
     * The options object first computes the highlight from the position time, then the chart shows
     * it, filter values follow it and the time label is refreshed.
     */
    private fun updateHighlight() {
        viewModel.options.updateHighlight()
        setHighLightInChart()
        viewModel.options.updateFiltersValue()
        updateZoomText()
    }

    private fun setHighLightInChart() {
        // A null highlight leaves the chart's current highlight unchanged.
        if (viewModel.options.getHighLight() != null) binding.generationChart.highlightValue(viewModel.options.getHighLight())
    }

    /**
     * Tapping an empty chart area re-applies the stored highlight instead of clearing the
     * selection.
     */
    override fun onNothingSelected() {
        setHighLightInChart()
    }

    /**
     * The tapped point's x value becomes the position time, and a null highlight passes null
     * through to setPositionTime. The highlight is stored so onNothingSelected can restore it.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        viewModel.options.positionTimeData.setPositionTime(h?.x)
        viewModel.options.setHighLight(h)
        viewModel.options.updateFiltersValue()
        updateZoomText()
    }

    override fun onDateClick(dateTime: DateTime, forceReInit: Boolean) {
        // In estimate mode, only the forecast date changes and startLogic runs with its default
        // argument.
        if (viewModel.options.isPredictionOn()) {
            viewModel.options.setDateTimeSelectedPrevision(dateTime)
            updateCalendarPrevisionText()
            ChangeMeasureTimeGeneration.instance?.setDateTimeChange(dateTime)
            viewModel.startLogic()
        } else {
            var reuse = false
            // For the same day, only the position time is reset and reuse stays false. For a
            // different day, data is reloaded from session and reuse becomes true before
            // startLogic is called.
            if ((DateUtilities.isEqualModeDay(dateTime, viewModel.options.getDateTimeSelected()))) {
                viewModel.options.positionTimeData.resetPositionTime(dateTime)
            } else {
                viewModel.options.loadDataFromSession()
                reuse = true
            }
            viewModel.options.setDateTimeSelected(dateTime)
            updateCalendarText()
            ChangeMeasureTimeGeneration.instance?.setDateTimeChange(dateTime)
            viewModel.startLogic(reuse)
        }
        // The calendar is always redrawn with the normal minimum selectable date, including in
        // estimate mode.
        binding.calendarGenerationDaily.update(
            dateTime,
            forceReinit = forceReInit,
            minDateTime = viewModel.options.minDateTimeSelectable
        )
    }

    /**
     * Changing a filter card repaints the chart, which on the emission-free tab can switch to its
     * empty state.
     */
    override fun onCardFilterClick() {
        updateChart()
    }

    /**
     * Formats the first two values from updateZoomTime as zero-padded hour and minute; for
     * example, 9 and 5 give "09:05".
     */
    fun updateZoomText() {
        val timeZoom = viewModel.options.updateZoomTime()
        binding.btnSelector.tvContent.text = String.format(
            "%02d:%02d",
            timeZoom[0],
            timeZoom[1]
        )
    }
}
