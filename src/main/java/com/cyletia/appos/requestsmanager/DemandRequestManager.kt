package com.cyletia.appos.requestsmanager

import android.content.Context
import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.domain.usecases.demand.DemandUseCase
import com.cyletia.appos.model.demand.DemandData
import com.cyletia.appos.model.demand.DemandTerritoryData
import com.cyletia.appos.model.demand.TechnologyData
import com.cyletia.appos.model.demand.TechnologyTerritoryData
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Request manager for demand data: holds the loaded territory data and builds
 * the demand, technology and comparison data for the current territory.
 */
class DemandRequestManager(context: Context) : BaseRequestManager(context), KoinComponent {

    /**
     * Koin resolves this lazily on first access, not at construction.
     */
    private val demandUseCase: DemandUseCase by inject()

    /**
     * Reading any of these lateinit properties before it is assigned throws
     * UninitializedPropertyAccessException, so the getters below need them loaded first.
     */
    private lateinit var renewableTerritoryData : TechnologyTerritoryData
    private lateinit var demandTerritoryData : DemandTerritoryData
    private lateinit var demandTerritoryDataComparation : DemandTerritoryData
    private lateinit var territory : Territory

    private var compareMode: Boolean = false

    private var rangeDate: DateUtilities.RangeDate? = null

    private var isAlert : Boolean? = null

    override var category: Category = Category.DEMAND

    override fun getData(): DemandData {
        return demandTerritoryData.createDemandData(context, territory, dateTime)
    }

    fun getTechnologyData(): TechnologyData {
        return renewableTerritoryData.createTechnologyData(territory, dateTime)
    }

    /**
     * Builds from the comparison data set with dateTimeCompare instead of dateTime, keeping the
     * same territory as getData.
     */
    fun getCompareData(): DemandData {
        return demandTerritoryDataComparation.createDemandData(context, territory, dateTimeCompare)
    }

}
