/*
 * Fragment base that inflates a view binding, configures the view model from saved state, and
 * sends each observed state to manageState while the view lifecycle owner is active. Listeners are
 * cleared and the binding is released when the view is destroyed. The loader and status bar
 * helpers forward to the host only when it is a BaseActivity.
 */
package com.cyletia.appos.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<State : BaseState, ViewModel : BaseViewModel<State>, VB : ViewBinding> :
    Fragment() {

    private var _binding: VB? = null
    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    val binding: VB get() = _binding!!

    abstract val viewModel: ViewModel

    abstract fun initView()
    abstract fun initListeners()
    abstract fun manageState(state: State)
    abstract fun clearListeners()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = bindingInflater.invoke(inflater, container, false)
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // config gets the saved bundle, which is null on first creation, before any view code
        // runs.
        viewModel.config(savedInstanceState)
        initView()
        initListeners()
        // Observing after views and listeners are ready means the first state handled by
        // manageState can use them.
        initObservers()
    }

    private fun initObservers() {
        viewModel.initObserver(viewLifecycleOwner) { this.manageState(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearListeners()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Here the superclass saves first and the view model writes after it, which is the
        // opposite order from the dialog bases.
        super.onSaveInstanceState(outState)
        viewModel.saveState(outState)
    }

    /**
     * Does nothing unless the host activity is a BaseActivity; hideLoader is the same call with
     * false.
     */
    fun showLoader(show: Boolean = true) {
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
