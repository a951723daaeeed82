/*
 * Shows each country's daily-market price as a card that can be selected, with several cards
 * allowed at once. Tapping a card passes a DailyMarketFilterData built from its country to the
 * base selection logic. The resulting state is then saved to Session under that country's key, and
 * the ICardFilter callback is notified. Binding reads the current selection to set each card's
 * colour filter, enabled text and elevation.
 */
package com.cyletia.appos.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseAdapterRecycler
import com.cyletia.appos.databinding.AdapterFilterBinding
import com.cyletia.appos.model.wholesaler.dailymarket.DailyMarketFilterData
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.formatter2DecimalsToString
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.setDrawableFilter
import com.cyletia.appos.utility.enums.Country

class DailyMarketFilterRecyclerAdapter(context: Context) :
    BaseAdapterRecycler<DailyMarketFilterData, DailyMarketFilterRecyclerAdapter.ItemViewHolder>(
        context,
        multipleSelection = true
    ) {

    private var layoutId: Int = R.layout.adapter_filter
    override fun getLayoutId(): Int = layoutId
    override fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }

    var callback: ICardFilter? = null
        /**
         * The setter is renamed for the JVM so it doesn't clash with the explicit setCallback
         * function, which has the same signature.
         */
        @JvmName("setCallbackListener") set

    fun setCallback(callback: ICardFilter?) {
        this.callback = callback
    }

    /**
     * The Session value is written after the base call, so it stores the selection state the
     * country has just been given.
     */
    fun setItemSelected(country: Country) {
        setItemSelected(DailyMarketFilterData(country))

        Session.saveValue(context, Country.getSessionKey(country), isItemSelected(country))
    }

    /**
     * The lookup passes a new DailyMarketFilterData holding only the country. The value field
     * plays no part in building it.
     */
    fun isItemSelected(country: Country): Boolean {
        return isItemSelected(DailyMarketFilterData(country))
    }

    override fun getViewHolder(view: View, viewType: Int): ItemViewHolder {
        return ItemViewHolder(view)
    }

    inner class ItemViewHolder(view: View) :
        RecyclerView.ViewHolder(view),
        IBinder<DailyMarketFilterData> {

        override fun bind(item: DailyMarketFilterData, position: Int) {
            with(AdapterFilterBinding.bind(itemView)) {
                // This is read once per bind, so the click guard below uses the state from the
                // last bind.
                val isSelected = isItemSelected(item)
                tvFilterTitle.text = Country.getString(item.country, context)
                // A missing value is shown as a hyphen. Otherwise it is formatted to two decimals,
                // followed by a euro per megawatt-hour suffix.
                tvFilterAmount.text = item.value?.toDouble()?.formatter2DecimalsToString() ?: context.getStringExtend(R.string.hyphen)
                tvFilterAmountSuffix.text = context.getStringExtend(R.string.general_eur_megawatt_hour)

                ivFilter.setDrawableFilter(
                    Country.getResourceColor(item.country),
                    false,
                    0,
                    isSelected,
                    false
                )

                tvFilterTitle.isEnabled = isSelected
                tvFilterAmount.isEnabled = isSelected
                tvFilterAmountSuffix.isEnabled = isSelected
                tvFilterAmount.minWidth = context.resources.getDimensionPixelSize(R.dimen.filter_daily_market_min_width_amount)

                // Selected cards get the checked elevation, which lifts them above unselected
                // ones.
                root.elevation = context.resources.getDimension(if (isSelected) R.dimen.card_elevation_filter_checked else R.dimen.card_elevation_filter_unchecked)

                root.setOnClickListener {
                    // An unselected card always reacts to a tap. A selected card reacts only while
                    // isMultipleItemsSelected() returns true.
                    if (!isSelected || isMultipleItemsSelected()) {
                        setItemSelected(item.country)

                        callback?.onCardFilterClick()
                    }
                }
            }
        }
    }
}
