/*
 * Stand-in for MPAndroidChart's IScatterDataSet, written from this project's calls (no library
 * source copied).
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * What a chart reads from a scatter data set.
 */
public interface IScatterDataSet extends IBarLineScatterCandleBubbleDataSet<Entry> {

    float getScatterShapeSize();
}
