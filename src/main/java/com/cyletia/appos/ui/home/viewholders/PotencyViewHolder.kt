/*
 * Fills a home-screen card with the total power and a list of technologies, and adds a
 * self-consumption total when both self-consumption date ranges are not pre-cut. The base
 * HomeViewHolder receives the views exposed by the overridden properties. bind sets the ranking
 * title and passes the item to updateViewAndRunLogic. runLogic picks a territory from Session,
 * saves it as the previous one, reloads technology items when needed, fills the amounts with a
 * hyphen fallback, and keeps a clone in the shared homeDataPrevious. getHomeDataPrevious rebuilds
 * a Potency item from the month data stored in Session.
 */
package com.cyletia.appos.ui.home.viewholders

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.cyletia.appos.R
import com.cyletia.appos.adapter.HomePotencyRecyclerAdapter
import com.cyletia.appos.databinding.AdapterHomePotencyEnergyBinding
import com.cyletia.appos.model.home.HomeData
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.DateUtilities.Companion.toStringPattern
import com.cyletia.appos.utility.formatter1DecimalsToString
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.setCustomBackgroundColor
import com.cyletia.appos.utility.setVisibility
import com.cyletia.appos.utility.enums.Territory
import java.util.Locale

class PotencyViewHolder(
    context: Context,
    view: View,
    onCardSelected: (homeData: HomeData) -> Unit,
    retryCallback: (homeData: HomeData, prev: Boolean) -> Unit
) :
    HomeViewHolder(
        context,
        view,
        onCardSelected,
        retryCallback
    ) {

    /**
     * Each override calls bind(view) on its own, so every property resolves its widget from the
     * same item view.
     */
    override val progressLoadingBig: ProgressBar =
        AdapterHomePotencyEnergyBinding.bind(view).progressLoadingBigPotencyEnergy
    override val progressLoadingSmall: ProgressBar =
        AdapterHomePotencyEnergyBinding.bind(view).progressLoadingSmallPotencyEnergy
    override val head: View = AdapterHomePotencyEnergyBinding.bind(view).headerPotencyEnergy
    override val tvTitle: TextView = AdapterHomePotencyEnergyBinding.bind(view).tvTitlePotencyEnergy
    override val tvUpdate: TextView =
        AdapterHomePotencyEnergyBinding.bind(view).tvUpdatePotencyEnergy
    override val body: View = AdapterHomePotencyEnergyBinding.bind(view).bodyPotencyEnergy
    override val cloudAndProgressHeader: View =
        AdapterHomePotencyEnergyBinding.bind(view).cloudAndProgressHeaderPotencyEnergy
    override val ivRetryWithData: ImageView =
        AdapterHomePotencyEnergyBinding.bind(view).ivRetryWithDataPotencyEnergy
    override val itemEmptyWithoutData: View =
        AdapterHomePotencyEnergyBinding.bind(view).itemEmptyWithoutDataPotencyEnergy.root
    private val binding = AdapterHomePotencyEnergyBinding.bind(itemView)


    companion object {
        // Lives in the companion object, so all instances share it, and every runLogic call
        // overwrites it.
        var homeDataPrevious: HomeData? = null
    }


    override fun isAllData(homeData: HomeData): Boolean {
        // A null value makes the comparison null == false, which is false, so only a Potency item
        // with non-empty data counts as complete.
        return (homeData is HomeData.Potency && homeData.value?.isAllEmpty() == false)
    }

    /**
     * Ignores the current item and builds a new Potency item from Session data, using the given
     * position.
     */
    override fun getHomeDataPrevious(position: Int): HomeData =
        HomeData.Potency(Session.getPotencyEnergyModeDataPotencyMonthHome(context), position)


    override fun bind(item: HomeData, position: Int) {
        // The cast throws if any other HomeData subtype reaches this holder.
        item as HomeData.Potency
        binding.tvRankingTechTitle.text = context.getStringExtend(R.string.home_technologies_ranking)
        updateViewAndRunLogic(item)
    }

    override fun runLogic(homeData: HomeData, isPrevious: Boolean) {
        // Variables extras para la lógica
        homeData as HomeData.Potency
        // Throws if the value is null, so runLogic needs data to be present.
        val potencyEnergyMode = homeData.value!!

        // Datos de la tarjeta
        val potencyData = potencyEnergyMode.map.get(false)
        // The map is keyed by a boolean: false holds power data and true holds self-consumption
        // data, and either may be missing.
        val selfConsumptionData = potencyEnergyMode.map.get(true)

        // Hay autoconsumo?
        val hasSelfConsumption =
            !DateUtilities.RangeDate.isPreCut(DateUtilities.getRangeDateTimePotencySelf(context)) &&
                    !DateUtilities.RangeDate.isPreCut(DateUtilities.getRangeDateTimeEnergySelf(context))

        // Territiorio actual y anterior
        val territoryCurrent =
            if (!homeData.showLoadingSmall && !isPrevious) {
                // The current territory is used only when the small loader is hidden and this is
                // not a previous-data run; otherwise the saved previous territory is reused.
                Session.getTerritoryPotencyEnergyCurrent(context) // Territorio actual
            } else {
                Session.getTerritoryPotencyEnergyPrevious(context) // Se recupera el territorio anterior
            }
        // Saving the chosen territory makes it the previous one for the next loading or retry
        // pass, so the card keeps showing the same territory.
        Session.saveTerritoryPotencyEnergyPrevious(context,territoryCurrent)

        // Updates con Territorio y fecha actual
        tvUpdate.text = "${Territory.getString(territoryCurrent, context)}  ·  " +
                DateUtilities.dateTimeNow.toStringPattern(DateUtilities.Pattern.MONTH_3_LETTERS).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

        // Control de cargar items de las Subentidades
        potencyData?.let {
            // Technology items are loaded only when the data reports that the territory requires
            // it.
            if (it.isNeededReloadItems(territoryCurrent)) {
                it.loadItemsTechnology(territoryCurrent)
            }
        }

        // Base:
        binding.itemPotency.tvAdapterPotencyEnergyTitle.text =
            context.getStringExtend(R.string.potency_energy_total_power)
        // A hyphen is shown when there is no power data or when the formatter returns null.
        binding.itemPotency.tvAdapterPotencyEnergyAmount.text = potencyData?.let {
            return@let it.getTotal().formatter1DecimalsToString() ?: context.getStringExtend(R.string.hyphen)
        } ?: context.getStringExtend(R.string.hyphen)

        // The background colour of the base card tells which mode is active.
        if (!hasSelfConsumption) {
            //Modo sin autoconsumo
            binding.itemPotency.root.setCustomBackgroundColor(R.color.cardBackground)
        } else {
            // Modo con Autoconsumo
            binding.itemPotency.root.setCustomBackgroundColor(R.color.selfconsumptionHome)
        }
        // When self-consumption does not apply, the card is hidden and its texts are left
        // untouched.
        binding.itemSelfConsumption.root.setVisibility(hasSelfConsumption)
        if (hasSelfConsumption) {
            // Control de cargar items de las Subentidades de Autoconsumo
            selfConsumptionData?.let {
                if (it.isNeededReloadItems(territoryCurrent)) {
                    selfConsumptionData.loadItemsTechnology(territoryCurrent)
                }
            }

            /// Self Consumption:
            binding.itemSelfConsumption.tvAdapterPotencyEnergyTitle.text =
                context.getStringExtend(R.string.potency_energy_selfconsumption_home)
            binding.itemSelfConsumption.tvAdapterPotencyEnergyAmount.text =
                selfConsumptionData?.let {
                    return@let it.getTotal().formatter1DecimalsToString()
                        ?: context.getStringExtend(R.string.hyphen)
                } ?: context.getStringExtend(R.string.hyphen)
            binding.itemSelfConsumption.root.setCustomBackgroundColor(R.color.selfconsumptionLight)
        }

        // RecyclerView de Tecnologías
        binding.rvHomePotencyEnergy.adapter =
            HomePotencyRecyclerAdapter(
                context, potencyData
            ) {
                onCardSelected(homeData)
            }

        //Actualizamos el homeDataPrevious
        homeDataPrevious = homeData.clone() as HomeData
    }

}
