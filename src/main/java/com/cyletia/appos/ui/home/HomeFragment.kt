/*
 * Drives the home screen: it wires a swipe-to-refresh list to an adapter kept in the view model,
 * and shows or hides the maintenance and update banners from the view model's config data. It also
 * reacts to the view states passed to manageState. On the first load it may route to a category
 * screen named in a JSON "homeExtra" argument instead of loading. Later resumes read one-shot
 * Session flags to choose between a full reload, a relabel or an item move.
 */
package com.cyletia.appos.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseFragment
import com.cyletia.appos.databinding.ActivityMainBinding
import com.cyletia.appos.databinding.FragmentHomeBinding
import com.cyletia.appos.dialogsfragments.MinimumVersionDialogFragment
import com.cyletia.appos.model.home.HomeExtraData
import com.cyletia.appos.session.Session
import com.cyletia.appos.session.SessionKey
import com.cyletia.appos.ui.main.MainActivity
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.setGone
import com.cyletia.appos.utility.setVisible
import com.cyletia.appos.utility.showSnackbarBannerError
import com.cyletia.appos.utility.NavigationUtilities
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.EmptyStateMessage
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : BaseFragment<HomeViewState, HomeViewModel, FragmentHomeBinding>() {

    /**
     * Resolved through Koin, so the view model and the options it holds are kept in this
     * fragment's scope rather than in its view.
     */
    override val viewModel: HomeViewModel by viewModel()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeBinding =
        FragmentHomeBinding::inflate

    val args: HomeFragmentArgs by navArgs()

    override fun initView() {
        (activity as MainActivity).clContainerNavViewSetVisible()
        setStatusBarColor(R.color.statusBarMain, true)

        binding.swipeHome.setProgressBackgroundColorSchemeColor(requireContext().getColor(R.color.cardBackground))
        binding.swipeHome.setColorSchemeResources(R.color.colorPrimary)

        // The adapter lives in the view model's options, so its rows are reused when the view is
        // rebuilt; clearListeners detaches it again.
        binding.rvHome.adapter = viewModel.options.adapter
    }

    override fun onResume() {
        super.onResume()

        // Banners and padding are refreshed on every resume, before any reload starts.
        updateViewByConfigParams()

        // Skipped while isFirstTime is true, leaving the first load to the RunLogicFirstTime
        // state; the flag is cleared at the end of every resume.
        if (viewModel.options.isFirstTime.not()) {
            val isChangeProfile =
                Session.getBoolean(requireContext(), SessionKey.SETTINGS_CHANGE_PROFILE, false)

            val isSettingsChangeLanguage =
                Session.getBoolean(requireContext(), SessionKey.SETTINGS_CHANGE_LANGUAGE, false)

            val isSettingsMoveItems =
                Session.getBoolean(requireContext(), SessionKey.SETTINGS_MOVE_ITEMS, false)

            // All three flags are removed whatever their values, so each is acted on at most once.
            // Only the first true one runs, in the order profile, language, move; with profile and
            // language both true, startLogic(changeItems = true) runs and the language flag is
            // lost.
            Session.removeKey(requireContext(), SessionKey.SETTINGS_CHANGE_PROFILE)
            Session.removeKey(requireContext(), SessionKey.SETTINGS_CHANGE_LANGUAGE)
            Session.removeKey(requireContext(), SessionKey.SETTINGS_MOVE_ITEMS)

            if (isChangeProfile) {
                viewModel.startLogic(changeItems = isChangeProfile)
            } else if (isSettingsChangeLanguage) {
                // Binds to the activity's root container to reach the bottom navigation and
                // retitle its first three items, then rebinds every row so their texts reload.
                val mainBinding = ActivityMainBinding.bind(requireActivity().findViewById(R.id.container))
                mainBinding.navView.menu.getItem(0)?.title = requireContext().getStringExtend(R.string.home_nav_init)
                mainBinding.navView.menu.getItem(1)?.title = requireContext().getStringExtend(R.string.home_nav_alerts)
                mainBinding.navView.menu.getItem(2)?.title = requireContext().getStringExtend(R.string.home_nav_about)
                viewModel.options.adapter.notifyDataSetChanged()
            } else if (isSettingsMoveItems) {
                viewModel.options.moveItems()
            } else {
                viewModel.startLogic()
            }
        }

        viewModel.options.isFirstTime = false
    }

    /**
     * Branches are tried by priority: wrong version, maintenance, update available, none. The
     * wrong-version branch leaves banner visibility as it was and only hands the activity's
     * fragment manager to the minimum-version dialog.
     */
    private fun updateViewByConfigParams() {
        val paddingBottom: Int

        when {
            viewModel.options.configParamsData.versioningData.isIncorrectVersion -> {
                paddingBottom = 0

                activity?.supportFragmentManager?.let {
                    MinimumVersionDialogFragment.newInstance(it)
                }
            }
            viewModel.options.configParamsData.maintenanceData.isBetweenMaintenance -> {
                paddingBottom =
                    resources.getDimension(R.dimen.fragment_home_margin_bottom_recycler_with_banner_maintenance_visible)
                        .toInt()

                binding.bannerMaintenance.root.setVisible()
                binding.bannerVersionRecommended.root.setGone()
            }
            viewModel.options.configParamsData.versioningData.isCurrentVersionUpdated.not() -> {
                paddingBottom =
                    resources.getDimension(R.dimen.fragment_home_margin_bottom_recycler_with_banner_update_visible)
                        .toInt()

                binding.bannerMaintenance.root.setGone()
                binding.bannerVersionRecommended.root.setVisible()
            }
            else -> {
                paddingBottom = 0

                binding.bannerMaintenance.root.setGone()
                binding.bannerVersionRecommended.root.setGone()
            }
        }

        // The padding keeps the last rows clear of whichever banner is visible; the pixel
        // dimension is truncated to Int.
        binding.rvHome.setPadding(0, 0, 0, paddingBottom)
    }

    override fun initListeners() {
        binding.bannerVersionRecommended.btnBannerUpdate.setOnClickListener {
            NavigationUtilities.goToStore(requireContext())
        }

        binding.btnFloatingSettings.setOnClickListener {
            viewModel.goToSettings()
        }

        // A pull forces a full reinit; the spinner stops only when a SwipeRefreshing state with
        // false arrives.
        binding.swipeHome.setOnRefreshListener {
            viewModel.startLogic(forceReinit = true)
        }
    }

    override fun clearListeners() {
        // Detaching keeps the view-model-owned adapter from holding this RecyclerView after the
        // view is gone.
        binding.rvHome.adapter = null
        binding.bannerVersionRecommended.btnBannerUpdate.setOnClickListener(null)
        binding.btnFloatingSettings.setOnClickListener(null)
        binding.swipeHome.setOnRefreshListener(null)
    }

    override fun manageState(state: HomeViewState) {
        when (state) {
            is HomeViewState.RunLogicFirstTime -> {
                // Ignored once onResume has cleared isFirstTime. If the arguments request a
                // category screen, the initial startLogic is skipped.
                if (viewModel.options.isFirstTime) {
                    val isExternalActionNeeded = checkAndNavigationExternalAction()
                    if (isExternalActionNeeded.not()) {
                        viewModel.startLogic()
                    }
                }
            }
            is HomeViewState.SwipeRefreshing -> {
                binding.swipeHome.isRefreshing = state.isRefreshing
            }

            is HomeViewState.ConfigParams -> { updateViewByConfigParams() }

            is HomeViewState.ShowBannerError -> {
                // The message key becomes text through EmptyStateMessage, and the snackbar is
                // anchored to the activity's navigation container.
                requireContext().showSnackbarBannerError(
                    EmptyStateMessage.getMessage(state.message, requireContext()),
                    (activity as MainActivity).clContainerNavViewView()
                )
            }

            else -> { /* No action */ }
        }
    }

    /**
     * A missing string or malformed JSON leaves homeExtraData null, which returns false. Any
     * category except NONE or HOME returns true, even one without a navigation branch. HOME still
     * saves data and clears the arguments, but it returns false so the normal load runs.
     */
    private fun checkAndNavigationExternalAction(): Boolean {
        val homeExtra = arguments?.getString("homeExtra")
        var homeExtraData: HomeExtraData? = null
        try {
            homeExtraData = Gson().fromJson(homeExtra, HomeExtraData::class.java)
        } catch (e: Exception) { }

        var isExternalActionNeeded = false

        if (homeExtraData != null && homeExtraData.category != Category.NONE) {
            isExternalActionNeeded = homeExtraData.category != Category.HOME

            // Extra data goes to Session only when anyDataNeeded reports that the target needs it.
            if (homeExtraData.anyDataNeeded()) {
                Session.saveHomeExtraData(context, homeExtraData)
            }

            when (homeExtraData.category) {
                Category.POTENCY_ENERGY -> { viewModel.goToPotencyEnergy() }
                Category.GENERATION -> { viewModel.goToGeneration() }
                Category.DEMAND -> { viewModel.goToDemand() }
                Category.EMISSIONS -> { viewModel.goToEmissions() }
                Category.EXCHANGES -> { viewModel.goToExchanges() }
                Category.RETAIL_PRICE -> { viewModel.goToRetailPrice() }
                Category.MAX_MIN -> { viewModel.goToMaxMin() }
                // All these market categories share one screen, which receives the category to
                // tell them apart.
                Category.DAILY_MARKET,
                Category.REPLACEMENT_RESERVE,
                Category.TERTIARY,
                Category.SECONDARY,
                Category.DEVIATION,
                Category.FINAL_PRICE,
                Category.WHOLESALER -> { viewModel.goToWholesaler(homeExtraData.category) }
                else -> { /* No action */ }
            }

            // A repeated call then finds no homeExtra and does not navigate again.
            arguments?.clear()
        }

        return isExternalActionNeeded
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.fragmentDestroy()
    }
}
