/*
 * Wraps the home screen's recycler adapter with settings read from Session and routes card updates
 * through it. Callers reorder cards with moveItems, refresh one card's loading state by category
 * or item, and compare a card's current territory in Session with the stored previous one.
 */
package com.cyletia.appos.model.home

import android.content.Context
import com.cyletia.appos.adapter.HomeRecyclerAdapter
import com.cyletia.appos.model.configparams.ConfigParamsData
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory

data class HomeOptions(
    val context: Context,
    private val onCardSelected: (HomeData) -> Unit,
    private val retryCallback: (HomeData, Boolean) -> Unit
) {
    var isFirstTime = true
    /**
     * The setter passes each new value on to the adapter; the initial true goes straight to the
     * backing field, so adapter need not exist yet.
     */
    var isExpertMode = true
        set(value) {
            field = value
            adapter.isExpertMode = field
        }
    var configParamsData: ConfigParamsData = Session.getConfigParamsData(context)
    var adapter: HomeRecyclerAdapter = HomeRecyclerAdapter(context, isExpertMode, onCardSelected, retryCallback)

    /**
     * Sets each item's position from Category settings, saves the old position under the
     * category's previous-position key when one exists, notifies each move, then sorts the items.
     */
    fun moveItems() {
        adapter.items.forEach { homeData ->
            val newPosition = Category.getPositionHomeCurrent(homeData.category, context, isExpertMode)
            val oldPosition = Category.getPositionHomePrevious(homeData.category, context, isExpertMode)
            homeData.position = newPosition
            if (newPosition != oldPosition) {
                Category.getSessionKeySettingPositionPrevious(homeData.category)?.apply { Session.saveValue(context, this, oldPosition) }
                adapter.notifyItemMoved(oldPosition, newPosition)
            }
        }
        adapter.sort()
    }

    fun getHomeData(category: Category): HomeData? = adapter.items.firstOrNull { it.category == category }

    fun updateHomeData(category: Category, showProgressSmall: Boolean = false) {
        getHomeData(category)?.let { updateHomeData(it, showProgressSmall) }
    }

    /**
     * Turns off the big loading indicator, sets the small one as asked, and redraws the card at
     * its stored position, so that position must match its adapter index.
     */
    fun updateHomeData(homeData: HomeData, showProgressSmall: Boolean = false) {
        homeData.showLoadingBig = false
        homeData.showLoadingSmall = showProgressSmall
        adapter.notifyItemChanged(homeData.position)
    }

    /**
     * Reads the territory from Session for the card's type; types without a territory give null.
     */
    fun getTerritoryCurrent(homeData: HomeData): Territory? = when (homeData) {
        is HomeData.Demand -> Session.getTerritoryDemandCurrent(context)
        is HomeData.Generation -> Session.getTerritoryGenerationCurrent(context)
        is HomeData.Emissions -> Session.getTerritoryEmissionsCurrent(context)
        is HomeData.Potency -> Session.getTerritoryPotencyEnergyCurrent(context)
        is HomeData.RetailPrice -> Session.getTerritoryRetailerCurrent(context)
        is HomeData.MaxMin -> Session.getTerritoryMaxMinCurrent(context)
        else -> null
    }

    /**
     * True when the current territory in Session differs from the previous one for that type; all
     * other types give false.
     */
    fun isTerritoryChanged(homeData: HomeData) = when (homeData) {
        is HomeData.Demand -> getTerritoryCurrent(homeData) != Session.getTerritoryDemandPrevious(context)
        is HomeData.Generation -> getTerritoryCurrent(homeData) != Session.getTerritoryGenerationPrevious(context)
        is HomeData.Emissions -> getTerritoryCurrent(homeData) != Session.getTerritoryEmissionsPrevious(context)
        is HomeData.Potency -> getTerritoryCurrent(homeData) != Session.getTerritoryPotencyEnergyPrevious(context)
        is HomeData.RetailPrice -> getTerritoryCurrent(homeData) != Session.getTerritoryRetailerPrevious(context)
        is HomeData.MaxMin -> getTerritoryCurrent(homeData) != Session.getTerritoryMaxMinPrevious(context)
        else -> false
    }
}
