/*
 * Lists the technologies that have max and min figures, each with an order and a call-request id.
 * Companion extension functions map each constant to a localized label, a drawable and a color
 * resource, and the color also depends on max or min. Plain wrappers at the end call the same
 * extensions with the technology passed as an argument. Every mapping is an exhaustive when, so
 * adding a constant means adding a branch to each one.
 */
package com.cyletia.appos.model.maxmin

import android.content.Context
import com.cyletia.appos.R
import com.cyletia.appos.utility.LanguageUtilities
import com.cyletia.appos.utility.enums.Language
import com.cyletia.appos.utility.getStringExtend

/**
 * Order runs from 0 to 4 in declaration order; the ids are kept as given.
 */
enum class TechnologyMaxMin(val order: Int, val idCallRequest: Int) {
    DEMAND(0, 10297),
    RENEWABLE(1, 10299),
    WIND(2, 10291),
    SOLARPHOTOVOLTAIC(3, 1458),
    SOLARTHERMAL(4, 1459);

    companion object {
        /**
         * Resources are loaded for the chosen language, which defaults to
         * LanguageUtilities.getLanguage. The SOLARTHERMAL branch reads through
         * context.getStringExtend and does not use the language argument.
         */
        fun TechnologyMaxMin.getString(context: Context, language: Language = LanguageUtilities.getLanguage(context)): String {
            val resources = LanguageUtilities.getResourcesLanguage(context, language)
            return when (this) {
                DEMAND ->
                    resources.getString(R.string.max_min_demand)
                RENEWABLE ->
                    resources.getString(R.string.max_min_renewable_production)
                WIND ->
                    resources.getString(R.string.max_min_wind_production)
                SOLARPHOTOVOLTAIC ->
                    resources.getString(R.string.max_min_photovoltaic_solar_production)
                SOLARTHERMAL ->
                    context.getStringExtend(R.string.max_min_thermal_solar_production)
            }
        }

        /**
         * Each constant maps to exactly one drawable id; DEMAND uses ic_tech_hydro.
         */
        fun TechnologyMaxMin.getResourceDrawable(): Int {
            return when (this) {
                DEMAND ->
                    R.drawable.ic_tech_hydro
                RENEWABLE ->
                    R.drawable.ic_tech_renovable
                WIND ->
                    R.drawable.ic_tech_wind
                SOLARPHOTOVOLTAIC ->
                    R.drawable.ic_tech_solar_photo_voltaic
                SOLARTHERMAL ->
                    R.drawable.ic_tech_solar_thermal
            }
        }

        /**
         * Only DEMAND gives different colors for MAX and MIN; every other technology returns one
         * color for both.
         */
        fun TechnologyMaxMin.getResourceColor(maxMin: MaxMin): Int {
            return when (this) {
                DEMAND ->
                    when (maxMin) {
                        MaxMin.MAX ->
                            R.color.secundaryLTechDemandMax
                        MaxMin.MIN ->
                            R.color.secundaryLTechDemandMin
                    }
                RENEWABLE ->
                    R.color.secundaryLTechRenovable
                WIND ->
                    R.color.secundaryLTechEolica
                SOLARPHOTOVOLTAIC ->
                    R.color.secundaryLTechSolarFV
                SOLARTHERMAL ->
                    R.color.secundaryLTechSolarTermica
            }
        }

        // The same functions called with the technology as first argument.
        @JvmName("getStringOf") fun getString(technologyMaxMin: TechnologyMaxMin, context: Context, language: Language = LanguageUtilities.getLanguage(context)) = technologyMaxMin.getString(context, language)
        /**
         * JvmName is needed because a companion extension compiles to a method whose first
         * parameter is its receiver, which would clash with these wrappers on the JVM.
         */
        @JvmName("getResourceDrawableOf") fun getResourceDrawable(technologyMaxMin: TechnologyMaxMin) = technologyMaxMin.getResourceDrawable()
        @JvmName("getResourceColorOf") fun getResourceColor(technologyMaxMin: TechnologyMaxMin, maxMin: MaxMin) = technologyMaxMin.getResourceColor(maxMin)
    }



}
