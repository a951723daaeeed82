/*
 * Background job that loads the generation alert configuration, resolves its territory and
 * technology, fetches and caches generation data, then checks the chosen technology's percentage
 * share against a configured threshold. doWork keeps the current reading in the value field and
 * calls notificationLogic only when one exists, so the check always sees the reading just fetched.
 */
package com.cyletia.appos.workers

import android.content.Context
import androidx.work.WorkerParameters
import com.cyletia.appos.base.BaseAlertWorker
import com.cyletia.appos.model.Value
import com.cyletia.appos.model.alerts.alertconfig.AlertConfigGenerationData
import com.cyletia.appos.model.generation.TechnologyGen
import com.cyletia.appos.requestsmanager.GenerationRequestManager
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory
import kotlinx.coroutines.runBlocking

class GenerationWorker(appContext: Context, workerParams: WorkerParameters) :
    BaseAlertWorker(appContext, workerParams) {

    override var category = Category.GENERATION
    private var territory = Territory.getDefault(category)
    private var value: Value? = null
    private var technology: TechnologyGen? = null

    private var alertConfigData: AlertConfigGenerationData? = null

    override suspend fun doWork(): Result {
        alertConfigData = Session.getAlertConfigGenerationData(applicationContext)
        return runBlocking {
            // A missing configuration ends the run as a success with nothing fetched.
            val localAlertConfigData = alertConfigData ?: return@runBlocking Result.success()
            territory = Territory.getEnumForNameEnum(category, localAlertConfigData.territoryName)
            // A technology name with no matching enum value also ends the run as a success, before
            // any request.
            val techEnum = TechnologyGen.getEnumForNameEnum(localAlertConfigData.technologyName)
                ?: return@runBlocking Result.success()
            technology = techEnum

            val genRequest = GenerationRequestManager(applicationContext)
            genRequest.executeRequest(
                scope = this,
                territory = territory,
                isAlert = true
            )

            val generationData = genRequest.createGenerationData()
            Session.saveGenerationData(applicationContext, generationData, territory)

            // Looks up only the configured technology; null means no value at the current moment,
            // so nothing is checked.
            value = generationData.getValueAvailableAtMoment(techEnum)
            if (value != null) {
                notificationLogic()
            }
            Result.success()
        }
    }

    override fun notificationLogic() {
        // Missing fields default to an at-or-above check against 100 percent.
        val isGreater = alertConfigData?.isGreater ?: true
        val percentValue = alertConfigData?.percentValue ?: 100
        val percent = value?.percent ?: 0.0
        // Both directions are inclusive: with isGreater true and percentValue 40, a share of 45.2
        // fires, and with isGreater false a share of exactly 40.0 fires too.
        if ((isGreater && percent >= percentValue.toDouble()) || (!isGreater && percent <= percentValue.toDouble())) {
            saveLaunchAlert(isGreater)
        }
    }
}
