/*
 * Displays a static legend as a bottom sheet: it inflates its layout through a binding, takes a
 * Koin-provided placeholder view model and reacts to no clicks or state, so every lifecycle hook
 * is empty.
 */
package com.cyletia.appos.ui.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cyletia.appos.base.BaseBottomSheet
import com.cyletia.appos.databinding.BottomsheetLegendPotencyBinding
import com.cyletia.appos.ui.DummyViewModel
import com.cyletia.appos.ui.DummyViewState
import org.koin.androidx.viewmodel.ext.android.viewModel

class BottomSheetLegendPotency :
    BaseBottomSheet<DummyViewState, DummyViewModel, BottomsheetLegendPotencyBinding>() {

    override val viewModel: DummyViewModel by viewModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomsheetLegendPotencyBinding = BottomsheetLegendPotencyBinding::inflate

    override fun initView() {}

    override fun initListeners() {}

    override fun afterInitListeners() {}

    override fun clearListeners() {}

    override fun manageState(state: DummyViewState) {}

    companion object {
        /**
         * Shows a new sheet on the given fragment's parent fragment manager, so callers need only
         * pass the fragment they are in.
         */
        fun newInstance(fragment: Fragment) =
            BottomSheetLegendPotency().show(
                fragment.parentFragmentManager, ::BottomSheetLegendPotency.javaClass.name
            )
    }
}
