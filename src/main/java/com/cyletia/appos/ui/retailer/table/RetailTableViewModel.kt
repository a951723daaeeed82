/*
 * Runs the retail table screen: startLogic either fetches fresh data through the request manager
 * or just redraws what the options already hold. The request manager reports back through the
 * listener callbacks. Every path posts its states on the main dispatcher and hides the loader only
 * after a fixed delay. options and viewModelMain are lateinit, so both must be set before
 * startLogic runs.
 */
package com.cyletia.appos.ui.retailer.table

import android.content.Context
import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.base.BaseViewModel
import com.cyletia.appos.livedata.SingleLiveEvent
import com.cyletia.appos.model.retailer.RetailerOptions
import com.cyletia.appos.requestsmanager.RetailTableRequestManager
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

class RetailTableViewModel(private val context: Context): BaseViewModel<RetailTableViewState>(),
    BaseRequestManager.OnRequestListener {

    private val requestManager = RetailTableRequestManager(context)
    private val viewState = SingleLiveEvent<RetailTableViewState>()

    lateinit var options: RetailerOptions
    lateinit var viewModelMain: RetailerMainViewModel

    /**
     * JvmName is needed because the options and viewModelMain properties already generate
     * getOptions, setOptions and setViewModelMain JVM signatures, and the explicit functions would
     * clash with them.
     */
    @JvmName("getOptionsValue") fun getOptions() = options
    @JvmName("setOptionsValue") fun setOptions(options: RetailerOptions) { this.options = options }
    @JvmName("setViewModelMainValue") fun setViewModelMain(viewModelMain: RetailerMainViewModel) { this.viewModelMain = viewModelMain }

    /**
     * Replaces any previously registered states with this screen's single event stream and
     * registers this view model for the request manager's callbacks.
     */
    override fun init() {
        states.clear()
        states.add(viewState)
        requestManager.setCallback(this)
    }

    fun startLogic() {

        // Both flags are read before the reset calls below, so the decision uses the options as
        // they were on entry.
        val isNeededCallRequest = options.isNeededCallRequest()
        val isChangedRangeDate = options.isRangeDateChanged()

        options.getAdapterFilterRetailerTable().setRangeDate(options.getRangeDateSelected())
        options.resetFilterItems()

        GlobalScope.launch(Dispatchers.Main) {

            reloadFilters(isChangedRangeDate)

            // The banner is cleared for a new request; loadDataByRequestManager sets it again only
            // if today's result is empty.
            if (isNeededCallRequest) {
                options.showBanner = false
                getRequest()
            } else {
                updateView()
            }
        }
    }

    private fun reloadFilters(isChangedRangeDate: Boolean = false) {

        if (isChangedRangeDate) {
            options.getAdapterFilterRetailerTable().notifyDataSetChanged()
        }

    }

    private fun getRequest() {
        // cancelRequest cancels this scope, so it is re-initialised before each new request is
        // launched in it.
        reinitScope()
        scope.launch {
            requestManager.executeRequest(scope, options.getDateTimeSelected())
        }
    }

    /**
     * The manager's current data is loaded even on cancel, so the empty state with its retry
     * button appears only if nothing at all was loaded.
     */
    override fun cancelRequest(category: Category, message: EmptyStateMessage) {
        scope.cancel()
        loadDataByRequestManager(category)
        showData(showButton = true, message = message)
    }

    override fun preExecuteRequest(category: Category) {
        GlobalScope.launch(Dispatchers.Main) {
            viewState.setValue(RetailTableViewState.ShowLoader(true))
        }
    }

    override fun successRequest(category: Category) {
        loadDataByRequestManager(category)
        showData(animate = true)
    }

    override fun loadDataByRequestManager(category: Category) {
        options.setRetailTableData(requestManager.data)

        // For today with no data, fall back to the data stored in the session
        if (DateUtilities.isTodayModeDay(options.getDateTimeSelected()) && options.isAllEmpty()) {
            options.showBanner = true
            options.loadretailTableDataFromSession()
        }
    }

    /**
     * The defaults fit the success path: no button and the DAY message.
     */
    private fun showData(animate: Boolean = false, showButton: Boolean = false, message: EmptyStateMessage = EmptyStateMessage.DAY) {
        GlobalScope.launch(Dispatchers.Main) {

            if (options.isAllEmpty()) {
                viewState.setValue(RetailTableViewState.ShowEmptyState(true, showButton, message))
            } else {
                viewState.setValue(RetailTableViewState.ShowEmptyState(false, false))
                updateTimeLastUpdate()

                viewState.setValue(RetailTableViewState.ShowData(animate, message))
            }

            delay(DELAY_BEFORE_HIDE_LOADER)

            viewState.setValue(RetailTableViewState.ShowLoader(false))
        }
    }

    /**
     * Used when no request is needed; it hides the empty state without checking isAllEmpty.
     */
    private fun updateView() {
        GlobalScope.launch(Dispatchers.Main) {
            updateTimeLastUpdate()
            viewState.setValue(RetailTableViewState.UpdateView())
            viewState.setValue(RetailTableViewState.ShowEmptyState(false, false))

            delay(DELAY_BEFORE_HIDE_LOADER)

            viewState.setValue(RetailTableViewState.ShowLoader(false))
        }
    }

    fun updateTimeLastUpdate() {
        viewModelMain.updateTimeLastUpdated()
    }

    fun showReload() {
        viewModelMain.showReload()
    }
}
