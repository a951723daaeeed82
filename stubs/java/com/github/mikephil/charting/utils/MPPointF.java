/*
 * Stand-in for MPAndroidChart's MPPointF, written from this project's calls (no library source
 * copied).
 */
package com.github.mikephil.charting.utils;

/**
 * A point or offset in pixels.
 */
public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
