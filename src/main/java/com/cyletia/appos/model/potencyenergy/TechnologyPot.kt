/*
 * Defines the power technologies as an enum, each carrying a three-letter acronym, and maps every
 * constant to a localized label, a drawable and two color resources. Values can be found by
 * constant name, by acronym or by localized label; each lookup except the acronym one falls back
 * to ALL when nothing matches. getItemsTechnology builds a selector list sorted by label with ALL
 * first, and getTechnology and getItemsTechnologyToString read the same list. A position taken
 * from one of these lists is only valid for the others with the same isEnergy flag and language.
 */
package com.cyletia.appos.model.potencyenergy

import android.content.Context
import com.cyletia.appos.R
import com.cyletia.appos.utility.LanguageUtilities
import com.cyletia.appos.utility.enums.Language

/**
 * Each constant keeps its acronym in acronym; getEnumForAcronym matches against that field, while
 * getEnumForNameEnum matches against the Kotlin constant name.
 */
enum class TechnologyPot(val acronym: String) {

    /**
     * ALL is the fallback for every failed lookup except getEnumForAcronym, and it is always the
     * first item of the selector list.
     */
    ALL("ALL"),
    NUCLEAR("NUC"),
    COAL("CAR"),
    FUEL("FUE"),
    COMBINEDCYCLE("CCO"),
    HYDRAULICS("HID"),
    WIND("EOL"),
    EXCHANGES("INT"),
    BALEARICLINK("EPB"),
    SOLARPHOTOVOLTAIC("SOF"),
    SOLARTHERMAL("SOT"),
    OTHERRENEWABLES("ORE"),
    COGENERATION("COG"),
    RENEWABLEWASTE("RRE"),
    NONRENEWABLEWASTE("RNR"),
    HYDROWIND("HIE"),
    TURBINATIONPUMPING("TBO"),
    PUMPINGCONSUMPTION("CBO");

    companion object {

        /**
         * Matches the exact, case-sensitive constant name, so "WIND" gives WIND but "wind" or an
         * unknown name gives ALL.
         */
        fun getEnumForNameEnum(nameEnum: String): TechnologyPot {
            return TechnologyPot.values().firstOrNull { it.name == nameEnum } ?: ALL
        }

        /**
         * Returns null rather than ALL when no acronym matches, so callers can tell an unknown
         * acronym apart; "EOL" gives WIND.
         */
        fun getEnumForAcronym(acronym: String): TechnologyPot? {
            return TechnologyPot.values().firstOrNull { it.acronym == acronym }
        }

        /**
         * Turns a label produced by getString back into a constant, so both calls must use the
         * same language; a label in another language or any other text yields ALL.
         */
        fun getEnumForString(context: Context, technologyString: String, language: Language = LanguageUtilities.getLanguage(context)): TechnologyPot {
            val resources = LanguageUtilities.getResourcesLanguage(context, language)
            // The branches are compared top to bottom and the first equal label wins, so two
            // resources with the same text would always resolve to the earlier constant.
            return when (technologyString) {
                resources.getString(R.string.potency_energy_all) -> ALL
                resources.getString(R.string.potency_energy_nuclear) -> NUCLEAR
                resources.getString(R.string.potency_energy_coal) -> COAL
                resources.getString(R.string.potency_energy_fuel_gas) -> FUEL
                resources.getString(R.string.potency_energy_combined_cycle) -> COMBINEDCYCLE
                resources.getString(R.string.potency_energy_hydraulics) -> HYDRAULICS
                resources.getString(R.string.potency_energy_wind) -> WIND
                resources.getString(R.string.potency_energy_international) -> EXCHANGES
                resources.getString(R.string.potency_energy_balearic_link) -> BALEARICLINK
                resources.getString(R.string.potency_energy_photovoltaic_solar) -> SOLARPHOTOVOLTAIC
                resources.getString(R.string.potency_energy_thermal_solar) -> SOLARTHERMAL
                resources.getString(R.string.potency_energy_renewable_others) -> OTHERRENEWABLES
                resources.getString(R.string.potency_energy_cogeneration) -> COGENERATION
                resources.getString(R.string.potency_energy_renewable_waste) -> RENEWABLEWASTE
                resources.getString(R.string.potency_energy_not_renewable_waste) -> NONRENEWABLEWASTE
                resources.getString(R.string.potency_energy_hydro_wind) -> HYDROWIND
                resources.getString(R.string.potency_energy_turbination_pumping) -> TURBINATIONPUMPING
                resources.getString(R.string.potency_energy_consumption_pumping) -> PUMPINGCONSUMPTION
                else -> ALL
            }
        }

        /**
         * Combines the acronym lookup with the label lookup in the default language, returning an
         * empty string when the acronym is unknown.
         */
        fun getString(context: Context, acronym: String): String {
            return getEnumForAcronym(acronym)?.getString(context) ?: ""
        }

        /**
         * The when covers every constant without an else branch, so adding a constant will not
         * compile until it gets a label here.
         */
        fun TechnologyPot.getString(context: Context, language: Language = LanguageUtilities.getLanguage(context)): String {
            val resources = LanguageUtilities.getResourcesLanguage(context, language)
            return when (this) {
                ALL -> resources.getString(R.string.potency_energy_all)
                NUCLEAR -> resources.getString(R.string.potency_energy_nuclear)
                COAL -> resources.getString(R.string.potency_energy_coal)
                FUEL -> resources.getString(R.string.potency_energy_fuel_gas)
                COMBINEDCYCLE -> resources.getString(R.string.potency_energy_combined_cycle)
                HYDRAULICS -> resources.getString(R.string.potency_energy_hydraulics)
                WIND -> resources.getString(R.string.potency_energy_wind)
                EXCHANGES -> resources.getString(R.string.potency_energy_international)
                BALEARICLINK -> resources.getString(R.string.potency_energy_balearic_link)
                SOLARPHOTOVOLTAIC -> resources.getString(R.string.potency_energy_photovoltaic_solar)
                SOLARTHERMAL -> resources.getString(R.string.potency_energy_thermal_solar)
                OTHERRENEWABLES -> resources.getString(R.string.potency_energy_renewable_others)
                COGENERATION -> resources.getString(R.string.potency_energy_cogeneration)
                RENEWABLEWASTE -> resources.getString(R.string.potency_energy_renewable_waste)
                NONRENEWABLEWASTE -> resources.getString(R.string.potency_energy_not_renewable_waste)
                HYDROWIND -> resources.getString(R.string.potency_energy_hydro_wind)
                TURBINATIONPUMPING -> resources.getString(R.string.potency_energy_turbination_pumping)
                PUMPINGCONSUMPTION -> resources.getString(R.string.potency_energy_consumption_pumping)
            }
        }

        @JvmName("getStringOf") fun getString(technologyPot: TechnologyPot, context: Context, language: Language = LanguageUtilities.getLanguage(context)) = technologyPot.getString(context, language)

        /**
         * Like the label mapping, this exhaustive when must be extended for every new constant.
         */
        fun TechnologyPot.getResourceDrawable(): Int {
            return when (this) {
                ALL -> R.drawable.ic_bars_horizontal_filled
                NUCLEAR -> R.drawable.ic_tech_nuclear
                COAL -> R.drawable.ic_tech_coal
                FUEL -> R.drawable.ic_tech_fuel_gas
                COMBINEDCYCLE -> R.drawable.ic_tech_combined_cycle
                HYDRAULICS -> R.drawable.ic_tech_hydro
                WIND -> R.drawable.ic_tech_wind
                EXCHANGES -> R.drawable.ic_tech_eecycle
                BALEARICLINK -> R.drawable.ic_tech_eebalear
                SOLARPHOTOVOLTAIC -> R.drawable.ic_tech_solar_photo_voltaic
                SOLARTHERMAL -> R.drawable.ic_tech_solar_thermal
                OTHERRENEWABLES -> R.drawable.ic_tech_nature
                COGENERATION -> R.drawable.ic_tech_cogeneration
                RENEWABLEWASTE -> R.drawable.ic_tech_renewable_waste
                NONRENEWABLEWASTE -> R.drawable.ic_tech_renewable_not_waste
                HYDROWIND -> R.drawable.ic_tech_hydro_wind
                TURBINATIONPUMPING -> R.drawable.ic_tech_turbination_pumping
                PUMPINGCONSUMPTION -> R.drawable.ic_tech_pumping_consumption
            }
        }

        @JvmName("getResourceDrawableOf") fun getResourceDrawable(technologyPot: TechnologyPot) = technologyPot.getResourceDrawable()

        /**
         * Returns a color resource id, not a resolved color, so callers still need to resolve it
         * through a Context.
         */
        fun TechnologyPot.getResourceColor(): Int {
            return when (this) {
                ALL -> R.color.secundaryLTechAll
                NUCLEAR -> R.color.secundaryLTechNuclear
                COAL -> R.color.secundaryLTechCarbon
                FUEL -> R.color.secundaryLTechFuelGas
                COMBINEDCYCLE -> R.color.secundaryLTechCicloCombinado
                HYDRAULICS -> R.color.secundaryLTechHidraulica
                WIND -> R.color.secundaryLTechEolica
                EXCHANGES -> R.color.secundaryLTechIntercambiosInt
                BALEARICLINK -> R.color.secundaryLTechEnlaceBalear
                SOLARPHOTOVOLTAIC -> R.color.secundaryLTechSolarFV
                SOLARTHERMAL -> R.color.secundaryLTechSolarTermica
                OTHERRENEWABLES -> R.color.secundaryLTechTermicaRenovable
                COGENERATION -> R.color.secundaryLTechCogeneracion
                RENEWABLEWASTE -> R.color.secundaryLTechResiduosRenovables
                NONRENEWABLEWASTE -> R.color.secundaryLTecHResiduosNoRenovables
                HYDROWIND -> R.color.secundaryLTechHidroeolica
                TURBINATIONPUMPING -> R.color.secundaryLTechTurbinacionBombeo
                // PUMPINGCONSUMPTION reuses the TURBINATIONPUMPING color, so the two show in the
                // same color wherever this mapping is used.
                PUMPINGCONSUMPTION -> R.color.secundaryLTechTurbinacionBombeo
            }
        }

        @JvmName("getResourceColorOf") fun getResourceColor(technologyPot: TechnologyPot) = technologyPot.getResourceColor()

        /**
         * Variant palette using the Self color resources; it parallels getResourceColor constant
         * for constant.
         */
        fun TechnologyPot.getResourceColorSelf(): Int {
            return when (this) {
                // ALL maps to the selfconsumption color instead of a Self variant of its color
                // from getResourceColor.
                ALL -> R.color.selfconsumption
                NUCLEAR -> R.color.secundaryLTechNuclearSelf
                COAL -> R.color.secundaryLTechCarbonSelf
                FUEL -> R.color.secundaryLTechFuelGasSelf
                COMBINEDCYCLE -> R.color.secundaryLTechCicloCombinadoSelf
                HYDRAULICS -> R.color.secundaryLTechHidraulicaSelf
                WIND -> R.color.secundaryLTechEolicaSelf
                EXCHANGES -> R.color.secundaryLTechIntercambiosIntSelf
                BALEARICLINK -> R.color.secundaryLTechEnlaceBalearSelf
                SOLARPHOTOVOLTAIC -> R.color.secundaryLTechSolarFVSelf
                SOLARTHERMAL -> R.color.secundaryLTechSolarTermicaSelf
                OTHERRENEWABLES -> R.color.secundaryLTechTermicaRenovableSelf
                COGENERATION -> R.color.secundaryLTechCogeneracionSelf
                RENEWABLEWASTE -> R.color.secundaryLTechResiduosRenovablesSelf
                NONRENEWABLEWASTE -> R.color.secundaryLTecHResiduosNoRenovablesSelf
                HYDROWIND -> R.color.secundaryLTechHidroeolicaSelf
                // As in getResourceColor, the two pumping constants share one Self color.
                TURBINATIONPUMPING -> R.color.secundaryLTechTurbinacionBombeoSelf
                PUMPINGCONSUMPTION -> R.color.secundaryLTechTurbinacionBombeoSelf
            }
        }

        @JvmName("getResourceColorSelfOf") fun getResourceColorSelf(technologyPot: TechnologyPot) = technologyPot.getResourceColorSelf()

        /**
         * Rebuilds the sorted list on each call and indexes into it, so the index must come from a
         * list built with the same isEnergy and language.
         */
        fun getTechnology(context: Context, isEnergy: Boolean, index: Int): TechnologyPot {
            val technologies = getItemsTechnology(context, isEnergy)
            // Any out-of-range index falls back to ALL: with isEnergy false the list holds 15
            // items, so index 0 gives ALL, index 15 or -1 gives ALL too.
            return if (index < technologies.size && index >= 0) {
                technologies[index]
            } else {
                ALL
            }
        }

        /**
         * Returns a new list on each call, so callers may modify it without affecting later calls.
         */
        fun getItemsTechnology(context: Context, isEnergy: Boolean): MutableList<TechnologyPot> {
            // These 14 constants are always offered; EXCHANGES is never in the list.
            val technologies = mutableListOf(
                NUCLEAR, COAL,
                FUEL, COMBINEDCYCLE, HYDRAULICS, WIND,
                SOLARPHOTOVOLTAIC, SOLARTHERMAL, OTHERRENEWABLES,
                COGENERATION, RENEWABLEWASTE, NONRENEWABLEWASTE,
                HYDROWIND, TURBINATIONPUMPING
            )
            // The energy view adds two more constants, making 16 before ALL is inserted and 17
            // after.
            if (isEnergy) {
                technologies.add(BALEARICLINK)
                technologies.add(PUMPINGCONSUMPTION)
            }
            // Sorted by localized name; ALL always stays first
            technologies.sortBy { it.getString(context) }
            // ALL is inserted after sorting so its own label cannot move it away from position 0.
            technologies.add(0, ALL)
            return technologies
        }

        /**
         * Labels come out in the same order as getItemsTechnology, so position i here names the
         * constant getTechnology returns for index i.
         */
        fun getItemsTechnologyToString(context: Context, isEnergy: Boolean): List<String> {
            val stringList = ArrayList<String>()
            for (pot: TechnologyPot in getItemsTechnology(context, isEnergy)) {
                stringList.add(pot.getString(context))
            }
            return stringList
        }

        /**
         * Lists only EXCHANGES, the one constant that getItemsTechnology leaves out for both
         * values of isEnergy.
         */
        fun getItemsTechnologyNoUsable(): List<TechnologyPot> {
            return listOf(EXCHANGES)
        }

    }

}
