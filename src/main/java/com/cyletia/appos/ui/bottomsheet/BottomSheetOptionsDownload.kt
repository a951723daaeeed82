/*
 * Shows a bottom sheet with three tappable rows and reports the chosen option to a caller-supplied
 * callback before closing. newInstance builds the sheet with that callback and shows it on the
 * given fragment's parentFragmentManager. initListeners wires each row to onClick, and
 * clearListeners detaches the same three rows.
 */
package com.cyletia.appos.ui.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cyletia.appos.base.BaseBottomSheet
import com.cyletia.appos.databinding.BottomsheetOptionsDownloadBinding
import com.cyletia.appos.ui.DummyViewModel
import com.cyletia.appos.ui.DummyViewState
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The empty default lets the class be built with no arguments; such an instance still dismisses on
 * a tap but reports the choice to nothing.
 */
class BottomSheetOptionsDownload(private val callback: (option: Option) -> Unit = {}) : BaseBottomSheet<DummyViewState, DummyViewModel, BottomsheetOptionsDownloadBinding>() {

    companion object {
        fun newInstance(fragment: Fragment, callback: (option: Option) -> Unit) {
            BottomSheetOptionsDownload(callback).show(fragment.parentFragmentManager, ::BottomSheetOptionsDownload.javaClass.name)
        }
    }

    enum class Option {
        SHARE, SCREEN, DOWNLOAD
    }

    override val viewModel: DummyViewModel by viewModel()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomsheetOptionsDownloadBinding
        get() = BottomsheetOptionsDownloadBinding::inflate

    override fun afterInitListeners() {
        // nothing to initialize
    }

    private fun onClick(option: Option) {
        // The callback runs before dismiss, so the caller receives the option while the sheet is
        // still showing.
        callback.invoke(option)
        dismiss()
    }

    override fun clearListeners() {
        binding.tvBottomSheetOptionsShare.setOnClickListener(null)
        binding.tvBottomSheetOptionsDownload.setOnClickListener(null)
        binding.tvBottomSheetOptionsInfo.setOnClickListener(null)
    }

    override fun initView() {
        // nothing to initialize
    }

    override fun initListeners() {
        binding.tvBottomSheetOptionsShare.setOnClickListener {
            onClick(Option.SHARE)
        }
        binding.tvBottomSheetOptionsDownload.setOnClickListener {
            onClick(Option.DOWNLOAD)
        }
        binding.tvBottomSheetOptionsInfo.setOnClickListener {
            // The info row reports SCREEN; no option exists with a name that matches this row.
            onClick(Option.SCREEN)
        }
    }

    override fun manageState(state: DummyViewState) {
        // nothing to manage
    }
}
