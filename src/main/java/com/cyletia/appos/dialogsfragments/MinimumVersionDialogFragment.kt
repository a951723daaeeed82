/*
 * Blocks the app behind an update prompt whose single button opens the store through
 * NavigationUtilities.goToStore. Like the loader dialog, it uses the placeholder view model and
 * has no state handling. initListeners attaches the button's click handler and clearListeners
 * removes that same handler. The companion factory both styles the dialog and shows it in one
 * call.
 */
package com.cyletia.appos.dialogsfragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseDialog
import com.cyletia.appos.databinding.FragmentMinimumVersionBinding
import com.cyletia.appos.ui.DummyViewModel
import com.cyletia.appos.ui.DummyViewState
import com.cyletia.appos.utility.NavigationUtilities
import org.koin.androidx.viewmodel.ext.android.viewModel

class MinimumVersionDialogFragment: BaseDialog<DummyViewState, DummyViewModel, FragmentMinimumVersionBinding>() {

    override val viewModel: DummyViewModel by viewModel()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMinimumVersionBinding
        get() = FragmentMinimumVersionBinding::inflate

    override fun manageState(state: DummyViewState) {

    }

    override fun initView() {

    }

    override fun initListeners() {
        binding.btnMinimumVersionUpdate.setOnClickListener {
            NavigationUtilities.goToStore(requireContext())
        }
    }

    /**
     * Setting the listener to null drops the lambda, and with it the button's reference to this
     * fragment.
     */
    override fun clearListeners() {
        binding.btnMinimumVersionUpdate.setOnClickListener(null)
    }

    companion object {

        /**
         * Unlike LoaderDialogFragment.newInstance, this returns nothing and shows the dialog
         * immediately under the tag "MinimumVersionDialogFragment". It never checks for an
         * existing instance with that tag, so calling it twice adds two dialogs.
         */
        fun newInstance(supportFragmentManager : FragmentManager) {
            val f = MinimumVersionDialogFragment()

            f.setStyle(STYLE_NORMAL, R.style.AppTheme)
            f.isCancelable = false
            f.show(supportFragmentManager, "MinimumVersionDialogFragment")
        }
    }

}
