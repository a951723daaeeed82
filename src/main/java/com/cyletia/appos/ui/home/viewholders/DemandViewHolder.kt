/*
 * Renders the home screen's demand card: six megawatt readings and a line chart built from a
 * DemandData series map plus optional TechnologyData renewable and emissions-free series. bind
 * sets visibility, titles and unit suffixes, then passes the item to the base class's
 * updateViewAndRunLogic. runLogic picks one minute, reads each figure at that minute, rebuilds the
 * chart lines through loadLineDataSets, checkTechnologies and chargeItemsEntry, and paints them.
 * Two session flags decide which technology series join the chart and how lines are trimmed to a
 * shared end minute. The companion's homeDataPrevious holds a clone of the last rendered item so
 * the next paint animates only when the demand data changed.
 */
package com.cyletia.appos.ui.home.viewholders

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.cyletia.appos.R
import com.cyletia.appos.databinding.AdapterHomeDemandBinding
import com.cyletia.appos.model.Value
import com.cyletia.appos.model.demand.Demand
import com.cyletia.appos.model.demand.DemandData
import com.cyletia.appos.model.demand.TechnologyData
import com.cyletia.appos.model.demand.TechnologyDem
import com.cyletia.appos.model.home.HomeData
import com.cyletia.appos.session.Session
import com.cyletia.appos.session.SessionKey
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.POSITIONLESS
import com.cyletia.appos.utility.POSITIONPLUS
import com.cyletia.appos.utility.configDemand
import com.cyletia.appos.utility.configGeneration
import com.cyletia.appos.utility.formatter0DecimalsToString
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.paint
import com.cyletia.appos.utility.rangeMinutesToString
import com.cyletia.appos.utility.setChartConfigHomeDemand
import com.cyletia.appos.utility.setRendererCustom
import com.cyletia.appos.utility.setVisibility
import com.cyletia.appos.utility.enums.Territory

class DemandViewHolder(
    context: Context,
    view: View,
    onCardSelected: (HomeData) -> Unit,
    retryCallback: (item: HomeData, isPrevious: Boolean) -> Unit
) : HomeViewHolder(context, view, onCardSelected, retryCallback) {

    /**
     * Each view the base class needs comes from its own bind call on the same root view, so all of
     * them point into one layout.
     */
    override val progressLoadingBig: ProgressBar = AdapterHomeDemandBinding.bind(view).progressLoadingBigDemand
    override val progressLoadingSmall: ProgressBar = AdapterHomeDemandBinding.bind(view).progressLoadingSmallDemand
    override val head: View = AdapterHomeDemandBinding.bind(view).headerDemand
    override val tvTitle: TextView = AdapterHomeDemandBinding.bind(view).tvTitleDemand
    override val tvUpdate: TextView = AdapterHomeDemandBinding.bind(view).tvUpdateDemand
    override val body: View = AdapterHomeDemandBinding.bind(view).bodyDemand
    override val cloudAndProgressHeader: View = AdapterHomeDemandBinding.bind(view).cloudAndProgressHeaderDemand
    override val ivRetryWithData: ImageView = AdapterHomeDemandBinding.bind(view).ivRetryWithDataDemand
    override val itemEmptyWithoutData: View = AdapterHomeDemandBinding.bind(view).itemEmptyWithoutDataDemand.root

    /**
     * Rebuilt on every runLogic pass, since it is cleared before lines are loaded, so lines from
     * an earlier item never carry over into the next chart.
     */
    private val lineDataSets = arrayListOf<ILineDataSet>()
    private val binding = AdapterHomeDemandBinding.bind(itemView)

    companion object {
        // Lives in the companion, so one value is shared by every DemandViewHolder. runLogic
        // writes it last and paintChart reads it, which lets a rebind with equal data skip the
        // chart animation.
        var homeDataPrevious: HomeData? = null
    }

    /**
     * False for any other HomeData subtype, for a null value, and for a value whose series are all
     * empty.
     */
    override fun isAllData(homeData: HomeData) = homeData is HomeData.Demand && homeData.value?.isAllEmpty() == false

    /**
     * Rebuilds a Demand item from the demand and technology data kept in Session for the current
     * territory, keeping the given adapter position.
     */
    override fun getHomeDataPrevious(position: Int): HomeData {
        return HomeData.Demand(
            value = Session.getDemandData(context = context, isTerritoryCurrent = true),
            valueTechnology = Session.getTechData(context = context, isTerritoryCurrent = true),
            position = position
        )
    }

    override fun bind(item: HomeData, position: Int) {

        // Throws ClassCastException if the adapter pairs this holder with any other HomeData
        // subtype.
        item as HomeData.Demand

        // The self-consumption container shows only when the self-demand date range is not
        // pre-cut; checkTechnologies uses the same test to drop that series from the chart.
        setVisibility(binding.ccAutoContainer, !DateUtilities.RangeDate.isPreCut(DateUtilities.getRangeDateTimeSelfDemand(context)), true)
        setVisibility(binding.ccRenewableContainer, Session.getBoolean(context = context, key = SessionKey.DEMAND_RENEWABLE, defaultValue = false), true)
        setVisibility(binding.ccEmissionsContainer, Session.getBoolean(context = context, key = SessionKey.DEMAND_EMISSIONSFREE, defaultValue = false), true)

        // titles
        binding.tvRealTitle.text = Demand.getString(Demand.REAL, context)
        binding.tvPrevistaTitle.text = Demand.getString(Demand.FORECAST, context)
        binding.tvProgramadaTitle.text = Demand.getString(Demand.SCHEDULED, context)
        binding.tvAutoTitle.text = Demand.getString(Demand.SELFCONSUMPTION, context)
        binding.tvRenewableTitle.text = Demand.getString(Demand.RENEWABLE, context)
        binding.tvEmissionsTitle.text = Demand.getString(Demand.EMISSIONFREE, context)

        // suffixes
        binding.tvRealDataSuffix.text = getStringExtend(context = context, idString = R.string.general_megawatt)
        binding.tvPrevistaDataSuffix.text = getStringExtend(context = context, idString = R.string.general_megawatt)
        binding.tvProgramadaDataSuffix.text = getStringExtend(context = context, idString = R.string.general_megawatt)
        binding.tvAutoDataSuffix.text = getStringExtend(context = context, idString = R.string.general_megawatt)
        binding.tvRenewableDataSuffix.text = getStringExtend(context = context, idString = R.string.general_megawatt)
        binding.tvEmissionsDataSuffix.text = getStringExtend(context = context, idString = R.string.general_megawatt)

        // Labels are set before this hand-off, so they are in place whatever the base class then
        // does with the item.
        updateViewAndRunLogic(item)
    }

    override fun runLogic(homeData: HomeData, isPrevious: Boolean) {

        homeData as HomeData.Demand

        // Throws if value is null; isAllData reports false for a null value.
        val demandData = homeData.value!!
        val itemTechnology = homeData.valueTechnology

        // The territory is resolved once here and reused for the zero-value rule, the line
        // styling, the saved territory and the update label.
        val territory = getTerritory(homeData, isPrevious)

        // get the real value
        val lastdataOfTheDay = demandData.map[Demand.REAL]?.lastOrNull()?.realMinutes ?: 0f

        // get the real value from renewable
        val lastdataOfTheDayRenewable = itemTechnology?.mapTechnology?.get(TechnologyDem.RENEWABLE)?.lastOrNull()?.realMinutes ?: lastdataOfTheDay

        // get the real value from emissions
        val lastdataOfTheDayEmissions = itemTechnology?.mapTechnology?.get(TechnologyDem.EMISSIONFREE)?.lastOrNull()?.realMinutes ?: lastdataOfTheDay

        // get the conditions
        val ON_RENEWABLE = Session.getBoolean(context = context, key = SessionKey.DEMAND_RENEWABLE, defaultValue = false)
        val ON_EMISSIONS = Session.getBoolean(context = context, key = SessionKey.DEMAND_EMISSIONSFREE, defaultValue = false)

        // now minute of "Demanda en tiempo real"
        val realMinutes = if (ON_RENEWABLE || ON_EMISSIONS) {

            // With either flag on, the display minute follows how far each series reaches.
            // Example: REAL ends at minute 600 and renewable at 590, so 600 > 590 and the
            // technology's available minute is used. If renewable and emissions both reach at
            // least as far as REAL, the REAL minute is used. With both flags off, the REAL minute
            // is always used.
            if ((lastdataOfTheDay > lastdataOfTheDayRenewable) || (lastdataOfTheDay > lastdataOfTheDayEmissions)) {
                // the real data goes further than the technologies, so the technology minute is used
                itemTechnology?.getMinuteAvailableAtMoment() ?: 0f

            } else {
                if ((lastdataOfTheDay <= lastdataOfTheDayRenewable) || (lastdataOfTheDay <= lastdataOfTheDayEmissions)) {
                    demandData.getMinuteAvailableAtMoment(Demand.REAL)
                } else {
                    demandData.getMinuteAvailableAtMoment(Demand.REAL)
                }
            }

        } else {
            demandData.getMinuteAvailableAtMoment(Demand.REAL)
        }

        // now we get the values with this minute
        // previsions

        val routePost = demandData.getValue(demand = Demand.FORECAST, minutes = realMinutes)
        // The && binds tighter than ||. A missing forecast always gives null, but a zero forecast
        // becomes null only for Ceuta and Melilla. Null is then shown as a hyphen, while any other
        // territory shows "0".
        val routePostWithZeroIfIsull = if (routePost == null || (territory == Territory.CEUTA || territory == Territory.MELILLA) && routePost == 0) {
            null
        } else {
            formatter0DecimalsToString(data = routePost)
        }

        // self consumption
        val selfConsumptionPost = demandData.getValue(demand = Demand.SELFCONSUMPTION, minutes = realMinutes)
        // Same rule as the forecast: a zero self-consumption figure is hidden only for Ceuta and
        // Melilla.
        val selfConsumptionPostWithZeroIfIsull = if (selfConsumptionPost == null || (territory == Territory.CEUTA || territory == Territory.MELILLA) && selfConsumptionPost == 0) null else formatter0DecimalsToString(selfConsumptionPost)

        // set the data
        binding.tvRealData.text = demandData.getValue(demand = Demand.REAL, minutes = realMinutes)?.let { formatter0DecimalsToString(it) } ?: getStringExtend(context, R.string.hyphen)
        // Every reading falls back to the hyphen string when its value is missing at realMinutes,
        // or when the whole technology data is null.
        binding.tvPrevistaData.text = routePostWithZeroIfIsull ?: getStringExtend(context, R.string.hyphen)
        binding.tvProgramadaData.text = demandData.getValue(demand = Demand.SCHEDULED, minutes = realMinutes)?.let { formatter0DecimalsToString(it) } ?: getStringExtend(context, R.string.hyphen)
        binding.tvAutoData.text = selfConsumptionPostWithZeroIfIsull ?: getStringExtend(context, R.string.hyphen)
        binding.tvRenewableData.text = itemTechnology?.getValue(id = TechnologyDem.RENEWABLE, minutes = realMinutes)?.value?.let { formatter0DecimalsToString(it) } ?: getStringExtend(context, R.string.hyphen)
        binding.tvEmissionsData.text = itemTechnology?.getValue(id = TechnologyDem.EMISSIONFREE, minutes = realMinutes)?.value?.let { formatter0DecimalsToString(it) } ?: getStringExtend(context, R.string.hyphen)

        // The listener captures this item, so a tap on the chart reports the item of the latest
        // runLogic pass.
        binding.demandHomechart.setOnClickListener { onCardSelected(homeData) }

        // set the configuration of the chart
        binding.demandHomechart.setRendererCustom()

        binding.demandHomechart.setChartConfigHomeDemand()

        // Clearing here matters when itemTechnology is null: loadLineDataSets is then skipped and
        // the chart is painted with no lines instead of stale ones.
        lineDataSets.clear()

        // Without technology data no line is built, not even the REAL line, because
        // loadLineDataSets is the only place that fills lineDataSets.
        itemTechnology?.let {
            // get the lines
            loadLineDataSets(
                demandData = demandData,
                itemTechnology = it,
                territory = territory
            )
        }

        // paint the chart
        paintChart(demandData = demandData)

        // set highlight line to false
        binding.demandHomechart.data.isHighlightEnabled = false

        // save de territory
        Session.saveTerritoryDemandPrevious(context, territory)

        // text update
        // get the minutes for the tvUpdate

        var minutes = realMinutes
        // Shifts the label minute by one hour; POSITIONPLUS wins if both flags are set. Example:
        // realMinutes 600 with POSITIONPLUS becomes 540. Before this, the territory is saved so
        // that getTerritory can return it on later passes.
        if (POSITIONPLUS) minutes -= 60 else if (POSITIONLESS) minutes += 60

        // set tv with the message for this territory and that minutes
        tvUpdate.text = "${Territory.getString(territory, context)}  \u00B7  ${rangeMinutesToString(minutes.toInt())}"

        // Written only after paintChart has compared against the old value. Moving it earlier
        // would make the comparison see the current data and never animate.
        homeDataPrevious = homeData.clone()
    }

    /**
     * Appends one Entry, with x set to realMinutes and y set to the value as a float, and returns
     * the same list it was given.
     */
    private fun chargeList(
        itemsEntry: ArrayList<Entry>,
        value: Value
    ) = itemsEntry.apply {
        Entry(value.realMinutes, value.value.toFloat()).also { add(it) }
    }

    /**
     * Recomputes the same last minutes as runLogic, because chargeItemsEntry needs them to trim
     * lines to a shared end.
     */
    private fun loadLineDataSets(demandData: DemandData, itemTechnology: TechnologyData, territory: Territory) {

        // get the real value
        val lastdataOfTheDay = demandData.map[Demand.REAL]?.lastOrNull()?.realMinutes ?: 0f

        // get the real value from renewable
        val lastdataOfTheDayRenewable = itemTechnology.mapTechnology[TechnologyDem.RENEWABLE]?.lastOrNull()?.realMinutes ?: lastdataOfTheDay

        // get the real value from emissions
        val lastdataOfTheDayEmissions = itemTechnology.mapTechnology[TechnologyDem.EMISSIONFREE]?.lastOrNull()?.realMinutes ?: lastdataOfTheDay

        // get the conditions
        val ON_RENEWABLE = Session.getBoolean(context = context, key = SessionKey.DEMAND_RENEWABLE, defaultValue = false)
        val ON_EMISSIONS = Session.getBoolean(context = context, key = SessionKey.DEMAND_EMISSIONSFREE, defaultValue = false)

        // get the items available at the real lines
        val dataReal = demandData.map[Demand.REAL]!!

        // The loop runs over the keys of checkTechnologies' result, sorted by orderChart from
        // highest to lowest, so that order is the order lines are added to the chart. That call
        // changes demandData.map in place.
        lineDataSets.clear()

        // generate the lines and config
        for (demand in checkTechnologies(demandData, itemTechnology).map.keys.sortedByDescending { it.orderChart }) {

            // determination of the technology to use depending on the demand and the conditions
            val itemsValue = if (ON_RENEWABLE && demand == Demand.RENEWABLE) {
                itemTechnology.mapTechnology[TechnologyDem.RENEWABLE]
            } else if (ON_EMISSIONS && demand == Demand.EMISSIONFREE) {
                itemTechnology.mapTechnology[TechnologyDem.EMISSIONFREE]
            } else {
                // Throws if the map has no series for this key.
                demandData.map[demand]!!
            }

            val itemsEntry = chargeItemsEntry(
                reneON = ON_RENEWABLE,
                emiON = ON_EMISSIONS,
                demand = demand,
                lastminuteE = lastdataOfTheDayEmissions,
                lastminuteR = lastdataOfTheDayRenewable,
                lastminuteReal = lastdataOfTheDay,
                demandData = demandData,
                itemTechnology = itemTechnology,
                dataReal = dataReal,
                itemsValue = itemsValue
            )

            // we set the chart configuration
            val technology: TechnologyDem? = if (demand == Demand.RENEWABLE) {
                TechnologyDem.RENEWABLE
            } else if (demand == Demand.EMISSIONFREE) {
                TechnologyDem.EMISSIONFREE
            } else {
                null
            }

            // Renewable and emissions-free lines take technology styling from configGeneration;
            // all other lines use configDemand.
            val lineDataSet = technology?.let {
                // For Ceuta and Melilla, noline is true when every value in the series is 0.0; a
                // null itemsValue gives false.
                LineDataSet(itemsEntry, demand.name).configGeneration(context = context, technologyTech = it)
            } ?: LineDataSet(itemsEntry, demand.name).configDemand(
                context = context, id = demand, noline = (territory == Territory.CEUTA || territory == Territory.MELILLA) && (itemsValue?.all { it.value == 0.0 } == true)
            )

            // add
            lineDataSets.add(lineDataSet)
        }
    }

    /**
     * Builds the chart points for one series, trimming REAL, RENEWABLE and EMISSIONFREE to a
     * common length when a flag is on and their last minutes differ. Every other series, and every
     * case with equal last minutes, falls through to the plain copy at the end.
     */
    private fun chargeItemsEntry(
        reneON: Boolean,
        emiON: Boolean,
        demand: Demand,
        lastminuteE: Float,
        lastminuteR: Float,
        lastminuteReal: Float,
        demandData: DemandData,
        itemTechnology: TechnologyData,
        dataReal: List<Value>,
        itemsValue: List<Value>?,
    ): ArrayList<Entry> {

        // generate the entry to chart
        val itemsEntry = arrayListOf<Entry>()

        // if the conditions are on and we have a technology disponible
        if ((reneON || emiON) && (
                demand == Demand.REAL ||
                        demand == Demand.RENEWABLE ||
                        demand == Demand.EMISSIONFREE
                ) && (
                lastminuteReal > lastminuteR ||
                        lastminuteReal > lastminuteE
                )
        ) {
            // get the technology (renewable or emissions) used as reference
            val lastminute = if (lastminuteR > lastminuteE) {
                // The reference is the technology whose series ends earlier, with ties going to
                // renewable. Example: renewable ends at 590 and emissions at 600, so RENEWABLE is
                // the reference.
                TechnologyDem.EMISSIONFREE
            } else if (lastminuteR < lastminuteE) {
                TechnologyDem.RENEWABLE
            } else {
                TechnologyDem.RENEWABLE
            }

            // get the main value
            var value = itemTechnology.mapTechnology[lastminute]
            // Iteration covers the reference series as read before the loop, so reassigning value
            // inside it does not change the loop. The REAL line therefore gets one point per
            // reference entry, using REAL's value at the same index or a default Value if REAL is
            // null.
            value?.forEachIndexed { index, _ ->
                if (demand == Demand.REAL) {
                    value = demandData.map[Demand.REAL]
                    chargeList(itemsEntry, value?.get(index) ?: Value())
                }
            }

            // In this branch the technology lines keep their full series, since they are the ones
            // ending earlier.
            if (demand == Demand.RENEWABLE) {
                itemTechnology.mapTechnology[TechnologyDem.RENEWABLE]?.forEach {
                    chargeList(itemsEntry, it)
                }
            } else if (demand == Demand.EMISSIONFREE) {
                itemTechnology.mapTechnology[TechnologyDem.EMISSIONFREE]?.forEach {
                    chargeList(itemsEntry, it)
                }
            }
        } else if ((reneON || emiON) && (
                demand == Demand.REAL ||
                        demand == Demand.RENEWABLE ||
                        demand == Demand.EMISSIONFREE
                ) && (
                lastminuteReal < lastminuteR ||
                        lastminuteReal < lastminuteE
                )
        ) {
            // get the main value
            dataReal.forEachIndexed { index, realValue ->
                if (demand == Demand.RENEWABLE) {
                    // Here REAL ends earlier, so each technology line is cut to REAL's index
                    // count, with a default Value if that technology series is missing.
                    chargeList(itemsEntry, itemTechnology.mapTechnology[TechnologyDem.RENEWABLE]?.get(index) ?: Value())
                } else if (demand == Demand.EMISSIONFREE) {
                    chargeList(itemsEntry, itemTechnology.mapTechnology[TechnologyDem.EMISSIONFREE]?.get(index) ?: Value())
                } else {
                    chargeList(itemsEntry, realValue)
                }
            }
        } else {
            // A null itemsValue gives an empty list, so no points are drawn for that series.
            itemsValue?.forEach {
                chargeList(itemsEntry, it)
            }
        }

        return itemsEntry
    }

    /**
     * Changes the given map in place and returns the same instance, so the removal and additions
     * also stay on the HomeData that holds it.
     */
    private fun checkTechnologies(demandData: DemandData, itemTechnology: TechnologyData): DemandData {
        if (DateUtilities.RangeDate.isPreCut(DateUtilities.getRangeDateTimeSelfDemand(context))) {
            // Removing through the keys view also removes the entry from the map, which keeps the
            // self-consumption line off the chart while its container is hidden.
            demandData.map.keys.remove(Demand.SELFCONSUMPTION)
        }

        if (
            Session.getBoolean(context = context, key = SessionKey.DEMAND_RENEWABLE, defaultValue = false) &&
            !itemTechnology.isAllEmpty()
        ) {
            // The renewable line is set only when its technology series is present, even when
            // other technology series are present.
            itemTechnology.mapTechnology[TechnologyDem.RENEWABLE]?.let { demandData.map[Demand.RENEWABLE] = it }
        }

        if (
            Session.getBoolean(context = context, key = SessionKey.DEMAND_EMISSIONSFREE, defaultValue = false) &&
            !itemTechnology.isAllEmpty()
        ) {
            // As with renewable, the series is added only if the emissions-free key exists in the
            // technology map.
            itemTechnology.mapTechnology[TechnologyDem.EMISSIONFREE]?.let { demandData.map[Demand.EMISSIONFREE] = it }
        }

        return demandData
    }

    private fun paintChart(demandData: DemandData) {
        // Animates when there is no earlier item, or when this demand data differs from the data
        // stored in homeDataPrevious.
        binding.demandHomechart.paint(
            data = LineData(lineDataSets),
            animate = homeDataPrevious?.let { demandData != (it as HomeData.Demand).value } ?: true
        )
    }

    private fun getTerritory(homeData: HomeData, isPrevious: Boolean): Territory {
        // The condition reduces to showLoadingSmall || isPrevious. Either one returns the
        // territory saved by the last runLogic pass; otherwise the current territory is used.
        return if (!(!homeData.showLoadingSmall && !isPrevious)) {
            Session.getTerritoryDemandPrevious(context)
        } else {
            Session.getTerritoryDemandCurrent(context)
        }
    }
}
