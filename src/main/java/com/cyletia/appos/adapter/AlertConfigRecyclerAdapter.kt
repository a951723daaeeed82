/*
 * Lists one alert configuration card per category returned by Category.getItemsAlert for the
 * chosen mode. insertItem wraps each category's saved settings from Session in a matching
 * AlertConfigType subtype. getItemViewType turns each subtype back into its category's ordinal,
 * and getViewHolder uses that ordinal to pick the view holder. Both paths also update the shared
 * layoutId field through updateLayoutId. getLayoutId therefore returns the layout for the view
 * type handled most recently.
 */
package com.cyletia.appos.adapter

import android.content.Context
import android.view.View
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseAdapterRecycler
import com.cyletia.appos.model.alerts.alertconfig.AlertConfigType
import com.cyletia.appos.session.Session
import com.cyletia.appos.ui.alerts.viewholder.AlertCreateViewHolder
import com.cyletia.appos.ui.alerts.viewholder.AlertDemandViewHolder
import com.cyletia.appos.ui.alerts.viewholder.AlertEmissionsViewHolder
import com.cyletia.appos.ui.alerts.viewholder.AlertGenerationViewHolder
import com.cyletia.appos.ui.alerts.viewholder.AlertRetailPriceViewHolder
import com.cyletia.appos.ui.alerts.viewholder.AlertViewHolder
import com.cyletia.appos.ui.alerts.viewholder.AlertWholesalerViewHolder
import com.cyletia.appos.utility.enums.Category

/**
 * isExpertMode only decides which categories are loaded in init. callback is handed to every view
 * holder unchanged.
 */
class AlertConfigRecyclerAdapter(
    context: Context,
    val isExpertMode: Boolean,
    private val callback: (item: Category) -> Unit
) : BaseAdapterRecycler<AlertConfigType, AlertViewHolder>(context) {

    private var layoutId: Int = R.layout.adapter_create_alert
    override fun getLayoutId(): Int = layoutId
    override fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }

    init {
        Category.getItemsAlert(isExpertMode).forEach { category ->
            insertItem(category)
        }
    }

    /**
     * Builds the card for a supported category from its stored Session data, inserts it and then
     * requests a redraw at its position. Any other category inserts nothing and leaves item null.
     */
    fun insertItem(category: Category) {
        val item = when (category) {
            Category.DEMAND -> {
                AlertConfigType.Demand(Session.getAlertConfigDemandData(context)).also {
                    insert(it, true)
                }
            }
            Category.GENERATION -> {
                AlertConfigType.Generation(Session.getAlertConfigGenerationData(context)).also {
                    insert(it, true)
                }
            }
            Category.EMISSIONS -> {
                AlertConfigType.Emissions(Session.getAlertConfigEmissionData(context)).also {
                    insert(it, true)
                }
            }
            Category.WHOLESALER -> {
                AlertConfigType.Wholesaler(Session.getAlertConfigWholesalerData(context)).also {
                    insert(it, true)
                }
            }
            Category.RETAIL_PRICE -> {
                AlertConfigType.RetailPrice(Session.getAlertConfigRetailPriceData(context)).also {
                    insert(it, true)
                }
            }
            else -> null
        }

        notifyItemChanged(getPositionItem(item))
    }

    /**
     * View types are Category ordinals. Any value other than the five alert categories falls back
     * to the create-alert layout.
     */
    private fun updateLayoutId(viewType: Int) {
        layoutId = when (viewType) {
            Category.DEMAND.ordinal -> R.layout.adapter_alert_demand
            Category.GENERATION.ordinal -> R.layout.adapter_alert_generation
            Category.EMISSIONS.ordinal -> R.layout.adapter_alert_emissions
            Category.WHOLESALER.ordinal -> R.layout.adapter_alert_wholesaler
            Category.RETAIL_PRICE.ordinal -> R.layout.adapter_alert_retail_price
            else -> R.layout.adapter_create_alert
        }
    }

    override fun getViewHolder(view: View, viewType: Int): AlertViewHolder {
        updateLayoutId(viewType)
        // This must stay in step with updateLayoutId and getItemViewType. For example, a
        // Generation item gives GENERATION.ordinal, which selects both adapter_alert_generation
        // and AlertGenerationViewHolder.
        return when (viewType) {
            Category.DEMAND.ordinal -> AlertDemandViewHolder(context, view, callback)
            Category.GENERATION.ordinal -> AlertGenerationViewHolder(context, view, callback)
            Category.EMISSIONS.ordinal -> AlertEmissionsViewHolder(context, view, callback)
            Category.WHOLESALER.ordinal -> AlertWholesalerViewHolder(context, view, callback)
            Category.RETAIL_PRICE.ordinal -> AlertRetailPriceViewHolder(context, view, callback)
            else -> AlertCreateViewHolder(context, view, callback)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).let {
            val viewType = when (it) {
                is AlertConfigType.Demand -> Category.DEMAND.ordinal
                is AlertConfigType.Generation -> Category.GENERATION.ordinal
                is AlertConfigType.Emissions -> Category.EMISSIONS.ordinal
                is AlertConfigType.Wholesaler -> Category.WHOLESALER.ordinal
                is AlertConfigType.RetailPrice -> Category.RETAIL_PRICE.ordinal
                else -> Category.LOADING.ordinal
            }

            // This is set here as well as in getViewHolder, so layoutId already matches this
            // position's type when it is next read.
            updateLayoutId(viewType)
            return viewType
        }
    }
}
