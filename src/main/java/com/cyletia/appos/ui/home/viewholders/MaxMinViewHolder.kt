/*
 * Binds the home card that shows one max/min record for the day: its label, technology, value,
 * historical total and a percent bar. bind() resets the bar to the last shared progress and hands
 * off to updateViewAndRunLogic, and runLogic() then fills the card from a HomeData.MaxMin. The
 * same runLogic() reads and saves the territory in Session. State in the companion object (last
 * progress and last rendered data) is shared by every instance, and runLogic() writes it.
 */
package com.cyletia.appos.ui.home.viewholders

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.cyletia.appos.R
import com.cyletia.appos.databinding.AdapterHomeMaxMinBinding
import com.cyletia.appos.model.home.HomeData
import com.cyletia.appos.model.maxmin.MaxMin
import com.cyletia.appos.model.maxmin.TechnologyMaxMin
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.enums.TimeMode
import com.cyletia.appos.utility.formatter0DecimalsToString
import com.cyletia.appos.utility.formatter1DecimalsToString
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.progressAnimated
import com.cyletia.appos.utility.setImage
import com.cyletia.appos.utility.setProgressColor
import com.cyletia.appos.utility.setVisibility
import kotlin.math.roundToInt

class MaxMinViewHolder(context: Context, view: View, onCardSelected: (HomeData) -> Unit, retryCallback: (HomeData, Boolean) -> Unit)
    : HomeViewHolder(context, view, onCardSelected, retryCallback) {

    private val binding = AdapterHomeMaxMinBinding.bind(view)

    override val progressLoadingBig: ProgressBar = binding.progressLoadingBigMaxMin
    override val progressLoadingSmall: ProgressBar = binding.progressLoadingSmallMaxMin
    override val head: View = binding.headerMaxMin
    override val tvTitle: TextView = binding.tvTitleMaxMin
    override val tvUpdate: TextView = binding.tvUpdateMaxMin
    override val body: View = binding.bodyMaxMin
    override val cloudAndProgressHeader: View = binding.cloudAndProgressHeaderMaxMin
    override val ivRetryWithData: ImageView = binding.ivRetryWithDataMaxMin
    override val itemEmptyWithoutData: View = binding.itemEmptyWithoutDataMaxMin.root

    override fun isAllData(homeData: HomeData): Boolean {
        // Null value gives null == false, so the card counts as having data only when value is
        // non-null and isAllEmpty(TimeMode.DAY) returns false.
        return homeData is HomeData.MaxMin && homeData.value?.isAllEmpty(TimeMode.DAY) == false
    }

    override fun getHomeDataPrevious(position: Int): HomeData? {
        // Rebuilds an item for the given position from the max/min data stored in Session.
        return HomeData.MaxMin(Session.getMaxMinTimeModeDataHome(context), position)
    }

    override fun bind(item: HomeData, position: Int) {
        item as HomeData.MaxMin

        // Starts the bar from the progress last stored by runLogic instead of zero, so it animates
        // from that value.
        binding.progressMaxMin.progress = progress
        updateViewAndRunLogic(item)
    }

    @SuppressLint("SetTextI18n")
    override fun runLogic(homeData: HomeData, isPrevious: Boolean) {
        homeData as HomeData.MaxMin
        // Requires a non-null value; a null value throws here.
        val maxMinTimeModeData = homeData.value!!
        binding.tvRecord.text = context.getStringExtend(R.string.max_min_outstanding_value)

        // Day
        val item = maxMinTimeModeData.getMaxMinItemData(TimeMode.DAY)
        binding.tvHistoricTitle.text = context.getStringExtend(R.string.max_min_historical)
        // Each missing part becomes an empty string, so with no item the text is a single space.
        binding.tvMaxMinTech.text = "${item?.maxMin?.let { MaxMin.getString(it, context) } ?: ""} ${item?.technology?.let { TechnologyMaxMin.getString(it, context) } ?: ""}"
        binding.tvMaxMinTechAmount.text = item?.value?.value?.formatter1DecimalsToString() ?: context.getStringExtend(R.string.hyphen)
        binding.tvHistoricAmount.text = item?.value?.totalValue?.formatter1DecimalsToString() ?: context.getStringExtend(R.string.hyphen)
        // Percent rounded to an Int, e.g. 67.5 gives 68; a missing percent gives 0. Stored in the
        // shared companion field.
        progress = item?.value?.percent?.roundToInt() ?: 0
        binding.progressMaxMin.progressAnimated(progress, 500)
        // Same rounding as the bar, but a missing percent shows empty text while the bar falls
        // back to 0.
        binding.tvMaxMinProgressPercent.text = item?.value?.percent?.roundToInt()?.formatter0DecimalsToString() ?: ""
        // Icon shows only when an item exists and its technology is not DEMAND.
        binding.ivMaxMinTechIcon.setVisibility(item != null && item.technology != TechnologyMaxMin.DEMAND)

        item?.apply {
            binding.ivMaxMinTechIcon.setImage(TechnologyMaxMin.getResourceDrawable(technology))
            binding.progressMaxMin.setProgressColor(TechnologyMaxMin.getResourceColor(technology, maxMin))
        }

        // While the small loader shows or earlier data is being redrawn, the saved previous
        // territory is kept; otherwise the current one is used. Either way it is saved as
        // previous, so the next such run labels the card with the same territory.
        val territorySelected = if (homeData.showLoadingSmall || isPrevious) Session.getTerritoryMaxMinPrevious(context) else Session.getTerritoryMaxMinCurrent(context)
        Session.saveTerritoryMaxMinPrevious(context, territorySelected)

        // The label has the form territory, "  ·  ", elapsed-time text; the time part is empty
        // when there is no datetime.
        tvUpdate.text = Territory.getString(territorySelected, context) + "  ·  " + (item?.value?.datetime?.let { DateUtilities.toDateTimeFromService(it) }?.let { DateUtilities.rangeMinutesToString(it) } ?: "")

        // A clone is stored, so later edits to homeData do not change this snapshot.
        homeDataPrevious = homeData.clone()
    }

    companion object {
        /**
         * Companion fields are shared by every MaxMinViewHolder, so several such cards would
         * overwrite each other's values.
         */
        var homeDataPrevious: HomeData? = null
        var progress = 0
    }
}
