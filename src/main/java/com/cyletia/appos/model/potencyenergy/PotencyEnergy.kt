/*
 * Two chart modes, installed power and energy mix, with companion extension functions that give
 * each mode its localized label, its unit and its date bounds. Labels are looked up in the
 * resources for a chosen language, which defaults to the one LanguageUtilities reports. POTENCY
 * may reach the end of the current month, and ENERGY only the end of the previous month. The
 * earliest selectable month is January 2014, unless self-consumption is selected, in which case it
 * comes from the session's config parameters. The plain companion functions at the end forward to
 * the extensions for callers that pass the mode as an argument.
 */
package com.cyletia.appos.model.potencyenergy

import android.content.Context
import com.cyletia.appos.R
import com.cyletia.appos.session.Session
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.LanguageUtilities
import com.cyletia.appos.utility.enums.Language
import org.joda.time.DateTime

enum class PotencyEnergy {
    POTENCY, ENERGY;

    companion object {
        /**
         * The text comes from resources for the given language, not necessarily the device locale.
         */
        fun PotencyEnergy.getString(context: Context, language: Language = LanguageUtilities.getLanguage(context)): String {
            val resourcesLanguage = LanguageUtilities.getResourcesLanguage(context, language)
            return when (this) {
                POTENCY -> resourcesLanguage.getString(R.string.potency_energy_installed_power)
                ENERGY -> resourcesLanguage.getString(R.string.potency_energy_energy_mix)
            }
        }

        /**
         * POTENCY figures are in megawatts and ENERGY figures in gigawatts.
         */
        fun PotencyEnergy.getMeasureString(context: Context, language: Language = LanguageUtilities.getLanguage(context)): String {
            val resourcesLanguage = LanguageUtilities.getResourcesLanguage(context, language)
            return when (this) {
                POTENCY -> resourcesLanguage.getString(R.string.general_megawatt)
                ENERGY -> resourcesLanguage.getString(R.string.general_gigawatt)
            }
        }

        fun PotencyEnergy.getMaxDateTime(): DateTime {
            return when (this) {
                // When now falls in March, POTENCY gives the last day of March and ENERGY the last
                // day of February, each passed through withTimeExtend.
                POTENCY -> DateUtilities.withTimeExtend(DateUtilities.withLastDayOfMonth(DateUtilities.getDateTimeNow()))
                ENERGY -> DateUtilities.withTimeExtend(DateUtilities.withLastDayOfMonth(DateUtilities.getDateTimeNow().minusMonths(1)))
            }
        }

        fun PotencyEnergy.getMaxDateTimeSelectable(): DateTime {
            // Every branch below overwrites this starting value, so the result always matches
            // getMaxDateTime for the same mode.
            var maxDateTime = DateUtilities.withTimeExtend(DateUtilities.withLastDayOfMonth(DateUtilities.getDateTimeNow()))
            when (this) {
                POTENCY -> maxDateTime = DateUtilities.withTimeExtend(DateUtilities.withLastDayOfMonth(DateUtilities.getDateTimeNow()))
                ENERGY -> maxDateTime = DateUtilities.withTimeExtend(DateUtilities.withLastDayOfMonth(DateUtilities.getDateTimeNow().minusMonths(1)))
            }
            return maxDateTime
        }

        /**
         * This is a getter, so the value is rebuilt from year 2014, month 1, day 1 on every read.
         */
        val minDateTime: DateTime get() {
            return DateUtilities.withTimeExtend(DateUtilities.getDateTimeNowWithDate(2014, 1, 1))
        }

        /**
         * The receiver is not used; only the potencyEnergy argument picks the branch.
         */
        fun PotencyEnergy.getMinDateTimeSelectable(context: Context, potencyEnergy: PotencyEnergy, isSelfconsumption: Boolean): DateTime {
            val year: Int
            val month: Int
            when (potencyEnergy) {
                PotencyEnergy.POTENCY -> {
                    // With self-consumption, the month and year come from the session config's
                    // self-potency date, and the day is always set to 1.
                    if (isSelfconsumption) {
                        month = Session.getConfigParamsData(context).getDateTimeSelfPotency_2().monthOfYear
                        year = Session.getConfigParamsData(context).getDateTimeSelfPotency_2().year
                    } else {
                        month = 1
                        year = 2014
                    }
                }
                PotencyEnergy.ENERGY -> {
                    if (isSelfconsumption) {
                        // The energy case reads the self-energy date instead of the self-potency
                        // one.
                        month = Session.getConfigParamsData(context).getDateTimeSelfEnergy_2().monthOfYear
                        year = Session.getConfigParamsData(context).getDateTimeSelfEnergy_2().year
                    } else {
                        month = 1
                        year = 2014
                    }
                }
                else -> {
                    month = 1
                    year = 2014
                }
            }
            // A config date of 15 June 2019, for example, gives a minimum of 1 June 2019.
            return DateUtilities.withTimeExtend(DateUtilities.getDateTimeNowWithDate(year, month, 1))
        }

        // The same functions called with the receiver as first argument.
        @JvmName("getStringOf") fun getString(potencyEnergy: PotencyEnergy, context: Context, language: Language = LanguageUtilities.getLanguage(context)) = potencyEnergy.getString(context, language)
        /**
         * Without the distinct JvmName, this function and the extension above would compile to the
         * same JVM signature, because the extension receiver becomes the first parameter.
         */
        @JvmName("getMeasureStringOf") fun getMeasureString(potencyEnergy: PotencyEnergy, context: Context, language: Language = LanguageUtilities.getLanguage(context)) = potencyEnergy.getMeasureString(context, language)
        @JvmName("getMaxDateTimeOf") fun getMaxDateTime(potencyEnergy: PotencyEnergy) = potencyEnergy.getMaxDateTime()
        @JvmName("getMaxDateTimeSelectableOf") fun getMaxDateTimeSelectable(potencyEnergy: PotencyEnergy) = potencyEnergy.getMaxDateTimeSelectable()
        /**
         * The first argument only becomes the ignored receiver; the third argument decides the
         * result.
         */
        @JvmName("getMinDateTimeSelectableOf") fun getMinDateTimeSelectable(receiver: PotencyEnergy, context: Context, potencyEnergy: PotencyEnergy, isSelfconsumption: Boolean) =
            receiver.getMinDateTimeSelectable(context, potencyEnergy, isSelfconsumption)
    }
}
