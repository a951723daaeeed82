/*
 * Shows generation technologies as selectable filter cards for the current tab and territory, and
 * reports clicks to an ICardFilter callback. setItems reloads and sorts the technologies allowed
 * for tabSelected, then selects them all, so each reload starts with every card checked. Selection
 * state lives in the base adapter: each bind reads it to style a card, and callers read it back
 * with getItemsIdSelected or preset it with setItemSelected.
 */
package com.cyletia.appos.adapter

import android.content.Context
import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.cyletia.appos.R
import com.cyletia.appos.base.BaseAdapterRecycler
import com.cyletia.appos.databinding.AdapterFilterBinding
import com.cyletia.appos.model.generation.GenerationFilterData
import com.cyletia.appos.model.generation.TechnologyGen
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.setDrawableFilter
import com.cyletia.appos.utility.setVisibility
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory

class GenerationFilterRecyclerAdapter(context: Context, var tabSelected: Int) : BaseAdapterRecycler<GenerationFilterData, GenerationFilterRecyclerAdapter.ItemViewHolder>(context, null, true) {

    /**
     * The setter is renamed on the JVM because the property setter and setCallback below would
     * otherwise both compile to setCallback(ICardFilter?).
     */
    var callback: ICardFilter? = null
        @JvmName("setCallbackListener") set

    fun setCallback(callback: ICardFilter?) {
        this.callback = callback
    }
    @LayoutRes private var layoutId = R.layout.adapter_filter

    fun setItems(territory: Territory, isNotify: Boolean = false) {
        loadItems(territory)
        // Runs after loadItems so that the freshly loaded list is the one marked as fully
        // selected.
        setItemsSelectedAll()
        if (isNotify) { notifyDataSetChanged() }
    }

    init {
        // Runs during construction with the territory stored in Session and without notifying;
        // callback is still null at this point.
        setItems(Session.getTerritoryGenerationCurrent(context))
    }

    override fun getLayoutId(): Int {
        return this.layoutId
    }

    override fun setLayoutId(@LayoutRes layoutId: Int) {
        this.layoutId = layoutId
    }

    private fun loadItems(territory: Territory) {
        val itemsTemp: MutableList<GenerationFilterData> = ArrayList()
        // tabSelected == 2 and tabSelected == 0 are the flags passed to getItemsToShow and canUse,
        // so each tab filters the same technologies differently.
        TechnologyGen.getItemsToShow(Category.GENERATION, territory, tabSelected == 2).forEach { item ->
            if (TechnologyGen.canUse(item, tabSelected == 0)) {
                itemsTemp.add(GenerationFilterData(item, territory))
            }
        }
        super.setItems(itemsTemp)
        sort()
    }

    /**
     * Each technology is wrapped in a new GenerationFilterData built with the given territory, the
     * same way loadItems builds its items, before being handed to the base selection.
     */
    fun setItemSelected(territory: Territory, vararg technology: TechnologyGen){
        technology.forEach { tech ->
            setItemSelected(GenerationFilterData(tech, territory))
        }
    }

    fun getItemsIdSelected(): List<TechnologyGen> {
        return itemsSelected.map { it.id }
    }

    /**
     * Returns null when the technology was not loaded for this tab, for example when canUse
     * rejected it.
     */
    fun getItem(technology: TechnologyGen): GenerationFilterData? {
        return items.find { technology == it.id }
    }

    override fun getViewHolder(view: View, viewType: Int): ItemViewHolder {
        return ItemViewHolder(view)
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view), BaseAdapterRecycler.IBinder<GenerationFilterData> {

        override fun bind(item: GenerationFilterData, position: Int) {
            val binding = AdapterFilterBinding.bind(itemView)

            val isChecked = isItemSelected(item)

            binding.tvFilterTitle.text = TechnologyGen.getString(item.id, context)
            // Tab 1 shows percentages as the main amount, so its suffix is the percent string;
            // every other tab shows megawatts.
            binding.tvFilterAmountSuffix.text = context.getString(if(tabSelected != 1) R.string.general_megawatt else R.string.percent)
            binding.tvFilterAmountPercentValue.visibility = tabSelected
            val textAmount = if(tabSelected != 1) { item.valueFormatterToString } else { item.percentFormatterToString }
            // Example: on tab 0 with showPercent() true, the card shows the megawatt value plus a
            // bracketed percent; on tab 1 the percent is the main text and the bracketed one is
            // hidden below.
            val textAmountPercent = if(tabSelected != 1 && item.showPercent()) { item.percentFormatterToString } else { null }
            binding.tvFilterAmount.text = textAmount ?: context.getStringExtend(R.string.hyphen)
            binding.tvFilterAmountPercentValue.text = "(${textAmountPercent ?: context.getStringExtend(R.string.hyphen)}${context.getStringExtend(R.string.percent)})"
            binding.tvFilterAmountPercentValue.setVisibility(tabSelected != 1 && item.showPercent(), tabSelected == 1)
            binding.ivFilter.setDrawableFilter(TechnologyGen.getResourceColor(item.id), TechnologyGen.isDotted(item.id), TechnologyGen.getResourceColorChart(item.id), isChecked)
            binding.tvFilterTitle.isEnabled = isChecked
            binding.tvFilterAmount.isEnabled = isChecked
            binding.tvFilterAmountSuffix.isEnabled = isChecked
            binding.tvFilterAmountPercentValue.isEnabled = isChecked
            binding.root.elevation = context.resources.getDimension(if(isChecked) R.dimen.card_elevation_filter_checked else R.dimen.card_elevation_filter_unchecked)
            binding.containerFilter.minimumWidth = context.resources.getDimension(R.dimen.filter_generation_min_width).toInt()

            // isChecked is the value read at bind time, so the check below relies on the row being
            // rebound after its selection changes.
            binding.root.setOnClickListener {
                // The last selected filter cannot be deselected
                if(!isChecked || isMultipleItemsSelected()){
                    setItemSelected(item)
                    callback?.onCardFilterClick()
                }
            }
        }
    }
}
