/*
 * Runs the demand screen's load cycle: it decides whether to fetch, listens to
 * DemandRequestManager callbacks, copies the results into the shared DemandOptions, and publishes
 * DemandViewState events for the view. init must run first, because it registers this object as
 * the request callback and emits RunLogicFirstTime. Each request then moves through
 * preExecuteRequest, followed by either successRequest or cancelRequest. Those call
 * loadDataByRequestManager and then showData, which ends by hiding the loader after
 * DELAY_BEFORE_HIDE_LOADER. The options object holds the state that the view and these callbacks
 * share.
 */
package com.cyletia.appos.ui.demand

import android.content.Context
import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.base.BaseViewModel
import com.cyletia.appos.livedata.SingleLiveEvent
import com.cyletia.appos.model.demand.DemandOptions
import com.cyletia.appos.navigation.AppNavigator
import com.cyletia.appos.requestsmanager.DemandRequestManager
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.DELAY_BEFORE_HIDE_LOADER
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.EmptyStateMessage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DemandViewModel(
    private val appNavigator: AppNavigator,
    private val context: Context,
    private val dispatcherMain: CoroutineDispatcher = Dispatchers.Main,
) : BaseViewModel<DemandViewState>(), BaseRequestManager.OnRequestListener {

    private val requestManager = DemandRequestManager(context)
    val options = DemandOptions(context)
    /**
     * The only state registered in states by init; every UI update below is pushed through it.
     */
    internal val viewState = SingleLiveEvent<DemandViewState>()

    fun goBack() {
        appNavigator.goBack()
    }

    override fun init() {
        // Clearing first keeps a repeated init from registering viewState twice.
        states.clear()
        states.add(viewState)
        requestManager.setCallback(this)
        viewState.value = DemandViewState.RunLogicFirstTime()
    }

    fun startLogic(isReload: Boolean = false) {
        // When no request is needed, the data already in options is redrawn; for example,
        // startLogic(true) with no pending request only refreshes the timestamp and the view.
        if (options.isNeededCallRequest()) {
            options.showBanner = false
            getRequests()
        } else {
            updateView(isReload)
        }
    }


    // region On Request Listener

    override fun preExecuteRequest(category: Category) {
        // The callback may arrive off the main thread, so the value is set on dispatcherMain.
        GlobalScope.launch(dispatcherMain) { viewState.value = DemandViewState.ShowLoader(true) }
    }

    override fun successRequest(category: Category) {
        loadDataByRequestManager(category)
        showData(false, EmptyStateMessage.DAY)
    }

    override fun loadDataByRequestManager(category: Category) {
        // The three fields are overwritten together, so options never mixes new demand data with
        // old technology data.
        options.demandData = requestManager.data
        options.technologyData = requestManager.getTechnologyData()
        options.demandDataCompare = requestManager.getCompareData()

        // Only when the selected date is today in day mode and everything came back empty is the
        // cached session data used, with the banner shown.
        if (DateUtilities.isTodayModeDay(options.dateTimeSelected) && options.isAllEmpty()) {
            options.showBanner = true
            options.loadDataFromSession()
        }
        // This also saves the data just loaded from the session, so the stored values stay the
        // same in that case.
        Session.saveDemandData(context, options.demandData)
        Session.saveTechData(context, options.technologyData)
    }

    override fun cancelRequest(category: Category, message: EmptyStateMessage) {
        // The scope is cancelled first so that no running request can overwrite options after the
        // partial data below is loaded.
        scope.cancel()
        loadDataByRequestManager(category)
        // Passing true shows the empty-state button when there is no data, unlike the success
        // path.
        showData(true, message)
    }

    // endregion


    // region Given Data

    private fun getRequests() {
        // cancelRequest cancels scope, and a coroutine launched in a cancelled scope never runs
        // its body, so the scope is reset before launch.
        reinitScope()
        scope.launch {
            requestManager.executeRequest(
                scope,
                options.territorySelected,
                options.dateTimeSelected,
                options.dateTimeCompare,
                options.comparativeMode,
                null
            )
        }
    }

    private fun showData(showButton: Boolean = false, message: EmptyStateMessage) {
        GlobalScope.launch(dispatcherMain) {
            // With everything empty, only the empty state with its message is shown; otherwise the
            // empty state is hidden before the timestamp and data events.
            if (options.isAllEmpty()) viewState.value =
                DemandViewState.ShowEmptyState(true, showButton, message)
            else {
                viewState.value = DemandViewState.ShowEmptyState(false, false)
                viewState.value = DemandViewState.TimeLastUpdated()
                viewState.value = DemandViewState.ShowData(message)
            }
            // The delay keeps the loader visible a little longer after the content events, and it
            // is hidden last on both branches.
            delay(DELAY_BEFORE_HIDE_LOADER)
            viewState.value = DemandViewState.ShowLoader(false)
        }
    }

    private fun updateView(isReload: Boolean) {
        GlobalScope.launch(dispatcherMain) {
            // The timestamp is refreshed only on a reload; a first display keeps the time already
            // shown.
            if (isReload) viewState.value = DemandViewState.TimeLastUpdated()
            viewState.value = DemandViewState.UpdateView(isReload)
            viewState.value = DemandViewState.ShowEmptyState(false, false)
            delay(DELAY_BEFORE_HIDE_LOADER)
            viewState.value = DemandViewState.ShowLoader(false)
        }
    }

    // endregion
}
