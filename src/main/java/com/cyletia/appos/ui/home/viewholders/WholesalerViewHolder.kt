/*
 * Shows the wholesale daily-market card on the home screen: Spain's price for the current hour and
 * its average as text, plus each other country on a Lottie map, colored by where its hourly price
 * falls. bind sets the fixed labels and map background, then passes the item to
 * updateViewAndRunLogic. runLogic stamps the refresh hour, writes it as the update text, fills in
 * and colors the countries, and stores a clone in the companion's homeDataPrevious.
 * getHomeDataPrevious rebuilds card data from the daily market data kept in Session.
 */
package com.cyletia.appos.ui.home.viewholders

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.cyletia.appos.R
import com.cyletia.appos.databinding.AdapterHomeWholesalersPriceBinding
import com.cyletia.appos.model.home.HomeData
import com.cyletia.appos.model.wholesaler.dailymarket.DailyMarketData
import com.cyletia.appos.model.wholesaler.dailymarket.MarketMode
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.changBackgroundColorWholesaler
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Country
import com.cyletia.appos.utility.enums.LottieKeyAnimation
import com.cyletia.appos.utility.formatter2DecimalsToString
import com.cyletia.appos.utility.generateRanges
import com.cyletia.appos.utility.getRangeResourceColorReplacementReserve
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.hideCountry
import com.cyletia.appos.utility.rangeHoursToString
import com.cyletia.appos.utility.showCountry

class WholesalerViewHolder(
    context: Context,
    view: View,
    onCardSelected: (HomeData) -> Unit,
    retryCallback: (HomeData, Boolean) -> Unit
) : HomeViewHolder(context, view, onCardSelected, retryCallback) {

    /**
     * Card-specific widgets come from this binding; the overrides below hand the inherited card
     * logic this layout's loading, header, body, retry and empty views.
     */
    private val binding = AdapterHomeWholesalersPriceBinding.bind(itemView)

    override val progressLoadingBig: ProgressBar = AdapterHomeWholesalersPriceBinding.bind(view).progressLoadingBigWholesaler
    override val progressLoadingSmall: ProgressBar = AdapterHomeWholesalersPriceBinding.bind(view).progressLoadingSmallWholesaler
    override val head: View = AdapterHomeWholesalersPriceBinding.bind(view).headerWholesaler
    override val tvTitle: TextView = AdapterHomeWholesalersPriceBinding.bind(view).tvTitleWholesaler
    override val tvUpdate: TextView = AdapterHomeWholesalersPriceBinding.bind(view).tvUpdateWholesaler
    override val body: View = AdapterHomeWholesalersPriceBinding.bind(view).bodyWholesaler
    override val cloudAndProgressHeader: View = AdapterHomeWholesalersPriceBinding.bind(view).cloudAndProgressHeaderWholesaler
    override val ivRetryWithData: ImageView = AdapterHomeWholesalersPriceBinding.bind(view).ivRetryWithDataWholesaler
    override val itemEmptyWithoutData: View = AdapterHomeWholesalersPriceBinding.bind(view).itemEmptyWithoutDataWholesaler.root

    /**
     * Non-wholesaler items and items with a null value are never complete.
     */
    override fun isAllData(homeData: HomeData): Boolean {
        // Complete only when Spain has daily values
        return if (homeData is HomeData.Wholesaler && homeData.value != null) {
            homeData.value!!.map[MarketMode.DAILY]?.map?.containsKey(Country.SPAIN) == true
                    && homeData.value!!.map[MarketMode.DAILY]?.map?.get(Country.SPAIN)?.isNotEmpty()!!
        } else {
            false
        }
    }

    /**
     * Uses the daily market data stored in Session, keeping the card's position so it returns to
     * the same slot.
     */
    override fun getHomeDataPrevious(position: Int): HomeData {
        return HomeData.Wholesaler(
            value = Session.getDailyMarketData(context),
            position = position
        )
    }

    override fun bind(item: HomeData, position: Int) {
        item as HomeData.Wholesaler

        // Title & Multiples fields
        with(binding) {
            tvDailyMarketTitle.text = with(Category) { Category.DAILY_MARKET.getStringTitle(context) }
            tvDailyMarketSpainTitle.text = with(Country) { Country.SPAIN.getString(context) }
            tvDailyMarketSpainTitleActual.text = context.getStringExtend(R.string.wholesalers_daily_market_actual_title)
            tvDailyMarketAverageTitle.text = context.getStringExtend(R.string.wholesalers_daily_market_average_title)
            tvDailyMarketSpainAmountSuffix.text = context.getStringExtend(R.string.general_eur_megawatt_hour)

            // Lottie
            lottieDailyMarketMayorista.changBackgroundColorWholesaler(R.color.lottieMapBackgroundWholesalerHome)
        }

        // Run logic
        updateViewAndRunLogic(item)
    }

    /**
     * The current hour is used both as the update label and as the index into every country's
     * hourly list, e.g. at 14:37 the hour is 14 and index 14 (the fifteenth entry) is read.
     */
    override fun runLogic(homeData: HomeData, isPrevious: Boolean) {
        homeData as HomeData.Wholesaler

        // Set date & hour
        homeData.dateTimeLastRefresh = with(DateUtilities) {
            getDateTimeNow().withTimeExtend(getDateTimeNow().hourOfDay)
        }

        // A wholesaler item reaching here must carry a value; the non-null assertion throws
        // otherwise.
        val value = homeData.value!!
        val date = homeData.dateTimeLastRefresh!!
        val range = date.hourOfDay

        tvUpdate.text = range.rangeHoursToString()

        updateCountryValues(value, range)

        // Copy to previous
        homeDataPrevious = homeData.clone() as HomeData
    }

    /**
     * Works in two passes: first it collects the reference value and the spread of the other
     * countries, then it shows or hides each country on the map.
     */
    private fun updateCountryValues(value: DailyMarketData, hour: Int) {
        val countries = Country.values()
        var maxRange: Double? = null
        var minRange: Double? = null
        // Spain's value for the hour is the reference, or 0.0 when Spain has no entry for that
        // hour.
        var replacementReserve: Double = 0.0

        // Get max and min to generate range colors of value
        countries.forEach { country ->
            val listForCountryAndDay = value.map[MarketMode.DAILY]?.map?.get(country)
            val averageForCountryAndDay = listForCountryAndDay?.getOrNull(hour)?.value

            if (country == Country.SPAIN) {
                replacementReserve = averageForCountryAndDay ?: 0.0
            } else {
                // Countries with no value at this hour are skipped, e.g. France 50.0 and Portugal
                // 40.0 give min 40.0 and max 50.0.
                averageForCountryAndDay?.run {
                    if (maxRange == null) {
                        maxRange = this
                        minRange = this
                    } else {
                        if (this > maxRange!!) maxRange = this
                        if (this < minRange!!) minRange = this
                    }
                }
            }
        }

        // With no non-Spain values, min and max both fall back to 0.0; the ranges built here
        // decide each country's color below.
        val ranges = generateRanges(replacementReserve, minRange ?: 0.0, maxRange ?: 0.0)
        // Set rest of values and display country with value and color range
        Country.values().forEach { country ->
            val dailyData = value.map[MarketMode.DAILY]?.map?.get(country)
            val averageData = value.map[MarketMode.AVERAGE]?.map?.get(country)

            // Validate if needs to hide
            val needsToHide = when {
                // A country is hidden when the daily map has no entry for it, or when its list has
                // no element at index hour, e.g. 12 entries at hour 14.
                value.map[MarketMode.DAILY]?.map?.containsKey(country)!!.not() -> true
                else -> {
                    if (dailyData!!.size > hour) {
                        val resultDaily = dailyData[hour].value!!
                        // The average shown for Spain is the first element of the AVERAGE list and
                        // may be null, leaving the text null.
                        val resultAverage = averageData?.get(0)?.value

                        // Set amount, average and animation on Spain
                        if (country == Country.SPAIN) {
                            binding.tvDailyMarketSpainAmount.text = resultDaily.formatter2DecimalsToString()
                            binding.tvDailyMarketSpainAverageAmount.text = resultAverage?.formatter2DecimalsToString()
                            // The Spain texts and animation are set only when Spain has a value
                            // for this hour.
                            binding.lottieDailyMarketMayorista.setAnimation(LottieKeyAnimation.WHOLESALERS_HOME.value)
                        }
                        // Each country with a value for the hour is shown, and its color is chosen
                        // by comparing that value against the ranges.
                        binding.lottieDailyMarketMayorista.showCountry(
                            Country.getLottieKeyBox(country),
                            Country.getLottieKeyValue(country),
                            Country.getLottieKeyColor(country),
                            getRangeResourceColorReplacementReserve(resultDaily, ranges)
                        )
                        false
                    } else {
                        true
                    }
                }
            }

            if (needsToHide) binding.lottieDailyMarketMayorista.hideCountry(
                Country.getLottieKeyBox(country),
                Country.getLottieKeyValue(country),
                Country.getLottieKeyColor(country)
            )
        }
    }

    companion object {
        /**
         * Written by runLogic on every run and shared by all instances of this class.
         */
        var homeDataPrevious: HomeData? = null
    }
}
