/*
 * Stand-in for MPAndroidChart's BarDataSet, written from this project's calls (no library source
 * copied).
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * The bars of one series; stacked bars take their part colours from the colour list.
 */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private int mBarBorderColor = Color.BLACK;
    private float mBarBorderWidth;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    @Override
    public int getBarBorderColor() {
        return mBarBorderColor;
    }

    public void setBarBorderColor(int color) {
        mBarBorderColor = color;
    }

    @Override
    public float getBarBorderWidth() {
        return mBarBorderWidth;
    }

    public void setBarBorderWidth(float width) {
        mBarBorderWidth = width;
    }
}
