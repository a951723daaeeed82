/*
 * Builds a multi-select list of exchange filter cards for either international or national ids,
 * chosen by the constructor flag, with every card selected and the list sorted from the start.
 * Each card shows the id's value with a unit, a colored icon and an elevation that follow its
 * selection state. A click changes selection through the base class and then notifies callback,
 * with a guard that keeps a lone selected card from being clicked away.
 */
package com.cyletia.appos.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseAdapterRecycler
import com.cyletia.appos.databinding.AdapterFilterBinding
import com.cyletia.appos.model.exchanges.ExchangesFilterData
import com.cyletia.appos.model.exchanges.ExchangesId
import com.cyletia.appos.model.exchanges.ExchangesId.Companion.getResourceColor
import com.cyletia.appos.model.exchanges.ExchangesId.Companion.getString
import com.cyletia.appos.utility.formatter0DecimalsToString
import com.cyletia.appos.utility.formatter1DecimalsToString
import com.cyletia.appos.utility.setDrawableFilter

class ExchangesFilterRecyclerAdapter(context: Context, private val isInternational: Boolean): BaseAdapterRecycler<ExchangesFilterData, ExchangesFilterRecyclerAdapter.ItemViewHolder>(context, multipleSelection = true) {

    private var layoutId: Int = R.layout.adapter_filter
    override fun getLayoutId(): Int = layoutId
    override fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }
    var callback: ICardFilter? = null

    init {
        val data = ArrayList<ExchangesFilterData>()
        for (item in ExchangesId.values()) {
            // This reduces to item.isInternational when the flag is true and to item.isNational
            // when it is false, so an id with both flags would appear in both lists.
            if ((isInternational && isInternational == item.isInternational) || (!isInternational && !isInternational == item.isNational))
                data.add(ExchangesFilterData(item))
        }
        // Selecting all and sorting come after setItems so that they act on the freshly filled
        // list.
        setItems(data)
        setItemsSelectedAll()
        sort()
    }

    override fun getViewHolder(view: View, viewType: Int) = ItemViewHolder(view)
    inner class ItemViewHolder(view: View): RecyclerView.ViewHolder(view), IBinder<ExchangesFilterData> {
        override fun bind(item: ExchangesFilterData, position: Int) {
            AdapterFilterBinding.bind(itemView).apply {

                val selected = isItemSelected(item)
                // International values show no decimals with a megawatt hour suffix, and national
                // values show one decimal with a megawatt suffix.
                val value = if (item.id.isInternational) formatter0DecimalsToString(item.value) else formatter1DecimalsToString(item.value)

                tvFilterTitle.setText(item.id.getString(context))
                tvFilterAmount.text = value
                tvFilterAmountSuffix.setText(if (item.id.isInternational) context.getString(R.string.general_megawatt_hour) else context.getString(R.string.general_megawatt))
                ivFilter.setDrawableFilter(resIdColor = item.id.getResourceColor(), isChecked = selected)
                tvFilterTitle.isEnabled = selected
                tvFilterAmount.isEnabled = selected
                tvFilterAmountSuffix.isEnabled = selected

                root.elevation = context.resources.getDimension(if (isItemSelected(item)) R.dimen.card_elevation_filter_checked else R.dimen.card_elevation_filter_unchecked)
                root.setOnClickListener {
                    // A selected card reaches setItemSelected only while isMultipleItemsSelected
                    // returns true, so a lone selected card ignores clicks and callback is not
                    // called.
                    if (!isItemSelected(item) || isMultipleItemsSelected()) {
                        setItemSelected(item)
                        callback?.onCardFilterClick()
                    }
                }
            }
        }
    }

}
