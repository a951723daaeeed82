/*
 * Loads a retail price breakdown for one date, either narrowed to the session's current retailer
 * territory or unfiltered, and exposes it through data. executeRequest resets the base state with
 * init, builds a fresh BreakdownData, then runs one of two request paths; each launches a single
 * async call on the shared scope and awaits it. The use case result either fills breakdownData or
 * leads to cancelRequest. Afterwards the inherited result flag picks between the success and
 * cancel callbacks.
 */
package com.cyletia.appos.requestsmanager

import android.content.Context
import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.domain.usecases.retailer.BreakdownUseCase
import com.cyletia.appos.model.retailer.BreakdownData
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.joda.time.DateTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BreakdownRequestManager(context: Context) : BaseRequestManager(context), KoinComponent {

    override val category = Category.RETAIL_PRICE
    private val breakdownUseCase: BreakdownUseCase by inject()

    /**
     * Reading data before the first executeRequest throws, because this is only assigned inside
     * that method.
     */
    private lateinit var breakdownData: BreakdownData
    override val data get() = breakdownData

    private var isTerritory = true
    private lateinit var territory: Territory

    suspend fun executeRequest(scope: CoroutineScope, isTerritory: Boolean, dateTime: DateTime = DateUtilities.getDateTimeNow()) {
        init(this::class.java, scope, dateTime)
        this.isTerritory = isTerritory
        territory = Session.getTerritoryRetailerCurrent(context)

        //Configure date to call service
        val dateStr = DateUtilities.getStartDayWithoutTimeToCallService(dateTime)

        breakdownData = BreakdownData()

        // Exceptions from either path are caught here, so failures reach the caller through the
        // callback instead of being thrown.
        try {
            if(isTerritory)
                getRequestTerritory(dateStr)
            else
                getRequest(dateStr)

            // Only the territory path records which territory the data belongs to; the unfiltered
            // path stores null.
            breakdownData.territoryLastUpdated = if (isTerritory) territory else null
            breakdownData.setDateTimeLastUpdated(dateTime)
        } catch (ignored:Exception) {
            cancelRequest()
        }

        if (result)
            callback?.successRequest(category)
        else {
            // Replaces any partly filled data, so a failed run never exposes half of a breakdown.
            breakdownData = BreakdownData()
            callback?.cancelRequest(category, message)
        }
    }

    private suspend fun getRequest(dateStr: String) {
        listOf(
            scope.async{request(dateStr)}).awaitAll()
    }

    private suspend fun getRequestTerritory(dateStr: String) {
        listOf(
            scope.async{requestTerritory(dateStr)}).awaitAll()
    }

    private suspend fun request(dateStr: String) {
        // Skips the service call when the request is already unsuccessful.
        if (!result) return
        val capacityMarketIntermediarySPRUseCaseResponse =
            breakdownUseCase.getBreakdown(BreakdownUseCase.Params.params(dateStr))
        capacityMarketIntermediarySPRUseCaseResponse.fold(
            ifLeft = { cancelRequest() },
            ifRight = {
                it?.let { breakdownListDomain ->
                    breakdownData.itemsBreakDownTerritory = listOf()
                    // A null success value leaves both lists as BreakdownData's defaults.
                    breakdownData.itemsBreakDown = breakdownListDomain.finalPrice
                }
            }
        )
    }

    private suspend fun requestTerritory(dateStr: String) {
        if (!result) return
        val response = breakdownUseCase.getBreakdownTerritory(BreakdownUseCase.Params.params(dateStr))
        response.fold(
            ifLeft = { cancelRequest() },
            ifRight = {
                it?.let {
                    breakdownData.itemsBreakDown = listOf()
                    val res = it.finalPrice.filter {
                        // Compares each item with the geoId as text; with geoId 12, only items
                        // whose territory is "12" are kept.
                        it.territory == Session.getTerritoryRetailerCurrent(context).geoId.toString()
                    }
                    breakdownData.itemsBreakDownTerritory = res
                }
            }
        )
    }
}
