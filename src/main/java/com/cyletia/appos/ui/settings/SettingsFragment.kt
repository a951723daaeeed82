/*
 * Runs the settings screen: the toolbar, the section titles, the current language and
 * generation-widget refresh interval, an expert/basic two-tab switch and a reorderable category
 * list. initView sets up the toolbar, selects the switch tab that matches the stored profile and
 * builds the list, while onResume rewrites the texts. A tab change clears SETTINGS_MOVE_ITEMS and
 * asks for confirmation. Accepting stores the new profile, rebuilds the list, clears stored alert
 * data and cancels all workers, while cancelling flips the tab back and uses showModeChange to
 * suppress a second prompt.
 */
package com.cyletia.appos.ui.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.cyletia.appos.R
import com.cyletia.appos.adapter.DragManageAdapter
import com.cyletia.appos.adapter.SettingsCategoryRecyclerAdapter
import com.cyletia.appos.base.BaseFragment
import com.cyletia.appos.databinding.FragmentSettingsBinding
import com.cyletia.appos.model.settings.Profile
import com.cyletia.appos.model.widget.WidgetAlarm
import com.cyletia.appos.session.Session
import com.cyletia.appos.session.Session.Companion.removeKey
import com.cyletia.appos.session.Session.Companion.saveValue
import com.cyletia.appos.session.SessionKey
import com.cyletia.appos.ui.DummyViewState
import com.cyletia.appos.ui.widget.generation.GenerationWidget
import com.cyletia.appos.utility.LanguageUtilities
import com.cyletia.appos.utility.cancelAllWorker
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Language
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.setGone
import com.cyletia.appos.utility.setTextExpertBasic
import com.cyletia.appos.utility.setVisible
import com.cyletia.appos.utility.showAlertDialog
import com.cyletia.appos.utility.updateViewSwitchDoble
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *
 * SettingsFragment
 *
 * Fragment for settings
 *
 * @see BaseFragment
 * @see DummyViewState
 * @see SettingsViewModel
 * @see FragmentSettingsBinding
 *
 * Attributes:
 * adapter: adapter for the recycler view
 */

class SettingsFragment :
    BaseFragment<DummyViewState, SettingsViewModel, FragmentSettingsBinding>() {

    override val viewModel: SettingsViewModel by viewModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsBinding
        get() = FragmentSettingsBinding::inflate

    /**
     * Assigned in setAdapterCategory, which runs from initView; showAlert's accept path uses it,
     * so initView must have run before any confirmed profile change.
     */
    lateinit var adapter: SettingsCategoryRecyclerAdapter

    /**
     * Set to true only just before the cancel path reselects the previous tab, so the next
     * onTabSelected skips the prompt; the listener resets it to false after every selection.
     */
    private var showModeChange = false

    override fun initView() {
        setStatusBarColor(R.color.statusBarDefault, false)
        binding.settingsToolbar.tvToolbarTitle.text =
            Category.getStringTitle(Category.SETTINGS, requireContext())

        binding.settingsToolbar.tvToolbarSubtitle.setGone()
        binding.settingsToolbar.ivToolbarAddAlert.setGone()
        binding.settingsToolbar.ivToolbarMore.setGone()
        binding.settingsToolbar.ivToolbarBack.setVisible()
        binding.settingsToolbar.ivToolbarBack.setImageResource(R.drawable.ic_x)
        binding.settingsToolbar.tabLayoutToolbar.setGone()

        // Tab 0 stands for expert and tab 1 for basic; showAlert uses the same mapping for the
        // dialog title and for the profile it saves.
        binding.switchSettings.switchDoble.getTabAt(
            if (Profile.isExpert(Profile.getProfile(requireContext()))) 0 else 1
        )?.select()

        setAdapterCategory()
    }

    override fun onResume() {
        super.onResume()
        // Texts are rewritten on each resume, so values changed in the language or refresh screens
        // opened from here appear when the user returns.
        updateText()
    }

    private fun updateText() {
        binding.tvAppConfigurationTitle.text =
            requireContext().getStringExtend(R.string.settings_app_configuration)
        binding.tvSettingsUserProfileTitle.text =
            requireContext().getStringExtend(R.string.settings_user_profile)
        binding.tvSettingsLanguageTitle.text =
            requireContext().getStringExtend(R.string.settings_language_title)
        binding.tvSettingsRefreshTitle.text =
            requireContext().getStringExtend(R.string.settings_refresh_widget_generation_title)
        binding.tvSettingsCategoriesTitle.text =
            requireContext().getStringExtend(R.string.settings_categories)

        binding.switchSettings.switchDoble.setTextExpertBasic()
        binding.switchSettings.switchDoble.updateViewSwitchDoble()

        // Shows the currently stored language as readable text rather than its raw value.
        binding.tvSettingsLanguageSelected.text =
            Language.getString(LanguageUtilities.getLanguage(requireContext()), requireContext())

        // The refresh interval is stored per widget class; only the GenerationWidget setting is
        // read and shown here.
        binding.tvSettingsRefreshSelected.text = WidgetAlarm.getString(
            Session.getWidgetRefresh(requireContext(), GenerationWidget::class.java),
            requireContext()
        )
    }

    private fun setAdapterCategory() {
        adapter = SettingsCategoryRecyclerAdapter(requireContext())
        binding.rvSettingsCategories.adapter = adapter
        // Vertical drag to reorder, horizontal swipe
        val dragManage = DragManageAdapter(
            requireContext(), adapter,
            ItemTouchHelper.UP.or(ItemTouchHelper.DOWN),
            ItemTouchHelper.LEFT.or(ItemTouchHelper.RIGHT)
        )
        // DragManageAdapter is the touch callback: vertical moves reorder items and horizontal
        // moves are swipes, both handled against the same adapter.
        val touchHelper = ItemTouchHelper(dragManage)
        touchHelper.attachToRecyclerView(binding.rvSettingsCategories)
    }

    override fun initListeners() {
        binding.settingsToolbar.ivToolbarBack.setOnClickListener {
            viewModel.onBack()
        }

        binding.containerLanguageSelect.setOnClickListener {
            viewModel.goToSelectLanguage()
        }

        binding.containerRefreshSelect.setOnClickListener {
            viewModel.goToSelectRefresh()
        }

        binding.switchSettings.switchDoble.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The prompt is skipped only for the selection that the cancel path makes itself.
                if (!showModeChange) {
                    binding.switchSettings.switchDoble.updateViewSwitchDoble()
                    // The move-items flag is cleared as soon as the tab changes, before the user
                    // has answered the dialog, so it stays false even if they cancel.
                    saveValue(
                        requireContext(),
                        SessionKey.SETTINGS_MOVE_ITEMS,
                        false
                    )
                    showAlert()
                }
                // Reset after every selection, so only the single selection that follows a cancel
                // is silent.
                showModeChange = false

            }

            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })

        binding.rvSettingsCategories.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the DRAGGING state, when the user starts scrolling by finger, shows the
                // long-press hint; settling and idle states are ignored.
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        Toast.makeText(
                            requireContext(),
                            getStringExtend(R.string.settings_long_press),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        })

    }

    /**
     * No listeners are removed here.
     */
    override fun clearListeners() {}

    /**
     * DummyViewState carries nothing, so state updates are ignored.
     */
    override fun manageState(state: DummyViewState) {}

    private fun showAlert() {

        // The tab is already selected when this runs, so the title describes the profile being
        // switched to: position 0 gives the expert title.
        val title = getString(
            if (binding.switchSettings.switchDoble.selectedTabPosition == 0) {
                R.string.settings_profile_alert_expert_title
            } else {
                R.string.settings_profile_alert_basic_title
            }
        )


        requireContext().showAlertDialog(
            title,
            getStringExtend(R.string.settings_profile_alert_subtitle),
            getStringExtend(R.string.general_continue),
            getStringExtend(R.string.general_cancel)
        ) { accept ->
            if (accept) {
                // Records that the user confirmed a profile change.
                saveValue(
                    requireContext(),
                    SessionKey.SETTINGS_CHANGE_PROFILE,
                    true
                )

                // The profile is stored as the enum name, for example "EXPERT" when tab 0 is
                // selected.
                val profile = if (binding.switchSettings.switchDoble.selectedTabPosition == 0) {
                    Profile.EXPERT.name
                } else {
                    Profile.BASIC.name
                }
                saveValue(
                    context,
                    SessionKey.PROFILE,
                    profile
                )
                // Read back from storage after the save, so isExpert reflects the profile just
                // written; swapping these steps would rebuild the list for the old profile.
                val isExpert = Profile.isExpert(Profile.getProfile(requireContext()))
                // The stored positions are reset to the default for the new profile before the
                // items are rebuilt from them.
                adapter.resetPositionDefault(isExpert)
                adapter.initItems(isExpert)
                // Alert settings are cleared whenever the profile changes.
                deleteAlerts()
            } else {
                // Revert the tab selection without triggering the alert again
                showModeChange = true
                binding.switchSettings.switchDoble.updateViewSwitchDoble()
                // Picks the other tab: position 0 gives 1 and position 1 gives 0, restoring the
                // selection that was there before the change.
                val selectedIndex = if (binding.switchSettings.switchDoble.selectedTabPosition == 0) {
                    1
                } else {
                    0
                }
                binding.switchSettings.switchDoble.getTabAt(selectedIndex)?.select()
            }
        }
    }

    /**
     * Removes every stored alert configuration and alert data key, then the push list, and cancels
     * all scheduled workers; it runs only after a confirmed profile change.
     */
    private fun deleteAlerts() {
        removeKey(requireContext(), SessionKey.ALERT_CONFIG_DEMAND_DATA)
        removeKey(requireContext(), SessionKey.ALERT_CONFIG_WHOLESALER_DATA)
        removeKey(requireContext(), SessionKey.ALERT_CONFIG_EMISSIONS_DATA)
        removeKey(requireContext(), SessionKey.ALERT_CONFIG_GENERATION_DATA)

        removeKey(requireContext(), SessionKey.ALERT_CONFIG_RETAIL_PRICE_DATA)
        removeKey(requireContext(), SessionKey.ALERT_RETAIL_PRICE_DATA)
        removeKey(requireContext(), SessionKey.ALERT_DEVIATION_DATA)
        removeKey(requireContext(), SessionKey.ALERT_FINAL_PRICE_DATA)

        removeKey(requireContext(), SessionKey.PUSH_LIST)
        cancelAllWorker(requireContext())
    }
}
