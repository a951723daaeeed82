/*
 * Holds mutable capacity figures and a flow direction for one exchange id, and reset puts them
 * back to their defaults. Equality and hash use only id, and sorting follows id.order.
 */
package com.cyletia.appos.model.exchanges

data class ExchangesCapacityData(
    val id: ExchangesId,
    var sense: ExchangesSense = ExchangesSense.NONE,
    var valueImp: Int = 0,
    var valueExp: Int = 0,
    var percent: Double = 0.0
) : Comparable<ExchangesCapacityData> {
    fun reset() {
        sense = ExchangesSense.NONE
        valueImp = 0
        valueExp = 0
        percent = 0.0
    }

    override fun equals(other: Any?) = other is ExchangesCapacityData && id == other.id

    override fun hashCode() = id.hashCode()

    override fun compareTo(other: ExchangesCapacityData) = id.order.compareTo(other.id.order)
}
