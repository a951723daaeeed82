/*
 * Drives the retailer breakdown screen by deciding whether to fetch new data or only redraw, then
 * pushing states to the view. init registers viewState as the only state stream and sets this
 * object as the request manager's listener. startLogic either starts a request or updates the view
 * straight away. The request manager then calls preExecuteRequest, successRequest or
 * cancelRequest. These copy its data into options, fall back to session data when today's data is
 * empty, save the result to the session, and post empty, data and loader states on the main
 * thread.
 */
package com.cyletia.appos.ui.retailer.breakdown

import android.content.Context
import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.base.BaseViewModel
import com.cyletia.appos.livedata.SingleLiveEvent
import com.cyletia.appos.model.retailer.RetailerOptions
import com.cyletia.appos.requestsmanager.BreakdownRequestManager
import com.cyletia.appos.session.Session
import com.cyletia.appos.ui.retailer.main.RetailerMainViewModel
import com.cyletia.appos.utility.DELAY_BEFORE_HIDE_LOADER
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.EmptyStateMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BreakdownViewModel(private val context: Context) : BaseViewModel<BreakdownViewState>(),
    BaseRequestManager.OnRequestListener {
    private val requestManager = BreakdownRequestManager(context)

    /**
     * Both must be assigned before startLogic or updateTimeLastUpdate runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelMain: RetailerMainViewModel
    lateinit var options: RetailerOptions

    internal val viewState = SingleLiveEvent<BreakdownViewState>()

    // region ViewModel initialization
    override fun init() {
        // Clearing first stops a repeated init from registering viewState twice.
        states.clear()
        states.add(viewState)
        requestManager.setCallback(this)
    }
    // endregion

    // region Start logic
    fun startLogic(isReload: Boolean = false) {

        // Both flags are read before setRangeDate and resetFilterItems run, so the decision uses
        // options as they were on entry.
        val isNeededRequest = options.isNeededCallRequest
        val isChangedRangeDate = options.isRangeDateChanged()
        options.adapterFilterBreakdown.setRangeDate(options.rangeDateSelected)
        options.resetFilterItems()

        GlobalScope.launch(Dispatchers.Main) {
            reloadFilters(isChangedRangeDate)

            if (isNeededRequest) {
                // The banner is cleared before each request; loadDataByRequestManager turns it
                // back on only if it falls back to session data.
                options.showBanner = false
                getRequest()
            } else {
                updateView(isReload)
            }
        }
    }

    private fun reloadFilters(isChangedRangeDate: Boolean){
        if (isChangedRangeDate) {
            options.adapterFilterBreakdown.notifyDataSetChanged()
        }
    }
    // endregion

    // region Request Callbacks
    override fun cancelRequest(category: Category, message: EmptyStateMessage) {
        // Stops the running request, then still shows whatever data the manager holds, with a
        // retry button if everything is empty.
        scope.cancel()
        loadDataByRequestManager(category)
        showData(false, true, message)
    }

    override fun preExecuteRequest(category: Category) {
        GlobalScope.launch(Dispatchers.Main) { viewState.value = BreakdownViewState.ShowLoader(true) }
    }

    override fun successRequest(category: Category) {
        loadDataByRequestManager(category)
        showData(true, false, EmptyStateMessage.DAY)
    }
    // endregion

    // region Load Data from request manager
    override fun loadDataByRequestManager(category: Category) {
        // Replaced on every callback, so a cancelled request can leave partial or empty data here.
        options.breakdownData = requestManager.data
        // With nothing received for today, fall back to the data saved in the session
        if (DateUtilities.isTodayModeDay(options.dateTimeSelected) && options.isAllEmpty) {
            options.showBanner = true
            options.loadBreakdownDataFromSession()
        }
        // Runs after the fallback, so data loaded from the session is written straight back to it.
        Session.saveBreakdownDataa(context, options.breakdownData)
    }
    // endregion

    // region Request
    private fun getRequest() {
        // cancelRequest cancels scope, and a cancelled scope starts no new coroutines, so the
        // scope is refreshed before each launch.
        reinitScope()
        scope.launch {
            requestManager.executeRequest(
                scope,
                options.adapterFilterBreakdown.canUseFiltersNews(),
                options.dateTimeSelected
            )
        }
    }
    // endregion

    // region Display Methods
    private fun showData(
        animate: Boolean = false,
        showButton: Boolean = false,
        message: EmptyStateMessage = EmptyStateMessage.DAY
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            // For example, if a successful request returns nothing, the user sees an empty state
            // with no button; if it was cancelled, the empty state has a retry button.
            if (options.isAllEmpty) {
                viewState.value = BreakdownViewState.ShowEmptyState(true, showButton, message)
            } else {
                // Hides any earlier empty state before the data is shown.
                viewState.value = BreakdownViewState.ShowEmptyState(false, false)
                updateTimeLastUpdate()
                viewState.value = BreakdownViewState.ShowData(animate, message)
            }

            // Both branches hide the loader only after this delay.
            delay(DELAY_BEFORE_HIDE_LOADER)
            viewState.value = BreakdownViewState.ShowLoader(false)
        }
    }

    private fun updateView(isReload: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            // Only a reload refreshes the last-updated time; a plain redraw leaves it as it is.
            if (isReload) {
                updateTimeLastUpdate()
            }
            viewState.value = BreakdownViewState.UpdateView(isReload)
            viewState.value = BreakdownViewState.ShowEmptyState(false, false)
            delay(DELAY_BEFORE_HIDE_LOADER)
            viewState.value = BreakdownViewState.ShowLoader(false)
        }
    }
    // endregion

    internal fun updateTimeLastUpdate() {
        // The time itself is kept by the main retailer view model.
        viewModelMain.updateTimeLastUpdated()
    }

    fun showReload(visibility: Boolean = true) {
        viewModelMain.showReload(visibility)
    }
}
