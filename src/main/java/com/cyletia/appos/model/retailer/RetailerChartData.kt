package com.cyletia.appos.model.retailer

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet

/**
 * This class contains all datasets that will be rendered on the retailer charts
 */
data class RetailerChartData(
    // Price graph entries:
    var highlightPrice: Highlight? = null,
    val lineDataSetsPrice: ArrayList<ILineDataSet> = arrayListOf(),
    val lineDataSetsAveragePrice: ArrayList<ILineDataSet> = arrayListOf(),
    val pointDataSetsPrice: ArrayList<IScatterDataSet> = arrayListOf(),
    val barDataSetsPeriodPrice: ArrayList<IBarDataSet> = arrayListOf(),
    val barDataSetsThreshold: ArrayList<IBarDataSet> = arrayListOf(),
    val barDataSetsPrice: ArrayList<IBarDataSet> = arrayListOf(),
    var combinedDataPriceLine: CombinedData = CombinedData(),
    var combinedDataPriceBar: CombinedData = CombinedData(),
    var barDataPricePeriodBackground: BarData? = null,
    var barDataPriceThreshold: BarData? = null,
    // Pie chart
    var pieDataSetBreakDown: PieDataSet? = null
)
