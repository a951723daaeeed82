/*
 * Reads the language stored in Session and builds resources or contexts whose configuration uses
 * that language's locale. getResourcesLanguage leaves the given context unchanged, while
 * updateLocale and its helpers also replace the process-wide default Locale.
 */
package com.cyletia.appos.utility

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build

import com.cyletia.appos.session.Session
import com.cyletia.appos.session.SessionKey
import com.cyletia.appos.utility.enums.Language

import java.util.Locale

object LanguageUtilities {
    /**
     * Works on a copy of the current configuration, so the caller's context keeps its locale and
     * only the returned Resources use the language.
     */
    fun getResourcesLanguage(context: Context, language: Language = getLanguage(context)): Resources {
        val configuration = context.getResources().getConfiguration()
        val newConfiguration = Configuration(configuration)
        newConfiguration.setLocale(Locale(language.value)) //Para resources
        val languageContext: Context = context.createConfigurationContext(newConfiguration)
        return languageContext.getResources()
    }

    fun getLanguage(context: Context?): Language {
        return Session.getLanguage(context)
    }

    /**
     * ES picks the Spanish text; every other language picks the English one.
     */
    fun getStringLanguage(context: Context, stringES: String, stringEN: String): String {
        return when (getLanguage(context)) {
            Language.ES -> {
                stringES
            }
            else -> {
                stringEN
            }
        }
    }

    /**
     * An empty stored value keeps the base context as it is and leaves the default Locale
     * untouched.
     */
    fun updateLocale(base: Context): Context? {
        val language: String = Session.getString(base, SessionKey.LANGUAGE)
        return if (language.isNotEmpty()) {
             updateResources(base, language)
        } else base
    }

    private fun updateResources(base: Context, language: String): Context{
        val locale: Locale
        locale = Locale(language)
        // Locale.setDefault affects every later locale-dependent call in the process, including
        // the date formatting that uses Locale.getDefault.
        Locale.setDefault(locale)
        val configuration: Configuration =
            Configuration(base.getResources().getConfiguration()).apply {
                setLocale(locale)
            }
        base.createConfigurationContext(configuration)
        return base.createConfigurationContext(configuration)
    }

    /**
     * Writes the locale and layout direction into the existing Resources of base, instead of
     * building a new context.
     */
    private fun updateResourcesLegacy(base: Context, language: String): Context? {
        val locale: Locale
        locale = Locale(language)
        Locale.setDefault(locale)
        val configuration: Configuration = base.getResources().getConfiguration().apply {
            this.locale = locale
            this.setLayoutDirection(locale)
        }
        base.getResources().updateConfiguration(configuration, base.getResources().getDisplayMetrics())
        return base
    }

    /**
     * Below API 26 the override is replaced by the base configuration, keeping only its uiMode, so
     * the night-mode bits survive. A null override, or any newer API level, returns it untouched.
     */
    fun applyOverrideConfiguration(base: Context, overrideConfiguration: Configuration?): Configuration? {
        if (overrideConfiguration != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(base.getResources().getConfiguration())
            overrideConfiguration.uiMode = uiMode
        }
        return overrideConfiguration
    }
}
