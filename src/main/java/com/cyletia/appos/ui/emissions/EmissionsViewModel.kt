/*
 * Drives the emissions screen by turning request results into a sequence of view states on one
 * SingleLiveEvent. init registers that event with the base class's states list, sets itself as the
 * request manager's listener and posts RunLogicFirstTime. startLogic then either starts a request
 * in a fresh scope or just refreshes the view from data already held in options. The manager
 * reports back through preExecuteRequest, successRequest and cancelRequest, and the last two copy
 * its results into options before showData chooses between the empty state and the data. Each
 * batch of updates runs on the main dispatcher and ends with a delayed ShowLoader(false).
 */
package com.cyletia.appos.ui.emissions

import android.content.Context
import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.base.BaseViewModel
import com.cyletia.appos.livedata.SingleLiveEvent
import com.cyletia.appos.model.emissions.EmissionsOptions
import com.cyletia.appos.model.generation.GenerationData
import com.cyletia.appos.navigation.AppNavigator
import com.cyletia.appos.requestsmanager.GenerationRequestManager
import com.cyletia.appos.session.Session
import com.cyletia.appos.ui.emissions.EmissionsViewState.RunLogicFirstTime
import com.cyletia.appos.ui.emissions.EmissionsViewState.ShowData
import com.cyletia.appos.ui.emissions.EmissionsViewState.ShowEmptyState
import com.cyletia.appos.ui.emissions.EmissionsViewState.ShowLoader
import com.cyletia.appos.ui.emissions.EmissionsViewState.TimeLastUpdated
import com.cyletia.appos.ui.emissions.EmissionsViewState.UpdateView
import com.cyletia.appos.utility.DELAY_BEFORE_HIDE_LOADER
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.EmptyStateMessage
import com.cyletia.appos.utility.enums.EmptyStateMessage.DAY
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EmissionsViewModel(private val appNavigator: AppNavigator,
                           private val context: Context) : BaseViewModel<EmissionsViewState>(), BaseRequestManager.OnRequestListener {

    /**
     * Holds the territory and date selection and the loaded emissions data that every request
     * callback reads and writes.
     */
    val options = EmissionsOptions(context)
    private val requestManager: GenerationRequestManager = GenerationRequestManager(context)

    /**
     * showData and updateView post several values back to back, so observers receive them in that
     * order.
     */
    internal val viewState = SingleLiveEvent<EmissionsViewState>()

    fun goBack() = appNavigator.goBack()

    override fun init() {
        // Clearing first means repeated init calls still leave viewState registered exactly once.
        states.clear()
        states.add(viewState)
        requestManager.callback = this
        viewState.value = RunLogicFirstTime()
    }

    /**
     * forceReload only matters when no request is needed, and then it also makes updateView post
     * TimeLastUpdated.
     */
    fun startLogic(forceReload: Boolean = false) {
        if (options.isNeededCallRequest) {
            // The banner is hidden before fetching, and loadDataByRequestManager turns it back on
            // if today's fresh data is all empty.
            options.showBanner = false
            getRequests()
        } else {
            updateView(forceReload)
        }
    }

    override fun cancelRequest(category: Category, message: EmptyStateMessage) {
        // The running scope is cancelled, but whatever the manager has built is still loaded and
        // shown, with showButton set and the caller's message.
        scope.cancel()
        loadDataByRequestManager(category)
        showData(true, message)
    }

    override fun preExecuteRequest(category: Category) {
        // The value is set from a coroutine on Dispatchers.Main rather than on the callback's own
        // thread.
        GlobalScope.launch(Dispatchers.Main) {
            viewState.value = ShowLoader(true)
        }
    }

    override fun successRequest(category: Category) {
        loadDataByRequestManager(category)
        showData()
    }

    override fun loadDataByRequestManager(category: Category) {
        options.emissionsData = requestManager.createEmissionsData()
        // Fallbacks and Session saving apply only when the selected date is today; other dates
        // keep just the rebuilt emissions data.
        if (DateUtilities.isTodayModeDay(options.dateTimeSelected)) {
            if (options.emissionsData.isAllEmpty()) {
                options.showBanner = true
                // options reloads from Session, and whatever it then holds is saved back below.
                options.loadDataFromSession()
            }
            Session.saveEmissionsData(context, options.emissionsData)

            val generationData: GenerationData = requestManager.createGenerationData().let { data ->
                when {
                    // An all-empty fresh result falls back to the Session copy, and if Session
                    // returns null the empty fresh data is kept and saved.
                    data.isAllEmpty() -> Session.getGenerationData(context) ?: data
                    else -> data
                }
            }
            Session.saveGenerationData(context, generationData)
        }
    }

    private fun getRequests() {
        // The scope is reinitialised before each request because cancelRequest cancels it, and the
        // same scope is handed to executeRequest.
        reinitScope()
        scope.launch {
            requestManager.executeRequest(scope, options.territorySelected, options.dateTimeSelected)
        }
    }

    /**
     * successRequest uses the defaults, no button and the DAY message, while cancelRequest passes
     * showButton true and its own message.
     */
    private fun showData(showButton: Boolean = false, message: EmptyStateMessage = DAY) {
        GlobalScope.launch(Dispatchers.Main) {
            if (options.emissionsData.isAllEmpty()) {
                viewState.value = ShowEmptyState(true, showButton, message)
            } else {
                viewState.value = ShowEmptyState(false, false)
                viewState.value = TimeLastUpdated()
                viewState.value = ShowData(message)
            }
            delay(DELAY_BEFORE_HIDE_LOADER)
            viewState.value = ShowLoader(false)
        }
    }

    /**
     * Used when no request is needed, so the data in options is redrawn without touching the
     * empty-state message.
     */
    private fun updateView(isReload: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            if (isReload)
                viewState.value = TimeLastUpdated()
            viewState.value = UpdateView(isReload)
            viewState.value = ShowEmptyState(false, false)
            delay(DELAY_BEFORE_HIDE_LOADER)
            viewState.value = ShowLoader(false)
        }
    }
}
