/*
 * Names the reasons a screen can show an empty state and turns each one into a localized message
 * read from the resources for the given language. getMessageOf does the same lookup with the
 * message as a plain argument, named apart on the JVM so it does not clash with the extension.
 */
package com.cyletia.appos.utility.enums

import android.content.Context
import com.cyletia.appos.R
import com.cyletia.appos.utility.LanguageUtilities

enum class EmptyStateMessage() {
    NO_MESSAGE, HOUR, DAY, MONTH, YEAR, INTERNET, LOAD_DATA, NO_EMISSIONS_FREE;

    companion object
    {
        //Get the message.
        fun EmptyStateMessage.getMessage(context: Context, language: Language = LanguageUtilities.getLanguage(context) ) : String
        {
            var resources = LanguageUtilities.getResourcesLanguage(context, language)

            when(this)
            {
                // NO_MESSAGE returns an empty string instead of a resource, so it is the only case
                // that yields no text.
                NO_MESSAGE -> return ""
                INTERNET -> return resources.getString(R.string.empty_state_no_internet)
                HOUR -> return resources.getString(R.string.empty_state_no_data_hour)
                DAY -> return resources.getString(R.string.empty_state_no_data_day)
                MONTH -> return resources.getString(R.string.empty_state_no_data_month)
                YEAR -> return resources.getString(R.string.empty_state_no_data_year)
                LOAD_DATA -> return resources.getString(R.string.empty_state_no_data_load)
                NO_EMISSIONS_FREE -> return resources.getString(R.string.generation_nofreeemissions)
            }
        }

        @JvmName("getMessageOf") fun getMessage(message: EmptyStateMessage, context: Context, language: Language = LanguageUtilities.getLanguage(context)) = message.getMessage(context, language)
    }
}
