/*
 * Chart state for the replacement reserve screen. Price is drawn from line sets with its own
 * highlight. Energy has a separate highlight and a combined data object, alongside bar sets and
 * extra line sets.
 */
package com.cyletia.appos.model.wholesaler.replacementreserve

import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

import java.util.ArrayList

data class ReplacementReserveChartData(
    var highlightPrice: Highlight? = null,
    val lineDataSetsPrice: ArrayList<ILineDataSet> = arrayListOf(),
    var highlightEnergy: Highlight? = null,
    var combinedDataEnergy: CombinedData = CombinedData(),
    val barDataSetsEnergy: ArrayList<IBarDataSet> = arrayListOf(),
    var lineDataSetsEnergyFake: ArrayList<ILineDataSet> = arrayListOf()
)
