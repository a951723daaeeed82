/*
 * Binds the home-screen retail price card: it shows a price for each tariff card that applies to
 * the current date range, hides the other cards, and colours each shown card by a threshold. bind
 * computes the date range first and then hands the item to the base class's updateViewAndRunLogic,
 * which leads into runLogic and isAllData. runLogic reads the tariff values at the start of the
 * current hour and picks the territory to show. It also saves that territory in Session and stores
 * a clone of the item in the shared companion field homeDataPrevious.
 */
package com.cyletia.appos.ui.home.viewholders

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.cyletia.appos.R
import com.cyletia.appos.databinding.AdapterHomeRetailPriceBinding
import com.cyletia.appos.model.Value
import com.cyletia.appos.model.home.HomeData
import com.cyletia.appos.model.retailer.Period
import com.cyletia.appos.model.retailer.Tariff
import com.cyletia.appos.model.retailer.Tariff.Companion.getString
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.CreateThresholdFromValues
import com.cyletia.appos.utility.CreateThresholdFromValues.Threshold.Companion.getResourceColor
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.DateUtilities.Companion.withTimeExtend
import com.cyletia.appos.utility.DateUtilities.RangeDate
import com.cyletia.appos.utility.formatter4DecimalsToString
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.rangeHoursToString
import com.cyletia.appos.utility.setCustomBackgroundColor
import com.cyletia.appos.utility.setGone
import com.cyletia.appos.utility.setVisible
import com.cyletia.appos.utility.enums.Territory.Companion.getString
import com.cyletia.appos.utility.enums.TimeMode

class RetailPriceViewHolder(
    context: Context,
    view: View,
    onCardSelected: ((data: HomeData) -> Unit),
    retryCallback: ((homeData: HomeData, force: Boolean) -> Unit)
) :
    HomeViewHolder(context, view, onCardSelected, retryCallback) {

    /**
     * Shared by every instance of this holder; each runLogic call overwrites it with a clone of
     * the item it just rendered.
     */
    companion object {
        var homeDataPrevious: HomeData? = null
    }

    private val binding = AdapterHomeRetailPriceBinding.bind(view)
    override val progressLoadingBig = binding.progressLoadingBigRetailer
    override val progressLoadingSmall = binding.progressLoadingSmallRetailer
    override val head: View = binding.headerRetailer
    override val tvTitle = binding.tvTitleRetailer
    override val tvUpdate = binding.tvUpdateRetailer
    override val body: View = binding.bodyRetailer
    override val cloudAndProgressHeader: View = binding.cloudAndProgressHeaderRetailer
    override val ivRetryWithData: ImageView = binding.ivRetryWithDataRetailer
    override val itemEmptyWithoutData: View = binding.itemEmptyWithoutDataRetailer.root

    /**
     * Set only in bind, so isAllData must not run before bind, or reading this property throws.
     */
    private lateinit var rangeDate: RangeDate
    /**
     * True only when the item is a RetailPrice with a non-null value that is not all empty for the
     * current day range.
     */
    override fun isAllData(homeData: HomeData): Boolean {
        return if (homeData is HomeData.RetailPrice && homeData.value != null) {
            (homeData.value?.isAllEmpty(rangeDate, TimeMode.DAY)) == false
        } else false
    }

    override fun bind(item: HomeData, position: Int) {
        item as HomeData.RetailPrice

        rangeDate = DateUtilities.getRangeDatePVPC2TD(context)

        updateViewAndRunLogic(item)

    }

    /**
     * Rebuilds the card from the day tariff data cached in Session.
     */
    override fun getHomeDataPrevious(position: Int): HomeData =
        HomeData.RetailPrice(Session.getTariffData(context, TimeMode.DAY, false), position)


    override fun runLogic(homeData: HomeData, isPrevious: Boolean) {
        homeData as HomeData.RetailPrice
        // The refresh time is now, with its time set from the current hour.
        homeData.dateTimeLastRefresh =
            DateUtilities.getDateTimeNow().withTimeExtend(DateUtilities.getDateTimeNow().hourOfDay)

        val value = homeData.value!!

        val dateTimeRefresh = homeData.dateTimeLastRefresh!!
        // Minutes from midnight at the start of the current hour, e.g. hour 14 gives 840F; minutes
        // past the hour are ignored.
        val minuteNow = dateTimeRefresh.hourOfDay * 60F

        // Uses the current territory only for a fresh, non-loading render; otherwise it keeps the
        // previous one.
        val territoryCurrent =
            if (!homeData.showLoadingSmall && !isPrevious) {
                Session.getTerritoryRetailerCurrent(context)
            } else {
                Session.getTerritoryRetailerPrevious(context)
            }

        // Saving here makes the next previous or loading render reuse this territory.
        Session.saveTerritoryRetailerPrevious(context, territoryCurrent)

        tvUpdate.text = "${territoryCurrent.getString(context)}  \u00b7  ${
            dateTimeRefresh.hourOfDay.rangeHoursToString()
        }"

        val mapToHide = mapOf(
            Tariff.TWO_TD to binding.item20TD,
            Tariff.SELFCONSUMPTION to binding.itemSelfConsumption
        )

        // Cards are split into two groups: pre-cut ranges show these three and hide the 2.0TD and
        // self-consumption cards, and other ranges do the reverse.
        val mapPVPC = mapOf(
            Tariff.TWO_A to binding.item20A,
            Tariff.TWO_DHA to binding.item20DHA,
            Tariff.TWO_DHS to binding.item20DHS
        )

        // tariff cards to show for the current date range
        val mapSafe =
            if (RangeDate.isPreCut(rangeDate))
                mapPVPC
            else
                mapToHide

        // Always the group not chosen as mapSafe, so each card ends up either shown or hidden.
        val mapUnsafe =
            if (RangeDate.isPreCut(rangeDate))
                mapToHide
            else
                mapPVPC


        //safe data
        for ((tariff, view) in mapSafe) {
            view.root.setVisible()

            // Null when no value exists for this minute; the amount then falls back to a hyphen.
            val dataTariff: Value? = value.getValue(tariff, minuteNow)

            // Only the 2.0TD card shows a period label; it is read from the area periods series at
            // the same minute.
            val dataPeriod =
                if (tariff == Tariff.TWO_TD) {
                    value.getValue(Tariff.AREA_PERIODS, minuteNow)
                } else {
                    null
                }

            val period =
                if (tariff == Tariff.TWO_TD)
                    // A missing period value is passed as 0.0.
                    Period.getStringShort(context, dataPeriod?.value ?: 0.0)
                else {
                    ""
                }

            view.titleRetailHome.text = tariff.getString(context)

            view.amount.text =
                dataTariff?.let { it.value.formatter4DecimalsToString() }
                    ?: context.getStringExtend(R.string.hyphen)

            view.periodsRetailHome.text = period

            // Builds thresholds from this tariff's full series and picks the one covering
            // minuteNow; value.map must hold an entry for the tariff.
            val tariffFinal =
                run {
                    val createThreshold = CreateThresholdFromValues()
                    val listThreshold =
                        createThreshold.thresholdList(value.map[tariff]!!, tariff, true)

                    createThreshold
                        .getThresholdByMinutes(
                            listThreshold,
                            minuteNow,
                            tariff
                        )
                }
            view.root.setCustomBackgroundColor(tariffFinal.getResourceColor())
        }

        //unsafe data
        mapUnsafe.forEach {
            it.value.root.setGone()
        }

        // A clone is stored, so the shared field does not change when this item is mutated later.
        homeDataPrevious = homeData.clone() as HomeData
    }

}
