/*
 * Shows a bottom sheet whose only wiring is an accept button that dismisses it, and it does
 * nothing with DummyViewState. The button listener is attached in initView rather than
 * initListeners and is removed in clearListeners. newInstance shows the sheet on the given
 * fragment's parentFragmentManager.
 */
package com.cyletia.appos.ui.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cyletia.appos.base.BaseBottomSheet
import com.cyletia.appos.databinding.BottomsheetVariationBinding
import com.cyletia.appos.ui.DummyViewModel
import com.cyletia.appos.ui.DummyViewState
import org.koin.androidx.viewmodel.ext.android.viewModel

class BottomSheetVariation :
    BaseBottomSheet<DummyViewState, DummyViewModel, BottomsheetVariationBinding>() {
    override val bindingInflater: (
        LayoutInflater, ViewGroup?, Boolean
    ) ->
    BottomsheetVariationBinding
        get() = BottomsheetVariationBinding::inflate
    override val viewModel: DummyViewModel by viewModel()

    override fun initView() {
        binding.btnAccept.setOnClickListener {
            dismiss()
        }
    }

    override fun clearListeners() {
        binding.btnAccept.setOnClickListener(null)
    }

    override fun afterInitListeners() {
    }

    override fun initListeners() {

    }

    override fun manageState(state: DummyViewState) {
    }

    companion object {
        fun newInstance(fragment: Fragment) {
            // The tag is the class name of the constructor reference ::BottomSheetVariation, taken
            // through javaClass, rather than a fixed literal.
            BottomSheetVariation().show(
                fragment.parentFragmentManager,
                ::BottomSheetVariation.javaClass.name
            )
        }
    }

}
