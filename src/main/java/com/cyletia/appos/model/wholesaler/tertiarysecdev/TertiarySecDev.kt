/*
 * Gives each of four wholesale market kinds a fixed set of numeric call-request ids for price,
 * energy, percentage and net energy, using -1 where a kind has no id. The companion looks up a
 * constant by its name and falls back to TERTIARY. It also maps each constant to a Category and to
 * the title that Category.getStringTitle gives for it, with TERTIARYOLD sharing TERTIARY's
 * category. Each check or mapping exists both as an extension and as a @JvmName-renamed function
 * that takes the enum as an argument.
 */
package com.cyletia.appos.model.wholesaler.tertiarysecdev

import android.content.Context

import com.cyletia.appos.utility.enums.Category

/**
 * Each constant passes fourteen ints in exactly this order. idCallRequestPriceUp is var, so a
 * change to it applies to the shared constant everywhere it is used.
 */
enum class TertiarySecDev (//price
                           var idCallRequestPriceUp: Int,
                           val idCallRequestPriceDown: Int,
                           val idCallRequestPriceUpAP: Int,
                           val idCallRequestPriceDownAP: Int,
                           val idCallRequestPriceUpAD: Int,
                           val idCallRequestPriceDownAD: Int,
                           //energy
                           val idCallRequestEnergyUp: Int,
                           val idCallRequestEnergyDown: Int,
                           val idCallRequestEnergyUpAD: Int,
                           val idCallRequestEnergyDownAD: Int,
                           val idCallRequestEnergyUpAP: Int,
                           val idCallRequestEnergyDownAP: Int,
                           //percentage
                           val idCallRequestPercentage: Int,
                           //energy net
                           val idCallRequestEnergyNet: Int
                      ){

    /**
     * Has only price up/down and base energy up/down, and the energy ids 10395/10394 are the same
     * as TERTIARY's.
     */
    TERTIARYOLD(677,
                 676,
                 -1,//-1 wherever there is no value for that type
                 -1,
                 -1,
                 -1,
                 10395,
                 10394,
                 -1,
                 -1,
                 -1,
                 -1,
                 -1,
                 -1
                ),
    /**
     * Fills every price and energy slot; only percentage and energy net are -1.
     */
    TERTIARY(10386,
             10387,
             10398,
             10399,
             10400,
             10401,
             10395,
             10394,
             10396,
             10397,
             675,
             674,
             -1,
             -1
            ),
    SECONDARY(682,
              683,
              -1,
              -1,
              -1,
              -1,
              680,
              681,
              -1,
              -1,
              -1,
              -1,
              -1,
              -1
             ),
    /**
     * Has no price variants or energy ids, but is the only kind with percentage (685) and energy
     * net (1338).
     */
    DEVIATION(686,
              687,
              -1,
              -1,
              -1,
              -1,
              -1,
              -1,
              -1,
              -1,
              -1,
              -1,
              685,
              1338
             );

    companion object {
        /**
         * Scans all constants for an exact, case-sensitive name match. Any other input yields
         * TERTIARY instead of throwing: "DEVIATION" gives DEVIATION, but "deviation" gives
         * TERTIARY.
         */
        fun getEnumForNameEnum(nameEnum: String): TertiarySecDev {
            enumValues<TertiarySecDev> ().forEach {
                if(it.name == nameEnum)
                {
                    return it
                }
            }
            return TERTIARY
        }

        /**
         * The when has no else branch, so a new constant will not compile until it gets a branch
         * here and in getCategory.
         */
        fun TertiarySecDev.getStringTitle(context: Context) =
                when (this)
                {
                    TERTIARYOLD -> Category.getStringTitle(Category.TERTIARY, context)
                    TERTIARY -> Category.getStringTitle(Category.TERTIARY, context)
                    SECONDARY -> Category.getStringTitle(Category.SECONDARY, context)
                    DEVIATION -> Category.getStringTitle(Category.DEVIATION, context)
                }

        /**
         * The extension compiles to a companion method with the same (TertiarySecDev, Context)
         * signature, so this function needs a different JVM name.
         */
        @JvmName("getStringTitleOf") fun getStringTitle(type: TertiarySecDev, context: Context) = type.getStringTitle(context)

        fun TertiarySecDev.isTertiaryOld() = (this == TERTIARYOLD)

        @JvmName("isTertiaryOldOf") fun isTertiaryOld(type: TertiarySecDev) = type.isTertiaryOld()

        /**
         * Uses identity comparison, so TERTIARYOLD returns false here even though getCategory maps
         * it to Category.TERTIARY.
         */
        fun TertiarySecDev.isTertiary() = (this == TERTIARY)

        @JvmName("isTertiaryOf") fun isTertiary(type: TertiarySecDev) = type.isTertiary()

        fun TertiarySecDev.isDeviation() = (this == DEVIATION)

        @JvmName("isDeviationOf") fun isDeviation(type: TertiarySecDev) = type.isDeviation()

        fun TertiarySecDev.isSecondary() = (this == SECONDARY)

        @JvmName("isSecondaryOf") fun isSecondary(type: TertiarySecDev) = type.isSecondary()

        /**
         * Both tertiary constants collapse to Category.TERTIARY, so code that needs to tell them
         * apart must use isTertiaryOld.
         */
        fun TertiarySecDev.getCategory() =
            when (this)
            {
                TERTIARYOLD -> Category.TERTIARY
                TERTIARY -> Category.TERTIARY
                SECONDARY -> Category.SECONDARY
                DEVIATION -> Category.DEVIATION
            }

        @JvmName("getCategoryOf") fun getCategory(type: TertiarySecDev) = type.getCategory()
    }
}
