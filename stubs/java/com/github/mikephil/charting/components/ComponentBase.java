/*
 * Stand-in for MPAndroidChart's ComponentBase, written from this project's calls (no library
 * source copied).
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * What every chart component has: whether it is shown and its text colour.
 */
public abstract class ComponentBase {

    private boolean mEnabled = true;
    private int mTextColor = Color.BLACK;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}
