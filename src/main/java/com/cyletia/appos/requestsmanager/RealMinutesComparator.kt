/*
 * Orders Value items by ascending realMinutes; compareValues ranks null below any non-null value.
 */
package com.cyletia.appos.requestsmanager

import com.cyletia.appos.model.Value

import kotlin.comparisons.compareValues

class RealMinutesComparator : Comparator<Value> {
    override fun compare(o1: Value, o2: Value): Int {
        return compareValues(o1.realMinutes,o2.realMinutes)
    }
}
