/*
 * Defines three market modes, each with an order value; getEnumForNameEnum returns the mode whose
 * constant name matches exactly, or null when none matches.
 */
package com.cyletia.appos.model.wholesaler.dailymarket

enum class MarketMode(val order:Int) {
    DAILY(0),
    AVERAGE(1),
    MONTHAVERAGE(2);

    companion object {
        fun getEnumForNameEnum(name: String): MarketMode? {
            return entries.firstOrNull { it.name == name }
        }
        private fun getItemsTimeMode() = getItems() as MutableList<MarketMode>

        private fun getItems(): List<MarketMode> {
            return listOf(DAILY, AVERAGE, MONTHAVERAGE)
        }
    }
}
