/*
 * Drives the retailer main screen by pushing RetailerMainViewState values into one LiveData.
 * init() adds that LiveData to the inherited states list and emits RunLogicFirstTime as its first
 * value; each other method replaces the value with a new state object.
 */
package com.cyletia.appos.ui.retailer.main

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.cyletia.appos.base.BaseViewModel
import com.cyletia.appos.model.retailer.RetailerOptions
import com.cyletia.appos.navigation.AppNavigator

class RetailerMainViewModel(private val appNavigator: AppNavigator, private val context: Context) :
    BaseViewModel<RetailerMainViewState>() {
    private val viewState = MutableLiveData<RetailerMainViewState>()
    val options = RetailerOptions(context)
    @JvmName("getOptionsValue") fun getOptions() = options

    fun goBack(){
        appNavigator.goBack()
    }

    override fun init() {
        states.add(viewState)
        viewState.value = RetailerMainViewState.RunLogicFirstTime()
    }

    fun updateLineBarTabEnabled() {
        viewState.value = RetailerMainViewState.UpdateLineBarTabEnabled()
    }

    fun updateSwitchRetailLineBarEnabled(enabled: Boolean) {
        viewState.value = RetailerMainViewState.UpdateSwitchRetailLineBarEnabled(enabled)
    }

    fun updateTimeLastUpdated() {
        viewState.value = RetailerMainViewState.TimeLastUpdated()
    }

    fun showReload(visibility: Boolean = true) {
        viewState.value = RetailerMainViewState.ShowReload(visibility)
    }

}
