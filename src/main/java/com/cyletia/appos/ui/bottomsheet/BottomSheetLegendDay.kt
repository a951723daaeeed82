/*
 * Shows a legend bottom sheet for the retailer price view, filling and showing or hiding its
 * sections from the options held by viewModel. initView copies those options from the parent
 * fragment when it is a RetailerMainFragment. initListeners then picks the order of the threshold
 * subtitles, the icon rows and the period subtitles. afterInitListeners finally toggles the
 * prices, periods and month sections. All of these steps read the same viewModel.options, so they
 * show the copied values only if initView has already run.
 */
package com.cyletia.appos.ui.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseBottomSheet
import com.cyletia.appos.databinding.BottomsheetLegendDayBinding
import com.cyletia.appos.ui.DummyViewModel
import com.cyletia.appos.ui.DummyViewState
import com.cyletia.appos.ui.retailer.main.RetailerMainFragment
import com.cyletia.appos.utility.setGone
import com.cyletia.appos.utility.setVisible
import com.cyletia.appos.utility.setVisibility
import com.cyletia.appos.utility.enums.Territory
import org.koin.androidx.viewmodel.ext.android.viewModel

class BottomSheetLegendDay: BaseBottomSheet<DummyViewState, DummyViewModel, BottomsheetLegendDayBinding>() {

    companion object {
        /**
         * Builds a new sheet and shows it on the given fragment's parentFragmentManager; nothing
         * is returned, so callers cannot keep the instance.
         */
        fun newInstance(fragment: Fragment) {
            val bottomSheet = BottomSheetLegendDay()
            bottomSheet.show(fragment.parentFragmentManager, ::BottomSheetLegendDay.javaClass.name)
        }
    }

    override val viewModel: DummyViewModel by viewModel()

    override fun clearListeners() {
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomsheetLegendDayBinding =
        BottomsheetLegendDayBinding::inflate

    override fun initView() {
        // When the parent is any other fragment, options is left as DummyViewModel already holds
        // it.
        if(parentFragment is RetailerMainFragment){
            viewModel.options = (parentFragment as RetailerMainFragment).viewModel.options
        }
    }

    override fun initListeners() {

        val retailerThresholdsTexts: ArrayList<String>
        // The threshold texts are reversed between the two cases: with only self-consumption
        // selected, high, medium and low get the green, yellow and red subtitles; otherwise they
        // get red, yellow and green.
        if(viewModel.options.adapterFilterRetailPriceLineBar.isOnlySelfconsumptionSelected()){
            retailerThresholdsTexts = arrayListOf(
                resources.getString(R.string.retailer_threshold_green_subtitle),
                resources.getString(R.string.retailer_threshold_yellow_subtitle),
                resources.getString(R.string.retailer_threshold_red_subtitle)
            )
            // Each case shows one icon row and hides the other, matching the order of the texts.
            binding.llRetailPriceIcons2TD.setGone()
            binding.llRetailPriceIconsSelf.setVisible()
        } else {
            retailerThresholdsTexts= arrayListOf(
                resources.getString(R.string.retailer_threshold_red_subtitle),
                resources.getString(R.string.retailer_threshold_yellow_subtitle),
                resources.getString(R.string.retailer_threshold_green_subtitle)
            )
            binding.llRetailPriceIcons2TD.setVisible()
            binding.llRetailPriceIconsSelf.setGone()
        }

        // With more than one filter item selected, both icon rows are shown, overriding the choice
        // just made.
        if(!viewModel.options.adapterFilterRetailPriceLineBar.isSingleItemSelected){
            binding.llRetailPriceIcons2TD.setVisible()
            binding.llRetailPriceIconsSelf.setVisible()
        }

        val periodsTexts: ArrayList<String>
        // Ceuta and Melilla get their own set of period subtitles; every other territory shares
        // the default set.
        if(viewModel.options.territorySelected != Territory.CEUTA && viewModel.options.territorySelected != Territory.MELILLA){
            periodsTexts = arrayListOf(
                resources.getString(R.string.retailer_peak_period_subtitle),
                resources.getString(R.string.retailer_flat_period_subtitle),
                resources.getString(R.string.retailer_valley_period_subtitle)
            )
        } else {
            periodsTexts = arrayListOf(
                resources.getString(R.string.retailer_peak_period_subtitle_ceutamelilla),
                resources.getString(R.string.retailer_flat_period_subtitle_ceutamelilla),
                resources.getString(R.string.retailer_valley_period_subtitle_ceutamelilla)
            )
        }

        // Both lists always hold exactly three entries, so indexes 0 to 2 are in range.
        binding.tvRetailPriceP1Subtitle.text = periodsTexts[0]
        binding.tvRetailPriceP2FlatSubtitle.text = periodsTexts[1]
        binding.tvRetailPriceP3ValleySubtitle.text = periodsTexts[2]
        binding.tvRetailPriceHighSubtitle.text = retailerThresholdsTexts[0]
        binding.tvRetailPriceMediumSubtitle.text = retailerThresholdsTexts[1]
        binding.tvRetailPriceLowSubtitle.text = retailerThresholdsTexts[2]

    }

    override fun afterInitListeners() {
        changeVisitibility()
    }

    private fun changeVisitibility() {
        // The prices section shows only for a single selected item that is not self-consumption
        // alone. For example, a single self-consumption selection hides it.
        binding.constraintLayoutPrices.setVisibility(viewModel.options.adapterFilterRetailPriceLineBar.isSingleItemSelected && !viewModel.options.adapterFilterRetailPriceLineBar.isOnlySelfconsumptionSelected())
        // Day mode shows the periods section and hides the month one; any other mode does the
        // reverse.
        if(viewModel.options.isModeDay){
            binding.constraintLayoutPeriods.setVisible()
            binding.constraintMonth.setGone()
        } else {
            binding.constraintLayoutPeriods.setGone()
            binding.constraintMonth.setVisible()
        }
    }

    override fun manageState(state: DummyViewState) {

    }

}
