/*
 * Shows plain strings as rows in a bottom sheet and reports a tap on a row through the optional
 * callback, passing the tapped string and its adapter position. The list passed in is cast to
 * MutableList before it is handed to the base adapter.
 */
package com.cyletia.appos.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.cyletia.appos.R
import com.cyletia.appos.base.BaseAdapterRecycler
import com.cyletia.appos.databinding.AdapterBottomsheetSimpleBinding

class SimpleBottomSheetRecyclerAdapter(context: Context, items: List<String>) : BaseAdapterRecycler<String, SimpleBottomSheetRecyclerAdapter.ItemsViewHolder>(context, items as MutableList<String>) {

    var callback: OnSimpleBottomSheetClickListener ?= null
    private var layoutId: Int = R.layout.adapter_bottomsheet_simple
    override fun getLayoutId(): Int = layoutId
    override fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }
    override fun getViewHolder(view: View, viewType: Int) = ItemsViewHolder(view)

    inner class ItemsViewHolder(view: View) : RecyclerView.ViewHolder(view), IBinder<String> {
        override fun bind(item: String, position: Int) {
            AdapterBottomsheetSimpleBinding.bind(itemView).apply {
                tvAdapterBottomsheetSimple.text = item
                // The callback is read when the tap happens, so a listener set after binding still
                // gets clicks, and with none set the tap does nothing.
                llAdapterBottomsheetSimple.setOnClickListener { callback?.onSimpleBottomSheetClick(item, position) }
            }
        }
    }

    interface OnSimpleBottomSheetClickListener {
        fun onSimpleBottomSheetClick(item: String, position: Int)
    }

}
