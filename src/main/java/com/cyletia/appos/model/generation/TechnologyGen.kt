/*
 * Describes electricity generation technologies and the lookups the app needs for each one:
 * localized labels, color and icon resource ids, category flags, and sort ranks per territory.
 * Each enum entry carries three integer ids, which the functions in this file never read. The
 * label, color and drawable lookups use `when` blocks without an `else`, so a new entry needs a
 * new branch in each of them. The list builders choose which entries apply to a territory and
 * category. `getItemsAlert` reorders those entries by label, and the index-based getters map a
 * stored position back to an entry, falling back to `RENEWABLE` when the index is out of range.
 */
package com.cyletia.appos.model.generation

import android.content.Context
import com.cyletia.appos.R
import com.cyletia.appos.utility.LanguageUtilities
import com.cyletia.appos.utility.enums.Category
import com.cyletia.appos.utility.enums.Language
import com.cyletia.appos.utility.enums.Territory

/**
 * The three integer ids are kept exactly as given for each entry; no function below reads them.
 */
enum class TechnologyGen(
    val idCallRequestPeninsula:Int,
    val idCallRequestIslands:Int,
    val idCallRequestPrediction:Int
) {
    /**
     * The code below treats `RENEWABLE`, `EMISSIONFREE` and `FACTOREMISSION` apart from the
     * others: they are the dotted entries and have their own chart colors. `RENEWABLE` and
     * `EMISSIONFREE` always take ranks 0 and 1 in every territory branch and head the alert lists.
     */
    RENEWABLE(-1,-1,-1), // Renovable
    EMISSIONFREE(-1,-1,-1), // Libre Emisiones
    HYDRAULICS(546,1749,-1), // Hidráulica
    WIND(551,1745,541), // Eólica
    OTHERRENEWABLES(-1,1752,-1), // Term Renovables Otras
    SOLARPHOTOVOLTAIC(1295,1748,542), // Solar Fotovoltaica
    SOLARTHERMAL(1294,-1,543), // Solar Térmica
    NUCLEAR(549,-1,-1), // Nuclear
    COAL(547,1750,-1), // Carbón
    COMBINEDCYCLE(550,1746,-1), // Ciclo Combinado
    WASTE(-1,1753,-1), // Residuos
    RENEWABLETHERMAL(1296,1752,-1), // Térmica Renovable
    DIESELENGINES(-1,1743,-1), // Motores Diésel
    GASTURBINES(-1,1744,-1), // Turbinas Gas
    STEAMTURBINE(-1,1747,-1), // Turbinas Vapor
    AUXILIARYGENERATION(-1,1754,-1), // Generación auxiliar
    COGENERATION(-1,1755,-1), // Cogeneración
    COGENERATIONWASTE(1297,-1,-1), // Cogeneración y Residuos
    EXCHANGES(553,-1,-1), // Intercambios Int.
    BALEARICLINK(554,1751,-1), // Enlace Balear
    FACTOREMISSION(-1,-1,-1); // Factor emisión

    /**
     * Extension functions declared inside the companion can be called without qualification
     * wherever the companion's members are imported, for example `WIND.getString(context)`.
     */
    companion object{

        /**
         * Linear scan over `values()` that compares the exact, case-sensitive constant name, for
         * example "WIND" matches but "wind" does not. Unlike `valueOf`, which throws
         * `IllegalArgumentException` for an unknown name, this returns null for an unknown or
         * empty name, so callers must handle null.
         */
        fun getEnumForNameEnum(nameEnum:String):TechnologyGen?{
            for(TechnologyGen in TechnologyGen.values()){
                if(TechnologyGen.name == nameEnum){
                    return TechnologyGen
                }
            }
            return null
        }

        /**
         * The label comes from resources in a chosen language rather than from the context's own
         * configuration. The default language is taken again from `LanguageUtilities` on every
         * call that omits it.
         */
        fun TechnologyGen.getString(
            context: Context,
            language: Language = LanguageUtilities.getLanguage(context)
        ):String{
            // These resources are built for the requested language, so the result can differ from
            // what `context.getString` would return; `getStringWidget` uses that second path.
            val resources = LanguageUtilities.getResourcesLanguage(context,language)
            return when(this){
                HYDRAULICS -> resources.getString(R.string.generation_hydraulics)
                WIND -> resources.getString(R.string.generation_wind)
                NUCLEAR -> resources.getString(R.string.generation_nuclear)
                COAL -> resources.getString(R.string.generation_coal)
                COMBINEDCYCLE -> resources.getString(R.string.generation_combinedCycle)
                SOLARPHOTOVOLTAIC -> resources.getString(R.string.generation_photovoltaicSolar)
                SOLARTHERMAL -> resources.getString(R.string.generation_thermalSolar)
                RENEWABLETHERMAL -> resources.getString(R.string.generation_renewableThermal)
                COGENERATIONWASTE -> resources.getString(R.string.generation_cogenerationAndWaste)
                EXCHANGES -> resources.getString(R.string.generation_exchanges)
                BALEARICLINK -> resources.getString(R.string.generation_balearicsLink)
                DIESELENGINES -> resources.getString(R.string.generation_dieselEngines)
                GASTURBINES -> resources.getString(R.string.generation_gasTurbine)
                OTHERRENEWABLES -> resources.getString(R.string.generation_renewableOthers)
                WASTE -> resources.getString(R.string.generation_waste)
                COGENERATION -> resources.getString(R.string.generation_cogeneration)
                AUXILIARYGENERATION -> resources.getString(R.string.generation_auxiliaryGeneration)
                STEAMTURBINE -> resources.getString(R.string.generation_steamTurbine)
                RENEWABLE -> resources.getString(R.string.generation_renewable)
                EMISSIONFREE -> resources.getString(R.string.generation_emissionFree)
                FACTOREMISSION -> resources.getString(R.string.emissions_factor)
            }
        }

        /**
         * Reads labels through the context's current configuration with no language override. The
         * string ids are the same ones `getString` uses, so the two differ only when the chosen
         * language differs from the context's locale.
         */
        fun TechnologyGen.getStringWidget(context: Context):String{
            return when(this){
                HYDRAULICS -> context.getString(R.string.generation_hydraulics)
                WIND -> context.getString(R.string.generation_wind)
                NUCLEAR -> context.getString(R.string.generation_nuclear)
                COAL -> context.getString(R.string.generation_coal)
                COMBINEDCYCLE -> context.getString(R.string.generation_combinedCycle)
                SOLARPHOTOVOLTAIC -> context.getString(R.string.generation_photovoltaicSolar)
                SOLARTHERMAL -> context.getString(R.string.generation_thermalSolar)
                RENEWABLETHERMAL -> context.getString(R.string.generation_renewableThermal)
                COGENERATIONWASTE -> context.getString(R.string.generation_cogenerationAndWaste)
                EXCHANGES -> context.getString(R.string.generation_exchanges)
                BALEARICLINK -> context.getString(R.string.generation_balearicsLink)
                DIESELENGINES -> context.getString(R.string.generation_dieselEngines)
                GASTURBINES -> context.getString(R.string.generation_gasTurbine)
                OTHERRENEWABLES -> context.getString(R.string.generation_renewableOthers)
                WASTE -> context.getString(R.string.generation_waste)
                COGENERATION -> context.getString(R.string.generation_cogeneration)
                AUXILIARYGENERATION -> context.getString(R.string.generation_auxiliaryGeneration)
                STEAMTURBINE -> context.getString(R.string.generation_steamTurbine)
                RENEWABLE -> context.getString(R.string.generation_renewable)
                EMISSIONFREE -> context.getString(R.string.generation_emissionFree)
                FACTOREMISSION -> context.getString(R.string.emissions_factor)
            }
        }

        /**
         * This returns the same ids as `getResourceColorList`, except for `RENEWABLE` and
         * `EMISSIONFREE`, which get their Light color variants here.
         */
        fun TechnologyGen.getResourceColor():Int{
            return when(this){
                HYDRAULICS -> R.color.secundaryLTechHidraulica
                WIND -> R.color.secundaryLTechEolica
                NUCLEAR -> R.color.secundaryLTechNuclear
                COAL -> R.color.secundaryLTechCarbon
                COMBINEDCYCLE -> R.color.secundaryLTechCicloCombinado
                SOLARPHOTOVOLTAIC -> R.color.secundaryLTechSolarFV
                SOLARTHERMAL -> R.color.secundaryLTechSolarTermica
                RENEWABLETHERMAL -> R.color.secundaryLTechTermicaRenovable
                COGENERATIONWASTE -> R.color.secundaryLTechCogeneracion
                EXCHANGES -> R.color.secundaryLTechIntercambiosInt
                BALEARICLINK -> R.color.secundaryLTechEnlaceBalear
                DIESELENGINES -> R.color.secundaryLTechMotoresDiesel
                GASTURBINES -> R.color.secundaryLTechTurbinaGas
                // `OTHERRENEWABLES` reuses the `RENEWABLETHERMAL` color. `COGENERATION` shares
                // both its color and its icon with `COGENERATIONWASTE`, so those two are told
                // apart only by their labels.
                OTHERRENEWABLES -> R.color.secundaryLTechTermicaRenovable
                WASTE -> R.color.secundaryLTechResiduosRenovables
                COGENERATION -> R.color.secundaryLTechCogeneracion
                AUXILIARYGENERATION -> R.color.secundaryLTechGenerionAuxiliar
                STEAMTURBINE -> R.color.secundaryLTechTurbinaVapor
                RENEWABLE -> R.color.secundaryLTechRenovableLight
                EMISSIONFREE -> R.color.secundaryLTechLibreEmisionesLight
                FACTOREMISSION -> R.color.secundaryLTechFactorEmission
            }
        }

        /**
         * This matches `getResourceColor` entry for entry, except that `RENEWABLE` and
         * `EMISSIONFREE` map to their plain, non-Light colors.
         */
        fun TechnologyGen.getResourceColorList():Int{
            return when(this){
                HYDRAULICS -> R.color.secundaryLTechHidraulica
                WIND -> R.color.secundaryLTechEolica
                NUCLEAR -> R.color.secundaryLTechNuclear
                COAL -> R.color.secundaryLTechCarbon
                COMBINEDCYCLE -> R.color.secundaryLTechCicloCombinado
                SOLARPHOTOVOLTAIC -> R.color.secundaryLTechSolarFV
                SOLARTHERMAL -> R.color.secundaryLTechSolarTermica
                RENEWABLETHERMAL -> R.color.secundaryLTechTermicaRenovable
                COGENERATIONWASTE -> R.color.secundaryLTechCogeneracion
                EXCHANGES -> R.color.secundaryLTechIntercambiosInt
                BALEARICLINK -> R.color.secundaryLTechEnlaceBalear
                DIESELENGINES -> R.color.secundaryLTechMotoresDiesel
                GASTURBINES -> R.color.secundaryLTechTurbinaGas
                OTHERRENEWABLES -> R.color.secundaryLTechTermicaRenovable
                WASTE -> R.color.secundaryLTechResiduosRenovables
                COGENERATION -> R.color.secundaryLTechCogeneracion
                AUXILIARYGENERATION -> R.color.secundaryLTechGenerionAuxiliar
                STEAMTURBINE -> R.color.secundaryLTechTurbinaVapor
                RENEWABLE -> R.color.secundaryLTechRenovable
                EMISSIONFREE -> R.color.secundaryLTechLibreEmisiones
                FACTOREMISSION -> R.color.secundaryLTechFactorEmission
            }
        }

        /**
         * The three dotted entries are given their plain colors and all other entries are
         * delegated to `getResourceColor`. With the mappings shown, this returns the same id as
         * `getResourceColorList` for every entry.
         */
        fun TechnologyGen.getResourceColorChart():Int{
            return when(this){
                RENEWABLE -> R.color.secundaryLTechRenovable
                EMISSIONFREE -> R.color.secundaryLTechLibreEmisiones
                FACTOREMISSION -> R.color.secundaryLTechFactorEmission
                else->getResourceColor()
            }
        }

        /**
         * Returns a drawable id for every entry except `FACTOREMISSION`. Code that loads the icon
         * must check for 0 first.
         */
        fun TechnologyGen.getResourceDrawable():Int{
            return when(this){
                HYDRAULICS -> R.drawable.ic_tech_hydro
                WIND -> R.drawable.ic_tech_wind
                NUCLEAR -> R.drawable.ic_tech_nuclear
                COAL -> R.drawable.ic_tech_coal
                COMBINEDCYCLE -> R.drawable.ic_tech_combined_cycle
                SOLARPHOTOVOLTAIC -> R.drawable.ic_tech_solar_photo_voltaic
                SOLARTHERMAL -> R.drawable.ic_tech_solar_thermal
                RENEWABLETHERMAL -> R.drawable.ic_tech_fire
                COGENERATIONWASTE -> R.drawable.ic_tech_cogeneration
                EXCHANGES -> R.drawable.ic_tech_eecycle
                BALEARICLINK -> R.drawable.ic_tech_eebalear
                DIESELENGINES -> R.drawable.ic_tech_engine
                GASTURBINES -> R.drawable.ic_tech_turbine_gas
                OTHERRENEWABLES -> R.drawable.ic_tech_nature
                WASTE -> R.drawable.ic_tech_trash
                COGENERATION -> R.drawable.ic_tech_cogeneration
                AUXILIARYGENERATION -> R.drawable.ic_tech_plant_power
                STEAMTURBINE -> R.drawable.ic_tech_turbine_vapor
                RENEWABLE -> R.drawable.ic_tech_renovable
                EMISSIONFREE -> R.drawable.ic_tech_emission_free
                // 0 is not a valid Android resource id (`Resources.ID_NULL`), so passing it to a
                // drawable loader fails rather than showing an empty icon.
                FACTOREMISSION -> 0
            }
        }

        /**
         * True only for `RENEWABLE`, `EMISSIONFREE` and `FACTOREMISSION`, the same three entries
         * that `getResourceColorChart` handles itself.
         */
        fun TechnologyGen.isDotted():Boolean{
            return when(this){
                RENEWABLE,
                EMISSIONFREE,
                FACTOREMISSION -> true
                else->false
            }
        }

        /**
         * True only for `RENEWABLE` and `EMISSIONFREE`. It depends on `getItemsTypeEmissionFree`,
         * which builds a new two-element list on each call.
         */
        fun TechnologyGen.isTypeEmissionFree():Boolean{
            return getItemsTypeEmissionFree().contains(this)
        }

        /**
         * Seven entries qualify. They are the six of `isCategoryRenewable` plus `NUCLEAR`, so any
         * entry that is renewable here is also emission-free here.
         */
        fun TechnologyGen.isCategoryEmissionFree():Boolean{
            return when(this){
                HYDRAULICS,
                WIND,
                NUCLEAR,
                SOLARPHOTOVOLTAIC,
                SOLARTHERMAL,
                RENEWABLETHERMAL,
                OTHERRENEWABLES -> true
                else->false
            }
        }

        /**
         * This is the `isCategoryEmissionFree` set without `NUCLEAR`.
         */
        fun TechnologyGen.isCategoryRenewable():Boolean{
            return when(this){
                HYDRAULICS,
                WIND,
                SOLARPHOTOVOLTAIC,
                SOLARTHERMAL,
                RENEWABLETHERMAL,
                OTHERRENEWABLES -> true
                else->false
            }
        }

        /**
         * `RENEWABLETHERMAL` is the one entry that is true both here and in
         * `isCategoryRenewable`/`isCategoryEmissionFree`; `getItemsToShow` removes it from the
         * Balearic emissions list for that reason of category, not here.
         */
        fun TechnologyGen.isCategoryEmissions():Boolean{
            return when(this){
                COAL,
                COMBINEDCYCLE,
                RENEWABLETHERMAL,
                COGENERATIONWASTE,
                DIESELENGINES,
                GASTURBINES,
                WASTE,
                COGENERATION,
                AUXILIARYGENERATION ,
                STEAMTURBINE -> true
                else->false
            }
        }

        /**
         * With `isTotal` true, every entry except `RENEWABLE` and `EMISSIONFREE` is allowed,
         * including `FACTOREMISSION` and `EXCHANGES`. With `isTotal` false, only those two entries
         * and the seven emission-free technologies are allowed. For example, `NUCLEAR` with false
         * gives true through `isCategoryEmissionFree`, while `COAL` with false gives false.
         */
        fun TechnologyGen.canUse(isTotal:Boolean):Boolean{
            return if(isTotal){
                !this.isTypeEmissionFree()
            }else{
                // The renewable set is a subset of the emission-free set, so the third check never
                // changes the result once the second has been evaluated.
                this.isTypeEmissionFree() ||
                this.isCategoryEmissionFree() ||
                this.isCategoryRenewable()
            }
        }

        /**
         * Gives the position of the entry among the cards for a territory. It returns -1 for
         * entries that the territory does not list, and for any territory without a branch. For
         * `NATIONAL`, `PENINSULA`, `BALEARIC` and `CANARY`, the rank equals the entry's index in
         * the matching `getItemsToShow` list, so that list is already in card order.
         */
        fun TechnologyGen.getOrderCard(territory: Territory):Int{
            return when(territory){
                Territory.NATIONAL -> when(this){
                    RENEWABLE -> 0
                    EMISSIONFREE -> 1

                    HYDRAULICS -> 2
                    WIND -> 3
                    SOLARPHOTOVOLTAIC -> 4
                    SOLARTHERMAL -> 5
                    NUCLEAR -> 6
                    COAL -> 7
                    COMBINEDCYCLE -> 8
                    RENEWABLETHERMAL -> 9
                    DIESELENGINES -> 10
                    GASTURBINES -> 11
                    STEAMTURBINE -> 12
                    AUXILIARYGENERATION -> 13
                    COGENERATION -> 14
                    EXCHANGES -> 15
                    else -> -1
                }
                Territory.PENINSULA -> when(this){
                    RENEWABLE -> 0
                    EMISSIONFREE -> 1

                    HYDRAULICS -> 2
                    WIND -> 3
                    SOLARPHOTOVOLTAIC -> 4
                    SOLARTHERMAL -> 5
                    NUCLEAR -> 6
                    COAL -> 7
                    COMBINEDCYCLE -> 8
                    RENEWABLETHERMAL -> 9
                    COGENERATIONWASTE -> 10
                    EXCHANGES -> 11
                    BALEARICLINK -> 12
                    else -> -1
                }
                Territory.BALEARIC -> when(this){
                    RENEWABLE -> 0
                    EMISSIONFREE -> 1

                    WIND -> 2
                    SOLARPHOTOVOLTAIC -> 3
                    RENEWABLETHERMAL -> 4
                    DIESELENGINES -> 5
                    GASTURBINES -> 6
                    COMBINEDCYCLE -> 7
                    WASTE -> 8
                    COGENERATION -> 9
                    BALEARICLINK -> 10
                    AUXILIARYGENERATION -> 11
                    COAL -> 12
                    else -> -1
                }
                Territory.CANARY -> when(this){
                    RENEWABLE -> 0
                    EMISSIONFREE -> 1

                    HYDRAULICS -> 2
                    WIND -> 3
                    SOLARPHOTOVOLTAIC -> 4
                    DIESELENGINES -> 5
                    GASTURBINES -> 6
                    COMBINEDCYCLE -> 7
                    STEAMTURBINE -> 8
                    else -> -1
                }
                // For `CEUTA` and `MELILLA`, the ranks also include `WIND` and
                // `SOLARPHOTOVOLTAIC`. Those appear in `getItemsToWork` but not in
                // `getItemsToShow` for these territories, so these card ranks have gaps when
                // applied to the show list.
                Territory.CEUTA -> when(this){
                    RENEWABLE -> 0
                    EMISSIONFREE -> 1

                    DIESELENGINES -> 2
                    GASTURBINES -> 3
                    WIND -> 4
                    SOLARPHOTOVOLTAIC -> 5
                    WASTE -> 6
                    else -> -1
                }
                Territory.MELILLA -> when(this){
                    RENEWABLE -> 0
                    EMISSIONFREE -> 1

                    DIESELENGINES -> 2
                    GASTURBINES -> 3
                    WIND -> 4
                    SOLARPHOTOVOLTAIC -> 5
                    WASTE -> 6
                    else -> -1
                }
                else->-1
            }
        }

        /**
         * Same territories and same -1 convention as `getOrderCard`, but with a different order
         * for some territories. `CEUTA` and `MELILLA` are identical to their card ranks.
         */
        fun TechnologyGen.getOrderChart(territory: Territory):Int{
            return when(territory){
                Territory.NATIONAL -> when(this){
                    RENEWABLE -> 0
                    EMISSIONFREE -> 1

                    EXCHANGES -> 2
                    HYDRAULICS -> 3
                    WIND -> 4
                    NUCLEAR -> 5
                    COAL -> 6
                    COMBINEDCYCLE -> 7
                    SOLARPHOTOVOLTAIC -> 8
                    SOLARTHERMAL -> 9
                    RENEWABLETHERMAL -> 10
                    DIESELENGINES -> 11
                    GASTURBINES -> 12
                    STEAMTURBINE -> 13
                    AUXILIARYGENERATION -> 14
                    COGENERATION -> 15
                    else -> -1
                }
                // The peninsula ranks still cover 0 to 12 with no repeats, but the links come
                // first. Sorting by this value gives `RENEWABLE`, `EMISSIONFREE`, `BALEARICLINK`,
                // `EXCHANGES`, `HYDRAULICS`, `WIND`, `NUCLEAR`, `COAL`, `COMBINEDCYCLE`,
                // `SOLARPHOTOVOLTAIC`, `SOLARTHERMAL`, `RENEWABLETHERMAL`, `COGENERATIONWASTE`.
                Territory.PENINSULA -> when(this){
                    RENEWABLE -> 0
                    EMISSIONFREE -> 1

                    HYDRAULICS -> 4
                    WIND -> 5
                    SOLARPHOTOVOLTAIC -> 9
                    SOLARTHERMAL -> 10
                    NUCLEAR -> 6
                    COAL -> 7
                    COMBINEDCYCLE -> 8
                    RENEWABLETHERMAL -> 11
                    COGENERATIONWASTE -> 12
                    EXCHANGES -> 3
                    BALEARICLINK -> 2
                    else -> -1
                }
                // For the Balearic chart, the fuel engines come before the renewables.
                // `DIESELENGINES` (2) and `GASTURBINES` (3) precede `WIND` (4), while
                // `COMBINEDCYCLE` (5) sits between `WIND` and `SOLARPHOTOVOLTAIC` (6).
                Territory.BALEARIC -> when(this){
                    RENEWABLE -> 0
                    EMISSIONFREE -> 1

                    WIND -> 4
                    SOLARPHOTOVOLTAIC -> 6
                    RENEWABLETHERMAL -> 7
                    DIESELENGINES -> 2
                    GASTURBINES -> 3
                    COMBINEDCYCLE -> 5
                    WASTE -> 8
                    COGENERATION -> 9
                    BALEARICLINK -> 10
                    AUXILIARYGENERATION -> 11
                    COAL -> 12
                    else -> -1
                }
                Territory.CANARY -> when(this){
                    RENEWABLE -> 0
                    EMISSIONFREE -> 1

                    HYDRAULICS -> 2
                    WIND -> 5
                    SOLARPHOTOVOLTAIC -> 8
                    DIESELENGINES -> 3
                    GASTURBINES -> 4
                    COMBINEDCYCLE -> 6
                    STEAMTURBINE -> 7
                    else -> -1
                }
                Territory.CEUTA -> when(this){
                    RENEWABLE -> 0
                    EMISSIONFREE -> 1

                    DIESELENGINES -> 2
                    GASTURBINES -> 3
                    WIND -> 4
                    SOLARPHOTOVOLTAIC -> 5
                    WASTE -> 6
                    else -> -1
                }
                Territory.MELILLA -> when(this){
                    RENEWABLE -> 0
                    EMISSIONFREE -> 1

                    DIESELENGINES -> 2
                    GASTURBINES -> 3
                    WIND -> 4
                    SOLARPHOTOVOLTAIC -> 5
                    WASTE -> 6
                    else -> -1
                }
                else->-1
            }
        }

        /**
         * The order matters. `getItemsAlert` inserts these entries at positions 0 and 1 in this
         * order, so `RENEWABLE` is always first in an alert list.
         */
        fun getItemsTypeEmissionFree() = listOf(
            RENEWABLE,
            EMISSIONFREE
        )

        /**
         * Maps a stored index back to an entry in the sorted alert list. Because labels are sorted
         * by language, the same index can point to a different technology after the language
         * changes.
         */
        fun getTechnologyAlert(context: Context, category: Category, territory: Territory, index:Int):TechnologyGen{
            return getItemsAlert(context,category,territory).let {
                if(index < it.size && index >= 0){
                    it[index]
                }else{
                    // An out-of-range index, negative or too large, falls back to the first entry,
                    // which is always `RENEWABLE`. For example, index 9 on a five-entry list
                    // returns `RENEWABLE`. `first()` cannot throw here, because `getItemsAlert`
                    // always inserts two entries.
                    getItemsAlert(context,category,territory).first()
                }
            }
        }

        /**
         * The labels come out in the same order as `getItemsAlert`, so a label's position is the
         * index that `getTechnologyAlert` expects. Both use the default language from `getString`.
         */
        fun getItemsAlertToString(context: Context, category: Category, territory: Territory):List<String>{
            return getItemsAlert(context,category,territory).map {
                it.getString(context)
            }
        }

        /**
         * Builds a selection list for a category and territory. It drops the two summary entries,
         * sorts the rest by localized label, and then puts `RENEWABLE` and `EMISSIONFREE` back in
         * front.
         */
        fun getItemsAlert(context: Context, category: Category, territory: Territory):List<TechnologyGen>{
            val list = getItemsToShow(category,territory).toMutableList()
            // Removing these entries first keeps them out of the alphabetical sort, so they stay
            // at the head whatever their labels are.
            list.removeAll(getItemsTypeEmissionFree())

            // `sortBy` compares labels with `String.compareTo`, which orders by character code
            // rather than by locale collation. The sort is stable, so entries with equal labels
            // keep their `getItemsToShow` order. The size check skips label lookups for lists of 0
            // or 1 entries.
            if(list.size > 1){
                list.sortBy {
                    it.getString(context)
                }
            }

            // The two entries are inserted whether or not the category kept them. For example,
            // `EMISSIONS` with `CEUTA` filters `getItemsToShow` down to `DIESELENGINES`,
            // `GASTURBINES` and `WASTE`, and this step then prepends `RENEWABLE` and
            // `EMISSIONFREE`, giving 5 entries.
            var pos = 0
            getItemsTypeEmissionFree().forEach {
                list.add(pos,it)
                pos += 1
            }

            return list
        }

        /**
         * Returns the entries to display for a territory, in card order. A territory without a
         * branch gives an empty list. With `prevision` true, the same three entries are returned
         * for every territory.
         */
        fun getItemsToShow(category: Category,territory: Territory,prevision:Boolean=false):List<TechnologyGen>{
            var list = if(!prevision){
                when(territory){
                    Territory.NATIONAL -> listOf(
                        RENEWABLE,
                        EMISSIONFREE,
                        HYDRAULICS,
                        WIND,
                        SOLARPHOTOVOLTAIC,
                        SOLARTHERMAL,
                        NUCLEAR,
                        COAL,
                        COMBINEDCYCLE,
                        RENEWABLETHERMAL,
                        DIESELENGINES,
                        GASTURBINES,
                        STEAMTURBINE,
                        AUXILIARYGENERATION,
                        COGENERATION,
                        EXCHANGES,
                    )
                    Territory.PENINSULA -> listOf(
                        RENEWABLE,
                        EMISSIONFREE,
                        HYDRAULICS,
                        WIND,
                        SOLARPHOTOVOLTAIC,
                        SOLARTHERMAL,
                        NUCLEAR,
                        COAL,
                        COMBINEDCYCLE,
                        RENEWABLETHERMAL,
                        COGENERATIONWASTE,
                        EXCHANGES,
                        BALEARICLINK
                    )
                    Territory.BALEARIC -> listOf(
                        RENEWABLE,
                        EMISSIONFREE,
                        WIND,
                        SOLARPHOTOVOLTAIC,
                        RENEWABLETHERMAL,
                        DIESELENGINES,
                        GASTURBINES,
                        COMBINEDCYCLE,
                        WASTE,
                        COGENERATION,
                        BALEARICLINK,
                        AUXILIARYGENERATION,
                        COAL
                    )
                    Territory.CANARY -> mutableListOf(
                        RENEWABLE,
                        EMISSIONFREE,
                        HYDRAULICS,
                        WIND,
                        SOLARPHOTOVOLTAIC,
                        DIESELENGINES,
                        GASTURBINES,
                        COMBINEDCYCLE,
                        STEAMTURBINE
                    )
                    Territory.CEUTA -> listOf(
                        RENEWABLE,
                        EMISSIONFREE,
                        DIESELENGINES,
                        GASTURBINES,
                        WASTE
                    )
                    Territory.MELILLA -> listOf(
                        RENEWABLE,
                        EMISSIONFREE,
                        DIESELENGINES,
                        GASTURBINES,
                        WASTE
                    )
                    else->emptyList()
                }
            }else{
                // With `prevision` true, this list is used regardless of territory. None of its
                // entries are in `isCategoryEmissions`, so the `EMISSIONS` category filter below
                // turns it into an empty list.
                listOf(
                    WIND,
                    SOLARPHOTOVOLTAIC,
                    SOLARTHERMAL
                )
            }

            // Only the `EMISSIONS` category changes the list; every other category returns the
            // territory list unchanged, including `RENEWABLE` and `EMISSIONFREE`.
            when(category){
                Category.EMISSIONS -> {
                    // Keeps only emitting technologies, in their original order, and for
                    // `BALEARIC` also drops `RENEWABLETHERMAL`. The Balearic result is therefore
                    // `DIESELENGINES`, `GASTURBINES`, `COMBINEDCYCLE`, `WASTE`, `COGENERATION`,
                    // `AUXILIARYGENERATION` and `COAL`. Both aggregate entries fail
                    // `isCategoryEmissions` and are removed.
                    list = list.filter {
                        (
                          territory != Territory.BALEARIC &&
                          it.isCategoryEmissions()
                        ) ||
                        (
                          territory == Territory.BALEARIC &&
                          it.isCategoryEmissions() &&
                          it != RENEWABLETHERMAL
                        )
                    }
                }
                else->{}
            }

            return list
        }

        /**
         * Returns the individual technologies for a territory with no category filter. For
         * `NATIONAL`, `PENINSULA`, `BALEARIC` and `CANARY`, this is `getItemsToShow` without its
         * first two entries. The prevision branch and the empty result for an unlisted territory
         * match `getItemsToShow`.
         */
        fun getItemsToWork(territory: Territory,prevision:Boolean = false):List<TechnologyGen>{
            return if(!prevision){
                when(territory){
                    Territory.NATIONAL -> listOf(
                        HYDRAULICS,
                        WIND,
                        SOLARPHOTOVOLTAIC,
                        SOLARTHERMAL,
                        NUCLEAR,
                        COAL,
                        COMBINEDCYCLE,
                        RENEWABLETHERMAL,
                        DIESELENGINES,
                        GASTURBINES,
                        STEAMTURBINE,
                        AUXILIARYGENERATION,
                        COGENERATION,
                        EXCHANGES,
                    )
                    Territory.PENINSULA -> listOf(
                        HYDRAULICS,
                        WIND,
                        SOLARPHOTOVOLTAIC,
                        SOLARTHERMAL,
                        NUCLEAR,
                        COAL,
                        COMBINEDCYCLE,
                        RENEWABLETHERMAL,
                        COGENERATIONWASTE,
                        EXCHANGES,
                        BALEARICLINK
                    )
                    Territory.BALEARIC -> listOf(
                        WIND,
                        SOLARPHOTOVOLTAIC,
                        RENEWABLETHERMAL,
                        DIESELENGINES,
                        GASTURBINES,
                        COMBINEDCYCLE,
                        WASTE,
                        COGENERATION,
                        BALEARICLINK,
                        AUXILIARYGENERATION,
                        COAL
                    )
                    Territory.CANARY -> mutableListOf(
                        HYDRAULICS,
                        WIND,
                        SOLARPHOTOVOLTAIC,
                        DIESELENGINES,
                        GASTURBINES,
                        COMBINEDCYCLE,
                        STEAMTURBINE
                    )
                    // For `CEUTA` and `MELILLA`, this list includes `WIND` and
                    // `SOLARPHOTOVOLTAIC`, which `getItemsToShow` leaves out for these two
                    // territories.
                    Territory.CEUTA -> listOf(
                        WIND,
                        SOLARPHOTOVOLTAIC,
                        DIESELENGINES,
                        GASTURBINES,
                        WASTE,
                    )
                    Territory.MELILLA -> listOf(
                        WIND,
                        SOLARPHOTOVOLTAIC,
                        DIESELENGINES,
                        GASTURBINES,
                        WASTE,
                    )
                    else->emptyList()
                }
            }else{
                listOf(
                    WIND,
                    SOLARPHOTOVOLTAIC,
                    SOLARTHERMAL
                )
            }
        }

        /**
         * Shared fallback for `getItemsWidgetTechnology`, so changing it changes the entry that
         * any invalid widget index resolves to.
         */
        fun getTechnologyWidgetDefault():TechnologyGen{
            return RENEWABLE
        }

        /**
         * Any index outside 0..3 resolves to the default. For example, index 4 or -1 gives
         * `RENEWABLE`, and index 2 gives `SOLARPHOTOVOLTAIC`.
         */
        fun getItemsWidgetTechnology(index:Int):TechnologyGen{
            return getItemsWidget().let {
                if(index < it.size && index >= 0){
                    it[index]
                }else{
                    getTechnologyWidgetDefault()
                }
            }
        }

        /**
         * The list order defines the widget indexes used by `getItemsWidgetTechnology` and
         * `getItemsTechnologyToStringWidget`. Reordering it changes what a stored index selects.
         */
        fun getItemsWidget():List<TechnologyGen>{
            return listOf(
                RENEWABLE,
                EMISSIONFREE,
                SOLARPHOTOVOLTAIC,
                WIND,
            )
        }

        /**
         * This order differs from the `getItemsWidget` order: `EMISSIONFREE` gets 0 and
         * `RENEWABLE` gets 1, then `WIND` 2 and `SOLARPHOTOVOLTAIC` 3. Any entry outside the
         * widget list gives -1.
         */
        fun TechnologyGen.getOrderWidgetMultiple(): Int {
            return when(this){
                RENEWABLE -> 1
                EMISSIONFREE -> 0

                WIND -> 2
                SOLARPHOTOVOLTAIC -> 3

                else -> -1
            }
        }

        /**
         * The labels follow the `getItemsWidget` order and use the context's own locale through
         * `getStringWidget`, so position i labels the entry at widget index i.
         */
        fun getItemsTechnologyToStringWidget(context: Context):List<String>{
            return getItemsWidget().map {
                it.getStringWidget(context)
            }
        }

        // The same functions called with the technology as first argument.
        @JvmName("getStringOf") fun getString(technologyGen: TechnologyGen, context: Context, language: Language = LanguageUtilities.getLanguage(context)) = technologyGen.getString(context, language)
        /**
         * Inside the companion, each extension compiles to a JVM method whose first parameter is
         * the receiver. That matches the signature of the plain function with the same name, so
         * each plain version gets a distinct JVM name to avoid a declaration clash, while Kotlin
         * callers still use the shared name.
         */
        @JvmName("getStringWidgetOf") fun getStringWidget(technologyGen: TechnologyGen, context: Context) = technologyGen.getStringWidget(context)
        @JvmName("getResourceColorOf") fun getResourceColor(technologyGen: TechnologyGen) = technologyGen.getResourceColor()
        @JvmName("getResourceColorListOf") fun getResourceColorList(technologyGen: TechnologyGen) = technologyGen.getResourceColorList()
        @JvmName("getResourceColorChartOf") fun getResourceColorChart(technologyGen: TechnologyGen) = technologyGen.getResourceColorChart()
        @JvmName("getResourceDrawableOf") fun getResourceDrawable(technologyGen: TechnologyGen) = technologyGen.getResourceDrawable()
        @JvmName("isDottedOf") fun isDotted(technologyGen: TechnologyGen) = technologyGen.isDotted()
        @JvmName("isTypeEmissionFreeOf") fun isTypeEmissionFree(technologyGen: TechnologyGen) = technologyGen.isTypeEmissionFree()
        @JvmName("isCategoryEmissionFreeOf") fun isCategoryEmissionFree(technologyGen: TechnologyGen) = technologyGen.isCategoryEmissionFree()
        @JvmName("isCategoryRenewableOf") fun isCategoryRenewable(technologyGen: TechnologyGen) = technologyGen.isCategoryRenewable()
        @JvmName("isCategoryEmissionsOf") fun isCategoryEmissions(technologyGen: TechnologyGen) = technologyGen.isCategoryEmissions()
        @JvmName("canUseOf") fun canUse(technologyGen: TechnologyGen, isTotal: Boolean) = technologyGen.canUse(isTotal)
        @JvmName("getOrderCardOf") fun getOrderCard(technologyGen: TechnologyGen, territory: Territory) = technologyGen.getOrderCard(territory)
        @JvmName("getOrderChartOf") fun getOrderChart(technologyGen: TechnologyGen, territory: Territory) = technologyGen.getOrderChart(territory)
        @JvmName("getOrderWidgetMultipleOf") fun getOrderWidgetMultiple(technologyGen: TechnologyGen) = technologyGen.getOrderWidgetMultiple()
    }
}
