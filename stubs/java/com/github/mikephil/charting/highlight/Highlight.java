/*
 * Stand-in for MPAndroidChart's Highlight, written from this project's calls (no library source
 * copied).
 */
package com.github.mikephil.charting.highlight;

/**
 * A selected value: its x and y, the index of its data set and, in combined data, the index of
 * the part that holds that data set (-1 otherwise).
 */
public class Highlight {

    private final float mX;
    private final float mY;
    private final int mDataSetIndex;
    private int mDataIndex = -1;

    public Highlight(float x, float y, int dataSetIndex) {
        mX = x;
        mY = y;
        mDataSetIndex = dataSetIndex;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }

    public int getDataIndex() {
        return mDataIndex;
    }

    public void setDataIndex(int dataIndex) {
        mDataIndex = dataIndex;
    }
}
