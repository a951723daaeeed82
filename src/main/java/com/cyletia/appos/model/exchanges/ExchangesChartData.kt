/*
 * A mutable holder for a chart's line data sets plus an international and a national highlight,
 * both null by default.
 */
package com.cyletia.appos.model.exchanges

import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

data class ExchangesChartData(
    var highlightInternational: Highlight? = null,
    var highlightNational: Highlight? = null,
    val lineDataSets: ArrayList<ILineDataSet> = ArrayList()
)
