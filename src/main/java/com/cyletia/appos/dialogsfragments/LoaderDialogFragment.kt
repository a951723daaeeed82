/*
 * Shows a full-window loading indicator that the user cannot dismiss. It builds on BaseDialog with
 * the placeholder DummyViewModel and DummyViewState and only supplies LoaderLayoutBinding to
 * inflate. All four lifecycle hooks are empty, so its behaviour comes from the style and cancel
 * flag set in newInstance.
 */
package com.cyletia.appos.dialogsfragments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseDialog
import com.cyletia.appos.databinding.LoaderLayoutBinding
import com.cyletia.appos.ui.DummyViewModel
import com.cyletia.appos.ui.DummyViewState
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoaderDialogFragment: BaseDialog<DummyViewState, DummyViewModel, LoaderLayoutBinding>() {

    override val viewModel: DummyViewModel by viewModel()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> LoaderLayoutBinding
        get() = LoaderLayoutBinding::inflate

    override fun manageState(state: DummyViewState) {

    }

    override fun initView() {

    }

    override fun initListeners() {

    }

    override fun clearListeners() {

    }

    companion object {

        /**
         * Returns the dialog without showing it. Because isCancelable is false, back presses and
         * outside touches do nothing, so the caller must both show and dismiss it.
         */
        fun newInstance(): LoaderDialogFragment {
            val f = LoaderDialogFragment()

            f.setStyle(STYLE_NORMAL, R.style.LoaderDialog)
            f.isCancelable = false
            return f
        }
    }

}
