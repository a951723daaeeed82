/*
 * Stand-in for MPAndroidChart's IBarDataSet, written from this project's calls (no library source
 * copied).
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/**
 * What a chart reads from a bar data set.
 */
public interface IBarDataSet extends IBarLineScatterCandleBubbleDataSet<BarEntry> {

    int getBarBorderColor();

    float getBarBorderWidth();
}
