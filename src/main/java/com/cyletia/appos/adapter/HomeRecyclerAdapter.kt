/*
 * Drives the home screen list of category cards. initLoadingItems builds one HomeData per home
 * category, filled from session data or left empty so the card shows a big loading state, then
 * sorts the list and refreshes it. getItemViewType maps each HomeData subtype to a Category
 * ordinal, and that ordinal picks both the layout id and the view holder class. The layout id is
 * mutable state shared by those two paths. Recycled wholesaler cards have their Lottie animation
 * stopped and cleared.
 */
package com.cyletia.appos.adapter

import android.content.Context
import android.view.View

import com.airbnb.lottie.LottieDrawable
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseAdapterRecycler
import com.cyletia.appos.databinding.AdapterHomeWholesalersPriceBinding
import com.cyletia.appos.model.demand.DemandData
import com.cyletia.appos.model.demand.TechnologyData
import com.cyletia.appos.model.exchanges.ExchangesInternationalData
import com.cyletia.appos.model.generation.GenerationData
import com.cyletia.appos.model.home.HomeData
import com.cyletia.appos.model.maxmin.MaxMinTimeModeData
import com.cyletia.appos.model.potencyenergy.PotencyEnergyModeData
import com.cyletia.appos.model.retailer.TariffData
import com.cyletia.appos.model.wholesaler.dailymarket.DailyMarketData
import com.cyletia.appos.session.Session
import com.cyletia.appos.ui.home.viewholders.DemandViewHolder
import com.cyletia.appos.ui.home.viewholders.EmissionsViewHolder
import com.cyletia.appos.ui.home.viewholders.ExchangesViewHolder
import com.cyletia.appos.ui.home.viewholders.GenerationViewHolder
import com.cyletia.appos.ui.home.viewholders.HomeViewHolder
import com.cyletia.appos.ui.home.viewholders.LoadingViewHolder
import com.cyletia.appos.ui.home.viewholders.MaxMinViewHolder
import com.cyletia.appos.ui.home.viewholders.PotencyViewHolder
import com.cyletia.appos.ui.home.viewholders.RetailPriceViewHolder
import com.cyletia.appos.ui.home.viewholders.WholesalerViewHolder
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.TimeMode

/**
 * isExpertMode is read only in initLoadingItems, so changing it affects the cards only after that
 * method runs again.
 */
class HomeRecyclerAdapter(
    context: Context,
    var isExpertMode: Boolean,
    private val onCardSelected: (HomeData) -> Unit,
    private val retryCallback: (HomeData, Boolean) -> Unit
) :
    BaseAdapterRecycler<HomeData, HomeViewHolder>(context) {

    /**
     * getLayoutId returns whatever updateLayoutId stored last, so this value tracks the most
     * recent view type seen rather than any fixed layout.
     */
    private var layoutId: Int = R.layout.adapter_home_loading

    override fun getLayoutId(): Int = layoutId

    override fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }


    /**
     * Rebuilds the whole list: for each category in Category.getItemsHome(isExpertMode) it reads
     * the card's current position, looks up cached data, records the position and wraps the data
     * in the matching HomeData subtype.
     */
    fun initLoadingItems(forceReinit: Boolean) {

        val homeItems = mutableListOf<HomeData>()
        Category.getItemsHome(isExpertMode).forEach { category ->
            val currentPosition = Category.getPositionHomeCurrent(
                category,
                context,
                isExpertMode
            )
            // With forceReinit true every card starts with null data, so every card shows the big
            // loading state; otherwise cached session values are reused. A category outside these
            // eight gives Unit and later adds no item.
            var categoryData: Any? = if (forceReinit) {
                null
            } else {
                when (category) {
                    Category.DEMAND -> Session.getDemandData(context)
                    Category.GENERATION -> Session.getGenerationData(context)
                    Category.EMISSIONS -> Session.getEmissionsData(context)
                    Category.POTENCY_ENERGY -> Session.getPotencyEnergyModeDataPotencyMonthHome(
                        context
                    )

                    Category.EXCHANGES -> Session.getExchangesInternationalData(context)
                    Category.WHOLESALER -> Session.getDailyMarketData(context, false)
                    Category.RETAIL_PRICE -> Session.getTariffData(context, TimeMode.DAY)
                    Category.MAX_MIN -> Session.getMaxMinTimeModeDataHome(context)
                    else -> Unit
                }
            }
            // Only the DEMAND card uses techData; when the session has none, an empty
            // TechnologyData is used.
            val techData = Session.getTechData(context) ?: TechnologyData()
            // The current position is stored under the category's previous-position key each time
            // the list is rebuilt.
            Session.saveValue(
                context,
                Category.getSessionKeySettingPositionPrevious(category),
                currentPosition
            )
            // showLoadingBig is true exactly when no data was found, e.g. a cleared session or
            // forceReinit true gives a loading card.
            when (category) {
                Category.DEMAND -> homeItems.add(
                    HomeData.Demand(
                        categoryData as DemandData?,
                        valueTechnology = techData,
                        position = currentPosition,
                        showLoadingBig = categoryData == null
                    )
                )

                Category.GENERATION -> homeItems.add(
                    HomeData.Generation(
                        categoryData as GenerationData?,
                        position = currentPosition,
                        showLoadingBig = categoryData == null
                    )
                )

                // EMISSIONS is built from GenerationData, the same type as the GENERATION card,
                // read through Session.getEmissionsData.
                Category.EMISSIONS -> homeItems.add(
                    HomeData.Emissions(
                        categoryData as GenerationData?,
                        position = currentPosition,
                        showLoadingBig = categoryData == null
                    )
                )

                Category.POTENCY_ENERGY -> homeItems.add(
                    HomeData.Potency(
                        categoryData as PotencyEnergyModeData?,
                        position = currentPosition,
                        showLoadingBig = categoryData == null,
                    )
                )

                Category.EXCHANGES -> homeItems.add(
                    HomeData.Exchanges(
                        categoryData as ExchangesInternationalData?,
                        position = currentPosition,
                        showLoadingBig = categoryData == null,
                    )
                )

                Category.WHOLESALER -> homeItems.add(
                    HomeData.Wholesaler(
                        categoryData as DailyMarketData?,
                        position = currentPosition,
                        showLoadingBig = categoryData == null,
                    )
                )

                Category.RETAIL_PRICE -> homeItems.add(
                    HomeData.RetailPrice(
                        categoryData as TariffData?,
                        position = currentPosition,
                        showLoadingBig = categoryData == null,
                    )
                )

                Category.MAX_MIN -> homeItems.add(
                    HomeData.MaxMin(
                        categoryData as MaxMinTimeModeData?,
                        position = currentPosition,
                        showLoadingBig = categoryData == null
                    )
                )

                else -> {}
            }
        }
        // setItems replaces the list first, so sort works on the fresh items, presumably by the
        // position given to each HomeData.
        this.setItems(homeItems)
        this.sort()
        // The whole list is redrawn, since cards can be added, dropped or reordered at once.
        notifyDataSetChanged()
    }

    /**
     * Maps a view type to a layout and stores it through setLayoutId. An unknown type, such as
     * Category.LOADING.ordinal, falls to adapter_home_loading.
     */
    private fun updateLayoutId(viewType: Int) {
        val layoutId = when (viewType) {
            Category.DEMAND.ordinal -> R.layout.adapter_home_demand
            Category.GENERATION.ordinal -> R.layout.adapter_home_generation
            Category.EMISSIONS.ordinal -> R.layout.adapter_home_emissions
            Category.POTENCY_ENERGY.ordinal -> R.layout.adapter_home_potency_energy
            Category.EXCHANGES.ordinal -> R.layout.adapter_home_exchanges
            Category.WHOLESALER.ordinal -> R.layout.adapter_home_wholesalers_price
            Category.RETAIL_PRICE.ordinal -> R.layout.adapter_home_retail_price
            Category.MAX_MIN.ordinal -> R.layout.adapter_home_max_min
            else -> R.layout.adapter_home_loading
        }
        this.setLayoutId(layoutId)
    }

    /**
     * The view type is resolved again here so the stored layout id matches the holder about to be
     * created; unmatched types get a LoadingViewHolder.
     */
    override fun getViewHolder(view: View, viewType: Int): HomeViewHolder {
        updateLayoutId(viewType)
        return when (viewType) {
            // Every holder gets the same onCardSelected and retryCallback, so card taps and
            // retries reach the adapter's owner.
            Category.DEMAND.ordinal -> DemandViewHolder(context, view, onCardSelected, retryCallback)
            Category.GENERATION.ordinal -> GenerationViewHolder(context, view, onCardSelected, retryCallback)
            Category.EMISSIONS.ordinal -> EmissionsViewHolder(context, view, onCardSelected, retryCallback)
            Category.POTENCY_ENERGY.ordinal -> PotencyViewHolder(context, view, onCardSelected, retryCallback)
            Category.EXCHANGES.ordinal -> ExchangesViewHolder(context, view, onCardSelected, retryCallback)
            Category.WHOLESALER.ordinal -> WholesalerViewHolder(context, view, onCardSelected, retryCallback)
            Category.RETAIL_PRICE.ordinal -> RetailPriceViewHolder(context, view, onCardSelected, retryCallback)
            Category.MAX_MIN.ordinal -> MaxMinViewHolder(context, view, onCardSelected, retryCallback)
            else -> LoadingViewHolder(context, view, onCardSelected, retryCallback)
        }
    }

    /**
     * Each HomeData subtype maps to its Category ordinal, e.g. HomeData.Exchanges gives
     * Category.EXCHANGES.ordinal, which selects adapter_home_exchanges and ExchangesViewHolder;
     * anything else gives Category.LOADING.ordinal.
     */
    override fun getItemViewType(position: Int): Int {
        val type = when (getItem(position)) {
            is HomeData.Demand -> Category.DEMAND.ordinal
            is HomeData.Generation -> Category.GENERATION.ordinal
            is HomeData.Emissions -> Category.EMISSIONS.ordinal
            is HomeData.Potency -> Category.POTENCY_ENERGY.ordinal
            is HomeData.Exchanges -> Category.EXCHANGES.ordinal
            is HomeData.Wholesaler -> Category.WHOLESALER.ordinal
            is HomeData.RetailPrice -> Category.RETAIL_PRICE.ordinal
            is HomeData.MaxMin -> Category.MAX_MIN.ordinal
            else -> Category.LOADING.ordinal
        }
        // The layout id is stored as a side effect, so it follows the type of the last position
        // queried.
        updateLayoutId(type)
        return type
    }

    /**
     * Only wholesaler cards need extra cleanup on recycling; other holders keep the base
     * behaviour.
     */
    override fun onViewRecycled(holder: HomeViewHolder) {
        super.onViewRecycled(holder)
        if (holder is WholesalerViewHolder) {
            AdapterHomeWholesalersPriceBinding.bind(holder.itemView).apply {
                // The animation is stopped, and its composition is cleared when the drawable is a
                // LottieDrawable, so a recycled view does not keep playing it.
                lottieDailyMarketMayorista.cancelAnimation()
                when (val drawable = lottieDailyMarketMayorista.drawable) {
                    is LottieDrawable -> drawable.clearComposition()
                }
            }
        }
    }

}
