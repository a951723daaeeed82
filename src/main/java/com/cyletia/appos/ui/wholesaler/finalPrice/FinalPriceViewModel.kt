/*
 * Drives the final-price screen by sending a sequence of view states through one event stream.
 * `init` makes `viewState` the only registered state stream, registers this object as the request
 * manager's listener and emits `RunLogicFirstTime`; `init` must run before `startLogic`, or the
 * request callbacks reach no listener. `startLogic` either starts a request in `scope` or only
 * refreshes the view. The success and cancel callbacks copy `requestManager.data` into
 * `options.finalPriceData`, then post empty-state or data states and hide the loader after
 * `DELAY_BEFORE_HIDE_LOADER`.
 */
package com.cyletia.appos.ui.wholesaler.finalPrice

import android.content.Context

import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.base.BaseViewModel
import com.cyletia.appos.livedata.SingleLiveEvent
import com.cyletia.appos.model.wholesaler.finalPrice.FinalPriceOptions
import com.cyletia.appos.navigation.AppNavigator
import com.cyletia.appos.requestsmanager.FinalPriceRequestManager
import com.cyletia.appos.ui.wholesaler.finalPrice.FinalPriceViewState.RunLogicFirstTime
import com.cyletia.appos.ui.wholesaler.finalPrice.FinalPriceViewState.ShowData
import com.cyletia.appos.ui.wholesaler.finalPrice.FinalPriceViewState.ShowEmptyState
import com.cyletia.appos.ui.wholesaler.finalPrice.FinalPriceViewState.ShowLoader
import com.cyletia.appos.ui.wholesaler.finalPrice.FinalPriceViewState.TimeLastUpdated
import com.cyletia.appos.ui.wholesaler.finalPrice.FinalPriceViewState.UpdateView
import com.cyletia.appos.utility.DELAY_BEFORE_HIDE_LOADER
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.EmptyStateMessage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FinalPriceViewModel(
    private val appNavigator: AppNavigator,
    private val context: Context
) : BaseViewModel<FinalPriceViewState>(),
    BaseRequestManager.OnRequestListener {

    private val requestManager = FinalPriceRequestManager(context)

    /**
     * Each state the screen gets passes through this stream, so the order of assignments below is
     * the order the screen sees.
     */
    private val viewState = SingleLiveEvent<FinalPriceViewState>()
    val options = FinalPriceOptions(context)

    override fun init() {
        // Clearing first keeps exactly one stream registered, even if `init` is called again.
        states.clear()
        states.add(viewState)
        requestManager.setCallback(this)
        viewState.value = RunLogicFirstTime()
    }

    fun goBack() {
        appNavigator.goBack()
    }

    fun startLogic() {
        // The choice rests on the current `options`: fetch new data, or redraw what `options`
        // already holds.
        if (options.isNeededCallRequest()) {
            getRequests()
        } else {
            updateView()
        }
    }

    override fun cancelRequest(category: Category, message: EmptyStateMessage) {
        // The cancel path still copies whatever the manager holds and shows it; the empty state
        // then gets a retry button and the caller's message.
        scope.cancel()
        loadDataByRequestManager(category)
        showData(true, message)
    }

    override fun preExecuteRequest(category: Category) {
        // LiveData values must be set on the main thread, and these callbacks can arrive from
        // `scope`'s coroutines, hence the switch to `Dispatchers.Main`.
        GlobalScope.launch(Dispatchers.Main) {
            viewState.value = ShowLoader(true)
        }
    }

    override fun successRequest(category: Category) {
        loadDataByRequestManager(category)
        showData()
    }

    override fun loadDataByRequestManager(category: Category) {
        options.finalPriceData = requestManager.data
    }

    private fun getRequests() {
        // `cancelRequest` cancels `scope`, and a cancelled scope starts no new coroutines, so it
        // is rebuilt before each launch.
        reinitScope()
        scope.launch {
            requestManager.executeRequest(
                scope,
                options.dateTimeSelected
            )
        }
    }

    /**
     * The success path uses both defaults (no button, `DAY`); the cancel path passes `true` and
     * its own message.
     */
    private fun showData(
        showButton: Boolean = false,
        message: EmptyStateMessage = EmptyStateMessage.DAY
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            // For example, when all data is empty after a success, the result is
            // `ShowEmptyState(true, false, DAY)`; otherwise the empty state is hidden first, then
            // the update time and the data are shown.
            if (options.isAllEmpty()) {
                viewState.value = ShowEmptyState(true, showButton, message)
            } else {
                viewState.value = ShowEmptyState(false, false)
                viewState.value = TimeLastUpdated()
                viewState.value = ShowData()
            }

            // In both branches the loader stays visible for this delay after the content changes.
            delay(DELAY_BEFORE_HIDE_LOADER)
            viewState.value = ShowLoader(false)
        }
    }

    private fun updateView() {
        // No request is made here, so the states are posted without the data being reloaded.
        GlobalScope.launch(Dispatchers.Main) {
            viewState.value = UpdateView()
            viewState.value = ShowEmptyState(false, false)
            delay(DELAY_BEFORE_HIDE_LOADER)
            viewState.value = ShowLoader(false)
        }
    }
}
