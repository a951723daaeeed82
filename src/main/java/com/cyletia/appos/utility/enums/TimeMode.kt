/*
 * Names the time ranges a view can switch between and builds localized labels for its selector
 * lists. The label lists hold DAY, MONTH and YEAR, or only DAY and YEAR, so HISTORIC never appears
 * in them.
 */
package com.cyletia.appos.utility.enums

import android.content.Context
import com.cyletia.appos.R
import com.cyletia.appos.utility.LanguageUtilities

enum class TimeMode(val order: Int) {
    DAY(0),
    MONTH(1),
    YEAR(2),
    HISTORIC(3);

    companion object {
        /**
         * Matches the constant name case-sensitively and returns null rather than throwing when
         * nothing matches.
         */
        fun getEnumForNameEnum(name: String): TimeMode? {
            TimeMode.values().forEach {
                if (it.name == name) {
                    return it
                }
            }
            return null
        }

        /**
         * HISTORIC has no label of its own and takes the else branch, showing the day string.
         */
        fun TimeMode.getString(context: Context, language: Language = LanguageUtilities.getLanguage(context)): String {
            val ctx = LanguageUtilities.getResourcesLanguage(context, language)
            return when (this) {
                DAY -> ctx.getString(R.string.general_day)
                MONTH -> ctx.getString(R.string.general_month)
                YEAR -> ctx.getString(R.string.general_year)
                else -> ctx.getString(R.string.general_day)
            }
        }

        /**
         * No language is passed to getString, so the labels use whatever LanguageUtilities reports
         * for the context.
         */
        fun getItemsTimeModeToString(context: Context): List<String> {
            return getItemsTimeMode().map {
                it.getString(context)
            }
        }

        fun getItemsTimeModeWithoutMonthToString(context: Context): List<String> {
            return getItemsTimeMode(true).map {
                it.getString(context)
            }
        }

        private fun getItemsTimeMode(withoutM: Boolean = false): List<TimeMode> {
            return getItems(withoutM)
        }

        private fun getItems(withoutM: Boolean = false): List<TimeMode> {
            return if (withoutM) {
                listOf(DAY, YEAR)
            } else {
                listOf(DAY, MONTH, YEAR)
            }
        }
    }
}
