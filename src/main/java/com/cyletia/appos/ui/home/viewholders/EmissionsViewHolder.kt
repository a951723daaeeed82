/*
 * Fills the emissions card of the home list from HomeData.Emissions. bind sets the fixed labels
 * and restores the bar to the last progress, then calls updateViewAndRunLogic from HomeViewHolder.
 * runLogic picks a territory from Session and reads the emission factor at the available minute.
 * It then shows a capped percentage bar, the factor and total amounts, and an update line with the
 * territory and time range. The companion fields keep the last progress and data across every
 * instance, so a new bind starts the bar where the previous run left it.
 */
package com.cyletia.appos.ui.home.viewholders

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.cyletia.appos.R
import com.cyletia.appos.databinding.AdapterHomeEmissionsBinding
import com.cyletia.appos.model.generation.TechnologyGen
import com.cyletia.appos.model.home.HomeData
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.POSITIONLESS
import com.cyletia.appos.utility.POSITIONPLUS
import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.formatter0DecimalsToString
import com.cyletia.appos.utility.formatter3DecimalsToString
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.progressAnimated
import com.cyletia.appos.utility.rangeMinutesToString
import kotlin.math.roundToInt

class EmissionsViewHolder(
    context: Context,
    view: View,
    onCardSelected: (HomeData) -> Unit,
    retryCallback: (HomeData, Boolean) -> Unit
) : HomeViewHolder(context, view, onCardSelected, retryCallback) {

    private val binding = AdapterHomeEmissionsBinding.bind(itemView)

    /**
     * These fields are shared by every EmissionsViewHolder, not held per instance. The progress
     * set by any runLogic is the value the next bind shows first.
     */
    companion object {
        var homeDataPrevious: HomeData? = null
        var progress: Int = 0
    }

    override val progressLoadingBig = binding.progressLoadingBigEmissions
    override val progressLoadingSmall = binding.progressLoadingSmallEmissions

    override val head: View = binding.headerEmissions
    override val tvTitle = binding.tvTitleEmissions
    override val tvUpdate = binding.tvUpdateEmissions
    override val body: View = binding.bodyEmissions

    override val cloudAndProgressHeader: View = binding.cloudAndProgressHeaderEmissions
    override val ivRetryWithData: ImageView = binding.ivRetryWithDataEmissions
    override val itemEmptyWithoutData: View = binding.itemEmptyWithoutDataEmissions.root

    /**
     * An item counts as full only when it is the Emissions case with a non-null value, and neither
     * the whole value nor its emission-factor series is empty.
     */
    override fun isAllData(homeData: HomeData): Boolean {
        return homeData is HomeData.Emissions && homeData.value != null
                && !homeData.value!!.isAllEmpty() && !homeData.value!!.isAllEmptyFactorEmissions()
    }

    /**
     * Rebuilds an Emissions item from the emissions data kept in Session, tagged with the given
     * adapter position.
     */
    override fun getHomeDataPrevious(position: Int): HomeData {
        val emissionsData = Session.getEmissionsData(context, false)
        return HomeData.Emissions(emissionsData, position)
    }

    override fun bind(item: HomeData, position: Int) {
        // The cast throws ClassCastException if any other HomeData case is bound to this holder.
        val homeData = item as HomeData.Emissions


        binding.tvFactorEmissionsTitle.text =
            context.getStringExtend(R.string.home_emissions_factor)
        binding.tvEmissionsSubtitle.text = context.getStringExtend(R.string.emissions_emissions)
        binding.eqh2d.text = context.getStringExtend(R.string.home_emissions_tco_suffix)
        binding.eqh2.text = context.getStringExtend(R.string.home_emissions_suffix)
        binding.eqh.text =
            context.getStringExtend(R.string.home_emissions_eqh_suffix)

        // Sets the bar to the stored progress without animation, so it shows the earlier value
        // until runLogic animates it again.
        binding.progressEmissions.progress = progress
        updateViewAndRunLogic(homeData)
    }

    override fun runLogic(homeData: HomeData, isPrevious: Boolean) {
        homeData as HomeData.Emissions
        // A null value throws NullPointerException here.
        val emissionsAux = homeData.value!!

        val territory = getTerritory(homeData, isPrevious)
        // The chosen territory is saved as the previous one, so a later call made while small
        // loading is shown or with isPrevious reads this same territory back.
        Session.saveTerritoryEmissionsPrevious(context, territory)

        // Obtenemos el minuto disponible dentro de este rango
        var minuteAvailable =
            emissionsAux.getMinuteAvailableAtMoment(TechnologyGen.FACTOREMISSION)

        // When getValue returns null, the bar goes to 0 and both amount fields show a hyphen.
        val emissionFactor = emissionsAux.getValue(TechnologyGen.FACTOREMISSION, minuteAvailable)

        // Porcentaje del factor de emisión, limitado a 100
        progress = ((emissionFactor?.emissions ?: 0.0) * 100).roundToInt()
        // For example, a factor of 0.256 gives 25.6, which rounds to 26. A factor of 1.2 gives
        // 120, which is capped to 100 here.
        if (progress > 100)
            progress = 100

        progressAnimated(binding.progressEmissions, progress, 800)

        // The factor is shown with three decimals, while the total is rounded to a whole number
        // before it is formatted.
        binding.factorEmissionsAmount.text = emissionFactor?.let {
            formatter3DecimalsToString(
                emissionFactor.emissions
            )
        } ?: context.getStringExtend(R.string.hyphen)
        binding.emissionsAmount.text =
            emissionFactor?.let { formatter0DecimalsToString(emissionFactor.totalValue.roundToInt()) }
                ?: context.getStringExtend(
                    R.string.hyphen
                )
        var minuteAvailableUpdate = minuteAvailable.toFloat()
        // This when has no subject, so each branch is a boolean test and the first true one wins.
        // For example, minute 600 becomes 540 when POSITIONPLUS holds, 660 when only POSITIONLESS
        // holds, and stays 600 otherwise.
        minuteAvailableUpdate = when {
            POSITIONPLUS -> minuteAvailableUpdate.minus(60)
            POSITIONLESS -> minuteAvailableUpdate.plus(60)
            else -> minuteAvailableUpdate
        }

        // The update line reads as the territory name, a middle dot with two spaces on each side,
        // and the minute range text.
        tvUpdate.text =
            StringBuilder().append(Territory.getString(territory, context)).append("  \u00b7  ")
                .append(minuteAvailableUpdate.toInt().rangeMinutesToString()).toString()

        // A clone of the item, not the item itself, is stored in the shared companion field.
        homeDataPrevious = homeData.clone()
    }

    /**
     * The current territory is used only for a normal run, with no small loading and isPrevious
     * false. Every other case reuses the previous territory saved by an earlier runLogic.
     */
    private fun getTerritory(homeData: HomeData, isPrevious: Boolean): Territory {
        return if (!homeData.showLoadingSmall && !isPrevious) {
            Session.getTerritoryEmissionsCurrent(context)
        } else {
            Session.getTerritoryEmissionsPrevious(context)
        }
    }
}
