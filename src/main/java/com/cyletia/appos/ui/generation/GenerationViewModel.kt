/*
 * Drives the generation screen by turning request outcomes and stored options into a sequence of
 * GenerationViewState events. init must run first: it registers the view model as the request
 * manager's listener and seeds the first state. startLogic then either launches a request through
 * the request manager or redraws from existing options. The manager calls back through
 * preExecuteRequest, successRequest or cancelRequest, which copy its data into options and session
 * storage and emit loader, empty-state and data states on the main thread.
 */
package com.cyletia.appos.ui.generation

import android.content.Context
import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.base.BaseViewModel
import com.cyletia.appos.livedata.SingleLiveEvent
import com.cyletia.appos.model.generation.GenerationOptions
import com.cyletia.appos.navigation.AppNavigator
import com.cyletia.appos.requestsmanager.GenerationRequestManager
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

class GenerationViewModel(private val appNavigator: AppNavigator, private val context: Context)
    : BaseViewModel<GenerationViewState>(), BaseRequestManager.OnRequestListener {

    val options: GenerationOptions = GenerationOptions(context)
    private val requestManager = GenerationRequestManager(context)
    internal val viewState : SingleLiveEvent<GenerationViewState> = SingleLiveEvent()

    fun goBack(){
        appNavigator.goBack()
    }

    /**
     * The view state is stored in states, and the callback is registered before RunLogicFirstTime
     * is emitted. This way, the observer reacting to that first state can call startLogic and get
     * callbacks.
     */
    override fun init() {
        states.clear()
        states.add(viewState)
        requestManager.setCallback(this)
        viewState.value =  GenerationViewState.RunLogicFirstTime()
    }

    /**
     * When options report no request is needed, no network work happens and only the view is
     * refreshed. isReload decides whether the last-updated time is also re-emitted.
     */
    fun startLogic(isReload:Boolean=false){
        if(options.isNeededCallRequest) {
            options.setShowBanner(false)
            getRequests()
        }
        else {
            updateView(isReload)
        }
    }

    /**
     * The coroutine scope is cancelled first so any running request stops. Whatever data the
     * manager holds is then still loaded, and the empty state is shown with its button enabled and
     * the given message.
     */
    override fun cancelRequest(category: Category, message: EmptyStateMessage) {
       scope.cancel()
        loadDataByRequestManager(category)
        showData(true,message)
    }

    override fun preExecuteRequest(category: Category) {
            GlobalScope.launch(Dispatchers.Main) {
                viewState.value = GenerationViewState.ShowLoader(true)
            }
    }

    override fun successRequest(category: Category) {
        loadDataByRequestManager(category)
        showData()
    }

    /**
     * Session storage is touched only when the selected date passes isTodayModeDay. In that case,
     * empty generation data is replaced by session data and the banner is shown. The result is
     * always saved back to session. Emissions data falls back to the stored copy only when the new
     * one is all empty.
     */
    override fun loadDataByRequestManager(category: Category) {
        options.setGenerationData(requestManager.createGenerationData())
        if (DateUtilities.isTodayModeDay(options.getDateTimeSelected())) {
            if (options.getGenerationData().isAllEmpty()) {
                options.setShowBanner(true)
                options.loadDataFromSession()
            }
            Session.saveGenerationData(context, options.getGenerationData())
            var emissionsData = requestManager.createEmissionsData()
            emissionsData = if(emissionsData.isAllEmpty() )
                Session.getEmissionsData(context) ?: emissionsData else emissionsData
            Session.saveEmissionsData(context, emissionsData)
        }
    }

    private fun getRequests(){
        // A new scope is created before each launch, because cancelRequest cancels the previous
        // scope and a cancelled scope cannot start new coroutines.
        reinitScope()
        scope.launch {
            // Tab 2 shows the forecast, which uses its own selected date
            requestManager.executeRequest(scope,
                options!!.territorySelected, if(options!!.tabSelected() == 2)
                    options!!.getDateTimeSelectedPrevision() else options!!.getDateTimeSelected(), null,
                null, options!!.tabSelected() == 2)
        }
    }

    /**
     * Defaults show no button and the DAY message. For non-empty data, the empty state is hidden
     * before the time and data states are emitted. The loader is hidden after
     * DELAY_BEFORE_HIDE_LOADER in both cases.
     */
    private fun showData             (showButton:Boolean=false,
                                      message:EmptyStateMessage=EmptyStateMessage.DAY
    ){
        GlobalScope.launch(Dispatchers.Main) {
            if (options.getGenerationData().isAllEmpty()) {
                viewState.value =GenerationViewState.ShowEmptyState(true,showButton, message
                )
            }
            else {
                viewState.value = GenerationViewState.ShowEmptyState(false, false)
                viewState.value = GenerationViewState.TimeLastUpdated()
                viewState.value = GenerationViewState.ShowData(message)
            }
            delay(DELAY_BEFORE_HIDE_LOADER)
            viewState.value = GenerationViewState.ShowLoader(false)
        }
    }

    /**
     * The last-updated time is emitted only on reload. The empty state is always cleared, and the
     * loader is hidden after the same delay used by showData.
     */
    private fun updateView           (isReload: Boolean){
        GlobalScope.launch(Dispatchers.Main) {
            if (isReload) {
                viewState.value = GenerationViewState.TimeLastUpdated()
            }
            viewState.value = GenerationViewState.UpdateView(isReload)
            viewState.value = GenerationViewState.ShowEmptyState(false, false)
            delay(DELAY_BEFORE_HIDE_LOADER)
            viewState.value = GenerationViewState.ShowLoader(false)
        }
    }

}
