/*
 * Enumerates demand series, each with a card order, a chart order and two request ids. The
 * companion chooses which series apply for a date range and two toggles, and maps each series to a
 * localized label and to colour resources.
 */
package com.cyletia.appos.model.demand

import android.content.Context
import com.cyletia.appos.R
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.LanguageUtilities
import com.cyletia.appos.utility.enums.Language

/**
 * Across the entries, orderCard and orderChart each take every value from 0 to 5 exactly once.
 */
enum class Demand(
    val orderCard: Int,
    val orderChart: Int,
    val idCallRequestPeninsula: Int,
    val idCallRequestIslands: Int
) {
    REAL(orderCard = 0, orderChart = 0, idCallRequestPeninsula = 1293, idCallRequestIslands = 1740),
    FORECAST(orderCard = 1, orderChart = 3, idCallRequestPeninsula = 544, idCallRequestIslands = 1742),
    SCHEDULED(orderCard = 2, orderChart = 2, idCallRequestPeninsula = 545, idCallRequestIslands = 1741),
    SELFCONSUMPTION(orderCard = 5, orderChart = 1, idCallRequestPeninsula = 1941, idCallRequestIslands = 1942),
    RENEWABLE(orderCard = 3, orderChart = 4, idCallRequestPeninsula = -1, idCallRequestIslands = -1),
    EMISSIONFREE(orderCard = 4, orderChart = 5, idCallRequestPeninsula = -1, idCallRequestIslands = -1);

    companion object {
        fun getDemandList(range: DateUtilities.RangeDate, renewableOn: Boolean, emissionsOn: Boolean): List<Demand> {
            val finalList = arrayListOf<Demand>()
            // The list keeps this fixed order rather than orderCard. E.g. a range that is not
            // pre-cut, with renewableOn true and emissionsOn false, gives REAL, FORECAST,
            // SCHEDULED, SELFCONSUMPTION, RENEWABLE.
            val requiredDemandList: List<Demand> = if (DateUtilities.RangeDate.isPreCut(range))
                listOf(REAL, FORECAST, SCHEDULED)
            else
                listOf(REAL, FORECAST, SCHEDULED, SELFCONSUMPTION)
            finalList.addAll(requiredDemandList)
            if (renewableOn)
                finalList.add(RENEWABLE)
            if (emissionsOn)
                finalList.add(EMISSIONFREE)
            return finalList
        }

        fun Demand.getString(
            context: Context,
            language: Language = LanguageUtilities.getLanguage(context)
        ): String {
            // Resources are loaded for the given language, so a label can be fetched in a language
            // other than the context's current one, which is the default.
            val resources = LanguageUtilities.getResourcesLanguage(context, language)
            return when (this) {
                REAL -> resources.getString(R.string.demand_filter_real)
                FORECAST -> resources.getString(R.string.demand_filter_forecast)
                SCHEDULED -> resources.getString(R.string.demand_filter_scheduled)
                SELFCONSUMPTION -> resources.getString(R.string.demand_filter_selfconsumtion)
                RENEWABLE -> resources.getString(R.string.generation_renewable)
                EMISSIONFREE -> resources.getString(R.string.generation_emissionFree)
            }
        }

        fun Demand.getResourceColor(): Int {
            // The when is exhaustive with no else, so a new entry will not compile until it gets a
            // colour here.
            return when (this) {
                REAL -> R.color.secundaryLMercadosYellow
                FORECAST -> R.color.secundaryLMercadosGreen
                SCHEDULED -> R.color.secundaryLMercadosRed
                SELFCONSUMPTION -> R.color.demandtotal
                RENEWABLE -> R.color.secundaryLTechRenovable
                EMISSIONFREE -> R.color.secundaryLTechLibreEmisiones
            }
        }

        fun Demand.getResourceCompareColor(): Int {
            return when (this) {
                REAL -> R.color.secundaryLMercadosYellowOpposite
                FORECAST -> R.color.secundaryLMercadosGreenOpposite
                SCHEDULED -> R.color.secundaryLMercadosRedOpposite
                SELFCONSUMPTION -> R.color.demandtotalOpposite
                else -> R.color.transparent
            }
        }

        // The same functions called with the entry as first argument.
        @JvmName("getStringOf") fun getString(demand: Demand, context: Context, language: Language = LanguageUtilities.getLanguage(context)) = demand.getString(context, language)
        /**
         * JvmName is required because an extension and a plain function with one Demand parameter
         * compile to the same JVM signature.
         */
        @JvmName("getResourceColorOf") fun getResourceColor(demand: Demand) = demand.getResourceColor()
        @JvmName("getResourceCompareColorOf") fun getResourceCompareColor(demand: Demand) = demand.getResourceCompareColor()

    }
}
