/*
 * Maps each tariff to a request id, a display order, localized labels, chart colours, date-range
 * rules and SessionKey values used by retailer screens. Callers first resolve a Tariff from an id,
 * a constant name or a shown label through the companion lookups, then ask the extension functions
 * for what they need. Each extension has a @JvmName twin taking the tariff as a parameter, so Java
 * can call it on Tariff.Companion, for example getStringOf(tariff, context). Most mappings fall
 * back to an empty string, a transparent colour or SessionKey.NONE for tariffs they do not cover.
 */
package com.cyletia.appos.model.retailer

import android.content.Context
import android.content.res.Resources

import com.cyletia.appos.R
import com.cyletia.appos.session.SessionKey
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.LanguageUtilities
import com.cyletia.appos.utility.enums.Language

/**
 * idCallRequest is the value matched by getEnumForValue. order is a sort position separate from
 * declaration order: TWO_TD has order 0 and P1_PEAK order 1, though they are declared fourth and
 * seventh. The nine constants use each order from 0 to 8 once.
 */
enum class Tariff(val idCallRequest : Int, val order : Int) {
    TWO_A(1013, 4),
    TWO_DHA(1014, 5),
    TWO_DHS(1015, 6),
    TWO_TD(1001, 0),
    SELFCONSUMPTION(1739, 7),
    AREA_PERIODS(1002, 8),
    P1_PEAK(1003, 1),
    P2_FLAT(1004, 2),
    P3_VALLEY(1005, 3);

    companion object {

        /**
         * Scans values() linearly and returns the first match. The ids are distinct, so at most
         * one constant matches, and an unknown id gives null.
         */
        fun getEnumForValue(value : Int) : Tariff? {
            for (tariff in values()) if (tariff.idCallRequest == value) return tariff
            return null
        }

        /**
         * Matches the exact, case-sensitive constant name, such as "TWO_TD". Unlike valueOf, it
         * returns null instead of throwing on an unknown name.
         */
        fun getEnumForNameEnum(nameEnum : String) : Tariff? {
            for (tariff in values()) if (tariff.name == nameEnum) return tariff
            return null
        }

        /**
         * Compares against labels from the context's own resources, so a label built for another
         * language through getString(language) will not match. Only TWO_TD and SELFCONSUMPTION
         * resolve, which mirrors getStringWidget.
         */
        fun getTariffWidget(context: Context, tariffName: String): Tariff? {
            return when (tariffName) {
                context.getString(R.string.retailer_filter_20td) -> TWO_TD
                context.getString(R.string.retailer_filter_selfconsumption) -> SELFCONSUMPTION
                else -> null
            }
        }

        /**
         * Resolves the older tariffs plus SELFCONSUMPTION. The when branches are tested in order,
         * so if two resource strings had the same text, the earlier branch would win.
         */
        fun getTariffOld(context: Context, tariffName: String): Tariff? {
            return when (tariffName) {
                context.getString(R.string.retailer_filter_20a) -> TWO_A
                context.getString(R.string.retailer_filter_20dha) -> TWO_DHA
                context.getString(R.string.retailer_filter_20dhs) -> TWO_DHS
                context.getString(R.string.retailer_filter_selfconsumption) -> SELFCONSUMPTION
                else -> null
            }
        }

        /**
         * Resources come from getResourcesLanguage, so the label follows the given language rather
         * than the device locale. The period tariffs delegate to Period.getStringLong with the
         * same context and language. AREA_PERIODS falls to else and yields "".
         */
        fun Tariff.getString(context: Context, language: Language = LanguageUtilities.getLanguage(context)): String {

            val resources: Resources = LanguageUtilities.getResourcesLanguage(context, language)
            return when (this) {
                TWO_A -> resources.getString(R.string.retailer_filter_20a)
                TWO_DHA -> resources.getString(R.string.retailer_filter_20dha)
                TWO_DHS -> resources.getString(R.string.retailer_filter_20dhs)
                TWO_TD -> resources.getString(R.string.retailer_filter_20td)
                SELFCONSUMPTION -> resources.getString(R.string.retailer_filter_selfconsumption)
                P1_PEAK -> Period.getStringLong(Period.P1_PEAK, context, language)
                P2_FLAT -> Period.getStringLong(Period.P2_FLAT, context, language)
                P3_VALLEY -> Period.getStringLong(Period.P3_VALLEY, context, language)
                else -> ""
            }
        }

        @JvmName("getStringOf") fun getString(tariff: Tariff, context: Context, language: Language = LanguageUtilities.getLanguage(context)) = tariff.getString(context, language)

        /**
         * Uses the context's resources with no language override, matching getTariffWidget. A
         * label therefore round-trips: getTariffWidget(context, TWO_TD.getStringWidget(context))
         * returns TWO_TD.
         */
        fun Tariff.getStringWidget(context: Context): String {
            return when (this) {
                TWO_TD -> context.getString(R.string.retailer_filter_20td)
                SELFCONSUMPTION -> context.getString(R.string.retailer_filter_selfconsumption)
                else -> ""
            }
        }

        @JvmName("getStringWidgetOf") fun getStringWidget(tariff: Tariff, context: Context) = tariff.getStringWidget(context)

        /**
         * Short label variants exist only for the five non-period tariffs; P1_PEAK, P2_FLAT,
         * P3_VALLEY and AREA_PERIODS get "".
         */
        fun Tariff.getSmallString(context: Context, language: Language = LanguageUtilities.getLanguage(context)): String {
            val resources: Resources = LanguageUtilities.getResourcesLanguage(context, language)
            return when (this) {
                TWO_A -> resources.getString(R.string.retailer_filter_20a_small)
                TWO_DHA -> resources.getString(R.string.retailer_filter_20dha_small)
                TWO_DHS -> resources.getString(R.string.retailer_filter_20dhs_small)
                TWO_TD -> resources.getString(R.string.retailer_filter_20td_small)
                SELFCONSUMPTION -> resources.getString(R.string.retailer_filter_selfconsumption_small)
                else -> ""
            }
        }

        @JvmName("getSmallStringOf") fun getSmallString(tariff: Tariff, context: Context, language: Language = LanguageUtilities.getLanguage(context)) = tariff.getSmallString(context, language)

        /**
         * Breakdown titles cover only TWO_A, TWO_DHA, TWO_DHS and TWO_TD. SELFCONSUMPTION, the
         * periods and AREA_PERIODS give "".
         */
        fun Tariff.getStringBreakdown(context: Context, language: Language = LanguageUtilities.getLanguage(context)): String {

            val resources: Resources = LanguageUtilities.getResourcesLanguage(context, language)
            return when (this) {
                TWO_A -> resources.getString(R.string.breakdown_default_tariff)
                TWO_DHA -> resources.getString(R.string.breakdown_two_periods_tariff)
                TWO_DHS -> resources.getString(R.string.breakdown_electric_vehicle_tariff)
                TWO_TD -> resources.getString(R.string.breakdown_default_tariff_td)
                else -> ""
            }
        }

        @JvmName("getStringBreakdownOf") fun getStringBreakdown(tariff: Tariff, context: Context, language: Language = LanguageUtilities.getLanguage(context)) = tariff.getStringBreakdown(context, language)

        /**
         * True for five of the nine constants: TWO_TD, the three periods and AREA_PERIODS. False
         * for TWO_A, TWO_DHA, TWO_DHS and SELFCONSUMPTION.
         */
        fun Tariff.canUseTerritory() : Boolean {
            return this == TWO_TD || this == P1_PEAK || this == P2_FLAT || this == P3_VALLEY || this == AREA_PERIODS
        }

        @JvmName("canUseTerritoryOf") fun canUseTerritory(tariff: Tariff) = tariff.canUseTerritory()

        /**
         * The old group is allowed only when the range isPreCut, and the TWO_TD group only when it
         * is not. For any range, exactly one of the two groups passes. SELFCONSUMPTION reaches
         * else and is always allowed.
         */
        fun Tariff.canUseDaily(rangeDate: DateUtilities.RangeDate): Boolean {

            return when (this) {
                TWO_A, TWO_DHA, TWO_DHS -> DateUtilities.RangeDate.isPreCut(rangeDate)
                TWO_TD, P1_PEAK, P2_FLAT, P3_VALLEY, AREA_PERIODS -> !DateUtilities.RangeDate.isPreCut(rangeDate)
                else -> true
            }
        }

        @JvmName("canUseDailyOf") fun canUseDaily(tariff: Tariff, rangeDate: DateUtilities.RangeDate) = tariff.canUseDaily(rangeDate)

        /**
         * The TWO_TD group uses the same isPreCut test as canUseDaily. The old group instead
         * passes unless isPostCutNextYear, so its monthly result can differ from its daily one for
         * the same range.
         */
        fun Tariff.canUseMonthly(rangeDate: DateUtilities.RangeDate) : Boolean {

            return when (this) {
                TWO_A, TWO_DHA, TWO_DHS -> !DateUtilities.RangeDate.isPostCutNextYear(rangeDate)
                TWO_TD, P1_PEAK, P2_FLAT, P3_VALLEY, AREA_PERIODS -> !DateUtilities.RangeDate.isPreCut(rangeDate)
                else -> true
            }
        }

        @JvmName("canUseMonthlyOf") fun canUseMonthly(tariff: Tariff, rangeDate: DateUtilities.RangeDate) = tariff.canUseMonthly(rangeDate)

        /**
         * Returns a colour resource id, not an ARGB value; callers must resolve it through
         * resources before drawing. AREA_PERIODS gets the transparent resource.
         */
        fun Tariff.getResourceColorChart() : Int {
            return when (this) {
                TWO_A -> R.color.secundaryLMercadosRed
                TWO_DHA -> R.color.secundaryLMercadosPacific
                TWO_DHS -> R.color.secundaryLMercadosGreen
                TWO_TD -> R.color.secundaryLMercadosBlueLight
                SELFCONSUMPTION -> R.color.selfconsumption
                P1_PEAK -> R.color.periodBottomsheetPeak
                P2_FLAT -> R.color.periodBottomsheetFlat
                P3_VALLEY -> R.color.periodBottomsheetValley
                else -> R.color.transparent
            }
        }

        @JvmName("getResourceColorChartOf") fun getResourceColorChart(tariff: Tariff) = tariff.getResourceColorChart()

        /**
         * Darker companion shade, present only for TWO_TD and SELFCONSUMPTION; every other tariff
         * gets transparent.
         */
        fun Tariff.getResourceColorAverageChart() : Int {
            return when (this) {
                TWO_TD -> R.color.secundaryLMercadosBlueDark
                SELFCONSUMPTION -> R.color.selfconsumptionDark
                else -> R.color.transparent
            }
        }

        @JvmName("getResourceColorAverageChartOf") fun getResourceColorAverageChart(tariff: Tariff) = tariff.getResourceColorAverageChart()

        // Only use with TWO_TD and SELFCONSUMPTION
        fun Tariff.getSessionKeyPrice(): SessionKey {
            // Any tariff other than TWO_TD and SELFCONSUMPTION returns SessionKey.NONE.
            return when (this) {
                TWO_TD -> SessionKey.RETAIL_PRICE_FILTER_20TD
                SELFCONSUMPTION -> SessionKey.RETAIL_PRICE_FILTER_SELFCOMPSUMTION
                else -> SessionKey.NONE
            }
        }

        @JvmName("getSessionKeyPriceOf") fun getSessionKeyPrice(tariff: Tariff) = tariff.getSessionKeyPrice()

        // All old
        fun Tariff.getSessionKeyPriceOld(): SessionKey {
            // SELFCONSUMPTION maps to RETAIL_PRICE_FILTER_SELFCOMPSUMTION here, as in
            // getSessionKeyPrice and getSessionKeyPeriods, so all three return the same key for
            // it.
            return when (this) {
                TWO_A -> SessionKey.RETAIL_PRICEOLD_FILTER_20A
                TWO_DHA -> SessionKey.RETAIL_PRICEOLD_FILTER_20DHA
                TWO_DHS -> SessionKey.RETAIL_PRICEOLD_FILTER_20DHS
                SELFCONSUMPTION -> SessionKey.RETAIL_PRICE_FILTER_SELFCOMPSUMTION
                else -> SessionKey.NONE

            }
        }

        @JvmName("getSessionKeyPriceOldOf") fun getSessionKeyPriceOld(tariff: Tariff) = tariff.getSessionKeyPriceOld()

        // Only use in SELFCONSUMPTION and period's
        fun Tariff.getSessionKeyPeriods(): SessionKey {
            // Period tariffs each get their own filter key. TWO_TD, the old tariffs and
            // AREA_PERIODS return NONE.
            return when (this) {
                SELFCONSUMPTION -> SessionKey.RETAIL_PRICE_FILTER_SELFCOMPSUMTION
                P1_PEAK -> SessionKey.RETAIL_PERIOD_FILTER_P1_PEAK
                P2_FLAT -> SessionKey.RETAIL_PERIOD_FILTER_P2_FLAT
                P3_VALLEY -> SessionKey.RETAIL_PERIOD_FILTER_P3_VALLEY
                else -> SessionKey.NONE
            }
        }

        @JvmName("getSessionKeyPeriodsOf") fun getSessionKeyPeriods(tariff: Tariff) = tariff.getSessionKeyPeriods()

        // Only use with TWO_TD
        fun Tariff.getSessionKeyPriceBreakdown(): SessionKey {
            // Only TWO_TD has a breakdown key here; all other tariffs, SELFCONSUMPTION included,
            // return NONE.
            return when (this) {
                TWO_TD -> SessionKey.RETAIL_BREAKDOWN_FILTER_20TD
                else -> SessionKey.NONE
            }
        }

        @JvmName("getSessionKeyPriceBreakdownOf") fun getSessionKeyPriceBreakdown(tariff: Tariff) = tariff.getSessionKeyPriceBreakdown()

        // All old
        fun Tariff.getSessionKeyPriceOldBreakdown(): SessionKey {
            // Breakdown keys for the three old tariffs. TWO_TD is handled by
            // getSessionKeyPriceBreakdown instead, and every other tariff returns NONE.
            return when (this) {
                TWO_A -> SessionKey.RETAIL_BREAKDOWN_FILTER_20A
                TWO_DHA -> SessionKey.RETAIL_BREAKDOWN_FILTER_20DHA
                TWO_DHS -> SessionKey.RETAIL_BREAKDOWN_FILTER_20DHS
                else -> SessionKey.NONE
            }
        }

        @JvmName("getSessionKeyPriceOldBreakdownOf") fun getSessionKeyPriceOldBreakdown(tariff: Tariff) = tariff.getSessionKeyPriceOldBreakdown()
    }
}
