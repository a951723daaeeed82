/*
 * Stand-in for MPAndroidChart's BarEntry, written from this project's calls (no library source
 * copied).
 */
package com.github.mikephil.charting.data;

/**
 * A bar, either single or stacked; a stacked bar's y is the sum of its parts.
 */
public class BarEntry extends Entry {

    private final float[] mYVals;

    public BarEntry(float x, float y) {
        super(x, y);
        mYVals = null;
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        mYVals = vals;
    }

    /**
     * The stacked parts, or null for a single bar.
     */
    public float[] getYVals() {
        return mYVals;
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        for (float val : vals) {
            sum += val;
        }
        return sum;
    }
}
