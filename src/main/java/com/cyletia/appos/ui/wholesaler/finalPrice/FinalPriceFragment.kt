/*
 * Shows a chart for one selected day in a fragment and wires the toolbar, calendar strip, date
 * picker, chart and filter adapter to the shared state in viewModel.options (dateTimeSelected,
 * highLight, positionTimeData). Data flows in through manageState. RunLogicFirstTime attaches the
 * filter adapter and starts loading, and ShowData refreshes the filter items and redraws the
 * chart. A chart selection, date pick or filter click writes into viewModel.options and then
 * refreshes the chart, the filter values and the total label. initListeners and clearListeners set
 * and remove the same listeners, so they must be called as a pair.
 */
package com.cyletia.appos.ui.wholesaler.finalPrice

import android.view.LayoutInflater
import android.view.ViewGroup
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.cyletia.appos.R
import com.cyletia.appos.adapter.ICardFilter
import com.cyletia.appos.base.BaseFragment
import com.cyletia.appos.databinding.FragmentFinalPriceBinding
import com.cyletia.appos.ui.bottomsheet.BottomSheetOptions
import com.cyletia.appos.ui.customviews.ICalendarView
import com.cyletia.appos.ui.webview.WebviewDialogFragment
import com.cyletia.appos.utility.CalendarUtilities
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.YAxisType
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.EmptyStateMessage
import com.cyletia.appos.utility.enums.EmptyStateMessage.NO_MESSAGE
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.formatter2DecimalsToString
import com.cyletia.appos.utility.getStringToShare
import com.cyletia.appos.utility.paint
import com.cyletia.appos.utility.setChartConfig
import com.cyletia.appos.utility.setGone
import com.cyletia.appos.utility.setMarkerView
import com.cyletia.appos.utility.setVisibility
import com.cyletia.appos.utility.setVisible
import com.cyletia.appos.utility.shareScreenShoot
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the chart's selection listener, the calendar's date callback and the filter adapter's
 * click callback. Each is registered in initListeners and removed in clearListeners.
 */
class FinalPriceFragment :
    BaseFragment<FinalPriceViewState, FinalPriceViewModel, FragmentFinalPriceBinding>(),
    OnChartValueSelectedListener, ICalendarView, ICardFilter {

    /**
     * ViewModel
     */
    override val viewModel: FinalPriceViewModel by viewModel()

    /**
     * Binding Inflater
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFinalPriceBinding
        get() = FragmentFinalPriceBinding::inflate

    /**
     * Category
     */
    private val category = Category.FINAL_PRICE

    /**
     * Configures the static UI. The territory label is fixed to PENINSULA, and the calendar strip
     * gets the same minimum date that the date picker dialog receives.
     */
    override fun initView() {
        setStatusBarColor(R.color.statusBarDefault, false)

        binding.finalPriceToolbar.tvToolbarTitle.text = Category.getStringTitle(category, requireContext())
        binding.finalPriceToolbar.tabLayoutToolbar.setGone()
        binding.finalPriceToolbar.ivToolbarMore.setVisible()
        binding.finalPriceToolbar.ivToolbarAddAlert.setGone()
        // The reload button is shown only when the options report that a request is needed.
        // showEmptyState later hides it whenever the empty state is shown.
        binding.finalPriceToolbar.ivToolbarReload.setVisibility(viewModel.options.isNeededCallRequest())

        binding.tvSelectorTerritoryFinalPriceValue.text = Territory.getString(Territory.PENINSULA, requireContext())

        binding.finalPriceChart.setChartConfig()
        updateCalendarText()

        binding.calendarFinalPriceDaily.init(
            minDateTime = DateUtilities.getDateTimeNowWithDate(2020, 4, 1)
        )
    }

    private fun updateCalendarText() {
        binding.btnDatePickerFinalPrice.calendarDateText.text = CalendarUtilities.getCalendarTextDay(requireContext(), viewModel.options.dateTimeSelected)
    }

    /**
     * Draws whatever line data the options currently hold on the left axis, with values typed as
     * EurMWh. It does not reload the data sets; updateChart does that first.
     */
    private fun paintChart(animate: Boolean = false) {
        binding.finalPriceChart.paint(
            viewModel.options.getLineData(),
            animate = animate,
            binding.finalPriceChart.axisLeft,
            YAxisType.EurMWh,
            true,
            true
        )
    }

    override fun initListeners() {
        //  Toolbar
        binding.finalPriceToolbar.ivToolbarBack.setOnClickListener {
            viewModel.goBack()
        }
        binding.finalPriceToolbar.ivToolbarMore.setOnClickListener {
            // SHARE builds a screenshot share intent titled with the category name, and SCREEN
            // opens the help web view for this category. Any other option does nothing.
            BottomSheetOptions.newInstance(this) { option ->
                when (option) {
                    BottomSheetOptions.Option.SHARE -> {
                        val title = Category.getStringTitle(category, requireContext())
                        startActivity(binding.finalPriceToolbar.shareScreenShoot(requireContext(), requireActivity(), getStringToShare(requireContext(), title)))
                    }
                    BottomSheetOptions.Option.SCREEN -> {
                        WebviewDialogFragment.newInstanceHelp(fragment = this, category = category)
                    }
                    else -> {}
                }
            }
        }
        binding.finalPriceToolbar.ivToolbarReload.setOnClickListener {
            // Reload and the empty-state retry both rerun the same startLogic.
            viewModel.startLogic()
        }

        // Content
        binding.calendarFinalPriceDaily.setICalendarView(this)
        binding.btnDatePickerFinalPrice.root.setOnClickListener {
            // The picker opens on the currently selected day. The chosen date is expected back
            // through onDateClick.
            CalendarUtilities.showDatePickerDialogDay(this, viewModel.options.dateTimeSelected, DateUtilities.getDateTimeNowWithDate(2020, 4, 1))
        }
        binding.emptyState.btnEmptyStateRetry.setOnClickListener {
            viewModel.startLogic()
        }

        binding.finalPriceChart.setOnChartValueSelectedListener(this)

        // Adapter
        viewModel.options.adapterFilter.setCallback(this)

    }

    /**
     * Undoes every registration from initListeners and also detaches the filter adapter. The
     * adapter is attached again only when a RunLogicFirstTime state arrives.
     */
    override fun clearListeners() {
        binding.rvFilterFinalPrice.adapter = null
        binding.finalPriceToolbar.ivToolbarBack.setOnClickListener(null)
        binding.finalPriceToolbar.ivToolbarMore.setOnClickListener(null)
        binding.calendarFinalPriceDaily.setICalendarView(null)
        binding.btnDatePickerFinalPrice.root.setOnClickListener(null)
        binding.emptyState.btnEmptyStateRetry.setOnClickListener(null)
        binding.finalPriceChart.setOnChartValueSelectedListener(null)
        viewModel.options.adapterFilter.setCallback(null)
        binding.finalPriceToolbar.ivToolbarReload.setOnClickListener(null)
    }

    override fun manageState(state: FinalPriceViewState) {
        when (state) {
            is FinalPriceViewState.RunLogicFirstTime -> {
                // The adapter is attached before startLogic, so the filter list exists when data
                // comes back.
                binding.rvFilterFinalPrice.adapter = viewModel.options.adapterFilter
                viewModel.startLogic()
            }
            is FinalPriceViewState.TimeLastUpdated -> {
                binding.finalPriceToolbar.tvToolbarSubtitle.text = DateUtilities.getTimeLastUpdatedForToolbarToString(requireContext())
            }
            is FinalPriceViewState.UpdateView -> {
                updateHighlight()
            }
            is FinalPriceViewState.ShowLoader -> {
                showLoader(state.show)
            }
            is FinalPriceViewState.ShowData -> {
                // The filter items are refreshed before the chart is redrawn with animation, so
                // the highlight and total computed in updateChart see the new items.
                viewModel.options.updateItemsFilter()
                updateChart(true)
            }
            is FinalPriceViewState.ShowEmptyState -> showEmptyState(state.showEmpty, state.showButton, state.message)
        }
    }

    /**
     * The retry button and cloud image are shown together, and the graphic is shown only when the
     * button is hidden. For example, showEmpty = true and showButton = false gives the message
     * with the graphic, no retry button, and hides the territory selector, the measure label and
     * reload.
     */
    private fun showEmptyState(showEmpty: Boolean, showButton: Boolean, message: EmptyStateMessage = NO_MESSAGE) {
        binding.emptyState.root.setVisibility(showEmpty)
        binding.emptyState.tvEmptyStateMessage.text = EmptyStateMessage.getMessage(message, requireContext())
        binding.emptyState.btnEmptyStateRetry.setVisibility(showButton)
        binding.emptyState.ivEmptyStateGraphic.setVisibility(!showButton)
        binding.emptyState.ivEmptyStateCloud.setVisibility(showButton)

        binding.clTerritory.setVisibility(!showEmpty)
        binding.tvMeasureFinalPriceChart.setVisibility(!showEmpty)
        binding.finalPriceToolbar.ivToolbarReload.setVisibility(!showEmpty)
    }

    /**
     * The data sets are loaded before the marker view is set, so the marker gets the same data.
     * Then the chart is painted and the stored highlight is applied again.
     */
    private fun updateChart(animate: Boolean = false) {
        val data = viewModel.options.loadLineDataSets()
        binding.finalPriceChart.setMarkerView(viewModel.options.getXAxisType(), data)
        paintChart(animate)
        updateHighlight()
    }

    private fun updateViewSelectorTotal() {
        binding.tvSelectorTerritoryFinalPriceTotalValue.text = viewModel.options.getValueTotal().formatter2DecimalsToString()
    }

    /**
     * The options first derive the highlight, which is pushed to the chart. The filter values and
     * total are then recomputed from it, so this order must be kept.
     */
    private fun updateHighlight() {
        viewModel.options.updateHighlight()
        setHighLightInChart()
        viewModel.options.updateFiltersValue()
        updateViewSelectorTotal()
    }

    private fun setHighLightInChart() {
        // A null highlight leaves the chart's current selection as it is.
        val highLight = viewModel.options.highLight
        highLight?.let { h ->
            binding.finalPriceChart.highlightValue(h)
        }
    }

    /**
     * When the user clears the selection, the stored highlight is drawn again, so the chart keeps
     * showing the last selected point.
     */
    override fun onNothingSelected() {
        setHighLightInChart()
    }

    /**
     * Stores the tapped position and highlight, then refreshes the filter values and total without
     * repainting the chart. A null h passes a null x to setPositionTime.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        viewModel.options.positionTimeData.setPositionTime(h?.x)
        viewModel.options.highLight = h
        viewModel.options.updateFiltersValue()
        updateViewSelectorTotal()
    }

    override fun onDateClick(dateTime: DateTime, forceReinit: Boolean) {
        //  Reset positionTime
        if (DateUtilities.isEqualModeDay(viewModel.options.dateTimeSelected, dateTime)) {
            viewModel.options.positionTimeData.resetPositionTime(dateTime = dateTime)
        }

        //  Set dateTime
        viewModel.options.dateTimeSelected = dateTime
        updateCalendarText()

        //  Start Logic
        viewModel.startLogic()
        // The calendar strip is moved to the new date after loading starts, passing forceReinit
        // through unchanged.
        binding.calendarFinalPriceDaily.update(dateTime, forceReinit)
    }

    /**
     * A filter change redraws the chart without animation, reusing the current data-set loading
     * and highlight steps.
     */
    override fun onCardFilterClick() {
        updateChart()
    }

}
