/*
 * Runs the splash screen: it hides the navigation container, reacts to each state the view model
 * emits, and ends in a forced-update alert, an insecure-device alert, the profile chooser or
 * navigation home. States arrive in order: RunLogicFirstTime, which hands control back to the view
 * model's checks, then either ConfigParams or InsecureDevice. The 'homeExtra' argument is read
 * once when the view is created and passed to goToHome on both routes home. The profile chooser
 * stays hidden unless no profile has been saved yet, and its button stores the choice in Session
 * before navigating.
 */
package com.cyletia.appos.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseFragment
import com.cyletia.appos.databinding.FragmentSplashBinding
import com.cyletia.appos.model.settings.Profile
import com.cyletia.appos.session.Session
import com.cyletia.appos.session.SessionKey
import com.cyletia.appos.ui.main.MainActivity
import com.cyletia.appos.utility.setGone
import com.cyletia.appos.utility.setVisible
import com.cyletia.appos.utility.showAlertDeviceInsecured
import com.cyletia.appos.utility.showAlertForceUpdate
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : BaseFragment<SplashViewState, SplashViewModel, FragmentSplashBinding>() {
    override val viewModel: SplashViewModel by viewModel()
    /**
     * Value later forwarded to goToHome; it stays empty when no 'homeExtra' argument was passed.
     */
    private var homeExtraString: String = ""

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSplashBinding =
        FragmentSplashBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        homeExtraString = arguments?.getString("homeExtra").orEmpty()
        // After clearing, any later read of the bundle in this fragment finds no 'homeExtra', so
        // the value is consumed only once.
        arguments?.clear()
    }

    override fun initView() {
        (activity as MainActivity).clContainerNavViewSetGone()
        // Hidden at start so the chooser can only appear through showProfileDialog.
        binding.scrollViewProfile.setGone()
    }

    override fun initListeners() = with(binding) {
        btnProfileContinue.setOnClickListener {
            // Checked maps to EXPERT and unchecked to BASIC, and the enum's name is the string
            // stored in Session.
            val selectedProfile = if (toggleProfileExpert.isChecked) Profile.EXPERT else Profile.BASIC
            Session.saveValue(requireContext(), SessionKey.PROFILE, selectedProfile.name)
            viewModel.goToHome(homeExtraString)
        }
    }

    override fun clearListeners() {
        binding.btnProfileContinue.setOnClickListener(null)
    }

    override fun manageState(state: SplashViewState) {
        when(state) {
            is SplashViewState.RunLogicFirstTime -> {
                viewModel.startLogic()
            }
            is SplashViewState.ConfigParams -> {
                // The version check runs first, so an incorrect version blocks both the profile
                // chooser and navigation.
                if (viewModel.configParamsData.versioningData.isIncorrectVersion) {
                    requireContext().showAlertForceUpdate()
                } else {
                    if (!Profile.anyProfileSelected(requireContext())) {
                        showProfileDialog()
                    } else {
                        viewModel.goToHome(homeExtraString)
                    }
                }
            }
            is SplashViewState.InsecureDevice -> {
                requireContext().showAlertDeviceInsecured()
            }
            else -> { /* do nothing */ }
        }
    }

    private fun showProfileDialog() {
        setStatusBarColor(R.color.statusBarDark, false)
        binding.scrollViewProfile.setVisible()
    }
}
