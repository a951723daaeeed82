/*
 * Lists the final price components, each with a request id and separate sort positions for cards
 * and for the chart. It also maps an enum name to a component and a component to a localized label
 * or a color resource. NONE is the fallback, with negative positions, an empty label and a
 * transparent color.
 */
package com.cyletia.appos.model.wholesaler.finalPrice

import android.content.Context
import com.cyletia.appos.R
import com.cyletia.appos.utility.LanguageUtilities
import com.cyletia.appos.utility.enums.Language

enum class FinalPriceId(
    // ID REQUEST DE FINAL PRICES
    val idCallRequest: Int,
    // IDENTIFICADOR PARA CARD
    val orderCard: Int,
    // IDENTIFICADOR PARA CHART
    val orderChart: Int) {

    /**
     * Card and chart order differ for the first three components: cards show DAILY_MARKET (0),
     * MECHANISM_ADJUSTMENT (1), INTRADAY_MARKET (2), while the chart puts INTRADAY_MARKET (0)
     * before DAILY_MARKET (1).
     */
    NONE(0, -1, -1),
    DAILY_MARKET(805, 0, 1),
    INTRADAY_MARKET(808, 2, 0),
    MECHANISM_ADJUSTMENT(10403, 1,  2),
    TECHNICAL_RESTRICTIONS(10377, 3, 3),
    BALANCE_OTHER_SERVICES(10380, 4,4),
    CAPACITY_PAYMENTS(814, 5,5),
    INTERRUPTIBILITY_PAYMENTS(1277, 6, 6);

    companion object {
        /**
         * Matches the name exactly and case-sensitively. An unknown name returns NONE rather than
         * throwing as valueOf would.
         */
        fun getEnumForNameEnum(name: String): FinalPriceId {
            values().forEach {
                if (it.name == name) {
                    return it
                }
            }
            return NONE
        }

        /**
         * Reads the label from resources for the given language, which defaults to the one
         * LanguageUtilities gives for the context.
         */
        fun FinalPriceId.getString(context: Context, language: Language = LanguageUtilities.getLanguage(context)) : String {
            val resources = LanguageUtilities.getResourcesLanguage(context, language)
            return when (this) {
                DAILY_MARKET -> resources.getString(R.string.final_price_daily_market)
                INTRADAY_MARKET -> resources.getString(R.string.final_price_intraday_market)
                MECHANISM_ADJUSTMENT -> resources.getString(R.string.final_price_mechanism_adjustment)
                TECHNICAL_RESTRICTIONS -> resources.getString(R.string.final_price_technical_restrictions)
                BALANCE_OTHER_SERVICES -> resources.getString(R.string.final_price_balance_and_other_services)
                CAPACITY_PAYMENTS -> resources.getString(R.string.final_price_capacity_payments)
                INTERRUPTIBILITY_PAYMENTS -> resources.getString(R.string.final_price_interruptibility_service)
                NONE -> ""
            }
        }

        /**
         * Returns a color resource id, not a resolved color, so callers must still resolve it
         * through a Context.
         */
        fun FinalPriceId.getResourceColor() : Int {
            return when (this) {
                DAILY_MARKET -> R.color.colorPrimary
                INTRADAY_MARKET -> R.color.secundaryLTechEolica
                MECHANISM_ADJUSTMENT -> R.color.secundaryLMercadosPink
                TECHNICAL_RESTRICTIONS -> R.color.secundaryLMercadosYellow
                BALANCE_OTHER_SERVICES -> R.color.secundaryLMercadosPacific
                CAPACITY_PAYMENTS -> R.color.secundaryLMercadosRed
                INTERRUPTIBILITY_PAYMENTS -> R.color.secundaryLMercadosGrayMed
                NONE -> R.color.transparent
            }
        }

        /**
         * The JvmName avoids a JVM signature clash with the extension above, which also compiles
         * to getResourceColor taking a FinalPriceId.
         */
        @JvmName("getResourceColorOf") fun getResourceColor(id: FinalPriceId) = id.getResourceColor()
    }

}
