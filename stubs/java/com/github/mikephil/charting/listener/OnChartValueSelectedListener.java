/*
 * Stand-in for MPAndroidChart's OnChartValueSelectedListener, written from this project's calls
 * (no library source copied).
 */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Told when a chart's selection changes.
 */
public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
