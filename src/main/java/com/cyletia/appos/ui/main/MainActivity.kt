/*
 * Hosts the app's bottom navigation and does some housekeeping at launch. After creation it wires
 * the nav view to the NavHostFragment's controller, removes stale Session keys, may re-register
 * for SNS with a stored token, and applies the locale once per application instance. The locale is
 * also applied when the base context is attached and to override configurations. Back presses go
 * to MainViewModel, and onStart clears cached territory data when the stored version marker is
 * below a hard-coded value.
 */
package com.cyletia.appos.ui.main

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.cyletia.appos.ApposApp
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseActivity
import com.cyletia.appos.base.BaseWidget
import com.cyletia.appos.databinding.ActivityMainBinding
import com.cyletia.appos.session.Session
import com.cyletia.appos.session.SessionKey
import com.cyletia.appos.sns.RegistrationSNS
import com.cyletia.appos.ui.DummyViewState
import com.cyletia.appos.utility.LanguageUtilities
import com.cyletia.appos.utility.setGone
import com.cyletia.appos.utility.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseActivity<DummyViewState, MainViewModel, ActivityMainBinding>() {

    private val mainViewModel: MainViewModel by viewModel()
    override fun getViewModel() = mainViewModel

    override fun getBindingInflater(): (LayoutInflater) -> ActivityMainBinding
        = ActivityMainBinding::inflate

    override fun initView() {}

    override fun initValues() {}

    override fun initListeners() {}

    override fun clearListeners() {}

    override fun restoreValues() {}

    /**
     * This runs after onCreate has finished. The cast throws if the fragment at that id is missing
     * or is not a NavHostFragment.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        //Setup NavigationComponent
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = navHostFragment.navController
        with(binding) {
            navView.setupWithNavController(navController)
        }

        // Clean up stored and deprecated keys
        Session.removeKey(this@MainActivity, SessionKey.HELP_DATA)
        Session.removeKey(this@MainActivity, SessionKey.FAQS_DATA)
        Session.removeKeysDeprecated(this@MainActivity)

        registerSNSLogic()

        // The flag is reset right after, so this locale update happens only on the first
        // MainActivity creation in each application instance.
        if ((application as ApposApp).isFirstLoad) {
            LanguageUtilities.updateLocale(this)
            (application as ApposApp).isFirstLoad = false
        }

        BaseWidget.reinitWidgets(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Clearing after super also removes what super wrote, so a recreated activity receives an
        // empty bundle instead of its saved state.
        outState.clear()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        mainViewModel.onBack()
    }

    override fun manageState(state: DummyViewState) {}

    fun clContainerNavViewSetGone() {
        binding.clContainerNavView.setGone()
    }

    fun clContainerNavViewSetVisible() {
        binding.clContainerNavView.setVisible()
    }

    fun clContainerNavViewView() = binding.clContainerNavView

    /**
     * Re-registers only when an old token exists, the new subscription value is blank and the
     * device flag is true, which is the default when it is unset. For example, old "abc", new ""
     * and an unset flag launch a registration with "abc" on the IO dispatcher, not tied to this
     * activity's lifecycle.
     */
    fun registerSNSLogic() {
        val oldToken = Session.getString(applicationContext, SessionKey.TOKKEN_SUBS)
        val newToken = Session.getString(applicationContext, SessionKey.SUBSCRIPTION)
        val deviceSubscribed = Session.getBoolean(applicationContext, SessionKey.DEVICE_SUBSCRIBED, true)
        if (oldToken.isNotBlank() && newToken.isBlank() && deviceSubscribed) {
            GlobalScope.launch(Dispatchers.IO)
            {
                RegistrationSNS(applicationContext).registerWithSNS(oldToken)
            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed on to super unchanged.
        super.attachBaseContext(newBase?.let {
            LanguageUtilities.updateLocale(it)
        })
    }


    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        super.applyOverrideConfiguration(LanguageUtilities.applyOverrideConfiguration(baseContext, overrideConfiguration))
    }

    @Deprecated("Deprecated in Java")
    override fun onStart() {
        super.onStart()
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
        // The default is 0, so a first run always counts as older. Once the current value is
        // stored, this block is skipped until the constant is raised.
        val lastKnownAppVersion = sharedPref.getInt("lastKnownAppVersion", 0)
        val currentAppVersion = 202404080
        if (lastKnownAppVersion < currentAppVersion) {
            sharedPref.edit().apply {
                putInt("lastKnownAppVersion", currentAppVersion)
            }.apply()

            Session.removeKey(this, SessionKey.BREAKDOWN_TERRITORY_DATA)
        }
    }
}
