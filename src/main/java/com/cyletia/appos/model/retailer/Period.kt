/*
 * Maps the numeric period codes 1.0, 2.0 and 3.0 to the peak, flat and valley constants, and turns
 * them into chart colour resources and short or long labels. Each value-based helper first
 * resolves the constant with getEnumForValue and returns a transparent colour or an empty string
 * when nothing matches. The label methods that take a language read strings through a context from
 * LanguageUtilities.getResourcesLanguage. The widget variant reads from the given context as it
 * is. The @JvmName functions expose the receiver extensions as plain calls that take the period as
 * a parameter.
 */
package com.cyletia.appos.model.retailer

import android.content.Context
import com.cyletia.appos.R
import com.cyletia.appos.utility.LanguageUtilities
import com.cyletia.appos.utility.enums.Language

enum class Period(val value: Double) {
    P1_PEAK(1.0),
    P2_FLAT(2.0),
    P3_VALLEY(3.0);

    companion object {
        /**
         * This is a linear scan with exact Double equality, so 1.0 finds P1_PEAK, while 1.0000001
         * or NaN returns null.
         */
        fun getEnumForValue(value: Double): Period? {
            for (p in values()) {
                if (p.value == value) return p
            }
            return null
        }
        fun getResourceColor(value: Double): Int {
            return getResourceColor(getEnumForValue(value))
        }
        /**
         * Null maps to transparent through the else branch, so getResourceColor(4.0) resolves to
         * null and then to R.color.transparent.
         */
        fun getResourceColor(period: Period?): Int {
            return when (period) {
                P1_PEAK -> R.color.periodChartPeak
                P2_FLAT -> R.color.periodChartFlat
                P3_VALLEY -> R.color.periodChartValley
                else -> R.color.transparent
            }
        }
        fun getStringShort(context: Context, value: Double): String {
            getEnumForValue(value)?.getStringShort(context)?.let {
                return it
            }
            return ""
        }
        /**
         * This extension is declared inside the companion, so it can only be called where the
         * companion's members are in scope. If no language is passed, it uses the one
         * LanguageUtilities reports for the context.
         */
        fun Period.getStringShort(context: Context, language: Language = LanguageUtilities.getLanguage(context)): String {
            val localizedContext = LanguageUtilities.getResourcesLanguage(context, language)
            return when (this) {
                P1_PEAK -> localizedContext.getString(R.string.retailer_peak)
                P2_FLAT -> localizedContext.getString(R.string.retailer_flat)
                P3_VALLEY -> localizedContext.getString(R.string.retailer_valley)
            }
        }

        /**
         * The JvmName is needed because the extension above also compiles to a companion method
         * taking (Period, Context, Language), and the two signatures would otherwise clash on the
         * JVM.
         */
        @JvmName("getStringShortOf") fun getStringShort(period: Period, context: Context, language: Language = LanguageUtilities.getLanguage(context)) = period.getStringShort(context, language)
        fun getStringShortWidget(context: Context, value: Double): String {
            getEnumForValue(value)?.getStringShortWidget(context)?.let {
                return it
            }
            return ""
        }
        /**
         * Unlike getStringShort, this reads from the passed context with no language override.
         */
        fun Period.getStringShortWidget(context: Context): String {
            return when (this) {
                P1_PEAK -> context.getString(R.string.retailer_peak)
                P2_FLAT -> context.getString(R.string.retailer_flat)
                P3_VALLEY -> context.getString(R.string.retailer_valley)
            }
        }
        // The period is resolved from value; the receiver itself is not used.
        fun Period.getStringLong(context: Context, value: Double, language: Language = LanguageUtilities.getLanguage(context)): String {
            // A value that matches no period yields an empty string rather than null.
            getEnumForValue(value)?.getStringLong(context, language)?.let {
                return it
            }
            return ""
        }
        fun Period.getStringLong(context: Context, language: Language = LanguageUtilities.getLanguage(context)): String {
            val localizedContext = LanguageUtilities.getResourcesLanguage(context, language)
            return when (this) {
                P1_PEAK -> localizedContext.getString(R.string.retailer_peak_period)
                P2_FLAT -> localizedContext.getString(R.string.retailer_flat_period)
                P3_VALLEY -> localizedContext.getString(R.string.retailer_valley_period)
            }
        }

        /**
         * The rename avoids the same JVM signature clash with the getStringLong extension.
         */
        @JvmName("getStringLongOf") fun getStringLong(period: Period, context: Context, language: Language = LanguageUtilities.getLanguage(context)) = period.getStringLong(context, language)
    }
}
