/*
 * Stand-in for MPAndroidChart's PieEntry, written from this project's calls (no library source
 * copied).
 */
package com.github.mikephil.charting.data;

/**
 * A pie slice: its value is kept as y, and its label is shown in the legend.
 */
public class PieEntry extends Entry {

    private final String mLabel;

    public PieEntry(float value, String label) {
        super(0f, value);
        mLabel = label;
    }

    public String getLabel() {
        return mLabel;
    }
}
