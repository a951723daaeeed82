package com.cyletia.appos.model.generation

import com.cyletia.appos.utility.enums.Territory
import com.cyletia.appos.utility.formatter1DecimalsToString
import com.cyletia.appos.utility.formatter2DecimalsToString

/**
 * Represents a filtered generation technology data item.
 *
 * @property id Identifier of the technology.
 * @property territory The [Territory] associated with this item.
 * @property value Optional energy value (`null` if not available).
 * @property percent Optional share percentage (`null` if not available).
 */
data class GenerationFilterData(
    val id: TechnologyGen,
    var territory: Territory,
    var value: Double? = null,
    var percent: Double? = null
) : Comparable<GenerationFilterData> {
    /**
     * Compares two [GenerationFilterData] objects based on their identifier.
     *
     * @param other The object to compare this instance with.
     * @return `true` if both objects have the same [id]; otherwise `false`.
     */
    override fun equals(other: Any?): Boolean {
        // Any other type, including null, is never equal.
        if (other !is GenerationFilterData) return false
        // Equality looks only at id. Items for the same technology with a different territory,
        // value or percent count as equal, so contains, indexOf and remove match them. Ordering
        // uses the territory-dependent order card, so two items can compare as unequal in order
        // while equals returns true.
        return id == other.id
    }

    /**
     * Returns a hash code based only on [id], consistent with [equals].
     */
    override fun hashCode(): Int = id.hashCode()

    /**
     * Compares this [GenerationFilterData] object with another object.
     * The comparison is based on the order card value, which is retrieved
     * from a companion object in [TechnologyGen] using the `id` and `territory`.
     *
     * @param other The other [GenerationFilterData] object to compare with.
     * @return A negative integer, zero, or a positive integer as this object
     *         is less than, equal to, or greater than the specified object.
     */
    override fun compareTo(other: GenerationFilterData): Int = TechnologyGen.getOrderCard(id, territory).compareTo(TechnologyGen.getOrderCard(other.id, other.territory))

    /**
     * Determines whether this filter data should render its percentage
     * share in the filter.
     *
     * @return `true` if [percent] is not null and greater than 0.0; otherwise `false`.
     */
    fun showPercent(): Boolean = percent != null && percent!! > 0.0

    /**
     * Returns the value as an formatter string for display.
     *
     * @return The energy value formatted to a string with one decimal.
     */
    val valueFormatterToString get() = value?.formatter1DecimalsToString()

    /**
     * Returns the percent as an formatter string for display.
     *
     * @return The energy source share in percentage, formatted to a string with two decimals.
     */
    val percentFormatterToString get() = percent?.formatter2DecimalsToString()
}
