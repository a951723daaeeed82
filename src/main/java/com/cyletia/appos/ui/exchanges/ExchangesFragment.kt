/*
 * Shows electricity exchange data for one selected day, either as a line chart or as an animated
 * Lottie map, and switches between international and national data with toolbar tabs. Two flags in
 * the view model's options, the selected tab and the map-or-chart choice, decide which views are
 * visible, which seekbar and Lottie view the helpers act on, and which unit label is shown. The
 * view model pushes states into manageState, which reloads the chart and map. Seekbar moves, chart
 * taps and the time picker all write one shared position time, and updateViewByPositionTime keeps
 * the seekbar, map, chart highlight and zoom text in step with it. initListeners and
 * clearListeners are paired, so every callback registered in one is released in the other.
 */
package com.cyletia.appos.ui.exchanges

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.TextDelegate
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.ScaleXY
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.material.tabs.TabLayout
import com.cyletia.appos.R
import com.cyletia.appos.adapter.ExchangesCapacityRecyclerAdapter
import com.cyletia.appos.adapter.ICardFilter
import com.cyletia.appos.base.BaseFragment
import com.cyletia.appos.databinding.FragmentExchangesBinding
import com.cyletia.appos.model.PositionTimeData
import com.cyletia.appos.model.exchanges.ChangeMeasureTimeExchanges
import com.cyletia.appos.model.exchanges.ExchangesId
import com.cyletia.appos.model.exchanges.ExchangesSense
import com.cyletia.appos.model.exchanges.ExchangesSense.Companion.getString
import com.cyletia.appos.ui.bottomsheet.BottomSheetOptions
import com.cyletia.appos.ui.customviews.ICalendarView
import com.cyletia.appos.ui.customviews.OnProgressSeekBarView
import com.cyletia.appos.ui.customviews.SeekBarView
import com.cyletia.appos.ui.webview.WebviewDialogFragment
import com.cyletia.appos.utility.CalendarUtilities
import com.cyletia.appos.utility.CustomTimePickerDialog
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.YAxisType
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Category.Companion.getStringTitle
import com.cyletia.appos.utility.enums.EmptyStateMessage
import com.cyletia.appos.utility.enums.EmptyStateMessage.Companion.getMessage
import com.cyletia.appos.utility.enums.LottieKeyAnimation
import com.cyletia.appos.utility.changBackgroundColorExchanges
import com.cyletia.appos.utility.formatter0DecimalsToString
import com.cyletia.appos.utility.formatter1DecimalsToString
import com.cyletia.appos.utility.getRoundedMinute
import com.cyletia.appos.utility.getScreenInchesDevice
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.getStringToShare
import com.cyletia.appos.utility.setBackgroundDrawableOrColor
import com.cyletia.appos.utility.setChartConfig
import com.cyletia.appos.utility.setColor
import com.cyletia.appos.utility.setGone
import com.cyletia.appos.utility.setVisibility
import com.cyletia.appos.utility.setVisible
import com.cyletia.appos.utility.shareScreenShoot
import com.cyletia.appos.utility.showSnackbarBannerError
import com.cyletia.appos.utility.visibilityNoConnectionIconToolbar
import com.cyletia.appos.utility.setMarkerView
import com.cyletia.appos.utility.paint
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.abs

// ---------------------------------------------------------------------------------------------------------------------
// EXCHANGES FRAGMENT
// ---------------------------------------------------------------------------------------------------------------------

class ExchangesFragment : BaseFragment<ExchangesViewState, ExchangesViewModel, FragmentExchangesBinding>(),
    ICalendarView, OnChartValueSelectedListener, ICardFilter, ExchangesCapacityRecyclerAdapter.OnExchangesInternationalCapacityClick, OnProgressSeekBarView {
    // Variables
    override val viewModel by viewModel<ExchangesViewModel>()

    /**
     * Fixed category used for the toolbar title, the share text and the help web view.
     */
    private val category = Category.EXCHANGES

    /**
     * Both Lottie keys start at the largest-screen variant and are replaced in initView according
     * to the screen size, before resetLottie loads them.
     */
    private var lottieAnimationInternational: LottieKeyAnimation = LottieKeyAnimation.EXCHANGES_INTERNATIONAL_7P
    private var lottieAnimationNational: LottieKeyAnimation = LottieKeyAnimation.EXCHANGES_NATIONAL_7P

    /**
     * Supplies the binding factory to BaseFragment, which inflates the layout with it.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentExchangesBinding
        get() = FragmentExchangesBinding::inflate

    /**
     * Navigation arguments; internationalData may be absent when the screen is opened without
     * preloaded data.
     */
    private val args: ExchangesFragmentArgs by navArgs()

    // Life cycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // International data passed in the navigation arguments takes precedence; only when it is
        // null is the copy stored in the session loaded instead.
        args.internationalData?.let {
            viewModel.options.exchangesData.internationalData = it
        } ?: run {
            viewModel.options.loadInternationalDataFromSession()
        }
    }

    // Initialize
    override fun initView() {
        // Uses the default status bar colour; the second argument is passed as false.
        setStatusBarColor(R.color.statusBarDefault, false)

        // Toolbar
        binding.exchangesToolbar.tabLayoutToolbar.setVisible()
        // Sets a minimum width from a dimension resource so the two tabs keep a usable size.
        binding.exchangesToolbar.tabLayoutToolbar.minimumWidth = resources.getDimension(R.dimen.tablayout_exchanges_min_width).toInt()
        binding.exchangesToolbar.ivToolbarAddAlert.setGone()
        binding.exchangesToolbar.ivToolbarMore.setVisible()
        // The reload icon is visible only while the options report that a request still has to be
        // made.
        binding.exchangesToolbar.ivToolbarReload.setVisibility(viewModel.options.isNeededCallRequest)

        // Botonera
        binding.calendarExchangesDaily.init()

        // Textos
        setTextsAndFonts()

        // Animación adaptativa
        activity?.windowManager?.let {
            // Picks the Lottie variant from the screen diagonal: 5.0 inches gives the base
            // animations, 5.8 gives the 6P ones, and 6.5 gives the 7P ones. Values outside the
            // three ranges, such as 5.995 or 15, fall to the else branch, which also uses 7P.
            val inches = getScreenInchesDevice(it)
            when {
                inches in 0.0..5.599999 -> {
                    this.lottieAnimationInternational = LottieKeyAnimation.EXCHANGES_INTERNATIONAL
                    this.lottieAnimationNational = LottieKeyAnimation.EXCHANGES_NATIONAL
                }
                inches in 5.6..5.99 -> {
                    this.lottieAnimationInternational = LottieKeyAnimation.EXCHANGES_INTERNATIONAL_6P
                    this.lottieAnimationNational = LottieKeyAnimation.EXCHANGES_NATIONAL_6P
                }
                inches in 6.0..14.0 -> {
                    this.lottieAnimationInternational = LottieKeyAnimation.EXCHANGES_INTERNATIONAL_7P
                    this.lottieAnimationNational = LottieKeyAnimation.EXCHANGES_NATIONAL_7P
                }
                else -> {
                    this.lottieAnimationInternational = LottieKeyAnimation.EXCHANGES_INTERNATIONAL_7P
                    this.lottieAnimationNational = LottieKeyAnimation.EXCHANGES_NATIONAL_7P
                }
            }
        }
        // Each map gets its own background colour resource.
        binding.lottieInternational.changBackgroundColorExchanges(R.color.lottieMapBackgroundExchangesInternational)
        binding.lottieNational.changBackgroundColorExchanges(R.color.lottieMapBackgroundExchangesNational)

        // Chart
        binding.exchangesChart.setChartConfig()

        // Recyclers
        binding.rvFilterExchanges.adapter = viewModel.options.adapterFilter
        // Both adapters are owned by the view model options, so they outlive the view;
        // clearListeners sets them back to null.
        binding.rvCapacityExchanges.adapter = viewModel.options.adapterCapacityInternational
    }

    // Texts and Fonts
    private fun setTextsAndFonts() {

        // Toolbar
        binding.exchangesToolbar.tvToolbarTitle.text = category.getStringTitle(requireContext())
        // Tab order matters: the international tab is added first, so position 0 is read as
        // "international" in onTabSelected.
        binding.exchangesToolbar.tabLayoutToolbar.addTab(
            binding.exchangesToolbar.tabLayoutToolbar.newTab().setText(requireContext().getStringExtend(R.string.exchanges_international)))
        binding.exchangesToolbar.tabLayoutToolbar.addTab(
            binding.exchangesToolbar.tabLayoutToolbar.newTab().setText(requireContext().getStringExtend(R.string.exchanges_internal)))

        // Calendar
        updateCalendarText()
    }

    // Chart
    private fun paintChart(animate: Boolean = false) {
        // Draws the current line data on the left axis in MWh; the animate flag is true only when
        // updateChart asks for it.
        binding.exchangesChart.paint(viewModel.options.lineData, animate, binding.exchangesChart.axisLeft, YAxisType.MWh, false, true)
    }

    // Clicks
    override fun initListeners() {

        // Toolbar listeners
        binding.exchangesToolbar.ivToolbarBack.setOnClickListener { viewModel.goBack() }
        // The options sheet handles only SHARE and SCREEN; any other option does nothing.
        binding.exchangesToolbar.ivToolbarMore.setOnClickListener {
            BottomSheetOptions.newInstance(this) { opt ->
                when (opt) {
                    BottomSheetOptions.Option.SHARE -> {
                        // The shared title follows the selected tab, so the screenshot text says
                        // which data set was shown.
                        val title = getString(
                            if (viewModel.options.isTabInternationalSelected) R.string.exchanges_international
                            else R.string.exchanges_internal
                        )
                        // Produces "<category title>-<tab title>", which getStringToShare turns
                        // into the text sent with the screenshot of the toolbar.
                        val catString = "${category.getStringTitle(requireContext())}-$title"
                        startActivity(binding.exchangesToolbar.shareScreenShoot(
                            requireContext(), requireActivity(), requireContext().getStringToShare(catString)))
                    }

                    BottomSheetOptions.Option.SCREEN -> {
                        // Opens the help web view for this category.
                        WebviewDialogFragment.newInstanceHelp(this, category)
                    }

                    else -> {}
                }
            }
        }

        // Titles
        binding.exchangesToolbar.tabLayoutToolbar.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                // A tab change rebuilds the visible layout and restarts the data logic with true,
                // so the other data set is loaded and shown.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Position 0 is the international tab because of the order in
                    // setTextsAndFonts.
                    viewModel.options.isTabInternationalSelected = binding.exchangesToolbar.tabLayoutToolbar.selectedTabPosition == 0

                    // Visibility must be updated before startLogic so that the views shown match
                    // the new tab when the new states arrive.
                    updateVisibilityItems()

                    // The filter adapter is set on the list again and fully refreshed, because its
                    // items depend on the selected tab.
                    viewModel.options.adapterFilter.apply {
                        binding.rvFilterExchanges.adapter = this
                        notifyDataSetChanged()
                    }
                    viewModel.startLogic(true)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    // Nothing
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    // Nothing
                }
            })

        // CalendarView
        binding.calendarExchangesDaily.setICalendarView(this)

        // SeekBar
        binding.seekbarInternationalHourly.setOnProgressSeekBarView(this)
        // Both seekbars report to this fragment; getSeekbarView chooses which one is acted on.
        binding.seekbarNationalTenMinutesly.setOnProgressSeekBarView(this)

        // DatePicker
        binding.btnDatePickerExchanges.root.setOnClickListener {
            // Opens the day picker with the current selection and a DateTime built from year 2019,
            // month 1, day 1; the chosen day comes back through onDateClick.
            CalendarUtilities.showDatePickerDialogDay(this, viewModel.options.dateTimeSelected, DateUtilities.getDateTimeNowWithDate(2019, 1, 1))
        }

        // FloatingChart
        binding.btnFloatingChart.setOnClickListener {
            // Switches to the chart, then refreshes visibility and places the chart highlight at
            // the current position time.
            viewModel.options.isViewMapSelected = false
            updateVisibilityItems()
            updateViewByPositionTime()
        }

        // FloatingMap
        binding.btnMap.containerBtnMap.setOnClickListener {
            // Switches to the map; updateViewByPositionTime then moves the seekbar or redraws the
            // map for the current position time.
            viewModel.options.isViewMapSelected = true
            updateVisibilityItems()
            updateViewByPositionTime()
        }

        // EmptyState
        binding.emptyState.btnEmptyStateRetry.setOnClickListener {
            // Retry after an empty state restarts the logic with the view model's default
            // argument.
            viewModel.startLogic()
        }

        // Chart
        binding.exchangesChart.setOnChartValueSelectedListener(this)

        // Adapter International Capacity
        viewModel.options.adapterCapacityInternational.callback = this

        // Adapter CardFilter
        viewModel.options.callbackFilter = this

        // Manual reload also calls startLogic with its default argument.
        binding.exchangesToolbar.ivToolbarReload.setOnClickListener {
            viewModel.startLogic()
        }

        // Opens a time picker that starts at the current zoom time and moves the position time to
        // the picked time.
        binding.btnSelector.root.setOnClickListener {
            // updateZoomTime returns hour and minute at indexes 0 and 1; they become the picker's
            // starting time.
            val time = viewModel.options.updateZoomTime()

            CustomTimePickerDialog(requireContext(),  TimePickerDialog.OnTimeSetListener { _, hour, minute ->

                val newMinutes = getRoundedMinute(minute)
                // A rounded minute of 60 rolls over into the next hour: 14:58 rounded to 60
                // becomes 15:00, which is 900 minutes.
                var newHour = hour
                var newMinute = if(newMinutes == 60) 0 else newMinutes
                if(newMinutes == 60) newHour++
                if(newHour == 24) { newHour = 23; newMinute = 55 }
                // Latest minute that has national border balance data; a picked time past it is
                // limited to it.
                val maxMinutes = viewModel.options.positionTimeData.getMinutesInPositionTime(viewModel.options.positionTimeData.getPositionTimeMaxAvailable(viewModel.options.exchangesData.nationalData.borderBalanceData.map.values))
                // Minutes since midnight of the picked time, e.g. 23:55 gives 1435.
                val selectedMinutes : Float = (newHour * 60 + newMinute).toFloat()
                // A picked time of 900 with data only up to 600 moves the position to 600; a
                // picked 540 is kept.
                if(maxMinutes >= selectedMinutes)
                    viewModel.options.positionTimeData.setPositionTime(selectedMinutes)
                else
                    viewModel.options.positionTimeData.setPositionTime(maxMinutes)
                // The highlight is moved before the view is refreshed, so the chart and zoom text
                // show the new time.
                updateHighlight()
                updateViewByPositionTime()

            }, time[0].toInt() , time[1].toInt()).show()
        }
    }

    // Clean listeners
    override fun clearListeners() {
        // Detaching the adapters keeps the shared adapters from holding on to this fragment's list
        // views.
        binding.rvFilterExchanges.adapter = null
        binding.rvCapacityExchanges.adapter = null

        // Toolbar listeners
        binding.exchangesToolbar.ivToolbarBack.setOnClickListener(null)
        binding.exchangesToolbar.ivToolbarMore.setOnClickListener(null)

        // Titles
        binding.exchangesToolbar.tabLayoutToolbar.setOnClickListener(null)

        // CalendarView
        binding.calendarExchangesDaily.setOnClickListener(null)

        // SeekBar
        binding.seekbarInternationalHourly.setOnProgressSeekBarView(null)
        // Mirrors initListeners: every listener and callback set there is cleared here.
        binding.seekbarNationalTenMinutesly.setOnProgressSeekBarView(null)

        // DatePicker
        binding.btnDatePickerExchanges.root.setOnClickListener(null)

        // FloatingChart
        binding.btnFloatingChart.setOnClickListener(null)

        // FloatingMap
        binding.btnMap.containerBtnMap.setOnClickListener(null)

        // EmptyState
        binding.emptyState.btnEmptyStateRetry.setOnClickListener(null)

        // Chart
        binding.exchangesChart.setOnChartValueSelectedListener(null)

        // Adapter International Capacity
        viewModel.options.adapterCapacityInternational.callback = null

        // Adapter CardFilter
        viewModel.options.callbackFilter = null

        binding.exchangesToolbar.ivToolbarReload.setOnClickListener(null)

        binding.btnSelector.root.setOnClickListener(null)
    }

    /**
     * International balances are labelled in megawatt hours and national ones in megawatts.
     */
    private fun getMeasure(): String? {
        return getStringExtend(if (viewModel.options.isTabInternationalSelected) R.string.general_megawatt_hour else R.string.general_megawatt)
    }

    /**
     * Lays out the screen from the two flags: the map shows the tab's Lottie view and seekbar,
     * plus the capacity list and total balance card only for international data. The chart shows
     * the filter list and unit label. The time selector button is always hidden here.
     */
    private fun updateVisibilityItems() {
        binding.tvExchangesMeasureChart.text = getMeasure()
        binding.lottieInternational.setVisibility( viewModel.options.isViewMapSelected && viewModel.options.isTabInternationalSelected)
        binding.lottieNational.setVisibility( viewModel.options.isViewMapSelected && !viewModel.options.isTabInternationalSelected)
        binding.exchangesChart.setVisibility(!viewModel.options.isViewMapSelected)
        binding.btnFloatingChart.setVisibility(viewModel.options.isViewMapSelected, false)
        binding.btnMap.containerBtnMap.setVisibility(!viewModel.options.isViewMapSelected)
        binding.rvFilterExchanges.setVisibility(!viewModel.options.isViewMapSelected)
        binding.tvExchangesMeasureChart.setVisibility(!viewModel.options.isViewMapSelected)
        binding.rvCapacityExchanges.setVisibility(viewModel.options.isViewMapSelected && viewModel.options.isTabInternationalSelected)
        binding.cardTotalBalance.root.setVisibility(viewModel.options.isViewMapSelected && viewModel.options.isTabInternationalSelected)
        binding.seekbarInternationalHourly.setVisibility(viewModel.options.isViewMapSelected && viewModel.options.isTabInternationalSelected, false)
        // Same as "map selected and national tab": the ten-minute seekbar is only for the national
        // map.
        binding.seekbarNationalTenMinutesly.setVisibility(!(!viewModel.options.isViewMapSelected || viewModel.options.isTabInternationalSelected), false)
        binding.btnSelector.root.setVisibility(false)
    }

    // Manage states
    override fun manageState(state: ExchangesViewState) {
        // Each view state is handled on its own; UpdateView and ShowData both redraw the chart and
        // then sync the current position time.
        when (state) {

            // State: RunLogicFirstTime
            is ExchangesViewState.RunLogicFirstTime -> {
                // On the first run, visibility is set up before data is requested, so loading
                // happens with the right views.
                updateVisibilityItems()
                viewModel.startLogic(true)
            }

            // State: TimeLastUpdated
            is ExchangesViewState.TimeLastUpdated -> {
                // The subtitle shows the current time unless the error banner is up; then it shows
                // the last successful update time, or the current time if none is stored.
                val dateTimeLastUpdated = if (!viewModel.options.showBanner) DateUtilities.getDateTimeNow()
                else viewModel.options.dateTimeLastUpdated ?: DateUtilities.getDateTimeNow()
                binding.exchangesToolbar.tvToolbarSubtitle.text = DateUtilities.getTimeLastUpdatedForToolbarToString(dateTimeLastUpdated, requireContext())

                context?.let {
                    // Updates the toolbar's no-connection icon once a context is available.
                    binding.exchangesToolbar.tvToolbarCloud.visibilityNoConnectionIconToolbar(it)
                }
            }

            // State: ShowLoader
            is ExchangesViewState.ShowLoader -> {
                showLoader(state.show)
            }

            is ExchangesViewState.UpdateView -> {
                // A reload selects every filter again, reloads the Lottie map and redraws the
                // chart with animation. Otherwise only the position-time views are synced.
                if(state.isReload) {
                    viewModel.options.adapterFilter.setItemsSelectedAll()
                    resetLottie()
                    updateChart(true)
                }
                else {
                    updateViewByPositionTime()
                }
            }

            // State: ShowData
            is ExchangesViewState.ShowData -> {
                if (viewModel.options.showBanner) {
                    // The banner shows the state's message under the toolbar's app bar while
                    // showBanner is true.
                    requireContext().showSnackbarBannerError(state.message.getMessage(requireContext()), binding.exchangesToolbar.appBarToolBar)
                }
                viewModel.options.adapterFilter.setItemsSelectedAll()
                // The shared measure-time object can be null; then the national position is left
                // as it was.
                val timeMeasureVisiona = ChangeMeasureTimeExchanges.getInstance()?.timeMeasureVisiona
                // se cambia el tiempo visiona de un dato nacional
                if (!viewModel.options.isTabInternationalSelected)
                {

                    timeMeasureVisiona?.let {
                        // For national data, the position time and the ten-minute seekbar are
                        // moved to the stored measure time for the selected day.
                        viewModel.options.positionTime = PositionTimeData(it)
                        binding.seekbarNationalTenMinutesly.setTimeAndPositionData(viewModel.options.dateTimeSelected, it)
                    }
                } else
                // se cambia el tiempo visiona pero es un dato internaciona por lo que se resetea la data del seekbar
                {
                    // International data has no such time, so the position is reset for the
                    // selected day.
                    viewModel.options.resetPositionTime(viewModel.options.dateTimeSelected)
                }
                // The Lottie map is reset before updateChart, so updateLottie writes its values
                // onto a freshly loaded animation.
                resetLottie()
                updateChart(true)
                updateViewByPositionTime()

            }

            // State: ShowEmptyState
            is ExchangesViewState.ShowEmptyState -> showEmptyState(state.showEmpty, state.showButton, state.message)
        }
    }

    // Show the empty state
    private fun showEmptyState(showEmpty: Boolean, showButton: Boolean, message: EmptyStateMessage = EmptyStateMessage.NO_MESSAGE) {
        // The empty state hides the map, the total balance card, the filter list and the chart
        // button. Each view that stays visible still follows the tab and map flags.
        binding.emptyState.root.setVisibility(showEmpty)
        binding.emptyState.tvEmptyStateMessage.text = message.getMessage(requireContext())
        binding.lottieInternational.setVisibility(!showEmpty && viewModel.options.isViewMapSelected && viewModel.options.isTabInternationalSelected)
        binding.lottieNational.setVisibility(!showEmpty && viewModel.options.isViewMapSelected && !viewModel.options.isTabInternationalSelected)
        binding.cardTotalBalance.root.setVisibility(!showEmpty && viewModel.options.isViewMapSelected && viewModel.options.isTabInternationalSelected)
        binding.rvFilterExchanges.setVisibility(!showEmpty && !viewModel.options.isViewMapSelected)
        // The chart button is visible only when data is shown and the map is selected.
        binding.btnFloatingChart.setVisibility(!(showEmpty || !viewModel.options.isViewMapSelected))
        binding.emptyState.btnEmptyStateRetry.setVisibility(showButton)
        // With a retry button, the cloud image is shown; without one, the general graphic is shown
        // instead.
        binding.emptyState.ivEmptyStateGraphic.setVisibility(!showButton)
        binding.emptyState.ivEmptyStateCloud.setVisibility(showButton)
    }

    // update chart with MarkerView
    private fun updateChart(animate: Boolean = false) {
        // loadLineDataSets
        val data = viewModel.options.loadLineDataSets()
        // seekbar
        getSeekbarView().update(data)
        // setMarkerView
        binding.exchangesChart.setMarkerView(viewModel.options.xAxisType, data)
        // paint chart
        paintChart(animate)

        // updateChart ends by syncing the seekbar, map or highlight to the current position time,
        // so callers need not do it.
        updateViewByPositionTime()
    }

    /**
     * On the map, the position is checked against the last index of the border balance data before
     * it is applied. On the chart, only the highlight is moved.
     */
    private fun updateViewByPositionTime() {
        if (viewModel.options.isViewMapSelected) {
            // With maxSizeFromBorderBalance 144, the last valid index is 143; a position of 150
            // moves the seekbar to 143.
            val max = viewModel.options.maxSizeFromBorderBalance - 1
            val minute = viewModel.options.positionTimeData.positionTime
            if (max >= minute) {

                // If the seekbar is already at this position, setting it again may not report a
                // change, so the map is redrawn directly. Otherwise setting the progress triggers
                // onProgressSeekBarView, which redraws it.
                if (minute == getSeekbarView().progress) {
                    updateViewMap()
                } else {
                    getSeekbarView().progress = minute
                }
            } else {
                getSeekbarView().progress = max
            }
        } else {
            updateHighlight()
        }
    }

    // Update the text of calendar widget
    private fun updateCalendarText() {
        binding.btnDatePickerExchanges.calendarDateText.text = CalendarUtilities.getCalendarTextDay(requireContext(), viewModel.options.dateTimeSelected)
    }

    /**
     * Hourly seekbar for international data, ten-minute seekbar for national data.
     */
    private fun getSeekbarView() : SeekBarView = if (viewModel.options.isTabInternationalSelected) binding.seekbarInternationalHourly else binding.seekbarNationalTenMinutesly

    /**
     * Both Lottie helpers below act on the view of the selected tab.
     */
    private fun getLottieView() : LottieAnimationView = if (viewModel.options.isTabInternationalSelected) binding.lottieInternational else binding.lottieNational

    /**
     * Redraws the map for the current position; the total balance card and capacity values exist
     * only for international data.
     */
    private fun updateViewMap() {
        updateLottie()
        if (viewModel.options.isTabInternationalSelected) {
            updateViewTotalInternationalBalance()
            viewModel.options.updateInternationalBorderCapacityValues()
        }
    }

    /**
     * Shows the size of the international total balance without its sign; the sign is conveyed by
     * the import/export label, its background and its text colour. For example, -1200 shows as
     * 1200 with the sense that getEnumForBalance gives for -1200.
     */
    private fun updateViewTotalInternationalBalance() {
        val timeDayBalance = viewModel.options.getBorderBalanceValue(ExchangesId.INTERNATIONAL_TOTAL)
        val timeDayBalanceSense = ExchangesSense.getEnumForBalance(timeDayBalance)
        binding.cardTotalBalance.tvTotalBalanceValue.text = abs(timeDayBalance).formatter0DecimalsToString()
        binding.cardTotalBalance.tvTotalBalanceImpExp.text = timeDayBalanceSense.getString(requireContext())
        binding.cardTotalBalance.tvTotalBalanceImpExp.setBackgroundDrawableOrColor(ExchangesSense.getResourceDrawable(timeDayBalanceSense))
        binding.cardTotalBalance.tvTotalBalanceImpExp.setColor(ExchangesSense.getResourceColorTextInBackground(timeDayBalanceSense))
    }

    /**
     * Loads the animation chosen in initView for the selected tab, then clears every value on it.
     */
    private fun resetLottie() {
        getLottieView().setAnimation(if (viewModel.options.isTabInternationalSelected) lottieAnimationInternational.value else lottieAnimationNational.value)
        resetLottieValue()
    }

    /**
     * Sets every filtered border to text "0", hides its value and applies the NONE text colour, so
     * no old numbers remain after a reload.
     */
    private fun resetLottieValue() {
        val lottie = getLottieView()
        val textDelegate = TextDelegate(lottie)

        // Only borders in the filter adapter's items are reset; any other keys in the animation
        // are left as they are.
        viewModel.options.adapterFilter.getItems().forEach { card ->
            showHideLottieValue(card.id, false)
            textDelegate.setText(ExchangesId.getLottieKeyInputValue(card.id), "0")
            updateLottieTextColor(card.id, ExchangesSense.NONE)
        }
        // Text changes take effect only once the delegate is set on the view.
        lottie.setTextDelegate(textDelegate)
    }

    /**
     * Called at the start of showHideLottieValue, so any selection mark from an earlier capacity
     * click is cleared before visibility is set again.
     */
    private fun resetLottieValue(id: ExchangesId) {
        val lottie = getLottieView()
        // Hide the zero value and the selection marks
        lottie.addValueCallback(KeyPath(ExchangesId.getLottieKeyValue0(id)),
            LottieProperty.TRANSFORM_OPACITY, { _ -> 0 })
        lottie.addValueCallback(
            KeyPath(ExchangesId.getLottieKeyValue0(id), ExchangesId.getLottieKeyValueSelected0(id)),
            LottieProperty.TRANSFORM_OPACITY, { _ -> 0 })
        lottie.addValueCallback(
            KeyPath(ExchangesId.getLottieKeyValue(id), ExchangesId.getLottieKeyValueSelected(id)),
            LottieProperty.TRANSFORM_OPACITY, { _ -> 0 })
    }

    /**
     * Text colour follows the sense, with NONE having its own resource, so import, export and zero
     * values are told apart on the map.
     */
    private fun updateLottieTextColor(id: ExchangesId, sense: ExchangesSense) {
        val textColor = ContextCompat.getColor(requireContext(), ExchangesSense.getResourceColorText(sense))
        getLottieView().addValueCallback(
            KeyPath(ExchangesId.getLottieKeyValue(id), ExchangesId.getLottieKeyBox(id)),
            LottieProperty.COLOR,
            { _ -> textColor })
    }

    /**
     * Shows the selection mark of a border with a non-zero balance at half opacity.
     */
    private fun updateLottieInternationalSelected(id: ExchangesId) {
        getLottieView().addValueCallback(
            KeyPath(ExchangesId.getLottieKeyValue(id), ExchangesId.getLottieKeyValueSelected(id)),
            LottieProperty.TRANSFORM_OPACITY,
            { _ -> 50 })
    }

    // Exchange hit and zero
    private fun updateLottieInternationalSelected0(id: ExchangesId) {
        getLottieView().addValueCallback(
            KeyPath(ExchangesId.getLottieKeyValue0(id), ExchangesId.getLottieKeyValueSelected0(id)),
            LottieProperty.TRANSFORM_OPACITY,
            { _ -> 50 })
    }

    /**
     * Opacities here use 0 to 100. When shown, the box, unit and value are at 100 and the zero
     * text is hidden. When hidden, only the zero text is shown, and both flow arrows and both
     * areas are hidden.
     */
    private fun showHideLottieValue(id: ExchangesId, isShow: Boolean) {
        val lottie = getLottieView()
        resetLottieValue(id)
        // One value drives the box, the unit and the number, so they always appear or disappear
        // together.
        val value = if (isShow) 100 else 0
        // Box Imp/Exp
        lottie.addValueCallback(KeyPath(ExchangesId.getLottieKeyValue(id), ExchangesId.getLottieKeyBox(id)),
            LottieProperty.TRANSFORM_OPACITY, { _ -> value })
        // Text Box Unity
        lottie.addValueCallback(KeyPath(ExchangesId.getLottieKeyValue(id), ExchangesId.getLottieKeyUnity(id)),
            LottieProperty.TRANSFORM_OPACITY, { _ -> value })
        // Value
        lottie.addValueCallback(KeyPath(ExchangesId.getLottieKeyValue(id)),
            LottieProperty.TRANSFORM_OPACITY, { _ -> value })

        // The zero text is the inverse of the value: exactly one of the two is visible for a
        // border.
        if (isShow) {
            lottie.addValueCallback(
                KeyPath(ExchangesId.getLottieKeyValue0(id)),
                LottieProperty.TRANSFORM_OPACITY,
                { _ -> 0 })
        } else {
            // Value zero
            lottie.addValueCallback(
                KeyPath(ExchangesId.getLottieKeyValue0(id)),
                LottieProperty.TRANSFORM_OPACITY,
                { _ -> 100 })
            // Animation
            lottie.addValueCallback(
                KeyPath(ExchangesId.getLottieKeyAnimationExp(id)),
                LottieProperty.TRANSFORM_OPACITY,
                { _ -> 0 })
            // Area
            lottie.addValueCallback(
                KeyPath(ExchangesId.getLottieKeyAreaExp(id)),
                LottieProperty.TRANSFORM_OPACITY,
                { _ -> 0 })
            // Animation
            lottie.addValueCallback(
                KeyPath(ExchangesId.getLottieKeyAnimationImp(id)),
                LottieProperty.TRANSFORM_OPACITY,
                { _ -> 0 })
            // Area
            lottie.addValueCallback(
                KeyPath(ExchangesId.getLottieKeyAreaImp(id)),
                LottieProperty.TRANSFORM_OPACITY,
                { _ -> 0 })
        }
    }

    /**
     * Shows the flow animation and a translucent area for the sense's direction, sized by the
     * balance, and hides the opposite direction. NONE changes nothing.
     */
    private fun updateLottieAnimationAndArea(id: ExchangesId, sense: ExchangesSense, balance: Double, balanceMax: Double) {
        val extra = 5
        // The area scale is relative to the largest border: balance -600 with a maximum of 1200
        // gives 600 * 5 / 1200 = 2.5, and the largest border always gets 5.
        val scale: Float = (abs(balance) * extra / balanceMax).toFloat()

        val lottie = getLottieView()
        when (sense) {
            ExchangesSense.EXP -> {
                // Animation Exp
                lottie.addValueCallback(KeyPath(ExchangesId.getLottieKeyAnimationExp(id)),
                    LottieProperty.TRANSFORM_OPACITY, { _ -> 100 })
                lottie.addValueCallback(KeyPath(ExchangesId.getLottieKeyAreaExp(id)),
                    LottieProperty.TRANSFORM_OPACITY, { _ -> 20 })

                // Scale Exp
                lottie.addValueCallback(KeyPath(ExchangesId.getLottieKeyAreaExp(id)),
                    LottieProperty.TRANSFORM_SCALE, { _ -> ScaleXY(scale, scale) })
                // The import side is hidden so a border never shows both directions at once.
                lottie.addValueCallback(
                    KeyPath(ExchangesId.getLottieKeyAnimationImp(id)),
                    LottieProperty.TRANSFORM_OPACITY,
                    { _ -> 0 })
                lottie.addValueCallback(
                    KeyPath(ExchangesId.getLottieKeyAreaImp(id)),
                    LottieProperty.TRANSFORM_OPACITY,
                    { _ -> 0 })
            }

            ExchangesSense.IMP -> {
                // Area Imp
                lottie.addValueCallback(KeyPath(ExchangesId.getLottieKeyAnimationImp(id)),
                    LottieProperty.TRANSFORM_OPACITY, { _ -> 100 })
                lottie.addValueCallback(KeyPath(ExchangesId.getLottieKeyAreaImp(id)),
                    LottieProperty.TRANSFORM_OPACITY, { _ -> 20 })

                // Scale Imp
                lottie.addValueCallback(KeyPath(ExchangesId.getLottieKeyAreaImp(id)),
                    LottieProperty.TRANSFORM_SCALE, { _ -> ScaleXY(scale, scale) })
                // The export side is hidden, mirroring the EXP branch.
                lottie.addValueCallback(
                    KeyPath(ExchangesId.getLottieKeyAnimationExp(id)),
                    LottieProperty.TRANSFORM_OPACITY,
                    { _ -> 0 })
                lottie.addValueCallback(
                    KeyPath(ExchangesId.getLottieKeyAreaExp(id)),
                    LottieProperty.TRANSFORM_OPACITY,
                    { _ -> 0 })
            }

            else -> {}
        }
    }

    /**
     * Writes every filtered border's value, visibility, area and colour into the animation, then
     * plays it. International values are shown with no decimals and national ones with one
     * decimal, as absolute numbers.
     */
    private fun updateLottie() {
        val lottie = getLottieView()
        val textDelegate = TextDelegate(lottie)
        // The maximum is computed once per redraw, so all areas are scaled against the same value.
        val balanceMax = getBorderBalanceMaxValue()
        viewModel.options.adapterFilter.getItems().forEach {
            val balance = viewModel.options.getBorderBalanceValue(it.id)
            val sense = ExchangesSense.getEnumForBalance(balance)
            textDelegate.setText(ExchangesId.getLottieKeyInputValue(it.id),
                if(viewModel.options.isTabInternationalSelected) abs(balance).formatter0DecimalsToString()
                else abs(balance).formatter1DecimalsToString()
            )
            // A border is shown only when its sense is not NONE; otherwise its zero text is shown.
            showHideLottieValue(it.id, sense != ExchangesSense.NONE)
            updateLottieAnimationAndArea(it.id, sense, balance, balanceMax)
            updateLottieTextColor(it.id, sense)
        }
        // The text keyed by the megawatt-hour string is replaced by the tab's unit, so the
        // national map reads megawatts.
        textDelegate.setText(getStringExtend(R.string.general_megawatt_hour), getMeasure())
        lottie.setTextDelegate(textDelegate)
        // playAnimation is called after the text delegate is set, so it runs with the new values.
        lottie.playAnimation()
    }

    /**
     * Largest absolute balance among the border balance keys at the current position, leaving out
     * the international total, which would otherwise be the largest. Returns 0.0 when there are no
     * keys.
     */
    private fun getBorderBalanceMaxValue(): Double {
        var borderBalanceMaxValue = 0.0
        viewModel.options.borderBalanceData.map.keys.forEach {
            if (it != ExchangesId.INTERNATIONAL_TOTAL) {
                val balance = viewModel.options.getBorderBalanceValue(it)
                if (abs(balance) > borderBalanceMaxValue) borderBalanceMaxValue = abs(balance)
            }
        }
        return borderBalanceMaxValue
    }

    /**
     * Order matters: the options compute the highlight, the chart is moved to it, then filter
     * values and zoom text are read for the same position.
     */
    private fun updateHighlight() {
        viewModel.options.updateHighlight()
        setHighLightInChart()
        viewModel.options.updateFiltersValue()
        updateZoomText()
    }

    private fun setHighLightInChart() {
        // Nothing is drawn while the options hold no highlight.
        viewModel.options.highLight?.let {
            binding.exchangesChart.highlightValue(it)
        }
    }

    // SeekBar
    override fun onProgressSeekBarView(progress: Int) {
        // Progress is accepted only below the data size: with 24 hourly values, 0 to 23 are
        // applied and 24 moves the seekbar back to 23. With no data, the position is left as it
        // was.
        val max = viewModel.options.maxSizeFromBorderBalance
        if (progress < max) {
            viewModel.options.positionTimeData.positionTime = progress
            updateViewMap()
        } else {
            if (max > 0) getSeekbarView().progress = max - 1
        }

        // The zoom text is refreshed even when the progress was rejected.
        updateZoomText()
    }

    // Chart
    override fun onNothingSelected() {
        // Tapping empty space puts the stored highlight back, so one point always stays selected.
        setHighLightInChart()
    }

    /**
     * A chart tap moves the shared position time to the tapped x, which may be null, stores the
     * highlight and refreshes the filter values.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        viewModel.options.positionTimeData.setPositionTime(h?.x)
        viewModel.options.highLight = h
        viewModel.options.updateFiltersValue()

        updateZoomText()
    }

    // ICalendarView
    override fun onDateClick(dateTime: DateTime, forceReinit: Boolean) {
        // The day is also recorded in the shared measure-time object, which ShowData reads for
        // national data.
        ChangeMeasureTimeExchanges.getInstance()?.setDateTimeChange(dateTime)
        // Choosing the same day keeps the current data; a new day loads the session data for both
        // tabs and asks startLogic to reload.
        val reloadData = if (DateUtilities.isEqualModeDay(viewModel.options.dateTimeSelected, dateTime)) {
            false
        } else {
            viewModel.options.loadInternationalDataFromSession()
            viewModel.options.loadNationalDataFromSession()
            true
        }
        // Set el dateTime selected
        viewModel.options.dateTimeSelected = dateTime

        updateCalendarText()
        // The date must be stored before startLogic so the request uses the new day.
        viewModel.startLogic(reloadData)

        // The calendar strip is updated last; forceReinit is passed through.
        binding.calendarExchangesDaily.update(dateTime, forceReinit)
    }

    // CardFilter
    override fun onCardFilterClick() {
        // A filter change redraws the chart with the selected series, without animation.
        updateChart()
    }

    /**
     * Scrolls to the tapped capacity card and marks that border on the map; the other borders only
     * get their visibility reset, which clears any previous mark.
     */
    override fun onExchangesInternationalCapacityClick(id: ExchangesId, position: Int) {
        binding.rvCapacityExchanges.smoothScrollToPosition(position)
        viewModel.options.adapterFilter.getItems().forEach {
            // The balance is truncated to an Int, so 0.4 counts as 0 and the zero text's selection
            // mark is used for it.
            val balance = viewModel.options.getBorderBalanceValue(it.id).toInt()
            val sense = ExchangesSense.getEnumForBalance(balance.toDouble())
            showHideLottieValue(it.id, sense != ExchangesSense.NONE)
            if (it.id == id) {
                // A selected border with balance 0 highlights the zero text
                if (balance == 0)
                    updateLottieInternationalSelected0(id)
                else
                    updateLottieInternationalSelected(id)
            }
        }
    }

    /**
     * Writes the position time as zero-padded hour and minute, e.g. 9 and 5 become "09:05".
     */
    fun updateZoomText()
    {
        val time = viewModel.options.updateZoomTime()
        binding.btnSelector.tvContent.text = String.format("%02d:%02d", time[0], time[1])
    }
}
