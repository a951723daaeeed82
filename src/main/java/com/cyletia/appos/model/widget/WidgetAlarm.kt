/*
 * Defines the widget refresh intervals, each with its length in minutes, a sort order and an
 * exactness flag, plus helpers to look one up by name or by position and to get a localized label.
 * getItemsGeneration builds the list of intervals offered for generation widgets.
 * getItemsGenerationToString and getWidgetAlarmGeneration each rebuild that same list. An index
 * picked from the label list therefore maps to the matching alarm, provided the pre-cut check
 * gives the same answer on both calls.
 */
package com.cyletia.appos.model.widget

import android.content.Context
import com.cyletia.appos.R
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.LanguageUtilities
import com.cyletia.appos.utility.enums.Language

/**
 * This constants represent the interval time of a Alarm for update in a widget.
 * @property intervalMinutes -> interval in minutes.
 * @property order -> order of the interval.
 * @property isExactly -> whether the alarm is exact.
 */
enum class WidgetAlarm(val intervalMinutes: Int, val order: Int, val isExactly: Boolean) {
    /**
     * NONE is the fallback for unknown names and out-of-range indexes, and getString gives it an
     * empty label.
     */
    NONE(0, 0, false),
    ONE_MINUTES(1, 1, false),
    FIVE_MINUTES(5, 2, true),
    TEN_MINUTES(10, 3, true),
    THIRTY_MINUTES(30, 4, true),
    SIXTY_MINUTES(60, 5, true);


    companion object {

        //region GET AND IS
        fun getEnumForNameEnum(nameEnum: String): WidgetAlarm {
            values().forEach { item ->
                if (item.name == nameEnum) {
                    return item
                }
            }
            return NONE
        }

        fun getDefault(): WidgetAlarm {
            return SIXTY_MINUTES
        }
        //endregion

        //region CONTROL
        fun WidgetAlarm.getMinutesExtra():Int{
            // Only the 30- and 60-minute intervals get extra minutes, equal to TEN_MINUTES' 10.
            // Every other value gives 0.
            return when(this){
                THIRTY_MINUTES, SIXTY_MINUTES -> TEN_MINUTES.intervalMinutes
                else -> 0
            }
        }
        //endregion

        //region GET TEXT
        fun WidgetAlarm.getString(context: Context, language: Language = LanguageUtilities.getLanguage(context)): String {
            var strId = ""
            val resources = LanguageUtilities.getResourcesLanguage(context, language)
            // ONE_MINUTES and NONE match no branch, so they return an empty string.
            when (this) {
                FIVE_MINUTES -> strId = resources.getString(R.string.settings_widgets_five_minutes)
                TEN_MINUTES -> strId = resources.getString(R.string.settings_widgets_ten_minutes)
                THIRTY_MINUTES -> strId = resources.getString(R.string.settings_widgets_thirty_minutes)
                SIXTY_MINUTES -> strId = resources.getString(R.string.settings_widgets_sixty_minutes)
                else -> {}
            }
            return strId
        }

        /**
         * The separate JVM name keeps this wrapper from clashing with the extension above, which
         * compiles to the same parameter list.
         */
        @JvmName("getStringOf") fun getString(widgetAlarm: WidgetAlarm, context: Context, language: Language = LanguageUtilities.getLanguage(context)) = widgetAlarm.getString(context, language)

        fun getItemsGeneration(context: Context?): List<WidgetAlarm> {
            val list = ArrayList<WidgetAlarm>()
            list.add(TEN_MINUTES)
            list.add(THIRTY_MINUTES)
            list.add(SIXTY_MINUTES)

            // When the range is not pre-cut, FIVE_MINUTES is inserted at index 0, giving the order
            // 5, 10, 30, 60. Otherwise the list stays 10, 30, 60.
            if (!DateUtilities.RangeDate.isPreCut(DateUtilities.getRangeDateVisionaChangeQH(context))) {
                list.add(0, FIVE_MINUTES)
            }

            return list
        }

        fun getItemsGenerationToString(context: Context): List<String> {
            val list = ArrayList<String>()
            getItemsGeneration(context).forEach { alarm ->
                list.add(alarm.getString(context))
            }
            return list
        }

        fun getWidgetAlarmGeneration(context: Context?, index: Int): WidgetAlarm {
            val posibilities = getItemsGeneration(context)
            // For example, with four items index 3 gives SIXTY_MINUTES, while 4 or -1 give NONE.
            return if (index < posibilities.size && index >= 0) {
                posibilities.get(index)
            } else {
                NONE
            }
        }
        //endregion
    }

}
