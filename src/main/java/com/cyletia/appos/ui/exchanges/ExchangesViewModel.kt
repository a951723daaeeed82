/*
 * Drives the exchanges screen: it either fetches data through ExchangesRequestManager or redraws
 * from data already held in options, then emits a sequence of ExchangesViewState values through
 * one event. init must run first, because it registers the state and makes this object the request
 * manager's listener. Fetched data for the selected tab is copied into options.exchangesData. When
 * today has no data, it is restored from the Session, and both tabs are then saved back to it.
 * Every UI emission runs in a coroutine on the Main dispatcher and ends by hiding the loader after
 * DELAY_BEFORE_HIDE_LOADER.
 */
package com.cyletia.appos.ui.exchanges

import android.content.Context
import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.base.BaseViewModel
import com.cyletia.appos.livedata.SingleLiveEvent
import com.cyletia.appos.model.exchanges.ExchangesOptions
import com.cyletia.appos.navigation.AppNavigator
import com.cyletia.appos.requestsmanager.ExchangesRequestManager
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.DELAY_BEFORE_HIDE_LOADER
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.EmptyStateMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ExchangesViewModel(private val appNavigator: AppNavigator, private val context: Context) : BaseViewModel<ExchangesViewState>(), BaseRequestManager.OnRequestListener {
    
    /**
     * Every view state this class emits goes through this one event, which init adds to the base
     * class's states.
     */
    private val viewState = SingleLiveEvent<ExchangesViewState>()
    private val requestManager = ExchangesRequestManager(context)
    /**
     * Holds the selected tab, the selected date and the loaded data; every request and display
     * step below reads it.
     */
    var options = ExchangesOptions(context)

    override fun init() {
        states.add(viewState)
        // Registers this object so the request manager reports back through preExecuteRequest,
        // successRequest and cancelRequest.
        requestManager.setCallback(this)
        viewState.value = ExchangesViewState.RunLogicFirstTime()
    }

    fun startLogic(isReload: Boolean = false){
        // When a request is needed, the banner flag is cleared before fetching; otherwise nothing
        // is fetched and isReload only decides whether the last-updated time is refreshed.
        if(options.isNeededCallRequest()) {
            options.setShowBanner(false)
            getRequests()
        }else {
            updateView(isReload)
        }
    }

    /**************************************** [REQUEST MANAGER] ************************************************/

    override fun cancelRequest(category: Category, message: EmptyStateMessage) {
        // Even after cancelling, whatever the manager holds is still loaded, and showData gets
        // showButton true and the caller's message, so an empty result shows the empty state with
        // its button.
        scope.cancel()
        loadDataByRequestManager(category)
        showData(true, message)
    }

    override fun preExecuteRequest(category: Category) {
        // LiveData values must be set on the main thread, so the loader state is set from a Main
        // coroutine.
        GlobalScope.launch(Dispatchers.Main) {
            viewState.value = ExchangesViewState.ShowLoader(true)
        }
    }

    override fun successRequest(category: Category) {
        loadDataByRequestManager(category)
        showData()
    }

    override fun loadDataByRequestManager(category: Category) {
        val international = options.isTabInternationalSelected()
        //                       International                                                                       National
        if(international){ options.exchangesData.internationalData = requestManager.data.internationalData
        }else if(!international) options.exchangesData.nationalData = requestManager.data.nationalData

        // Nothing came back for today: fall back to the data stored in the session
        if(DateUtilities.isTodayModeDay(options.getDateTimeSelected()) && options.isAllEmpty()){
            // Both tabs are restored from the session here, not only the selected one.
            options.setShowBanner(true)
            options.loadInternationalDataFromSession()
            options.loadNationalDataFromSession()
        }
        // Both halves are saved after every load, including data just restored from the session.
        Session.saveExchangesInternationalData(context, options.exchangesData.internationalData)
        Session.saveExchangesNationalData(context, options.exchangesData.nationalData)
    }

    private fun getRequests(){
        // The scope is renewed before each launch because cancelRequest cancels it, and a
        // coroutine launched in a cancelled scope does not run.
        reinitScope()
        scope.launch { requestManager.executeRequest(scope, options.isTabInternationalSelected(), options.getDateTimeSelected()) }
    }

    /******************************************[ PRIVATE FUNCTIONS ] ******************************************/

    private fun showData(showButton: Boolean = false, message: EmptyStateMessage = EmptyStateMessage.DAY) {
        GlobalScope.launch(Dispatchers.Main) {
            // When empty, only the empty state is shown; otherwise the empty state is hidden, then
            // the time and the data are emitted in that order.
            if(options.isAllEmpty()) viewState.value = ExchangesViewState.ShowEmptyState(true, showButton, message)
            else {
                viewState.value = ExchangesViewState.ShowEmptyState(false, false)
                viewState.value = ExchangesViewState.TimeLastUpdated()
                viewState.value = ExchangesViewState.ShowData(message)
            }
            // The loader is hidden after the delay in both branches.
            delay(DELAY_BEFORE_HIDE_LOADER)
            viewState.value = ExchangesViewState.ShowLoader(false)
        }
    }

    private fun updateView(isReload: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            // Only a reload refreshes the last-updated time; a first draw keeps it.
            if(isReload) viewState.value = ExchangesViewState.TimeLastUpdated()
            viewState.value = ExchangesViewState.UpdateView(isReload)
            viewState.value = ExchangesViewState.ShowEmptyState(false, false)
            delay(DELAY_BEFORE_HIDE_LOADER)
            viewState.value = ExchangesViewState.ShowLoader(false)
        }
    }

    fun goBack() {
        appNavigator.goBack()
    }
}
