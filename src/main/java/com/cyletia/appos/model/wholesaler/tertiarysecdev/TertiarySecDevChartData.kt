/*
 * Holds MPAndroidChart state for a price chart, an energy chart and percent series. Each chart has
 * a CombinedData, an optional Highlight and lists of line, scatter or bar data sets.
 */
package com.cyletia.appos.model.wholesaler.tertiarysecdev

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet

/**
 * Lists declared val can only be changed in place, while var members can also be replaced. Every
 * list and CombinedData starts empty, and both Highlight fields and barDataEnergyStack start null.
 */
data class TertiarySecDevChartData(
    var highlightPrice: Highlight? = null,
    var combinedDataPrice: CombinedData = CombinedData(),
    val lineDataSetsPrice: ArrayList<ILineDataSet> = ArrayList(),
    var lineDataSetsPriceFake: ArrayList<ILineDataSet> = ArrayList(),
    val pointsDataSetsPrice: ArrayList<IScatterDataSet> = ArrayList(),
    var highlightEnergy: Highlight? = null,
    var combinedDataEnergy: CombinedData = CombinedData(),
    val barDataSetsEnergy: ArrayList<IBarDataSet> = ArrayList(),
    var barDataEnergyStack: BarData? = null,
    var lineDataSetsEnergyFake: ArrayList<ILineDataSet> = ArrayList(),
    val lineDataSetsPercent: ArrayList<ILineDataSet> = ArrayList(),
    val pointDataSetsPercent: ArrayList<IScatterDataSet> = ArrayList()
)
