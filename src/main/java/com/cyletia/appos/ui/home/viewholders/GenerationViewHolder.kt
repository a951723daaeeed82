/*
 * Renders the home card for generation data: the renewable and emission-free shares as percentages
 * and progress bars, plus a ranking list of renewable technologies. The adapter calls bind, which
 * first shows the last progress remembered in the companion object. It then defers to the base
 * class's updateViewAndRunLogic, which decides whether runLogic draws the current item, the copy
 * saved in Session, or nothing. runLogic overwrites the shared companion state, so every instance
 * starts its next bind from the most recent values.
 */
package com.cyletia.appos.ui.home.viewholders

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.cyletia.appos.R
import com.cyletia.appos.adapter.HomeGenerationRecyclerAdapter
import com.cyletia.appos.databinding.AdapterHomeGenerationBinding
import com.cyletia.appos.model.generation.GenerationData
import com.cyletia.appos.model.generation.GenerationListData
import com.cyletia.appos.model.generation.TechnologyGen
import com.cyletia.appos.model.home.HomeData
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.ANIMATION_PROGRESS_GENERATION
import com.cyletia.appos.utility.POSITIONLESS
import com.cyletia.appos.utility.POSITIONPLUS
import com.cyletia.appos.utility.formatter2DecimalsToString
import com.cyletia.appos.utility.getStringExtend
import com.cyletia.appos.utility.progressAnimated
import com.cyletia.appos.utility.rangeMinutesToString
import com.cyletia.appos.utility.enums.Territory

import kotlin.math.roundToInt

/**
 * Supplies the base class with this layout's views and the generation-specific rules for
 * completeness, fallback data and rendering.
 */
class GenerationViewHolder(
    context: Context,
    view: View,
    onCardSelected: ((data: HomeData) -> Unit),
    retryCallback: ((data: HomeData, avoidNavigation: Boolean) -> Unit)
) : HomeViewHolder(context, view, onCardSelected, retryCallback) {

    /**
     * Shared by every instance for the life of the process, so a rebound card shows the bars where
     * the previous render left them.
     */
    companion object {
        var homeDataPrevious: HomeData? = null
        var progressRenowable = 0.0
        var progressFreEmission = 0.0
        var maxProgress: Double = 100.0
    }

    /**
     * The base class toggles these views to switch between the loading, header, retry and empty
     * states.
     */
    override val progressLoadingBig: ProgressBar =
        AdapterHomeGenerationBinding.bind(view).progressLoadingBigGeneration
    override val progressLoadingSmall: ProgressBar =
        AdapterHomeGenerationBinding.bind(view).progressLoadingSmallGeneration
    override val head: View = AdapterHomeGenerationBinding.bind(view).headerGeneration
    override val tvTitle: TextView = AdapterHomeGenerationBinding.bind(view).tvTitleGeneration
    override val tvUpdate: TextView = AdapterHomeGenerationBinding.bind(view).tvUpdateGeneration
    override val body: View = AdapterHomeGenerationBinding.bind(view).bodyGeneration
    override val cloudAndProgressHeader: View =
        AdapterHomeGenerationBinding.bind(view).cloudAndProgressHeaderGeneration
    override val ivRetryWithData: ImageView =
        AdapterHomeGenerationBinding.bind(view).ivRetryWithDataGeneration
    override val itemEmptyWithoutData: View =
        AdapterHomeGenerationBinding.bind(view).itemEmptyWithoutDataGeneration.root


    private val binding = AdapterHomeGenerationBinding.bind(view)

    override fun bind(
        item: HomeData, position: Int
    ) {

        // The cast throws ClassCastException for any other HomeData subtype, so only Generation
        // items may reach this holder.
        with(item as HomeData.Generation) {

            // Titles
            binding.apply {
                tvPercentGenerationTitle.text =
                    context.getStringExtend(R.string.home_percentage_energy)
                tvRenewableTitle.text = TechnologyGen.getString(TechnologyGen.RENEWABLE, context)
                tvFreeEmissionsTitle.text =
                    TechnologyGen.getString(TechnologyGen.EMISSIONFREE, context)
                tvRankingTitle.text =
                    context.getStringExtend(R.string.home_technologies_renewable_ranking)
            }

            // Show the last known progress before the new values arrive
            try {
                // If maxProgress is 0.0 and the stored value is 0.0, the division gives NaN and
                // roundToInt throws; the catch then resets the shared state and both bars to zero.
                // For example, a stored 90 of 200 shows 45.
                binding.progressRenewable.progress =
                    ((progressRenowable / maxProgress) * 100.0).roundToInt()
                binding.progressFreeEmissions.progress =
                    ((progressFreEmission / maxProgress) * 100.0).roundToInt()
            } catch (e: Exception) {
                maxProgress = 100.0
                progressRenowable = 0.0
                progressFreEmission = 0.0
                binding.progressRenewable.progress = 0
                binding.progressFreeEmissions.progress = 0
            }

            // Must run after the bars are primed, because runLogic may animate them from these
            // values to new ones.
            updateViewAndRunLogic(item)
        }
    }

    override fun isAllData(homeData: HomeData): Boolean {
        return when {
            // A non-null value is required, which is what lets runLogic use value!! safely.
            homeData is HomeData.Generation && homeData.value != null -> {
                val mix = homeData.value!!
                !mix.isAllEmpty()
            }
            else -> false
        }
    }

    /**
     * Fallback data is whatever generation data Session holds, wrapped with this card's position.
     */
    override fun getHomeDataPrevious(position: Int): HomeData {
        return HomeData.Generation(
            Session.getGenerationData(context = context, false), position
        )
    }

    override fun runLogic(homeData: HomeData, isPrevious: Boolean) {
        val generation = (homeData as HomeData.Generation)

        // Never null here, because the base class only calls runLogic with data that passed
        // isAllData.
        val valueGen: GenerationData = generation.value!!

        // Declared var because it is shifted by an hour below before it is formatted for the
        // update label.
        var minuteRealm = valueGen.getMinuteAvailableAtMoment()

        val renovable = valueGen.getValue(TechnologyGen.RENEWABLE, minuteRealm)

        val emissionFree = valueGen.getValue(TechnologyGen.EMISSIONFREE, minuteRealm)

        val technologiesList = mutableListOf<GenerationListData>()

        valueGen.map.entries.forEach {
            val key = it.key
            // Only renewable-category technologies go into the ranking, each read at the same
            // minute as the totals.
            if (TechnologyGen.isCategoryRenewable(key)) {
                val value = valueGen.getValue(key, minuteRealm)
                val generationListData = GenerationListData(
                    id = key,
                    value = value?.value,
                    percent = value?.percent
                )
                technologiesList.add(generationListData)
            }
        }

        val technologiesListWithValues = technologiesList.filter {
            it.value != null || it.percent != null
        }

        val isEmpty = technologiesListWithValues.isEmpty()

        // With no usable entry, the list becomes one RENEWABLE placeholder, and isEmpty tells the
        // adapter to render it as empty.
        if (isEmpty) {
            technologiesList.clear()
            technologiesList.add(GenerationListData(TechnologyGen.RENEWABLE))
        }

        // A fresh adapter is built on every render, and tapping a row behaves like tapping the
        // card.
        binding.rvHomeGeneration.adapter =
            HomeGenerationRecyclerAdapter(context = context,
                items = technologiesList,
                isEmptyList = isEmpty,
                callback = { onCardSelected(homeData) })

        // Update texts
        binding.tvRenewablePercent.text =
            renovable?.percent?.formatter2DecimalsToString() ?: context.getStringExtend(R.string.hyphen)
        binding.tvFreeEmissionsPercent.text =
            emissionFree?.percent?.formatter2DecimalsToString() ?: context.getStringExtend(R.string.hyphen)

        // Animate progress to the new values
        try {
            // The renewable total is preferred and the emission-free total is the fallback. For
            // example, totalValue 200 with a renewable value of 90 animates to 45; a 0.0 total
            // with a 0.0 value hits the NaN path and the catch animates both bars to 0.
            maxProgress = (renovable?.totalValue ?: emissionFree?.totalValue ?: 0.0)
            progressRenowable = renovable?.value ?: 0.0
            progressFreEmission = emissionFree?.value ?: 0.0
            binding.progressRenewable.progressAnimated(
                ((progressRenowable / maxProgress) * 100).roundToInt(), ANIMATION_PROGRESS_GENERATION
            )
            binding.progressFreeEmissions.progressAnimated(
                ((progressFreEmission / maxProgress) * 100).roundToInt(), ANIMATION_PROGRESS_GENERATION
            )
        } catch (e: Exception) {
            maxProgress = 100.0
            progressRenowable = 0.0
            progressFreEmission = 0.0
            binding.progressRenewable.progressAnimated(0, ANIMATION_PROGRESS_GENERATION)
            binding.progressFreeEmissions.progressAnimated(0, ANIMATION_PROGRESS_GENERATION)
        }

        // load text update
        val territory = getTerritory(homeData, isPrevious)
        // Stored so a later render from previous data, or while small loading is shown, can label
        // the same territory.
        Session.saveTerritoryGenerationPrevious(context, territory)

        // The flags move the displayed minute one hour back or forward before it becomes a range
        // string.
        if (POSITIONPLUS) {
            minuteRealm -= 60
        } else if (POSITIONLESS) {
            minuteRealm += 60
        }

        val renewalFrom = "${minuteRealm.toInt().rangeMinutesToString()}"

        tvUpdate.text = "${Territory.getString(territory, context)}  ·  ${renewalFrom}"

        // Keeps a copy of the rendered item in the shared companion state.
        homeDataPrevious = generation.clone()
    }

    /**
     * Previous data, or a card still refreshing, is labelled with the saved previous territory;
     * otherwise the current one is used.
     */
    private fun getTerritory(
        homeData: HomeData,
        isPrevious: Boolean
    ) = if (homeData.showLoadingSmall || isPrevious) {
        Session.getTerritoryGenerationPrevious(context)
    } else {
        Session.getTerritoryGenerationCurrent(context)
    }
}
