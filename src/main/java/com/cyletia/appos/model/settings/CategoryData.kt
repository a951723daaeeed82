/*
 * Pairs a category with a mutable position; instances sort by position alone and ignore the
 * category.
 */
package com.cyletia.appos.model.settings

import com.cyletia.appos.utility.enums.Category

// data
data class CategoryData(val category: Category, var position: Int): Comparable<CategoryData> {
    override fun compareTo(other: CategoryData): Int
    {
        return this.position.compareTo(other.position)
    }
}
