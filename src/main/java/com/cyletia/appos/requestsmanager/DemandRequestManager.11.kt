package com.cyletia.appos.requestsmanager

import arrow.core.Either
import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.domain.model.IndicatorDomain
import com.cyletia.appos.domain.usecases.demand.DemandUseCase
import com.cyletia.appos.mapper.toItemsTimeForViewModel
import com.cyletia.appos.mapper.toItemsValueForViewModel
import com.cyletia.appos.model.demand.ChangeMeasureTimeDemand
import com.cyletia.appos.model.demand.Demand
import com.cyletia.appos.model.demand.DemandData
import com.cyletia.appos.model.demand.DemandTerritoryData
import com.cyletia.appos.model.demand.TechnologyData
import com.cyletia.appos.model.demand.TechnologyDem
import com.cyletia.appos.model.demand.TechnologyTerritoryData
import com.cyletia.appos.utility.enums.Territory

class DemandRequestManager : BaseRequestManager() {

    /**
     * These lateinit maps must be assigned before any response is processed, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var demandTerritoryData: DemandTerritoryData
    private lateinit var demandTerritoryDataComparation: DemandTerritoryData
    private lateinit var renewableTerritoryData: TechnologyTerritoryData

    internal var isAlert : Boolean? = null

    private suspend fun requestMelillaGeneration(
        id:TechnologyDem,
        startDate: String,
        endDate: String
    ) {
        // When getResult() is false nothing is requested and cancelRequest() is not called either.
        if(getResult()) {
            // A Left result cancels the request and leaves the stored data untouched; a Right is
            // stored under MELILLA.
            when (
                val result =
                    demandUseCase.getMelillaTechnologyIndicators(
                        DemandUseCase.Params.params(
                            id.idCallRequestIslands,
                            startDate,
                            endDate, isAlert
                        )
                    )
            ) {
                is Either.Right -> processRequestTechnology(result.value, Territory.MELILLA, id)
                is Either.Left -> cancelRequest()
            }
        }
    }

    // Stores the indicator values of a demand for a territory, in the comparison data when compareMode is set
    private fun processRequest(
        indicatorDomain: IndicatorDomain?,
        territory: Territory,
        id: Demand,
        isOnlyCanaryRequest: Boolean = false,
        compareMode: Boolean = false
    ) {
        // A null indicator changes nothing, not even the shared time data.
        if (indicatorDomain != null) {
            val instance = ChangeMeasureTimeDemand.getInstance()
            if (instance != null) {
                // Every response overwrites the shared time axis, so the last processed response
                // wins. When getInstance() returns null the values are still stored.
                instance.timeMeasureData = indicatorDomain.indicator.time.toItemsTimeForViewModel()
            }
            if (compareMode) {
                // Creates the territory entry on first use, so the !! below cannot fail.
                if (!demandTerritoryDataComparation.map.containsKey(territory)) {
                    demandTerritoryDataComparation.map[territory] = DemandData()
                }
                // A repeated id replaces its earlier values. isCanary is true only for CANARY when
                // the request is not Canary-only.
                demandTerritoryDataComparation.map[territory]!!.map[id] =
                    indicatorDomain.indicator.values.toItemsValueForViewModel(
                        isCanary = territory == Territory.CANARY && !isOnlyCanaryRequest
                    )
            } else {
                if (!demandTerritoryData.map.containsKey(territory)) {
                    demandTerritoryData.map[territory] = DemandData()
                }
                demandTerritoryData.map[territory]!!.map[id] =
                    indicatorDomain.indicator.values.toItemsValueForViewModel(
                        isCanary = territory == Territory.CANARY && !isOnlyCanaryRequest
                    )
            }
        }
    }

    // Stores the indicator values of a technology for a territory
    private fun processRequestTechnology(
        indicatorDomain: IndicatorDomain?,
        territory: Territory,
        id: TechnologyDem,
        isOnlyCanaryRequest: Boolean = false
    ) {
        if (indicatorDomain != null) {
            val instance = ChangeMeasureTimeDemand.getInstance()
            if (instance != null) {
                instance.timeMeasureData = indicatorDomain.indicator.time.toItemsTimeForViewModel()
            }
            if (!renewableTerritoryData.map.containsKey(territory)) {
                renewableTerritoryData.map[territory] = TechnologyData()
            }
            renewableTerritoryData.map[territory]!!.mapTechnology[id] =
                indicatorDomain.indicator.values.toItemsValueForViewModel(
                    isCanary = territory == Territory.CANARY && !isOnlyCanaryRequest
                )
        }
    }
}
