/*
 * Offers a share or a screen choice in a bottom sheet and reports the picked option to a
 * caller-supplied callback. Click listeners on the two text views are set in initListeners and
 * removed again in clearListeners; each click runs the callback and then dismisses the sheet.
 */
package com.cyletia.appos.ui.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cyletia.appos.base.BaseBottomSheet
import com.cyletia.appos.databinding.BottomsheetOptionsBinding
import com.cyletia.appos.ui.DummyViewModel
import com.cyletia.appos.ui.DummyViewState
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Defaults to a no-op, so a sheet built without a callback still dismisses on a click.
 */
class BottomSheetOptions(val callback: (Option) -> Unit = {}) :
    BaseBottomSheet<DummyViewState, DummyViewModel, BottomsheetOptionsBinding>() {

    override val viewModel: DummyViewModel by viewModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomsheetOptionsBinding = BottomsheetOptionsBinding::inflate

    override fun initView() {}

    // The callback runs before dismiss, while the sheet is still shown.
    private fun onClick(option: Option) {
        callback(option)
        dismiss()
    }

    override fun initListeners() {
        with(binding) {
            tvBottomSheetOptionsShare.setOnClickListener { onClick(Option.SHARE) }
            // The info row reports SCREEN, not an INFO value.
            tvBottomSheetOptionsInfo.setOnClickListener { onClick(Option.SCREEN) }
        }
    }

    override fun afterInitListeners() {}

    override fun clearListeners() {
        with(binding) {
            tvBottomSheetOptionsShare.setOnClickListener(null)
            tvBottomSheetOptionsInfo.setOnClickListener(null)
        }
    }

    override fun manageState(state: DummyViewState) {}

    companion object {
        fun newInstance(fragment: Fragment, callback: (Option) -> Unit) =
            BottomSheetOptions(callback).show(
                fragment.parentFragmentManager, ::BottomSheetOptions.javaClass.name
            )
    }

    enum class Option {
        SHARE, SCREEN
    }

}
