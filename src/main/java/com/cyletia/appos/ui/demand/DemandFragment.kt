/*
 * Drives the demand screen: it shows a demand line chart with a time cursor, a day calendar, a
 * territory filter, renewable and emissions-free overlays, a day-versus-day comparator and an
 * alert sheet. Data lives in viewModel.options, seeded from navigation arguments or the session in
 * onViewCreated before the base class calls initView and initListeners. The view model pushes
 * DemandViewState values into manageState, which starts the first load and redraws the chart. User
 * actions write to options and Session, then redraw through updateChart or updateHighlight. The
 * chart, calendar and filter adapter call back into this fragment through the three implemented
 * listener interfaces.
 */
package com.cyletia.appos.ui.demand

import android.app.TimePickerDialog
import android.os.Bundle
import android.util.Log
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
import com.cyletia.appos.databinding.FragmentDemandBinding
import com.cyletia.appos.model.PositionTimeData
import com.cyletia.appos.model.demand.ChangeMeasureTimeDemand
import com.cyletia.appos.model.demand.Demand
import com.cyletia.appos.model.demand.TechnologyDem
import com.cyletia.appos.session.Session
import com.cyletia.appos.session.SessionKey
import com.cyletia.appos.ui.alerts.bottomsheet.BottomSheetDemandAlert
import com.cyletia.appos.ui.bottomsheet.BottomSheetComparator
import com.cyletia.appos.ui.bottomsheet.BottomSheetOptions
import com.cyletia.appos.ui.bottomsheet.BottomSheetSimpleSelected
import com.cyletia.appos.ui.customviews.ICalendarView
import com.cyletia.appos.ui.webview.WebviewDialogFragment
import com.cyletia.appos.utility.CalendarUtilities
import com.cyletia.appos.utility.CustomTimePickerDialog
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.NetworkUtilities
import com.cyletia.appos.utility.YAxisType
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.EmptyStateMessage
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.getRoundedMinute
import com.cyletia.appos.utility.getStringToShare
import com.cyletia.appos.utility.setChangeIconAlertStatusBar
import com.cyletia.appos.utility.setChangeIconHasAlertStatusBar
import com.cyletia.appos.utility.setColor
import com.cyletia.appos.utility.setGone
import com.cyletia.appos.utility.setImage
import com.cyletia.appos.utility.setSafeOnClickListener
import com.cyletia.appos.utility.setTintColor
import com.cyletia.appos.utility.setVisibility
import com.cyletia.appos.utility.setVisible
import com.cyletia.appos.utility.showSnackbarBannerAlert
import com.cyletia.appos.utility.showSnackbarBannerError
import com.cyletia.appos.utility.shareScreenShoot
import com.cyletia.appos.utility.visibilityNoConnectionIconToolbar
import org.joda.time.DateTime
import com.cyletia.appos.utility.setRendererCustom
import com.cyletia.appos.utility.setChartConfig
import com.cyletia.appos.utility.setMarkerView
import com.cyletia.appos.utility.paint
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Each of the three interfaces routes a callback here: chart taps come to onValueSelected and
 * onNothingSelected, calendar taps to onDateClick, and filter card taps to onCardFilterClick.
 */
class DemandFragment : BaseFragment<DemandViewState, DemandViewModel, FragmentDemandBinding>(),
    OnChartValueSelectedListener, ICalendarView, ICardFilter {

    override val viewModel: DemandViewModel by viewModel()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDemandBinding
        get() = FragmentDemandBinding::inflate
    private val category = Category.DEMAND

    private val args: DemandFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Data passed by navigation is used only when both demand and technology arguments are
        // present; otherwise both are reloaded from the session, so options never mixes one
        // argument with cached data.
        if (args.demandData != null && args.techData != null) {
            viewModel.options.demandData = args.demandData!!
            viewModel.options.technologyData = args.techData!!
        } else {
            viewModel.options.loadDataFromSession()
        }

    }

    override fun initView() {
        setStatusBarColor(R.color.statusBarDefault, false)
        binding.demandToolbar.tvToolbarTitle.text = Category.getStringTitle(category, requireContext())
        binding.demandToolbar.ivToolbarAddAlert.setChangeIconAlertStatusBar(category)
        binding.demandToolbar.tabLayoutToolbar.setGone()
        binding.demandToolbar.ivToolbarMore.setVisible()
        binding.demandToolbar.ivToolbarAddAlert.setVisible()
        binding.demandToolbar.ivToolbarReload
            .setVisibility(viewModel.options.isNeededCallRequest())
        updateCalendarText()

        binding.demandChart.setRendererCustom()
        binding.demandChart.setChartConfig()

        binding.btnFilterTerritoriesDemand.tvSelectorTerritoryValue.text =
            Territory.getString(viewModel.options.territorySelected, requireContext())

        binding.calendarDemandDaily.init()

        updateVisibilityItems()
    }

    private fun updateCalendarText() {
        binding.btnDatePickerDemand.calendarDateText.text =
            CalendarUtilities.getCalendarTextDay(
                context = requireContext(),
                dateTime = viewModel.options.dateTimeSelected)
    }

    override fun initListeners() {
        binding.demandToolbar.ivToolbarBack.setOnClickListener { viewModel.goBack() }

        binding.demandToolbar.ivToolbarMore.setOnClickListener {
            BottomSheetOptions.newInstance(this, ::manageMoreOptionsCallback)
        }

        binding.demandToolbar.ivToolbarAddAlert.setSafeOnClickListener{
            // Negative or missing values become 0 before reaching the alert sheet: elvis binds
            // tighter than the comparison, so the test reads (it ?: 0) > 0; for example -3 gives
            // 0, null gives 0 and 120 stays 120.
            val generation = viewModel.options.demandData
                .getValueAvailableAtMoment(Demand.REAL).let {
                    if (it ?: 0 > 0) it else 0
                }
            val renewable = viewModel.options.technologyData
                .getValueAvailableAtMoment(TechnologyDem.RENEWABLE).let { it?.value?.toInt()}.let {
                    if (it ?: 0 > 0 ) it else 0
                }

            val emissionfree = viewModel.options.technologyData
                .getValueAvailableAtMoment(TechnologyDem.EMISSIONFREE).let { it?.value?.toInt() } ?.let {
                    if (it ?: 0 > 0) it else 0
                }

            BottomSheetDemandAlert.newInstance(
                fragment = this,
                realDemand = generation ?: 0,
                renewableDemand = renewable ?: 0,
                emissionsDemand = emissionfree ?: 0,
                callback = ::updateHasAlertStatusBar
            )
        }

        binding.btnFilterTerritoriesDemand.root.setOnClickListener {
            // The list is built for the selected date range, and the picked position is mapped
            // back with the same range below, so both calls must keep using getRangeDateSelected
            // or the index would name another territory.
            val filterList = Territory.getItemsTerritoryToString(requireContext(), category,
                viewModel.options.getRangeDateSelected())
            BottomSheetSimpleSelected.newInstanceFilterSelector(
                this,
                filterList
            ) { _, pos ->
                viewModel.options.territorySelected = Territory.getTerritory(requireContext(), category, pos,
                    viewModel.options.getRangeDateSelected())
                // The choice is saved to the session before loadDataFromSession runs, then data is
                // reloaded, a fresh request is started, the filter cards are reset to the current
                // toggles, and the calendar is rebuilt with forceReinit true.
                Session.saveTerritoryDemandCurrent(requireContext(), viewModel.options.territorySelected)
                binding.btnFilterTerritoriesDemand.tvSelectorTerritoryValue.text =
                    Territory.getString(viewModel.options.territorySelected, requireContext())
                viewModel.options.loadDataFromSession()
                viewModel.startLogic(true)
                viewModel.options.adapterFilter.updateFilter(
                    renewableOn = viewModel.options.renewableOn,
                    emissionsOn = viewModel.options.emissionsfreeOn)
                binding.calendarDemandDaily.update(
                    viewModel.options.dateTimeSelected,
                    true, viewModel.options.minDateTimeSelectable)
            }
        }

        binding.btnDatePickerDemand.root.setOnClickListener {
            CalendarUtilities.showDatePickerDialogDay(
                this,
                viewModel.options.dateTimeSelected,
                viewModel.options.minDateTimeSelectable
            )
        }

        binding.calendarDemandDaily.setICalendarView(this)

        binding.emptyState.btnEmptyStateRetry.setOnClickListener {
            viewModel.startLogic()
        }

        binding.demandChart.setOnChartValueSelectedListener(this)

        viewModel.options.adapterFilter.setCallback(this)

        binding.demandToolbar.ivToolbarReload.setOnClickListener {
            viewModel.startLogic()
        }

        binding.ivRenovable.setOnClickListener {
            // The toggle state is read from Session, not from options, then the flipped value is
            // written to both so the two stay equal; the new pair is passed explicitly because the
            // defaults of updateVisibilityItems would still read the old options value.
            val isRenewableOn = Session.getBoolean(context, SessionKey.DEMAND_RENEWABLE, false)
            val isEmissionsFreeOn = Session.getBoolean(context, SessionKey.DEMAND_EMISSIONSFREE, false)

            Session.saveDemandRenewable(context, !isRenewableOn)
            viewModel.options.renewableOn = !isRenewableOn
            updateVisibilityItems(!isRenewableOn, isEmissionsFreeOn)
            viewModel.options.adapterFilter.addRemoveRe(viewModel.options.renewableOn)
            // If removing the overlay left no filter card selected, the filter is rebuilt from the
            // two toggles so the chart keeps at least a default selection.
            if(!viewModel.options.adapterFilter.anyItemSelected()) {
                viewModel.options.adapterFilter.updateFilter(
                    renewableOn = viewModel.options.renewableOn,
                    emissionsOn = viewModel.options.emissionsfreeOn)
            }
            updateChart(true)
        }

        binding.ivEmissionsFree.setOnClickListener {
            val isRenewableOn = Session.getBoolean(context, SessionKey.DEMAND_RENEWABLE, false)
            val isEmissionsFreeOn = Session.getBoolean(context, SessionKey.DEMAND_EMISSIONSFREE, false)

            Session.saveDemandEmissionsFree(context, !isEmissionsFreeOn)
            viewModel.options.emissionsfreeOn = !isEmissionsFreeOn
            updateVisibilityItems(isRenewableOn, !isEmissionsFreeOn)
            viewModel.options.adapterFilter.addRemoveEmi(viewModel.options.emissionsfreeOn)
            if(!viewModel.options.adapterFilter.anyItemSelected()) {
                viewModel.options.adapterFilter.updateFilter(
                    renewableOn = viewModel.options.renewableOn,
                    emissionsOn = viewModel.options.emissionsfreeOn)
            }
            updateChart(true)
        }

        binding.btnSelector.root.setOnClickListener {
            // Gives the cursor's current time as hour at index 0 and minute at index 1; these seed
            // the picker.
            val time = viewModel.options.updateZoomTime()

            val listener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
                // Round the minute to the picker step; 24:00 is clamped to the last slot of the day
                val roundedMinute = minute.getRoundedMinute()
                // A rounded minute of 60 rolls into the next hour, for example 14:58 becomes
                // 15:00; a result of 24:00, as from 23:58, falls into the clamp below.
                val carriedHour = if (roundedMinute == 60) hour + 1 else hour
                val carriedMinute = if (roundedMinute == 60) 0 else roundedMinute
                val (pickedHour, pickedMinute) =
                    if (carriedHour == 24) {
                        Pair(23, 55)
                    } else {
                        Pair(carriedHour, carriedMinute)
                    }
                // Finds the latest minute of the day that has demand data, so the cursor cannot be
                // placed past the last available value.
                val maxMinutes = viewModel.options.positionTimeData.getMinutesInPositionTime(
                    viewModel.options.positionTimeData.getPositionTimeMaxAvailable(
                        viewModel.options.demandData.map.values
                    )
                )
                val selectMinutes = (pickedHour * 60 + pickedMinute).toFloat()
                // The listener clears the flag that the click handler sets after show, so while
                // the dialog is open the highlight stays on the real series, and a chosen time
                // positions the cursor freely.
                viewModel.options.forceHightLightOnReal = false
                // For example, picking 15:00 gives 900 minutes; if data only reaches 720, the
                // cursor is set to 720 instead.
                if (maxMinutes > selectMinutes) {
                    viewModel.options.positionTimeData.setPositionTime(selectMinutes)
                } else {
                    viewModel.options.positionTimeData.setPositionTime(maxMinutes)
                }
                updateHighlight()
            }
            val timePicker = CustomTimePickerDialog(requireContext(),
                listener,
                time[0].toInt(),
                time[1].toInt())
            timePicker.show()
            // Runs right after show returns, before any time is chosen, because the dialog
            // delivers its result later through the listener.
            viewModel.options.forceHightLightOnReal = true
        }

        binding.btnCompareDemand.root.setOnClickListener {
            openComparator()
        }
    }

    private fun openComparator() {
        // The callback has three outcomes: reset leaves comparative mode and sets both dates to
        // now; a result without comparativeFilter enters comparative mode with the two chosen
        // days; a non-reset result with comparativeFilter true changes nothing.
        BottomSheetComparator.newInstance(
            this@DemandFragment,
            viewModel.options.dateTimeSelected, viewModel.options.dateTimeCompare,
            viewModel.options.comparativeFilter
        ) { comparativeFilter, dateOne, dateTwo, reset ->
            if (reset) {
                // The icon shows the current mode: the compare icon outside comparative mode, the
                // filter icon inside it.
                binding.btnCompareDemand.compareImage.setImage(R.drawable.ic_compare)
                viewModel.options.comparativeMode = false
                viewModel.options.comparativeFilter = false
                viewModel.options.dateTimeCompare = DateTime.now()
                viewModel.options.dateTimeSelected = DateTime.now()
                updateVisibilityItems()
                viewModel.startLogic()
            } else if(!comparativeFilter){
                binding.btnCompareDemand.compareImage.setImage(R.drawable.ic_filter)
                viewModel.options.comparativeMode = true
                viewModel.options.comparativeFilter = true
                viewModel.options.dateTimeSelected = dateOne
                viewModel.options.dateTimeCompare = dateTwo
                updateVisibilityItems()
                viewModel.startLogic()
            }
        }
    }

    override fun clearListeners() {
        // The filter adapter is detached from the RecyclerView because it is owned by the view
        // model and outlives this view.
        binding.rvFilterDemand.adapter = null
        binding.demandToolbar.ivToolbarBack.setOnClickListener(null)
        binding.demandToolbar.ivToolbarMore.setOnClickListener(null)
        binding.demandToolbar.ivToolbarAddAlert.setOnClickListener(null)
        binding.btnFilterTerritoriesDemand.root.setOnClickListener(null)
        binding.btnDatePickerDemand.root.setOnClickListener(null)
        binding.calendarDemandDaily.setICalendarView(null)
        binding.emptyState.btnEmptyStateRetry.setOnClickListener(null)

        binding.demandChart.setOnChartValueSelectedListener(null)

        viewModel.options.adapterFilter.setCallback(null)

        binding.demandToolbar.ivToolbarReload.setOnClickListener (null)
        binding.btnSelector.root.setOnClickListener (null)
        binding.btnCompareDemand.root.setOnClickListener (null)
    }

    override fun manageState(state: DemandViewState) {
        when (state) {
            is DemandViewState.RunLogicFirstTime -> {
                // The adapter is attached before the first request so filter values computed by
                // startLogic have a list to show.
                binding.rvFilterDemand.adapter = viewModel.options.adapterFilter
                viewModel.startLogic(true)
            }
            is DemandViewState.TimeLastUpdated -> {
                // Offline, the subtitle shows when the cached demand data was last updated; online
                // it shows the current time. A missing cached date sets the subtitle text to null.
                val date = if (!NetworkUtilities.isInternetAvailable(requireContext())) {
                    Session.getDemandData(context)?.getDateTimeLastUpdated()
                } else {
                    DateUtilities.getDateTimeNow()
                }
                binding.demandToolbar.tvToolbarSubtitle.text =
                    date?.let { DateUtilities.getTimeLastUpdatedForToolbarToString(it, requireContext()) }

                context?.let {
                    binding.demandToolbar.tvToolbarCloud.visibilityNoConnectionIconToolbar(
                        context = it)
                }
            }
            is DemandViewState.UpdateView -> {
                // A reload repaints the chart with animation; otherwise only the cursor and filter
                // values are refreshed.
                if (state.isReload) updateChart(true)
                else updateHighlight()
            }
            is DemandViewState.ShowData -> {
                // When the banner flag is set an error banner is shown; otherwise a time kept in
                // ChangeMeasureTimeDemand, if any, becomes the cursor position. The chart is
                // repainted in both cases.
                if (viewModel.options.showBanner){
                    requireContext().showSnackbarBannerError(
                        EmptyStateMessage.getMessage(state.message, requireContext()),
                        binding.demandToolbar.appBarToolBar
                    )
                } else {
                    ChangeMeasureTimeDemand.instance?.timeMeasureVisiona?.let {
                        viewModel.options.setPositionTime(PositionTimeData(it))
                    }
                }
                updateChart(true)
            }
            is DemandViewState.ShowLoader -> showLoader(state.show)
            is DemandViewState.ShowEmptyState -> showEmptyState(
                showEmpty = state.showEmpty,
                showButton = state.showButton,
                message = state.message)
            else -> {}
        }
    }

    /**
     * Defaults read the current options; the toggle listeners pass the new values explicitly
     * because the call happens before options fully reflects the change.
     */
    private fun updateVisibilityItems(
        renewableon: Boolean = viewModel.options.renewableOn,
        emissionson: Boolean = viewModel.options.emissionsfreeOn
    ) {
        // The time selector and compare buttons are hidden on every call, so the enabled states
        // and colors set below affect hidden views.
        binding.btnSelector.root.setVisibility(false)
        binding.btnCompareDemand.root.setVisibility(false)

        // Comparison is disabled while either overlay is on, since the overlays and comparative
        // mode are not used together.
        if (renewableon || emissionson) {
            binding.btnCompareDemand.root.isEnabled = false
            binding.btnCompareDemand.compareText.setColor(R.color.primaryLGray400)
            binding.btnCompareDemand.compareImage.setTintColor(R.color.primaryLGray400)
        } else {
            binding.btnCompareDemand.root.isEnabled = true
            binding.btnCompareDemand.compareText.setColor(R.color.primaryLGray800)
            binding.btnCompareDemand.compareImage.setTintColor(R.color.primaryLGray800)
        }

        // In comparative mode both overlay toggles and the date picker are greyed and disabled,
        // and the calendar is updated without a minimum date and then set to its disabled look.
        if (viewModel.options.comparativeMode) {

            binding.ivRenovable.setTintColor(R.color.primaryLGray100)
            binding.ivRenovable.isEnabled = false

            binding.ivEmissionsFree.setTintColor(R.color.primaryLGray100)
            binding.ivEmissionsFree.isEnabled = false

            binding.btnDatePickerDemand.calendarDateText.setColor(R.color.primaryLGray400)
            binding.btnDatePickerDemand.root.isEnabled = false

            binding.calendarDemandDaily.update(viewModel.options.dateTimeSelected)

            updateCalendarText()
            binding.calendarDemandDaily.updateView()
            binding.calendarDemandDaily.updateViewToDisable()

            // The filter cards are reset from the toggles before updateAdapter so the comparative
            // list starts from the current overlay state.
            viewModel.options.adapterFilter.updateFilter(
                renewableOn = viewModel.options.renewableOn,
                emissionsOn = viewModel.options.emissionsfreeOn)
            viewModel.options.updateAdapter()

        } else {
            // Outside comparative mode each overlay icon takes its technology color when on and
            // grey when off.
            binding.ivRenovable.setTintColor(
                if (renewableon) R.color.secundaryLTechRenovable else R.color.primaryLGray300)
            binding.ivEmissionsFree.setTintColor(
                if (emissionson) R.color.secundaryLTechLibreEmisiones else R.color.primaryLGray300)

            binding.ivRenovable.isEnabled = true
            binding.ivEmissionsFree.isEnabled = true

            binding.btnDatePickerDemand.calendarDateText.setColor(R.color.primaryLGray800)
            binding.btnDatePickerDemand.root.isEnabled = true

            // The minimum selectable date is passed here so the calendar cannot move to days
            // before the data range.
            binding.calendarDemandDaily.update(
                viewModel.options.dateTimeSelected,
                minDateTime = viewModel.options.minDateTimeSelectable
            )

            updateCalendarText()

            binding.calendarDemandDaily.updateView()
            viewModel.options.updateAdapter()
        }
    }

    private fun showEmptyState(showEmpty: Boolean,
                               showButton: Boolean,
                               message: EmptyStateMessage = EmptyStateMessage.NO_MESSAGE){
        Log.d("visibility", showEmpty.toString())
        binding.emptyState.clEmpty.setVisibility(showEmpty)
        binding.emptyState.tvEmptyStateMessage.text = EmptyStateMessage.getMessage(message, requireContext())
        binding.emptyState.btnEmptyStateRetry.setVisibility(showButton)
        // The retry button and cloud icon appear together; the plain graphic shows only when no
        // retry is offered.
        binding.emptyState.ivEmptyStateGraphic.setVisibility(!showButton)
        binding.emptyState.ivEmptyStateCloud.setVisibility(showButton)

        // The overlay toggles are hidden while the empty state covers the chart.
        binding.ivRenovable.setVisibility(!showEmpty)
        binding.ivEmissionsFree.setVisibility(!showEmpty)
    }

    private fun manageMoreOptionsCallback (optionType: BottomSheetOptions.Option) {
        when (optionType) {
            BottomSheetOptions.Option.SCREEN -> WebviewDialogFragment.newInstanceHelp(this, category)
            BottomSheetOptions.Option.SHARE -> {
                val stringTitle = Category.getStringTitle(category, requireContext())
                val territory = Territory.getString(viewModel.options.territorySelected, requireContext())

                // Shares a screenshot of the toolbar area with a caption built from the screen
                // title and the current territory.
                startActivity(binding.demandToolbar.shareScreenShoot(requireContext(),
                    requireActivity(),
                    requireContext().getStringToShare("$stringTitle $territory")))
            }
            else -> {}
        }
    }

    private fun updateChart(animate: Boolean = false) {
        // Datasets must be rebuilt first: the marker view and paintChart both read the line data
        // created here, and the highlight runs last so it lands on the newly painted entries.
        val data = viewModel.options.loadLineDataSets()
        binding.demandChart.setMarkerView(viewModel.options.getXAxisType(), data)
        paintChart(animate)
        updateHighlight()
    }

    private fun paintChart(animate: Boolean = false) {
        // The left axis is drawn in MW units.
        binding.demandChart.paint(viewModel.options.getLineData(), animate, binding.demandChart.axisLeft, YAxisType.MW)
    }

    /**
     * Options first computes the highlight, then it is applied to the chart, then the filter card
     * values are refreshed for the new position and the time label follows.
     */
    private fun updateHighlight() {
        viewModel.options.updateHighlight()
        setHighLightInChart()
        viewModel.options.updateFiltersValue()
        updateZoomText()
    }

    private fun setHighLightInChart() {
        // If options has no highlight, the chart keeps whatever highlight it already shows.
        viewModel.options.getHighLight()?.let {
            binding.demandChart.highlightValue(it)
        }
    }

    /**
     * Tapping empty chart space restores the stored highlight instead of clearing the cursor.
     */
    override fun onNothingSelected() {
        setHighLightInChart()
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        // The highlight's x value is the cursor position; a null highlight passes null through to
        // setPositionTime.
        viewModel.options.positionTimeData.setPositionTime(h?.x)
        viewModel.options.setHighLight(h)
        viewModel.options.updateFiltersValue()
        updateZoomText()
    }

    override fun onDateClick(dateTime: DateTime, forceReinit: Boolean) {
        ChangeMeasureTimeDemand.instance?.setDateTimeChange(dateTime)
        // Picking the same day only resets the cursor and forces the highlight onto the real
        // series; another day reloads session data first, and only then is a new request started,
        // since newData is true only when the day changed.
        val isSameDay = DateUtilities.isEqualModeDay(dateTime,viewModel.options.dateTimeSelected)
        val newData = !isSameDay
        if (isSameDay) {
            viewModel.options.positionTimeData.resetPositionTime(dateTime)
            viewModel.options.forceHightLightOnReal = true
        } else {
            viewModel.options.loadDataFromSession()
        }
        // The new date is stored before startLogic so the request and the calendar label use the
        // selected day.
        viewModel.options.dateTimeSelected = dateTime
        updateCalendarText()
        viewModel.startLogic(newData)
        binding.calendarDemandDaily.update(dateTime,
            forceReinit,
            viewModel.options.minDateTimeSelectable)
    }

    override fun onCardFilterClick() {
        // Filter card changes repaint the chart without animation.
        updateChart()
    }

    private fun updateHasAlertStatusBar(existAlert: Boolean){
        binding.demandToolbar.ivToolbarAddAlert.setChangeIconHasAlertStatusBar(existAlert)
        requireContext().showSnackbarBannerAlert(binding.demandToolbar.appBarToolBar, existAlert)
    }

    fun updateZoomText() {
        val time = viewModel.options.updateZoomTime()
        // Formats the cursor time as two-digit hour and minute, for example 9 and 5 give 09:05.
        binding.btnSelector.tvContent.text = String.format("%02d:%02d", time[0], time[1])
    }
}
