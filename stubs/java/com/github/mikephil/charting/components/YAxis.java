/*
 * Stand-in for MPAndroidChart's YAxis, written from this project's calls (no library source
 * copied).
 */
package com.github.mikephil.charting.components;

/**
 * A vertical axis on the left or right of the data; its labels go outside the data area.
 */
public class YAxis extends AxisBase {

    /**
     * The axis a data set is drawn against.
     */
    public enum AxisDependency {
        LEFT,
        RIGHT
    }

    /**
     * Where the labels go.
     */
    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;

    public YAxis(AxisDependency axisDependency) {
        mAxisDependency = axisDependency;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public YAxisLabelPosition getPosition() {
        return mPosition;
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    /**
     * Leaves a tenth of the data range free above and below, without taking a range that stays on
     * one side of zero across it.
     */
    @Override
    public void calculate(float dataMin, float dataMax) {
        float space = dataMax > dataMin ? (dataMax - dataMin) / 10f : 1f;
        float min = dataMin - space;
        float max = dataMax + space;
        super.calculate(dataMin >= 0f ? Math.max(0f, min) : min,
                dataMax <= 0f ? Math.min(0f, max) : max);
    }
}
