/*
 * Shows multi-select filter cards for final price components, one per key of FinalPriceData.map,
 * each with its value in euros per megawatt hour. mapFilter remembers each id's selected state
 * across calls to setItems, so a data reload restores what the user deselected instead of
 * resetting everything. A click updates the selection, writes it into mapFilter through updateMap
 * and then notifies callback, and getItemsIdSelected exposes the chosen ids.
 */
package com.cyletia.appos.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseAdapterRecycler
import com.cyletia.appos.databinding.AdapterFilterBinding
import com.cyletia.appos.model.wholesaler.finalPrice.FinalPriceData
import com.cyletia.appos.model.wholesaler.finalPrice.FinalPriceFilterData
import com.cyletia.appos.model.wholesaler.finalPrice.FinalPriceId
import com.cyletia.appos.model.wholesaler.finalPrice.FinalPriceId.Companion.getResourceColor
import com.cyletia.appos.model.wholesaler.finalPrice.FinalPriceId.Companion.getString
import com.cyletia.appos.utility.formatter2DecimalsToString
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.setDrawableFilter

class FinalPriceFilterRecyclerAdapter(context: Context): BaseAdapterRecycler<FinalPriceFilterData, FinalPriceFilterRecyclerAdapter.ItemViewHolder>(context, multipleSelection = true) {

    private var layoutId: Int = R.layout.adapter_filter
    override fun getLayoutId(): Int = layoutId
    override fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }
    var callback: ICardFilter? = null
        @JvmName("setCallbackListener") set

    fun setCallback(callback: ICardFilter?) {
        this.callback = callback
    }
    /**
     * Keyed by id, it outlives each setItems call, and only setItems and updateMap write to it.
     */
    var mapFilter = mutableMapOf<FinalPriceId, Boolean>()

    fun getItemsIdSelected(): List<FinalPriceId> {
        return itemsSelected.map { it.id }
    }

    fun updateMap(item: FinalPriceFilterData) {
        mapFilter[item.id] = isItemSelected(item)
    }

    fun setItems(finalPriceData: FinalPriceData) {
        // An empty adapter marks the first load: any existing selection is kept, all cards are
        // selected only if none is, and every id's state seeds mapFilter.
        if (itemCount == 0) {
            setItems(finalPriceData.map.keys.map { FinalPriceFilterData(it) })
            sort()
            if (!anyItemSelected()) setItemsSelectedAll()
            items.forEach {
                mapFilter[it.id] = isItemSelected(it)
            }
        } else {
            setItems(finalPriceData.map.keys.map { FinalPriceFilterData(it) })
            sort()
            // Later loads start from all selected, add ids missing from mapFilter with that state,
            // and pass ids stored as false to setItemSelected. For mapFilter {A=true, B=false} and
            // keys A, B, C, C is recorded from its current state and only B goes through
            // setItemSelected.
            setItemsSelectedAll()
            items.forEach {
                if (!mapFilter.containsKey(it.id))
                    mapFilter[it.id] = isItemSelected(it)
            }
            items.forEach {
                if (mapFilter[it.id] == false)
                    setItemSelected(it)
            }
        }
    }

    override fun getViewHolder(view: View, viewType: Int) = ItemViewHolder(view)
    inner class ItemViewHolder(view: View): RecyclerView.ViewHolder(view), IBinder<FinalPriceFilterData> {
        override fun bind(item: FinalPriceFilterData, position: Int) {
            AdapterFilterBinding.bind(itemView).apply {

                val selected = isItemSelected(item)
                val value = formatter2DecimalsToString(item.value)

                tvFilterTitle.setText(item.id.getString(context))
                tvFilterAmount.text = value
                tvFilterAmountSuffix.setText(context.getStringExtend(R.string.general_eur_megawatt_hour))
                ivFilter.setDrawableFilter(resIdColor = item.id.getResourceColor(), isChecked = selected)
                tvFilterTitle.isEnabled = selected
                tvFilterAmount.isEnabled = selected
                tvFilterAmountSuffix.isEnabled = selected

                root.elevation = context.resources.getDimension(if (selected) R.dimen.card_elevation_filter_checked else R.dimen.card_elevation_filter_unchecked)
                root.setOnClickListener {
                    // selected holds the state read at bind time; the guard lets a selected card
                    // through only while isMultipleItemsSelected returns true.
                    if (!selected || isMultipleItemsSelected()) {
                        setItemSelected(item)
                        updateMap(item)
                        callback?.onCardFilterClick()
                    }
                }
            }
        }
    }

}
