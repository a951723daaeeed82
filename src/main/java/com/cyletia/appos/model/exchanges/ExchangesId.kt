/*
 * Maps each exchange category to its serialized string code, a numeric request id, a display order
 * and an international or national flag. Text from outside is turned into a constant by
 * getEnumForValue, and the constant then drives every other lookup. Those lookups turn a constant
 * into a color resource, localized labels from LanguageUtilities resources, and string keys for
 * Lottie layers. The companion's extension functions hold the per-constant tables, and the plain
 * functions after the existing comment only forward an id to them.
 */
package com.cyletia.appos.model.exchanges

import android.content.Context
import com.cyletia.appos.R
import com.cyletia.appos.utility.LanguageUtilities
import com.cyletia.appos.utility.enums.Language

/**
 * Each real constant sets exactly one of isInternational and isNational, while NONE sets neither.
 * The order values 0 to 8 follow declaration order. All five international constants share request
 * id 63, and each national one has its own id.
 */
enum class ExchangesId(val value: String, val idCallRequest: Int, val order: Int, val isInternational: Boolean,val isNational: Boolean) {

    /**
     * Fallback for unknown codes, with order and request id -1. Every lookup below gives an empty
     * or transparent result for it.
     */
    NONE("", -1, -1, false,false),

    //International
    INTERNATIONAL_TOTAL("Total", 63, 0, true,false),
    INTERNATIONAL_PORTUGAL("POR", 63, 1, true,false),
    INTERNATIONAL_FRANCE("FRA", 63, 2, true,false),
    INTERNATIONAL_MOROCCO("MAR", 63, 3, true,false),
    INTERNATIONAL_ANDORRA("AND", 63, 4, true,false),

    //National
    NATIONAL_PENINSULA_MALLORCA("PE_MALL", 1751, 5, false,true),
    NATIONAL_MALLORCA_MENORCA("MALL_MEN", 1821, 6, false,true),
    NATIONAL_MALLORCA_IBIZA("MALL_IBI", 1822, 7, false,true),
    NATIONAL_IBIZA_FORMENTERA("IBI_FOR", 1820, 8, false,true);

    companion object {

        /**
         * Scans the constants in declaration order and returns the first whose value equals the
         * argument exactly, so the match is case-sensitive. For example, "FRA" gives
         * INTERNATIONAL_FRANCE, while "fra" or "ESP" reaches the NONE fallback.
         */
        fun getEnumForValue(value: String): ExchangesId {
            ExchangesId.values().forEach {
                if(it.value == value) {
                    return it
                }
            }
            return ExchangesId.NONE
        }

        /**
         * Goes from a raw code straight to a color, so an unknown code yields the transparent
         * color of NONE instead of an error.
         */
        fun getResourceColor(id: String): Int {
            return getEnumForValue(id).getResourceColor()
        }

        /**
         * This when has no else branch, so it must name every constant, and adding a constant
         * without a color stops the build. Colors pair up across groups: INTERNATIONAL_PORTUGAL
         * and NATIONAL_PENINSULA_MALLORCA both get the green one, and likewise for yellow, red and
         * Pacific. Only INTERNATIONAL_TOTAL gets colorPrimary.
         */
        fun ExchangesId.getResourceColor(): Int {
            return when (this) {
                ExchangesId.INTERNATIONAL_TOTAL -> R.color.colorPrimary
                ExchangesId.INTERNATIONAL_PORTUGAL -> R.color.secundaryLMercadosGreen
                ExchangesId.INTERNATIONAL_FRANCE -> R.color.secundaryLMercadosYellow
                ExchangesId.INTERNATIONAL_MOROCCO -> R.color.secundaryLMercadosRed
                ExchangesId.INTERNATIONAL_ANDORRA -> R.color.secundaryLMercadosPacific

                ExchangesId.NATIONAL_PENINSULA_MALLORCA -> R.color.secundaryLMercadosGreen
                ExchangesId.NATIONAL_MALLORCA_MENORCA -> R.color.secundaryLMercadosYellow
                ExchangesId.NATIONAL_MALLORCA_IBIZA -> R.color.secundaryLMercadosRed
                ExchangesId.NATIONAL_IBIZA_FORMENTERA -> R.color.secundaryLMercadosPacific

                ExchangesId.NONE -> R.color.transparent
            }
        }

        /**
         * The language default is computed from the context on each call. Passing a language
         * explicitly gives that language's label even when the device or app setting differs.
         */
        fun ExchangesId.getString(
            context: Context,
            language: Language = LanguageUtilities.getLanguage(context)
        ): String {
            // The strings are read from these language-specific resources rather than straight
            // from the context, which is what makes the language argument take effect.
            val localResources = LanguageUtilities.getResourcesLanguage(context, language)
            return when (this) {
                ExchangesId.INTERNATIONAL_TOTAL -> localResources.getString(R.string.exchanges_total)
                ExchangesId.INTERNATIONAL_PORTUGAL -> localResources.getString(R.string.exchanges_portugal)
                ExchangesId.INTERNATIONAL_FRANCE -> localResources.getString(R.string.exchanges_france)
                ExchangesId.INTERNATIONAL_MOROCCO -> localResources.getString(R.string.exchanges_morocco)
                ExchangesId.INTERNATIONAL_ANDORRA -> localResources.getString(R.string.exchanges_andorra)

                ExchangesId.NATIONAL_PENINSULA_MALLORCA -> localResources.getString(R.string.exchanges_peninsula_majorca)
                ExchangesId.NATIONAL_MALLORCA_MENORCA -> localResources.getString(R.string.exchanges_majorca_minorca)
                ExchangesId.NATIONAL_MALLORCA_IBIZA -> localResources.getString(R.string.exchanges_majorca_ibiza)
                ExchangesId.NATIONAL_IBIZA_FORMENTERA -> localResources.getString(R.string.exchanges_ibiza_formentera)

                ExchangesId.NONE -> ""
            }
        }

        /**
         * Only the five international constants, Total included, have a capacity label. Every
         * national constant and NONE fall through to the else branch and get an empty string.
         */
        fun ExchangesId.getStringCapacity(
            context: Context,
            language: Language = LanguageUtilities.getLanguage(context)
        ): String {
            val localResources = LanguageUtilities.getResourcesLanguage(context, language)
            return when (this) {
                ExchangesId.INTERNATIONAL_TOTAL -> localResources.getString(R.string.exchanges_total_capacity)
                ExchangesId.INTERNATIONAL_PORTUGAL -> localResources.getString(R.string.exchanges_portugal_capacity)
                ExchangesId.INTERNATIONAL_FRANCE -> localResources.getString(R.string.exchanges_france_capacity)
                ExchangesId.INTERNATIONAL_MOROCCO -> localResources.getString(R.string.exchanges_morocco_capacity)
                ExchangesId.INTERNATIONAL_ANDORRA -> localResources.getString(R.string.exchanges_andorra_capacity)
                else -> ""
            }
        }

        /**
         * Builds the information-layer key as a per-exchange prefix plus "_info", for example
         * "P_info" for Portugal. INTERNATIONAL_TOTAL has no key here, so it gets an empty string
         * like NONE, and callers cannot tell the two apart by the result.
         */
        fun ExchangesId.getLottieKeyValue(): String {
            return when (this) {

                ExchangesId.INTERNATIONAL_PORTUGAL -> "P_info"
                ExchangesId.INTERNATIONAL_FRANCE -> "F_info"
                ExchangesId.INTERNATIONAL_MOROCCO -> "M_info"
                ExchangesId.INTERNATIONAL_ANDORRA -> "A_info"

                ExchangesId.NATIONAL_PENINSULA_MALLORCA -> "Ma_info"
                ExchangesId.NATIONAL_MALLORCA_MENORCA -> "Me_info"
                ExchangesId.NATIONAL_MALLORCA_IBIZA -> "I_info"
                ExchangesId.NATIONAL_IBIZA_FORMENTERA -> "For_info"

                else -> ""
            }
        }

        /**
         * Same prefixes as getLottieKeyValue but with the suffix "_value_0". Total and NONE again
         * give an empty string.
         */
        fun ExchangesId.getLottieKeyValue0(): String {
            return when (this) {

                ExchangesId.INTERNATIONAL_PORTUGAL -> "P_value_0"
                ExchangesId.INTERNATIONAL_FRANCE -> "F_value_0"
                ExchangesId.INTERNATIONAL_MOROCCO -> "M_value_0"
                ExchangesId.INTERNATIONAL_ANDORRA -> "A_value_0"

                ExchangesId.NATIONAL_PENINSULA_MALLORCA -> "Ma_value_0"
                ExchangesId.NATIONAL_MALLORCA_MENORCA -> "Me_value_0"
                ExchangesId.NATIONAL_MALLORCA_IBIZA -> "I_value_0"
                ExchangesId.NATIONAL_IBIZA_FORMENTERA -> "For_value_0"

                else -> ""
            }
        }

        /**
         * Only the four international countries have a pressed-box key, so every national
         * constant, Total and NONE get an empty string.
         */
        fun ExchangesId.getLottieKeyValueSelected(): String {
            return when (this) {
                ExchangesId.INTERNATIONAL_PORTUGAL -> "P_Box_bg_press"
                ExchangesId.INTERNATIONAL_FRANCE -> "F_Box_bg_press"
                ExchangesId.INTERNATIONAL_MOROCCO -> "M_Box_bg_press"
                ExchangesId.INTERNATIONAL_ANDORRA -> "A_Box_bg_press"
                else -> ""
            }
        }

        /**
         * Covers the same four countries as getLottieKeyValueSelected, with "group_" put after the
         * prefix.
         */
        fun ExchangesId.getLottieKeyValueSelected0(): String {
            return when (this) {
                ExchangesId.INTERNATIONAL_PORTUGAL -> "P_group_Box_bg_press"
                ExchangesId.INTERNATIONAL_FRANCE -> "F_group_Box_bg_press"
                ExchangesId.INTERNATIONAL_MOROCCO -> "M_group_Box_bg_press"
                ExchangesId.INTERNATIONAL_ANDORRA -> "A_group_Box_bg_press"
                else -> ""
            }
        }

        /**
         * The numeric suffix is a fixed per-constant value, not taken from order or idCallRequest.
         * For example, INTERNATIONAL_PORTUGAL has order 1 but key "P_3", and
         * NATIONAL_PENINSULA_MALLORCA has order 5 but key "Ma_1".
         */
        fun ExchangesId.getLottieKeyInputValue(): String {
            return when (this) {

                ExchangesId.INTERNATIONAL_PORTUGAL -> "P_3"
                ExchangesId.INTERNATIONAL_FRANCE -> "F_2"
                ExchangesId.INTERNATIONAL_MOROCCO -> "M_5"
                ExchangesId.INTERNATIONAL_ANDORRA -> "A_1"

                ExchangesId.NATIONAL_PENINSULA_MALLORCA -> "Ma_1"
                ExchangesId.NATIONAL_MALLORCA_MENORCA -> "Me_2"
                ExchangesId.NATIONAL_MALLORCA_IBIZA -> "I_3"
                ExchangesId.NATIONAL_IBIZA_FORMENTERA -> "For_4"

                else -> ""
            }
        }

        /**
         * Key is the prefix plus "_Box_Value". It is filled for all eight country and route
         * constants and left empty for Total and NONE.
         */
        fun ExchangesId.getLottieKeyBox(): String {
            return when (this) {

                ExchangesId.INTERNATIONAL_PORTUGAL -> "P_Box_Value"
                ExchangesId.INTERNATIONAL_FRANCE -> "F_Box_Value"
                ExchangesId.INTERNATIONAL_MOROCCO -> "M_Box_Value"
                ExchangesId.INTERNATIONAL_ANDORRA -> "A_Box_Value"

                ExchangesId.NATIONAL_PENINSULA_MALLORCA -> "Ma_Box_Value"
                ExchangesId.NATIONAL_MALLORCA_MENORCA -> "Me_Box_Value"
                ExchangesId.NATIONAL_MALLORCA_IBIZA -> "I_Box_Value"
                ExchangesId.NATIONAL_IBIZA_FORMENTERA -> "For_Box_Value"

                else -> ""
            }
        }

        /**
         * Key is the prefix plus "_Box_Unity", with the same coverage as getLottieKeyBox.
         */
        fun ExchangesId.getLottieKeyUnity(): String {
            return when (this) {

                ExchangesId.INTERNATIONAL_PORTUGAL -> "P_Box_Unity"
                ExchangesId.INTERNATIONAL_FRANCE -> "F_Box_Unity"
                ExchangesId.INTERNATIONAL_MOROCCO -> "M_Box_Unity"
                ExchangesId.INTERNATIONAL_ANDORRA -> "A_Box_Unity"

                ExchangesId.NATIONAL_PENINSULA_MALLORCA -> "Ma_Box_Unity"
                ExchangesId.NATIONAL_MALLORCA_MENORCA -> "Me_Box_Unity"
                ExchangesId.NATIONAL_MALLORCA_IBIZA -> "I_Box_Unity"
                ExchangesId.NATIONAL_IBIZA_FORMENTERA -> "For_Box_Unity"

                else -> ""
            }
        }

        /**
         * Key is the prefix plus "_export_animate". Its counterpart getLottieKeyAnimationImp
         * differs only in the middle word.
         */
        fun ExchangesId.getLottieKeyAnimationExp(): String {
            return when (this) {

                ExchangesId.INTERNATIONAL_PORTUGAL -> "P_export_animate"
                ExchangesId.INTERNATIONAL_FRANCE -> "F_export_animate"
                ExchangesId.INTERNATIONAL_MOROCCO -> "M_export_animate"
                ExchangesId.INTERNATIONAL_ANDORRA -> "A_export_animate"

                ExchangesId.NATIONAL_PENINSULA_MALLORCA -> "Ma_export_animate"
                ExchangesId.NATIONAL_MALLORCA_MENORCA -> "Me_export_animate"
                ExchangesId.NATIONAL_MALLORCA_IBIZA -> "I_export_animate"
                ExchangesId.NATIONAL_IBIZA_FORMENTERA -> "For_export_animate"

                else -> ""
            }
        }

        /**
         * Key is the prefix plus "_import_animate", with the same eight constants as the export
         * variant.
         */
        fun ExchangesId.getLottieKeyAnimationImp(): String {
            return when (this) {

                ExchangesId.INTERNATIONAL_PORTUGAL -> "P_import_animate"
                ExchangesId.INTERNATIONAL_FRANCE -> "F_import_animate"
                ExchangesId.INTERNATIONAL_MOROCCO -> "M_import_animate"
                ExchangesId.INTERNATIONAL_ANDORRA -> "A_import_animate"

                ExchangesId.NATIONAL_PENINSULA_MALLORCA -> "Ma_import_animate"
                ExchangesId.NATIONAL_MALLORCA_MENORCA -> "Me_import_animate"
                ExchangesId.NATIONAL_MALLORCA_IBIZA -> "I_import_animate"
                ExchangesId.NATIONAL_IBIZA_FORMENTERA -> "For_import_animate"

                else -> ""
            }
        }

        /**
         * Key is the prefix plus "_Exp_Area_Poi". It is empty for Total and NONE.
         */
        fun ExchangesId.getLottieKeyAreaExp(): String {
            return when (this) {

                ExchangesId.INTERNATIONAL_PORTUGAL -> "P_Exp_Area_Poi"
                ExchangesId.INTERNATIONAL_FRANCE -> "F_Exp_Area_Poi"
                ExchangesId.INTERNATIONAL_MOROCCO -> "M_Exp_Area_Poi"
                ExchangesId.INTERNATIONAL_ANDORRA -> "A_Exp_Area_Poi"

                ExchangesId.NATIONAL_PENINSULA_MALLORCA -> "Ma_Exp_Area_Poi"
                ExchangesId.NATIONAL_MALLORCA_MENORCA -> "Me_Exp_Area_Poi"
                ExchangesId.NATIONAL_MALLORCA_IBIZA -> "I_Exp_Area_Poi"
                ExchangesId.NATIONAL_IBIZA_FORMENTERA -> "For_Exp_Area_Poi"

                else -> ""
            }
        }

        /**
         * Key is the prefix plus "_Imp_Area_Poi", mirroring getLottieKeyAreaExp.
         */
        fun ExchangesId.getLottieKeyAreaImp(): String {
            return when (this) {

                ExchangesId.INTERNATIONAL_PORTUGAL -> "P_Imp_Area_Poi"
                ExchangesId.INTERNATIONAL_FRANCE -> "F_Imp_Area_Poi"
                ExchangesId.INTERNATIONAL_MOROCCO -> "M_Imp_Area_Poi"
                ExchangesId.INTERNATIONAL_ANDORRA -> "A_Imp_Area_Poi"

                ExchangesId.NATIONAL_PENINSULA_MALLORCA -> "Ma_Imp_Area_Poi"
                ExchangesId.NATIONAL_MALLORCA_MENORCA -> "Me_Imp_Area_Poi"
                ExchangesId.NATIONAL_MALLORCA_IBIZA -> "I_Imp_Area_Poi"
                ExchangesId.NATIONAL_IBIZA_FORMENTERA -> "For_Imp_Area_Poi"

                else -> ""
            }
        }

        // The same functions called with the id as first argument.
        @JvmName("getLottieKeyValueOf") fun getLottieKeyValue(id: ExchangesId) = id.getLottieKeyValue()
        /**
         * Each JvmName is required because, on the JVM, an extension with receiver ExchangesId and
         * a function taking one ExchangesId parameter compile to the same signature in the
         * companion. Without the rename the pair would clash. Java callers see these forwarders
         * under the names ending in "Of".
         */
        @JvmName("getLottieKeyValue0Of") fun getLottieKeyValue0(id: ExchangesId) = id.getLottieKeyValue0()
        @JvmName("getLottieKeyValueSelectedOf") fun getLottieKeyValueSelected(id: ExchangesId) = id.getLottieKeyValueSelected()
        @JvmName("getLottieKeyValueSelected0Of") fun getLottieKeyValueSelected0(id: ExchangesId) = id.getLottieKeyValueSelected0()
        @JvmName("getLottieKeyInputValueOf") fun getLottieKeyInputValue(id: ExchangesId) = id.getLottieKeyInputValue()
        @JvmName("getLottieKeyBoxOf") fun getLottieKeyBox(id: ExchangesId) = id.getLottieKeyBox()
        @JvmName("getLottieKeyUnityOf") fun getLottieKeyUnity(id: ExchangesId) = id.getLottieKeyUnity()
        @JvmName("getLottieKeyAnimationExpOf") fun getLottieKeyAnimationExp(id: ExchangesId) = id.getLottieKeyAnimationExp()
        @JvmName("getLottieKeyAnimationImpOf") fun getLottieKeyAnimationImp(id: ExchangesId) = id.getLottieKeyAnimationImp()
        @JvmName("getLottieKeyAreaExpOf") fun getLottieKeyAreaExp(id: ExchangesId) = id.getLottieKeyAreaExp()
        @JvmName("getLottieKeyAreaImpOf") fun getLottieKeyAreaImp(id: ExchangesId) = id.getLottieKeyAreaImp()
    }
}
