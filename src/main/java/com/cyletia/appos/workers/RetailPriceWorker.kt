/*
 * Runs as a background alert job that checks the current hourly retail price for the configured
 * tariff and territory against alert thresholds. doWork reads the alert settings, resolves the
 * tariff and territory, and reuses today's cached prices or requests fresh daily prices. It then
 * calls notificationLogic, which reads the tariff and tariffData that doWork set.
 */
package com.cyletia.appos.workers

import android.content.Context
import androidx.work.WorkerParameters
import com.cyletia.appos.base.BaseAlertWorker
import com.cyletia.appos.model.alerts.alertconfig.AlertConfigRetailPriceData
import com.cyletia.appos.model.retailer.Tariff
import com.cyletia.appos.model.retailer.TariffData
import com.cyletia.appos.requestsmanager.RetailPriceRequestManager
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.enums.TimeMode
import kotlinx.coroutines.runBlocking

class RetailPriceWorker(appContext: Context,
                        workerParams: WorkerParameters)
    : BaseAlertWorker(appContext, workerParams) {

    override var category: Category = Category.RETAIL_PRICE

    private var alertConfigData: AlertConfigRetailPriceData? = null
    private lateinit var tariff: Tariff
    /**
     * Read once when the worker is built; stays null if the session holds no cached prices.
     */
    private var tariffData = Session.getAlertRetailPriceData(appContext)

    override suspend fun doWork(): Result {

        alertConfigData = Session.getAlertConfigRetailPriceData(applicationContext)

        return runBlocking {

            // A missing or unrecognised tariff name ends the job as successful, with no request
            // and no alert.
            tariff = Tariff.getEnumForNameEnum(alertConfigData?.tariffName ?: "") ?:
                return@runBlocking Result.success()

            // Uses the current retailer territory when the settings name none.
            val territory: Territory   = Territory.getEnumForNameEnum(category,
                            alertConfigData?.territoryName ?: Session.getTerritoryRetailerCurrent(applicationContext).name)

            // Cached prices from today are reused; otherwise they are requested again
            if (!(tariffData != null &&
                            DateUtilities.isTodayModeDay(tariffData!!.getDateTimeLastUpdated()) &&
                            (tariffData!!.map.containsKey(tariff) && territory == tariffData!!.territoryLastUpdated) &&
                            tariffData!!.map[tariff]!!.isNotEmpty())) {

                RetailPriceRequestManager(applicationContext).apply {

                    executeRequestDaily(this@runBlocking, tariff, territory, isAlert = true)
                    // Replaces the cached prices with the daily result, which may be null.
                    tariffData = data.map[TimeMode.DAY] as TariffData?

                    if (tariffData != null &&
                                tariffData!!.map.containsKey(tariff) &&
                                tariffData!!.map[tariff]?.isNotEmpty() == true) {

                        // Saves and checks thresholds only when the response has entries for the
                        // tariff; otherwise the cache is cleared and nothing is checked.
                        Session.saveAlertRetailPriceData(applicationContext, tariffData!!)
                        notificationLogic()

                    } else
                        Session.removeAlertRetailPriceData(applicationContext)
                }

            } else
                notificationLogic()

            Result.success()
        }
    }

    override fun notificationLogic() {

        val maxActive = alertConfigData?.maxActive ?: false
        val minActive = alertConfigData?.minActive ?: false
        val maxValue = alertConfigData?.maxValue ?: 0.0
        val minValue = alertConfigData?.minValue ?: 0.0
        // Matches the current hour in minutes, so at 14:37 it looks for minutesToShow 840; if none
        // match, the value is 0.0.
        val value = tariffData!!.map[tariff]!!
                .firstOrNull { it.minutesToShow == DateUtilities.getDateTimeNow().hourOfDay * 60f }
                ?.value ?: 0.0

        // The max and min checks are separate, so both alerts can be saved in one run.
        if (maxActive && value >= maxValue)
            saveLaunchAlert(true, maxValue)

        if (minActive && value <= minValue)
            saveLaunchAlert(false, minValue)
    }
}
