/*
 * Shows an alerts screen whose toolbar has two tabs: one lists the user's alerts with a link to
 * alert configuration, the other lists notifications with a switch for automatic notifications.
 * The lists' adapters and the screen's flags live in viewModel.options; the fragment attaches them
 * in initView and swaps which views are shown when the tab changes. Turning the switch writes the
 * flag into options, refreshes the card text, then registers or unregisters with SNS on an IO
 * coroutine. A loader stays up until a Main-thread coroutine hides it, and a failed registration
 * turns the switch and flag back off.
 */
package com.cyletia.appos.ui.alerts

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseFragment
import com.cyletia.appos.databinding.FragmentAlertsBinding
import com.cyletia.appos.session.Session
import com.cyletia.appos.session.SessionKey
import com.cyletia.appos.sns.RegistrationSNS
import com.cyletia.appos.ui.DummyViewState
import com.cyletia.appos.ui.main.MainActivity
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.setGone
import com.cyletia.appos.utility.setInvisible
import com.cyletia.appos.utility.setVisibility
import com.cyletia.appos.utility.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Builds the view through bindingInflater and reports state through manageState, which ignores the
 * DummyViewState it receives.
 */
class AlertsFragment :
    BaseFragment<DummyViewState, AlertsViewModel, FragmentAlertsBinding>() {

    override val viewModel by viewModel<AlertsViewModel>()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAlertsBinding
        get() = { layoutInflater: LayoutInflater, viewgroup: ViewGroup?, attachToParent: Boolean ->
            FragmentAlertsBinding.inflate(
                layoutInflater,
                viewgroup,
                attachToParent
            )
        }

    override fun manageState(state: DummyViewState) {
    }

    /**
     * Makes the activity's navigation container visible, so the fragment must be hosted by
     * MainActivity or the cast throws.
     */
    override fun initView() {
        (activity as MainActivity).clContainerNavViewSetVisible()
        setStatusBarColor(R.color.statusBarDefault, false)
        binding.alertToolbar.tvToolbarSubtitle.setGone()
        binding.alertToolbar.ivToolbarAddAlert.setGone()
        binding.alertToolbar.ivToolbarMore.setGone()
        binding.alertToolbar.ivToolbarBack.setInvisible()
        binding.alertToolbar.tabLayoutToolbar.setVisible()
        binding.alertToolbar.tabLayoutToolbar.minimumWidth =
            resources.getDimension(R.dimen.tablayout_alerts_min_width).toInt()
        binding.alertToolbar.tvToolbarTitle.text = Category.getStringTitle(Category.ALERTS, requireContext())
        // Tabs are added in this order, so the alerts list is position 0 and notifications is
        // position 1, which onTabSelected relies on.
        binding.alertToolbar.tabLayoutToolbar.addTab(
            binding.alertToolbar.tabLayoutToolbar.newTab().setText(
                requireContext().getStringExtend(R.string.alerts_my_alerts)
            )
        )
        binding.alertToolbar.tabLayoutToolbar.addTab(
            binding.alertToolbar.tabLayoutToolbar.newTab().setText(
                requireContext().getStringExtend(R.string.alerts_notifications)
            )
        )
        binding.rvNotifications.adapter = viewModel.options.adapterNotifications
        viewModel.options.updateAdapterNotifications()

        // This sets the switch state before initListeners attaches the change listener, so
        // restoring the saved flag does not start an SNS call.
        binding.cardNotifications.switchAutomaticNotificationsAlert.isChecked =
            viewModel.options.isActivatedNotifications
        setNotificationCardMessage()

        binding.rvAlerts.adapter = viewModel.options.adapterAlerts
        viewModel.options.updateAdapterAlerts()
    }

    /**
     * Picks the enabled or disabled subtitle from the current isActivatedNotifications flag, so
     * the flag must be updated before this is called.
     */
    private fun setNotificationCardMessage() {
        binding.cardNotifications.tvAutomaticNotificationsAlertSubtitle.text =
            requireContext().getStringExtend(
                if (viewModel.options.isActivatedNotifications)
                    R.string.alerts_automatic_notifications_message_enabled
                else
                    R.string.alerts_automatic_notifications_message_disabled
            )
    }

    override fun initListeners() {
        binding.alertToolbar.tabLayoutToolbar.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 means the alerts tab; any other position shows the notifications
                // views.
                viewModel.options.isViewAlertsSelected = tab.position == 0
                setVisibilityItems()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.containerConfiguration.setOnClickListener {
            viewModel.goToAlertsConfiguration()
        }
        setSwitchListener()
    }

    /**
     * Called again after a failed registration, because that path removes the listener to change
     * the switch without a new SNS round.
     */
    fun setSwitchListener() {
        binding.cardNotifications.switchAutomaticNotificationsAlert.setOnCheckedChangeListener { _, isChecked ->
            viewModel.options.isActivatedNotifications = isChecked
            viewModel.options.updateEnableTextNotifications()
            setNotificationCardMessage()
            // Runs after the flag is updated, because registerLogic uses the new value to pick
            // register or unregister.
            registerLogic()
        }
    }

    private fun registerLogic() {
        // Prefers the application context for the background SNS work, and uses the fragment's
        // context only when no activity is attached.
        val context: Context = activity?.applicationContext ?: requireContext()
        if (viewModel.options.isActivatedNotifications) {
            registerSNS(context)
        } else {
            unRegisterSNSLogic(context)
        }
    }

    private fun registerSNS(context: Context) {
        // The subscription token is read from the session before the IO coroutine starts and is
        // passed to registerWithSNS.
        val tokkenRegister = Session.getString(context, SessionKey.TOKKEN_SUBS)
        showLoader()
        GlobalScope.launch(Dispatchers.IO) {
            var response =
                RegistrationSNS(context).registerWithSNS(tokkenRegister)
            // Switches to the Main dispatcher because hiding the loader and touching binding views
            // must run on the UI thread.
            GlobalScope.launch(Dispatchers.Main) {
                hideLoader()
                // A false result rolls the switch, the stored flag, the text and the card message
                // back to the disabled state.
                if (!response) {
                    // Uncheck the switch without triggering the listener again
                    binding.cardNotifications.switchAutomaticNotificationsAlert.setOnCheckedChangeListener(null)
                    binding.cardNotifications.switchAutomaticNotificationsAlert.isChecked = false
                    viewModel.options.isActivatedNotifications = false
                    viewModel.options.updateEnableTextNotifications()
                    setNotificationCardMessage()
                    // Attaches the listener again now that the switch already shows false.
                    setSwitchListener()
                }
            }
        }
    }

    private fun unRegisterSNSLogic(context: Context) {
        showLoader()
        GlobalScope.launch(Dispatchers.IO) {
            // The unregister result is not checked, so the loader is hidden and the switch stays
            // off whatever the outcome.
            RegistrationSNS(context).unRegisterWithSNS()
            GlobalScope.launch(Dispatchers.Main) {
                hideLoader()
            }
        }
    }

    /**
     * On the alerts tab, the configuration entry and the alerts list are shown. On the
     * notifications tab, the switch card and the notifications list are shown instead.
     */
    private fun setVisibilityItems(){
        binding.cardNotifications.cardViewAlert.setVisibility(!viewModel.options.isViewAlertsSelected)
        binding.containerConfiguration.setVisibility(viewModel.options.isViewAlertsSelected)
        binding.rvNotifications.setVisibility(!viewModel.options.isViewAlertsSelected)
        binding.rvAlerts.setVisibility(viewModel.options.isViewAlertsSelected)
    }

    /**
     * Detaches both adapters so the RecyclerViews stop referencing the adapters held by
     * viewModel.options.
     */
    override fun clearListeners() {
        binding.rvNotifications.adapter = null
        binding.rvAlerts.adapter = null
    }
}
