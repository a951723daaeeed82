/*
 * Drives the FAQ screen. init registers one view-state stream and the request callback, then emits
 * RunLogicFirstTime. startLogic then either runs a request through FaqsRequestManager or shows
 * what options already holds. Every request callback copies the manager's data into options.
 * showData then turns options into empty-state or data states on the main thread, and hides the
 * loader after a delay.
 */
package com.cyletia.appos.ui.faqs

import android.content.Context
import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.base.BaseViewModel
import com.cyletia.appos.livedata.SingleLiveEvent
import com.cyletia.appos.model.faqs.FaqsOptions
import com.cyletia.appos.navigation.AppNavigator
import com.cyletia.appos.requestsmanager.FaqsRequestManager
import com.cyletia.appos.utility.DELAY_BEFORE_HIDE_LOADER
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.EmptyStateMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FaqsViewModel(
    private val appNavigator: AppNavigator,
    private val context: Context
) : BaseViewModel<FaqsViewState>(),
    BaseRequestManager.OnRequestListener {

    /**
     * Holds the loaded FAQ data; its checks decide whether startLogic requests anything and
     * whether showData shows the empty state.
     */
    val options = FaqsOptions(context)
    private val requestManager = FaqsRequestManager(context)
    private val viewState = SingleLiveEvent<FaqsViewState>()

    fun onBack() {
        appNavigator.goBack()
    }

    /**
     * Clearing states first leaves viewState as the only entry even if init runs again; the
     * callback is set before the first state goes out, so a request started after it reports back
     * here.
     */
    override fun init() {
        states.clear()
        states.add(viewState)
        requestManager.setCallback(this)
        viewState.value = FaqsViewState.RunLogicFirstTime()
    }

    fun startLogic() {
        if (options.isNeededCallRequest()) {
            getRequests()
        } else {
            showData()
        }
    }

    /**
     * Cancels the inherited scope, keeps whatever data the manager already holds and calls
     * showData with showButton true and the given message, so an empty result shows the empty
     * state with its button.
     */
    override fun cancelRequest(category: Category, message: EmptyStateMessage) {
        scope.cancel()
        loadDataByRequestManager(category)
        showData(true, message)
    }

    override fun preExecuteRequest(category: Category) {
        // The thread this callback runs on is not fixed here, so the loader state is set from a
        // Dispatchers.Main coroutine.
        GlobalScope.launch(Dispatchers.Main) {
            viewState.value = FaqsViewState.ShowLoader(true)
        }
    }

    override fun successRequest(category: Category) {
        loadDataByRequestManager(category)
        showData()
    }

    override fun loadDataByRequestManager(category: Category) {
        options.faqsData = requestManager.data
    }

    private fun getRequests() {
        // cancelRequest cancels scope, so reinitScope is called before every launch; a coroutine
        // launched in a cancelled scope does not run.
        reinitScope()
        scope.launch {
            requestManager.executeRequest(scope)
        }
    }

    private fun showData(showButton: Boolean = false, message: EmptyStateMessage = EmptyStateMessage.LOAD_DATA) {
        GlobalScope.launch(Dispatchers.Main) {
            if (options.isAllEmpty()) {
                viewState.value = FaqsViewState.ShowEmptyState(true, showButton, message)
            } else {
                viewState.value = FaqsViewState.ShowEmptyState(false, false)
                viewState.value = FaqsViewState.ShowData()
            }
            // In both branches the loader stays visible for DELAY_BEFORE_HIDE_LOADER after the
            // content states are set.
            delay(DELAY_BEFORE_HIDE_LOADER)
            viewState.value = FaqsViewState.ShowLoader(false)
        }
    }
}
