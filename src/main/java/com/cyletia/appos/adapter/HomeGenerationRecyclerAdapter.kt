/*
 * Shows a short numbered list of generation technologies on the home screen, or a placeholder
 * layout when isEmptyList is true. Items come from the constructor and are sorted once in init,
 * and tapping any row runs the callback, which receives no item.
 */
package com.cyletia.appos.adapter

import android.content.Context
import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.cyletia.appos.R
import com.cyletia.appos.base.BaseAdapterRecycler
import com.cyletia.appos.databinding.AdapterHomeTechnologyBinding
import com.cyletia.appos.model.generation.GenerationListData
import com.cyletia.appos.model.generation.TechnologyGen
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.setImage
import com.cyletia.appos.utility.setVisibility

class HomeGenerationRecyclerAdapter(context: Context, items: List<GenerationListData>, val isEmptyList: Boolean, private val callback: () -> Unit) : BaseAdapterRecycler<GenerationListData, HomeGenerationRecyclerAdapter.ItemViewHolder>(context, items) {

    /**
     * The layout is chosen once at construction; in the empty case bind writes nothing, so the
     * placeholder shows only what its layout holds.
     */
    @LayoutRes private var layoutId = if(!isEmptyList) { R.layout.adapter_home_technology } else { R.layout.adapter_home_no_technology }

    init {
        // Runs after the base constructor has received the items, so the numbering in bind follows
        // this sorted order.
        sort(false)
    }

    override fun getLayoutId(): Int {
        return this.layoutId
    }

    override fun setLayoutId(@LayoutRes layoutId: Int) {
        this.layoutId = layoutId
    }

    override fun getViewHolder(view: View, viewType: Int): ItemViewHolder {
        return ItemViewHolder(view)
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view), BaseAdapterRecycler.IBinder<GenerationListData> {

        override fun bind(item: GenerationListData, position: Int) {
            if (!isEmptyList){
                val binding = AdapterHomeTechnologyBinding.bind(itemView)

                binding.root.setOnClickListener {
                    callback()
                }

                binding.ivHomeTechnology.setImage(TechnologyGen.getResourceDrawable(item.id))
                // The rank comes from the adapter position: position 0 becomes "1. " followed by
                // the technology name.
                binding.tvHomeTechnologyTitle.text = "${position + 1}. ${TechnologyGen.getString(item.id, context)}"
                // A null formatted value or percent falls back to the hyphen string.
                binding.tvHomeTechnologyAmount.text = item.valueFormatterHomeToString ?: context.getStringExtend(R.string.hyphen)
                binding.tvHomeTechnologyAmountSuffix.text = context.getStringExtend(R.string.general_megawatt)
                binding.tvHomeTechnologyPercentAmount.setVisibility(item.showPercent(), false)
                binding.tvHomeTechnologyPercentSuffix.setVisibility(item.showPercent(), false)
                binding.tvHomeTechnologyPercentAmount.text = item.percentFormatterToString ?: context.getStringExtend(R.string.hyphen)
            }
        }
    }
}
