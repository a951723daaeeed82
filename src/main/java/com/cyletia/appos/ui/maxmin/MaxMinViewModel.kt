/*
 * Drives the max/min screen by choosing between a fresh request and data already held in
 * MaxMinOptions, then emitting view states through one SingleLiveEvent. init registers that event
 * as the only state, makes this object the request manager's callback and emits RunLogicFirstTime.
 * Request callbacks merge the manager's data into options.maxMinTimeModeData and save the selected
 * mode and HISTORIC to Session. showData then emits either an empty state or the data states on
 * the main thread, and hides the loader after DELAY_BEFORE_HIDE_LOADER.
 */
package com.cyletia.appos.ui.maxmin

import android.content.Context
import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.base.BaseViewModel
import com.cyletia.appos.livedata.SingleLiveEvent
import com.cyletia.appos.model.maxmin.MaxMinOptions
import com.cyletia.appos.navigation.AppNavigator
import com.cyletia.appos.requestsmanager.MaxMinRequestManager
import com.cyletia.appos.session.Session
import com.cyletia.appos.ui.maxmin.MaxMinViewState.RunLogicFirstTime
import com.cyletia.appos.ui.maxmin.MaxMinViewState.ShowData
import com.cyletia.appos.ui.maxmin.MaxMinViewState.ShowEmptyState
import com.cyletia.appos.ui.maxmin.MaxMinViewState.ShowLoader
import com.cyletia.appos.ui.maxmin.MaxMinViewState.TimeLastUpdated
import com.cyletia.appos.utility.DELAY_BEFORE_HIDE_LOADER
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.EmptyStateMessage
import com.cyletia.appos.utility.enums.TimeMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MaxMinViewModel(private val appNavigator: AppNavigator, private val context: Context) :
    BaseViewModel<MaxMinViewState>(), BaseRequestManager.OnRequestListener {
    /**
     * Holds the selected time mode, territory, date and accumulated data, which both the request
     * launch and rendering read.
     */
    val options = MaxMinOptions(context)
    private val requestManager = MaxMinRequestManager(context)
    private val viewState = SingleLiveEvent<MaxMinViewState>()

    fun goBack() {
        appNavigator.goBack()
    }

    override fun init() {
        // Clearing before adding leaves viewState as the single entry in states, so repeated init
        // calls do not register it twice.
        states.clear()
        states.add(viewState)
        requestManager.setCallback(this)
        viewState.value = RunLogicFirstTime()
    }

    fun startLogic() {
        if (options.isNeededCallRequest()) {
            // The banner is reset before every request, and loadDataByRequestManager sets it again
            // only when today's data came back empty.
            options.showBanner = false
            // Reading this property runs its getter, which starts the request.
            requests
        } else {
            showData()
        }
    }

    override fun cancelRequest(category: Category, message: EmptyStateMessage) {
        // Cancels the running request's scope, merges whatever the manager holds, then shows the
        // empty state with its retry button and the given message.
        scope.cancel()
        loadDataByRequestManager(category)
        showData(true, message)
    }

    override fun preExecuteRequest(category: Category) {
        // The state is set inside a Dispatchers.Main coroutine because a LiveData value may only
        // be set on the main thread.
        GlobalScope.launch(Dispatchers.Main) { viewState.value = ShowLoader(true) }
    }

    override fun successRequest(category: Category) {
        loadDataByRequestManager(category)
        showData()
    }

    override fun loadDataByRequestManager(category: Category) {
        val data = requestManager.data
        // When the manager has nothing for the selected mode, that mode's entry is removed from
        // options rather than kept. Otherwise every returned entry, HISTORIC included, overwrites
        // its key.
        if (data.isAllEmpty(options.timeMode)) {
            options.maxMinTimeModeData.map.remove(options.timeMode)
        } else {
            // Entries are copied key by key, so keys the manager did not return keep their earlier
            // values in options.
            for ((key, value) in data.map) {
                options.maxMinTimeModeData.map[key] = value
            }
        }
        // Today's data came back empty: show the banner and fall back to the stored data
        if (data.isDateTimeLastUpdatedIsToday(options.timeMode) && data.isAllEmpty(options.timeMode)) {
            options.showBanner = true
            options.loadDataFromSession()
        }
        // Both the selected mode and HISTORIC are saved on every call, and a missing entry is
        // passed to Session as null.
        Session.saveMaxMinTechData(context, data.map[options.timeMode], options.timeMode)
        Session.saveMaxMinTechData(context, data.map[TimeMode.HISTORIC], TimeMode.HISTORIC)
    }

    /**
     * Each read reinitialises the scope and launches executeRequest with the stored HISTORIC data,
     * territory and date.
     */
    private val requests: Unit
        get() {
            // The scope is reinitialised before launching because cancelRequest cancels it, and a
            // cancelled scope does not run new launches.
            reinitScope()
            scope.launch {
                requestManager.executeRequest(
                    scope, options.timeMode, options.maxMinTimeModeData.map[TimeMode.HISTORIC],
                    options.territorySelected, options.dateTimeSelected
                )
            }
        }

    private fun showData(
        showButton: Boolean = false,
        message: EmptyStateMessage =
            when (options.timeMode) {
                TimeMode.DAY -> EmptyStateMessage.DAY
                TimeMode.MONTH -> EmptyStateMessage.MONTH
                else -> EmptyStateMessage.YEAR
        }
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            // The empty case emits one ShowEmptyState. Otherwise three states go out in order:
            // hide the empty state, refresh the last-updated time, then show the data.
            if (options.isAllEmpty()) {
                viewState.value = ShowEmptyState(true, showButton, message)
            } else {
                viewState.value = ShowEmptyState(false, false)
                viewState.value = TimeLastUpdated()
                viewState.value = ShowData(message)
            }
            // The loader is hidden only after the delay, on both branches.
            delay(DELAY_BEFORE_HIDE_LOADER)
            viewState.value = ShowLoader(false)
        }
    }
}
