/*
 * Maps period lengths to the time_trunc strings that the services send.
 */
package com.cyletia.appos.data.network.services

internal enum class TimeTrunc(val value: String) {
    ALL_TIME("all_time"),
    HOUR("hour"),
    DAY("day"),
    MONTH("month"),
    YEAR("year")
}
