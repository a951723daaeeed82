package com.cyletia.appos.model.wholesaler.dailymarket

import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

// data
data class DailyMarketChartData(var highlight: Highlight? = null,
                                val lineDataSets: ArrayList<ILineDataSet> = ArrayList())
