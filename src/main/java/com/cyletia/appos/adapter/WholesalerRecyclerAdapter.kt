/*
 * Shows a fixed menu of six wholesaler categories in the order they are listed at construction.
 * The list is never sorted. Each row shows its category title, plus a separator on every row but
 * the last. A click reports that row's category to the callback. The adapter uses single
 * selection, and binding does not read any selection state.
 */
package com.cyletia.appos.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseAdapterRecycler
import com.cyletia.appos.databinding.AdapterWholesalerBinding
import com.cyletia.appos.model.wholesaler.WholesalerData
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.setVisibility

/**
 * Adaptador para el menú de productos disponibles en el apartado del mayorista
 *
 */
class WholesalerRecyclerAdapter(context: Context) :
    BaseAdapterRecycler<WholesalerData, WholesalerRecyclerAdapter.ItemViewHolder>(context) {

    private var layoutId: Int = R.layout.adapter_wholesaler
    override fun getLayoutId(): Int = layoutId
    override fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }
    var callback: OnWholesalerClick? = null
        /**
         * The JVM name avoids a signature clash with setCallback(OnWholesalerClick?).
         */
        @JvmName("setCallbackListener") set

    fun setCallback(callback: OnWholesalerClick?) {
        this.callback = callback
    }

    init {
        setItems(listOf(
            WholesalerData(category = Category.DAILY_MARKET),
            WholesalerData(category = Category.REPLACEMENT_RESERVE),
            WholesalerData(category = Category.TERTIARY),
            WholesalerData(category = Category.SECONDARY),
            WholesalerData(category = Category.DEVIATION),
            WholesalerData(category = Category.FINAL_PRICE),
        ))
    }

    override fun getViewHolder(view: View, viewType: Int) = ItemViewHolder(view)

    interface OnWholesalerClick {

        fun onWholesalerClick(category: Category)

    }

    inner class ItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), IBinder<WholesalerData> {

        override fun bind(item: WholesalerData, position: Int) {
            AdapterWholesalerBinding.bind(itemView).apply {
                tvWholesalerTitle.text = Category.getStringTitle(item.category, context)
                // With six items, only position 5 hides its separator.
                vWholesalerSeparator.setVisibility(!isLastItem(position))

                root.setOnClickListener {
                    // When no callback is set, a click does nothing.
                    callback?.onWholesalerClick(item.category)
                }
            }
        }
    }
}
