/*
 * Stand-in for MPAndroidChart's Description, written from this project's calls (no library source
 * copied).
 */
package com.github.mikephil.charting.components;

/**
 * The chart description; the project only switches it off.
 */
public class Description extends ComponentBase {
}
