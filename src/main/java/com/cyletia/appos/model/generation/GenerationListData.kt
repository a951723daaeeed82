package com.cyletia.appos.model.generation

import com.cyletia.appos.utility.formatter0DecimalsToString
import com.cyletia.appos.utility.formatter1DecimalsToString
import com.cyletia.appos.utility.formatter2DecimalsToString

/**
 * Represents a generation technology data item.
 *
 * @property id Identifier of the technology.
 * @property value Optional energy value (`null` if not available).
 * @property percent Optional share percentage (`null` if not available).
 */
data class GenerationListData(
    val id: TechnologyGen,
    var value: Double? = null,
    var percent: Double? = null
): Comparable<GenerationListData> {
    /**
     * Compares two [GenerationListData] objects for equality.
     * Two objects are considered equal if they have the same [id].
     *
     * @param other The object to compare with.
     * @return `true` if the objects are equal, `false` otherwise.
     */
    override fun equals(other: Any?): Boolean {
        // Any other type, including null, is never equal.
        if (other !is GenerationListData) return false
        // Equality looks only at id, so entries for the same technology with different value or
        // percent are treated as the same item.
        return id == other.id
    }

    /**
     * Returns a hash code consistent with [equals], based only on [id].
     */
    override fun hashCode(): Int = id.hashCode()

    /**
     * Compares two [GenerationListData] objects by their [value].
     * Non-null values sort before `null` values; two `null` values are considered equal.
     *
     * @param other The object to compare with.
     * @return A negative integer, zero, or a positive integer as this object
     *         is less than, equal to, or greater than the specified object.
     */
    override fun compareTo(other: GenerationListData): Int =
        when {
            // Sorting is ascending by value, with missing values last. For example, 5.0, null, 2.0
            // sort to 2.0, 5.0, null.
            value != null && other.value == null -> -1
            value == null && other.value != null -> 1
            // Handling both-null here means the else branch only runs when both values are
            // present, so the !! cannot throw.
            value == null && other.value == null -> 0
            else -> value!! compareTo other.value!!
        }

    /**
     * Determines whether this generation data should render its percentage
     * share in UI components.
     *
     * @return `true` if [percent] is not null and greater than 0.0; otherwise `false`.
     */
    fun showPercent(): Boolean = percent != null && percent!! > 0.0

    /**
     * Returns the value as an formatter string for display.
     *
     * @return The energy value formatted to a string with one decimal.
     */
    val valueFormatterHomeToString get() = value?.formatter1DecimalsToString()

    /** Returns the value formatted to a string without decimals. */
    val valueFormatterListToString get() = value?.formatter0DecimalsToString()

    /**
     * Returns the percent as an formatter string for display.
     *
     * @return The energy source share in percentage, formatted to a string with two decimals.
     */
    val percentFormatterToString get() = percent?.formatter2DecimalsToString()
}
