package com.cyletia.appos.requestsmanager

import com.cyletia.appos.base.BaseRequestManager
import com.cyletia.appos.domain.model.EmissionsDomain
import com.cyletia.appos.domain.model.IndicatorDomain
import com.cyletia.appos.mapper.toItemsTimeForViewModel
import com.cyletia.appos.mapper.toItemsValueForViewModel
import com.cyletia.appos.model.generation.ChangeMeasureTimeGeneration
import com.cyletia.appos.model.generation.GenerationData
import com.cyletia.appos.model.generation.GenerationTerritoryData
import com.cyletia.appos.model.generation.TechnologyGen
import com.cyletia.appos.utility.enums.Territory

class GenerationRequestManager : BaseRequestManager() {

    /**
     * Must be assigned before either method below runs; reading a lateinit property that is still
     * unset throws UninitializedPropertyAccessException.
     */
    private lateinit var generationTerritoryData: GenerationTerritoryData

    /**
     * Stores the emission factor of each technology for one territory, read from that territory's
     * own section of emissionsDomain and widened to Double. Existing factors for the same
     * technology are overwritten; other keys are kept. Territories without a branch change
     * nothing.
     */
    private fun fillMapFactorEmissions(territory: Territory, emissionsDomain: EmissionsDomain) {
        when (territory) {
            Territory.PENINSULA -> {
                // Adds the territory entry only if missing, so values from processRequest are not
                // lost. Each branch repeats this step because the `!!` lookups that follow depend
                // on it.
                if (!generationTerritoryData.map.containsKey(territory)) {
                    generationTerritoryData.map[territory] = GenerationData()
                }
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.HYDRAULICS] =
                    emissionsDomain.peninsula.hydraulics.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.COAL] =
                    emissionsDomain.peninsula.coal.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.NUCLEAR] =
                    emissionsDomain.peninsula.nuclear.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.COMBINEDCYCLE] =
                    emissionsDomain.peninsula.combinedCycle.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.WIND] =
                    emissionsDomain.peninsula.wind.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.EXCHANGES] =
                    emissionsDomain.peninsula.exchanges.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.BALEARICLINK] =
                    emissionsDomain.peninsula.balearicLink.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.SOLARTHERMAL] =
                    emissionsDomain.peninsula.solarThermal.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.SOLARPHOTOVOLTAIC] =
                    emissionsDomain.peninsula.solarPhotovoltaic.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.RENEWABLETHERMAL] =
                    emissionsDomain.peninsula.renewableThermal.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.COGENERATIONWASTE] =
                    emissionsDomain.peninsula.cogenerationWaste.toDouble()
            }
            Territory.BALEARIC -> {
                if (!generationTerritoryData.map.containsKey(territory)) {
                    generationTerritoryData.map[territory] = GenerationData()
                }
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.DIESELENGINES] =
                    emissionsDomain.balearic.dieselEngines.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.GASTURBINES] =
                    emissionsDomain.balearic.gasTurbines.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.WIND] =
                    emissionsDomain.balearic.wind.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.COMBINEDCYCLE] =
                    emissionsDomain.balearic.combinedCycle.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.SOLARPHOTOVOLTAIC] =
                    emissionsDomain.balearic.solarPhotovoltaic.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.COAL] =
                    emissionsDomain.balearic.coal.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.BALEARICLINK] =
                    emissionsDomain.balearic.balearicLink.toDouble()
                // The Balearic otherRenewables value is stored under RENEWABLETHERMAL, the same
                // key the peninsula branch uses for renewableThermal.
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.RENEWABLETHERMAL] =
                    emissionsDomain.balearic.otherRenewables.toDouble()
                // Balearic, Ceuta and Melilla waste goes under WASTE. The peninsula branch uses
                // COGENERATIONWASTE, so code reading one key will not find the other territory's
                // value.
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.WASTE] =
                    emissionsDomain.balearic.waste.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.AUXILIARYGENERATION] =
                    emissionsDomain.balearic.auxiliaryGeneration.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.COGENERATION] =
                    emissionsDomain.balearic.cogeneration.toDouble()
            }
            Territory.CANARY -> {
                if (!generationTerritoryData.map.containsKey(territory)) {
                    generationTerritoryData.map[territory] = GenerationData()
                }
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.DIESELENGINES] =
                    emissionsDomain.canary.dieselEngines.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.GASTURBINES] =
                    emissionsDomain.canary.gasTurbines.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.WIND] =
                    emissionsDomain.canary.wind.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.COMBINEDCYCLE] =
                    emissionsDomain.canary.combinedCycle.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.STEAMTURBINE] =
                    emissionsDomain.canary.steamTurbine.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.SOLARPHOTOVOLTAIC] =
                    emissionsDomain.canary.solarPhotovoltaic.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.HYDRAULICS] =
                    emissionsDomain.canary.hydraulics.toDouble()
            }
            Territory.CEUTA -> {
                if (!generationTerritoryData.map.containsKey(territory)) {
                    generationTerritoryData.map[territory] = GenerationData()
                }
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.DIESELENGINES] =
                    emissionsDomain.ceuta.dieselEngines.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.GASTURBINES] =
                    emissionsDomain.ceuta.gasTurbines.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.WIND] =
                    emissionsDomain.ceuta.wind.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.SOLARPHOTOVOLTAIC] =
                    emissionsDomain.ceuta.solarPhotovoltaic.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.WASTE] =
                    emissionsDomain.ceuta.waste.toDouble()
            }
            Territory.MELILLA -> {
                if (!generationTerritoryData.map.containsKey(territory)) {
                    generationTerritoryData.map[territory] = GenerationData()
                }
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.DIESELENGINES] =
                    emissionsDomain.melilla.dieselEngines.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.GASTURBINES] =
                    emissionsDomain.melilla.gasTurbines.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.WIND] =
                    emissionsDomain.melilla.wind.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.SOLARPHOTOVOLTAIC] =
                    emissionsDomain.melilla.solarPhotovoltaic.toDouble()
                generationTerritoryData.map[territory]!!.mapFactorEmission[TechnologyGen.WASTE] =
                    emissionsDomain.melilla.waste.toDouble()
            }
            else -> {}
        }
    }

    /**
     * isOnlyCanaryRequest matters only when territory is CANARY; it decides the cut flag passed to
     * the value mapping.
     */
    private fun processRequest(
        indicatorDomain: IndicatorDomain?,
        territory: Territory,
        id: TechnologyGen,
        isOnlyCanaryRequest: Boolean = false
    ) {
        // A null indicatorDomain leaves both the time data and the territory map untouched.
        indicatorDomain?.let {
            // Each response overwrites the shared time data, so the last processed request sets
            // it. If instance is null, the time is skipped but the values below are still stored.
            ChangeMeasureTimeGeneration.instance?.timeMeasureData = it.indicator.time.toItemsTimeForViewModel()
            // Creates the territory entry only when absent, so emission factors or series stored
            // by earlier calls survive. The `!!` below relies on this step.
            if (!generationTerritoryData.map.containsKey(territory)) {
                generationTerritoryData.map[territory] = GenerationData()
            }
            // Replaces any series already stored for this technology. Other technologies and the
            // emission factors of the same territory are kept.
            generationTerritoryData.map[territory]!!.map[id] =
                it.indicator.values.toItemsValueForViewModel(
                    cut = territory == Territory.CANARY && !isOnlyCanaryRequest
                )
        }
    }

}
