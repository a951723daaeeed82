/*
 * Shows one row per technology from a MaxMinTechData: each row fills a MAX and a MIN sub-view with
 * value, percent bar, arrow, date and the matching historical record. setItems turns the data's
 * map entries into MaxMinListData items and stores the historical data in a field. bind later
 * reads that field, so historical values match the data passed in the most recent setItems call.
 * Both sub-views share one code path, keyed by MaxMin.
 */
package com.cyletia.appos.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseAdapterRecycler
import com.cyletia.appos.databinding.AdapterMaxMinBinding
import com.cyletia.appos.model.maxmin.MaxMin
import com.cyletia.appos.model.maxmin.MaxMinListData
import com.cyletia.appos.model.maxmin.MaxMinTechData
import com.cyletia.appos.model.maxmin.TechnologyMaxMin
import com.cyletia.appos.utility.ANIMATION_PROGRESS_MAXMIN
import com.cyletia.appos.utility.DateUtilities.Companion.toDateTimeFromService
import com.cyletia.appos.utility.DateUtilities.Companion.toStringPattern
import com.cyletia.appos.utility.DateUtilities.Pattern
import com.cyletia.appos.utility.formatter0DecimalsToString
import com.cyletia.appos.utility.formatter1DecimalsToString
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.progressAnimated
import com.cyletia.appos.utility.setGone
import com.cyletia.appos.utility.setImage
import com.cyletia.appos.utility.setProgressColor
import com.cyletia.appos.utility.setTintColor
import com.cyletia.appos.utility.setVisibility
import kotlin.math.roundToInt

/**
 * The historical data starts as the constructor value and is replaced on each setItems call; it
 * may be null, in which case historical fields show a hyphen.
 */
class MaxMinRecyclerAdapter(context: Context, private var maxMinTechDataHistoric: MaxMinTechData?) :
    BaseAdapterRecycler<MaxMinListData, MaxMinRecyclerAdapter.ItemViewHolder>(context) {

    private var layoutId = R.layout.adapter_max_min

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }

    fun setItems(
        maxminTechData: MaxMinTechData?,
        maxMinTechDataHistoric: MaxMinTechData?,
    ) {
        this.maxMinTechDataHistoric = maxMinTechDataHistoric
        // Each map entry becomes one row keyed by its technology; a null data object or null map
        // gives an empty list.
        val list = maxminTechData?.map?.map { MaxMinListData(it.key, it.value) } ?: arrayListOf()
        // Calls the base class's single-list overload, not this method, because the argument types
        // differ.
        setItems(list)
        sort()
        // Runs after sorting, so every visible row is rebound in the final order and picks up the
        // new historical data.
        notifyDataSetChanged()
    }

    override fun getViewHolder(view: View, viewType: Int) = ItemViewHolder(view)

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view),
        IBinder<MaxMinListData> {

        override fun bind(item: MaxMinListData, position: Int) {
            // The binding is created from itemView on every bind rather than cached in the holder.
            val binding: AdapterMaxMinBinding = AdapterMaxMinBinding.bind(itemView)
            // Pairs each MaxMin kind with its included sub-layout, so the loop below fills MAX and
            // MIN with the same code.
            val map = mapOf(MaxMin.MAX to binding.itemMax, MaxMin.MIN to binding.itemMin)
            with(binding) {
                // The icon is hidden for DEMAND, but its drawable is still assigned on the next
                // line.
                mainImage.setVisibility(item.technology != TechnologyMaxMin.DEMAND)
                mainImage.setImageResource(TechnologyMaxMin.getResourceDrawable(item.technology))
                tvItemMaxMinTitle.text = TechnologyMaxMin.getString(item.technology, context)
                map.forEach { (maxMin, itemData) ->
                    val maxMinItemData = item.maxMinData.getValue(maxMin)
                    // A kind with no data hides its whole sub-view, and the rest of the loop body
                    // is skipped for it.
                    itemData.root.setVisibility(maxMinItemData != null, false)
                    if (maxMinItemData != null) {
                        // The historical-reached marker is hidden on every bind, so a recycled
                        // view never carries it over.
                        itemData.vMaxMinHistoricalReached.setGone()
                        // One color per technology and kind drives the bar here and the arrow tint
                        // below, keeping them matched.
                        val color =
                            TechnologyMaxMin.getResourceColor(item.technology, maxMin).also {
                                itemData.progressMaxMin.setProgressColor(it)
                                // The percent is rounded to an Int, e.g. 72.6 becomes 73; the
                                // percent text below uses the same rounding so bar and label
                                // agree.
                                itemData.progressMaxMin.progressAnimated(
                                    maxMinItemData.percent.roundToInt(),
                                    ANIMATION_PROGRESS_MAXMIN
                                )
                            }
                        itemData.ivMaxMinArrow.setImage(MaxMin.getResourceDrawable(maxMin))
                        itemData.ivMaxMinArrow.setTintColor(color)
                        itemData.tvMaxMinTitle.text = MaxMin.getShortString(maxMin, context)
                        itemData.tvMaxMinTechAmount.text =
                            formatter1DecimalsToString(maxMinItemData.value)
                        itemData.tvMaxMinPercent.text =
                            formatter0DecimalsToString(maxMinItemData.percent.roundToInt())
                        itemData.tvMaxMinDate.text =
                            maxMinItemData.datetime.toDateTimeFromService()
                                .toStringPattern(Pattern.MAX_MIN_HISTORICAL)

                        // Looks up the historical entry for this row's technology and kind. It is
                        // null when no historical data is set or no entry matches.
                        val maxMinHistoricalItemData =
                            maxMinTechDataHistoric?.getMaxMinItemData(item.technology, maxMin)
                        itemData.tvMaxMinHistoricalTitle.text =
                            getStringExtend(context, R.string.max_min_historical)
                        // Shows the historical value with one decimal, or a hyphen when any link
                        // in the chain is null.
                        itemData.tvMaxMinHistoricalAmount.text =
                            maxMinHistoricalItemData?.value?.value
                                ?.let { formatter1DecimalsToString(it) }
                                ?: getStringExtend(context, R.string.hyphen)
                        // The megawatt suffix is set even when the amount is a hyphen.
                        itemData.tvMaxMinHistoricalAmountSuffix.text =
                            getStringExtend(context, R.string.general_megawatt)
                        // Uses the same date pattern as the current date above; falls back to a
                        // hyphen when the historical entry or its datetime is missing.
                        itemData.tvMaxMinHistoricalDate.text =
                            maxMinHistoricalItemData?.value?.datetime
                                ?.toDateTimeFromService()
                                ?.toStringPattern(Pattern.MAX_MIN_HISTORICAL)
                                ?: getStringExtend(context, R.string.hyphen)
                    }
                }
            }
        }
    }
}
