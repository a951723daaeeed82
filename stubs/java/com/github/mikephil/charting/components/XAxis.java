/*
 * Stand-in for MPAndroidChart's XAxis, written from this project's calls (no library source
 * copied).
 */
package com.github.mikephil.charting.components;

/**
 * The horizontal axis; its labels go below the data.
 */
public class XAxis extends AxisBase {

    /**
     * Where the labels go.
     */
    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.BOTTOM;

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }
}
