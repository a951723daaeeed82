/*
 * Stand-in for MPAndroidChart's BarLineScatterCandleBubbleData, written from this project's calls
 * (no library source copied).
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

import java.util.List;

/**
 * Chart data drawn on x and y axes.
 */
public abstract class BarLineScatterCandleBubbleData<
        T extends IBarLineScatterCandleBubbleDataSet<? extends Entry>> extends ChartData<T> {

    protected BarLineScatterCandleBubbleData(List<T> dataSets) {
        super(dataSets);
    }
}
