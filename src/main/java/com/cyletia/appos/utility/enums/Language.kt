/*
 * Maps the two supported languages to their codes, picks one from the device locale and builds
 * localized display names for each entry. Lookups by stored code or by list index fall back to
 * getDefault, so the device locale also decides what unmatched input becomes.
 */
package com.cyletia.appos.utility.enums

import android.content.Context
import com.cyletia.appos.R
import com.cyletia.appos.utility.LanguageUtilities
import java.util.Locale

enum class Language(val value: String) {
    ES("es"),
    EN("en");

    companion object {
        /**
         * Catalan, Basque and Galician locales resolve to ES; every other language code, English
         * included, resolves to EN.
         */
        fun getDefault(): Language {
            return when (Locale.getDefault().language) {
                ES.value -> {
                    ES
                }
                "ca" -> {
                    ES
                }
                "eu" -> {
                    ES
                }
                "gl" -> {
                    ES
                }
                else -> {
                    EN
                }
            }
        }

        fun Language.getValue(): String {
            return when (this) {
                ES -> ES.value
                else -> EN.value
            }
        }

        /**
         * The default language argument is read from LanguageUtilities on each call, and the label
         * comes from resources built for that language, not for this entry.
         */
        fun Language.getString(context: Context, language: Language = LanguageUtilities.getLanguage(context)): String {
            val resources = LanguageUtilities.getResourcesLanguage(context, language)
            return when (this) {
                ES -> resources.getString(R.string.settings_spanish)
                else -> resources.getString(R.string.settings_english)
            }
        }

        /**
         * JvmName keeps this wrapper from clashing on the JVM with the extension above, which
         * compiles to the same parameter list.
         */
        @JvmName("getStringOf") fun getString(item: Language, context: Context, language: Language = LanguageUtilities.getLanguage(context)) = item.getString(context, language)

        fun getItemsToString(context: Context, language: Language = LanguageUtilities.getLanguage(context)): List<String> {
            return getItems().map {
                it.getString(context, language)
            }
        }

        fun getItems(): Array<Language> {
            return values()
        }

        /**
         * An unknown code such as "fr" returns the locale default, not EN.
         */
        fun getEnum(value: String): Language {
            return values().firstOrNull {
                it.value == value
            } ?: getDefault()
        }

        /**
         * Indexes follow declaration order: 0 gives ES, 1 gives EN, and -1 or 2 give getDefault.
         */
        fun getLanguage(index: Int): Language {
            return when {
                index < getItems().size && index >= 0 -> {
                    getItems()[index]
                }
                else -> {
                    getDefault()
                }
            }
        }
    }
}
