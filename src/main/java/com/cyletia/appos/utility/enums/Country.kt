/*
 * Lists the countries the app handles, each with a numeric id and a display position, and maps
 * each one to a localized name, a color resource, four keys into a Lottie .json animation and a
 * SessionKey. Callers turn stored or received values back into constants through getEnumForId or
 * getEnumForName. They pick the countries for a screen from one of the two fixed lists, then read
 * per-country data through the extension functions. Those extensions live in the companion object,
 * so Kotlin callers import them from Country.Companion, while the wrappers at the end take the
 * country as a plain argument.
 */
package com.cyletia.appos.utility.enums

import android.content.Context
import com.cyletia.appos.R
import com.cyletia.appos.session.SessionKey
import com.cyletia.appos.utility.LanguageUtilities

/**
 * id is the value matched by getEnumForId and is not sequential, while order runs from 0 to 9 with
 * no repeats. The when blocks in getString, getResourceColor and the four Lottie key functions
 * list every constant with no else branch, so adding a constant means adding a branch to each of
 * them.
 */
enum class Country(val id: Int, val order: Int ) {
    SPAIN(3,0), PORTUGAL(1,1), FRANCE(2,2),
    UK(8824,3), ITALY(8825,4), GERMANY(8826,5), BELGIUM(8827,6), NETHERLANDS(8828,7 ),
    NORDPOOL(8830, 8),
    CZECHIA(8829, 9);

    companion object
    {
        fun getEnumForId( idEnum : Int ):Country?
        {
            // Linear search over all constants by id: 8826 gives GERMANY, while an id no constant
            // carries, such as 4, gives null, which callers must handle.
            return enumValues<Country>().find { it.id == idEnum }
        }

        fun getEnumForName ( nameEnum: String ):Country?
        {
            // Matches the exact constant name, case-sensitive: "UK" gives UK, but "uk" or "Uk"
            // gives null.
            return enumValues<Country>().find { it.name == nameEnum }
        }

        //Get country for daily market dropdown.----------------
        fun getItemsDailyMarket():List<Country>
        {
            // Nine countries, every constant except CZECHIA, in the same sequence as their order
            // values 0 to 8.
            return listOf(SPAIN, PORTUGAL, FRANCE, UK, ITALY, GERMANY, BELGIUM, NETHERLANDS,
                NORDPOOL)
        }

        //Get country for replacement reserve.----------------
        fun getItemsReplacementReserve():List<Country>
        {
            // Four countries; CZECHIA appears only in this list, and UK and the other daily market
            // countries after FRANCE are left out.
            return listOf(SPAIN, PORTUGAL, FRANCE, CZECHIA)
        }

        // The default language is read from the context on each call unless one is passed, and the
        // name comes from the resources for that language, so a name can be fetched in a language
        // other than the current one.
        fun Country.getString(context: Context, language: Language = LanguageUtilities.getLanguage(context) ) : String
        {
            var resources = LanguageUtilities.getResourcesLanguage(context, language)

            when(this)
            {
                SPAIN ->
                {
                    return resources.getString( R.string.country_spain )
                }
                PORTUGAL ->
                {
                    return resources.getString( R.string.country_portugal )
                }
                FRANCE ->
                {
                    return resources.getString( R.string.country_france )
                }
                UK ->
                {
                    return resources.getString( R.string.country_uk )
                }
                ITALY ->
                {
                    return resources.getString( R.string.country_italy )
                }
                GERMANY ->
                {
                    return resources.getString( R.string.country_germany )
                }
                BELGIUM ->
                {
                    return resources.getString( R.string.country_belgium )
                }
                NETHERLANDS ->
                {
                    return resources.getString( R.string.country_netherlands )
                }
                NORDPOOL ->
                {
                    return resources.getString( R.string.country_nord_pool )
                }
                CZECHIA ->
                {
                    return resources.getString( R.string.country_czech_republic )
                }
            }
        }

        //Color disabled.----------------
        fun getResourceColorDisabled(): Int
        {
            // One color for every country, independent of any receiver; it is not an extension, so
            // it is called directly on the companion.
            return R.color.lottieMapBackgroundWholesalerCountryDisabled
        }

        //Get color resource by country.
        fun Country.getResourceColor() : Int
        {
            // Returns a color resource id, not a resolved color value; each of the ten countries
            // gets a different color.
            when(this)
            {
                SPAIN ->
                {
                    return R.color.secundaryLMercadosRed
                }
                PORTUGAL ->
                {
                    return R.color.secundaryLMercadosPurple
                }
                FRANCE ->
                {
                    return R.color.secundaryLMercadosPacific
                }
                UK ->
                {
                    return R.color.secundaryLMercadosGrayMed
                }
                ITALY ->
                {
                    return R.color.secundaryLMercadosApricot
                }
                GERMANY ->
                {
                    return R.color.secundaryLMercadosOrange
                }
                BELGIUM ->
                {
                    return R.color.secundaryLMercadosGreen
                }
                NETHERLANDS ->
                {
                    return R.color.secundaryLMercadosYellow
                }
                NORDPOOL ->
                {
                    return R.color.secundaryLMercadosPurpleLight
                }
                CZECHIA ->
                {
                    return R.color.secundaryLMercadosGreenOlive
                }
            }
        }

        //getLottieKeyColor.---------------- - Key in the .json
        fun Country.getLottieKeyColor():String
        {
            // These strings must match the key names inside the .json character for character;
            // this function and getLottieKeyValue and getLottieKeyBox share one stem per country
            // and differ only in the suffix.
            when (this)
            {
                SPAIN -> return "Espana_Color"
                PORTUGAL -> return "Portugal_Color"
                FRANCE -> return "Francia_Color"
                UK -> return "UK_Color"
                ITALY -> return "Italia_Color"
                GERMANY -> return "Alemania_Color"
                BELGIUM -> return "Belgica_Color"
                NETHERLANDS -> return "Holanda_Color"
                NORDPOOL -> return "Nordpool_Color"
                CZECHIA -> return "RCheca_Color"
            }
        }

        //getLottieKeyValue - Key in the .json
        fun Country.getLottieKeyValue():String
        {
            // Same stem as getLottieKeyColor with the suffix _Value, so SPAIN gives Espana_Color
            // there and Espana_Value here.
            when (this)
            {
                SPAIN -> return "Espana_Value"
                PORTUGAL -> return "Portugal_Value"
                FRANCE -> return "Francia_Value"
                UK -> return "UK_Value"
                ITALY -> return "Italia_Value"
                GERMANY -> return "Alemania_Value"
                BELGIUM -> return "Belgica_Value"
                NETHERLANDS -> return "Holanda_Value"
                NORDPOOL -> return "Nordpool_Value"
                CZECHIA -> return "RCheca_Value"
            }
        }

        //getLottieKeyInputValue - Key in the .json
        fun Country.getLottieKeyInputValue():String
        {
            // These keys follow a different pattern from the other three key functions, so they
            // cannot be built from the shared stem and are kept as listed.
            when (this)
            {
                SPAIN -> return "Es_1"
                PORTUGAL -> return "Po_2"
                FRANCE -> return "Fr_3"
                UK -> return "UK_8"
                ITALY -> return "It_4"
                GERMANY -> return "Al_5"
                BELGIUM -> return "Be_6"
                NETHERLANDS -> return "Ho_7"
                NORDPOOL -> return "No_9"
                CZECHIA -> return "Ch_10"
            }
        }

        //getLottieKeyBox - Key in the .json
        fun Country.getLottieKeyBox():String
        {
            // Same stem again, but with a lowercase _box suffix, unlike the capitalized _Color and
            // _Value.
            when (this)
            {
                SPAIN -> return "Espana_box"
                PORTUGAL -> return "Portugal_box"
                FRANCE -> return "Francia_box"
                UK -> return "UK_box"
                ITALY -> return "Italia_box"
                GERMANY -> return "Alemania_box"
                BELGIUM -> return "Belgica_box"
                NETHERLANDS -> return "Holanda_box"
                NORDPOOL -> return "Nordpool_box"
                CZECHIA -> return "RCheca_box"
            }
        }

        //getSessionKey
        fun Country.getSessionKey(): SessionKey {
            // Maps each country to its own WHOLESALER_DAILY constant of SessionKey.
            when (this) {
                SPAIN -> return SessionKey.WHOLESALER_DAILY_SPAIN
                PORTUGAL -> return SessionKey.WHOLESALER_DAILY_PORTUGAL
                FRANCE -> return SessionKey.WHOLESALER_DAILY_FRANCE
                UK -> return SessionKey.WHOLESALER_DAILY_UK
                ITALY -> return SessionKey.WHOLESALER_DAILY_ITALY
                GERMANY -> return SessionKey.WHOLESALER_DAILY_GERMANY
                BELGIUM -> return SessionKey.WHOLESALER_DAILY_BELGIUM
                NETHERLANDS -> return SessionKey.WHOLESALER_DAILY_NETHERLANDS
                NORDPOOL -> return SessionKey.WHOLESALER_DAILY_NORDPOOL
                CZECHIA -> return SessionKey.WHOLESALER_DAILY_CZECHIA
                else -> return SessionKey.NONE
            }
        }

        // The same functions called with the country as first argument.
        @JvmName("getStringOf") fun getString(country: Country, context: Context, language: Language = LanguageUtilities.getLanguage(context)) = country.getString(context, language)
        // On the JVM, each extension above compiles to a method that takes the country as its
        // first parameter, which is the same signature as these wrappers. @JvmName gives the
        // wrappers different JVM names to avoid that clash, while from Kotlin both forms keep the
        // same name.
        @JvmName("getResourceColorOf") fun getResourceColor(country: Country) = country.getResourceColor()
        @JvmName("getLottieKeyColorOf") fun getLottieKeyColor(country: Country) = country.getLottieKeyColor()
        @JvmName("getLottieKeyValueOf") fun getLottieKeyValue(country: Country) = country.getLottieKeyValue()
        @JvmName("getLottieKeyInputValueOf") fun getLottieKeyInputValue(country: Country) = country.getLottieKeyInputValue()
        @JvmName("getLottieKeyBoxOf") fun getLottieKeyBox(country: Country) = country.getLottieKeyBox()
        @JvmName("getSessionKeyOf") fun getSessionKey(country: Country) = country.getSessionKey()

    }

}
