/*
 * Dialog fragment base that inflates a view binding, sets up the view model, and sends each
 * observed state to manageState. A BaseDialogModel given to the constructor controls two window
 * options: the title feature is removed when the dialog is created, and full-screen layout is
 * applied once the activity exists. The loader and status bar helpers delegate to the host only
 * when it is a BaseActivity.
 */
package com.cyletia.appos.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.Window
import androidx.annotation.ColorRes
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * The default model hides the title and keeps the window's own size.
 */
abstract class BaseDialog<State : BaseState, ViewModel : BaseViewModel<State>, VB : ViewBinding>(
    private val model: BaseDialogModel = BaseDialogModel()
) : DialogFragment() {

    private var _binding: VB? = null
    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
    /**
     * Throws unless called after onCreateView. This class clears the field in onDestroyView.
     */
    protected val binding: VB get() = _binding!!

    abstract val viewModel: ViewModel

    abstract fun initView()
    abstract fun initListeners()
    abstract fun manageState(state: State)
    abstract fun clearListeners()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features have to be requested before any content is set, which is why this
        // happens while the dialog is being created and not later.
        if (model.hideTitle) {
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = bindingInflater.invoke(inflater, container, false)
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.config(savedInstanceState)
        if (model.fullScreen) {
            // dialog is null when the fragment is not shown as a dialog, and the safe calls then
            // skip the resize.
            dialog?.window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        // Setup runs in a fixed order: view model config, window size, view, listeners, and only
        // then observation, so manageState never runs against a view that is not ready.
        initView()
        initListeners()
        initObservers()
    }

    private fun initObservers() = viewModel.initObserver(viewLifecycleOwner) { this.manageState(it) }

    override fun onDestroyView() {
        super.onDestroyView()
        clearListeners()
        // Nulling the binding lets the view be collected while the fragment instance stays alive.
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    fun showLoader(show: Boolean = true) {
        // Any other host activity makes this call do nothing.
        if (activity is BaseActivity<*, *, *>) {
            (activity as BaseActivity<*, *, *>).showLoader(show)
        }
    }

    fun hideLoader() {
        showLoader(false)
    }

    fun setStatusBarColor(@ColorRes resIdColor: Int, isIconLight: Boolean) {
        if (activity is BaseActivity<*, *, *>) {
            (activity as BaseActivity<*, *, *>).setStatusBarColor(resIdColor, isIconLight)
        }
    }
}
