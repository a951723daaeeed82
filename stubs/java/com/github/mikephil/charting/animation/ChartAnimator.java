/*
 * Stand-in for MPAndroidChart's ChartAnimator, written from this project's calls (no library
 * source copied).
 */
package com.github.mikephil.charting.animation;

/**
 * The animation phase renderers scale values by. Charts here are drawn at once, so the phase is
 * always complete.
 */
public class ChartAnimator {

    public float getPhaseY() {
        return 1f;
    }
}
