/*
 * Builds the tariff filter cards for three retailer screens and keeps each card's selected state
 * in Session booleans. loadItems picks a card set by the host fragment's type and, for the price
 * and table screens, by whether the current date range passes canUseFiltersNews, then restores
 * selection from the stored flags. On a click, the view holder asks kindOfSessionPrice for the
 * flag key, which also clears sibling flags in some modes. It then toggles the base adapter's
 * selection, stores the flag and calls the fragment's onCardFilterClick. The day mode, periods
 * switch, line switch and date range are set from outside and only take effect on the next
 * loadItems or click.
 */
package com.cyletia.appos.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyletia.appos.R
import com.cyletia.appos.base.BaseAdapterRecycler
import com.cyletia.appos.databinding.AdapterFilterBinding
import com.cyletia.appos.model.retailer.RetailPriceFilterData
import com.cyletia.appos.model.retailer.Tariff
import com.cyletia.appos.session.Session
import com.cyletia.appos.session.SessionKey
import com.cyletia.appos.ui.retailer.breakdown.BreakdownFragment
import com.cyletia.appos.ui.retailer.price.RetailPriceFragment
import com.cyletia.appos.ui.retailer.table.RetailTableFragment
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.formatter4DecimalsToString
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.setDrawableFilter
import com.cyletia.appos.utility.setGone
import com.cyletia.appos.utility.setVisible
import org.joda.time.DateTime

/**
 * Multiple selection starts on only when hosted by RetailPriceFragment, and setSwitchLineSelected
 * can change it later. The bound on Fragment requires ICardFilter so clicks can call
 * onCardFilterClick.
 */
@SuppressLint("SetTextI18n")
class RetailerFilterRecyclerAdapter<Fragment>(
    context: Context, private val fragment: Fragment
) :
    BaseAdapterRecycler<RetailPriceFilterData, RetailerFilterRecyclerAdapter<Fragment>.ItemViewHolder>(
        context,
        multipleSelection = fragment is RetailPriceFragment
    ) where Fragment : androidx.fragment.app.Fragment, Fragment : ICardFilter {


    /**
     * Values 0 and 1 make canUseFilter check daily use and any other value monthly use; the value
     * 2 combined with the periods switch selects the period card set.
     */
    private var isDaySelected: Int = 0

    private var layoutId = R.layout.adapter_filter

    /**
     * Read from Session once at construction; after that it changes only through
     * setSwitchPeriodsSelected.
     */
    private var isSwitchPeriodsChecked: Boolean =
        Session.getBoolean(context, SessionKey.RETAIL_PRICE_FILTER_SWITCH_PERIODS, false)
    private var isSwitchLineChecked: Boolean =
        Session.getBoolean(context, SessionKey.RETAIL_SWITCH_LINEBAR_CHECKED, true)
    /**
     * Recomputed on every bind from the line switch flag, so its starting value only matters until
     * the first bind.
     */
    private var isDrawableDotted: Boolean = true

    /**
     * Starts as the range computed for the current moment and decides both canUseFiltersNews and
     * canUseFilter.
     */
    private var rangeDateCurrent = DateUtilities.getRangeDatePVPC2TD(context , DateTime.now())

    init {
        // Only the price screen fills the list at construction; the breakdown and table screens
        // stay empty until loadItems is called.
        if (fragment is RetailPriceFragment) {
            loadItems()
        }
    }

    override fun getLayoutId() = layoutId


    override fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }


    override fun getViewHolder(view: View, viewType: Int) = ItemViewHolder(view)

    /**
     * Any other fragment type leaves the list empty after empty(), and the list is still sorted
     * and redrawn.
     */
    fun loadItems() {
        empty()

        when (fragment) {
            is RetailPriceFragment -> {
                itemsPriceFragment()
            }
            is BreakdownFragment -> {
                itemsBreakdownFragment()
            }
            is RetailTableFragment -> {
                itemsTable()
            }
        }
        sort()
        notifyDataSetChanged()
    }

    /**
     * Missing period flags default to true, so on first use all four cards are selected; for
     * example, with only the flat flag stored false, positions 0, 2 and 3 are selected.
     */
    private fun periods() {
        val isPeak =
            Session.getBoolean(context, SessionKey.RETAIL_PERIOD_FILTER_P1_PEAK, true)
        val isFlat =
            Session.getBoolean(context, SessionKey.RETAIL_PERIOD_FILTER_P2_FLAT, true)
        val isValley =
            Session.getBoolean(context, SessionKey.RETAIL_PERIOD_FILTER_P3_VALLEY, true)
        val isSelfConsumption =
            Session.getBoolean(context, SessionKey.RETAIL_PRICE_FILTER_SELFCOMPSUMTION, true)

        setItems(
            listOf(
                RetailPriceFilterData(Tariff.P1_PEAK),
                RetailPriceFilterData(Tariff.P2_FLAT),
                RetailPriceFilterData(Tariff.P3_VALLEY),
                RetailPriceFilterData(Tariff.SELFCONSUMPTION)
            )
        )
        if (isPeak) {
            setItemSelected(0)
        }
        if (isFlat) {
            setItemSelected(1)
        }
        if (isValley) {
            setItemSelected(2)
        }
        if (isSelfConsumption) {
            setItemSelected(3)
        }

    }

    /**
     * Missing flags default to false here, unlike in periods().
     */
    private fun filternewItems() {
        // With 2.0TD off, the three period flags are dropped, so the next periods() call sees them
        // as true again.
        if (!Session.getBoolean(context, SessionKey.RETAIL_PRICE_FILTER_20TD, false)) {
            Session.removeKey(context, SessionKey.RETAIL_PERIOD_FILTER_P1_PEAK)
            Session.removeKey(context, SessionKey.RETAIL_PERIOD_FILTER_P2_FLAT)
            Session.removeKey(context, SessionKey.RETAIL_PERIOD_FILTER_P3_VALLEY)

        }
        val isTwoTD = Session.getBoolean(context, SessionKey.RETAIL_PRICE_FILTER_20TD, false)
        val isSelfConsumption =
            Session.getBoolean(context, SessionKey.RETAIL_PRICE_FILTER_SELFCOMPSUMTION, false)
        setItems(
            listOf(
                RetailPriceFilterData(Tariff.TWO_TD),
                RetailPriceFilterData(Tariff.SELFCONSUMPTION)
            )
        )
        if (isTwoTD) {
            setItemSelected(0)
        }

        if (isSelfConsumption) {
            setItemSelected(1)
        }
        // Keeps at least one card selected: with no flag stored, 2.0TD is saved as true and
        // position 0 is selected.
        if (!isTwoTD && !isSelfConsumption) {
            Session.saveValue(context, SessionKey.RETAIL_PRICE_FILTER_20TD, true)
            setItemSelected(0)
        }

    }

    /**
     * Positions follow the list order: 0 is 2.0A, 1 is 2.0DHA, 2 is 2.0DHS and 3 is
     * self-consumption.
     */
    private fun filteroldItems() {
        val isTwoA = Session.getBoolean(context, SessionKey.RETAIL_PRICEOLD_FILTER_20A, false)
        val isTwoDHA = Session.getBoolean(context, SessionKey.RETAIL_PRICEOLD_FILTER_20DHA, false)
        val isTwoDHS = Session.getBoolean(context, SessionKey.RETAIL_PRICEOLD_FILTER_20DHS, false)
        val isSelfConsumption =
            Session.getBoolean(context, SessionKey.RETAIL_PRICE_FILTER_SELFCOMPSUMTION, false)

        setItems(
            listOf(
                RetailPriceFilterData(Tariff.TWO_A),
                RetailPriceFilterData(Tariff.TWO_DHA),
                RetailPriceFilterData(Tariff.TWO_DHS),
                RetailPriceFilterData(Tariff.SELFCONSUMPTION)
            )
        )
        if (isTwoA) {
            setItemSelected(0)
        }
        if (isTwoDHA) {
            setItemSelected(1)
        }
        if (isTwoDHS) {
            setItemSelected(2)
        }
        if (isSelfConsumption) {
            setItemSelected(3)
        }
        // Same fallback as the new set: with no flag stored, 2.0A is saved and selected so the
        // list never starts empty.
        if (!isTwoA && !isTwoDHA && !isTwoDHS && !isSelfConsumption) {
            Session.saveValue(context, SessionKey.RETAIL_PRICEOLD_FILTER_20A, true)
            setItemSelected(0)

        }
    }

    private fun itemsPriceFragment() {
        // Period cards appear only when the switch is on and the day mode is 2; every other case
        // falls back to the tariff cards for the date range.
        if (isSwitchPeriodsChecked && isDaySelected == 2) {
            periods()
        } else {
            if (canUseFiltersNews()) {
                filternewItems()
            } else {
                filteroldItems()
            }
        }
    }


    private fun itemsBreakdownFragment() {
        if (canUseFiltersNews()) {
            // For new-rule ranges the breakdown shows one 2.0TD card, always selected, without
            // reading any flag.
            setItems(listOf(RetailPriceFilterData(Tariff.TWO_TD)))
            setItemSelected(0)
        } else {
            val isTwoA = Session.getBoolean(context, SessionKey.RETAIL_BREAKDOWN_FILTER_20A, false)
            val isTwoDHA = Session.getBoolean(context, SessionKey.RETAIL_BREAKDOWN_FILTER_20DHA, false)
            val isTwoDHS = Session.getBoolean(context, SessionKey.RETAIL_BREAKDOWN_FILTER_20DHS, false)
            setItems(
                listOf(
                    RetailPriceFilterData(Tariff.TWO_A),
                    RetailPriceFilterData(Tariff.TWO_DHA),
                    RetailPriceFilterData(Tariff.TWO_DHS)
                )
            )
            if (isTwoA) {
                setItemSelected(0)
            }
            if (isTwoDHA) {
                setItemSelected(1)
            }
            if (isTwoDHS) {
                setItemSelected(2)
            }
            // With no stored breakdown flag, 2.0A is saved and selected.
            if (!isTwoA && !isTwoDHA && !isTwoDHS) {
                Session.saveValue(context, SessionKey.RETAIL_BREAKDOWN_FILTER_20A, true)
                setItemSelected(0)
            }
        }
    }

    /**
     * Prepares the flags for single selection before building the same cards as the price screen.
     */
    private fun itemsTable() {
        val is20TD= Session.getBoolean(context, SessionKey.RETAIL_PRICE_FILTER_20TD, false)
        val isSelfcomsumption= Session.getBoolean(context, SessionKey.RETAIL_PRICE_FILTER_SELFCOMPSUMTION, false)
        val is20A= Session.getBoolean(context, SessionKey.RETAIL_PRICEOLD_FILTER_20A, false)
        val is20DHA= Session.getBoolean(context, SessionKey.RETAIL_PRICEOLD_FILTER_20DHA, false)
        val is20DHS= Session.getBoolean(context, SessionKey.RETAIL_PRICEOLD_FILTER_20DHS, false)
        // Both new flags being on is not valid here, so both are stored false. filternewItems then
        // forces 2.0TD back on; for example, 20TD true and self-consumption true end as 20TD true
        // only.
        if(canUseFiltersNews() && is20TD && isSelfcomsumption){
            removePriceTableSessionNew()
        }


        if(!canUseFiltersNews()){
            // Counts the old flags that are on; with two or more, all four are cleared and
            // filteroldItems falls back to 2.0A.
            val list = listOf(is20A,is20DHA,is20DHS,isSelfcomsumption)
            val selectedCount = list.count { it }
            if (selectedCount > 1) {
                removePriceTableSessionOld()
            }
        }
        if(canUseFiltersNews()){
            filternewItems()
        }else{
            filteroldItems()
        }

    }

    fun canUseFiltersNews(): Boolean {
        // True unless DateUtilities classes the current range as pre-cut; this chooses between the
        // 2.0TD card set and the 2.0A/DHA/DHS set.
        return !(DateUtilities.RangeDate.isPreCut(rangeDateCurrent))

    }

    fun isSingleItemSelected() = getItemsSelectedCount() == 1

    /**
     * The JvmName keeps this getter from clashing on the JVM with the isSingleItemSelected()
     * function.
     */
    val isSingleItemSelected: Boolean @JvmName("isSingleItemSelectedValue") get() = isSingleItemSelected()

    /**
     * Wraps the tariff in a new RetailPriceFilterData, so the base adapter's lookup must match
     * items by value.
     */
    fun isItemSelected(tariff: Tariff): Boolean {
        return isItemSelected(RetailPriceFilterData(tariff))
    }

    fun getItemSelectedSingleSelection(): Tariff {
        // Returns TWO_TD when none or several cards are selected, or when getItemSelected gives
        // null.
        return if (isSingleItemSelected()) (getItemSelected()?.tariff ?: Tariff.TWO_TD) else Tariff.TWO_TD
    }

    val itemSelectedSingleSelection: Tariff @JvmName("itemSelectedSingleSelectionValue") get() = getItemSelectedSingleSelection()

    fun setDaySelected(isDaySelected: Int) {
        this.isDaySelected = isDaySelected
    }

    fun setSwitchPeriodsSelected(isSwitchPeriodsChecked: Boolean) {
        this.isSwitchPeriodsChecked = isSwitchPeriodsChecked
    }

    /**
     * Line switch on means multiple selection and off means single selection; the list is not
     * reloaded here.
     */
    fun setSwitchLineSelected(isSwitchLineChecked: Boolean) {
        this.isSwitchLineChecked = isSwitchLineChecked
        setMultiSelection(isMultiSelection = isSwitchLineChecked)
    }


    /**
     * Changing the range changes canUseFiltersNews, but the cards change only on the next
     * loadItems.
     */
    var rangeDate: DateUtilities.RangeDate
        get() = rangeDateCurrent
        set(value) {
            rangeDateCurrent = value
        }

    /**
     * Needs its own JvmName because the property setter already uses the setRangeDate name on the
     * JVM.
     */
    @JvmName("setRangeDateValue") fun setRangeDate(rangeDate: DateUtilities.RangeDate) { this.rangeDate = rangeDate }

    fun canUseFilter(tariff: Tariff): Boolean {
        // Day modes 0 and 1 ask Tariff about daily use in the current range; every other mode asks
        // about monthly use.
        return when (isDaySelected) {
            0, 1 -> {
                Tariff.canUseDaily(tariff, rangeDateCurrent)
            }
            else ->{
                Tariff.canUseMonthly(tariff, rangeDateCurrent)
            }
        }
    }

    fun isOnlySelfconsumptionSelected() = isSingleItemSelected() && isItemSelected(Tariff.SELFCONSUMPTION)

    /**
     * Returns the first card with this tariff, or null if the current set lacks it.
     */
    fun getItem(tariff: Tariff) = getItems().firstOrNull { it.tariff == tariff }

    /**
     * Returns the Session key for the clicked card and may clear other flags on the way. In single
     * selection on the price screen, and always on the table screen, the whole flag family is
     * stored false first, so the later save leaves only the clicked flag on. The breakdown screen
     * removes its keys on every click.
     */
    private fun kindOfSessionPrice(item: RetailPriceFilterData):SessionKey {
        return when (fragment){
            is RetailPriceFragment -> {
                if (!isMultiSelection()) {
                    if (canUseFiltersNews()) {
                        removePriceTableSessionNew()
                        Tariff.getSessionKeyPrice(item.tariff)
                    } else {
                        removePriceTableSessionOld()
                        Tariff.getSessionKeyPriceOld(item.tariff)
                    }
                } else {
                    // In multiple selection, period keys are used under the same condition that
                    // made itemsPriceFragment build period cards.
                    if (isSwitchPeriodsChecked && isDaySelected == 2) {
                        Tariff.getSessionKeyPeriods(item.tariff)
                    } else {
                        if (canUseFiltersNews()) {
                            Tariff.getSessionKeyPrice(item.tariff)
                        } else {
                            Tariff.getSessionKeyPriceOld(item.tariff)
                        }
                    }
                }
            }
            is BreakdownFragment ->{
                if(canUseFiltersNews()){
                    // Only the 2.0TD breakdown key is removed, since the new breakdown set has
                    // just that card.
                    Session.removeKey(context, SessionKey.RETAIL_BREAKDOWN_FILTER_20TD)
                    Tariff.getSessionKeyPriceBreakdown(item.tariff)
                }else{
                    Session.removeKey(context, SessionKey.RETAIL_BREAKDOWN_FILTER_20A)
                    Session.removeKey(context, SessionKey.RETAIL_BREAKDOWN_FILTER_20DHA)
                    Session.removeKey(context, SessionKey.RETAIL_BREAKDOWN_FILTER_20DHS)
                    Tariff.getSessionKeyPriceOldBreakdown(item.tariff)
                }
            }
            else ->{
                if(canUseFiltersNews()){
                   removePriceTableSessionNew()
                    Tariff.getSessionKeyPrice(item.tariff)
                }else{
                    removePriceTableSessionOld()
                    Tariff.getSessionKeyPriceOld(item.tariff)
                }

            }

        }
    }

    /**
     * An unselected card is always selected, but a selected one is cleared only while other cards
     * stay selected, so the last selection cannot be removed. The stored value is the new state;
     * for example, clicking one of two selected cards stores false.
     */
    private fun multiSelection(kindSession:SessionKey,position:Int,isItemSelected:Boolean){
        if(!isItemSelected || isMultipleItemsSelected()){
            setItemSelected(position)
            Session.saveValue(context, kindSession, !isItemSelected)
            fragment.onCardFilterClick()
        }
    }

    /**
     * The fragment callback runs only when the clicked card was not already selected.
     */
    private fun uniqueSelection(kindSession:SessionKey,position:Int,isItemSelected:Boolean){
        // Clicking the card that is already selected only saves its flag again in single selection.
        Session.saveValue(context, kindSession, true)
        if(!isItemSelected){
            setItemSelected(position)
            fragment.onCardFilterClick()
        }
    }

    /**
     * Stores false rather than removing keys, so later reads with a default of true do not turn
     * these back on.
     */
    private fun removePriceTableSessionNew(){
        Session.saveValue(context, SessionKey.RETAIL_PRICE_FILTER_20TD , false )
        Session.saveValue(context, SessionKey.RETAIL_PRICE_FILTER_SELFCOMPSUMTION , false )
    }

    /**
     * Also clears self-consumption, which both tariff families share.
     */
    private fun removePriceTableSessionOld(){
        Session.saveValue(context, SessionKey.RETAIL_PRICEOLD_FILTER_20A , false )
        Session.saveValue(context, SessionKey.RETAIL_PRICEOLD_FILTER_20DHA , false )
        Session.saveValue(context, SessionKey.RETAIL_PRICEOLD_FILTER_20DHS , false )
        Session.saveValue(context, SessionKey.RETAIL_PRICE_FILTER_SELFCOMPSUMTION , false )
    }
    /**
     * True if any period flag is on, and a missing flag counts as on.
     */
    private fun checkPeriods ()=Session.getBoolean(context, SessionKey.RETAIL_PERIOD_FILTER_P1_PEAK,true) || Session.getBoolean(context,
        SessionKey.RETAIL_PERIOD_FILTER_P2_FLAT,true)  || Session.getBoolean(context, SessionKey.RETAIL_PERIOD_FILTER_P3_VALLEY,true)

    inner class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view),
        BaseAdapterRecycler.IBinder<RetailPriceFilterData> {
        @SuppressLint("SetTextI18n")
        override fun bind(item: RetailPriceFilterData, position: Int) {
            // The binding is recreated from itemView on every bind instead of being held by the
            // holder.
            val binding = AdapterFilterBinding.bind(itemView)
            try {
                // The table screen hides the subtitle row; the other screens show it again, since
                // views are recycled.
                if (fragment is RetailTableFragment) {
                    binding.linearLayoutFilterSubtitle.setGone()
                }else{
                    binding.linearLayoutFilterSubtitle.setVisible()
                }
                // Captured at bind time and reused by the click listener below, so a click acts on
                // the state shown when the card was bound.
                val isItemSelected = this@RetailerFilterRecyclerAdapter.isItemSelected(item.tariff)

                         binding.tvFilterTitle.text =
                             Tariff.getString(item.tariff, context)
                         // A card with no value shows a hyphen instead of a four-decimal amount.
                         binding.tvFilterAmount.text =
                             item.value?.formatter4DecimalsToString() ?: getStringExtend(
                                 context,
                                 R.string.hyphen
                             )
                         binding.tvFilterAmountSuffix.text =
                             getStringExtend(
                                 context,
                                 R.string.general_eur_kilowatt_hour
                             )
                         binding.tvFilterTitle.isEnabled = isItemSelected
                         binding.tvFilterAmount.isEnabled = isItemSelected
                         binding.tvFilterAmountSuffix.isEnabled = isItemSelected
                         binding.tvFilterAmount.minWidth =
                             context.resources.getDimensionPixelSize(R.dimen.filter_retailer_min_width_amount)
                         // Selected cards get the checked elevation and unselected cards the
                         // unchecked one.
                         binding.root.elevation = context.resources.getDimension(
                             if (isItemSelected) R.dimen.card_elevation_filter_checked
                             else R.dimen.card_elevation_filter_unchecked
                         )
                         // The dotted style is used only off the table screen and while the stored
                         // line switch flag is true, which defaults to true.
                         isDrawableDotted =
                             fragment !is RetailTableFragment &&
                                     Session.getBoolean(context, SessionKey.RETAIL_SWITCH_LINEBAR_CHECKED, true)


                     // The self-consumption card draws its light colour with the dotted flag and
                     // chart colour; every other card draws its chart colour, undotted.
                     when (item.tariff) {
                         Tariff.SELFCONSUMPTION -> {
                             binding.ivFilter.setDrawableFilter(
                                 R.color.selfconsumptionLight,
                                 isDrawableDotted,
                                 Tariff.getResourceColorChart(Tariff.SELFCONSUMPTION),
                                 isItemSelected,
                                 true
                             )
                         }
                         else -> {
                             binding.ivFilter.setDrawableFilter(
                                 Tariff.getResourceColorChart(item.tariff),
                                 false,
                                 0,
                                 isItemSelected,
                                 false
                             )
                         }
                     }

                // The key is fetched before the selection changes, because kindOfSessionPrice may
                // first clear other flags that the selection step then saves over.
                itemView.setOnClickListener {
                    val key= kindOfSessionPrice(item)
                    if(isMultiSelection()) {
                        multiSelection(key,position,isItemSelected)
                    }else{
                        uniqueSelection(key,position,isItemSelected)
                    }

                    // While the periods switch is on and period cards are toggled, it stays on only
                    // if some period is still selected. The 2.0TD flag follows the same value.
                    if( isSwitchPeriodsChecked && fragment is RetailPriceFragment && isMultiSelection() && isDaySelected == 2 ){
                        Session.saveValue(context, SessionKey.RETAIL_PRICE_FILTER_SWITCH_PERIODS, checkPeriods())
                        Log.d("pruebas2", "Doy -> "+checkPeriods())
                        Session.saveValue(context, SessionKey.RETAIL_PRICE_FILTER_20TD, checkPeriods())
                    }
                }

            }catch (e: Exception){
                // Any exception while binding is only printed, so a card may be left partly bound
                // and without a click listener.
                e.printStackTrace()
            }
        }

    }
}
