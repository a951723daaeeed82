/*
 * Maps territories to codes, geo ids and localized display names, and builds the territory lists
 * that a category offers for selection. Parsing goes in one direction: name, acronym, geo id or
 * localized label becomes an enum value, and unmatched input usually falls back to getDefault for
 * the category. Presentation goes the other way: getItemsTerritory picks the members for a
 * category and date range, the Context overload sorts them by localized name, and the ToString
 * variants map that same order to labels. An index picked from those labels can then go back
 * through getTerritory, because both calls build the list the same way. Each territory also
 * carries a time zone and a minimum date.
 */
package com.cyletia.appos.utility.enums

import android.content.Context
import android.content.res.Resources
import com.cyletia.appos.R
import com.cyletia.appos.utility.DateUtilities
import com.cyletia.appos.utility.LanguageUtilities
import org.joda.time.DateTime

/**
 * Sixteen entries share geoId -1, so -1 cannot identify a single territory; the geo id lookups
 * below guard against it. Only BALEARIC, CANARY, CEUTA and MELILLA have isPeninsular set to false.
 */
enum class Territory(val acronym: String, val isPeninsular: Boolean, val geoId: Int) {
    NATIONAL("NAT", true, -1),
    PENINSULA("PEN", true, 8741),
    BALEARIC("BA", false, 8743),
    CANARY("CN", false, 8742),
    ANDALUSIA("AN", true, -1),
    ARAGON("AR", true, -1),
    ASTURIAS("AS", true, -1),
    VALENCIA("VA", true,  -1),
    CANTABRIA("CA", true, -1),
    CASTILLA_LA_MANCHA("CM", true, -1),
    CASTILLA_LEON("CL", true, -1),
    CATALONIA("CT", true, -1),
    ESTREMADURA("EX", true, -1),
    GALICIA("GL", true, -1),
    THE_RIOJA("RI", true, -1),
    MADRID("MA", true, -1),
    MURCIA("MU", true, -1),
    NAVARRE("NA", true, -1),
    BASQUE_COUNTRY("PV", true, -1),
    CEUTA("CE", false, 8744),
    MELILLA("ME", false, 8745);

    companion object {
        /**
         * Matches the exact enum constant name, which is case-sensitive. An unknown name falls
         * back to the category default, so a stored value never resolves to null.
         */
        fun getEnumForNameEnum(category: Category, nameEnum: String): Territory {
            return values().firstOrNull {
                it.name == nameEnum
            } ?: getDefault(category)
        }

        /**
         * Same name match without a fallback, so the caller must handle null when the name is
         * unknown.
         */
        fun getEnumForNameEnumWidget(nameEnum: String): Territory? {
            return values().firstOrNull {
                it.name == nameEnum
            }
        }

        fun getEnumForGeoIdWidget(geoId: Int): Territory? {
            // Without this guard, firstOrNull would return NATIONAL for -1 because it is the first
            // entry with that geo id, even though sixteen entries share it.
            if (geoId == -1) return null

            return values().firstOrNull {
                it.geoId == geoId
            }
        }

        /**
         * Takes the id as text and compares it with each geoId's decimal string. For example,
         * "8743" matches BALEARIC, while "abc" or an unknown id falls through to the category
         * default.
         */
        fun getEnumForGeoId(category: Category, geoIdString: String): Territory {
            if (geoIdString == "-1") return getDefault(category)

            return values().firstOrNull {
                it.geoId.toString() == geoIdString
            } ?: getDefault(category)
        }

        /**
         * Returns null if no entry matches; there is no category fallback here.
         */
        fun getEnumForAcronym(acronym: String): Territory? {
            return values().firstOrNull {
                it.acronym == acronym
            }
        }

        /**
         * The default for language is worked out from the nullable context before this body runs.
         * A null context then returns the category default without looking at any resources.
         */
        fun getEnumForString(context: Context?, category: Category, territoryString: String, language: Language = LanguageUtilities.getLanguage(context)): Territory {
            if (context == null) return getDefault(category)

            context.let {
                val res: Resources = LanguageUtilities.getResourcesLanguage(it, language)

                // Each branch loads the localized label in the chosen language and compares it
                // with the input. The first equal label wins, so two territories that share a
                // translation would both resolve to the earlier one. Any label from another
                // language, or with different case, reaches else.
                return when (territoryString) {
                    res.getString(R.string.general_territory_national) -> {
                        return NATIONAL
                    }
                    res.getString(R.string.general_territory_peninsula) -> {
                        return PENINSULA
                    }
                    res.getString(R.string.general_territory_balearic) -> {
                        return BALEARIC
                    }
                    res.getString(R.string.general_territory_canary) -> {
                        return CANARY
                    }
                    res.getString(R.string.general_territory_andalucia) -> {
                        return ANDALUSIA
                    }
                    res.getString(R.string.general_territory_aragon) -> {
                        return ARAGON
                    }
                    res.getString(R.string.general_territory_asturias) -> {
                        return ASTURIAS
                    }
                    res.getString(R.string.general_territory_comunidad_valenciana) -> {
                        return VALENCIA
                    }
                    res.getString(R.string.general_territory_cantabria) -> {
                        return CANTABRIA
                    }
                    res.getString(R.string.general_territory_castilla_la_mancha) -> {
                        return CASTILLA_LA_MANCHA
                    }
                    res.getString(R.string.general_territory_castilla_y_leon) -> {
                        return CASTILLA_LEON
                    }
                    res.getString(R.string.general_territory_cataluna) -> {
                        return CATALONIA
                    }
                    res.getString(R.string.general_territory_extremadura) -> {
                        return ESTREMADURA
                    }
                    res.getString(R.string.general_territory_galicia) -> {
                        return GALICIA
                    }
                    res.getString(R.string.general_territory_la_rioja) -> {
                        return THE_RIOJA
                    }
                    res.getString(R.string.general_territory_madrid) -> {
                        return MADRID
                    }
                    res.getString(R.string.general_territory_murcia) -> {
                        return MURCIA
                    }
                    res.getString(R.string.general_territory_navarra) -> {
                        return NAVARRE
                    }
                    res.getString(R.string.general_territory_pais_vasco) -> {
                        return BASQUE_COUNTRY
                    }
                    res.getString(R.string.general_territory_ceuta) -> {
                        return CEUTA
                    }
                    res.getString(R.string.general_territory_melilla) -> {
                        return MELILLA
                    }
                    else -> {
                        return getDefault(category)
                    }
                }
            }
        }

        /**
         * RETAIL_PRICE is the only category whose default is PENINSULA. Its item list has no
         * NATIONAL entry, so this default keeps the fallback inside the list that category shows.
         */
        fun getDefault(category: Category): Territory {
            return when (category) {
                Category.DEMAND -> {
                    NATIONAL
                }
                Category.GENERATION -> {
                    NATIONAL
                }
                Category.EMISSIONS -> {
                    NATIONAL
                }
                Category.POTENCY_ENERGY -> {
                    NATIONAL
                }
                Category.RETAIL_PRICE -> {
                    PENINSULA
                }
                Category.MAX_MIN -> {
                    NATIONAL
                }
                else -> {
                    NATIONAL
                }
            }
        }

        fun getItemsTerritory(category: Category, rangeDate: DateUtilities.RangeDate? = null): MutableList<Territory> {
            // A null range is treated as PRE_CUT_OFF_DATE, so by default the CEUTA and MELILLA
            // additions below are left out.
            val preCutOffDate: Boolean = DateUtilities.RangeDate.isPreCut(rangeDate ?: DateUtilities.RangeDate.PRE_CUT_OFF_DATE)

            // Every call builds a new mutable list, so callers can change the result without
            // affecting other calls. Categories not listed get an empty list.
            val items: MutableList<Territory> = when (category) {
                Category.DEMAND, Category.GENERATION, Category.EMISSIONS, Category.MAX_MIN -> {
                    mutableListOf(NATIONAL, PENINSULA, BALEARIC, CANARY)
                }
                Category.POTENCY_ENERGY -> {
                    mutableListOf(NATIONAL, PENINSULA, ANDALUSIA, ARAGON, ASTURIAS, VALENCIA, CANTABRIA,
                        CASTILLA_LA_MANCHA, CASTILLA_LEON, CATALONIA, ESTREMADURA, GALICIA, THE_RIOJA, MADRID,
                        MURCIA, NAVARRE, BASQUE_COUNTRY, BALEARIC, CANARY, CEUTA, MELILLA)
                }
                Category.RETAIL_PRICE -> {
                    mutableListOf(PENINSULA, BALEARIC, CANARY, CEUTA, MELILLA)
                }
                else -> {
                    mutableListOf()
                }
            }

            // Ceuta and Melilla are only available for these categories after the cut-off date
            if (!preCutOffDate) {
                // Only these three categories gain the two territories, and they are appended at
                // the end. POTENCY_ENERGY and RETAIL_PRICE already include them, and MAX_MIN never
                // gets them.
                when (category) {
                    Category.DEMAND, Category.GENERATION, Category.EMISSIONS -> {
                        items.add(CEUTA)
                        items.add(MELILLA)
                    }
                    else -> {
                    }
                }
            }

            return items
        }

        // Sorted by localized name, keeping NATIONAL and PENINSULA at the top
        fun getItemsTerritory(context: Context, category: Category, rangeDate: DateUtilities.RangeDate? = null): MutableList<Territory> {
            // NATIONAL and PENINSULA are taken out first so that sorting the remaining entries by
            // their localized names cannot move them.
            val items = getItemsTerritory(category, rangeDate).toMutableList()
            val firstNational: Territory? = items.firstOrNull {
                it == NATIONAL
            }
            val firstPeninsula: Territory? = items.firstOrNull {
                it == PENINSULA
            }

            firstNational?.let {
                items.remove(it)
            }

            firstPeninsula?.let {
                items.remove(it)
            }

            // The sort is skipped for zero or one item, where order cannot change. The sort keys
            // come from getString, which uses the current language.
            if (items.size > 1) {
                items.sortBy {
                    it.getString(context)
                }
            }

            // PENINSULA is inserted at 0 first and NATIONAL at 0 second, so NATIONAL ends up
            // first. For RETAIL_PRICE the sorted BALEARIC, CANARY, CEUTA and MELILLA follow
            // PENINSULA, because NATIONAL is null there and is skipped.
            firstPeninsula?.let {
                items.add(0, it)
            }

            firstNational?.let {
                items.add(0, it)
            }

            return items
        }

        /**
         * Labels come out in the same order as the sorted list, so a label's position can be
         * passed back to getTerritory as an index.
         */
        fun getItemsTerritoryToString(context: Context, category: Category, rangeDate: DateUtilities.RangeDate? = null): MutableList<String> {
            return getItemsTerritory(context, category, rangeDate).map {
                it.getString(context)
            }.toMutableList()
        }

        /**
         * Same order as above, but the labels come from getStringWidget, which reads the context's
         * own resources rather than a chosen language.
         */
        fun getItemsTerritoryToStringWidget(context: Context, category: Category, rangeDate: DateUtilities.RangeDate? = null): MutableList<String> {
            return getItemsTerritory(context, category, rangeDate).map {
                it.getStringWidget(context)
            }.toMutableList()
        }

        fun List<Territory>.getTerritory(category: Category, index: Int): Territory {
            // Both negative indexes and indexes past the end return the category default instead
            // of throwing.
            return if (index < size && index >= 0) {
                this[index]
            } else {
                getDefault(category)
            }
        }

        fun getTerritory(context: Context, category: Category, index: Int, rangeDate: DateUtilities.RangeDate? = null): Territory {
            // Rebuilds the sorted list from the same category and range. The index only points to
            // the intended entry if the list shown to the user was built with the same arguments
            // and the same language.
            val items: MutableList<Territory> = getItemsTerritory(context, category, rangeDate)
            return if (index < items.size && index >= 0) {
                items[index]
            } else {
                getDefault(category)
            }
        }

        fun Territory.getString(context: Context, language: Language = LanguageUtilities.getLanguage(context)): String {
            context.let {
                // Resources are resolved for the chosen language, which can differ from the
                // context's own locale. The when covers every constant, so adding a constant means
                // adding a branch here.
                val res: Resources = LanguageUtilities.getResourcesLanguage(it, language)

                return when (this) {
                    NATIONAL -> res.getString(R.string.general_territory_national)
                    PENINSULA -> res.getString(R.string.general_territory_peninsula)
                    BALEARIC -> res.getString(R.string.general_territory_balearic)
                    CANARY -> res.getString(R.string.general_territory_canary)
                    ANDALUSIA -> res.getString(R.string.general_territory_andalucia)
                    ARAGON -> res.getString(R.string.general_territory_aragon)
                    ASTURIAS -> res.getString(R.string.general_territory_asturias)
                    VALENCIA -> res.getString(R.string.general_territory_comunidad_valenciana)
                    CANTABRIA -> res.getString(R.string.general_territory_cantabria)
                    CASTILLA_LA_MANCHA -> res.getString(R.string.general_territory_castilla_la_mancha)
                    CASTILLA_LEON -> res.getString(R.string.general_territory_castilla_y_leon)
                    CATALONIA -> res.getString(R.string.general_territory_cataluna)
                    ESTREMADURA -> res.getString(R.string.general_territory_extremadura)
                    GALICIA -> res.getString(R.string.general_territory_galicia)
                    THE_RIOJA -> res.getString(R.string.general_territory_la_rioja)
                    MADRID -> res.getString(R.string.general_territory_madrid)
                    MURCIA -> res.getString(R.string.general_territory_murcia)
                    NAVARRE -> res.getString(R.string.general_territory_navarra)
                    BASQUE_COUNTRY -> res.getString(R.string.general_territory_pais_vasco)
                    CEUTA -> res.getString(R.string.general_territory_ceuta)
                    MELILLA -> res.getString(R.string.general_territory_melilla)
                }
            }
        }

        /**
         * Java callers get a plain method that takes the territory as an argument. The JvmName is
         * needed because this method and the extension above compile to the same JVM parameter
         * list.
         */
        @JvmName("getStringOf") fun getString(territory: Territory, context: Context, language: Language = LanguageUtilities.getLanguage(context)) = territory.getString(context, language)

        fun Territory.getStringWidget(context: Context): String {
            // Reads strings straight from the given context, so the result follows that context's
            // configuration and not LanguageUtilities.
            return context.let {
                when (this) {
                    NATIONAL -> it.getString(R.string.general_territory_national)
                    PENINSULA -> it.getString(R.string.general_territory_peninsula)
                    BALEARIC -> it.getString(R.string.general_territory_balearic)
                    CANARY -> it.getString(R.string.general_territory_canary)
                    ANDALUSIA -> it.getString(R.string.general_territory_andalucia)
                    ARAGON -> it.getString(R.string.general_territory_aragon)
                    ASTURIAS -> it.getString(R.string.general_territory_asturias)
                    VALENCIA -> it.getString(R.string.general_territory_comunidad_valenciana)
                    CANTABRIA -> it.getString(R.string.general_territory_cantabria)
                    CASTILLA_LA_MANCHA -> it.getString(R.string.general_territory_castilla_la_mancha)
                    CASTILLA_LEON -> it.getString(R.string.general_territory_castilla_y_leon)
                    CATALONIA -> it.getString(R.string.general_territory_cataluna)
                    ESTREMADURA -> it.getString(R.string.general_territory_extremadura)
                    GALICIA -> it.getString(R.string.general_territory_galicia)
                    THE_RIOJA -> it.getString(R.string.general_territory_la_rioja)
                    MADRID -> it.getString(R.string.general_territory_madrid)
                    MURCIA -> it.getString(R.string.general_territory_murcia)
                    NAVARRE -> it.getString(R.string.general_territory_navarra)
                    BASQUE_COUNTRY -> it.getString(R.string.general_territory_pais_vasco)
                    CEUTA -> it.getString(R.string.general_territory_ceuta)
                    MELILLA -> it.getString(R.string.general_territory_melilla)
                }
            }
        }

        fun Territory.getStringAlert(context: Context, language: Language = LanguageUtilities.getLanguage(context)): String {
            context.let {
                // NATIONAL gets its bare name. Every other territory gets the localized
                // alerts_message_from text, a single space, and then its name, all in the same
                // language.
                return when (this) {
                    NATIONAL -> {
                        getString(it, language)
                    }
                    else -> {
                        val res: Resources = LanguageUtilities.getResourcesLanguage(it, language)
                        res.getString(R.string.alerts_message_from) + " " + getString(it, language)
                    }
                }
            }
        }

        fun Territory.getZone(): DateUtilities.Zone {
            // CANARY is the only territory given its own zone. Every other territory, including
            // BALEARIC, CEUTA and MELILLA, uses EUROPE_MADRID.
            return if (this == CANARY) {
                DateUtilities.Zone.CANARY
            } else {
                DateUtilities.Zone.EUROPE_MADRID
            }
        }

        @JvmName("getZoneOf") fun getZone(territory: Territory) = territory.getZone()

        @JvmName("getStringWidgetOf") fun getStringWidget(territory: Territory, context: Context) = territory.getStringWidget(context)

        fun Territory.getMinDateTime(dateTime: DateTime): DateTime {
            // CEUTA and MELILLA get their minimum from the year, month and day of the given
            // dateTime. All other territories use a fixed 2019-01-01; both cases are built with
            // DateUtilities.getDateTimeNowWithDate.
            return when (this) {
                CEUTA, MELILLA -> {
                    DateUtilities.getDateTimeNowWithDate(dateTime.year, dateTime.monthOfYear, dateTime.dayOfMonth)
                }
                else -> {
                    DateUtilities.getDateTimeNowWithDate(2019, 1, 1)
                }
            }
        }

        /**
         * Like the other JvmName wrappers, this one gives Java a static-style call taking the
         * territory as a parameter, which avoids a JVM signature clash with the extension.
         */
        @JvmName("getMinDateTimeOf") fun getMinDateTime(territory: Territory, dateTime: DateTime) = territory.getMinDateTime(dateTime)
    }
}
