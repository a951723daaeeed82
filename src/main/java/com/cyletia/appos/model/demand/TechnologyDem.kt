/*
 * Lists the generation technologies, each with one request id for the peninsula and one for the
 * islands. RENEWABLE and EMISSIONFREE carry -1 in both ids. The companion groups the technologies
 * into renewable and emission-free categories and maps each one to a colour resource. Each of
 * these is offered both as an extension function and as a plain function that takes the technology
 * as its argument.
 */
package com.cyletia.appos.model.demand

import com.cyletia.appos.R

enum class TechnologyDem(val idCallRequestPeninsula:Int,val idCallRequestIslands:Int) {
    RENEWABLE(-1,-1),
    EMISSIONFREE(-1,-1),
    WIND(551,1745),
    SOLARPHOTOVOLTAIC(1295,1748),
    SOLARTHERMAL(1294,-1),
    RENEWABLETHERMAL(1296,1752),
    HYDRAULICS(546,1749),
    NUCLEAR(549,-1);

    companion object {
        /**
         * Every entry except the two aggregates RENEWABLE and EMISSIONFREE.
         */
        fun TechnologyDem.isCategoryEmissionFree() = when(this) {
            HYDRAULICS,WIND,NUCLEAR,
            TechnologyDem.SOLARPHOTOVOLTAIC,SOLARTHERMAL,RENEWABLETHERMAL -> true
            else -> false
        }

        /**
         * The emission-free set without NUCLEAR.
         */
        fun TechnologyDem.isCategoryRenewable() = when(this) {
            HYDRAULICS,WIND,
            SOLARPHOTOVOLTAIC,SOLARTHERMAL,RENEWABLETHERMAL -> true
            else -> false
        }

        /**
         * The when has no else branch, so adding an enum entry will not compile until it gets a
         * colour here.
         */
        fun TechnologyDem.getResourceColor(): Int = when (this) {
            HYDRAULICS -> R.color.secundaryLTechHidraulica
            WIND -> R.color.secundaryLTechEolica
            NUCLEAR -> R.color.secundaryLTechNuclear
            SOLARPHOTOVOLTAIC -> R.color.secundaryLTechSolarFV
            SOLARTHERMAL -> R.color.secundaryLTechSolarTermica
            RENEWABLETHERMAL -> R.color.secundaryLTechTermicaRenovable
            RENEWABLE -> R.color.secundaryLTechRenovable
            EMISSIONFREE -> R.color.secundaryLTechLibreEmisiones
        }

        // The same functions called with the technology as first argument.
        @JvmName("isCategoryEmissionFreeOf") fun isCategoryEmissionFree(technologyDem: TechnologyDem) = technologyDem.isCategoryEmissionFree()
        @JvmName("isCategoryRenewableOf") fun isCategoryRenewable(technologyDem: TechnologyDem) = technologyDem.isCategoryRenewable()
        @JvmName("getResourceColorOf") fun getResourceColor(technologyDem: TechnologyDem) = technologyDem.getResourceColor()
    }

}
