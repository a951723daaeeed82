/*
 * Gives view models a replaceable IO coroutine scope and a list of LiveData states that can be
 * written to and rebuilt from a Bundle. config calls either init or restore, depending on whether
 * the Bundle holds a saved state count. saveState writes that count and each state under an
 * indexed key. initObserver attaches one callback to every state, and finishObservers detaches
 * them. The scope is cancelled in onCleared, and reinitScope builds a new one only after
 * cancellation.
 */
package com.cyletia.appos.base

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

abstract class BaseViewModel<State : BaseState>() : ViewModel() {
    companion object {
        private const val TOTAL_STATES = "TOTAL_STATES"
        private const val STATE: String = "STATE"
    }

    /**
     * The handler only logs. With SupervisorJob, a failing child coroutine does not cancel its
     * siblings or the scope.
     */
    private val coroutineExceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("BaseViewModel", "CoroutineExceptionHandler handled crash $exception")
        }
    }
    private var _scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob() + coroutineExceptionHandler)
    val scope: CoroutineScope
        /**
         * The JVM name avoids a clash with the getScope function below.
         */
        @JvmName("scope") get() = _scope

    fun getScope() = _scope

    fun reinitScope() {
        // A new scope is built only after cancellation, so running jobs are not orphaned.
        if (!isJobActive()) {
            _scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + coroutineExceptionHandler)
        }
    }

    fun isJobActive(): Boolean {
        return _scope.isActive
    }

    fun cancelJob(){
        _scope.cancel()
    }

    override fun onCleared() {
        super.onCleared()

        _scope.cancel()
    }

    protected var states = arrayListOf<MutableLiveData<State>>()

    protected abstract fun init()

    fun config(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            val totalStates = savedInstanceState.getInt(TOTAL_STATES, -1)

            // -1 means the Bundle has no saved count, so the states start fresh through init.
            if (totalStates == -1) {
                init()
            } else {
                restore(totalStates, savedInstanceState)
            }
        } else {
            init()
        }
    }

    protected open fun restore(totalStates: Int, savedInstanceState: Bundle) {
        // If the list already has states, the Bundle is ignored, so restoring twice never
        // duplicates them.
        if (states.isEmpty()) {
            repeat(totalStates) { i ->
                val state = savedInstanceState.getParcelable<State>("$STATE$i")
                // Null entries are skipped, so the list can be shorter than the count: 3 saved
                // with STATE1 null gives 2 states.
                state?.let {
                    states.add(MutableLiveData(it))
                }
            }
        }
    }

    fun saveState(outState: Bundle) {
        // Keys follow the pattern STATE0, STATE1 and so on, matching the order of the list, which
        // restore reads back by index.
        outState.putInt(TOTAL_STATES, states.size)

        states.forEachIndexed { index, state ->
            outState.putParcelable("$STATE$index", state.value)
        }
    }

    fun initObserver(owner: LifecycleOwner, state: (State) -> Unit) {
        states.forEach {
            // Null values are filtered out, so the callback only receives non-null states.
            it.observe(owner) { value ->
                value?.let(state)
            }
        }
    }

    fun finishObservers(owner: LifecycleOwner) {
        states.forEach {
            it.removeObservers(owner)
        }
    }
}
