/*
 * Shows a potency energy breakdown as numbered rows, each with the technology's localized name,
 * icon, mw amount and share of the total. Items come from the subdata's list, are sorted once with
 * isAscendant false, and every row click fires the same callback.
 */
package com.cyletia.appos.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.cyletia.appos.R
import com.cyletia.appos.base.BaseAdapterRecycler
import com.cyletia.appos.databinding.AdapterHomeTechnologyBinding
import com.cyletia.appos.model.potencyenergy.PotencyEnergyListData
import com.cyletia.appos.model.potencyenergy.PotencyEnergySubdata
import com.cyletia.appos.model.potencyenergy.TechnologyPot
import com.cyletia.appos.utility.formatter1DecimalsToString
import com.cyletia.appos.utility.formatter2DecimalsToString
import com.cyletia.appos.utility.setImage

/**
 * total defaults to data's getTotal(), or 0.0 when data is null; a caller passing its own value
 * changes the base of every row's percentage.
 */
@SuppressLint("SetTextI18n")
class HomePotencyRecyclerAdapter(
    context: Context,
    data: PotencyEnergySubdata?,
    val total: Double = data?.getTotal() ?: 0.0,
    private val callback: () -> Unit
) :
    BaseAdapterRecycler<PotencyEnergyListData, HomePotencyRecyclerAdapter.ItemViewHolder>(
        context,
        items = data?.getItemsPotencyEnergy()?.toMutableList() ?: mutableListOf()
    ) {
    private var layoutId: Int = R.layout.adapter_home_technology

    /**
     * Sorting runs only here, once at construction, and titles take their number from the adapter
     * position, so the numbers follow this order.
     */
    init {
        sort(isAscendant = false)
    }

    override fun getLayoutId(): Int = layoutId

    override fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }

    override fun getViewHolder(view: View, viewType: Int): ItemViewHolder {
        return ItemViewHolder(view)
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view),
        BaseAdapterRecycler.IBinder<PotencyEnergyListData> {

        override fun bind(item: PotencyEnergyListData, position: Int) {
            AdapterHomeTechnologyBinding.bind(itemView).apply {

                // The listener ignores which row was tapped, so every row triggers the same
                // no-argument callback.
                root.setOnClickListener { callback() }

                // Numbering starts at 1, e.g. position 0 shows "1. " followed by the name
                // TechnologyPot resolves for the item's technology.
                tvHomeTechnologyTitle.text = "${position + 1}. ${
                    TechnologyPot.getString(
                        item.technology,
                        context
                    )
                }"

                tvHomeTechnologyAmount.text = item.mw.formatter1DecimalsToString()
                // Share of total as a percentage, e.g. mw 25.0 with total 200.0 gives 12.5. A total
                // of 0.0 gives 0.
                tvHomeTechnologyPercentAmount.text = (if (total != 0.0) item.mw * 100 / total else 0.0).formatter2DecimalsToString()

                // The icon is picked from the same technology value as the title.
                ivHomeTechnology.setImage(TechnologyPot.getResourceDrawable(item.technology))
            }
        }

    }

}
