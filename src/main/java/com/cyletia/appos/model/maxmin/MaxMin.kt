/*
 * Defines the two directions, maximum and minimum, and maps each to a localized full label, an
 * uppercased short label and a triangle icon resource. The label functions first get a Resources
 * object for the chosen language, which defaults to the context's current language, and then look
 * up the string. The overloads that take the entry as an argument call the extension forms, and
 * their JvmName annotations keep the two sets of signatures distinct on the JVM.
 */
package com.cyletia.appos.model.maxmin

import android.content.Context
import com.cyletia.appos.R
import com.cyletia.appos.utility.LanguageUtilities
import com.cyletia.appos.utility.enums.Language
import java.util.Locale

enum class MaxMin(val order: Int) {
    MAX(0),
    MIN(1);

    companion object {
        /**
         * The match is exact and case-sensitive on the constant name, so "MAX" gives MAX, while
         * "max" or any unknown name gives null.
         */
        fun getEnumForNameEnum(name: String): MaxMin? {
            return MaxMin.values().find { it.name == name }
        }

        fun MaxMin.getString(
            context: Context,
            language: Language = LanguageUtilities.getLanguage(context)
        ): String {
            val resources = LanguageUtilities.getResourcesLanguage(context, language)
            return when (this) {
                MaxMin.MAX -> resources.getString(R.string.max_min_maximum)
                MaxMin.MIN -> resources.getString(R.string.max_min_minimum)
            }
        }

        fun MaxMin.getShortString(
            context: Context,
            language: Language = LanguageUtilities.getLanguage(context)
        ): String {
            val resources = LanguageUtilities.getResourcesLanguage(context, language)
            return when (this) {
                // Uppercasing uses the device's default locale, not the locale of the language
                // passed in.
                MaxMin.MAX -> resources.getString(R.string.max_min_maximum_abbreviation)
                    .uppercase(Locale.getDefault())

                MaxMin.MIN -> resources.getString(R.string.max_min_minimum_abbreviation)
                    .uppercase(Locale.getDefault())
            }
        }

        /**
         * Needs no Context because the icon does not depend on the language: MAX gets an
         * upward-filled triangle and MIN a downward one.
         */
        fun MaxMin.getResourceDrawable(): Int {
            return when (this) {
                MaxMin.MAX -> R.drawable.ic_triangle_fill_up
                MaxMin.MIN -> R.drawable.ic_triangle_fill_down
            }
        }

        // The same functions called with the entry as first argument.
        @JvmName("getStringOf") fun getString(maxMin: MaxMin, context: Context, language: Language = LanguageUtilities.getLanguage(context)) = maxMin.getString(context, language)
        @JvmName("getShortStringOf") fun getShortString(maxMin: MaxMin, context: Context, language: Language = LanguageUtilities.getLanguage(context)) = maxMin.getShortString(context, language)
        @JvmName("getResourceDrawableOf") fun getResourceDrawable(maxMin: MaxMin) = maxMin.getResourceDrawable()
    }
}
