/*
 * Bottom sheet base that inflates a view binding, feeds the view model's states to manageState,
 * and owns an IO coroutine scope tied to the view's life. onActivityCreated runs the setup in a
 * fixed order: view model config, view setup, listeners, the afterInitListeners hook, then state
 * observation. onDestroyView undoes this by cancelling the scope, clearing listeners and dropping
 * the binding.
 */
package com.cyletia.appos.base

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

abstract class BaseBottomSheet<State : BaseState, ViewModel : BaseViewModel<State>, VB : ViewBinding> :
    BottomSheetDialogFragment() {

    private var _binding: VB? = null
    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
    /**
     * Throws between onDestroyView and the next onCreateView, because the binding is null there.
     */
    val binding: VB get() = _binding!!

    abstract val viewModel: ViewModel
    abstract fun afterInitListeners()

    abstract fun initView()
    abstract fun initListeners()
    abstract fun manageState(state: State)
    abstract fun clearListeners()

    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        Log.e("BaseBottomModel", "CoroutineExceptionHandler handled crash $exception")
    }

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings, and the handler logs
     * uncaught failures instead of crashing.
     */
    private var _scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + coroutineExceptionHandler)
    protected val scope: CoroutineScope get() = _scope

    /**
     * onDestroyView cancels the scope, so a sheet whose view is created again must call this
     * before launching new work; an active scope is left untouched.
     */
    fun reinitScope() {
        if (!isJobActive()) {
            _scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + coroutineExceptionHandler)
        }
    }

    fun isJobActive() = _scope.isActive
    fun cancelJob() = _scope.cancel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = bindingInflater.invoke(inflater, container, false)
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.config(savedInstanceState)
        initView()
        initListeners()
        // Runs after listeners are set but before observation starts, so the first state delivered
        // to manageState finds the listeners already in place.
        afterInitListeners()
        initObservers()
    }

    private fun initObservers() = viewModel.initObserver(viewLifecycleOwner) { this.manageState(it) }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels work launched in scope so it cannot touch the binding after it is nulled below.
        _scope.cancel()
        clearListeners()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // View model state is written before the superclass saves its own.
        viewModel.saveState(outState)
        super.onSaveInstanceState(outState)
    }
}
