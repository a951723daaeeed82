/*
 * Stand-in for MPAndroidChart's ChartData, written from this project's calls (no library source
 * copied).
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The data sets one chart shows. The list passed in is kept, not copied, and the ranges are
 * computed from it on each call; empty data has all ranges at 0.
 */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {

    private final List<T> mDataSets;

    protected ChartData(List<T> dataSets) {
        mDataSets = dataSets == null ? new ArrayList<T>() : dataSets;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public float getXMin() {
        return bounds(null)[0];
    }

    public float getXMax() {
        return bounds(null)[1];
    }

    public float getYMin() {
        return bounds(null)[2];
    }

    public float getYMax() {
        return bounds(null)[3];
    }

    /**
     * The y minimum of the data sets drawn against the given axis, or of all of them when none is.
     */
    public float getYMin(YAxis.AxisDependency axis) {
        return bounds(axis)[2];
    }

    public float getYMax(YAxis.AxisDependency axis) {
        return bounds(axis)[3];
    }

    /**
     * True when any data set can be highlighted.
     */
    public boolean isHighlightEnabled() {
        for (T set : getDataSets()) {
            if (set.isHighlightEnabled()) {
                return true;
            }
        }
        return false;
    }

    public void setHighlightEnabled(boolean enabled) {
        for (T set : getDataSets()) {
            set.setHighlightEnabled(enabled);
        }
    }

    /**
     * The data set at the highlight's data set index, or null when there is none.
     */
    public T getDataSetByHighlight(Highlight highlight) {
        List<T> sets = getDataSets();
        int index = highlight.getDataSetIndex();
        return index >= 0 && index < sets.size() ? sets.get(index) : null;
    }

    /**
     * The entry nearest to the highlight's x in its data set, or null.
     */
    public Entry getEntryForHighlight(Highlight highlight) {
        T set = getDataSetByHighlight(highlight);
        return set == null ? null : set.getEntryForXValue(highlight.getX());
    }

    /**
     * {xMin, xMax, yMin, yMax} over the non-empty data sets on the given axis (all when null).
     */
    private float[] bounds(YAxis.AxisDependency axis) {
        float[] bounds = {Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE};
        for (T set : getDataSets()) {
            if (set.getEntryCount() == 0 || (axis != null && set.getAxisDependency() != axis)) {
                continue;
            }
            bounds[0] = Math.min(bounds[0], set.getXMin());
            bounds[1] = Math.max(bounds[1], set.getXMax());
            bounds[2] = Math.min(bounds[2], set.getYMin());
            bounds[3] = Math.max(bounds[3], set.getYMax());
        }
        if (bounds[0] > bounds[1]) {
            return axis == null ? new float[4] : bounds(null);
        }
        return bounds;
    }
}
