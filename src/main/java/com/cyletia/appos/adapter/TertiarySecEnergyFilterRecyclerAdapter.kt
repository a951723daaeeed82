/*
 * Shows energy filter cards, one for each Energy value that getItemsToShow returns for the
 * breakdown switch state, with multiple selection enabled. Construction and changeItemSelected
 * both rebuild the list and then select every card. Each card shows the energy name and its
 * megawatt-hour value, with downward energies sign-flipped, plus a colored check icon and an
 * elevation that follow selection. A tap passes the card to setItemSelected and notifies callback,
 * unless the card is selected and isMultipleItemsSelected is false.
 */
package com.cyletia.appos.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.cyletia.appos.R
import com.cyletia.appos.base.BaseAdapterRecycler
import com.cyletia.appos.databinding.AdapterFilterBinding
import com.cyletia.appos.model.wholesaler.tertiarysecdev.TertiarySecDevEnergyFilterData
import com.cyletia.appos.utility.formatter2DecimalsToString
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.setDrawableFilter
import com.cyletia.appos.utility.enums.Energy

class TertiarySecEnergyFilterRecyclerAdapter(context: Context, isSwitchBreakdownchecked: Boolean) : BaseAdapterRecycler<TertiarySecDevEnergyFilterData, TertiarySecEnergyFilterRecyclerAdapter.ItemViewHolder>(
    context, multipleSelection = true
) {
    var callback : ICardFilter?= null
        /**
         * Renaming the generated setter on the JVM avoids a clash with setCallback below, which
         * has the same JVM signature.
         */
        @JvmName("setCallbackListener") set

    fun setCallback(callback: ICardFilter?) {
        this.callback = callback
    }
    private var layoutId: Int = R.layout.adapter_filter
    override fun getLayoutId(): Int = layoutId
    override fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }
    override fun getViewHolder(view: View, viewType: Int) = ItemViewHolder(view)

    init {
        changeItemSelected(isSwitchBreakdownchecked)
    }

    private fun loadItems(breakDown : Boolean) {
        val categoryList = mutableListOf<TertiarySecDevEnergyFilterData>()
        for (itemEnergy in Energy.getItemsToShow(breakDown)){
            categoryList.add(TertiarySecDevEnergyFilterData(
                id = itemEnergy
            ))
        }
        super.setItems(categoryList)
        sort()
    }
    fun changeItemSelected(breakDown : Boolean=false) {
        loadItems(breakDown)
        // Selecting everything after the reload throws away the earlier selection whenever the
        // breakdown switch changes.
        setItemsSelectedAll()
    }
    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view), IBinder<TertiarySecDevEnergyFilterData> {
        override fun bind(item: TertiarySecDevEnergyFilterData, position: Int) {
            val binding = AdapterFilterBinding.bind(itemView)
            val isSelected = isItemSelected(item)
            // Downward energies are shown with the sign inverted
            val value = when(item.id) {
                // Example: a DOWN value of -12.5 becomes 12.5 before formatting.
                Energy.DOWN -> item.value?.times(-1)
                Energy.DOWNAP -> item.value?.times(-1)
                Energy.DOWNAD -> item.value?.times(-1)
                else -> item.value
            }
            binding.tvFilterTitle.text = Energy.getString(item.id, context)
            // A null or zero value shows a hyphen instead of an amount, and the megawatt-hour
            // suffix is still set.
            if (value == null || value == 0.0 || value == -0.0) binding.tvFilterAmount.text = context.getStringExtend(R.string.hyphen)
            else binding.tvFilterAmount.text = formatter2DecimalsToString(value)
            binding.tvFilterAmountSuffix.text = context.getStringExtend(R.string.general_megawatt_hour)
            binding.ivFilter.apply {
                 setDrawableFilter(
                    resIdColor = Energy.getResourceColor(item.id),
                    isChecked = isSelected
                )
            }
            // Unselected cards get disabled text and the lower elevation below.
            binding.tvFilterTitle.isEnabled = isSelected
            binding.tvFilterAmount.isEnabled = isSelected
            binding.tvFilterAmountSuffix.isEnabled = isSelected
            binding.root.elevation = context.resources.getDimension(if (isSelected) R.dimen.card_elevation_filter_checked else R.dimen.card_elevation_filter_unchecked)
            binding.root.setOnClickListener {
                // isSelected was captured at bind time, so this check uses the state from the last
                // bind, not the current one.
                if (!isSelected || isMultipleItemsSelected()) {
                    setItemSelected(item)
                    callback?.onCardFilterClick()
                }
            }
        }
    }
}
