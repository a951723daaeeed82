package com.cyletia.appos.model.generation

import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

/**
 * A data class that stores all the information needed to represent a generation chart.
 * This includes the highlight state and the data sets for each chart line.
 *
 * @property highlight The currently highlighted value on the chart, if any. It can be `null`
 * if no value is selected.
 * @property lineDataSets A list of [ILineDataSet] objects, where each item corresponds to a
 * line on the chart.
 */
data class GenerationChartData(
    var highlight: Highlight? = null,
    val lineDataSets: ArrayList<ILineDataSet> = arrayListOf()
)
