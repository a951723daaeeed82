/*
 * Stand-in for MPAndroidChart's ScatterDataSet, written from this project's calls (no library
 * source copied).
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import java.util.List;

/**
 * Points drawn as shapes of a given size.
 */
public class ScatterDataSet extends LineScatterCandleRadarDataSet<Entry>
        implements IScatterDataSet {

    private ScatterChart.ScatterShape mScatterShape = ScatterChart.ScatterShape.CIRCLE;
    private float mScatterShapeSize = 15f;

    public ScatterDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setScatterShape(ScatterChart.ScatterShape shape) {
        mScatterShape = shape;
    }

    @Override
    public float getScatterShapeSize() {
        return mScatterShapeSize;
    }

    public void setScatterShapeSize(float size) {
        mScatterShapeSize = size;
    }
}
