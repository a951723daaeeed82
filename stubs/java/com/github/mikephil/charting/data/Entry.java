/*
 * Stand-in for MPAndroidChart's Entry, written from this project's calls (no library source
 * copied).
 */
package com.github.mikephil.charting.data;

/**
 * One chart value: a position on the x axis and its y value.
 */
public class Entry {

    private final float mX;
    private final float mY;

    public Entry(float x, float y) {
        mX = x;
        mY = y;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }
}
