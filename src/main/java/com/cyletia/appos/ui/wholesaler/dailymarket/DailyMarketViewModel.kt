/*
 * Drives the daily market screen. init registers the event stream and emits RunLogicFirstTime;
 * after that, startLogic either fetches data for options.dateTimeSelected or redraws from what
 * options already holds. The request manager reports back through the OnRequestListener callbacks.
 * These copy its data into options, fall back to session values when today has nothing, save the
 * result and emit view states.
 */
package com.cyletia.appos.ui.wholesaler.dailymarket

import android.content.Context
import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.base.BaseViewModel
import com.cyletia.appos.livedata.SingleLiveEvent
import com.cyletia.appos.model.wholesaler.dailymarket.DailyMarketOptions
import com.cyletia.appos.navigation.AppNavigator
import com.cyletia.appos.requestsmanager.DailyMarketRequestManager
import com.cyletia.appos.session.Session
import com.cyletia.appos.ui.wholesaler.dailymarket.DailyMarketViewState.RunLogicFirstTime
import com.cyletia.appos.ui.wholesaler.dailymarket.DailyMarketViewState.ShowData
import com.cyletia.appos.ui.wholesaler.dailymarket.DailyMarketViewState.ShowEmptyState
import com.cyletia.appos.ui.wholesaler.dailymarket.DailyMarketViewState.ShowLoader
import com.cyletia.appos.ui.wholesaler.dailymarket.DailyMarketViewState.TimeLastUpdated
import com.cyletia.appos.ui.wholesaler.dailymarket.DailyMarketViewState.UpdateView
import com.cyletia.appos.utility.DELAY_BEFORE_HIDE_LOADER
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.EmptyStateMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DailyMarketViewModel (
    private val appNavigator: AppNavigator,
    private val context: Context) : BaseViewModel<DailyMarketViewState>(), BaseRequestManager.OnRequestListener {

    private val requestManager: DailyMarketRequestManager = DailyMarketRequestManager(context)

    val options: DailyMarketOptions = DailyMarketOptions(context)

    internal val viewState = SingleLiveEvent<DailyMarketViewState>()

    override fun init() {
        states.add(viewState)
        requestManager.setCallback(this)
        // This is set last, after the callback is registered, so any request started in response
        // already reports back to this view model.
        viewState.value = RunLogicFirstTime()
    }

    fun goBack() {
        appNavigator.goBack()
    }

    fun startLogic(isReload: Boolean = false) {
        // A fresh request clears the banner first, because in this class only
        // loadDataByRequestManager sets it back to true.
        if (options.isNeededCallRequest()) {
            options.showBanner = false
            getRequest()
        } else {
            updateView(isReload)
        }
    }

    override fun cancelRequest(category: Category, message: EmptyStateMessage) {
        // Stops the running request but still shows whatever the request manager holds. If that is
        // empty, the button is shown with the given message.
        getScope().cancel()
        loadDataByRequestManager(category)
        showData(true, message)
    }

    override fun preExecuteRequest(category: Category) {
        // Callbacks may arrive off the main thread, so view-state changes are posted to
        // Dispatchers.Main.
        GlobalScope.launch(Dispatchers.Main) {
            viewState.value = ShowLoader(true)
        }
    }

    override fun successRequest(category: Category) {
        loadDataByRequestManager(category)
        showData()
    }

    override fun loadDataByRequestManager(category: Category) {
        // Example: if a request for today returns nothing, showBanner is set and the session copy
        // replaces the empty data. For any other date, empty data is kept and shows as the empty
        // state.
        options.dailyMarketData = requestManager.data

        // With no data for today, fall back to the values stored in the session
        if (DateUtilities.isTodayModeDay(options.dateTimeSelected) && options.isAllEmpty()) {
            options.showBanner = true
            options.loadDataFromSession()
        }

        // This runs every time, so the session copy is rewritten even with the fallback that was
        // just read from it.
        Session.saveDailyMarketData(context, options.dailyMarketData)
    }

    private fun getRequest() {
        // A cancelled scope starts no new coroutines, and cancelRequest cancels it, so the scope
        // is reinitialised before every request.
        reinitScope()
        getScope().launch {
            requestManager.executeRequest(getScope(), options.dateTimeSelected)
        }
    }

    private fun showData(
        showButton: Boolean = false,
        message: EmptyStateMessage = EmptyStateMessage.DAY
    ) {
        // The loader stays up for DELAY_BEFORE_HIDE_LOADER after the content or empty state is
        // set, then it is hidden.
        GlobalScope.launch(Dispatchers.Main) {
            if (options.isAllEmpty()) {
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

    private fun updateView(isReload: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            // A plain redraw keeps the old timestamp and only a reload refreshes it. isReload is
            // also passed as the UpdateView flag.
            if (isReload) {
                viewState.value = TimeLastUpdated()
            }

            viewState.value = UpdateView(isReload)
            viewState.value = ShowEmptyState(false, false)

            delay(DELAY_BEFORE_HIDE_LOADER)

            viewState.value = ShowLoader(false)
        }
    }
}
