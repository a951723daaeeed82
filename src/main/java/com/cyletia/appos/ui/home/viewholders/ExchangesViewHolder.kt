/*
 * Fills the home-screen exchanges card with the border balance for the current hour. bind sets the
 * fixed labels and hands the item to updateViewAndRunLogic from HomeViewHolder. runLogic then
 * takes the hour of day and, for each border balance list, reads the entry at that hour. It
 * formats the magnitude, picks a sense from the sign and writes the result to the total or to the
 * France, Portugal or Morocco views. The finished item is cloned into a companion field shared by
 * every instance.
 */
package com.cyletia.appos.ui.home.viewholders

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.cyletia.appos.R
import com.cyletia.appos.databinding.AdapterHomeExchangesBinding
import com.cyletia.appos.model.exchanges.ExchangesId
import com.cyletia.appos.model.exchanges.ExchangesSense
import com.cyletia.appos.model.home.HomeData
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.formatter0DecimalsToString
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.rangeHoursToString
import com.cyletia.appos.utility.setBackgroundDrawableOrColor
import com.cyletia.appos.utility.setColor
import kotlin.math.abs

class ExchangesViewHolder(context: Context, view: View, onCardSelected: (HomeData) -> Unit, retryCallback: (HomeData, Boolean) -> Unit): HomeViewHolder(context, view, onCardSelected, retryCallback) {

    /**
     * One slot shared by all instances of this holder, overwritten at the end of every runLogic
     * call.
     */
    companion object{ var homeDataPrevious: HomeData? = null }

    /**
     * Each override calls bind on the same root view, so the properties below point at the same
     * widgets as binding.
     */
    override val progressLoadingBig: ProgressBar = AdapterHomeExchangesBinding.bind(view).progressLoadingBigExchanges
    override val progressLoadingSmall: ProgressBar  = AdapterHomeExchangesBinding.bind(view).progressLoadingSmallExchanges
    override val head: View = AdapterHomeExchangesBinding.bind(view).headerExchanges
    override val tvTitle: TextView = AdapterHomeExchangesBinding.bind(view).tvTitleExchanges
    override val tvUpdate: TextView = AdapterHomeExchangesBinding.bind(view).tvUpdateExchanges
    override val body: View = AdapterHomeExchangesBinding.bind(view).bodyExchanges
    override val cloudAndProgressHeader: View = AdapterHomeExchangesBinding.bind(view).cloudAndProgressHeaderExchanges
    override val ivRetryWithData: ImageView = AdapterHomeExchangesBinding.bind(view).ivRetryWithDataExchanges
    override val itemEmptyWithoutData: View = AdapterHomeExchangesBinding.bind(view).itemEmptyWithoutDataExchanges.root

    private val binding = AdapterHomeExchangesBinding.bind(view)

    override fun isAllData(homeData: HomeData): Boolean {

        // False for any other HomeData type, for a null value, or when borderBalanceData reports
        // itself all empty.
        return homeData is HomeData.Exchanges && homeData.value != null && !homeData.value!!.borderBalanceData.isAllEmpty()
    }

    override fun getHomeDataPrevious(position: Int): HomeData? {
        // Rebuilds an item from the exchanges data kept in Session and uses the position as the
        // item's second argument.
        return HomeData.Exchanges(Session.getExchangesInternationalData(context),position)
    }

    override fun bind(item: HomeData, position: Int) {
        // only exchanges data is expected here
        item as HomeData.Exchanges

        binding.tvTotalBalanceTitle.text = context.getStringExtend(R.string.exchanges_total_balance)
        binding.tvExchangesSuffix.text = context.getStringExtend(R.string.general_megawatt_hour)

        updateViewAndRunLogic(item)

    }

    override fun runLogic(homeData: HomeData, isPrevious: Boolean){
        with(homeData as HomeData.Exchanges){

            // Stamps the refresh time from the current date-time and its hour of day. That hour
            // also selects the entry read from each list below.
            dateTimeLastRefresh = with(DateUtilities){ getDateTimeNow().withTimeExtend(getDateTimeNow().hourOfDay) }

            val realData = value!!

            // The hour of day, 0 to 23, is used directly as the list index.
            val hour = dateTimeLastRefresh!!.hourOfDay
            tvUpdate.text = hour.rangeHoursToString()

            realData.let {

                it.borderBalanceData.map.map { map ->

                    val value = map.value
                    // At hour 14, a 24-entry list yields value[14]. A 10-entry list yields 0.0
                    // instead of throwing IndexOutOfBounds.
                    val computedValue = if(value.size > hour) value[hour].value else 0.0 // it add checks because not all lists has the same size

                    // The sign is dropped here because direction is shown by the sense label and
                    // colours instead. For example, -350.4 is formatted from 350.4.
                    val str = formatter0DecimalsToString(abs(computedValue))
                    val enum = ExchangesSense.getEnumForBalance(computedValue)

                    val strSense = when(enum){
                        // With no sense, only the border name is shown. Otherwise the sense text
                        // is shown, followed by ". " and the border name for every key except the
                        // total.
                        ExchangesSense.NONE -> {with(ExchangesId){ map.key.getString(context) }}
                        else ->{"${with(ExchangesSense){ enum.getString(context) }}${if(map.key != ExchangesId.INTERNATIONAL_TOTAL){". ${with(ExchangesId){ map.key.getString(context) }}"} else ""}"}
                    }
                    // Keys other than these four are still computed but are not shown.
                    when(map.key){
                        ExchangesId.INTERNATIONAL_TOTAL -> {

                            // The total uses a text colour meant for a coloured background and
                            // sets that background. The country rows only tint their amount text.
                            binding.tvIMP.setColor(ExchangesSense.getResourceColorTextInBackground(enum))
                            binding.tvIMP.setBackgroundDrawableOrColor(ExchangesSense.getResourceDrawable(enum))

                            binding.tvIMP.text = strSense
                            binding.tvExchangesAmount.text = "$str"
                        }
                        ExchangesId.INTERNATIONAL_FRANCE -> {
                            binding.tvExchangesAmountFrance.setColor(ExchangesSense.getResourceColorText(enum))

                            binding.tvExchangesSenseFrance.text = strSense
                            binding.tvExchangesAmountFrance.text = "$str"
                        }
                        ExchangesId.INTERNATIONAL_PORTUGAL ->{
                            binding.tvExchangesAmountPortugal.setColor(ExchangesSense.getResourceColorText(enum))

                            binding.tvExchangesSensePortugal.text = strSense
                            binding.tvExchangesAmountPortugal.text = "$str"
                        }
                        ExchangesId.INTERNATIONAL_MOROCCO ->{
                            binding.tvExchangesAmountMorocco.setColor(ExchangesSense.getResourceColorText(enum))

                            binding.tvExchangesSenseMorocco.text = strSense
                            binding.tvExchangesAmountMorocco.text = "$str"

                        }
                        else -> {}
                    }


                }

            }
            // The clone is taken after every view has been written.
            homeDataPrevious = clone()
        }

    }


}
