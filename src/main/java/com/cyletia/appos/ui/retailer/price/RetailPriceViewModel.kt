/*
 * Drives the retail price screen by deciding, from the shared RetailerOptions, whether to fetch
 * data through RetailPriceRequestManager or just redraw what is held, and by pushing
 * RetailPriceViewState events to the view. Request callbacks arrive through OnRequestListener; the
 * success and cancel paths both copy the manager's data into options, save day, month and year
 * tariffs to Session, then call showData. init must run first to register the callback and the
 * state, and options and viewModelMain must be assigned before use because they are lateinit.
 */
package com.cyletia.appos.ui.retailer.price

import android.content.Context

import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.base.BaseViewModel
import com.cyletia.appos.livedata.SingleLiveEvent
import com.cyletia.appos.model.retailer.RetailPriceData
import com.cyletia.appos.model.retailer.RetailerOptions
import com.cyletia.appos.model.retailer.TariffData
import com.cyletia.appos.requestsmanager.RetailPriceRequestManager
import com.cyletia.appos.session.Session
import com.cyletia.appos.ui.retailer.main.RetailerMainViewModel
import com.cyletia.appos.utility.DELAY_BEFORE_HIDE_LOADER
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.EmptyStateMessage
import com.cyletia.appos.utility.enums.TimeMode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RetailPriceViewModel(private val context: Context) : BaseViewModel<RetailPriceViewState>(),
    BaseRequestManager.OnRequestListener {

    internal val viewState = SingleLiveEvent<RetailPriceViewState>()
    private val requestManager = RetailPriceRequestManager(context)
    lateinit var options: RetailerOptions
    lateinit var viewModelMain: RetailerMainViewModel
    /**
     * States are cleared before adding viewState, so calling init again leaves one entry.
     */
    override fun init() {
        states.clear()
        states.add(viewState)
        requestManager.setCallback(this)
    }

    fun startLogic(isReload: Boolean = false, animate: Boolean = true) {
        // Both checks are read before the adapter's rangeDate is overwritten and the filter items
        // are reset below.
        val modeChosen = options.isNeededCallRequest()
        val changedRangeDate = options.isRangeDateChanged()
        options.adapterFilterRetailPriceLineBar.rangeDate = options.rangeDateSelected
        options.resetFilterItems()
        // The line/bar switch is enabled only when the filter adapter has exactly one item
        // selected.
        updateSwitchRetailLineBarEnabled(options.adapterFilterRetailPriceLineBar.isSingleItemSelected())
        GlobalScope.launch(Dispatchers.Main) {
            reloadFilters(changedRangeDate)
            // When a request is needed the banner is hidden and a fetch starts; otherwise the held
            // data is redrawn with isReload and animate passed through.
            if (modeChosen) {
                options.showBanner = false
                getRequest()
            } else {
                updateView(isReload, animate)
            }
        }
    }

    private fun reloadFilters(isChangedRangeDate: Boolean = false) {
        // The adapter is refreshed only when the range date changed.
        if (isChangedRangeDate)
            options.adapterFilterRetailPriceLineBar.notifyDataSetChanged()
    }


    override fun cancelRequest(category: Category, message: EmptyStateMessage) {
        // After the scope is cancelled, the data already held in the manager is still loaded and
        // shown as a failed request, with the empty state offering a button and the given message.
        scope.cancel()
        loadDataByRequestManager(category)
        showData(
            successRequest = false,
            showButton = true,
            message = message
        )
    }

    override fun preExecuteRequest(category: Category) {
        GlobalScope.launch(Dispatchers.Main) {
            viewState.value = RetailPriceViewState.ShowLoader(true)
        }
    }

    override fun successRequest(category: Category) {
        loadDataByRequestManager(category)
        showData(successRequest = true)
    }

    override fun loadDataByRequestManager(category: Category) {
        var data = requestManager.data
        // If the response has nothing for the current mode and range, that mode's entry is
        // removed; otherwise it is replaced, and the !! requires the response map to hold the
        // current mode.
        if (data.isAllEmpty(options.rangeDateSelected, options.timeMode))
            options.retailPriceData.map.remove(options.timeMode)
        else options.retailPriceData.map[options.timeMode] = data.map[options.timeMode]!!
        // For today in day mode with no data at all, the banner is flagged and data is reloaded
        // from the session instead.
        if (DateUtilities.isTodayModeDay(options.dateTimeSelected) && options.isAllEmpty()) {
            options.showBanner = true
            options.loadRetailPriceDataFromSession()
        }

        // All three modes are saved, not just the current one, each with whatever the map holds,
        // possibly null.
        Session.saveTariffData(
            context,
            options.retailPriceData.map[TimeMode.DAY],
            TimeMode.DAY
        )
        Session.saveTariffData(
            context,
            options.retailPriceData.map[TimeMode.MONTH],
            TimeMode.MONTH
        )
        Session.saveTariffData(
            context,
            options.retailPriceData.map[TimeMode.YEAR],
            TimeMode.YEAR
        )
    }

    private fun getRequest() {

        // The scope is set up again before each launch, since cancelRequest cancels it.
        reinitScope()
        scope.launch {
            requestManager.executeRequest(
                scope,
                options.timeMode,
                options.dateTimeSelected
            )
        }

    }

    private fun showData(
        successRequest: Boolean = false,
        showButton: Boolean = false,
        message: EmptyStateMessage = EmptyStateMessage.DAY
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            updateMaxMin()
            // Without data the empty state shows with the button flag and message; with data it is
            // hidden, the last-update time refreshed and ShowData emitted.
            if (options.isAllEmpty()) {
                viewState.value = RetailPriceViewState.ShowEmptyState(true, showButton, message)
            } else {
                viewState.value = RetailPriceViewState.ShowEmptyState(false, false)
                updateTimeLastUpdate()

                viewState.value = RetailPriceViewState.ShowData(successRequest, message)
            }
            // On both branches the loader is hidden only after DELAY_BEFORE_HIDE_LOADER.
            delay(DELAY_BEFORE_HIDE_LOADER)
            viewState.value = RetailPriceViewState.ShowLoader(false)
        }
    }

    private fun updateView(isReload: Boolean, animate: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            // The last-update time is refreshed only on reload.
            if (isReload) updateTimeLastUpdate()
            viewState.value = RetailPriceViewState.UpdateView(isReload, animate)
            updateMaxMin()

            viewState.value = RetailPriceViewState.ShowEmptyState(false, false)
            delay(DELAY_BEFORE_HIDE_LOADER)
            viewState.value = RetailPriceViewState.ShowLoader(false)
        }
    }

    fun updateMaxMin() {
        // Max/min data is emitted only for a single selection; year mode also emits the selected
        // month's rate.
        if (options.adapterFilterRetailPriceLineBar.isSingleItemSelected()) {
            viewState.value = RetailPriceViewState.UpdateMaxMinData()
            if (options.isModeYear())
                viewState.value = RetailPriceViewState.UpdateRateMonthSelected()
        }
    }

    /**
     * These methods forward to the main view model, so viewModelMain must be set first.
     */
    fun updateSwitchRetailLineBarEnabled(enabled: Boolean) {
        viewModelMain.updateSwitchRetailLineBarEnabled(enabled)
    }

    fun updateTimeLastUpdate() {
        viewModelMain.updateTimeLastUpdated()
    }

    fun showReload() {
        viewModelMain.showReload()
    }
}
