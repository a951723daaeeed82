/*
 * Background job that loads the emissions alert configuration, fetches generation data for its
 * territory, builds and caches emissions data in the session, then checks the current emission
 * factor against configured upper and lower bounds. doWork stores the current reading in the value
 * field and calls notificationLogic only when a reading exists.
 */
package com.cyletia.appos.workers

import android.content.Context
import androidx.work.WorkerParameters
import com.cyletia.appos.base.BaseAlertWorker
import com.cyletia.appos.model.Value
import com.cyletia.appos.model.alerts.alertconfig.AlertConfigEmissionsData
import com.cyletia.appos.model.generation.TechnologyGen
import com.cyletia.appos.requestsmanager.GenerationRequestManager
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory
import kotlinx.coroutines.runBlocking

class EmissionsWorker(appContext: Context, workerParams: WorkerParameters) :
    BaseAlertWorker(appContext, workerParams) {

    override var category = Category.EMISSIONS
    private var territory = Territory.getDefault(category)
    private var value: Value? = null

    private var alertConfigData: AlertConfigEmissionsData? = null

    override suspend fun doWork(): Result {
        alertConfigData = Session.getAlertConfigEmissionData(applicationContext)
        return runBlocking {
            // Without a stored configuration the job succeeds without making a request.
            val localAlertConfigData = alertConfigData ?: return@runBlocking Result.success()
            territory = Territory.getEnumForNameEnum(category, localAlertConfigData.territoryName)

            val genRequest = GenerationRequestManager(applicationContext)
            genRequest.executeRequest(
                scope = this,
                territory = territory,
                isAlert = true
            )

            val generationData = genRequest.createEmissionsData()
            Session.saveEmissionsData(applicationContext, generationData, territory)
            // A null result means no reading is available for the current moment, and no alert
            // check runs.
            value = generationData.getValueAvailableAtMoment(TechnologyGen.FACTOREMISSION)
            if (value != null) {
                notificationLogic()
            }
            Result.success()
        }
    }

    override fun notificationLogic() {
        val number = value?.emissions ?: 0.0
        val maxActive = alertConfigData?.maxActive ?: false
        val minActive = alertConfigData?.minActive ?: false
        // Missing flags default to off and missing bounds to 0.0.
        val maxValue = alertConfigData?.maxValue ?: 0.0
        val minValue = alertConfigData?.minValue ?: 0.0
        // Both bounds are checked on their own and strictly; with maxValue 0.25 and a reading of
        // 0.3, an upper alert is saved carrying 0.25.
        if (maxActive && number > maxValue) {
            saveLaunchAlert(true, maxValue)
        }
        if (minActive && number < minValue) {
            saveLaunchAlert(false, minValue)
        }
    }
}
