/*
 * Assigns a colour band to each price in a list by its rank, and maps each band to string,
 * drawable and colour resource ids. thresholdList sorts the values by amount and labels the four
 * lowest and four highest. It then copies the labels into sortedMap, ordered by each value's
 * datetime. getThresholdByMinutes later reads one entry of such a map by realMinutes. Both maps
 * are instance fields, so entries from earlier calls on the same instance stay, and the map
 * returned is that shared field.
 */
package com.cyletia.appos.utility

import com.cyletia.appos.R
import com.cyletia.appos.model.Value
import com.cyletia.appos.model.retailer.Tariff

class CreateThresholdFromValues {
    /**
     * SELFCONSUMPTION is set only by thresholdList for widget self-consumption lists and by
     * getThresholdByMinutes as its default; every resource lookup below sends it to its else
     * branch.
     */
    enum class Threshold {
        UNSUPPORTED,
        SELFCONSUMPTION,
        LOW,
        MEDIUM,
        HIGHT;

        companion object {
            fun Threshold.getString(): Int {
                // The else branch here only receives SELFCONSUMPTION, so that band shares the red
                // string with HIGHT.
                return when (this) {
                    UNSUPPORTED -> R.string.retailer_filter_average
                    LOW -> R.string.retailer_threshold_green
                    MEDIUM -> R.string.retailer_threshold_yellow
                    HIGHT -> R.string.retailer_threshold_red
                    else ->{ R.string.retailer_threshold_red}
                }
            }

            fun Threshold.getResourceDrawableWidget(): Int {
                return when (this) {
                    UNSUPPORTED -> R.drawable.widget_retail_price_background_blue
                    LOW -> R.drawable.widget_retail_price_background_green
                    MEDIUM -> R.drawable.widget_retail_price_background_yellow
                    HIGHT -> R.drawable.widget_retail_price_background_red
                    else ->{ R.drawable.widget_retail_price_background_purple}
                }
            }

            fun Threshold.getResourceColor(): Int {
                return when (this) {
                    UNSUPPORTED -> R.color.transparent
                    LOW -> R.color.thresholdGreen
                    MEDIUM -> R.color.thresholdYellow
                    HIGHT -> R.color.thresholdPink
                    else ->{ R.color.selfconsumptionLight}
                }
            }

            /**
             * These wrappers expose each extension as a plain companion method that takes the
             * threshold as an argument, under a distinct JVM name so the signatures do not clash.
             */
            @JvmName("getResourceColorOf") fun getResourceColor(threshold: Threshold) = threshold.getResourceColor()
            @JvmName("getStringOf") fun getString(threshold: Threshold) = threshold.getString()
            @JvmName("getResourceDrawableWidgetOf") fun getResourceDrawableWidget(threshold: Threshold) = threshold.getResourceDrawableWidget()
            @JvmName("getResourceColorWidgetOf") fun getResourceColorWidget(threshold: Threshold) = threshold.getResourceColorWidget()

            fun Threshold.getResourceColorWidget(): Int {
                return when (this) {
                    UNSUPPORTED -> R.color.transparent
                    LOW -> R.color.thresholdGreenWidget
                    MEDIUM -> R.color.thresholdYellowWidget
                    HIGHT -> R.color.thresholdPinkWidget
                    else ->{ R.color.selfconsumptionDark}
                }
            }
        }
    }

    val sortedMap = mutableMapOf<Value, Threshold>()
    private val mutableMap = mutableMapOf<Value, Threshold>()

    /**
     * Indices refer to the list sorted by ascending value. With 10 values lastIndex is 9, so
     * indices 0–3 take the first branch, 6–9 the second and 4–5 the middle one. With 6 values the
     * second test starts at index 2, but 0–3 are caught first, leaving 4–5 for the second branch
     * and nothing for the middle.
     */
    fun thresholdList(list: List<Value>, tariff: Tariff = Tariff.TWO_TD, widget: Boolean = false): MutableMap<Value, Threshold> {
        //calcula los umbrales y los asocia a los precios
        //los 4 precios más bajos, 4 valores más altos y los intermedios
        list.sortedBy { it.value }.forEachIndexed { index, d ->
            if (tariff == Tariff.SELFCONSUMPTION) {
                if (widget){
                    mutableMap[d] = Threshold.SELFCONSUMPTION
                } else {
                    // For self-consumption outside the widget the bands are inverted: the four
                    // lowest values become HIGHT and the four highest LOW.
                    if (index < 4) {
                        mutableMap[d] = Threshold.HIGHT

                    } else if (index > list.lastIndex - 4) {
                        mutableMap[d] = Threshold.LOW

                    } else {
                        mutableMap[d] = Threshold.MEDIUM
                    }
                }
            } else {
                if (index < 4) {
                    mutableMap[d] = Threshold.LOW

                } else if (index > list.lastIndex - 4) {
                    mutableMap[d] = Threshold.HIGHT

                } else {
                    mutableMap[d] = Threshold.MEDIUM
                }
            }
        }

        //Ordena las key del mapa por fecha ascendente
        mutableMap.toList().sortedBy { (key, _) -> key.datetime }.let { mapSortedOrderByKey ->
            mapSortedOrderByKey.forEach { sortedMap[it.first] = it.second }
        }
        return sortedMap
    }

    fun getThresholdByMinutes(
        map: Map<Value, Threshold>,
        minutes: Float,
        tariff: Tariff = Tariff.TWO_TD
    ): Threshold {
        // This default is what comes back for an empty map or when no key matches.
        var threshold = if (tariff == Tariff.SELFCONSUMPTION) Threshold.SELFCONSUMPTION else Threshold.UNSUPPORTED

        // Busca la key con los minutos indicados y obtiene su umbral en el mapa.
        if (map.isNotEmpty()) {
            try {
                // realMinutes is compared by exact Float equality; first throws when no key
                // matches, and the catch below turns that into the default.
                val keyTime = map.keys.first { it.realMinutes == minutes }
                threshold = map.getValue(keyTime)
            } catch (e: Exception) {
                // Sin coincidencia se mantiene el umbral por defecto
            }
        }
        return threshold
    }
}
