/*
 * Stand-in for MPAndroidChart's IBarLineScatterCandleBubbleDataSet, written from this project's
 * calls (no library source copied).
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * A data set drawn on x and y axes.
 */
public interface IBarLineScatterCandleBubbleDataSet<T extends Entry> extends IDataSet<T> {

    int getHighLightColor();
}
