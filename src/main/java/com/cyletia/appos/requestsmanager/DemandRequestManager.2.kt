package com.cyletia.appos.requestsmanager

import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.model.demand.DemandTerritoryData
import com.cyletia.appos.model.demand.TechnologyTerritoryData
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Territory
import kotlinx.coroutines.CoroutineScope
import org.joda.time.DateTime

class DemandRequestManager : BaseRequestManager() {


    private var rangeDate: DateUtilities.RangeDate? = null
    private var isAlert: Boolean? = null
    private var demandTerritoryData: DemandTerritoryData? = null
    private var demandTerritoryDataComparation: DemandTerritoryData? = null
    private var renewableTerritoryData: TechnologyTerritoryData? = null
    private var compareMode: Boolean = false
    private var territory: Territory? = null


    suspend fun executeRequest(scope: CoroutineScope, territory: Territory, dateTime: DateTime, dateTimeCompare: DateTime, modeCompare: Boolean, isAlert: Boolean?) {

        if (modeCompare) {
            // The comparison date reaches init only in compare mode, yet the compare day bounds
            // below are computed either way.
            this@DemandRequestManager.init(javaClass, scope, dateTime, dateTimeCompare)
        } else {
            this@DemandRequestManager.init(javaClass, scope, dateTime)
        }

        this.compareMode = modeCompare
        this.territory = territory
        this.isAlert = isAlert

        rangeDate = DateUtilities.getRangeDateVisionaChangeQH(context, dateTime)

        val startDay = DateUtilities.getStartDayWithoutTimeToCallService(dateTime)
        val endDay = DateUtilities.getEndDayWithTimeToCallService(dateTime)
        val startDayCompare = DateUtilities.getStartDayWithoutTimeToCallService(dateTimeCompare)
        val endDayCompare = DateUtilities.getEndDayWithTimeToCallService(dateTimeCompare)
        // Fresh holders on every call keep values from an earlier run out of this one.
        demandTerritoryData = DemandTerritoryData()
        demandTerritoryDataComparation = DemandTerritoryData()
        renewableTerritoryData = TechnologyTerritoryData()

        try {
            // Territories outside these six make no request and go straight to the result check.
            when (territory) {
                Territory.NATIONAL -> {
                    // Only the national case needs an extra window in Canary time, passed
                    // alongside the regular day bounds.
                    val startCanary = DateUtilities.getStartDayWithTimeCanaryToCallService(dateTime)
                    val endCanary = DateUtilities.getEndDayWithTimeCanaryToCallService(dateTime)
                    getRequestNational(startDay, endDay, startCanary, endCanary)
                    // In every branch compareMode runs between the demand and generation requests.
                    compareMode(territory, startDayCompare, endDayCompare)
                    getRequestNacionalGeneration(startDay, endDay, startCanary, endCanary)
                }
                Territory.PENINSULA -> {
                    getRequestPeninsula(startDay, endDay)
                    compareMode(territory, startDayCompare, endDayCompare)
                    getRequestPeninsulaGeneration(startDay, endDay)
                }
                Territory.BALEARIC -> {
                    getRequestBalearic(startDay, endDay)
                    compareMode(territory, startDayCompare, endDayCompare)
                    getRequestBalearicGeneration(startDay, endDay)
                }
                Territory.CANARY -> {
                    getRequestCanary(startDay, endDay)
                    compareMode(territory, startDayCompare, endDayCompare)
                    getRequestCanaryGeneration(startDay, endDay)
                }
                Territory.CEUTA -> {
                    getRequestCeuta(startDay, endDay)
                    compareMode(territory, startDayCompare, endDayCompare)
                    getRequestCeutaGeneration(startDay, endDay)
                }
                Territory.MELILLA -> {
                    getRequestMelilla(startDay, endDay)
                    compareMode(territory, startDayCompare, endDayCompare)
                    getRequestMelillaGeneration(startDay, endDay)
                }
                else -> {}
            }
        } catch (e: Exception) {
            // Any exception from the requests ends in cancelRequest, and execution still goes on
            // to the result check below.
            cancelRequest()
        }

        // On failure the three holders are replaced with empty instances before the callback, so
        // no partly filled data from this run stays visible. The callback is optional; with none
        // set, nothing is reported.
        if (result) {
            callback?.successRequest(category)
        } else {
            demandTerritoryData = DemandTerritoryData()
            demandTerritoryDataComparation = DemandTerritoryData()
            renewableTerritoryData = TechnologyTerritoryData()
            callback?.cancelRequest(category, message)
        }
    }
}
