/*
 * Shows a read-only list of generation technologies for the current territory and tab, each with
 * its icon, megawatt value and a percent progress bar. setItems reloads and sorts the list,
 * notifying the view only on request; init loads it once from the territory stored in Session.
 * Binding depends on tabSelected: tab 1 hides the megawatt value and its suffix and gives the
 * title and percent a minimum height.
 */
package com.cyletia.appos.adapter

import android.content.Context
import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.cyletia.appos.R
import com.cyletia.appos.base.BaseAdapterRecycler
import com.cyletia.appos.databinding.AdapterTechnologyBinding
import com.cyletia.appos.model.generation.GenerationListData
import com.cyletia.appos.model.generation.TechnologyGen
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.setImage
import com.cyletia.appos.utility.setProgressColor
import com.cyletia.appos.utility.setVisibility
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory

import kotlin.math.roundToInt

class GenerationListRecyclerAdapter(context: Context, var tabSelected: Int) : BaseAdapterRecycler<GenerationListData, GenerationListRecyclerAdapter.ItemViewHolder>(context) {

    @LayoutRes private var layoutId = R.layout.adapter_technology

    fun setItems(territory: Territory, isNotify: Boolean = false) {
        loadItems(territory)
        if (isNotify) { notifyDataSetChanged() }
    }

    init {
        setItems(Session.getTerritoryGenerationCurrent(context))
    }

    override fun getLayoutId(): Int {
        return this.layoutId
    }

    override fun setLayoutId(@LayoutRes layoutId: Int) {
        this.layoutId = layoutId
    }

    private fun loadItems(territory: Territory) {
        val itemsTemp: MutableList<GenerationListData> = ArrayList()
        // Same tab filtering as GenerationFilterRecyclerAdapter.loadItems: tab 2 and tab 0 set the
        // flags for getItemsToShow and canUse.
        TechnologyGen.getItemsToShow(Category.GENERATION, territory, tabSelected == 2).forEach { item ->
            if (TechnologyGen.canUse(item, tabSelected == 0)) {
                itemsTemp.add(GenerationListData(item))
            }
        }
        super.setItems(itemsTemp)
        sort(false)
    }

    override fun getViewHolder(view: View, viewType: Int): ItemViewHolder {
        return ItemViewHolder(view)
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view), BaseAdapterRecycler.IBinder<GenerationListData> {

        override fun bind(item: GenerationListData, position: Int) {
            val binding = AdapterTechnologyBinding.bind(itemView)

            binding.tvAdapterTechnologyTitle.text = TechnologyGen.getString(item.id, context)
            binding.ivAdapterTechnology.setImage(TechnologyGen.getResourceDrawable(item.id))
            binding.progressAdapterTechnology.setProgressColor(TechnologyGen.getResourceColorList(item.id))

            binding.tvAdapterTechnologyValue.visibility = if (tabSelected == 1) View.GONE else View.VISIBLE
            binding.tvAdapterTechnologySuffix.visibility = if (tabSelected == 1) View.GONE else View.VISIBLE
            binding.tvAdapterTechnologySuffix.text =  context.getStringExtend(R.string.general_megawatt)
            binding.tvAdapterTechnologyValue.text = item.valueFormatterListToString ?: context.getStringExtend(R.string.hyphen)
            // A null percent leaves the bar empty; otherwise the percent is rounded, so 42.6
            // becomes 43.
            binding.progressAdapterTechnology.progress = item.percent?.roundToInt() ?: 0
            binding.tvAdapterTechnologyPercentValue.text = item.percentFormatterToString ?: context.getStringExtend(R.string.hyphen)
            // The percent value and its suffix are shown or hidden together according to
            // showPercent().
            binding.tvAdapterTechnologyPercentValue.setVisibility(item.showPercent(), false)
            binding.tvAdapterTechnologyPercentSuffix.setVisibility(item.showPercent(), false)

            // minHeight is set on every bind, including to 0, so a recycled row does not keep the
            // height it had on a previous tab.
            val minHeight: Int = if(tabSelected == 1) { context.resources.getDimension(R.dimen.adapter_technology_min_height_hide_technology_value).toInt() } else { 0 }
            binding.tvAdapterTechnologyTitle.minHeight = minHeight
            binding.tvAdapterTechnologyPercentValue.minHeight = minHeight
        }
    }
}
