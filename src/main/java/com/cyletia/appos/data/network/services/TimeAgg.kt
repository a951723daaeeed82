/*
 * Maps aggregation choices to the time_agg strings that the services send.
 */
package com.cyletia.appos.data.network.services

internal enum class TimeAgg(val value: String) {
    AVERAGE("average"),
    MAX("max"),
    MIN("min")
}
