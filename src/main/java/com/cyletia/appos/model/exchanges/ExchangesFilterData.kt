/*
 * Filter entry keyed by exchange id, where equality and hashing ignore value and sorting follows
 * id.order.
 */
package com.cyletia.appos.model.exchanges

data class ExchangesFilterData(
    val id: ExchangesId,
    var value: Double = 0.0
): Comparable < ExchangesFilterData > {

    override fun equals(other: Any?): Boolean {
        // So a set holds one entry per id.
        return other is ExchangesFilterData && id == other.id
    }

    override fun compareTo(other: ExchangesFilterData): Int {
        return this.id.order.compareTo(other.id.order)
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

}
