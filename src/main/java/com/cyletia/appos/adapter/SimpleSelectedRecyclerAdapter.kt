/*
 * Shows strings as a single-choice list. A tap reports the choice to callback, marks that row as
 * selected, and then closes the host through dismissCallback. Any item selected at the start is
 * marked during construction. The check mark appears only when isVisibleChecked is set, and the
 * separator on every row follows isVisibleSeparator.
 */
package com.cyletia.appos.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.cyletia.appos.R
import com.cyletia.appos.base.BaseAdapterRecycler
import com.cyletia.appos.databinding.AdapterSimpleSelectedBinding
import com.cyletia.appos.utility.setVisibility

class SimpleSelectedRecyclerAdapter(
    context: Context, items: List<String>, itemSelected: String?, private val isVisibleChecked: Boolean, private val isVisibleSeparator: Boolean, private val callback: (item: String, position: Int) -> Unit, private val dismissCallback: () -> Unit
) : BaseAdapterRecycler<String, SimpleSelectedRecyclerAdapter.ItemViewHolder>(context, items) {

    private var layoutId: Int = R.layout.adapter_simple_selected
    override fun getLayoutId(): Int = layoutId
    override fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }

    init {
        // A null itemSelected leaves no row marked at the start.
        itemSelected?.let { setItemSelected(itemSelected) }
    }

    override fun getViewHolder(view: View, viewType: Int) = ItemViewHolder(view)

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view), IBinder<String> {
        override fun bind(item: String, position: Int) {
            val binding = AdapterSimpleSelectedBinding.bind(itemView)
            binding.tvAdapterSimpleSelectedTitle.text = item
            // With isVisibleChecked off, no row shows a check, even the one passed in as selected.
            binding.ivAdapterSimpleSelectedCheck.setVisibility(isVisibleChecked && isItemSelected(item))
            binding.vAdapterSimpleSelectedSeparator.setVisibility(isVisibleSeparator)
            binding.root.setOnClickListener {
                callback.invoke(item, position)
                // Selection is set by position here but by string in init.
                setItemSelected(position)
                dismissCallback.invoke()
            }
        }
    }
}
