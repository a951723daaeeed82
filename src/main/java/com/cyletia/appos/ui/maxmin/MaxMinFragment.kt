/*
 * Shows max-min data for one territory and one day, month or year, and binds a list, three
 * calendars, a day/month/year tab switch, a territory filter and toolbar options to the view
 * model's options object. onViewCreated seeds those options from the navigation argument or from
 * the session, then initView configures the views and initListeners wires user input. Each user
 * action changes a field of viewModel.options (timeMode, dateTimeSelected or territorySelected),
 * reloads options from the session and calls startLogic. The view model answers with
 * MaxMinViewState values that manageState renders. The list adapter is attached on the first-run
 * state and detached again in clearListeners.
 */
package com.cyletia.appos.ui.maxmin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayout
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseFragment
import com.cyletia.appos.databinding.FragmentMaxMinBinding
import com.cyletia.appos.ui.bottomsheet.BottomSheetOptions
import com.cyletia.appos.ui.bottomsheet.BottomSheetSimpleSelected
import com.cyletia.appos.ui.customviews.ICalendarView
import com.cyletia.appos.ui.webview.WebviewDialogFragment
import com.cyletia.appos.utility.CalendarUtilities
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.EmptyStateMessage
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.enums.TimeMode
import com.cyletia.appos.utility.getStringToShare
import com.cyletia.appos.utility.setGone
import com.cyletia.appos.utility.setTextSwitchTripleDayMonthYear
import com.cyletia.appos.utility.setVisibility
import com.cyletia.appos.utility.shareScreenShoot
import com.cyletia.appos.utility.showSnackbarBannerError
import com.cyletia.appos.utility.updateViewSwitchTriple
import com.cyletia.appos.session.Session
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment that displays a list of max-min data and allows users to interact with the data using calendars,
 * filters, and options.
 *
 */
class MaxMinFragment : BaseFragment<MaxMinViewState, MaxMinViewModel, FragmentMaxMinBinding>(), ICalendarView {

    /**
     * Resolved through Koin's viewModel delegate; its options object holds all selection state
     * this fragment reads and writes.
     */
    override val viewModel: MaxMinViewModel by viewModel()
    /**
     * maxMinTimeModeData in these arguments is nullable; onViewCreated decides how options are
     * seeded depending on whether it is present.
     */
    private val args: MaxMinFragmentArgs by navArgs()

    /**
     * Fixed category; it drives the toolbar title, the share text, the help page and the list of
     * selectable territories.
     */
    private val category = Category.MAX_MIN

    /**
     * Inflates the view binding for this fragment.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMaxMinBinding
        get() = FragmentMaxMinBinding::inflate

    /**
     * Options are seeded here, before the views read them. Data passed through navigation takes
     * precedence; without it the options are filled from the session instead.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (args.maxMinTimeModeData != null) {
            viewModel.options.maxMinTimeModeData = args.maxMinTimeModeData!!
        } else {
            viewModel.options.loadDataFromSession()
        }
    }

    /**
     * Sets the title and the territory label from the current options, hides the add-alert icon
     * and prepares the triple switch. Each calendar is limited to minDateTimeSelectable before the
     * button text is filled.
     */
    override fun initView() {
        setStatusBarColor(R.color.statusBarDefault, false)
        binding.maxMinToolbar.tvToolbarTitle.text = Category.getStringTitle(category, requireContext())
        binding.maxMinToolbar.ivToolbarAddAlert.setGone()
        binding.switchMaxMinDayMonthYear.root.setTextSwitchTripleDayMonthYear()
        binding.switchMaxMinDayMonthYear.root.updateViewSwitchTriple()
        binding.btnFilterTerritoriesMaxMin.tvSelectorTerritoryValue.text = Territory.getString(viewModel.options.territorySelected, requireContext())

        binding.calendarMaxMinDaily.init(minDateTime = viewModel.options.minDateTimeSelectable)
        binding.calendarMaxMinMonth.init(minDateTime = viewModel.options.minDateTimeSelectable)
        binding.calendarMaxMinYearly.init(minDateTime = viewModel.options.minDateTimeSelectable)
        updateCalendarText()
    }

    /**
     * Shows only the calendar whose mode flag is set. The daily call passes an extra false
     * argument that the other two calls leave at its default.
     */
    private fun updateVisibilityCalendars() {
        binding.calendarMaxMinDaily.setVisibility(viewModel.options.isModeDay, false)
        binding.calendarMaxMinMonth.setVisibility(viewModel.options.isModeMonth)
        binding.calendarMaxMinYearly.setVisibility(viewModel.options.isModeYear)
    }

    /**
     * Updates the visibility and text of the calendar buttons based on the selected time mode.
     */
    private fun updateCalendarText() {
        // Only the button matching the current mode is visible, and the when below updates the
        // text of that button alone.
        binding.btnDatePickerMaxMinDay.root.setVisibility((viewModel.options.isModeDay))
        binding.btnDatePickerMaxMinMonth.root.setVisibility((viewModel.options.isModeMonth))
        binding.btnDatePickerMaxMinYear.root.setVisibility((viewModel.options.isModeYear))
        when (viewModel.options.timeMode) {
            TimeMode.DAY -> {
                binding.btnDatePickerMaxMinDay.calendarDateText.text = CalendarUtilities.getCalendarTextDay(requireContext(), viewModel.options.dateTimeSelected)
            }

            TimeMode.MONTH -> {
                binding.btnDatePickerMaxMinMonth.calendarDateText.text = CalendarUtilities.getCalendarTextMonth(requireContext(), viewModel.options.dateTimeSelected)
            }

            // HISTORIC uses the year button's text format. Any other mode leaves every button text
            // unchanged.
            TimeMode.YEAR, TimeMode.HISTORIC -> {
                binding.btnDatePickerMaxMinYear.calendarDateText.text = CalendarUtilities.getCalendarTextYear(requireContext(), viewModel.options.dateTimeSelected)
            }

            else -> {}
        }
    }

    /**
     * Initializes click listeners for the views in the fragment.
     */
    override fun initListeners() {
        // Toolbar listeners
        binding.maxMinToolbar.ivToolbarBack.setOnClickListener {
            viewModel.goBack()
        }

        // SHARE builds the message as the category title, a space, then the territory name, wraps
        // it with getStringToShare and launches the intent returned for a screenshot of the
        // toolbar. SCREEN opens the help web view for this category.
        binding.maxMinToolbar.ivToolbarMore.setOnClickListener {
            BottomSheetOptions.newInstance(this) { selected ->
                when (selected) {
                    BottomSheetOptions.Option.SHARE -> {
                        val message = Category.getStringTitle(category, requireContext()) + " " + Territory.getString(viewModel.options.territorySelected, requireContext())
                        startActivity(binding.maxMinToolbar.shareScreenShoot(requireContext(), requireActivity(), message = getStringToShare(requireContext(), message)))
                    }

                    BottomSheetOptions.Option.SCREEN -> {
                        WebviewDialogFragment.newInstanceHelp(this, category)
                    }

                    else -> {}
                }
            }
        }

        // Calendar listeners
        binding.btnDatePickerMaxMinDay.root.setOnClickListener {
            // Each picker starts at the current selection and cannot go earlier than
            // minDateTimeSelectable.
            CalendarUtilities.showDatePickerDialogDay(this, viewModel.options.dateTimeSelected, viewModel.options.minDateTimeSelectable)
        }
        binding.btnDatePickerMaxMinMonth.root.setOnClickListener {
            CalendarUtilities.showDatePickerDialogMonth(this, viewModel.options.dateTimeSelected, viewModel.options.minDateTimeSelectable)
        }
        binding.btnDatePickerMaxMinYear.root.setOnClickListener {
            CalendarUtilities.showDatePickerDialogYear(this, viewModel.options.dateTimeSelected, viewModel.options.minDateTimeSelectable)
        }

        // Filter listeners
        binding.btnFilterTerritoriesMaxMin.root.setOnClickListener {
            // The chosen index is mapped back to a territory using the same category, so the list
            // shown and the lookup stay in the same order. The territory is saved to the session
            // before options are reloaded from it and the data is requested again.
            BottomSheetSimpleSelected.newInstanceFilterSelector(this, Territory.getItemsTerritoryToString(requireContext(), category)) { _, index ->
                viewModel.options.territorySelected = Territory.getTerritory(requireContext(), category, index)

                Session.saveTerritoryMaxMinCurrent(requireContext(), viewModel.options.territorySelected)

                binding.btnFilterTerritoriesMaxMin.tvSelectorTerritoryValue.text = Territory.getString(viewModel.options.territorySelected, requireContext())
                viewModel.options.loadDataFromSession()
                viewModel.startLogic()
            }
        }

        // Tab positions 0, 1 and 2 map to the daily, monthly and yearly calendars. After the mode
        // changes, the calendar visibility and button text are refreshed before new data is
        // requested.
        binding.switchMaxMinDayMonthYear.switchTriple.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.switchMaxMinDayMonthYear.root.updateViewSwitchTriple()
                binding.calendarMaxMinDaily.setVisibility(tab.position == 0)
                binding.calendarMaxMinMonth.setVisibility(tab.position == 1)
                binding.calendarMaxMinYearly.setVisibility(tab.position == 2)

                // For example, tab 2 gives YEAR. Any unexpected position falls back to DAY, so
                // this switch never sets HISTORIC.
                viewModel.options.timeMode = when (tab.position) {
                    0 -> TimeMode.DAY
                    1 -> TimeMode.MONTH
                    2 -> TimeMode.YEAR
                    else -> TimeMode.DAY
                }

                updateVisibilityCalendars()
                updateCalendarText()

                // UPDATE DATA
                viewModel.options.loadDataFromSession()
                viewModel.startLogic()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Registers this fragment as the callback of all three calendars, so a pick in any of them
        // reaches onDateClick.
        binding.calendarMaxMinDaily.setICalendarView(this)
        binding.calendarMaxMinMonth.setICalendarView(this)
        binding.calendarMaxMinYearly.setICalendarView(this)

        // Retry reruns the same logic with the current options unchanged.
        binding.emptyState.btnEmptyStateRetry.setOnClickListener {
            viewModel.startLogic()
        }
    }

    /**
     * Mirrors initListeners: the adapter is detached from the RecyclerView, every click listener
     * and tab listener is removed, and the calendar callbacks are set to null.
     */
    override fun clearListeners() {
        binding.rvMaxMin.adapter = null
        // Toolbar listeners
        binding.maxMinToolbar.ivToolbarBack.setOnClickListener(null)
        binding.maxMinToolbar.ivToolbarMore.setOnClickListener(null)

        // Calendar listeners
        binding.btnDatePickerMaxMinDay.root.setOnClickListener(null)
        binding.btnDatePickerMaxMinMonth.root.setOnClickListener(null)
        binding.btnDatePickerMaxMinYear.root.setOnClickListener(null)

        // Filter listeners
        binding.btnFilterTerritoriesMaxMin.root.setOnClickListener(null)

        binding.switchMaxMinDayMonthYear.switchTriple.clearOnTabSelectedListeners()

        binding.calendarMaxMinDaily.setICalendarView(null)
        binding.calendarMaxMinMonth.setICalendarView(null)
        binding.calendarMaxMinYearly.setICalendarView(null)
        binding.emptyState.btnEmptyStateRetry.setOnClickListener(null)
    }

    override fun manageState(state: MaxMinViewState) {
        when (state) {
            is MaxMinViewState.RunLogicFirstTime -> {
                // The adapter is attached only on this first-run state, just before the first
                // startLogic call.
                binding.rvMaxMin.adapter = viewModel.options.adapter
                viewModel.startLogic()
            }

            is MaxMinViewState.TimeLastUpdated -> {
                // With the banner flag set, the subtitle shows the last-update time stored for the
                // current mode, falling back to now if none is stored. Otherwise it always shows
                // now.
                val dateTime =
                    if (viewModel.options.showBanner) {
                        viewModel.options.maxMinTimeModeData.getDateTimeLastUpdated(viewModel.options.timeMode) ?: DateUtilities.getDateTimeNow()
                    } else {
                        DateUtilities.getDateTimeNow()
                    }
                binding.maxMinToolbar.tvToolbarSubtitle.text = DateUtilities.getTimeLastUpdatedForToolbarToString(dateTime, requireContext())
            }

            is MaxMinViewState.ShowLoader -> {
                showLoader(state.show)
            }

            is MaxMinViewState.ShowData -> {
                // The error banner is shown in addition to the data, not instead of it: the
                // adapter is updated in both cases.
                if (viewModel.options.showBanner) {
                    requireContext().showSnackbarBannerError(EmptyStateMessage.getMessage(state.message, requireContext()), binding.maxMinToolbar.appBarToolBar)
                }
                viewModel.options.updateAdapter()
            }

            is MaxMinViewState.ShowEmptyState -> {
                showEmptyState(state.showEmpty, state.showButton, state.message)
            }

            else -> {}
        }
    }

    /**
     * The message defaults to NO_MESSAGE. The retry button and the cloud image appear together,
     * and the graphic shows only when the button is hidden; for example, showButton = true shows
     * retry and cloud and hides the graphic.
     */
    private fun showEmptyState(showEmpty: Boolean, showButton: Boolean, message: EmptyStateMessage = EmptyStateMessage.NO_MESSAGE) {
        binding.emptyState.root.setVisibility(showEmpty)
        binding.emptyState.tvEmptyStateMessage.text = EmptyStateMessage.getMessage(message, requireContext())
        binding.emptyState.btnEmptyStateRetry.setVisibility(showButton)
        binding.emptyState.ivEmptyStateGraphic.setVisibility(!showButton)
        binding.emptyState.ivEmptyStateCloud.setVisibility(showButton)
    }

    /**
     * The new date is stored first, so the button text and the reload both use it. All three
     * calendars are then updated to that date, including hidden ones, and forceReinit is passed
     * through unchanged.
     */
    override fun onDateClick(dateTime: DateTime, forceReinit: Boolean) {
        viewModel.options.dateTimeSelected = dateTime
        updateCalendarText()
        viewModel.options.loadDataFromSession()
        viewModel.startLogic()

        binding.calendarMaxMinDaily.update(dateTime, forceReinit = forceReinit)
        binding.calendarMaxMinMonth.update(dateTime, forceReinit = forceReinit)
        binding.calendarMaxMinYearly.update(dateTime, forceReinit = forceReinit)
    }
}
