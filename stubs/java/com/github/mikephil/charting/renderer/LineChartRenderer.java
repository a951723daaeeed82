/*
 * Stand-in for MPAndroidChart's LineChartRenderer, written from this project's calls (no library
 * source copied).
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the line data sets of a chart: straight or stepped lines, or horizontal beziers for both
 * bezier modes, with the area below them filled when the data set asks for it. Paths are built
 * in chart values and converted to pixels by the data set's axis transformer.
 */
public class LineChartRenderer extends DataRenderer {

    /**
     * The range of entry indices to draw: from min to min + range.
     */
    public static class XBounds {

        public int min;
        public int range;

        /**
         * Without zooming every entry is visible.
         */
        public void set(LineDataProvider chart, ILineDataSet dataSet) {
            min = 0;
            range = Math.max(dataSet.getEntryCount() - 1, 0);
        }
    }

    protected LineDataProvider mChart;
    protected XBounds mXBounds = new XBounds();
    protected Path cubicPath = new Path();
    protected Path cubicFillPath = new Path();

    /**
     * The canvas of the drawData call in progress, for the methods that take none.
     */
    private Canvas mCanvas;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator,
            ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) {
            return;
        }
        int saveId = c.save();
        c.clipRect(mViewPortHandler.getContentRect());
        mCanvas = c;
        for (ILineDataSet dataSet : lineData.getDataSets()) {
            drawDataSet(c, dataSet);
        }
        mCanvas = null;
        c.restoreToCount(saveId);
    }

    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        if (dataSet.getEntryCount() < 1) {
            return;
        }
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
        mRenderPaint.setPathEffect(dataSet.getDashPathEffect());
        if (dataSet.getMode() == LineDataSet.Mode.CUBIC_BEZIER
                || dataSet.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
            drawHorizontalBezier(dataSet);
        } else {
            drawLinear(c, dataSet);
        }
        mRenderPaint.setPathEffect(null);
    }

    /**
     * Joins the entries with straight segments, or with steps in STEPPED mode.
     */
    protected void drawLinear(Canvas c, ILineDataSet dataSet) {
        if (c == null) {
            return;
        }
        mXBounds.set(mChart, dataSet);
        float phaseY = mAnimator.getPhaseY();
        Path path = new Path();
        Entry previous = null;
        for (int j = mXBounds.min; j <= mXBounds.min + mXBounds.range; j++) {
            Entry entry = dataSet.getEntryForIndex(j);
            if (previous == null) {
                path.moveTo(entry.getX(), entry.getY() * phaseY);
            } else {
                if (dataSet.getMode() == LineDataSet.Mode.STEPPED) {
                    path.lineTo(entry.getX(), previous.getY() * phaseY);
                }
                path.lineTo(entry.getX(), entry.getY() * phaseY);
            }
            previous = entry;
        }
        strokePath(c, dataSet, path);
    }

    /**
     * Joins the entries with curves that leave and reach each point horizontally.
     */
    protected void drawHorizontalBezier(ILineDataSet dataSet) {
        if (mCanvas == null) {
            return;
        }
        mXBounds.set(mChart, dataSet);
        float phaseY = mAnimator.getPhaseY();
        cubicPath.reset();
        Entry previous = dataSet.getEntryForIndex(mXBounds.min);
        cubicPath.moveTo(previous.getX(), previous.getY() * phaseY);
        for (int j = mXBounds.min + 1; j <= mXBounds.min + mXBounds.range; j++) {
            Entry entry = dataSet.getEntryForIndex(j);
            float middleX = (previous.getX() + entry.getX()) / 2f;
            cubicPath.cubicTo(middleX, previous.getY() * phaseY, middleX, entry.getY() * phaseY,
                    entry.getX(), entry.getY() * phaseY);
            previous = entry;
        }
        strokePath(mCanvas, dataSet, cubicPath);
    }

    /**
     * Closes the spline, given in chart values, down to y = 0 under the drawn entries and fills
     * it with the data set's fill colour and alpha. The spline is converted to pixels.
     */
    protected void drawCubicFill(Canvas c, ILineDataSet dataSet, Path spline, Transformer trans,
            XBounds bounds) {
        Entry first = dataSet.getEntryForIndex(bounds.min);
        Entry last = dataSet.getEntryForIndex(bounds.min + bounds.range);
        spline.lineTo(last.getX(), 0f);
        spline.lineTo(first.getX(), 0f);
        spline.close();
        trans.pathValueToPixel(spline);

        PathEffect pathEffect = mRenderPaint.getPathEffect();
        mRenderPaint.setPathEffect(null);
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setColor((dataSet.getFillAlpha() << 24) | (dataSet.getFillColor() & 0xffffff));
        c.drawPath(spline, mRenderPaint);
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setPathEffect(pathEffect);
    }

    /**
     * Fills under the path when asked, then strokes it in the data set's colour.
     */
    private void strokePath(Canvas c, ILineDataSet dataSet, Path path) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        if (dataSet.isDrawFilledEnabled()) {
            cubicFillPath.reset();
            cubicFillPath.addPath(path);
            drawCubicFill(c, dataSet, cubicFillPath, trans, mXBounds);
        }
        trans.pathValueToPixel(path);
        mRenderPaint.setColor(dataSet.getColor());
        mRenderPaint.setStyle(Paint.Style.STROKE);
        c.drawPath(path, mRenderPaint);
    }
}
