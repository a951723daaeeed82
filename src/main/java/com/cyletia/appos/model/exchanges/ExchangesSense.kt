/*
 * Classifies a border exchange as export, import or neither, from an enum name or from the sign of
 * a balance. Companion extensions map each sense to a localized label and to color and drawable
 * resource ids for display.
 */
package com.cyletia.appos.model.exchanges

import android.content.Context
import com.cyletia.appos.R
import com.cyletia.appos.utility.LanguageUtilities
import com.cyletia.appos.utility.enums.Language

enum class ExchangesSense {
    NONE,
    EXP,
    IMP;

    companion object {
        /**
         * Unknown names fall back to NONE instead of throwing, as valueOf would.
         */
        fun getEnumForNameEnum(name: String): ExchangesSense =
            ExchangesSense.entries.firstOrNull { it.name == name } ?: NONE

        /**
         * Negative balances give EXP, positive ones give IMP, and exactly zero gives NONE; NaN
         * also gives NONE because both comparisons are false.
         */
        fun getEnumForBalance(balance: Double): ExchangesSense {
            var value = NONE
            if (balance < 0.0) {
                value = EXP
            } else if (balance > 0) {
                value = IMP
            }
            return value
        }

        /**
         * The Int and Float overloads only widen to Double, so -3 and -3.0f both give EXP.
         */
        fun getEnumForBalance(balance: Int): ExchangesSense = getEnumForBalance(balance.toDouble())

        fun getEnumForBalance(balance: Float): ExchangesSense = getEnumForBalance(balance.toDouble())

        /**
         * The language defaults to the one LanguageUtilities reports for the context, and the
         * string is read from resources for that language.
         */
        fun ExchangesSense.getString(
            context: Context,
            language: Language = LanguageUtilities.getLanguage(context)
        ): String {
            val resources = LanguageUtilities.getResourcesLanguage(context, language)
            val stringResId = when (this) {
                EXP -> R.string.exchanges_export
                IMP -> R.string.exchanges_import
                NONE -> 0
            }
            // NONE has no label and returns an empty string, though the resources are still
            // fetched beforehand.
            return if (stringResId != 0) {
                resources.getString(stringResId)
            } else {
                ""
            }
        }

        fun ExchangesSense.getResourceColorTextInBackground(): Int {
            return when (this) {
                EXP -> R.color.exchangesTextExportInBackground
                IMP -> R.color.exchangesTextImportInBackground
                NONE -> R.color.primaryLGray800
            }
        }

        fun ExchangesSense.getResourceColorText(): Int {
            return when (this) {
                EXP -> R.color.exchangesTextExport
                IMP -> R.color.exchangesTextImport
                NONE -> R.color.primaryLGray800
            }
        }

        fun ExchangesSense.getResourceColorBackground(): Int {
            return when (this) {
                EXP -> R.color.exchangesBackgroundExport
                IMP -> R.color.exchangesBackgroundImport
                NONE -> R.color.primaryLGray800
            }
        }

        fun ExchangesSense.getResourceDrawable(): Int {
            return when (this) {
                EXP -> R.drawable.exchanges_background_export
                IMP -> R.drawable.exchanges_background_import
                NONE -> R.color.transparent
            }
        }

        // The same functions called with the sense as first argument.
        @JvmName("getResourceColorTextInBackgroundOf") fun getResourceColorTextInBackground(sense: ExchangesSense) = sense.getResourceColorTextInBackground()
        /**
         * On the JVM each extension compiles to a static method taking the sense as its first
         * parameter, so these wrappers need distinct JVM names to avoid clashing with them.
         */
        @JvmName("getResourceColorTextOf") fun getResourceColorText(sense: ExchangesSense) = sense.getResourceColorText()
        @JvmName("getResourceColorBackgroundOf") fun getResourceColorBackground(sense: ExchangesSense) = sense.getResourceColorBackground()
        @JvmName("getResourceDrawableOf") fun getResourceDrawable(sense: ExchangesSense) = sense.getResourceDrawable()
    }
}
