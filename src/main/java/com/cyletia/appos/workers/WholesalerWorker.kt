/*
 * Runs a background alert check for one wholesaler price category, chosen by the stored wholesaler
 * alert configuration. doWork reads that configuration and decides whether the cached daily
 * market, deviation or final price data can be reused. It reuses the data when it was updated in
 * today's mode day and is not empty; otherwise it fetches fresh data through the matching request
 * manager and saves or removes it in Session. notificationLogic then takes the value for the
 * current hour from that data and compares it with the configured price. When the alert is active
 * and the threshold is met, it calls saveLaunchAlert.
 */
package com.cyletia.appos.workers

import android.content.Context

import androidx.work.WorkerParameters

import com.cyletia.appos.base.BaseAlertWorker
import com.cyletia.appos.model.PriceData
import com.cyletia.appos.model.alerts.alertconfig.AlertConfigWholesalerData
import com.cyletia.appos.model.wholesaler.dailymarket.DailyMarketData
import com.cyletia.appos.model.wholesaler.dailymarket.MarketMode
import com.cyletia.appos.model.wholesaler.finalPrice.FinalPriceData
import com.cyletia.appos.model.wholesaler.tertiarysecdev.TertiarySecDev
import com.cyletia.appos.requestsmanager.DailyMarketRequestManager
import com.cyletia.appos.requestsmanager.FinalPriceRequestManager
import com.cyletia.appos.requestsmanager.TertiarySecDevRequestManager
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Country
import com.cyletia.appos.utility.enums.Price

import kotlinx.coroutines.runBlocking

import kotlin.math.max
import kotlin.math.min

class WholesalerWorker(
    context: Context,
    params: WorkerParameters
) : BaseAlertWorker(context, params) {

    //region Properties

    override var category: Category = Category.NONE

    /**
     * Stays null until doWork loads it. Until then notificationLogic treats the alert as inactive
     * and launches nothing.
     */
    private var alertConfigData: AlertConfigWholesalerData? = null

    /**
     * These cached copies are read from Session when the worker is built. doWork may replace them
     * with fetched results, and the comparison helpers below read these same fields.
     */
    private var dailyMarketData: DailyMarketData? = Session.getDailyMarketData(context, true)
    private var priceData: PriceData? = Session.getAlertDeviationData(context)
    private var finalPriceData: FinalPriceData? = Session.getAlertFinalPriceData(context)

    //endregion

    //region Work executed in background

    override suspend fun doWork(): Result {
        alertConfigData = Session.getAlertConfigWholesalerData(applicationContext)
        return runBlocking {
            // The category picks the branch. Any category other than the three handled below skips
            // both the request and the notification and still reports success.
            category = Category.getEnumForNameEnum(alertConfigData?.categoryName?:"")
            when(category){
                Category.DAILY_MARKET -> {
                    // Request fresh data when none is stored, when daily and average were not both updated
                    // in today's mode day, or when both are empty
                    var sendRequest = dailyMarketData == null

                    dailyMarketData?.let {
                        if (!(DateUtilities.isTodayModeDay(it.getCountryDataFromDaily()?.getDateTimeLastUpdated()) &&
                            DateUtilities.isTodayModeDay(it.getCountryDataFromAverage()?.getDateTimeLastUpdated())))
                            sendRequest = true
                        else {
                            // Even when both sections have today's date, the data is requested
                            // again if both are empty. If only one section is empty, the cached
                            // data is still used.
                            if (it.getCountryDataFromDaily()?.isAllEmpty() == true && it.getCountryDataFromAverage()?.isAllEmpty() == true)
                                sendRequest = true
                        }
                    }

                    if (!sendRequest){
                        notificationLogic()
                        return@runBlocking Result.success()
                    }

                    val dailyMarketRequestManager = DailyMarketRequestManager(applicationContext)
                    dailyMarketRequestManager.executeRequest(this, isAlert = true)
                    // The manager's data is saved even when it is null or empty, unlike the other
                    // two branches, which remove the stored copy in that case.
                    dailyMarketData = dailyMarketRequestManager.data

                    Session.saveDailyMarketData(applicationContext, dailyMarketData, true)
                    notificationLogic()
                }

                Category.DEVIATION -> {
                    // If previously received the data and updated this day don't update
                    priceData?.let {
                        // Cached deviation data is reused only when it is both updated today and
                        // not empty. In any other case control falls through to a new request.
                        if (DateUtilities.isTodayModeDay(it.dateTimeLastUpdated))
                            if (!it.isAllEmpty()) {
                                notificationLogic()
                                return@runBlocking Result.success()
                            }
                    }

                    val tertiarySecDevRequestManager = TertiarySecDevRequestManager(applicationContext)
                    tertiarySecDevRequestManager.executeRequest(
                        this,
                        TertiarySecDev.DEVIATION,
                        isSwitchPrice = true,
                        isSwitchData = false,
                        isAlert = true
                    )
                    priceData = tertiarySecDevRequestManager.data.priceData
                    val newPriceData = priceData
                    // A null or empty result removes the stored deviation data and skips the
                    // notification, so the next run requests again.
                    if (newPriceData != null && !newPriceData.isAllEmpty()) {
                        Session.saveAlertDeviationData(applicationContext, newPriceData)
                        notificationLogic()
                    } else
                        Session.removeAlertDeviationData(applicationContext)
                }

                Category.FINAL_PRICE -> {
                    // If previously received the data and updated this day don't update
                    finalPriceData?.let {
                        // Uses the same rule as the deviation branch: the cache is reused only
                        // when updated today and not empty.
                        if (DateUtilities.isTodayModeDay(it.dateTimeLastUpdated))
                            if (!it.isAllEmpty()) {
                                notificationLogic()
                                return@runBlocking Result.success()
                            }
                    }

                    val finalPriceRequestManager = FinalPriceRequestManager(applicationContext)
                    finalPriceRequestManager.executeRequest(this, isAlert = true)
                    finalPriceData = finalPriceRequestManager.data
                    val newFinalPriceData = finalPriceData
                    if (newFinalPriceData != null && !newFinalPriceData.isAllEmpty()) {
                        Session.saveAlertFinalPriceData(applicationContext, newFinalPriceData)
                        notificationLogic()
                    } else
                        Session.removeAlertFinalPriceData(applicationContext)
                }
                else -> {

                }
            }

            // Every path ends in success, including empty or missing fetch results.
            Result.success()
        }
    }
    //endregion

    //region Private methods

    private fun getValueToCompareDailyMarket() : Double{
        var value = 0.0

        // The lookup key is the minute of the day at the start of the current hour, so 14:35 gives
        // 14 * 60 = 840f. A missing map, mode or value leaves the result at 0.0.
        dailyMarketData?.map?.get(MarketMode.DAILY)?.getValue(
            Country.SPAIN,
            DateUtilities.getDateTimeNow().hourOfDay * 60f
        )?.let {
            value = it.value
        }

        return value
    }

    private fun getValueToCompareFinalPrice() : Double{
        var value = 0.0

        finalPriceData?.map?.let{
            // Sums the current-hour value over every key of the final price map, with a missing
            // value counting as 0.0. For example, two keys holding 40.0 and 12.5 give 52.5.
            value = it.keys.map {
                finalPriceData?.getValue(it, DateUtilities.getDateTimeNow().hourOfDay * 60f)?.value ?: 0.0
            }.sum()
        }

        return value
    }

    private fun getValueToCompareDeviation() : Double{
        val isGreater = alertConfigData?.isGreater ?: false
        val dateTimeNow = DateUtilities.getDateTimeNow()

        var valueUp = 0.0
        var valueDown = 0.0

        priceData?.getValue(Price.UP, dateTimeNow.hourOfDay * 60f)?.let {
            valueUp = it.value
        }
        priceData?.getValue(Price.DOWN, dateTimeNow.hourOfDay * 60f)?.let {
            valueDown = it.value
        }

        // The chosen value matches the alert direction. With up 3.0 and down -2.0, a greater-than
        // alert compares 3.0 and a less-than alert compares -2.0. A side with no value stays 0.0
        // and can still be the one chosen.
        return if (isGreater) max(valueUp, valueDown) else min(valueUp, valueDown)
    }

    /**
     * doWork calls this after settling its data, so the helper for the current category reads
     * whatever the fields now hold.
     */
    public override fun notificationLogic() {
        val isGreater = alertConfigData?.isGreater ?: false
        val priceValue = alertConfigData?.priceValue ?: 0.0
        val isActive = alertConfigData?.isActive ?: false

        var paramToCompare = 0.0

        when(category){
            Category.DAILY_MARKET -> {
                paramToCompare = getValueToCompareDailyMarket()
            }

            Category.DEVIATION -> {
                paramToCompare = getValueToCompareDeviation()
            }

            Category.FINAL_PRICE -> {
                paramToCompare = getValueToCompareFinalPrice()
            }

            else -> {

            }
        }

        // isGreater makes these two checks exclusive, and both include equality. With a price of
        // 50.0 and a value of exactly 50.0, the alert fires in either direction. An inactive alert
        // never fires.
        if (isActive) {
            if (isGreater && paramToCompare >= priceValue) {
                saveLaunchAlert(isGreater, priceValue)
            }
        }
        if (isActive) {
            if (!isGreater && paramToCompare <= priceValue) {
                saveLaunchAlert(isGreater, priceValue)
            }
        }
    }

}
