/*
 * Lists the price series a chart or card can show, each with sort orders, a localized label and a
 * color resource. getItemsToShow returns the four split series when breakdown is on and the two
 * totals otherwise.
 */
package com.cyletia.appos.utility.enums

import android.content.Context
import com.cyletia.appos.R
import com.cyletia.appos.utility.LanguageUtilities

/**
 * orderChart and orderCard hold the same numbers, and they differ from declaration order: sorting
 * by them gives UP, DOWN, UPAP, DOWNAP, UPAD, DOWNAD.
 */
enum class Price(val orderChart: Int, val orderCard: Int) {
    UP(0, 0),
    DOWN(1, 1),
    UPAD(4, 4),
    DOWNAD(5, 5),
    UPAP(2, 2),
    DOWNAP(3, 3);

    companion object {
        fun Price.getString(context: Context, language: Language = LanguageUtilities.getLanguage(context)): String {
            val ctx = LanguageUtilities.getResourcesLanguage(context, language)
            return when (this) {
                UP -> ctx.getString(R.string.tertiary_total_price_up)
                DOWN -> ctx.getString(R.string.tertiary_total_price_down)
                UPAD -> ctx.getString(R.string.tertiary_ad_priceenergy_up)
                DOWNAD -> ctx.getString(R.string.tertiary_ad_priceenergy_down)
                UPAP -> ctx.getString(R.string.tertiary_ap_priceenergy_up)
                DOWNAP -> ctx.getString(R.string.tertiary_ap_priceenergy_down)
            }
        }

        /**
         * The breakdown list comes back as UPAD, UPAP, DOWNAD, DOWNAP, not sorted by orderChart.
         */
        fun getItemsToShow(breakdown: Boolean): List<Price> {
            return when (breakdown) {
                true -> {
                    listOf(UPAD, UPAP, DOWNAD, DOWNAP)
                }
                else -> {
                    listOf(UP, DOWN)
                }
            }
        }

        /**
         * Matches the constant name exactly and case-sensitively; unlike valueOf it returns null
         * instead of throwing, so "up" gives null.
         */
        fun getEnumForNameEnum(name: String): Price? {
            Price.values().forEach {
                if (it.name == name) {
                    return it
                }
            }
            return null
        }

        /**
         * The totals reuse the AP colors: UP and UPAP both give priceUpTotalAP, DOWN and DOWNAP
         * both give priceDownTotalAP.
         */
        fun Price.getResourceColor(): Int {
            return when (this) {
                UP -> R.color.priceUpTotalAP
                DOWN -> R.color.priceDownTotalAP
                UPAD -> R.color.priceUpAD
                DOWNAD -> R.color.priceDownAD
                UPAP -> R.color.priceUpTotalAP
                DOWNAP -> R.color.priceDownTotalAP
            }
        }

        /**
         * JvmName separates these wrappers from the extensions, which compile to the same JVM
         * signatures.
         */
        @JvmName("getResourceColorOf") fun getResourceColor(price: Price) = price.getResourceColor()

        @JvmName("getStringOf") fun getString(price: Price, context: Context, language: Language = LanguageUtilities.getLanguage(context)) = price.getString(context, language)
    }
}
