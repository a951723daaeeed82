/*
 * Defines a closed set of alert kinds, each pairing a Category, an optional payload and a fixed
 * sort rank from Generation (0) to Demand (4). Equality and hashing use only the category, so two
 * Generation instances with different payloads are equal and collapse into one entry in a set or
 * map key. compareTo sorts by rank alone.
 */
package com.cyletia.appos.model.alerts.alertconfig

import com.cyletia.appos.utility.enums.Category

sealed class AlertConfigType(val category: Category, open val value: Any?, val order : Int): Comparable<AlertConfigType>{
    class Generation(override val value: AlertConfigGenerationData ?= null):
        AlertConfigType(Category.GENERATION, value, 0)
    class Emissions(override val value: AlertConfigEmissionsData ?= null):
        AlertConfigType(Category.EMISSIONS, value, 1)
    class Wholesaler(override val value: AlertConfigWholesalerData ?= null) :
        AlertConfigType(Category.WHOLESALER, value, 2)
    class RetailPrice(override val value: AlertConfigRetailPriceData ?= null) :
        AlertConfigType(Category.RETAIL_PRICE, value, 3)
    class Demand(override val value: AlertConfigDemandData ?= null) :
        AlertConfigType(Category.DEMAND, value, 4)

    override fun equals(other: Any?): Boolean {
        return other is AlertConfigType && category == other.category
    }

    override fun hashCode(): Int {
        return category.hashCode()
    }

    override operator fun compareTo(other: AlertConfigType): Int {
        return order.compareTo(other.order)
    }
}
