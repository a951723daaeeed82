/*
 * Shows a bottom sheet that labels the peak, flat and valley price period titles with texts chosen
 * by territory. When the sheet's parent fragment is a RetailerMainFragment, initView copies that
 * fragment's view model options into this sheet's view model. initListeners then reads
 * territorySelected from those options to pick one of two string sets. The choice reflects the
 * parent's territory only if initView has already run.
 */
package com.cyletia.appos.ui.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseBottomSheet
import com.cyletia.appos.databinding.BottomsheetPeriodsBinding
import com.cyletia.appos.ui.DummyViewModel
import com.cyletia.appos.ui.DummyViewState
import com.cyletia.appos.ui.retailer.main.RetailerMainFragment
import com.cyletia.appos.utility.enums.Territory
import org.koin.androidx.viewmodel.ext.android.viewModel

class BottomSheetPeriods : BaseBottomSheet<DummyViewState, DummyViewModel, BottomsheetPeriodsBinding>() {

    companion object {
        fun newInstance(fragment: Fragment) {
            BottomSheetPeriods().show(fragment.parentFragmentManager, ::BottomSheetPeriods.javaClass.name)
        }
    }

    override val viewModel: DummyViewModel by viewModel()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomsheetPeriodsBinding
        get() = BottomsheetPeriodsBinding::inflate

    override fun afterInitListeners() {
        // nothing to initialize
    }

    override fun initView() {
        if (parentFragment is RetailerMainFragment)
            // Otherwise the view model keeps whatever options it already holds, and the default
            // strings apply unless their territory is CEUTA or MELILLA.
            viewModel.options = (parentFragment as RetailerMainFragment).viewModel.options
    }

    /**
     * initListeners attaches no click listeners and only sets texts, so there is nothing to detach
     * here.
     */
    override fun clearListeners() {
    }

    override fun initListeners() {
        // Only CEUTA and MELILLA select the ceutamelilla strings; every other territory gets the
        // default set.
        val periods = if (viewModel.options.territorySelected == Territory.CEUTA ||
            viewModel.options.territorySelected == Territory.MELILLA) {
            arrayListOf(resources.getString(R.string.retailer_peak_period_subtitle_ceutamelilla),
                resources.getString(R.string.retailer_flat_period_subtitle_ceutamelilla),
                resources.getString(R.string.retailer_valley_period_subtitle_ceutamelilla))
        } else {
            arrayListOf(resources.getString(R.string.retailer_peak_period_subtitle),
                resources.getString(R.string.retailer_flat_period_subtitle),
                resources.getString(R.string.retailer_valley_period_subtitle))
        }

        // Both lists hold three entries in peak, flat, valley order, matching the P1, P2 and P3
        // views, so indices 0 to 2 are always present.
        binding.tvRetailPriceP1PeakTitle.setText(periods[0])
        binding.tvRetailPriceP2FlatTitle.setText(periods[1])
        binding.tvRetailPriceP3ValleyTitle.setText(periods[2])
    }

    override fun manageState(state: DummyViewState) {
        // nothing to manage
    }
}
