/*
 * Stand-in for MPAndroidChart's Transformer, written from this project's calls (no library source
 * copied).
 */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Maps chart values to pixels of the content area and back; y grows upwards.
 */
public class Transformer {

    private final ViewPortHandler mViewPortHandler;
    private final Matrix mValueToPixel = new Matrix();

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /**
     * Fits the value ranges to the current content area; an empty range keeps a scale of 1.
     */
    public void prepareMatrix(float xMin, float xRange, float yMin, float yRange) {
        RectF content = mViewPortHandler.getContentRect();
        float scaleX = xRange == 0f ? 1f : content.width() / xRange;
        float scaleY = yRange == 0f ? 1f : content.height() / yRange;
        mValueToPixel.setTranslate(-xMin, -yMin);
        mValueToPixel.postScale(scaleX, -scaleY);
        mValueToPixel.postTranslate(content.left, content.bottom);
    }

    public void pathValueToPixel(Path path) {
        path.transform(mValueToPixel);
    }

    /**
     * Converts x, y pairs in place.
     */
    public void pointValuesToPixel(float[] points) {
        mValueToPixel.mapPoints(points);
    }

    /**
     * Converts x, y pixel pairs to values in place.
     */
    public void pixelsToValue(float[] points) {
        Matrix pixelToValue = new Matrix();
        mValueToPixel.invert(pixelToValue);
        pixelToValue.mapPoints(points);
    }
}
