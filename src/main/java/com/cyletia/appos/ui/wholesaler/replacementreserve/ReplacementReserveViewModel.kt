/*
 * Drives the replacement reserve screen by emitting ReplacementReserveViewState values through one
 * event stream. init must run first: it registers the stream, makes this object the request
 * manager's listener and emits RunLogicFirstTime. startLogic then either fetches or only
 * refreshes. The manager's callbacks copy its data into options and emit empty-state, data and
 * loader states. options holds the shared state: price or energy mode, the selected date and the
 * loaded data.
 */
package com.cyletia.appos.ui.wholesaler.replacementreserve

import android.content.Context

import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.base.BaseViewModel
import com.cyletia.appos.livedata.SingleLiveEvent
import com.cyletia.appos.model.wholesaler.replacementreserve.ReplacementReserveOptions
import com.cyletia.appos.navigation.AppNavigator
import com.cyletia.appos.requestsmanager.ReplacementReserveRequestManager
import com.cyletia.appos.utility.DELAY_BEFORE_HIDE_LOADER
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.EmptyStateMessage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReplacementReserveViewModel(
        private val appNavigator : AppNavigator,
        private val context: Context
): BaseViewModel<ReplacementReserveViewState>(), BaseRequestManager.OnRequestListener {

    ///////////////////
    ///// ATTRIBUTES
    ///////////////////
    private val _viewState = SingleLiveEvent<ReplacementReserveViewState>()
    private val requestManager = ReplacementReserveRequestManager(context)
    val options = ReplacementReserveOptions(context)

    ///////////////////
    ///// PUBLIC METHODS
    ///////////////////
    override fun init() {
        this.states.clear()
        this.states.add(_viewState)

        this.requestManager.setCallback(this)

        _viewState.value = ReplacementReserveViewState.RunLogicFirstTime()
    }

    fun goBack() = appNavigator.goBack()

    fun startLogic(){
        if (options.isNeededCallRequest) getRequests()
        else updateView()
    }

    override fun cancelRequest(category: Category, message: EmptyStateMessage) {
        // Stops the running fetch, but whatever data the manager already holds is still copied and
        // shown, with the empty state offering a button and the given message.
        scope.cancel()
        loadDataByRequestManager(category)
        showData(true, message = message)
    }

    override fun preExecuteRequest(category: Category) {
        // Launched on the Main dispatcher so the value is set on the main thread whichever thread
        // the manager calls back on.
        GlobalScope.launch(Dispatchers.Main) {
            _viewState.value = ReplacementReserveViewState.ShowLoader(true)
        }
    }

    override fun successRequest(category: Category) {
        loadDataByRequestManager(category)

        showData()
    }

    override fun loadDataByRequestManager(category: Category) {
        // Copies only the slice matching the current mode: country data for price, energy data
        // otherwise. The category argument is not used.
        if (options.isPrice()) options.getReplacementReserveData().countryData = requestManager.data.countryData
        else options.getReplacementReserveData().energyData = requestManager.data.energyData
    }

    ///////////////////
    ///// PRIVATE METHODS
    ///////////////////
    private fun getRequests() {
        // cancelRequest cancels scope, and a cancelled scope starts no new coroutines, so
        // reinitScope is called before every launch here.
        reinitScope()

        scope.launch {
            requestManager.executeRequest(scope,options.isPrice(),options.dateTimeSelected)
        }
    }

    private fun showData(showButton: Boolean = false, message: EmptyStateMessage = EmptyStateMessage.DAY) {
        GlobalScope.launch(Dispatchers.Main) {
            // Example: a cancelled request with no data gives ShowEmptyState(true, true, message),
            // while a successful one with data hides the empty state and then emits
            // TimeLastUpdated and ShowData. Either way the loader is hidden only after
            // DELAY_BEFORE_HIDE_LOADER.
            if (options.isAllEmpty()) {
                _viewState.value = ReplacementReserveViewState.ShowEmptyState(true, showButton, message)
            } else {
                _viewState.value = ReplacementReserveViewState.ShowEmptyState(false, false)
                _viewState.value = ReplacementReserveViewState.TimeLastUpdated()
                _viewState.value = ReplacementReserveViewState.ShowData()
            }

            delay(DELAY_BEFORE_HIDE_LOADER)

            _viewState.value = ReplacementReserveViewState.ShowLoader(false)
        }
    }

    private fun updateView() {
        GlobalScope.launch(Dispatchers.Main) {
            _viewState.value = ReplacementReserveViewState.UpdateView()
            _viewState.value = ReplacementReserveViewState.ShowEmptyState(false, false)

            delay(DELAY_BEFORE_HIDE_LOADER)

            _viewState.value = ReplacementReserveViewState.ShowLoader(false)
        }
    }

    fun updateEnergyUpDownValues() {
        _viewState.value = ReplacementReserveViewState.UpdateEnergyUpDownValues(options.getUpDownDataByPositionTime())
    }
}
