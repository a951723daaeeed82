/*
 * Shows a dialog where the user picks a basic or expert profile. The continue button stores that
 * choice in the session, passes it to the caller's callback and then dismisses the dialog.
 * manageState ignores every state, so the click listener holds all of this screen's behavior.
 */
package com.cyletia.appos.dialogsfragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseDialog
import com.cyletia.appos.databinding.FragmentProfileBinding
import com.cyletia.appos.model.settings.Profile
import com.cyletia.appos.session.Session
import com.cyletia.appos.session.SessionKey
import com.cyletia.appos.ui.DummyViewModel
import com.cyletia.appos.ui.DummyViewState
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileDialogFragment(val callback: (isFullProfile: Boolean) -> Unit = {}) :
	BaseDialog<DummyViewState, DummyViewModel, FragmentProfileBinding>() {

	override val viewModel by viewModel<DummyViewModel>()

	override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileBinding
		get() = FragmentProfileBinding::inflate

	override fun manageState(state: DummyViewState) {

	}

	override fun clearListeners() {}

	override fun initListeners() {
		binding.btnProfileContinue.setOnClickListener {
			val profile = if (binding.toggleProfileExpert.isChecked) Profile.EXPERT else Profile.BASIC
			// The enum's name is what gets persisted, so renaming EXPERT or BASIC changes the
			// stored value.
			Session.saveValue(context, SessionKey.PROFILE, profile.name)
			// The callback gets true only when the toggle is checked, which matches the EXPERT
			// value just saved.
			callback(binding.toggleProfileExpert.isChecked)
			dismiss()
		}
	}

	override fun initView() {}

	companion object {
		fun newInstance(callback: (isFullProfile: Boolean) -> Unit): ProfileDialogFragment {
			return ProfileDialogFragment(callback).apply {
				setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_StatusBarDark)
				// With cancel disabled, back presses and outside touches do nothing, so the dialog
				// closes only through continue, after a profile is saved.
				isCancelable = false
			}
		}
	}

}
