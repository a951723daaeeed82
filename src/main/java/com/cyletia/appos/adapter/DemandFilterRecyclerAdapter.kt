/*
 * Feeds a RecyclerView of demand filter cards that allow multiple selection, building the rows
 * from Demand.getDemandList for the session's date range and the stored renewable and
 * emission-free flags. updateFilter replaces the whole list and resets the selection, while
 * addRemoveRe and addRemoveEmi insert or delete a single card. The click listener in
 * ItemViewHolder changes the selection and then notifies the ICardFilter callback. Each bind first
 * lays the card out for compareMode, then fills the title, amount and selection styling.
 */
package com.cyletia.appos.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseAdapterRecycler
import com.cyletia.appos.databinding.AdapterFilterBinding
import com.cyletia.appos.model.demand.Demand
import com.cyletia.appos.model.demand.DemandFilterData
import com.cyletia.appos.session.Session
import com.cyletia.appos.session.SessionKey
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.DateUtilities.Companion.toStringPattern
import com.cyletia.appos.utility.formatter0DecimalsToString
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.setDrawableFilter
import com.cyletia.appos.utility.setGone
import com.cyletia.appos.utility.setVisible
import com.cyletia.appos.utility.enums.Territory
import org.joda.time.DateTime

/**
 * compareMode, dateTimeActual and dateTimeCompare are mutable and read at every bind, so a new
 * value affects only rows bound after it is set.
 */
class DemandFilterRecyclerAdapter(
    context: Context,
    var compareMode: Boolean,
    var dateTimeActual: DateTime,
    var dateTimeCompare: DateTime
) :
    BaseAdapterRecycler<DemandFilterData, DemandFilterRecyclerAdapter.ItemViewHolder>(
        context,
        multipleSelection = true
    ) {

    /**
     * The setter gets a different JVM name because the property's generated
     * setCallback(ICardFilter?) would clash with the explicit setCallback function below.
     */
    var callback: ICardFilter? = null
        @JvmName("setCallbackListener") set

    fun setCallback(callback: ICardFilter?) {
        this.callback = callback
    }

    /**
     * getLayoutId returns whatever setLayoutId last stored, starting from adapter_filter.
     */
    private var layoutId: Int = R.layout.adapter_filter
    override fun getLayoutId(): Int = layoutId
    override fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }


    /**
     * The first list uses the renewable and emission-free flags stored in Session, and the date
     * range comes from updateFilter's default.
     */
    init {
        updateFilter(
            renewableOn = Session.getBoolean(context, SessionKey.DEMAND_RENEWABLE, false),
            emissionsOn = Session.getBoolean(context, SessionKey.DEMAND_EMISSIONSFREE, false)
        )
    }

    /**
     * The default rangeDate is computed at each call, so a call without arguments picks up the
     * current self-demand range. The order is replace the items, select, then sort.
     */
    fun updateFilter(
        rangeDate: DateUtilities.RangeDate = DateUtilities.getRangeDateTimeSelfDemand(context),
        renewableOn: Boolean = false,
        emissionsOn: Boolean = false
    ) {
        setItems(Demand.getDemandList(rangeDate, renewableOn, emissionsOn).map { DemandFilterData(it) })
        if (compareMode) {
            // Index 0 is selected before sort runs, so in compare mode the single selected card is
            // whatever getDemandList returns first, and it may move after sorting.
            setItemSelected(0)
        } else {
            setItemsSelectedAll()
        }
        sort()
    }

    /**
     * Inserts and selects the renewable card only when it is absent and renewableOn is true; every
     * other case calls deleteItem. A new DemandFilterData is built for each lookup.
     */
    fun addRemoveRe(renewableOn: Boolean = false) {
        if(!contains(DemandFilterData(Demand.RENEWABLE)) && renewableOn){
            insert(DemandFilterData(Demand.RENEWABLE))
            setItemSelected(DemandFilterData(Demand.RENEWABLE))
        }else{
            deleteItem(DemandFilterData(Demand.RENEWABLE))
        }
    }

    fun addRemoveEmi(emissionsOn: Boolean = false) {
        if(!contains(DemandFilterData(Demand.EMISSIONFREE)) && emissionsOn){
            insert(DemandFilterData(Demand.EMISSIONFREE))
            setItemSelected(DemandFilterData(Demand.EMISSIONFREE))
        }else{
            deleteItem(DemandFilterData(Demand.EMISSIONFREE))
        }
    }

    /**
     * Lets callers check the selection by Demand id instead of building a DemandFilterData
     * themselves.
     */
    fun isItemSelected(id: Demand): Boolean {
        return isItemSelected(DemandFilterData(id))
    }

    override fun getViewHolder(view: View, viewType: Int): ItemViewHolder {
        return ItemViewHolder(view)
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view),
        IBinder<DemandFilterData> {

        override fun bind(item: DemandFilterData, position: Int) {
            // Runs first so that the visibility and margins for the current mode are in place
            // before the shared fields are filled.
            compareMode(itemView, item)

            //region Fields
            val itemSelected = isItemSelected(item)
            val binding = AdapterFilterBinding.bind(itemView)
            //endregion ------------
            // Demand
            binding.tvFilterTitle.text = Demand.getString(item.id, context)

            // Zero values in Ceuta and Melilla are shown as a hyphen
            binding.tvFilterAmount.text = item.value?.takeIf {
                    (Session.getTerritoryDemandCurrent( context).equals(Territory.CEUTA) ||
                    Session.getTerritoryDemandCurrent( context).equals(Territory.MELILLA)).not()
                        || it != 0
                }?.formatter0DecimalsToString() ?: context.getStringExtend(R.string.hyphen)
            binding.tvFilterAmountSuffix.text =
                context.getStringExtend(R.string.general_megawatt)

            // The disabled state marks unselected cards on the title, amount and suffix.
            binding.tvFilterTitle.isEnabled = itemSelected
            binding.tvFilterAmount.isEnabled = itemSelected
            binding.tvFilterAmountSuffix.isEnabled = itemSelected

            // Selected cards are raised with the checked elevation, and unselected ones use the
            // unchecked one.
            binding.root.elevation = context.resources.getDimension(
                if (itemSelected) R.dimen.card_elevation_filter_checked else R.dimen.card_elevation_filter_unchecked
            )
            // itemSelected is the value captured at bind time. A click on a selected card is
            // ignored unless isMultipleItemsSelected() is true, and the callback fires only when
            // setItemSelected actually runs.
            binding.root.setOnClickListener {
                if (!itemSelected || isMultipleItemsSelected()) {
                    setItemSelected(item)
                    callback?.onCardFilterClick()
                }
            }
        }
    }

    /**
     * Both branches set every view property they touch, so a recycled row bound in the other mode
     * does not keep stale visibility, margins or texts.
     */
    private fun compareMode(
        itemView: View,
        item: DemandFilterData
    ) {
        val itemSelected = isItemSelected(item)
        val binding = AdapterFilterBinding.bind(itemView)
        val titleParams: LinearLayout.LayoutParams =
            binding.tvFilterTitle.layoutParams as LinearLayout.LayoutParams
        val subtitleParams: LinearLayout.LayoutParams =
            binding.linearLayoutFilterSubtitle.layoutParams as LinearLayout.LayoutParams
        if (compareMode) {
            binding.ivFilter.setGone()
            // setMargins takes pixels, so 6 here and 12 below are raw pixels and are not scaled
            // for density.
            titleParams.setMargins(0, 0, 0, 6)
            subtitleParams.setMargins(0, 0, 0, 0)
            binding.tvFilterTitle.layoutParams = titleParams
            binding.linearLayoutFilterSubtitle.layoutParams = subtitleParams
            binding.tvFilterTimeOneSubTitle.setVisible()
            binding.containerFilterCompare.setVisible()
            val valueCompare: Int? = item.valueCompare
            // Example: with Ceuta as the current territory, a valueCompare of 0 fails takeIf and
            // shows a hyphen. In any other territory 0 is formatted normally. A null value always
            // shows a hyphen.
            binding.tvFilterAmountCompare.text = valueCompare?.takeIf {
                (Session.getTerritoryDemandCurrent( context).equals(Territory.CEUTA) ||
                        Session.getTerritoryDemandCurrent( context).equals(Territory.MELILLA)).not()
                        || it != 0
            }?.formatter0DecimalsToString() ?: context.getStringExtend(R.string.hyphen)
            binding.tvFilterAmountSuffixCompare.text =
                context.getStringExtend(R.string.general_megawatt)
            binding.tvFilterAmountCompare.isEnabled = itemSelected
            binding.tvFilterAmountSuffixCompare.isEnabled = itemSelected
            // Both subtitles use the DAY_MONTH_YEAR_SLASH pattern, so the two compared dates read
            // in the same format.
            binding.tvFilterTimeOneSubTitle.text = dateTimeActual.toStringPattern(
                DateUtilities.Pattern.DAY_MONTH_YEAR_SLASH
            )
            binding.tvFilterTimeTwoSubTitle.text = dateTimeCompare.toStringPattern(
                DateUtilities.Pattern.DAY_MONTH_YEAR_SLASH
            )
        } else {
            binding.tvFilterTimeOneSubTitle.setGone()
            binding.containerFilterCompare.setGone()
            binding.ivFilter.setVisible()
            titleParams.setMargins(0, 0, 0, 0)
            subtitleParams.setMargins(0, 12, 0, 0)
            binding.tvFilterTitle.layoutParams = titleParams
            binding.linearLayoutFilterSubtitle.layoutParams = subtitleParams

            // The icon takes the demand's colour and is drawn checked or unchecked according to
            // the selection.
            binding.ivFilter.setDrawableFilter(Demand.getResourceColor(item.id), isChecked = itemSelected)
        }
    }
}
