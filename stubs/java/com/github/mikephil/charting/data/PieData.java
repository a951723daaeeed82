/*
 * Stand-in for MPAndroidChart's PieData, written from this project's calls (no library source
 * copied).
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;

/**
 * The one data set of a pie chart; a null data set gives empty data.
 */
public class PieData extends ChartData<IPieDataSet> {

    public PieData(IPieDataSet dataSet) {
        super(new ArrayList<IPieDataSet>());
        if (dataSet != null) {
            getDataSets().add(dataSet);
        }
    }
}
