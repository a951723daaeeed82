/*
 * Shows installed power and generated energy figures, with a list, a total card, a pie chart and
 * calendars, all driven by a view model whose `options` object holds every selection: tab,
 * technology/territory switch, month/year switch, self-consumption switch, filter and selected
 * date. onViewCreated seeds `options` from navigation args or the session, initView configures the
 * views, and onResume runs `startLogic`. The view model answers through manageState. Each user
 * input handler writes to `options`, usually validates the date with checkIsCorrectDateSelected,
 * refreshes the calendars, and then calls `startLogic` again. The three custom calendars report
 * taps back through the ICalendarView callback onDateClick.
 */
package com.cyletia.appos.ui.potencyenergy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayout
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseFragment
import com.cyletia.appos.databinding.FragmentPotencyEnergyBinding
import com.cyletia.appos.model.potencyenergy.PotencyEnergy
import com.cyletia.appos.model.potencyenergy.TechnologyPot
import com.cyletia.appos.session.Session
import com.cyletia.appos.ui.bottomsheet.BottomSheetLegendPotency
import com.cyletia.appos.ui.bottomsheet.BottomSheetOptions
import com.cyletia.appos.ui.bottomsheet.BottomSheetSimpleSelected
import com.cyletia.appos.ui.customviews.ICalendarView
import com.cyletia.appos.ui.webview.WebviewDialogFragment
import com.cyletia.appos.utility.CalendarUtilities
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.MathUtilities
import com.cyletia.appos.utility.NetworkUtilities
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.EmptyStateMessage
import com.cyletia.appos.utility.enums.TimeMode
import com.cyletia.appos.utility.setChartPotencyConfig
import com.cyletia.appos.utility.paint
import com.cyletia.appos.utility.setVisible
import com.cyletia.appos.utility.setGone
import com.cyletia.appos.utility.setVisibility
import com.cyletia.appos.utility.updateViewSwitchDoble
import com.cyletia.appos.utility.setImage
import com.cyletia.appos.utility.setTintColor
import com.cyletia.appos.utility.formatter1DecimalsToString
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.showSnackbarBannerError
import com.cyletia.appos.utility.setCustomBackgroundColor
import com.cyletia.appos.utility.visibilityNoConnectionIconToolbar
import com.cyletia.appos.utility.setTextTechonologyCCAA
import com.cyletia.appos.utility.setTextMonthYear
import com.cyletia.appos.utility.shareScreenShoot
import com.cyletia.appos.utility.getStringToShare
import kotlin.math.roundToLong
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The class implements ICalendarView so the three calendar views can call onDateClick. The
 * BaseFragment type parameters fix the state type handled by manageState, the view model type and
 * the binding type.
 */
class PotencyEnergyFragment :
    BaseFragment<PotencyEnergyViewState, PotencyEnergyViewModel, FragmentPotencyEnergyBinding>(),
    ICalendarView {

    /**
     * Injected by Koin. Its `options` object is the shared selection state that every method in
     * this fragment reads and writes.
     */
    override val viewModel: PotencyEnergyViewModel by viewModel()
    /**
     * `potencyEnergyModeData` is optional and is read only in onViewCreated.
     */
    private val args: PotencyEnergyFragmentArgs by navArgs()
    /**
     * The base fragment uses this inflater to build `binding`.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPotencyEnergyBinding
        get() = FragmentPotencyEnergyBinding::inflate
    /**
     * Passed to the help web view when the SCREEN option is chosen.
     */
    private val category = Category.POTENCY_ENERGY
    private var isFirstTime = true
    /**
     * This is true only when neither the power nor the energy self-consumption range is pre-cut.
     * It is evaluated once, when the instance is created, so later date changes do not update it.
     * It widens the filter button in initView and hides the technology title in
     * updateSelectorFilter.
     */
    private val selfOn = !DateUtilities.RangeDate.isPreCut(
        DateUtilities.getRangeDateTimePotencySelf(context)
    ) && !DateUtilities.RangeDate.isPreCut(
        DateUtilities.getRangeDateTimeEnergySelf(context)
    )

    /**
     * With preloaded args, the map entries for keys false and true are stored as month-mode power
     * subdata, each passing its own key as the last argument. Without args, power data is restored
     * from the session instead.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (args.potencyEnergyModeData != null) {
            viewModel.options.potencyEnergyTimeModeData.setPotencyEnergySubdata(
                args.potencyEnergyModeData!!.map[false],
                TimeMode.MONTH,
                PotencyEnergy.POTENCY,
                false
            )
            viewModel.options.potencyEnergyTimeModeData.setPotencyEnergySubdata(
                args.potencyEnergyModeData!!.map[true],
                TimeMode.MONTH,
                PotencyEnergy.POTENCY,
                true
            )
        } else {
            viewModel.options.loadPotencyDataFromSession()
        }
    }

    /**
     * One-time view setup. The toolbar tabs are added in the order power, then energy, and the tab
     * listener relies on that order.
     */
    override fun initView() {
        setStatusBarColor(R.color.statusBarDefault, false)
        binding.energyChart.setChartPotencyConfig()
        binding.potencyToolbar.tvToolbarTitle.text = context?.getString(R.string.potency_energy_title)
        binding.potencyToolbar.tabLayoutToolbar.setVisible()
        binding.potencyToolbar.tabLayoutToolbar.minimumWidth = resources.getDimension(R.dimen.tablayout_potency_energy_min_width).toInt()
        binding.potencyToolbar.ivToolbarAddAlert.setGone()
        binding.potencyToolbar.ivToolbarMore.setVisible()
        binding.potencyToolbar.ivToolbarAddAlert.setGone()
        // The reload icon is visible only while options reports that a request is needed.
        binding.potencyToolbar.ivToolbarReload.setVisibility(viewModel.options.isNeededCallRequest())
        // Tab position 0 is power and position 1 is energy. onTabSelected maps `position == 0` to
        // the power tab.
        binding.potencyToolbar.tabLayoutToolbar.addTab(binding.potencyToolbar.tabLayoutToolbar.newTab().setText(PotencyEnergy.getString(PotencyEnergy.POTENCY, requireContext())))
        binding.potencyToolbar.tabLayoutToolbar.addTab(binding.potencyToolbar.tabLayoutToolbar.newTab().setText(PotencyEnergy.getString(PotencyEnergy.ENERGY, requireContext())))
        // The first tab of this switch corresponds to `setSwitchTecnologySelected(true)` in its
        // listener.
        binding.switchPotencyEnergyTechnologyCCAA.switchDoble.getTabAt(0)?.select()
        binding.switchPotencyEnergyTechnologyCCAA.switchDoble.tabMode = TabLayout.MODE_FIXED
        binding.switchPotencyEnergyTechnologyCCAA.switchDoble.updateViewSwitchDoble()
        binding.switchPotencyEnergyMounthYear.switchDoble.updateViewSwitchDoble()
        // With selfOn, the filter button fills the row with weight 1. Otherwise it wraps its
        // content with weight 0. The height comes from the spinner dimension in both cases.
        val params = LinearLayout.LayoutParams(
            if (selfOn) LinearLayout.LayoutParams.MATCH_PARENT else LinearLayout.LayoutParams.WRAP_CONTENT,
            resources.getDimension(R.dimen.fragment_power_spinner_height).toInt()
        )
        params.weight = if (selfOn) 1f else 0f
        binding.btnFilterPotencyEnergy.layoutParams = params
        // These fill the filter label, the static texts and the date button text from the current
        // options before any user input.
        updateSelectorFilter()
        setTextsAndFonts()
        updateCalendarText()

        // The power calendar receives only a minimum date. Both energy calendars also start at
        // `dateTimeSelectedEnergy` and are capped at the energy maximum date.
        binding.calendarInstalledPotencyMounthly.init(
            minDateTime = PotencyEnergy.minDateTime
        )
        binding.calendarMixEnergyMounthly.init(
            dateTimeSelected = viewModel.options.dateTimeSelectedEnergy,
            minDateTime = PotencyEnergy.minDateTime,
            maxDateTime = PotencyEnergy.getMaxDateTime(PotencyEnergy.ENERGY)
        )
        binding.calendarMixEnergyYearly.init(
            dateTimeSelected = viewModel.options.dateTimeSelectedEnergy,
            minDateTime = PotencyEnergy.minDateTime,
            maxDateTime = PotencyEnergy.getMaxDateTime(PotencyEnergy.ENERGY)
        )
    }

    /**
     * Runs the load logic on every resume, so returning to the screen reloads the data.
     */
    override fun onResume() {
        super.onResume()
        viewModel.startLogic()
    }

    override fun manageState(state: PotencyEnergyViewState) {
        when (state) {
            is PotencyEnergyViewState.TimeLastUpdated -> {
                ((if (viewModel.options.showBannerRequest) viewModel.options.getSubdataCurrent()?.getDateTimeLastUpdated()
                else null) ?: DateUtilities.dateTimeNow).let {
                    binding.potencyToolbar.tvToolbarSubtitle.text = DateUtilities.getTimeLastUpdatedForToolbarToString(
                        it,
                        requireContext()
                    )
                }
                context?.let {
                    binding.potencyToolbar.tvToolbarCloud.visibilityNoConnectionIconToolbar(it)
                }
            }

            is PotencyEnergyViewState.ShowData -> {
                // When `showBannerRequest` is set, the state's message appears as an error
                // snackbar under the app bar, and the data below is still rendered.
                if (viewModel.options.showBannerRequest) {
                    requireContext().showSnackbarBannerError(
                        EmptyStateMessage.getMessage(state.message, requireContext()),
                        binding.potencyToolbar.appBarToolBar
                    )
                }
                viewModel.options.updateAdapter()
                // The total is shown with one decimal, or a hyphen when there is no current
                // subdata or its total is null.
                binding.tvPotencyEnergyTotalAmount.text = viewModel.options.getSubdataCurrent()?.getTotal()?.formatter1DecimalsToString()
                    ?: requireContext().getStringExtend(R.string.hyphen)
                updatePotencyEnergyVisibility()
                updateSelfSwitch()
            }

            is PotencyEnergyViewState.ShowLoader -> {
                showLoader(state.show)
            }

            is PotencyEnergyViewState.RunLogicFirstTime -> {
                // The adapter is attached only on this state. clearListeners detaches it again.
                binding.rvPotencyEnergy.adapter = viewModel.options.getAdapter()
            }

            is PotencyEnergyViewState.ShowEmptyState -> {
                showEmptyState(state.showEmpty, state.showButton, state.message)
            }
        }
    }

    /**
     * The chart and legend are shown in only two cases. The first is energy with self-consumption
     * on in year mode. The second is energy with self-consumption on in month mode, when the
     * breakdown range for `dateTimeSelectedEnergy` is pre-cut. For example, energy in month mode
     * with self-consumption on but a range that is not pre-cut takes the else branch and hides
     * both.
     */
    private fun updatePotencyEnergyVisibility() {
        if (viewModel.options.isModeYear() && viewModel.options.isModeEnergy && viewModel.options.switchSelfConsumtion) {
            binding.energyChart.setVisibility(true)
            binding.btnLegendEnergy.root.setVisibility(true)
            // Total flow goes in as the first value and total consume as the second.
            // updateViewValues turns them into chart percentages.
            updateViewValues(viewModel.options.getSubdataCurrent()?.getTotalFlow()?.toString(), viewModel.options.getSubdataCurrent()?.getTotalConsume()?.toString(), true)
        } else if (viewModel.options.isModeMonth() && viewModel.options.isModeEnergy && viewModel.options.switchSelfConsumtion &&
            DateUtilities.RangeDate.isPreCut(DateUtilities.getRangeDateTimeSelfEnergyBreakdown(viewModel.options.dateTimeSelectedEnergy))
        ) {
            binding.energyChart.setVisibility(viewModel.options.isModeEnergy && viewModel.options.switchSelfConsumtion)
            binding.btnLegendEnergy.root.setVisibility(viewModel.options.isModeEnergy && viewModel.options.switchSelfConsumtion)
            updateViewValues(viewModel.options.getSubdataCurrent()?.getTotalFlow()?.toString(), viewModel.options.getSubdataCurrent()?.getTotalConsume()?.toString(), true)
        } else {
            binding.energyChart.setVisibility(false)
            binding.btnLegendEnergy.root.setVisibility(false)
        }
    }

    override fun initListeners() {
        binding.potencyToolbar.ivToolbarBack.setOnClickListener { viewModel.goBack() }
        binding.potencyToolbar.ivToolbarMore.setOnClickListener {
            // SHARE starts a share intent with a toolbar screenshot captioned "<title>-<tab
            // name>". SCREEN opens the help web view for `category`. Every other option is
            // ignored.
            BottomSheetOptions.newInstance(this) {
                when (it) {
                    BottomSheetOptions.Option.SHARE -> {
                        startActivity(
                            binding.potencyToolbar.shareScreenShoot(
                                requireContext(),
                                requireActivity(),
                                getStringToShare(
                                    requireContext(),
                                    getString(R.string.potency_energy_title) + "-" + PotencyEnergy.getString(
                                        viewModel.options.getPotencyEnergy(),
                                        requireContext()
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
        // The sequence is: store the tab, switch calendars and date text, hide the month/year
        // switch for power, and update the unit suffix. The date is then re-validated for the new
        // mode's range, so `startLogic` runs with a date that range accepts.
        binding.potencyToolbar.tabLayoutToolbar.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewModel.options.setTabPotencySelected(tab.position == 0)
                updateVisibilityCalendars()
                updateCalendarText()
                binding.switchPotencyEnergyMounthYear.root.setVisibility(!viewModel.options.isModePotency())
                binding.tvPotencyEnergyTotalSuffix.text = PotencyEnergy.getMeasureString(viewModel.options.getPotencyEnergy(), requireContext())
                if (!checkIsCorrectDateSelected()) {
                    showBannerErrorDateSelected()
                }
                viewModel.startLogic()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Position 0 sets the technology-switch flag to true. updateSelectorFilter then relabels
        // the filter before the reload.
        binding.switchPotencyEnergyTechnologyCCAA.switchDoble.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.switchPotencyEnergyTechnologyCCAA.switchDoble.updateViewSwitchDoble()
                viewModel.options.setSwitchTecnologySelected(tab.position == 0)
                updateSelectorFilter()
                viewModel.startLogic()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Position 0 selects month mode. The date is validated first because month and year ranges
        // differ. Offline, energy data is restored from the session before `startLogic`.
        binding.switchPotencyEnergyMounthYear.switchDoble.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.switchPotencyEnergyMounthYear.switchDoble.updateViewSwitchDoble()
                viewModel.options.setSwitchMounthSelected(tab.position == 0)
                if (!checkIsCorrectDateSelected()) {
                    showBannerErrorDateSelected()
                }
                updateVisibilityCalendars()
                updateCalendarText()
                if (!NetworkUtilities.isInternetAvailable(requireContext())) {
                    viewModel.options.loadEnergyDataFromSession()
                }
                viewModel.startLogic()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The value is read from the switch itself rather than from the lambda parameters. The
        // total card takes the self-consumption colour while the switch is checked. The date is
        // then re-checked, session data is loaded when offline, and the screen reloads.
        binding.switchSelfconsumption.setOnCheckedChangeListener{ compoundButton, isChecked->
            viewModel.options.setSwitchSelf(binding.switchSelfconsumption.isChecked)
            binding.cardTotalPotencyEnergy.setCustomBackgroundColor(
                if (binding.switchSelfconsumption.isChecked) R.color.selfconsumptionLight else R.color.cardBackground
            )
            if (!checkIsCorrectDateSelected()) {
                showBannerErrorDateSelected()
            }
            if (!NetworkUtilities.isInternetAvailable(requireContext())) {
                viewModel.options.loadDataFromSession()
            }
            viewModel.startLogic()
        }
        binding.btnLegendEnergy.root.setOnClickListener {
            BottomSheetLegendPotency.newInstance(this)
        }
        // All three calendars report taps to onDateClick. clearListeners sets them back to null.
        binding.calendarInstalledPotencyMounthly.setICalendarView(this)
        binding.calendarMixEnergyMounthly.setICalendarView(this)
        binding.calendarMixEnergyYearly.setICalendarView(this)
        // When `isSwitchTecnologySelected()` is true, the picked position is read as a territory
        // and saved as the current territory. Otherwise it is read as a technology and saved.
        // Either way the label is refreshed and the data is reloaded.
        binding.btnFilterPotencyEnergy.setOnClickListener {
            BottomSheetSimpleSelected.newInstanceFilterSelector(this, viewModel.options.getItemsToFilterSelector()) { name, position ->
                if (viewModel.options.isSwitchTecnologySelected()) {
                    viewModel.options.territorySelected = viewModel.options.getTerritory(position)
                    Session.saveTerritoryPotencyEnergyCurrent(requireContext(),viewModel.options.territorySelected)
                } else {
                    viewModel.options.technologySelected = viewModel.options.getTechnology(position)
                    Session.saveTechnologyPotencyEnergy(requireContext(),viewModel.options.technologySelected)
                }
                updateSelectorFilter()
                viewModel.startLogic()
            }
        }
        // The month and year pickers both open at `dateTimeSelected` and are bounded by the
        // selectable min and max dates from options.
        binding.btnDatePickerPotencyEnergyMonth.root.setOnClickListener {
            CalendarUtilities.showDatePickerDialogMonth(
                this,
                viewModel.options.dateTimeSelected,
                viewModel.options.getMinDateTimeSelectable(),
                viewModel.options.getMaxDateTimeSelectable(),
            )
        }
        binding.btnDatePickerPotencyEnergyYear.root.setOnClickListener {
            CalendarUtilities.showDatePickerDialogYear(
                this,
                viewModel.options.dateTimeSelected,
                viewModel.options.getMinDateTimeSelectable(),
                viewModel.options.getMaxDateTimeSelectable(),
            )
        }
        // The empty-state retry button and the toolbar reload icon both simply rerun `startLogic`.
        binding.emptyState.btnEmptyStateRetry.setOnClickListener {
            viewModel.startLogic()
        }
        binding.potencyToolbar.ivToolbarReload.setOnClickListener {
            viewModel.startLogic()
        }
    }

    /**
     * Reverses initListeners and also detaches the adapter, so the views stop holding callbacks
     * that capture this fragment.
     */
    override fun clearListeners() {
        binding.rvPotencyEnergy.adapter = null
        binding.potencyToolbar.ivToolbarBack.setOnClickListener(null)
        binding.potencyToolbar.ivToolbarMore.setOnClickListener(null)
        binding.potencyToolbar.tabLayoutToolbar.clearOnTabSelectedListeners()
        binding.switchPotencyEnergyTechnologyCCAA.switchDoble.clearOnTabSelectedListeners()
        binding.switchPotencyEnergyMounthYear.switchDoble.clearOnTabSelectedListeners()
        binding.switchSelfconsumption.setOnCheckedChangeListener(null)
        binding.calendarInstalledPotencyMounthly.setICalendarView(null)
        binding.calendarMixEnergyMounthly.setICalendarView(null)
        binding.calendarMixEnergyYearly.setICalendarView(null)
        binding.btnFilterPotencyEnergy.setOnClickListener(null)
        binding.btnDatePickerPotencyEnergyMonth.root.setOnClickListener(null)
        binding.btnDatePickerPotencyEnergyYear.root.setOnClickListener(null)
        binding.emptyState.btnEmptyStateRetry.setOnClickListener(null)
        binding.potencyToolbar.ivToolbarReload.setOnClickListener(null)
        binding.btnLegendEnergy.root.setOnClickListener(null)
    }

    // Selects the given date; if it is out of range, falls back to a valid date and returns false
    private fun checkIsCorrectDateSelected(dateTime: DateTime = viewModel.options.dateTimeSelected, forceReinit: Boolean = false): Boolean {
        // The current date is saved as the previous one before it is overwritten, so the fallback
        // below can return to it.
        viewModel.options.setDateTimeSelectedBefore(viewModel.options.dateTimeSelected)
        viewModel.options.setDateTimeSelected(dateTime)
        val isAfterMaxDateTimeSelectable = viewModel.options.isAfterMaxDateTimeSelectable(viewModel.options.dateTimeSelected)
        val isBeforeMinDateTimeSelectable = viewModel.options.isBeforeMinDateTimeSelectable(viewModel.options.dateTimeSelected)
        // Power mode with self-consumption on accepts any date not before the minimum, even one
        // after the maximum. That branch returns true without refreshing the calendar.
        val isCorrectRangeDatePotNet = viewModel.options.getPotencyEnergy() == PotencyEnergy.POTENCY && !isBeforeMinDateTimeSelectable && viewModel.options.switchSelfConsumtion
        // Within both bounds, the calendar is refreshed and the date is kept.
        if (!isAfterMaxDateTimeSelectable && !isBeforeMinDateTimeSelectable) {
            updateCalendarCustom(forceReinit = forceReinit)
            return true
        } else if (isCorrectRangeDatePotNet) {
            return true
        } else {
            // If the previous date lay inside the bound that was crossed, the selection returns to
            // it. Otherwise it is clamped to the crossed bound. For example, with a March maximum,
            // moving from February to April goes back to February. If the previous date was also
            // after March, for instance after a mode change, it clamps to March.
            val allowAfterMaxDate =
                isAfterMaxDateTimeSelectable && viewModel.options.isBeforeMaxDateTimeSelectable(viewModel.options.dateTimeSelectedBefore)
            val allowBeforeMinDate =
                isBeforeMinDateTimeSelectable && viewModel.options.isAfterMinDateTimeSelectable(viewModel.options.dateTimeSelectedBefore)
            val maxMinDate = if (allowAfterMaxDate || allowBeforeMinDate) viewModel.options.dateTimeSelectedBefore else {
                if (isAfterMaxDateTimeSelectable) viewModel.options.getMaxDateTimeSelectable() else viewModel.options.getMinDateTimeSelectable()
            }
            // The rejected date is stored as the previous selection, then the fallback becomes the
            // current one.
            viewModel.options.setDateTimeSelectedBefore(viewModel.options.dateTimeSelected)
            viewModel.options.setDateTimeSelected(maxMinDate)
            // The date text and calendar are redrawn for the fallback date. Returning false tells
            // callers to show the error banner.
            updateCalendarText()
            updateCalendarCustom(forceReinit = forceReinit)
            return false
        }
    }

    /**
     * The banner text is the "no data on" string, a space, and the invalid date as formatted by
     * options.
     */
    private fun showBannerErrorDateSelected() {
        requireContext().showSnackbarBannerError(
            getStringExtend(R.string.empty_state_no_data_on) + " " + viewModel.options.getDateToStringNotValidSelected(),
            binding.potencyToolbar.appBarToolBar
        )
    }

    private fun setTextsAndFonts() {
        binding.tvPotencyEnergyTotalTitle.text = getStringExtend(R.string.potency_energy_total)
        binding.tvPotencyEnergyTotalSuffix.text = PotencyEnergy.getMeasureString(viewModel.options.getPotencyEnergy(), requireContext())
        // Sets the labels of the two double switches.
        binding.switchPotencyEnergyTechnologyCCAA.switchDoble.setTextTechonologyCCAA()
        binding.switchPotencyEnergyMounthYear.switchDoble.setTextMonthYear()
    }

    /**
     * Refreshes the filter button and the total card label from the current technology/territory
     * selection.
     */
    internal fun updateSelectorFilter() {
        // The technology title is visible only when the technology switch flag is false and selfOn
        // is false.
        binding.tvSelectorPotencyEnergyTechnologyTitle.setVisibility(!viewModel.options.isSwitchTecnologySelected() && !selfOn)
        val title = viewModel.options.getItemSelectedToFilterSelector()
        // The selector icon is a map pin when the technology switch flag is true, otherwise the
        // ALL technology drawable.
        binding.ivSelectorPotencyEnergy.setImage(
            if (viewModel.options.isSwitchTecnologySelected()) R.drawable.ic_map_pin else
                TechnologyPot.getResourceDrawable(TechnologyPot.ALL)
        )
        // A specific technology's drawable and colour are used only when the switch flag is false
        // and that technology is not ALL. Otherwise a grey bar icon is shown.
        if (viewModel.options.technologySelected != TechnologyPot.ALL && !viewModel.options.isSwitchTecnologySelected()) {
            binding.imageView.setImage(TechnologyPot.getResourceDrawable(viewModel.options.technologySelected))
            binding.imageView.setTintColor(TechnologyPot.getResourceColor(viewModel.options.technologySelected))
        } else {
            binding.imageView.setImage(R.drawable.ic_bars_vertical)
            binding.imageView.setTintColor(R.color.primaryLGray400)
        }
        // `"".padEnd(3, ' ')` is three spaces, so a title "X" is shown as "X   ". The total card
        // shows the title unpadded.
        binding.tvSelectorPotencyEnergyValue.text = title + "".padEnd(3, ' ')
        binding.tvPotencyEnergyTotalFilter.text = title
    }

    /**
     * Swaps the empty view with the list and total card. The retry button and cloud icon appear
     * together, and the graphic shows only when there is no button. The self-consumption switch
     * visibility is then recomputed.
     */
    private fun showEmptyState(
        showEmpty: Boolean,
        showButton: Boolean,
        message: EmptyStateMessage = EmptyStateMessage.NO_MESSAGE,
    ) {
        binding.emptyState.root.setVisibility(showEmpty)
        binding.cvContainerRvPotencyEnergy.setVisibility(!showEmpty)
        binding.cardTotalPotencyEnergy.setVisibility(!showEmpty)
        binding.emptyState.tvEmptyStateMessage.text = EmptyStateMessage.getMessage(message, requireContext())
        binding.emptyState.btnEmptyStateRetry.setVisibility(showButton)
        binding.emptyState.ivEmptyStateGraphic.setVisibility(!showButton)
        binding.emptyState.ivEmptyStateCloud.setVisibility(showButton)
        updateSelfSwitch()
    }

    private fun updateVisibilityCalendars() {
        // Only one calendar is visible at a time: power, energy by month, or energy by year.
        binding.calendarInstalledPotencyMounthly.setVisibility(viewModel.options.isModePotency(), false)
        binding.calendarMixEnergyMounthly.setVisibility(viewModel.options.isModeEnergy && viewModel.options.isModeMonth())
        binding.calendarMixEnergyYearly.setVisibility(viewModel.options.isModeEnergy && viewModel.options.isModeYear())
    }

    private fun updateCalendarText() {
        // Exactly one date button is visible, and only that button's text is updated.
        binding.btnDatePickerPotencyEnergyMonth.root.setVisibility(viewModel.options.isModeMonth())
        binding.btnDatePickerPotencyEnergyYear.root.setVisibility(viewModel.options.isModeYear())
        if (viewModel.options.isModeMonth()) {
            binding.btnDatePickerPotencyEnergyMonth.calendarDateText.text =
                CalendarUtilities.getCalendarTextMonth(requireContext(), viewModel.options.dateTimeSelected)
        } else {
            binding.btnDatePickerPotencyEnergyYear.calendarDateText.text =
                CalendarUtilities.getCalendarTextYear(requireContext(), viewModel.options.dateTimeSelected)
        }
    }

    /**
     * The container is visible when the self-consumption range for the selected date and current
     * mode is not pre-cut. In neither mode it is left unchanged.
     */
    private fun updateSelfSwitch() {
        if (viewModel.options.isModePotency()) {
            binding.containerPotencyEnergySwitchSelfconsumption.setVisibility(
                !DateUtilities.RangeDate.isPreCut(
                    DateUtilities.getRangeDateTimePotencySelf(context, viewModel.options.dateTimeSelected)
                )
            )
        } else if (viewModel.options.isModeEnergy) {
            binding.containerPotencyEnergySwitchSelfconsumption.setVisibility(
                !DateUtilities.RangeDate.isPreCut(
                    DateUtilities.getRangeDateTimeEnergySelf(context, viewModel.options.dateTimeSelected)
                )
            )
        }
    }

    /**
     * The calendar callback. checkIsCorrectDateSelected has already stored either the tapped date
     * or a fallback.
     */
    override fun onDateClick(dateTime: DateTime, forceReinit: Boolean) {
        if (checkIsCorrectDateSelected(dateTime)) {
            // Valid date: refresh the text and calendar, load session data when offline, and
            // reload.
            updateCalendarText()
            updateCalendarCustom(dateTime, forceReinit)
            if (!NetworkUtilities.isInternetAvailable(requireContext())) {
                viewModel.options.loadDataFromSession()
            }
            viewModel.startLogic()
        } else {
            // Invalid date: the energy calendars are redrawn to the fallback and the error banner
            // is shown, without reloading.
            binding.calendarMixEnergyMounthly.updateView()
            binding.calendarMixEnergyYearly.updateView()
            showBannerErrorDateSelected()
        }
    }

    /**
     * Only calendars for the current data type are updated. For energy, both the month and year
     * calendars receive the date, whichever one is visible.
     */
    private fun updateCalendarCustom(dateTime: DateTime = viewModel.options.dateTimeSelected, forceReinit: Boolean = false) {
        when (viewModel.options.getPotencyEnergy()) {
            PotencyEnergy.POTENCY -> {
                binding.calendarInstalledPotencyMounthly.update(dateTime, forceReinit)
            }

            PotencyEnergy.ENERGY -> {
                binding.calendarMixEnergyMounthly.update(dateTime, forceReinit)
                binding.calendarMixEnergyYearly.update(dateTime, forceReinit)
            }

            else -> {}
        }
    }

    private fun updateViewValues(gasUsage: String?, powerUsage: String?, animate: Boolean = false) {
        // Each value is rounded to four decimals via ×10000, roundToLong, ÷10000, and a null
        // becomes 0. For example, "12.345678" becomes 123456.78, then 123457, then 12.3457.
        val gas = ((gasUsage?.toDouble()?.times(10000))?.roundToLong()?.div(10000.0))?.toFloat() ?: 0f
        val power = ((powerUsage?.toDouble()?.times(10000))?.roundToLong()?.div(10000.0))?.toFloat() ?: 0f
        val total = gas + power
        // A percentage of the sum is computed only for non-null inputs, so a missing value reaches
        // the chart data as null rather than 0%.
        val gasPercent = if (gasUsage != null) MathUtilities.calculePercent(total, gas) else null
        val powerPercent = if (powerUsage != null) MathUtilities.calculePercent(total, power) else null
        // The percentages are stored in options first, then the chart is painted from the
        // resulting pie data.
        viewModel.options.loadChartDataEnergy(gasPercent, powerPercent)
        paintChart(animate)
    }

    /**
     * Draws the pie data currently held by options onto the energy chart, animated when requested.
     */
    private fun paintChart(animate: Boolean) {
        binding.energyChart.paint(viewModel.options.getPieData(),animate)
    }

}
