/*
 * Stand-in for MPAndroidChart's LineDataProvider, written from this project's calls (no library
 * source copied).
 */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.Transformer;

/**
 * A chart whose lines a line renderer draws.
 */
public interface LineDataProvider {

    /**
     * The lines to draw, or null when there are none.
     */
    LineData getLineData();

    Transformer getTransformer(YAxis.AxisDependency axis);
}
