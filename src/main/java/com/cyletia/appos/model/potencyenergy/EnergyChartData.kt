/*
 * A mutable holder for the energy pie data set, null until assigned.
 */
package com.cyletia.appos.model.potencyenergy

import com.github.mikephil.charting.data.PieDataSet

data class EnergyChartData(var pieDataSetEnergy: PieDataSet? = null)
