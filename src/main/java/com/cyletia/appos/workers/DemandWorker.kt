/*
 * Background job that, when a demand alert configuration is stored in the session, fetches demand
 * and technology data for the configured territory, caches both in the session and raises alerts
 * from the current readings. doWork reads the configuration, runs the request and stores three
 * rounded readings in fields, then calls notificationLogic, which reads those fields and the
 * configuration, so it must run only after doWork has set them. With no stored configuration the
 * job returns success without fetching anything.
 */
package com.cyletia.appos.workers

import android.content.Context
import androidx.work.WorkerParameters
import com.cyletia.appos.base.BaseAlertWorker
import com.cyletia.appos.model.alerts.alertconfig.AlertConfigDemandData
import com.cyletia.appos.model.demand.Demand
import com.cyletia.appos.model.demand.TechnologyDem
import com.cyletia.appos.requestsmanager.DemandRequestManager
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory
import kotlinx.coroutines.runBlocking
import kotlin.math.roundToInt

class DemandWorker(appContext: Context, workerParams: WorkerParameters) :
    BaseAlertWorker(appContext, workerParams) {

    override var category = Category.DEMAND
    private var territory = Territory.getDefault(category)
    private var demandReal = 0
    private var renewable = 0
    private var emissions = 0

    private var alertConfigData: AlertConfigDemandData? = null

    override suspend fun doWork(): Result {
        alertConfigData = Session.getAlertConfigDemandData(applicationContext)
        return runBlocking {
            // A missing configuration ends the run as a success, with no request and no alerts.
            val localAlertConfigData = alertConfigData ?: return@runBlocking Result.success()
            territory = Territory.getEnumForNameEnum(category, localAlertConfigData.territoryName)

            val demRequest = DemandRequestManager(applicationContext)
            demRequest.executeRequest(
                scope = this,
                territory = territory,
                isAlert = true
            )

            val demandData = demRequest.data
            val technologyDemData = demRequest.getTechnologyData()

            Session.saveDemandData(applicationContext, demandData, territory)
            Session.saveTechData(applicationContext, technologyDemData, territory)

            // Readings missing at the current moment count as 0; technology values are rounded to
            // the nearest integer, for example 42.5 becomes 43.
            demandReal = demandData.getValueAvailableAtMoment(Demand.REAL) ?: 0
            renewable = technologyDemData.getValueAvailableAtMoment(TechnologyDem.RENEWABLE)?.value?.roundToInt() ?: 0
            emissions = technologyDemData.getValueAvailableAtMoment(TechnologyDem.EMISSIONFREE)?.value?.roundToInt() ?: 0
            notificationLogic()
            Result.success()
        }
    }

    override fun notificationLogic() {
        // Flags missing from the configuration default to off and thresholds to 0.
        val maxActive = alertConfigData?.maxActive ?: false
        val minActive = alertConfigData?.minActive ?: false
        val renewableActive = alertConfigData?.renewableActive ?: false
        val emissionsActive = alertConfigData?.emissionsActive ?: false
        val maxValue = alertConfigData?.maxValue ?: 0
        val minValue = alertConfigData?.minValue ?: 0

        // The latest readings are written back into the configuration and saved before any check,
        // whether or not an alert fires.
        alertConfigData?.realValue = demandReal
        alertConfigData?.renewableValue = renewable
        alertConfigData?.emissionsValue = emissions
        alertConfigData?.let {
            Session.saveAlertConfigDemandData(applicationContext, it)
        }

        // Comparisons are strict, so a reading equal to a threshold raises nothing; with maxValue
        // 30000 and demandReal 31000, an upper alert is saved carrying 30000.
        if (maxActive && demandReal > maxValue) {
            saveLaunchAlert(true, maxValue.toDouble())
        }
        if (minActive && demandReal < minValue) {
            saveLaunchAlert(false, minValue.toDouble())
        }
        // The renewable and emission-free checks compare against current demand and pass the
        // reading itself, not a threshold; every condition is checked on its own, so one run can
        // save several alerts.
        if (renewableActive && renewable > demandReal) {
            saveLaunchAlert(true, renewable.toDouble(), demandRenewable = true)
        }
        if (emissionsActive && emissions > demandReal) {
            saveLaunchAlert(true, emissions.toDouble(), demandEmissions = true)
        }
    }
}
