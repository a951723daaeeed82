/*
 * Shows the retail price category as three pages in a ViewPager2: graphic, breakdown and table.
 * Around them sit toolbar tabs, a line/bar switch, a day/month/year filter, a territory filter, a
 * date picker and a daily calendar strip. Every user choice is written into viewModel.options, and
 * then startLogic sends the work to the view model of the child fragment behind the selected tab.
 * manageState reacts to view states from RetailerMainViewModel. On RunLogicFirstTime it builds the
 * filter and table adapters that the switch and filter handlers later read. retailerStateAdapter
 * must therefore exist, which initView ensures, before that state arrives or startLogic runs.
 */
package com.cyletia.appos.ui.retailer.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cyletia.appos.R
import com.cyletia.appos.adapter.RetailerFilterRecyclerAdapter
import com.cyletia.appos.adapter.RetailerStateAdapter
import com.cyletia.appos.adapter.RetailerTableRecyclerAdapter
import com.cyletia.appos.base.BaseFragment
import com.cyletia.appos.databinding.FragmentRetailerMainBinding
import com.cyletia.appos.session.Session
import com.cyletia.appos.session.SessionKey
import com.cyletia.appos.ui.alerts.bottomsheet.BottomSheetRetailPriceAlert
import com.cyletia.appos.ui.bottomsheet.BottomSheetOptionsDownload
import com.cyletia.appos.ui.bottomsheet.BottomSheetOptionsDownload.Option
import com.cyletia.appos.ui.bottomsheet.BottomSheetSimpleSelected
import com.cyletia.appos.ui.customviews.ICalendarView
import com.cyletia.appos.ui.retailer.main.bottomsheet.BottomSheetRetailPriceDownload
import com.cyletia.appos.ui.webview.WebviewDialogFragment
import com.cyletia.appos.utility.CalendarUtilities
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.cancelWorker
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.getStringToShare
import com.cyletia.appos.utility.setChangeIconAlertStatusBar
import com.cyletia.appos.utility.setChangeIconHasAlertStatusBar
import com.cyletia.appos.utility.setTextLineBar
import com.cyletia.appos.utility.setVisibility
import com.cyletia.appos.utility.setVisible
import com.cyletia.appos.utility.setSafeOnClickListener
import com.cyletia.appos.utility.shareScreenShoot
import com.cyletia.appos.utility.showSnackbarBannerAlert
import com.cyletia.appos.utility.showSnackbarBannerError
import com.cyletia.appos.utility.isEnabled
import com.cyletia.appos.utility.updateViewSwitchDoble
import com.cyletia.appos.utility.WorkerTag
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.enums.TimeMode

import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements ICalendarView so that calendarDailyRetailer can report the day the user picks through
 * onDateClick.
 */
class RetailerMainFragment :
    BaseFragment<RetailerMainViewState, RetailerMainViewModel, FragmentRetailerMainBinding>(),
    ICalendarView {

    /**
     * The view model is obtained through Koin; its options object holds all selection state shared
     * with the child fragments.
     */
    override val viewModel: RetailerMainViewModel by viewModel()

    /**
     * BaseFragment uses this to inflate the view binding.
     */
    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentRetailerMainBinding
        get() = FragmentRetailerMainBinding::inflate

    /**
     * Assigned in initView. startLogic, the time-mode handler and manageState all reach the child
     * fragments through it, so none of them may run before initView.
     */
    lateinit var retailerStateAdapter: RetailerStateAdapter
    /**
     * Hold the tabs at positions 1 and 2 as the TabLayoutMediator creates them.
     */
    private var tabBreakdown: TabLayout.Tab? = null
    private var tabTable: TabLayout.Tab? = null

    /**
     * Fixed category that drives the toolbar title, the help page, the alert icon and the
     * territory list.
     */
    val category = Category.RETAIL_PRICE

    /**
     * Navigation arguments passed to this fragment.
     */
    private val args: RetailerMainFragmentArgs by navArgs()

    /**
     * Called immediately after onCreateView has returned, and fragment's view
     * hierarchy has been created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Day data passed through navigation takes precedence over the copy stored in the session.
        // Year data always comes from the session.
        if (args.tariffData != null) {
            // args is a delegated property, so the null check cannot smart-cast it. The !! depends
            // on a second read returning the same arguments.
            viewModel.options.retailPriceData.map[TimeMode.DAY] = args.tariffData!!
        } else {
            viewModel.options.loadRetailPriceDataDayFromSession()
        }
        viewModel.options.loadRetailPriceDataYearFromSession()
    }

    /**
     * Loads the views and their initial state.
     */
    override fun initView() {
        setStatusBarColor(R.color.statusBarDefault, false)

        // Title comes from the category. The subtitle is later filled with the last-update time on
        // TimeLastUpdated.
        binding.retailMainToolbar.tvToolbarTitle.text = Category.getStringTitle(category, requireContext())
        binding.retailMainToolbar.tvToolbarSubtitle.setVisible()
        binding.retailMainToolbar.tabLayoutToolbar.setVisible()

        //tabLayout
        binding.retailMainToolbar.tabLayoutToolbar.minimumWidth =
            resources.getDimension(R.dimen.tablayout_retail_price_min_width).toInt()
        binding.retailMainToolbar.ivToolbarMore.setVisible()
        binding.retailMainToolbar.ivToolbarAddAlert.setVisible()

        // The adapter takes this fragment as its host, which gives it access to the graphic,
        // breakdown and table child fragments.
        retailerStateAdapter = RetailerStateAdapter(this)

        //viewPager2
        binding.viewPagerRetailer.adapter = retailerStateAdapter
        //swipe to block on continuing round viewPager2
        binding.viewPagerRetailer.isUserInputEnabled = false
        // The mediator names each page's tab. Position 0 is the graphic, 1 the breakdown, and
        // anything else the table. A null context yields an empty label.
        this.let { fragment ->
            TabLayoutMediator(
                binding.retailMainToolbar.tabLayoutToolbar,
                binding.viewPagerRetailer
            ) { tab, position ->
                tab.text =
                    when (position) {
                        0 -> fragment.context?.getStringExtend(R.string.retailer_graphic) ?: ""
                        1 -> fragment.context?.getStringExtend(R.string.retailer_breakdown) ?: ""
                        else -> fragment.context?.getStringExtend(R.string.retailer_table) ?: ""
                    }
                // Keep references to the breakdown and table tabs as the mediator creates them.
                if (position == 1) {
                    fragment.tabBreakdown = tab
                }
                if (position == 2) {
                    fragment.tabTable = tab
                }
            }.attach()
        }

        //select polyline or bar
        if (viewModel.options.isSwitchRetailLineBar) {
            // Restores the saved line/bar choice. Tab 0 means line (isSwitchRetailLineBar true)
            // and tab 1 means bar, matching the switch listener in initListeners.
            binding.switchRetailLineBar.switchDoble.getTabAt(0)?.select()
        } else {
            binding.switchRetailLineBar.switchDoble.getTabAt(1)?.select()
        }

        //line/bar switch
        binding.switchRetailLineBar.root.setVisible()
        // Sets the tab texts and then refreshes their appearance for the current selection.
        binding.switchRetailLineBar.switchDoble.setTextLineBar()
        binding.switchRetailLineBar.switchDoble.updateViewSwitchDoble()

        // Visibility depends on the selected tab, the date range and the time mode, so it must be
        // set before the first draw.
        updateVisibilityItems()

        //calendar
        updateCalendarText()

        //calendar year
        updateCalendarTextYear()

        updateCalendarTextMonth()

        // The breakdown and table tabs are usable only in day mode.
        setEnableBreakorTable()

        // The territory label shows the territory last saved in the session for the retailer
        // screen.
        binding.btnFilterTerritoriesRetailer.tvSelectorTerritoryValue.text =
            Territory.getString(Session.getTerritoryRetailerCurrent(requireContext()), requireContext())

        // The time-mode label always starts as the day text, whatever switchDaySelected currently
        // holds.
        binding.btnFilterRetailerDayMonthYear.tvSelectorTimeModeValue.text =
            resources.getString(R.string.general_day)

        //Remove the stored alert config if the range date changed from PVPC to TD
        Session.getAlertConfigRetailPriceData(context)?.let { alertConfig ->
            val prevDate = DateTime(alertConfig.date)
            // If the range changes from PVPC to TD between the stored alert date and now, the
            // alert config, the alert data and the background alert worker are all dropped.
            // Otherwise the toolbar icon shows that an alert is set.
            if (DateUtilities.isChangeRangeDatePVPC2TD(context, DateUtilities.getDateTimeNow(), prevDate)) {
                //Clear session data
                Session.removeKey(context, SessionKey.ALERT_CONFIG_RETAIL_PRICE_DATA)
                Session.removeKey(context, SessionKey.ALERT_RETAIL_PRICE_DATA)
                cancelWorker(requireContext(), WorkerTag.ALERT_RETAIL)
            } else {
                binding.retailMainToolbar.ivToolbarAddAlert.setChangeIconAlertStatusBar(category)
            }
        }
        // Positions the daily calendar strip on the currently selected date.
        binding.calendarDailyRetailer.init(
            viewModel.options.dateTimeSelected,
            oneDatePlus = true
        )
    }

    /**
     * Shows exactly one of the two icons. The reload icon appears only when a request is needed
     * and visibility is true; in every other case the cloud icon appears. For example, with
     * isNeededCallRequest true and visibility false, the cloud icon is shown.
     */
    private fun showReload(visibility: Boolean) {
        binding.retailMainToolbar.ivToolbarReload.setVisibility(viewModel.options.isNeededCallRequest && visibility)
        binding.retailMainToolbar.tvToolbarCloud.setVisibility(!visibility || !viewModel.options.isNeededCallRequest)
    }

    /**
     * Each resume moves the selection back to the current time and redraws the date text, the
     * calendar and the visibility.
     */
    override fun onResume() {
        super.onResume()
        updatePosition()
        updateCalendarText()
        binding.calendarDailyRetailer.update(viewModel.options.dateTimeSelected)
        updateVisibilityItems()
    }

    /**
     * Also resets the selection to now on destroy, so the shared options do not keep a past date.
     */
    override fun onDestroy() {
        super.onDestroy()
        updatePosition()
    }

    /**
     * Initializes all the listeners needed in the fragment.
     */
    override fun initListeners() {
        binding.retailMainToolbar.ivToolbarBack.setOnClickListener {
            viewModel.goBack()
        }

        binding.retailMainToolbar.ivToolbarMore.setOnClickListener {
            // SCREEN opens the help web view for this category. SHARE starts a screenshot share
            // intent whose text is the title and the selected tab label joined by a dash, such as
            // title-Table. DOWNLOAD opens the download sheet. Any other option does nothing.
            BottomSheetOptionsDownload.newInstance(this) { option: Option ->
                when (option) {
                    Option.SCREEN -> {
                        WebviewDialogFragment.newInstanceHelp(this, category)
                    }

                    Option.SHARE -> {
                        startActivity(
                            binding.retailMainToolbar.shareScreenShoot(
                                requireContext(),
                                requireActivity(),
                                requireContext().getStringToShare(
                                    "${Category.getStringTitle(category, requireContext())}-${binding.retailMainToolbar.tabLayoutToolbar.getTabAt(
                                        binding.retailMainToolbar.tabLayoutToolbar.selectedTabPosition
                                    )?.text ?: ""}"
                                )
                            )
                        )
                    }

                    Option.DOWNLOAD -> {
                        BottomSheetRetailPriceDownload.newInstance(this)
                    }

                    else -> {
                    }
                }
            }
        }

        // The alert sheet opens with the current rate price value. Its callback result updates the
        // alert icon and is shown in a banner under the app bar.
        binding.retailMainToolbar.ivToolbarAddAlert.setSafeOnClickListener {
            BottomSheetRetailPriceAlert.newInstance(
                this@RetailerMainFragment,
                viewModel.options.ratePriceValue
            ) {
                binding.retailMainToolbar.ivToolbarAddAlert.setChangeIconHasAlertStatusBar(it)
                requireContext().showSnackbarBannerAlert(binding.retailMainToolbar.appBarToolBar, it)
            }
        }

        binding.retailMainToolbar.tabLayoutToolbar.addOnTabSelectedListener(
            object :
                TabLayout.OnTabSelectedListener {
                // Changing page stores the tab position and forces day mode (switchDaySelected 0)
                // before the views are refreshed.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    viewModel.options.isTabRetailPriceSelected = tab.position
                    viewModel.options.switchDaySelected = 0
                    updateVisibilityItems()
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
                override fun onTabUnselected(tab: TabLayout.Tab) {}
            }
        )

        // The picker is bounded below by the date built from (2019, 4, 1) and above by tomorrow.
        // The chosen date presumably returns through onDateClick.
        binding.btnDatePickerRetailer.root.setOnClickListener {
            val dateTimeSelected = viewModel.options.dateTimeSelected
            CalendarUtilities.showDatePickerDialogDay(
                this,
                dateTimeSelected,
                DateUtilities.getDateTimeNowWithDate(2019, 4, 1),
                DateUtilities.getDateTimeNow().plusDays(1)
            )
        }

        binding.calendarDailyRetailer.setICalendarView(this)

        // Tab 0 means line and tab 1 means bar. The choice is saved to the session and passed to
        // the filter adapter, and then the graphic reloads with isReload true.
        binding.switchRetailLineBar.switchDoble.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.switchRetailLineBar.switchDoble.updateViewSwitchDoble()
                viewModel.options.isSwitchRetailLineBar = tab.position == 0
                setSwitchLineChecked(viewModel.options.isSwitchRetailLineBar)
                startLogic(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        binding.calendarDailyRetailer.setICalendarView(this)

        // TERRITORIES
        binding.btnFilterTerritoriesRetailer.root.setOnClickListener {
            // The picked position is mapped to a territory and saved. The retail price, breakdown
            // and table data are reloaded from the session for that territory before a reload
            // runs.
            BottomSheetSimpleSelected.newInstanceFilterSelector(this, Territory.getItemsTerritoryToString(requireContext(), category)) { _, position ->
                val territory = Territory.getTerritory(requireContext(), category, position)

                Session.saveTerritoryRetailerCurrent(requireContext(), territory)
                binding.btnFilterTerritoriesRetailer.tvSelectorTerritoryValue.text = Territory.getString(territory, requireContext())

                viewModel.options.loadRetailPriceDataFromSession()
                viewModel.options.loadBreakdownDataFromSession()
                viewModel.options.loadretailTableDataFromSession()

                startLogic(true)
            }
        }

        binding.btnFilterRetailerDayMonthYear.root.setOnClickListener {
            // Month mode depends on the config params and the selected date. When it is not
            // available, the list lacks the month entry and position 1 is remapped to 2 (year).
            // For example, with the list [day, year], tapping year gives position 1, which becomes
            // 2.
            val isMonthAvailable = Session.getConfigParamsData(context).checkRetailMonthAvailable(
                context,
                viewModel.options.dateTimeSelected
            )
            val itemsFilterRetailerDayMonthYear = if (!isMonthAvailable) {
                TimeMode.getItemsTimeModeWithoutMonthToString(requireContext())
            } else {
                TimeMode.getItemsTimeModeToString(requireContext())
            }
            BottomSheetSimpleSelected.newInstanceFilterSelector(
                this, itemsFilterRetailerDayMonthYear
            ) { item, position ->
                when (if (!isMonthAvailable && position == 1) 2 else position) {
                    // Day (0) and month (1) follow the same steps. Each turns off period
                    // selection, notifies the graphic fragment, re-enables the bar tab only for a
                    // single filter selection, and resets the filters.
                    0 -> {
                        binding.btnFilterRetailerDayMonthYear.tvSelectorTimeModeValue.text = item
                        viewModel.options.switchDaySelected = 0
                        viewModel.options.adapterFilterRetailPriceLineBar.setSwitchPeriodsSelected(false)
                        retailerStateAdapter.retailPriceFragment.onCheckedChangeSwitchDayMonthYear()
                        updateVisibilityItems()
                        updateSwitchLineBarTabsEnabled(viewModel.options.adapterFilterRetailPriceLineBar.isSingleItemSelected)
                        viewModel.options.resetFilterItems()
                    }
                    1 -> {
                        binding.btnFilterRetailerDayMonthYear.tvSelectorTimeModeValue.text = item
                        viewModel.options.switchDaySelected = 1
                        viewModel.options.adapterFilterRetailPriceLineBar.setSwitchPeriodsSelected(false)
                        retailerStateAdapter.retailPriceFragment.onCheckedChangeSwitchDayMonthYear()
                        updateVisibilityItems()
                        updateSwitchLineBarTabsEnabled(viewModel.options.adapterFilterRetailPriceLineBar.isSingleItemSelected)
                        viewModel.options.resetFilterItems()
                    }
                    // In year mode, period selection is kept only when both line mode and periods
                    // are on.
                    2 -> {
                        binding.btnFilterRetailerDayMonthYear.tvSelectorTimeModeValue.text = item
                        viewModel.options.switchDaySelected = 2
                        retailerStateAdapter.retailPriceFragment.onCheckedChangeSwitchDayMonthYear()
                        updateVisibilityItems()

                        viewModel.options.adapterFilterRetailPriceLineBar.setSwitchPeriodsSelected(viewModel.options.isSwitchRetailLineBar && viewModel.options.isSwitchPeriodsChecked)

                        // With periods checked, line mode is forced by selecting tab 0. This fires
                        // the switch listener, but only if the bar tab was selected. The bar tab
                        // is then disabled, because the argument is always false inside this
                        // branch.
                        if (viewModel.options.isSwitchPeriodsChecked) {
                            viewModel.options.isSwitchRetailLineBar = true
                            viewModel.options.adapterFilterRetailPriceLineBar.setSwitchPeriodsSelected(viewModel.options.isSwitchRetailLineBar)
                            binding.switchRetailLineBar.switchDoble.getTabAt(0)?.select()
                            updateSwitchLineBarTabsEnabled(!viewModel.options.isSwitchPeriodsChecked && viewModel.options.adapterFilterRetailPriceLineBar.isSingleItemSelected)
                        }
                        viewModel.options.resetFilterItems()
                    }
                    else -> {
                    }
                }
                // After any choice, the breakdown and table tabs are enabled only if the mode
                // ended up as day.
                setEnableBreakorTable()
            }
        }

        // A manual reload first moves the selection to now. startLogic then runs with isReload
        // false.
        binding.retailMainToolbar.ivToolbarReload.setOnClickListener {
            updatePosition()
            startLogic()
        }
    }

    /**
     * Sets the selected date to now and aligns the stored position time with it.
     */
    private fun updatePosition() {
        viewModel.options.dateTimeSelected = DateUtilities.getDateTimeNow()
        viewModel.options.resetPositionTime(viewModel.options.dateTimeSelected)
    }

    /**
     * Clears all the listeners.
     */
    override fun clearListeners() {
        // Detaches the click listeners. The tab listeners added in initListeners stay attached.
        binding.retailMainToolbar.ivToolbarBack.setOnClickListener(null)
        binding.retailMainToolbar.ivToolbarMore.setOnClickListener(null)
        binding.retailMainToolbar.ivToolbarAddAlert.setOnClickListener(null)
        binding.btnFilterRetailerDayMonthYear.root.setOnClickListener(null)
        binding.btnDatePickerRetailer.root.setOnClickListener(null)
        binding.calendarDailyRetailer.setOnClickListener(null)
        binding.btnFilterTerritoriesRetailer.root.setOnClickListener(null)
        binding.retailMainToolbar.ivToolbarReload.setOnClickListener(null)
    }

    /**
     * The time filter and the line/bar switch appear only on the graphic tab (0). The territory
     * button is hidden for pre-cut date ranges. In that case the pager gets top padding instead,
     * to take up the freed space.
     */
    internal fun updateVisibilityItems() {
        //Button day, year, month
        binding.btnFilterRetailerDayMonthYear.root.setVisibility(
            viewModel.options.isTabRetailPriceSelected == 0
        )

        //Date Range
        val rangeDateSelected = viewModel.options.rangeDateSelected

        //Button TERRITORIES
        binding.btnFilterTerritoriesRetailer.root.setVisibility(
            !DateUtilities.RangeDate.isPreCut(rangeDateSelected)
        )

        //SWITCH
        binding.switchRetailLineBar.root.setVisibility(
            viewModel.options.isTabRetailPriceSelected == 0
        )

        // ViewPager padding
        binding.viewPagerRetailer.setPadding(
            0 /*left*/,
            if (DateUtilities.RangeDate.isPreCut(rangeDateSelected)) resources.getDimension(R.dimen.selector_territory_padding_vertical).toInt() else 0 /*top*/,
            0 /*right*/,
            0 /*bottom*/
        )

        //DATE PICKER
        binding.btnDatePickerRetailer.root.setVisibility(
            viewModel.options.isModeDay
        )

        //YEAR TEXT
        binding.tvCurrentYearRetailer.setVisibility(
            viewModel.options.isModeYear()
        )

        //MONTH TEXT
        binding.tvCurrentMonthRetailer.setVisibility(
            viewModel.options.isModeMonth()
        )

        //CALENDAR
        binding.calendarDailyRetailer.setVisibility(
            viewModel.options.isModeDay
        )
    }

    /**
     * Formats the selected day for the date picker button.
     */
    private fun updateCalendarText() {
        binding.btnDatePickerRetailer.calendarDateText.text = CalendarUtilities.getCalendarTextDay(
            requireContext(),
            viewModel.options.dateTimeSelected
        )
    }

    private fun updateCalendarTextYear() {
        // Shows the previous and the selected year. For example, a selected year of 2024 gives
        // "2023 - 2024".
        binding.tvCurrentYearRetailer.text =
            (viewModel.options.dateTimeSelected.year - 1).toString() + " - " + viewModel.options.dateTimeSelected.year
    }

    /**
     * The month label runs from the first day of the 30-day window ending at the selected date up
     * to that date, both in day/month/year slash format.
     */
    private fun updateCalendarTextMonth() {
        val last = DateUtilities.toStringPattern(
            viewModel.options.dateTimeSelected,
            DateUtilities.Pattern.DAY_MONTH_YEAR_SLASH
        )

        val first = DateUtilities.toStringPattern(
            DateUtilities.getFirstDayOf30DaysLessOfCurrentDateWithTimeToDate(
                viewModel.options.dateTimeSelected
            ),
            DateUtilities.Pattern.DAY_MONTH_YEAR_SLASH
        )

        binding.tvCurrentMonthRetailer.text = "$first - $last"
    }

    /**
     * The bar tab is enabled only when exactly one filter item is selected.
     */
    private fun getFilterStatusFromSession() {
        updateSwitchLineBarTabsEnabled(viewModel.options.adapterFilterRetailPriceLineBar.isSingleItemSelected)
    }

    /**
     * Updates the views based on the [RetailerMainViewState] received by the viewModel.
     * @param state the current state of the fragment.
     */
    override fun manageState(state: RetailerMainViewState) {
        when (state) {
            is RetailerMainViewState.TimeLastUpdated -> {
                binding.retailMainToolbar.tvToolbarSubtitle.text = DateUtilities.getTimeLastUpdatedForToolbarToString(requireContext())
            }

            is RetailerMainViewState.RunLogicFirstTime -> {
                // The three filter adapters are each bound to their child fragment, which requires
                // retailerStateAdapter to be initialised. The line/bar filter allows multiple
                // selection only in line mode.
                viewModel.options.adapterFilterRetailPriceLineBar = RetailerFilterRecyclerAdapter(requireContext(), retailerStateAdapter.retailPriceFragment)
                viewModel.options.adapterFilterBreakdown = RetailerFilterRecyclerAdapter(requireContext(), retailerStateAdapter.breakdownFragment)
                viewModel.options.adapterFilterRetailerTable = RetailerFilterRecyclerAdapter(requireContext(), retailerStateAdapter.retailTableFragment)
                viewModel.options.adapterTable = RetailerTableRecyclerAdapter(requireContext())

                getFilterStatusFromSession()
                viewModel.options.adapterFilterRetailPriceLineBar.setMultiSelection(viewModel.options.isSwitchRetailLineBar)
            }

            is RetailerMainViewState.UpdateLineBarTabEnabled -> {
                // The bar tab is enabled only for a single filter selection with periods
                // unchecked.
                updateSwitchLineBarTabsEnabled(
                    viewModel.options.adapterFilterRetailPriceLineBar.isSingleItemSelected && !viewModel.options.isSwitchPeriodsChecked
                )
            }

            is RetailerMainViewState.UpdateSwitchRetailLineBarEnabled -> {
                updateSwitchRetailLineBar(state.enabled)
            }

            is RetailerMainViewState.ShowReload -> {
                showReload(state.visibility)
            }
        }
    }

    /**
     * Combines the flag from the view model with the single-selection and periods conditions. All
     * three must hold to enable the bar tab.
     */
    private fun updateSwitchRetailLineBar(enabled: Boolean) {
        updateSwitchLineBarTabsEnabled(
            enabled &&
                viewModel.options.adapterFilterRetailPriceLineBar.isSingleItemSelected &&
                !viewModel.options.isSwitchPeriodsChecked
        )
    }

    /**
     * Sends the work to the child for the selected tab. The table's startLogic ignores isReload.
     */
    internal fun startLogic(isReload: Boolean = false) {
        when (viewModel.options.isTabRetailPriceSelected) {
            0 -> retailerStateAdapter.retailPriceFragment.viewModel.startLogic(isReload = isReload)
            1 -> retailerStateAdapter.breakdownFragment.viewModel.startLogic(isReload)
            else -> retailerStateAdapter.retailTableFragment.viewModel.startLogic()
        }
    }

    /**
     * Acts only while the line tab (0) is selected, enabling or greying the bar tab (1) with the
     * given colours. When bar is selected, the call changes nothing.
     */
    fun updateSwitchLineBarTabsEnabled(isEnabled: Boolean = true) {
        if (binding.switchRetailLineBar.switchDoble.selectedTabPosition == 0) {
            binding.switchRetailLineBar.switchDoble.getTabAt(1)?.isEnabled(
                isEnabled,
                R.color.primaryLGray800,
                R.color.primaryLGray400
            )
        }
    }

    /**
     * Saves the line/bar state to the session and passes it to the filter adapter.
     */
    private fun setSwitchLineChecked(position: Boolean = true) {
        Session.saveValue(context, SessionKey.RETAIL_SWITCH_LINEBAR_CHECKED, position)
        viewModel.options.adapterFilterRetailPriceLineBar.setSwitchLineSelected(position)
    }

    /**
     * Breakdown (1) and table (2) stay selectable only in day mode; otherwise they are greyed out.
     */
    internal fun setEnableBreakorTable() {
        binding.retailMainToolbar.tabLayoutToolbar.getTabAt(1)?.isEnabled(
            viewModel.options.isModeDay,
            R.color.primaryLGray800,
            R.color.primaryLGray400
        )

        binding.retailMainToolbar.tabLayoutToolbar.getTabAt(2)?.isEnabled(
            viewModel.options.isModeDay,
            R.color.primaryLGray800,
            R.color.primaryLGray400
        )
    }

    override fun onDateClick(dateTime: DateTime, forceReinit: Boolean) {
        // The next day can be chosen only once canSelectNextDay allows it, using the 20:15 label
        // time. Otherwise the calendar redraws its previous state and an error banner is shown.
        if (DateUtilities.canSelectNextDay(dateTime, labelHour = 20, labelMinute = 15)) {
            // A different day reloads the cached data from the session and forces a reload. The
            // same day only resets the position time.
            val differentDay = !DateUtilities.isEqualModeDay(viewModel.options.dateTimeSelected, dateTime)
            if (differentDay) {
                viewModel.options.loadRetailPriceDataFromSession()
                viewModel.options.loadBreakdownDataFromSession()
                viewModel.options.loadretailTableDataFromSession()
            } else {
                viewModel.options.resetPositionTime(dateTime)
            }

            viewModel.options.dateTimeSelected = dateTime
            updateCalendarText()
            updateCalendarTextYear()
            updateCalendarTextMonth()

            // Runs after the date and texts are updated, so the child logic sees the new
            // dateTimeSelected.
            startLogic(differentDay)

            //Re-calculate dates
            binding.calendarDailyRetailer.update(dateTime, forceReinit = forceReinit)
            updateVisibilityItems()

            // Asks the view model to recompute whether the bar tab can be enabled, which comes
            // back as UpdateLineBarTabEnabled.
            viewModel.updateLineBarTabEnabled()
        } else {
            binding.calendarDailyRetailer.updateView()
            requireContext().showSnackbarBannerError(
                getString(R.string.retailer_data_next_day_message),
                binding.retailMainToolbar.appBarToolBar
            )
        }
    }
}
