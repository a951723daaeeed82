package com.cyletia.appos.requestsmanager

import android.content.Context
import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.domain.usecases.emissions.EmissionsUseCase
import com.cyletia.appos.domain.usecases.generation.GenerationUseCase
import com.cyletia.appos.model.generation.GenerationData
import com.cyletia.appos.model.generation.GenerationTerritoryData
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.DateUtilities.Companion.getDateTimeNow
import com.cyletia.appos.utility.DateUtilities.Companion.getEndDayWithTimeCanaryToCallService
import com.cyletia.appos.utility.DateUtilities.Companion.getEndDayWithTimeToCallService
import com.cyletia.appos.utility.DateUtilities.Companion.getStartDayWithTimeCanaryToCallService
import com.cyletia.appos.utility.DateUtilities.Companion.getStartDayWithoutTimeToCallService
import com.cyletia.appos.utility.DateUtilities.Companion.withZoneExtend
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.enums.Territory.Companion.getZone
import kotlinx.coroutines.CoroutineScope
import org.joda.time.DateTime
import org.koin.core.component.inject

class GenerationRequestManager(context: Context) : BaseRequestManager(context) {

    private val generationUseCase: GenerationUseCase by inject()
    private val emissionsUseCase: EmissionsUseCase by inject()

    private var isAlert: Boolean? = null
    private var widgetInfo: String? = null
    private var prevision: Boolean = false

    private lateinit var territory: Territory
    private lateinit var generationTerritoryData: GenerationTerritoryData

    private val category: Category = Category.GENERATION

    override fun getCategory(): Category = category

    override fun getData(): GenerationTerritoryData = generationTerritoryData

    /**
     * Valid only after executeRequest has run; before that the lateinit fields throw
     * UninitializedPropertyAccessException.
     */
    fun createGenerationData(): GenerationData =
        generationTerritoryData.createGenerationData(Category.GENERATION, territory, dateTime, prevision)

    fun createEmissionsData(): GenerationData =
        generationTerritoryData.createGenerationData(Category.EMISSIONS, territory, dateTime, prevision)

    suspend fun executeRequest(scope: CoroutineScope,
                               territory: Territory = Session.getTerritoryGenerationCurrent(context),
                               dateTime: DateTime = getDateTimeNow(),
                               isAlert: Boolean? = null,
                               widgetInfo: String? = null,
                               prevision: Boolean = false) {
        // Runs first so the base class holds this call's scope and dateTime, which the create
        // methods use.
        init(javaClass, scope, dateTime)
        this.territory = territory
        this.isAlert = isAlert
        this.widgetInfo = widgetInfo

        this.prevision = prevision

        // Both day bounds are taken after moving dateTime into the territory's zone, so the day
        // follows that territory's local time.
        val startDay = getStartDayWithoutTimeToCallService(dateTime.withZoneExtend(territory.getZone()))
        val endDay = dateTime.withZoneExtend(territory.getZone()).getEndDayWithTimeToCallService()

        // A fresh instance per call keeps data from an earlier territory or date out of this run.
        generationTerritoryData = GenerationTerritoryData()
        try {
            if (!prevision) {
                when (territory) {
                    Territory.NATIONAL -> {
                        // NATIONAL needs a second start/end window, built by the Canary helpers,
                        // alongside the shared startDay/endDay.
                        val startDayCanary = getStartDayWithTimeCanaryToCallService(dateTime.withZoneExtend(territory.getZone()))
                        val endDayCanary = getEndDayWithTimeCanaryToCallService(dateTime.withZoneExtend(territory.getZone()))
                        getRequestNational(startDay, endDay, startDayCanary, endDayCanary)
                    }
                    Territory.PENINSULA -> getRequestPeninsula(startDay, endDay)
                    Territory.BALEARIC -> getRequestBalearic(startDay, endDay)
                    Territory.CANARY -> getRequestCanary(startDay, endDay)
                    Territory.CEUTA -> getRequestCeuta(startDay, endDay)
                    Territory.MELILLA -> getRequestMelilla(startDay, endDay)
                    else -> {}
                }
            }
            else {
                // Forecasts are always requested for the peninsula
                getRequestPeninsulaEstimate(startDay, endDay)
            }
        } catch (e: Exception) {
            // Any exception is caught here and not rethrown, so control still reaches the result
            // check below.
            cancelRequest()
        }

        if (result) {
            callback?.successRequest(category)
        } else {
            // Reset on failure so getData and the create methods never expose partial data from a
            // failed run.
            generationTerritoryData = GenerationTerritoryData()
            callback?.cancelRequest(category, message)
        }
    }

}
