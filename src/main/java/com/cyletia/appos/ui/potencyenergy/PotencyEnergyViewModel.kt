/*
 * Drives the potency energy screen by turning request results into view states. init must run
 * before startLogic, because init registers this object as the request manager's callback and
 * emits RunLogicFirstTime. startLogic starts a request built from the selections in options. The
 * manager then calls preExecuteRequest, and afterwards either successRequest or cancelRequest.
 * Both of those store the data in options and the session, then post states on the main thread.
 */
package com.cyletia.appos.ui.potencyenergy

import android.content.Context
import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.base.BaseViewModel
import com.cyletia.appos.livedata.SingleLiveEvent
import com.cyletia.appos.model.potencyenergy.PotencyEnergyOptions
import com.cyletia.appos.model.potencyenergy.PotencyEnergySubdata
import com.cyletia.appos.navigation.AppNavigator
import com.cyletia.appos.requestsmanager.PotencyEnergyRequestManager
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.DELAY_BEFORE_HIDE_LOADER
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.NetworkUtilities
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.EmptyStateMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class PotencyEnergyViewModel(
  private val appNavigator: AppNavigator,
  private val context: Context
) : BaseViewModel<PotencyEnergyViewState>(), BaseRequestManager.OnRequestListener {

  /**
   * This is the single stream of screen states. init registers it in states.
   */
  private val viewState = SingleLiveEvent<PotencyEnergyViewState>()
  private val requestManager: PotencyEnergyRequestManager = PotencyEnergyRequestManager(context)

  /**
   * Holds the user's selections and the loaded data. The request reads it,
   * loadDataByRequestManager writes it, and showData reads it back.
   */
  val options: PotencyEnergyOptions = PotencyEnergyOptions(context)

  override fun init() {
    // Clearing first keeps exactly one registered state even if init runs more than once.
    states.clear()
    states.add(viewState)
    requestManager.setCallback(this)

    viewState.value = PotencyEnergyViewState.RunLogicFirstTime()
  }

  /**
   * Action for back arrow
   */
  fun goBack() {
    appNavigator.goBack()
  }

  /**
   * logic when views with listeners were created
   */
  fun startLogic() {
    options.showBannerRequest = false
    getRequest()
  }

  // REQUEST

  private fun getRequest() {
    // The scope is rebuilt first because cancelRequest cancels it, and a cancelled scope would not
    // start new work.
    reinitScope()
    scope.launch {
      val timeNow: DateTime = DateUtilities.getDateTimeNow()
      // Takes the selected date with the current hour and minute, for example a selected date at
      // 14:05 now.
      val timeSelected = DateUtilities.withTimeExtend(
        options.dateTimeSelected, timeNow.hourOfDay, timeNow.minuteOfHour
      )
      requestManager.executeRequestt(
        scope, options.getTimeMode(), options.getPotencyEnergy(), options.switchSelfConsumtion,
        options.isSwitchTecnologySelected(), options.territorySelected, options.technologySelected,
        timeSelected
      )
    }
  }

  override fun preExecuteRequest(category: Category) {
    // The callback may arrive off the main thread, so setting the value is posted to Main.
    GlobalScope.launch(Dispatchers.Main) {
      viewState.value = PotencyEnergyViewState.ShowLoader(true)
    }
  }

  override fun successRequest(category: Category) {
    loadDataByRequestManager(category)
    showData()
  }

  override fun cancelRequest(category: Category, message: EmptyStateMessage) {
    // After cancelling, data is still loaded and shown, this time with the empty-state button and
    // the manager's message.
    scope.cancel()
    loadDataByRequestManager(category)
    showData(true, message)
  }

  override fun loadDataByRequestManager(
    category: Category,
  ) {
    val potencyEnergySubdata = requestManager.data.getPotencyEnergySubdata(
      options.getTimeMode(), options.getPotencyEnergy(), options.switchSelfConsumtion
    )
    options.potencyEnergyTimeModeData.setPotencyEnergySubdata(
      potencyEnergySubdata, options.getTimeMode(), options.getPotencyEnergy(),
      options.switchSelfConsumtion
    )

    // When offline, the session copy replaces the data just set.
    if (!NetworkUtilities.isInternetAvailable(context)) {
      options.loadDataFromSession()
    }

    val defaultPotencyEnergy = PotencyEnergySubdata()

    // Writes the current subdata back to the session, keyed by time mode, potency and
    // self-consumption switch, so a later offline load can find it.
    Session.savePotencyEnergySubdata(
      context, options.getSubdataCurrent(), options.getTimeMode(), options.getPotencyEnergy(),
      options.switchSelfConsumtion
    )
  }

  /**
   * If no message is passed, month mode gives MONTH and any other mode gives YEAR.
   */
  private fun showData(
    showButton: Boolean = false,
    message: EmptyStateMessage = if (options.isModeMonth()) EmptyStateMessage.MONTH else EmptyStateMessage.YEAR
  ) {
    if (options.isNeededReloadItems()) {
      options.loadItemsPotencyEnergy()
    }

    GlobalScope.launch(Dispatchers.Main) {
      if (options.isAllEmpty()) {
        viewState.value = PotencyEnergyViewState.ShowEmptyState(
          true, showButton, message
        )
      } else {
        // First hides the empty state, then stamps the update time, then shows the data.
        viewState.value = PotencyEnergyViewState.ShowEmptyState(false, false)
        viewState.value = PotencyEnergyViewState.TimeLastUpdated()
        viewState.value = PotencyEnergyViewState.ShowData(message)
      }
      // The loader is hidden only after the fixed delay, and this happens in both branches.
      delay(DELAY_BEFORE_HIDE_LOADER)
      viewState.value = PotencyEnergyViewState.ShowLoader(false)
    }
  }
}
