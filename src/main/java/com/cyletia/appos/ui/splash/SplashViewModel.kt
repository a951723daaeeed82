/*
 * Drives the splash flow: init registers a single-event state holder and emits RunLogicFirstTime,
 * and the fragment answers by calling startLogic, which either reports an insecure device or waits
 * two seconds and fetches config params. The success and cancel callbacks from
 * ConfigParamsRequestManager both end in ConfigParams, so the fragment moves on either way. Only
 * success replaces configParamsData; otherwise the value loaded from Session at construction
 * stays. Navigation is delegated to AppNavigator.
 */
package com.cyletia.appos.ui.splash

import android.content.Context
import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.base.BaseViewModel
import com.cyletia.appos.livedata.SingleLiveEvent
import com.cyletia.appos.model.configparams.ConfigParamsData
import com.cyletia.appos.navigation.AppNavigator
import com.cyletia.appos.requestsmanager.ConfigParamsRequestManager
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.AndroidSecurityUtils
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.EmptyStateMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashViewModel(private val appNavigator: AppNavigator, private val context: Context, private val androidSecurityUtils: AndroidSecurityUtils) : BaseViewModel<SplashViewState>(), BaseRequestManager.OnRequestListener {

    private val viewState: SingleLiveEvent<SplashViewState> = SingleLiveEvent()
    private val configParamsRequestManager = ConfigParamsRequestManager(context)
    /**
     * Starts from the copy stored in Session, so the fragment's version check still has data when
     * the request is cancelled.
     */
    var configParamsData: ConfigParamsData = Session.getConfigParamsData(context)

    override fun init() {
        states.clear()
        states.add(viewState)

        // Set before any request runs so the success and cancel callbacks reach this view model.
        configParamsRequestManager.callback = this

        viewState.value =  SplashViewState.RunLogicFirstTime()
    }

    fun goToHome(
        homeExtraString: String
    ) {
        appNavigator.goToHome(homeExtraString)
    }

    fun startLogic() {
        if (!androidSecurityUtils.isDeviceSecured()) {
            viewState.value = SplashViewState.InsecureDevice()
        } else {
            getRequest()
        }
    }

    // Request manager callback
    override fun preExecuteRequest(category: Category) {
        // Not implemented use case
    }

    override fun cancelRequest(category: Category, message: EmptyStateMessage) {
        scope.cancel()

        // The request scope was just cancelled, so the state change is launched on GlobalScope
        // with the main dispatcher; a coroutine launched on the cancelled scope would not run.
        GlobalScope.launch(Dispatchers.Main) {
            viewState.value = SplashViewState.ConfigParams()
        }
    }

    override fun successRequest(category: Category) {
        // Data is copied before ConfigParams is emitted, so the fragment reads the fresh
        // versioning data.
        loadDataByRequestManager(category)
        GlobalScope.launch(Dispatchers.Main) {
            viewState.value = SplashViewState.ConfigParams()
        }
    }

    override fun loadDataByRequestManager(category: Category) {
        configParamsData = configParamsRequestManager.data
    }

    // Requests
    private fun getRequest(){
        // scope may already have been cancelled by cancelRequest on an earlier run, and a
        // cancelled scope starts no new coroutines.
        reinitScope()

        scope.launch {
            // Waits 2000 ms before the request, keeping the splash visible at least that long once
            // the device check passes.
            delay(2000)
            configParamsRequestManager.executeRequest(scope)
        }
    }
}
