/*
 * Holds the chart's current highlight, if any, and its line data sets, which start as an empty
 * list.
 */
package com.cyletia.appos.model.wholesaler.finalPrice

import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

data class FinalPriceChartData(
    var highlight: Highlight? = null,
    val lineDataSets: ArrayList<ILineDataSet> = ArrayList()
)
