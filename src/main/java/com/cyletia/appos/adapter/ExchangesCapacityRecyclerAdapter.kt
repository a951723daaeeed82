/*
 * Shows one row per international exchange id, with import and export amounts, a percentage and a
 * progress bar tinted by the flow direction. The row list is built once in init from the
 * ExchangesId entries flagged international, and bind reads its values from each
 * ExchangesCapacityData. A row click is passed to the optional callback with the id and bound
 * position, and nothing happens while callback is null.
 */
package com.cyletia.appos.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseAdapterRecycler
import com.cyletia.appos.databinding.AdapterExchangesCapacityBinding
import com.cyletia.appos.model.exchanges.ExchangesCapacityData
import com.cyletia.appos.model.exchanges.ExchangesId
import com.cyletia.appos.model.exchanges.ExchangesId.Companion.getStringCapacity
import com.cyletia.appos.model.exchanges.ExchangesSense
import com.cyletia.appos.utility.formatter0DecimalsToString
import com.cyletia.appos.utility.formatter1DecimalsToString
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.setProgressColor
import kotlin.math.roundToInt

class ExchangesCapacityRecyclerAdapter(context: Context): BaseAdapterRecycler<ExchangesCapacityData, ExchangesCapacityRecyclerAdapter.ItemViewHolder>(context) {

    /**
     * Defaults to the capacity row layout; getLayoutId returns whatever setLayoutId last stored.
     */
    private var layoutId: Int = R.layout.adapter_exchanges_capacity
    override fun getLayoutId(): Int = layoutId
    override fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }

    var callback: OnExchangesInternationalCapacityClick? = null

    init {
        // Rows keep the declaration order of ExchangesId, filtered down to the international
        // entries.
        setItems(ExchangesId.values().filter { it.isInternational }.map { ExchangesCapacityData(it) })
    }

    override fun getViewHolder(view: View, viewType: Int) = ItemViewHolder(view)
    inner class ItemViewHolder(view: View): RecyclerView.ViewHolder(view), IBinder<ExchangesCapacityData> {
        override fun bind(item: ExchangesCapacityData, position: Int) {
            AdapterExchangesCapacityBinding.bind(itemView).apply {
                tvCapacityTitle.setText(item.id.getStringCapacity(context))
                tvCapacityImpValue.text = formatter0DecimalsToString(item.valueImp)
                tvCapacityExpValue.text = formatter0DecimalsToString(item.valueExp)
                // The percent text gets one decimal while the bar takes the value rounded to an
                // int, so 45.6 shows as 45.6 and fills to 46.
                tvCapacityPercentValue.text = formatter1DecimalsToString(item.percent) + context.getStringExtend(R.string.percent)
                progressBarCapacity.progress = item.percent.roundToInt()
                progressBarCapacity.setProgressColor(ExchangesSense.getResourceColorBackground(item.sense))
                // The position is captured when the row is bound, so the callback receives the
                // index the row had at its last bind.
                root.setOnClickListener { callback?.onExchangesInternationalCapacityClick(item.id, position) }
            }
        }
    }


    interface OnExchangesInternationalCapacityClick {
        fun onExchangesInternationalCapacityClick(id: ExchangesId, position: Int)
    }

}
