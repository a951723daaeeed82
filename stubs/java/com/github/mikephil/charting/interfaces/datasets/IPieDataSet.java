/*
 * Stand-in for MPAndroidChart's IPieDataSet, written from this project's calls (no library source
 * copied).
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

/**
 * A data set of pie slices.
 */
public interface IPieDataSet extends IDataSet<PieEntry> {
}
