/*
 * Base activity that ties a ViewBinding to a BaseViewModel which emits State objects. onCreate
 * inflates the binding, shows it and configures the view model with the saved bundle. It then
 * calls initValues only on a fresh start, followed by initView, initListeners and the subscription
 * that passes each state to manageState. On recreation, state goes out through the view model's
 * saveState and comes back through restoreValues. The class also applies the locale to the base
 * context, shows and hides a loader dialog, and colours the status bar.
 */
package com.cyletia.appos.base

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.cyletia.appos.dialogsfragments.LoaderDialogFragment
import com.cyletia.appos.utility.LanguageUtilities

abstract class BaseActivity<State : BaseState, ViewModel : BaseViewModel<State>, VB : ViewBinding>(
) : AppCompatActivity() {

    private var _binding: VB? = null
    protected val binding: VB
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = getBindingInflater().invoke(layoutInflater)
        setContentView(binding.root)
        getViewModel().config(savedInstanceState)
        // On recreation initValues is skipped. The framework calls onRestoreInstanceState after
        // onStart, so restoreValues runs after views, listeners and observers are already set up.
        if (savedInstanceState == null) {
            initValues()
        }
        initView()
        initListeners()
        initObservers()
    }

    abstract fun getViewModel(): ViewModel
    abstract fun initValues()
    abstract fun restoreValues()
    abstract fun initView()
    abstract fun initListeners()
    abstract fun clearListeners()
    abstract fun getBindingInflater(): (LayoutInflater) -> VB
    abstract fun manageState(state: State)

    private fun initObservers() {
        getViewModel().initObserver(this) {
            manageState(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Listeners are cleared before the view model observers are detached.
        clearListeners()
        clearObservers()
    }

    private fun clearObservers() {
        getViewModel().finishObservers(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        getViewModel().saveState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        restoreValues()
    }

    override fun attachBaseContext(newBase: Context?) {
        newBase?.run {
            // The locale is updated on the incoming context before it is attached. A null context
            // skips this step.
            LanguageUtilities.updateLocale(this)
        }
        super.attachBaseContext(newBase)
    }


    private var loader: LoaderDialogFragment? = null

    fun showLoader(show: Boolean = true) {
        if (show) {
            // Each call creates and shows a new dialog instance and replaces the stored reference.
            // The show is committed asynchronously.
            loader = LoaderDialogFragment.newInstance().also { it.show(supportFragmentManager, "LoaderDialogFragment") }
        } else {
            // The shown instance is dismissed too while its transaction has not run yet.
            val fragment = supportFragmentManager.findFragmentByTag("LoaderDialogFragment") ?: loader
            if (fragment is LoaderDialogFragment) {
                fragment.dismiss()
            }
            loader = null
        }
    }

    fun hideLoader(){
        showLoader(false)
    }

    fun setStatusBarColor(resIdColor: Int, isIconLight: Boolean) {

        val androidVersion = Build.VERSION.SDK_INT

        window.statusBarColor = ContextCompat.getColor(this, resIdColor)

        // A value above Q means API 30 or higher.
        if (androidVersion > Build.VERSION_CODES.Q) {//android 11 and above
            // In dark theme, the icon appearance is left unchanged.
            if (!isDarkTheme()) {
                val wic = window.insetsController
                // The mask limits the change to the light-status-bar bit. Passing 0 clears it,
                // giving light icons; passing the flag sets it, giving dark icons.
                wic?.setSystemBarsAppearance(
                    if (isIconLight) 0 else APPEARANCE_LIGHT_STATUS_BARS,
                    APPEARANCE_LIGHT_STATUS_BARS
                )
            }

        } else {//android below 11
            // On these versions, isIconLight and the theme are not checked. The assignment
            // replaces all other systemUiVisibility flags with the light-status-bar flag.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
    private fun isDarkTheme(): Boolean {
        // Masks the night bits of uiMode and compares them with UI_MODE_NIGHT_YES.
        return resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }
}
