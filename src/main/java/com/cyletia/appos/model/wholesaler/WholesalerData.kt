/*
 * Wraps a category; equality and ordering both depend only on the category, and ordering follows
 * the enum's declaration order.
 */
package com.cyletia.appos.model.wholesaler

import com.cyletia.appos.utility.enums.Category

// data
data class WholesalerData(val category: Category): Comparable<WholesalerData> {
    override fun equals(other: Any?): Boolean
    {
        return other is WholesalerData &&
                this.category == other.category
    }

    override fun compareTo(other: WholesalerData): Int
    {
        return this.category.ordinal.compareTo(other.category.ordinal)
    }
}
