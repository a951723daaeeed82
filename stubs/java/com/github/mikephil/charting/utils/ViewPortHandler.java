/*
 * Stand-in for MPAndroidChart's ViewPortHandler, written from this project's calls (no library
 * source copied).
 */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * The area of a chart view where the data is drawn, inside the axis labels.
 */
public class ViewPortHandler {

    private final RectF mContentRect = new RectF();

    public RectF getContentRect() {
        return mContentRect;
    }

    public void setContentRect(float left, float top, float right, float bottom) {
        mContentRect.set(left, top, Math.max(left, right), Math.max(top, bottom));
    }
}
