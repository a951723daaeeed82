/*
 * Holds the state of a potency/energy screen: the selected tab (POTENCY or ENERGY), three
 * switches, the territory and technology, and a current and previous date for each tab. From that
 * state it works out the time mode, the date limits and the filter lists. Setters that mirror a
 * flag also push it to the owned PotencyEnergyRecyclerAdapter, and updateAdapter then refills the
 * list from potencyEnergyTimeModeData. Cached session subdata is copied in only when its date
 * matches the latest selectable month or year. Energy percentages become a two-slice pie data set
 * kept in chartData and read back through getPieData.
 */
package com.cyletia.appos.model.potencyenergy

import android.content.Context

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.cyletia.appos.R
import com.cyletia.appos.adapter.PotencyEnergyRecyclerAdapter
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.formatter1DecimalsToString
import com.cyletia.appos.utility.NetworkUtilities
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.enums.TimeMode

import org.joda.time.DateTime

/**
 * The initial territory and technology are read from Session when the object is built, so they
 * reflect whatever was stored before the screen opened.
 */
data class PotencyEnergyOptions(var context: Context) {
    /**
     * Starts false; it is passed to the adapter at construction and kept in step by setSwitchSelf,
     * and it selects which session subdata and which technology list are used.
     */
    private var isSwitchSelfconsumptionChecked = false
    var showBannerRequest: Boolean = false

    var potencyEnergyTimeModeData: PotencyEnergyTimeModeData = PotencyEnergyTimeModeData()

    /**
     * All three start true, so the screen opens on the potency tab with both the technology switch
     * and the month switch on.
     */
    private var isTabPotencySelected: Boolean = true
    private var isSwitchTecnologySelected: Boolean = true
    private var isSwitchMounthSelected: Boolean = true

    var territorySelected: Territory = Session.getTerritoryPotencyEnergyCurrent(context)
    var technologySelected: TechnologyPot = Session.getTechnologyPotencyEnergy(context)

    /**
     * Each tab starts at its own maximum date, and each Before copy starts equal to it, so
     * dateTimeSelected != dateTimeSelectedBefore stays false until a setter changes one of them.
     */
    private var dateTimeSelectedPotency: DateTime = PotencyEnergy.getMaxDateTime(PotencyEnergy.POTENCY)
    private var dateTimeSelectedPotencyBefore: DateTime = dateTimeSelectedPotency
    var dateTimeSelectedEnergy: DateTime = PotencyEnergy.getMaxDateTime(PotencyEnergy.ENERGY)
    private var dateTimeSelectedEnergyBefore: DateTime = dateTimeSelectedEnergy

    /**
     * Kotlin runs property initializers in declaration order, so this must stay below the flags,
     * dates and technology it reads, or it would receive their default values instead.
     */
    private val potencyEnergyAdapter: PotencyEnergyRecyclerAdapter = PotencyEnergyRecyclerAdapter(
        context,
        isModePotency(),
        isSwitchTecnologySelected,
        technologySelected == TechnologyPot.ALL,
        isSwitchSelfconsumptionChecked,
        DateUtilities.RangeDate.isPreCut(DateUtilities.getRangeDateTimeSelfEnergyBreakdown(dateTimeSelectedEnergy))
    )

    private val chartData: EnergyChartData = EnergyChartData()

    /**
     * Does nothing when the subdata is null. It picks the stored date of the given kind and
     * compares it with getMaxDateTimeSelectable, which follows the tab that is currently selected;
     * modes other than YEAR and MONTH never load.
     */
    private fun loadDataFromSession(
        potencyEnergySubdata: PotencyEnergySubdata?, timeMode: TimeMode, potencyEnergy: PotencyEnergy,
        isSelfconsumption: Boolean
    ) {
        potencyEnergySubdata?.also {
            var isLoadSession = false
            when (timeMode) {
                TimeMode.YEAR -> {
                    val dateTime = when (potencyEnergy) {
                        PotencyEnergy.POTENCY -> dateTimeSelectedPotency
                        PotencyEnergy.ENERGY -> dateTimeSelectedEnergy
                    }
                    isLoadSession = DateUtilities.isEqualModeYear(dateTime, getMaxDateTimeSelectable())
                }
                TimeMode.MONTH -> {
                    val dateTime = when (potencyEnergy) {
                        PotencyEnergy.POTENCY -> dateTimeSelectedPotency
                        PotencyEnergy.ENERGY -> dateTimeSelectedEnergy

                    }
                    isLoadSession = DateUtilities.isEqualModeMonth(dateTime, getMaxDateTimeSelectable())
                }
                else -> {}
            }
            // For example, a selected energy date in the same month as the maximum is copied from
            // the session, while an earlier month leaves potencyEnergyTimeModeData unchanged.
            if(isLoadSession) {
                potencyEnergyTimeModeData.setPotencyEnergySubdata(it, timeMode, potencyEnergy, isSelfconsumption)
            }
        }
    }

    fun loadDataFromSession() {
        loadPotencyDataFromSession()
        loadEnergyDataFromSession()
    }

    fun loadPotencyDataFromSession() {
        // Potency data is only kept in MONTH mode
        loadDataFromSession(Session.getPotencyEnergySubdataPotencyMonth(context, isSwitchSelfconsumptionChecked), TimeMode.MONTH, PotencyEnergy.POTENCY, isSwitchSelfconsumptionChecked)
    }

    /**
     * getTimeMode yields only MONTH or YEAR, so the empty else branch is not reached from here.
     */
    fun loadEnergyDataFromSession() {
        when (getTimeMode()) {
            TimeMode.YEAR -> loadDataFromSession(Session.getPotencyEnergySubdataEnergyYear(context, isSwitchSelfconsumptionChecked), TimeMode.YEAR, PotencyEnergy.ENERGY, isSwitchSelfconsumptionChecked)
            TimeMode.MONTH -> loadDataFromSession(Session.getPotencyEnergySubdataEnergyMonth(context, isSwitchSelfconsumptionChecked), TimeMode.MONTH, PotencyEnergy.ENERGY, isSwitchSelfconsumptionChecked)
            else -> {}
        }
    }

    fun getPotencyEnergy() = if(isTabPotencySelected) PotencyEnergy.POTENCY else PotencyEnergy.ENERGY

    fun isModePotency() = getPotencyEnergy() == PotencyEnergy.POTENCY

    val isModeEnergy get() = getPotencyEnergy() == PotencyEnergy.ENERGY

    /**
     * The potency tab is always MONTH; the energy tab is YEAR only when the month switch is off.
     */
    fun getTimeMode() = if(isModePotency() || isSwitchMounthSelected) TimeMode.MONTH else TimeMode.YEAR

    fun isModeMonth() = getTimeMode() == TimeMode.MONTH

    fun isModeYear() = getTimeMode() == TimeMode.YEAR

    /**
     * Only the flag changes here; the adapter's items are refreshed once updateAdapter is called.
     */
    fun setTabPotencySelected(isSelected: Boolean) {
        isTabPotencySelected = isSelected
        potencyEnergyAdapter.isTabPotencySelected = isSelected
    }

    fun isSwitchTecnologySelected() = isSwitchTecnologySelected

    fun setSwitchTecnologySelected(isSelected: Boolean) {
        isSwitchTecnologySelected = isSelected
        potencyEnergyAdapter.isSwitchTecnologySelected = isSelected
    }

    /**
     * Unlike the other switches, this one is not mirrored to the adapter and only affects
     * getTimeMode on the energy tab.
     */
    fun setSwitchMounthSelected(isSelected: Boolean) {
        isSwitchMounthSelected = isSelected
    }

    fun setSwitchSelf(isSelected: Boolean) {
        isSwitchSelfconsumptionChecked = isSelected
        potencyEnergyAdapter.isSwitchSelfconsumptionChecked = isSelected
    }

    val switchSelfConsumtion get() = isSwitchSelfconsumptionChecked

    fun getAdapter(): PotencyEnergyRecyclerAdapter = potencyEnergyAdapter

    /**
     * Recomputes the ALL flag, replaces the items with the subdata for the current mode, kind and
     * self-consumption flag, then redraws the whole list.
     */
    fun updateAdapter() {
        potencyEnergyAdapter.isAllTechnologySelected = technologySelected == TechnologyPot.ALL
        potencyEnergyAdapter.setItems(getSubdataCurrent())
        potencyEnergyAdapter.notifyDataSetChanged()
    }

    /**
     * May be null, which is why every caller uses safe calls on it.
     */
    fun getSubdataCurrent() = potencyEnergyTimeModeData.getPotencyEnergySubdata(getTimeMode(), getPotencyEnergy(), isSwitchSelfconsumptionChecked)

    /**
     * With the technology switch on, the selector shows territories, otherwise technologies; the
     * same choice drives getItemsToFilterSelector, so selector indices line up with getTerritory
     * and getTechnology.
     */
    fun getItemSelectedToFilterSelector(): String {
        return if(isSwitchTecnologySelected()) {
            Territory.getString(territorySelected, context)
        } else {
            TechnologyPot.getString(technologySelected, context)
        }
    }

    fun getItemsToFilterSelector(): List<String> {
        return if(isSwitchTecnologySelected()) {
            getItemsTerritory().map { Territory.getString(it, context) }
        } else {
            getItemsTechnology().map { TechnologyPot.getString(it, context) }
        }
    }

    /**
     * An out-of-range index, such as -1, falls back to the default territory for POTENCY_ENERGY.
     */
    fun getTerritory(index: Int): Territory {
        getItemsTerritory().let {
            return if (index >= it.size || index < 0) Territory.getDefault(Category.POTENCY_ENERGY) else it[index]
        }
    }

    /**
     * Each insert goes to position 0, PENINSULA first and NATIONAL second, so when both are
     * missing the list begins NATIONAL, PENINSULA.
     */
    private fun getItemsTerritory(): List<Territory> {
        val itemsTerritory = Territory.getItemsTerritory(context, Category.POTENCY_ENERGY).toMutableList()
        if(!itemsTerritory.contains(Territory.PENINSULA)) itemsTerritory.add(0, Territory.PENINSULA)
        if(!itemsTerritory.contains(Territory.NATIONAL)) itemsTerritory.add(0, Territory.NATIONAL)
        return itemsTerritory
    }

    fun getTechnology(index: Int): TechnologyPot {
        getItemsTechnology().let {
            // An out-of-range index falls back to ALL.
            return if (index >= it.size || index < 0) TechnologyPot.ALL else it[index]
        }
    }

    /**
     * With self-consumption on, the technologies are the keys of the current subdata, sorted by
     * their localized names, or an empty list when there is no subdata; ALL is then put first if
     * it is absent, so the result always holds at least ALL.
     */
    private fun getItemsTechnology(): List<TechnologyPot> {
        val items = if(isSwitchSelfconsumptionChecked) {
            getSubdataCurrent()?.mapPotencyEnergyTechnology?.keys?.sortedBy { TechnologyPot.getString(it, context) } ?: emptyList()
        } else {
            TechnologyPot.getItemsTechnology(context, isModeEnergy)
        }
        val itemsTechnology = items.toMutableList()
        if(!itemsTechnology.contains(TechnologyPot.ALL)) itemsTechnology.add(0, TechnologyPot.ALL)
        return itemsTechnology
    }

    fun isNeededCallRequest() = NetworkUtilities.isInternetAvailable(context)

    fun isAllEmpty(): Boolean {
        return potencyEnergyTimeModeData.isAllEmpty(getTimeMode(), getPotencyEnergy(), isSwitchSelfconsumptionChecked)
    }

    /**
     * && binds tighter than ||. With the technology switch on, the result is true when the network
     * is up or the data is empty. With it off, the selected date must also differ from the
     * previous one.
     */
    fun isNeededCallRequest(context: Context): Boolean {
        return isSwitchTecnologySelected && (NetworkUtilities.isInternetAvailable(context) || isAllEmpty()) || !isSwitchTecnologySelected && (NetworkUtilities.isInternetAvailable(context) || isAllEmpty()) && dateTimeSelected != dateTimeSelectedBefore
    }

    /**
     * Passes the territory when the technology switch is on and the technology otherwise, and
     * returns false when there is no current subdata.
     */
    fun isNeededReloadItems() = getSubdataCurrent()?.isNeededReloadItems(if(isSwitchTecnologySelected) territorySelected else null, if(!isSwitchTecnologySelected) technologySelected else null) ?: false

    fun getMinDateTimeSelectable() = PotencyEnergy.getMinDateTimeSelectable(getPotencyEnergy(), context, getPotencyEnergy(), isSwitchSelfconsumptionChecked)

    /**
     * Month mode compares full instants, but year mode compares only year numbers, so a date in
     * the same year as the minimum is never before it in year mode, even when its month is
     * earlier.
     */
    fun isBeforeMinDateTimeSelectable(dateTime: DateTime) = isModeMonth() && dateTime.isBefore(getMinDateTimeSelectable()) || isModeYear() && dateTime.year < getMinDateTimeSelectable().year

    fun isAfterMinDateTimeSelectable(dateTime: DateTime) = isModeMonth() && dateTime.isAfter(getMinDateTimeSelectable()) || isModeYear() && dateTime.year > getMinDateTimeSelectable().year

    fun getMaxDateTimeSelectable() = PotencyEnergy.getMaxDateTimeSelectable(getPotencyEnergy())

    fun isAfterMaxDateTimeSelectable(dateTime: DateTime) = isModeMonth() && dateTime.isAfter(getMaxDateTimeSelectable()) || isModeYear() && dateTime.year > getMaxDateTimeSelectable().year

    fun isBeforeMaxDateTimeSelectable(dateTime: DateTime) = isModeMonth() && dateTime.isBefore(getMaxDateTimeSelectable()) || isModeYear() && dateTime.year < getMaxDateTimeSelectable().year

    val dateTimeSelected: DateTime get() {
        return when(getPotencyEnergy()) {
            PotencyEnergy.POTENCY -> dateTimeSelectedPotency
            PotencyEnergy.ENERGY -> dateTimeSelectedEnergy
        }
    }

    val dateTimeSelectedBefore: DateTime get() {
        return when(getPotencyEnergy()) {
            PotencyEnergy.POTENCY -> dateTimeSelectedPotencyBefore
            PotencyEnergy.ENERGY -> dateTimeSelectedEnergyBefore
        }
    }

    /**
     * Dates are normalized with withTimeExtend. Only the energy branch recomputes the adapter's
     * pre-cut flag, using the same calculation as the adapter's construction, because the flag
     * depends on the energy date alone.
     */
    fun setDateTimeSelected(dateTime: DateTime) {
        when(getPotencyEnergy()) {
            PotencyEnergy.POTENCY -> {
                dateTimeSelectedPotency = DateUtilities.withTimeExtend(dateTime)
            }
            PotencyEnergy.ENERGY -> {
                dateTimeSelectedEnergy = DateUtilities.withTimeExtend(dateTime)
                potencyEnergyAdapter.dateTimeSelfEnergyBreakdown = DateUtilities.RangeDate.isPreCut(DateUtilities.getRangeDateTimeSelfEnergyBreakdown(dateTimeSelectedEnergy))
            }
        }
    }

    /**
     * Leaves the adapter untouched; the previous date is read by isNeededCallRequest and
     * getDateToStringNotValidSelected.
     */
    fun setDateTimeSelectedBefore(dateTime: DateTime) {
        when(getPotencyEnergy()) {
            PotencyEnergy.POTENCY -> {
                dateTimeSelectedPotencyBefore = DateUtilities.withTimeExtend(dateTime)
            }
            PotencyEnergy.ENERGY -> {
                dateTimeSelectedEnergyBefore = DateUtilities.withTimeExtend(dateTime)
            }
        }
    }

    /**
     * Formats the previous date for the current tab, with month and year in month mode and only
     * the year otherwise.
     */
    fun getDateToStringNotValidSelected(): String {
        return DateUtilities.toStringPattern(dateTimeSelectedBefore, if(isModeMonth()) DateUtilities.Pattern.MONTH_3_LETTERS_YEAR else DateUtilities.Pattern.YEAR)
    }

    /**
     * With the technology switch on, this loads technologies for the selected territory, otherwise
     * territories for the selected technology; it does nothing when there is no subdata.
     */
    fun loadItemsPotencyEnergy() {
        getSubdataCurrent()?.also {
            if(isSwitchTecnologySelected) {
                it.loadItemsTechnology(territorySelected)
            } else {
                it.loadItemsTerritory(technologySelected)
            }
        }
    }

    /**
     * A single technology chosen with the technology switch off uses that technology's colour
     * pair; every other case uses the default pair. The first colour goes to the vertida slice and
     * the second to the self-consumption slice, matching the order of the entries below.
     */
    fun loadChartDataEnergy(floatVertida: Float?, floatAuto: Float?) {
        val listColor = if(!isSwitchTecnologySelected){
            if(technologySelected != TechnologyPot.ALL) {
                listOf(
                    ContextCompat.getColor(context, TechnologyPot.getResourceColor(technologySelected)),
                    ContextCompat.getColor(context, TechnologyPot.getResourceColorSelf(technologySelected))
                )
            } else {
                listOf(
                    ContextCompat.getColor(context, R.color.potencyBreakdownVertida),
                    ContextCompat.getColor(context, R.color.potencyBreakdownSelf)
                )
            }
        } else {
            listOf(
                ContextCompat.getColor(context, R.color.potencyBreakdownVertida),
                ContextCompat.getColor(context, R.color.potencyBreakdownSelf)
            )
        }
        // A null value becomes a slice of 0, and its label is formatted from 0.0.
        val values = listOf(
            PieEntry(floatVertida ?: 0f, "${(floatVertida?.toDouble() ?: 0.0).formatter1DecimalsToString()}%"),
            PieEntry(floatAuto ?: 0f, "${(floatAuto?.toDouble() ?: 0.0).formatter1DecimalsToString()}%")
        )
        // The data set is replaced on each call, with an empty legend label, and slice values are
        // not drawn on the chart.
        chartData.pieDataSetEnergy = PieDataSet(values, "")
        chartData.pieDataSetEnergy?.apply {
            setValueTextSize(10f)
            sliceSpace = 1f
            colors = listColor
            setDrawValues(false)
            selectionShift = 1f
        }
    }

    /**
     * Wraps whatever data set loadChartDataEnergy stored last, so call that first to get the
     * current slices.
     */
    fun getPieData(): PieData {
        return PieData(chartData.pieDataSetEnergy)
    }

}
