/*
 * Shows how a price at one time position splits into its components, as value cards and a pie
 * chart. It shares its options and main view model with the parent fragment. States from the view
 * model reach manageState, which runs updateChart, then updateView, updateViewValues and
 * paintChart. The seek bar position, the selected tariff in the filter adapter and the breakdown
 * lists all live in viewModel.options. onCreate must copy the parent's options before initView
 * reads them.
 */
package com.cyletia.appos.ui.retailer.breakdown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseFragment
import com.cyletia.appos.adapter.ICardFilter
import com.cyletia.appos.databinding.FragmentRetailerBreakdownBinding
import com.cyletia.appos.domain.model.FinalPriceDomain
import com.cyletia.appos.domain.model.FinalPriceTerritoryDomain
import com.cyletia.appos.model.retailer.Tariff
import com.cyletia.appos.ui.customviews.OnProgressSeekBarView
import com.cyletia.appos.ui.retailer.main.RetailerMainFragment
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.DateUtilities.RangeDate
import com.cyletia.appos.utility.MathUtilities
import com.cyletia.appos.utility.enums.EmptyStateMessage
import com.cyletia.appos.utility.formatter1DecimalsToString
import com.cyletia.appos.utility.formatter4Decimals
import com.cyletia.appos.utility.formatter4DecimalsToString
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.paint
import com.cyletia.appos.utility.setBackgroundDrawableOrColor
import com.cyletia.appos.utility.setChartConfig
import com.cyletia.appos.utility.setGone
import com.cyletia.appos.utility.setVisible
import com.cyletia.appos.utility.setVisibility
import com.cyletia.appos.utility.showSnackbarBannerError
import com.cyletia.appos.utility.toDoubleExtend
import com.cyletia.appos.utility.toFloatExtend
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class BreakdownFragment :
    BaseFragment<BreakdownViewState, BreakdownViewModel, FragmentRetailerBreakdownBinding>(),
    ICardFilter {

    override val viewModel by viewModel<BreakdownViewModel>()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRetailerBreakdownBinding
        get() = FragmentRetailerBreakdownBinding::inflate

    /**
     * Stays true until the first onResume, so startLogic can tell the first resume from later
     * ones.
     */
    private var isFirstTime = true

    /**
     * Share the parent's options and view model, so both fragments read and write the same state.
     * onCreate runs before the view is built, so initView already sees the shared options.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (parentFragment as? RetailerMainFragment)?.let {
            viewModel.options = it.viewModel.options
            viewModel.viewModelMain = it.viewModel
        }
    }

    /**
     * Sets labels and chart settings, attaches the shared filter adapter, and restores breakdown
     * data from the session before asking the view model to show reload.
     */
    override fun initView() {
        setTextsAndFonts()
        binding.breakdownChart.setChartConfig()
        binding.rvFilterBreakDown.adapter = viewModel.options.adapterFilterBreakdown
        viewModel.options.loadBreakdownDataFromSession()

        viewModel.showReload()
    }

    override fun onResume() {
        super.onResume()

        viewModel.startLogic(isFirstTime)

        isFirstTime = false
    }

    /**
     * Custom getters read the options on every access, so a replaced breakdownData is picked up
     * without refreshing any cached list.
     */
    private val items: List<FinalPriceDomain> get() = viewModel.options.breakdownData.itemsBreakDown
    private val itemsTerritory: List<FinalPriceTerritoryDomain> get() = viewModel.options.breakdownData.itemsBreakDownTerritory

    /**
     * Returns null for a negative or too large index, so a missing hour shows hyphens instead of
     * throwing; with 24 items, index 24 gives null.
     */
    private fun getItem(index: Int): FinalPriceDomain? = if (index >= 0 && items.size > index) items[index] else null
    private fun getItemTerritory(index: Int): FinalPriceTerritoryDomain? = if (index >= 0 && itemsTerritory.size > index) itemsTerritory[index] else null

    /**
     * Only the fixed colour and title of each card are set here; prices and percentages are filled
     * in later by updateViewValues.
     */
    private fun setTextsAndFonts() {
        binding.cardTollsCharges.vPercentColor.setBackgroundDrawableOrColor(R.color.breakdownTollsCharges)
        binding.cardTollsCharges.tvPercentTitle.text = getStringExtend(R.string.breakdown_tolls_charges)
        binding.cardBalacingMarkets.vPercentColor.setBackgroundDrawableOrColor(R.color.breakdownBalacingMarkets)
        binding.cardBalacingMarkets.tvPercentTitle.text = getStringExtend(R.string.breakdown_balacing_markets)
        binding.cardDayIntradayMarkets.vPercentColor.setBackgroundDrawableOrColor(R.color.breakdownDayIntradayMarkets)
        binding.cardDayIntradayMarkets.tvPercentTitle.text = getStringExtend(R.string.breakdown_day_intraday_markets)
        binding.cardMechanismAdjustment.vPercentColor.setBackgroundDrawableOrColor(R.color.breakdownMechanismAdjustment)
        binding.cardMechanismAdjustment.tvPercentTitle.text = getStringExtend(R.string.final_price_mechanism_adjustment)
        binding.cardForwardMarketAdjustment.vPercentColor.setBackgroundDrawableOrColor(R.color.breakdownForwardMarketAdjustment)
        binding.cardForwardMarketAdjustment.tvPercentTitle.text = getStringExtend(R.string.final_price_forward_market_adjustment)
    }

    override fun initListeners() {
        binding.seekbarBreakdownHourly.setOnProgressSeekBarView(object : OnProgressSeekBarView {
            override fun onProgressSeekBarView(progress: Int) {
                // Progress beyond the last position with data is refused: with a maximum of 14 and
                // a drag to 20, the seek bar is put back to 14 and nothing is redrawn.
                viewModel.options.positionTimeMaxAvailable.let {
                    if (it >= progress) {
                        viewModel.options.positionTimeData.positionTime = progress
                        updateView()
                    } else {
                        binding.seekbarBreakdownHourly.progress = it
                    }
                }
            }
        })

        // Retry calls startLogic without an argument, unlike onResume, which passes isFirstTime.
        binding.emptyState.btnEmptyStateRetry.setOnClickListener {
            viewModel.startLogic()
        }
    }

    /**
     * The adapter belongs to the shared options and outlives this view, so it is detached here
     * along with the seek bar listener.
     */
    override fun clearListeners() {
        binding.rvFilterBreakDown.adapter = null
        binding.seekbarBreakdownHourly.setOnProgressSeekBarView(null)
    }

    override fun manageState(state: BreakdownViewState) {
        when (state) {
            is BreakdownViewState.UpdateView -> if (state.isReload) updateChart(true) else updateView()
            is BreakdownViewState.ShowData -> {
                // The error banner shows only when the options ask for it, but the chart is
                // updated in both cases.
                if (viewModel.options.showBanner)
                    requireContext().showSnackbarBannerError(
                        message = EmptyStateMessage.getMessage(state.message, requireContext()),
                        coordinatorView = binding.root
                    )

                updateChart(state.animate)
            }
            is BreakdownViewState.ShowEmptyState -> showEmptyState(state.showEmpty, state.showButton, state.message)
            is BreakdownViewState.ShowLoader -> showLoader(state.show)
        }
    }

    /**
     * Loads the market data into the seek bar first, so updateView compares positions against the
     * updated bar.
     */
    private fun updateChart(animate: Boolean) {
        binding.seekbarBreakdownHourly.update(viewModel.options.getMarketDataBreakdown())

        updateView(animate)
    }

    /**
     * Puts the seek bar and the view model on the same position. If either one passes the maximum,
     * both are clamped: with a maximum of 10, a view model at 12 and a bar at 5, both become 10.
     * Otherwise the view model wins: a bar at 3 and a view model at 7 moves the bar to 7.
     */
    private fun updateView(animate: Boolean = false) {
        val positionTimeView = binding.seekbarBreakdownHourly.progress
        var positionTimeViewModel = viewModel.options.positionTimeData.positionTime
        val maxPositionTime = viewModel.options.positionTimeMaxAvailable
        if (positionTimeView > maxPositionTime || positionTimeViewModel > maxPositionTime) {
            viewModel.options.positionTimeData.positionTime = maxPositionTime
            positionTimeViewModel = viewModel.options.positionTimeData.positionTime
            binding.seekbarBreakdownHourly.progress = maxPositionTime
        } else if (positionTimeView != positionTimeViewModel) {
            binding.seekbarBreakdownHourly.progress = positionTimeViewModel
        }
        val filterTariff = viewModel.options.adapterFilterBreakdown.getItemSelectedSingleSelection()

        // The title follows the selected tariff even when no item exists for the position.
        binding.tvDefaultFeeTitle.text = Tariff.getStringBreakdown(filterTariff, requireContext())

        // Territory data fills only the TWO_TD chip from TOT and passes all six components, MAJ
        // and TAH included.
        if (viewModel.options.adapterFilterBreakdown.canUseFiltersNews()) {
            val itemTerritory = getItemTerritory(positionTimeViewModel)

            updateFilterValue(Tariff.TWO_TD, itemTerritory?.TOT)

            updateViewValues(
                defaultFeeValue = itemTerritory?.TOT,
                bOE = itemTerritory?.BOE,
                tAH = itemTerritory?.TAH,
                sAH = itemTerritory?.SAH,
                mAJ = itemTerritory?.MAJ,
                pMH = itemTerritory?.PMH,
                animate = animate
            )
        } else {
            // Otherwise the chips for all three tariffs are updated from GEN, NOC and VHC, but the
            // cards show only the selected tariff's parts, with MAJ and TAH left null.
            val item = getItem(positionTimeViewModel)

            updateFilterValue(Tariff.TWO_A, item?.GEN)
            updateFilterValue(Tariff.TWO_DHA, item?.NOC)
            updateFilterValue(Tariff.TWO_DHS, item?.VHC)

            // Any other selected tariff leaves the cards and chart untouched.
            when (filterTariff) {
                Tariff.TWO_A -> updateViewValues(
                    defaultFeeValue = item?.GEN,
                    bOE = item?.BOEGEN,
                    sAH = item?.SAHGEN,
                    pMH = item?.PMHGEN,
                    animate = animate
                )
                Tariff.TWO_DHA -> updateViewValues(
                    defaultFeeValue = item?.NOC,
                    bOE = item?.BOENOC,
                    sAH = item?.SAHNOC,
                    pMH = item?.PMHNOC,
                    animate = animate
                )
                Tariff.TWO_DHS -> updateViewValues(
                    defaultFeeValue = item?.VHC,
                    bOE = item?.BOEVHC,
                    sAH = item?.SAHVHC,
                    pMH = item?.PMHVHC,
                    animate = animate
                )
                else -> {}
            }
        }

        // Refreshes every chip, because updateFilterValue only changes the adapter items and does
        // not notify.
        viewModel.options.adapterFilterBreakdown.notifyDataSetChanged()
    }

    /**
     * The chip value is the string divided by 1000 and formatted to four decimals, so "1234"
     * becomes 1.234. A null value clears the chip, and a tariff missing from the adapter is
     * skipped.
     */
    private fun updateFilterValue(tariff: Tariff, value: String?) {
        viewModel.options.adapterFilterBreakdown.getItem(tariff)?.let {
            it.value = value?.run {
                formatter4Decimals(toDoubleExtend() / 1000)
            }
        }
    }

    /**
     * The empty view and the five cards are shown in turn, never together. The retry button and
     * cloud graphic show together, and the other graphic takes their place when there is no
     * button.
     */
    private fun showEmptyState(showEmpty: Boolean, showButton: Boolean, message: EmptyStateMessage = EmptyStateMessage.NO_MESSAGE) {
        binding.emptyState.root.setVisibility(showEmpty)
        binding.emptyState.tvEmptyStateMessage.text = EmptyStateMessage.getMessage(message, requireContext())

        binding.cardDayIntradayMarkets.root.setVisibility(!showEmpty)
        binding.cardBalacingMarkets.root.setVisibility(!showEmpty)
        binding.cardTollsCharges.root.setVisibility(!showEmpty)
        binding.cardMechanismAdjustment.root.setVisibility(!showEmpty)
        binding.cardForwardMarketAdjustment.root.setVisibility(!showEmpty)

        binding.emptyState.btnEmptyStateRetry.setVisibility(showButton)
        binding.emptyState.ivEmptyStateGraphic.setVisibility(!showButton)
        binding.emptyState.ivEmptyStateCloud.setVisibility(showButton)

        // Reload is offered only while data is shown.
        viewModel.showReload(!showEmpty)
    }

    private fun updateViewValues(
        defaultFeeValue: String?,
        bOE: String?,
        sAH: String?,
        pMH: String?,
        mAJ: String? = null,
        tAH: String? = null,
        animate: Boolean = false
    ) {
        // Splits the position's minutes into hours and the rest: 135 minutes gives 2 hours and 135
        // − 120 = 15 minutes.
        val negativeHours: Int = TimeUnit.MINUTES.toHours(viewModel.options.positionTimeData.getMinutesInPositionTime().toLong()).toInt()
        val negativeMinutes: Int = (TimeUnit.MINUTES.toMinutes(viewModel.options.positionTimeData.getMinutesInPositionTime().toLong()) - TimeUnit.HOURS.toMinutes(negativeHours.toLong())).toInt()
        // The selected day at that time is the moment used to get the MAJ and TAH date ranges.
        val dateComplete = DateTime(
            viewModel.options.dateTimeSelected.year,
            viewModel.options.dateTimeSelected.monthOfYear,
            viewModel.options.dateTimeSelected.dayOfMonth,
            negativeHours,
            negativeMinutes
        )

        val rangeDateMAJ = DateUtilities.getRangeDateTimeMAJ(context, dateComplete)
        val rangeDateTAH = DateUtilities.getRangeDateTimeTAH(context, dateComplete)

        // Shadows the String parameter with its Float value, so the name means the parsed number
        // from here on.
        val defaultFeeValue = defaultFeeValue?.toFloatExtend()

        val bOEData = bOE?.toFloatExtend()
        val tAHData = tAH?.toFloatExtend()
        val sAHData = sAH?.toFloatExtend()
        val pMHData = pMH?.toFloatExtend()
        val mAJData = mAJ?.toFloatExtend()

        // Only the components are summed, with null parts counted as 0. The default fee is not
        // part of the total. Each percentage comes from MathUtilities.calculePercent with this
        // total, and a null part gives a null percentage.
        val totalValue = (bOEData ?: 0f) + (sAHData ?: 0f) + (pMHData ?: 0f) + (tAHData ?: 0f) + (mAJData ?: 0f)

        val percentOriginTolls: Float? = bOEData?.let { MathUtilities.calculePercent(totalValue, it) }
        val percentDestinyTolls: Float? = tAHData?.let { MathUtilities.calculePercent(totalValue, it) }
        val percentBalacingMarkets: Float? = sAHData?.let { MathUtilities.calculePercent(totalValue, it) }
        val percentDayIntradayMarkets: Float? = pMHData?.let { MathUtilities.calculePercent(totalValue, it) }
        val percentMechanismAdjustment: Float? = mAJData?.let { MathUtilities.calculePercent(totalValue, it) }

        binding.tvDefaultFeeValue.text = formatterValueToString(defaultFeeValue)

        binding.cardTollsCharges.tvPercentPrice.text = formatterValueToString(bOEData)
        binding.cardTollsCharges.tvPercentValue.text = formatterPercentToString(percentOriginTolls)

        binding.cardBalacingMarkets.tvPercentPrice.text = formatterValueToString(sAHData)
        binding.cardBalacingMarkets.tvPercentValue.text = formatterPercentToString(percentBalacingMarkets)

        // An exact 0 percentage shows a literal "-". A null percentage falls through to the
        // formatters, which show the hyphen resource.
        binding.cardMechanismAdjustment.tvPercentPrice.text = if (percentMechanismAdjustment == 0f) "-" else formatterValueToString(mAJData)
        binding.cardMechanismAdjustment.tvPercentValue.text = if (percentMechanismAdjustment == 0f) "-" else formatterPercentToString(percentMechanismAdjustment)

        binding.cardForwardMarketAdjustment.tvPercentPrice.text = if (percentDestinyTolls == 0f) "-" else formatterValueToString(tAHData)
        binding.cardForwardMarketAdjustment.tvPercentValue.text = if (percentDestinyTolls == 0f) "-" else formatterPercentToString(percentDestinyTolls)

        // These checks run after showEmptyState, so they decide the final visibility of the two
        // cards. The MAJ card shows only when its range is pre-cut, and the forward market card
        // hides when its own range is.
        if (!RangeDate.isPreCut(rangeDateMAJ)) {
            binding.cardMechanismAdjustment.root.setGone()
        } else {
            binding.cardMechanismAdjustment.root.setVisible()
        }

        if (RangeDate.isPreCut(rangeDateTAH)) {
            binding.cardForwardMarketAdjustment.root.setGone()
        } else {
            binding.cardForwardMarketAdjustment.root.setVisible()
        }

        binding.cardDayIntradayMarkets.tvPercentPrice.text = formatterValueToString(pMHData)
        binding.cardDayIntradayMarkets.tvPercentValue.text = formatterPercentToString(percentDayIntradayMarkets)

        // All five percentages go into the chart data, nulls included, before the pie is drawn.
        viewModel.options.loadChartDataBreakdown(percentOriginTolls, percentDestinyTolls, percentBalacingMarkets, percentDayIntradayMarkets, percentMechanismAdjustment)
        paintChart(animate)
    }

    private fun paintChart(animate: Boolean) {
        binding.breakdownChart.paint(viewModel.options.getPieData(), animate)
    }

    /**
     * A filter card click redraws the current position for the newly selected tariff, without
     * animation.
     */
    override fun onCardFilterClick() {
        updateView()
    }

    /**
     * Divides by 1000 and shows four decimals, so 1234f shows as 1.234 to four places; null shows
     * the hyphen.
     */
    private fun formatterValueToString(value: Float?): String = value?.let { formatter4DecimalsToString(it / 1000) } ?: getStringExtend(R.string.hyphen)

    /**
     * Shows a percentage with one decimal, or the hyphen when it is null.
     */
    private fun formatterPercentToString(value: Float?): String = value?.let { formatter1DecimalsToString(it) } ?: getStringExtend(R.string.hyphen)
}
