/*
 * A filter entry keyed by country: equality and hash ignore value, so sets keep one entry per
 * country, and sorting follows Country.order.
 */
package com.cyletia.appos.model.wholesaler.dailymarket

import com.cyletia.appos.utility.enums.Country

// data
data class DailyMarketFilterData(val country: Country, var value: Double? = null): Comparable<DailyMarketFilterData> {
    override fun equals(other: Any?): Boolean
    {
        return other is DailyMarketFilterData &&
                this.country == other.country
    }

    override fun hashCode(): Int
    {
        return country.hashCode()
    }

    override fun compareTo(other: DailyMarketFilterData): Int
    {
        return this.country.order.compareTo(other.country.order)
    }
}
