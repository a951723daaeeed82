/*
 * Feeds a RecyclerView of emission filter cards, one for each technology that
 * TechnologyGen.getItemsToShow returns for the EMISSIONS category in a territory, and selects all
 * of them after every load. The init block loads the session's current generation territory, and
 * setItems(territory, isNotify) reloads the list for another territory. setItemSelected,
 * getItemsIdSelected and getItem let callers restore or read the selection by TechnologyGen. Each
 * bound card shows a rounded amount, a colour icon and selection styling, and a click changes the
 * selection and then notifies the ICardFilter callback.
 */
package com.cyletia.appos.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseAdapterRecycler
import com.cyletia.appos.databinding.AdapterFilterBinding
import com.cyletia.appos.model.generation.GenerationFilterData
import com.cyletia.appos.model.generation.TechnologyGen
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.formatter0DecimalsToString
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.setDrawableFilter
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory
import kotlin.math.roundToInt

class EmissionsFilterRecyclerAdapter public constructor(
    context: Context
) :
    BaseAdapterRecycler<GenerationFilterData, EmissionsFilterRecyclerAdapter.ItemViewHolder>(
        context,
        multipleSelection = true
    ) {

    // region Fields
    var callback: ICardFilter? = null
        /**
         * The JVM name is changed so this setter does not clash with the explicit
         * setCallback(ICardFilter?) below.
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

    // endregion

    init {
        // Calls the Territory overload, not the base class's list setter.
        setItems(Session.getTerritoryGenerationCurrent( context))
    }

    override fun getViewHolder(view: View, viewType: Int): ItemViewHolder {
        return ItemViewHolder(view)
    }

    /**
     * Reloading always selects every item, which discards any earlier selection. Callers that want
     * it back must reapply it with setItemSelected afterwards.
     */
    public fun setItems(
        territory: Territory,
        isNotify : Boolean = false
    ) {
        loadItems(territory)
        setItemsSelectedAll()
        // isNotify defaults to false. This suits the init call, which runs while the adapter is
        // still being constructed.
        if(isNotify)
        notifyDataSetChanged()
    }

    private fun loadItems(territory: Territory){
        // super is used so that the call reaches the base class's list-taking setItems, not the
        // Territory overload declared here.
        super.setItems(
            TechnologyGen.getItemsToShow( Category.EMISSIONS , territory ).map { id ->
                GenerationFilterData(id, territory)
            }
        )
        sort()
    }

    /**
     * Each technology is wrapped with the given territory. Example: setItemSelected(t, A, B) makes
     * two calls, for A and then B, and each must match an item loaded for t.
     */
    public fun setItemSelected(territory: Territory, vararg technology : TechnologyGen) {
        technology.forEach { setItemSelected(GenerationFilterData(it,  territory)) }
    }

    public fun getItemsIdSelected() : List<TechnologyGen> {
        return getItemsSelected().map { it.id }
    }

    public fun getItem(technology: TechnologyGen) : GenerationFilterData? {
        // Runs a linear search by technology id and returns null when that technology is not in
        // the current list.
        return items.find { it.id.equals(technology) }
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view),
        IBinder<GenerationFilterData> {
        override fun bind(item: GenerationFilterData, position: Int) {
            val binding = AdapterFilterBinding.bind(itemView)
            val itemSelected = isItemSelected(item)
            binding.tvFilterTitle.text = TechnologyGen.getString(item.id, context)
            binding.tvFilterAmount.text =
                item.value?.roundToInt()?.formatter0DecimalsToString()
                    ?: context.getStringExtend(R.string.hyphen)
            binding.tvFilterAmountSuffix.text =
                context.getStringExtend(R.string.general_tco2eq_hour)
            binding.ivFilter.setDrawableFilter( TechnologyGen.getResourceColor(item.id), isChecked = itemSelected )
            binding.tvFilterTitle.isEnabled = itemSelected
            binding.tvFilterAmount.isEnabled = itemSelected
            binding.tvFilterAmountSuffix.isEnabled = itemSelected

            // The minimum width is applied on every bind, so a recycled view always gets it.
            binding.containerFilter.minimumWidth = context.resources.getDimension(R.dimen.filter_emissions_min_width).toInt()
            binding.root.elevation = context.resources.getDimension(
                if( itemSelected ) R.dimen.card_elevation_filter_checked else R.dimen.card_elevation_filter_unchecked
            )
            binding.root.setOnClickListener {
                // Uses the itemSelected captured at bind. A click on a selected card is ignored
                // unless isMultipleItemsSelected() is true, and only then does the callback fire.
                if( !itemSelected || isMultipleItemsSelected() ){
                    setItemSelected( item )
                    callback?.onCardFilterClick()
                }
            }

        }
    }
}
