/*
 * Lists PotencyEnergyListData rows, each with a title, MW value, share of a total and a progress
 * bar. setItems loads the rows and keeps the subdata's total, which bind uses as the denominator
 * for every percentage. The public flags are read at bind time, so changing them affects rows
 * bound afterwards. Together the flags choose the title source, the unit suffix, whether the icon
 * shows and whether the bar is one color or two layers.
 */
package com.cyletia.appos.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseAdapterRecycler
import com.cyletia.appos.databinding.AdapterTechnologyBinding
import com.cyletia.appos.model.potencyenergy.PotencyEnergyListData
import com.cyletia.appos.model.potencyenergy.PotencyEnergySubdata
import com.cyletia.appos.model.potencyenergy.TechnologyPot
import com.cyletia.appos.utility.formatter0Decimals
import com.cyletia.appos.utility.formatter1DecimalsToString
import com.cyletia.appos.utility.formatter2DecimalsToString
import com.cyletia.appos.utility.set2ColorsToProgress
import com.cyletia.appos.utility.setImage
import com.cyletia.appos.utility.setProgressColor
import com.cyletia.appos.utility.setVisibility
import com.cyletia.appos.utility.enums.Territory

class PotencyEnergyRecyclerAdapter(
    context: Context,
    var isTabPotencySelected: Boolean,
    var isSwitchTecnologySelected: Boolean,
    var isAllTechnologySelected: Boolean,
    var isSwitchSelfconsumptionChecked: Boolean,
    var dateTimeSelfEnergyBreakdown: Boolean,
) :
    BaseAdapterRecycler<PotencyEnergyListData, PotencyEnergyRecyclerAdapter.ItemViewHolder>(
        context
    ) {

    private var layoutId = R.layout.adapter_technology
    /**
     * Denominator for all row percentages; while it is 0.0, every percentage is 0 and the percent
     * text stays hidden.
     */
    private var total: Double = 0.0

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }

    override fun getViewHolder(view: View, viewType: Int) = ItemViewHolder(view)

    /**
     * Unlike the MaxMin adapter's setItems, this method does not call notifyDataSetChanged itself.
     */
    fun setItems(
        potencyEnergySubdata: PotencyEnergySubdata?
    ) {
        val items = potencyEnergySubdata?.getItemsPotencyEnergy() ?: emptyList()

        super.setItems(items)
        sort(false)
        // Set after the items are loaded; a null subdata gives 0.0, so no row shows a share.
        total = potencyEnergySubdata?.getTotal() ?: 0.0
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view),
        IBinder<PotencyEnergyListData> {

        override fun bind(item: PotencyEnergyListData, position: Int) {
            val binding: AdapterTechnologyBinding = AdapterTechnologyBinding.bind(itemView)
            with(binding) {

                // Both layers are reset because holders are recycled and only the two-layer branch
                // sets secondaryProgress; otherwise an old second layer would remain visible.
                progressAdapterTechnology.progress = 0
                progressAdapterTechnology.secondaryProgress = 0

                // The title names the technology when the technology switch is on, otherwise the
                // territory.
                tvAdapterTechnologyTitle.text = if (isSwitchTecnologySelected)
                    TechnologyPot.getString(item.technology, context)
                else
                    Territory.getString(item.territory, context)

                tvAdapterTechnologyValue.text =
                    formatter1DecimalsToString(item.mw)

                // Share of the total in percent, e.g. mw 50 with total 200 gives 25.0.
                val percent = if (total != 0.0) item.mw.times(100).div(total) else 0.0
                // With total 200, mwFlow 30 gives 15.0 for the first layer.
                val rawSelfConsume = if (total != 0.0) item.mwFlow * 100 / total else 0.0
                // The second layer stacks self-consumption on top of the first, e.g. 15.0 plus
                // mwSelfconsume 20 over 200 (10.0) gives 25.0, so it is never below the first
                // layer for non-negative inputs.
                val rawConsume = if (total != 0.0) (rawSelfConsume + item.mwSelfconsume * 100 / total) else 0.0
                // Zero or negative shares, including every row when total is 0.0, hide the number
                // and its suffix.
                tvAdapterTechnologyPercentValue
                    .setVisibility(percent > 0, false)
                tvAdapterTechnologyPercentValue.text =
                    formatter2DecimalsToString(percent)

                tvAdapterTechnologyPercentSuffix
                    .setVisibility(percent > 0, false)

                // Without self-consumption, the bar shows the share in a single color.
                when (isSwitchSelfconsumptionChecked) {
                    false -> {

                        // Converted with formatter0Decimals and then toInt, e.g. 25.0 gives
                        // progress 25.
                        progressAdapterTechnology.progress = formatter0Decimals(percent).toInt()
                        // When territories are listed, a single technology filter colors the bar
                        // by that technology; otherwise the ALL color is used.
                        progressAdapterTechnology.setProgressColor(
                            if (isSwitchTecnologySelected)
                                TechnologyPot.getResourceColor(item.technology)
                            else TechnologyPot.getResourceColor(if (isAllTechnologySelected) TechnologyPot.ALL else item.technology)
                        )
                    }
                    else -> {
                        // On the potency tab, self-consumption does not change the bar; it behaves
                        // as in the unchecked case.
                        when (isTabPotencySelected) {
                            true -> {
                                progressAdapterTechnology.progress =
                                    formatter0Decimals(percent).toInt()
                                progressAdapterTechnology.setProgressColor(
                                    if (isSwitchTecnologySelected)
                                        TechnologyPot.getResourceColor(item.technology)
                                    else TechnologyPot.getResourceColor(if (isAllTechnologySelected) TechnologyPot.ALL else item.technology)
                                )
                            }
                            false -> {
                                when {
                                    // On the energy tab, showing technologies or a single
                                    // technology gives a two-layer bar: flow in the technology
                                    // color, and flow plus self-consumption in its self color.
                                    isSwitchTecnologySelected || !isAllTechnologySelected -> {
                                        progressAdapterTechnology.progress =
                                            formatter0Decimals(rawSelfConsume).toInt()
                                        progressAdapterTechnology.secondaryProgress =
                                            formatter0Decimals(rawConsume).toInt()
                                        progressAdapterTechnology.set2ColorsToProgress(
                                            TechnologyPot.getResourceColor(item.technology),
                                            TechnologyPot.getResourceColorSelf(item.technology)
                                        )
                                    }
                                    else -> {
                                        // Territories with all technologies fall back to a
                                        // one-layer share bar in the ALL self-consumption color.
                                        progressAdapterTechnology.progress =
                                            formatter0Decimals(percent).toInt()
                                        progressAdapterTechnology.setProgressColor(
                                            TechnologyPot.getResourceColorSelf(TechnologyPot.ALL)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // The potency tab shows megawatts and the other tab gigawatts; the number above is
                // formatted the same way in both cases.
                tvAdapterTechnologySuffix.text = context.getString(
                    when (isTabPotencySelected) {
                        true -> R.string.general_megawatt
                        else -> R.string.general_gigawatt
                    }
                )

                // The icon shows only in technology mode, though its drawable is assigned in both
                // modes.
                ivAdapterTechnology.setVisibility(isSwitchTecnologySelected)
                ivAdapterTechnology.setImage(
                    TechnologyPot.getResourceDrawable(item.technology)
                )
            }
        }
    }
}
