/*
 * Shows a multi-selection list of price filter cards, one per id that Price.getItemsToShow returns
 * for the breakdown flag, each card holding that price's title, amount and colour. Building the
 * list goes through the base adapter: setItems replaces the items and empties the selection, the
 * items are sorted, and then every card is selected again. Binding reads each card's selection
 * state to enable its texts, tint its icon and set its elevation. A click toggles the card through
 * the base class and then tells the callback.
 */
package com.cyletia.appos.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseAdapterRecycler
import com.cyletia.appos.databinding.AdapterFilterBinding
import com.cyletia.appos.model.wholesaler.tertiarysecdev.TertiarySecDevPriceFilterData
import com.cyletia.appos.utility.enums.Price
import com.cyletia.appos.utility.formatter2DecimalsToString
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.setDrawableFilter

class TertiarySecPriceFilterRecyclerAdapter(context: Context, isSwitchBreakdownchecked : Boolean) :
    BaseAdapterRecycler<TertiarySecDevPriceFilterData, TertiarySecPriceFilterRecyclerAdapter.ItemViewHolder>(context, multipleSelection = true) {

    private var layoutId: Int = R.layout.adapter_filter
    override fun getLayoutId(): Int = layoutId
    override fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }
    var callback: ICardFilter? = null
        /**
         * The property setter gets another JVM name because otherwise it would have the same JVM
         * signature as setCallback(ICardFilter?) below.
         */
        @JvmName("setCallbackListener") set

    fun setCallback(callback: ICardFilter?) {
        this.callback = callback
    }

    /**
     * Runs after the base constructor and after layoutId and callback are set, so the list starts
     * filled and fully selected.
     */
    init {
        changeItemSelected(isSwitchBreakdownchecked)
    }

    private fun loadItems(breakDown: Boolean) {
        super.setItems(Price.getItemsToShow(breakDown).map {
            TertiarySecDevPriceFilterData(
                id = it
            )
        }.toMutableList())
        // Orders the cards by the natural Comparable order of TertiarySecDevPriceFilterData, and
        // does not notify the view.
        sort()
    }

    fun changeItemSelected(isSwitchBreakdownChecked: Boolean = false) {
        loadItems(isSwitchBreakdownChecked)
        // Must follow loadItems, because setItems empties the selection. This call refreshes the
        // whole list.
        setItemsSelectedAll()
    }

    override fun getViewHolder(view: View, viewType: Int) = ItemViewHolder(view)

    inner class ItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), IBinder<TertiarySecDevPriceFilterData> {

        override fun bind(item: TertiarySecDevPriceFilterData, position: Int) {
            AdapterFilterBinding.bind(itemView).apply {
                // The click listener below captures this value. setItemSelected rebinds the card,
                // which replaces the value.
                val isChecked = isItemSelected(item)
                // Prices are shown as stored; only the energies' down values are kept negated.
                val value = when (item.id) {
                    else -> {
                        item.value
                    }
                }
                tvFilterTitle.text = Price.getString(item.id, context)
                // A null or zero amount shows a hyphen.
                if (value == null || value == 0.0 || value == -0.0) {
                    tvFilterAmount.text = context.getStringExtend(R.string.hyphen)
                } else {
                    tvFilterAmount.text = value.formatter2DecimalsToString()

                }
                tvFilterAmountSuffix.text =
                    context.getStringExtend(R.string.general_eur_megawatt_hour)

                // Tints the icon with the price's colour and styles it as checked or unchecked.
                ivFilter.setDrawableFilter(Price.getResourceColor(item.id), isChecked = isChecked)

                tvFilterTitle.isEnabled = isChecked
                tvFilterAmount.isEnabled = isChecked
                tvFilterAmountSuffix.isEnabled = isChecked
                // Checked cards are raised with the checked elevation dimension, unchecked ones
                // with the other.
                root.elevation =
                    context.resources.getDimension(if (isChecked) R.dimen.card_elevation_filter_checked else R.dimen.card_elevation_filter_unchecked)

                root.setOnClickListener {
                    // The last selected card cannot be deselected
                    if (!isChecked || isMultipleItemsSelected()) {
                        // In multi-selection mode this toggles the item and refreshes only its
                        // card.
                        setItemSelected(item)
                        callback?.onCardFilterClick()
                    }
                }
            }
        }
    }
}
