/*
 * Holds a chart's optional highlight and two mutable lists of line datasets, each instance getting
 * its own new lists.
 */
package com.cyletia.appos.model.demand

import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

data class DemandChartData(
        var highlight: Highlight? = null,
        val lineDataSets : ArrayList<ILineDataSet> = ArrayList(),
        val lineDataSetsReal : ArrayList<ILineDataSet> = ArrayList(),
)
