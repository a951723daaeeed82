/*
 * Sorts Value items by ascending realMinutes, giving the same order as RealMinutesComparator, with
 * null first.
 */
package com.cyletia.appos.requestsmanager

import com.cyletia.appos.model.Value

import kotlin.comparisons.compareValues

class RealMinutesSecondComparator : Comparator<Value> {
    override fun compare(o1: Value, o2: Value): Int {
        return compareValues(o1.realMinutes,o2.realMinutes)
    }
}
