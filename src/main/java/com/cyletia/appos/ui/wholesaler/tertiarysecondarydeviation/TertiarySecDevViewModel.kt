/*
 * Runs a screen that shows up and down figures for price, energy and deviation percent, and sends
 * every UI change through a single viewState event. init must run first: it registers viewState,
 * sets this object as the request manager's listener and emits RunLogicFirstTime. startLogic then
 * either starts a request or redraws from data already held in options. The request manager
 * reports back through preExecuteRequest, successRequest and cancelRequest. Those callbacks copy
 * fetched data into options.tertiarySecDevData, and the update* methods read it at the minute of
 * options.positionTimeData.
 */
package com.cyletia.appos.ui.wholesaler.tertiarysecondarydeviation

import android.content.Context
import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.base.BaseViewModel
import com.cyletia.appos.livedata.SingleLiveEvent
import com.cyletia.appos.model.UpDownData
import com.cyletia.appos.model.wholesaler.tertiarysecdev.TertiarySecDevOptions
import com.cyletia.appos.navigation.AppNavigator
import com.cyletia.appos.requestsmanager.TertiarySecDevRequestManager
import com.cyletia.appos.utility.DELAY_BEFORE_HIDE_LOADER
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.EmptyStateMessage
import com.cyletia.appos.utility.enums.Energy
import com.cyletia.appos.utility.enums.Percent
import com.cyletia.appos.utility.enums.Price
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TertiarySecDevViewModel(private val appNavigator: AppNavigator, private val context: Context) : BaseViewModel<TertiarySecDevViewState>(), BaseRequestManager.OnRequestListener {

    private val requestManager = TertiarySecDevRequestManager(context)

    val options: TertiarySecDevOptions = TertiarySecDevOptions(context)

    private val viewState = SingleLiveEvent<TertiarySecDevViewState>()


    /**
     * Clearing states first leaves viewState as the only registered state, even if init runs
     * again.
     */
    override fun init() {
        states.clear()
        states.add(viewState)

        requestManager.callback = this

        viewState.value = TertiarySecDevViewState.RunLogicFirstTime()
    }

    fun goBack() {
        appNavigator.goBack()
    }

    fun startLogic() {
        // When no request is needed, the data already stored in options is shown without calling
        // the request manager.
        if (options.isNeededCallRequest) {
            getRequests()
        } else updateView()
    }

    /**
     * Cancelling stops the coroutines in the shared scope but still copies whatever
     * requestManager.data holds. It then shows the empty state with a button and the given message
     * if nothing is present.
     */
    override fun cancelRequest(category: Category, message: EmptyStateMessage) {
        scope.cancel()
        loadDataByRequestManager(category)
        showData(true, message)
    }

    /**
     * The value is set from a coroutine on Dispatchers.Main, because LiveData values must be set
     * on the main thread.
     */
    override fun preExecuteRequest(category: Category) {
        GlobalScope.launch(Dispatchers.Main) {
            viewState.value = TertiarySecDevViewState.ShowLoader(true)
        }
    }

    override fun successRequest(category: Category) {
        loadDataByRequestManager(category)
        showData()
    }

    /**
     * Only the branch for the current switch is copied. With price selected, only priceData is
     * replaced and the energy and percent data keep their old values. With energy selected and
     * isDeviation off, percentData is left unchanged.
     */
    override fun loadDataByRequestManager(category: Category) {
        val data = options.tertiarySecDevData
        val requestData = requestManager.data
        if (options.isSwitchPriceSelected) {
            data.priceData = requestData.priceData
        } else {
            data.energyData = requestData.energyData
            if (options.isDeviation) {
                data.percentData = requestData.percentData
            }
        }
    }

    private fun getRequests() {
        // A fresh scope is needed because cancelRequest cancels the old one, and a cancelled scope
        // cannot launch new coroutines.
        reinitScope()
        scope.launch {
            requestManager.executeRequest(scope, options.type, options.isSwitchPriceSelected, options.isSwitchBreakdownchecked, options.dateTimeSelected)
        }
    }

    fun updatePriceUpDownData() {
        val priceUpDownData = UpDownData(context)
        priceUpDownData.setValueUp(getValuePrice(Price.UP))
        priceUpDownData.setValueDown(getValuePrice(Price.DOWN))
        viewState.value = TertiarySecDevViewState.PriceUpDownData(priceUpDownData)
    }

    fun updateEnergyUpDownData() {
        val energyUpDownData = UpDownData(context)
        energyUpDownData.setValueUp(getValueEnergy(Energy.UP))
        energyUpDownData.setValueDown(getValueEnergy(Energy.DOWN))
        // The down value is stored as its absolute value, so -12.5 becomes 12.5, while a null
        // value stays null.
        if (energyUpDownData.getValueDown() != null) {
            val value = energyUpDownData.getValueDown()!!
            energyUpDownData.setValueDown(Math.abs(value))
        }
        viewState.value = TertiarySecDevViewState.EnergyUpDownData(energyUpDownData)
    }

    fun updateEnergyUpDownDeviationData() {
        val energyUpDownData = UpDownData(context)
        // In this variant the up slot holds a percent and the down slot holds energy. Each takes
        // its UP value and falls back to DOWN when UP is null, so a null Percent.UP and a
        // Percent.DOWN of 3.0 put 3.0 in the up slot.
        energyUpDownData.setValueUp(getValuePercent(Percent.UP) ?: getValuePercent(Percent.DOWN))
        energyUpDownData.setValueDown(getValueEnergy(Energy.UP) ?: getValueEnergy(Energy.DOWN))
        viewState.value = TertiarySecDevViewState.EnergyUpDownDeviationData(energyUpDownData)
    }

    private fun getValuePrice(price: Price): Double? {
        val tertiarySecDevModel = options.tertiarySecDevData
        // The result is null when no entry exists at the minute taken from the current position
        // time.
        return tertiarySecDevModel.priceData.getValue(price, options.positionTimeData.getMinutesInPositionTime())?.value
    }

    private fun getValueEnergy(energy: Energy): Double? {
        val tertiarySecDevModel = options.tertiarySecDevData
        return tertiarySecDevModel.energyData.getValue(energy, options.positionTimeData.getMinutesInPositionTime())?.value
    }

    private fun getValuePercent(percent: Percent): Double? {
        val tertiarySecDevModel = options.tertiarySecDevData
        return tertiarySecDevModel.percentData.getValue(percent, options.positionTimeData.getMinutesInPositionTime())?.value
    }

    /**
     * If options are all empty, only the empty state is shown. Otherwise the empty state is hidden
     * and the time and data states are emitted in that order. In both cases the loader is hidden
     * only after DELAY_BEFORE_HIDE_LOADER.
     */
    private fun showData(showButton: Boolean = false, message: EmptyStateMessage = EmptyStateMessage.DAY) {
        GlobalScope.launch(Dispatchers.Main) {
            when (options.isAllEmpty()) {
                true -> {
                    viewState.value = TertiarySecDevViewState.ShowEmptyState(true, showButton, message)
                }
                false -> {
                    viewState.value = TertiarySecDevViewState.ShowEmptyState(false, false)
                    viewState.value = TertiarySecDevViewState.TimeLastUpdated()
                    viewState.value = TertiarySecDevViewState.ShowData()
                }
            }
            delay(DELAY_BEFORE_HIDE_LOADER)
            viewState.value = TertiarySecDevViewState.ShowLoader(false)
        }
    }

    /**
     * This is the path used when no request is made. It redraws from the held data, hides the
     * empty state and then hides the loader after the same delay.
     */
    private fun updateView() {
        GlobalScope.launch(Dispatchers.Main) {
            viewState.value = TertiarySecDevViewState.UpdateView()
            viewState.value = TertiarySecDevViewState.ShowEmptyState(false, false)
            delay(DELAY_BEFORE_HIDE_LOADER)
            viewState.value = TertiarySecDevViewState.ShowLoader(false)

        }
    }
}
