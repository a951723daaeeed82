/*
 * Fetches seven wholesale final-price component series for one day and reports the outcome through
 * the inherited callback. executeRequest resets state, starts one concurrent request per
 * FinalPriceId over the day's start and end bounds, then sums the kept series into totalData. Each
 * request passes its use case result to handleSuccess, which stores non-zero series in a shared
 * map, or to handleFailure, which drops that entry and cancels. The result flag then selects
 * successRequest or cancelRequest on the callback.
 */
package com.cyletia.appos.requestsmanager

import android.content.Context
import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.domain.model.IndicatorDomain
import com.cyletia.appos.domain.usecases.wholesalers.TertiaryUseCase
import com.cyletia.appos.mapper.toItemsValueForViewModel
import com.cyletia.appos.mapper.toTotalData
import com.cyletia.appos.model.wholesaler.finalPrice.FinalPriceData
import com.cyletia.appos.model.wholesaler.finalPrice.FinalPriceId
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.joda.time.DateTime
import org.koin.core.component.inject

class FinalPriceRequestManager(context: Context) :
    BaseRequestManager(context) {

    override val category: Category = Category.WHOLESALER

    private val tertiaryUseCase: TertiaryUseCase by inject()

    /**
     * Because this is lateinit, reading data before the first executeRequest call throws.
     */
    private lateinit var finalPriceData: FinalPriceData

    override val data: FinalPriceData get() {
        return finalPriceData
    }

    /**
     * Stored so every parallel request passes the same alert flag into its use case params.
     */
    private var isAlert: Boolean? = null

    suspend fun executeRequest(
        scope: CoroutineScope,
        dateTime: DateTime = DateUtilities.getDateTimeNow(),
        isAlert: Boolean? = null
    ) {
        init(this.javaClass, scope, dateTime)

        this.isAlert = isAlert
        val from = DateUtilities.getStartDayWithoutTimeToCallService(dateTime)
        val to = DateUtilities.getEndDayWithTimeToCallService(dateTime)

        // A fresh container for each run, so series from an earlier date never carry over.
        finalPriceData = FinalPriceData()
        try {
            getRequest(from, to)

            finalPriceData.totalData = finalPriceData.map.values.toTotalData()
        } catch (e: Exception) {
            cancelRequest()
        }

        if (result) {
            callback?.successRequest(category)
        } else {
            // Any series collected before the failure are discarded, so data never exposes a
            // partial set.
            finalPriceData = FinalPriceData()
            callback?.cancelRequest(category, message)
        }
    }

    private suspend fun getRequest(from: String, to: String) {
        scope.run {
            awaitAll(
                async { request(FinalPriceId.DAILY_MARKET, from, to) },
                async { request(FinalPriceId.INTRADAY_MARKET, from, to) },
                async { request(FinalPriceId.MECHANISM_ADJUSTMENT, from, to) },
                async { request(FinalPriceId.TECHNICAL_RESTRICTIONS, from, to) },
                async { request(FinalPriceId.BALANCE_OTHER_SERVICES, from, to) },
                async { request(FinalPriceId.CAPACITY_PAYMENTS, from, to) },
                async { request(FinalPriceId.INTERRUPTIBILITY_PAYMENTS, from, to) },
            )

            finalPriceData.dateTimeLastUpdated = dateTime
        }
    }

    private suspend fun request(id: FinalPriceId, from: String, to: String) {
        // Once a sibling request has failed, the remaining ones skip the use case call.
        if (!result) return

        val params = TertiaryUseCase.Params.params(
            id.idCallRequest,
            from,
            to,
            isAlert
        )

        tertiaryUseCase.invoke(params).fold(
            { handleFailure(id) },
            { handleSuccess(id, it) }
        )
    }

    /**
     * The seven async requests can finish concurrently and all write to the same map, so these
     * writes are serialized.
     */
    @Synchronized
    private fun handleSuccess(id: FinalPriceId, result: IndicatorDomain?) {
        result?.indicator?.values?.let {
            it.toItemsValueForViewModel().apply {
                // Only keep series that contain at least one non-zero value
                if (isNotEmpty() &&
                    any { values ->
                        values.value != 0.0
                    }
                ) {
                    // A series whose values are all 0.0 is never stored and so adds nothing to
                    // totalData.
                    finalPriceData.map[id] = this
                }
            }
        }
    }

    private fun handleFailure(id: FinalPriceId) {
        finalPriceData.map.remove(id)
        cancelRequest()
    }
}
