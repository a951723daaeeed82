/*
 * Stand-in for MPAndroidChart's ScatterChart, written from this project's calls (no library source
 * copied).
 */
package com.github.mikephil.charting.charts;

/**
 * The project uses no scatter chart view, only the point shapes named here; scatter data sets are
 * drawn by the bar-line charts.
 */
public final class ScatterChart {

    /**
     * The shape scatter points are drawn with.
     */
    public enum ScatterShape {
        CIRCLE
    }

    private ScatterChart() {
    }
}
