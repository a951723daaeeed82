/*
 * Lists the energy series a chart or card can show, each with one position for the chart and one
 * for the card, and maps each to a localized label and a color resource. getItemsToShow picks
 * either the two totals or the four AD/AP series. Callers then read the label and color per item
 * through the extensions or the @JvmName wrappers.
 */
package com.cyletia.appos.utility.enums

import android.content.Context
import com.cyletia.appos.R
import com.cyletia.appos.utility.LanguageUtilities

/**
 * The two orders differ for the breakdown series: DOWNAP is at 5 on the chart but at 3 on the
 * card, while UPAP is at 2 on both.
 */
enum class Energy(val orderChart: Int, val orderCard: Int ) {
    UP(0,0),DOWN(1,1),
    UPAD(3,4),DOWNAD(4,5), UPAP(2,2),DOWNAP(5,3),
    FAKE(6,6);

    companion object
    {
        //Get the energies to show, split by AD/AP when breakdown is set.----------------
        fun getItemsToShow( breakdown:Boolean ):List<Energy>
        {
            // The list order is fixed here and follows neither order field; with breakdown true,
            // the orderChart values come out 3, 2, 4, 5. FAKE is never returned.
            return when( breakdown )
            {
                true ->
                {
                    listOf(UPAD, UPAP, DOWNAD, DOWNAP)
                }
                false ->
                {
                    listOf(UP, DOWN)
                }
            }
        }

        fun Energy.getString(context: Context, language: Language = LanguageUtilities.getLanguage(context) ) : String
        {
            var resources = LanguageUtilities.getResourcesLanguage(context, language)

            when(this)
            {
                UP ->
                {
                    return resources.getString( R.string.tertiary_total_energy_up )
                }
                DOWN ->
                {
                    return resources.getString( R.string.tertiary_total_energy_down )
                }
                UPAP ->
                {
                    return resources.getString( R.string.tertiary_ap_priceenergy_up )
                }
                DOWNAP ->
                {
                    return resources.getString( R.string.tertiary_ap_priceenergy_down )
                }
                UPAD ->
                {
                    return resources.getString( R.string.tertiary_ad_priceenergy_up )
                }
                DOWNAD ->
                {
                    return resources.getString( R.string.tertiary_ad_priceenergy_down )
                }
                FAKE ->
                {
                    return resources.getString( R.string.demand_filter_real )
                }
            }
        }

        fun Energy.getResourceColor() : Int
        {
            // UP and UPAD share one color, as do DOWN and DOWNAD, so color alone does not tell
            // those pairs apart; FAKE is transparent.
            when(this)
            {
                UP ->
                {
                    return R.color.energyUpTotalAD
                }
                DOWN ->
                {
                    return R.color.energyDownTotalAD
                }
                UPAP ->
                {
                    return R.color.energyUpAP
                }
                DOWNAP ->
                {
                    return R.color.energyDownAP
                }
                UPAD ->
                {
                    return R.color.energyUpTotalAD
                }
                DOWNAD ->
                {
                    return R.color.energyDownTotalAD
                }
                FAKE ->
                {
                    return R.color.transparent
                }

            }
        }

        @JvmName("getResourceColorOf") fun getResourceColor(energy: Energy) = energy.getResourceColor()

        @JvmName("getStringOf") fun getString(energy: Energy, context: Context, language: Language = LanguageUtilities.getLanguage(context)) = energy.getString(context, language)
    }

}
