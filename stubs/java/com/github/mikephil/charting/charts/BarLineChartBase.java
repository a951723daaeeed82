/*
 * Stand-in for MPAndroidChart's BarLineChartBase, written from this project's calls (no library
 * source copied).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineScatterCandleRadarDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.Transformer;

import java.util.Collections;
import java.util.List;

/**
 * A chart with an x axis and a y axis on each side. It draws the axis labels (evenly spread over
 * each axis range, through the axis value formatter), bars as rectangles and scatter points as
 * circles; lines are drawn by the renderer. A touch highlights the nearest entry of the data sets
 * that can be highlighted.
 */
public abstract class BarLineChartBase<
        T extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<
                ? extends Entry>>> extends Chart<T> {

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    private final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    /**
     * In this stub, the grid background, border, pinch zoom and scale settings are only stored;
     * nothing here draws or zooms from them. MPAndroidChart draws the grid background and borders
     * when these are enabled, and zooms on pinch and double tap.
     */
    private boolean mDrawGridBackground;
    private boolean mDrawBorders;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mPinchZoomEnabled;
    private boolean mScaleEnabled = true;

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    /**
     * Sets the axis limits not set by the caller from the data.
     */
    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        for (YAxis axis : new YAxis[] {mAxisLeft, mAxisRight}) {
            axis.calculate(mData.getYMin(axis.getAxisDependency()),
                    mData.getYMax(axis.getAxisDependency()));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            super.onDraw(canvas);
            return;
        }
        prepareViewPort();
        drawXAxis(canvas);
        drawYAxis(canvas, mAxisLeft);
        drawYAxis(canvas, mAxisRight);

        int saveId = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        drawBarsAndPoints(canvas);
        canvas.restoreToCount(saveId);
        if (mRenderer != null) {
            mRenderer.drawData(canvas);
        }
        drawHighlights(canvas);
    }

    /**
     * Touch in this stub only moves the highlight. It has no dragging or zooming, unlike
     * MPAndroidChart's chart touch listener.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            prepareViewPort();
            highlightValue(getHighlightByTouchPoint(event.getX()));
        }
        super.onTouchEvent(event);
        return true;
    }

    /**
     * The data itself, or the parts of combined data.
     */
    private List<BarLineScatterCandleBubbleData<?>> getDataParts() {
        if (mData instanceof CombinedData) {
            return ((CombinedData) mData).getAllData();
        }
        return Collections.<BarLineScatterCandleBubbleData<?>>singletonList(mData);
    }

    /**
     * Places the content area inside the axis labels and fits the transformers to it.
     */
    private void prepareViewPort() {
        float textSize = mTextPaint.getTextSize();
        float left = textSize / 2f + labelsWidth(mAxisLeft);
        float right = textSize / 2f + labelsWidth(mAxisRight);
        float bottom = textSize / 2f + (mXAxis.isEnabled() ? textSize * 1.5f : 0f);
        mViewPortHandler.setContentRect(left, textSize / 2f, getWidth() - right,
                getHeight() - bottom);
        for (YAxis axis : new YAxis[] {mAxisLeft, mAxisRight}) {
            getTransformer(axis.getAxisDependency()).prepareMatrix(mXAxis.getAxisMinimum(),
                    mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum(), axis.getAxisMinimum(),
                    axis.getAxisMaximum() - axis.getAxisMinimum());
        }
    }

    private float labelsWidth(YAxis axis) {
        if (!axis.isEnabled()) {
            return 0f;
        }
        float width = 0f;
        for (int i = 0; i < axis.getLabelCount(); i++) {
            width = Math.max(width, mTextPaint.measureText(label(axis, i)));
        }
        return width + mTextPaint.getTextSize() / 2f;
    }

    /**
     * The label at [index] of the evenly spaced labels, computed in double precision and rounded to
     * a tenth of the step's leading digit, so that a range such as 0.9..40000 in 4 steps is labelled
     * 0, 10000 ... 40000 and not 0.9, 10000.676 ...
     */
    private static float labelValue(AxisBase axis, int index) {
        // In this stub, labels always run from the axis minimum to its maximum in equal steps.
        // MPAndroidChart's axis renderer picks a rounded interval instead, so its first and last
        // labels need not sit on the range ends.
        double step = ((double) axis.getAxisMaximum() - axis.getAxisMinimum()) / (axis.getLabelCount() - 1);
        double value = axis.getAxisMinimum() + index * step;
        if (step == 0) {
            return (float) value;
        }
        double unit = Math.pow(10, Math.floor(Math.log10(Math.abs(step))) - 1);
        return (float) (Math.round(value / unit) * unit);
    }

    private static String label(AxisBase axis, int index) {
        return axis.getValueFormatter().getAxisLabel(labelValue(axis, index), axis);
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float[] point = new float[2];
        for (int i = 0; i < mXAxis.getLabelCount(); i++) {
            point[0] = labelValue(mXAxis, i);
            mLeftAxisTransformer.pointValuesToPixel(point);
            if (mXAxis.isDrawGridLinesEnabled()) {
                drawLine(canvas, point[0], content.top, point[0], content.bottom,
                        mXAxis.getGridColor(), 1f);
            }
            canvas.drawText(label(mXAxis, i), point[0],
                    content.bottom + mTextPaint.getTextSize() * 1.5f, mTextPaint);
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            drawLine(canvas, content.left, content.bottom, content.right, content.bottom,
                    mXAxis.getAxisLineColor(), mXAxis.getAxisLineWidth());
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        float lineX = left ? content.left : content.right;
        float textX = left ? lineX - mTextPaint.getTextSize() / 2f
                : lineX + mTextPaint.getTextSize() / 2f;
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float[] point = new float[2];
        for (int i = 0; i < axis.getLabelCount(); i++) {
            point[1] = labelValue(axis, i);
            getTransformer(axis.getAxisDependency()).pointValuesToPixel(point);
            if (axis.isDrawGridLinesEnabled()) {
                drawLine(canvas, content.left, point[1], content.right, point[1],
                        axis.getGridColor(), 1f);
            }
            canvas.drawText(label(axis, i), textX, point[1] + mTextPaint.getTextSize() / 3f,
                    mTextPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            drawLine(canvas, lineX, content.top, lineX, content.bottom, axis.getAxisLineColor(),
                    axis.getAxisLineWidth());
        }
    }

    private void drawLine(Canvas canvas, float startX, float startY, float stopX, float stopY,
            int color, float width) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(width);
        canvas.drawLine(startX, startY, stopX, stopY, mPaint);
    }

    private void drawBarsAndPoints(Canvas canvas) {
        for (BarLineScatterCandleBubbleData<?> part : getDataParts()) {
            float barWidth = part instanceof BarData ? ((BarData) part).getBarWidth() : 0f;
            for (IBarLineScatterCandleBubbleDataSet<? extends Entry> set : part.getDataSets()) {
                Transformer trans = getTransformer(set.getAxisDependency());
                if (set instanceof IBarDataSet) {
                    drawBars(canvas, (IBarDataSet) set, trans, barWidth);
                } else if (set instanceof IScatterDataSet) {
                    drawPoints(canvas, (IScatterDataSet) set, trans);
                }
            }
        }
    }

    /**
     * Stacked parts go up from 0 when positive and down when negative, each in its colour.
     */
    private void drawBars(Canvas canvas, IBarDataSet set, Transformer trans, float barWidth) {
        float[] rect = new float[4];
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry entry = set.getEntryForIndex(i);
            float[] values = entry.getYVals() != null
                    ? entry.getYVals() : new float[] {entry.getY()};
            float positive = 0f;
            float negative = 0f;
            for (int k = 0; k < values.length; k++) {
                float from = values[k] >= 0f ? positive : negative;
                float to = from + values[k];
                if (values[k] >= 0f) {
                    positive = to;
                } else {
                    negative = to;
                }
                rect[0] = entry.getX() - barWidth / 2f;
                rect[1] = Math.max(from, to);
                rect[2] = entry.getX() + barWidth / 2f;
                rect[3] = Math.min(from, to);
                trans.pointValuesToPixel(rect);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(values.length > 1 ? k : i));
                canvas.drawRect(rect[0], rect[1], rect[2], rect[3], mPaint);
                if (set.getBarBorderWidth() > 0f) {
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setStrokeWidth(set.getBarBorderWidth());
                    mPaint.setColor(set.getBarBorderColor());
                    canvas.drawRect(rect[0], rect[1], rect[2], rect[3], mPaint);
                }
            }
        }
    }

    private void drawPoints(Canvas canvas, IScatterDataSet set, Transformer trans) {
        float[] point = new float[2];
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(set.getColor());
        for (int i = 0; i < set.getEntryCount() && set.getScatterShapeSize() > 0f; i++) {
            point[0] = set.getEntryForIndex(i).getX();
            point[1] = set.getEntryForIndex(i).getY();
            trans.pointValuesToPixel(point);
            canvas.drawCircle(point[0], point[1], set.getScatterShapeSize() / 2f, mPaint);
        }
    }

    /**
     * Draws the highlight lines of the data sets that can be highlighted, then the marker.
     */
    private void drawHighlights(Canvas canvas) {
        if (mIndicesToHighlight == null) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        for (Highlight highlight : mIndicesToHighlight) {
            IBarLineScatterCandleBubbleDataSet<? extends Entry> set =
                    mData.getDataSetByHighlight(highlight);
            Entry entry = mData.getEntryForHighlight(highlight);
            if (set == null || entry == null) {
                continue;
            }
            float[] point = {entry.getX(), entry.getY()};
            getTransformer(set.getAxisDependency()).pointValuesToPixel(point);
            if (set.isHighlightEnabled()) {
                LineScatterCandleRadarDataSet<?> lines = set instanceof LineScatterCandleRadarDataSet
                        ? (LineScatterCandleRadarDataSet<?>) set : null;
                float width = lines == null ? 1f : lines.getHighlightLineWidth();
                // Bar data sets get a vertical highlight line in this stub. MPAndroidChart's bar
                // renderer shades the highlighted bar instead.
                if (lines == null || lines.isVerticalHighlightIndicatorEnabled()) {
                    drawLine(canvas, point[0], content.top, point[0], content.bottom,
                            set.getHighLightColor(), width);
                }
                if (lines != null && lines.isHorizontalHighlightIndicatorEnabled()) {
                    drawLine(canvas, content.left, point[1], content.right, point[1],
                            set.getHighLightColor(), width);
                }
            }
            if (mMarker != null && mDrawMarkers) {
                mMarker.refreshContent(entry, highlight);
                mMarker.draw(canvas, point[0], point[1]);
            }
        }
    }

    /**
     * The entry nearest to the touched x among the data sets that can be highlighted, or null.
     */
    private Highlight getHighlightByTouchPoint(float touchX) {
        // This stub matches the touch by x value alone. MPAndroidChart's highlighter also weighs
        // the touch's y position when choosing among data sets.
        float[] point = {touchX, 0f};
        mLeftAxisTransformer.pixelsToValue(point);
        Highlight closest = null;
        float distance = Float.MAX_VALUE;
        List<BarLineScatterCandleBubbleData<?>> parts = getDataParts();
        for (int i = 0; i < parts.size(); i++) {
            List<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>> sets =
                    parts.get(i).getDataSets();
            for (int j = 0; j < sets.size(); j++) {
                Entry entry = sets.get(j).isHighlightEnabled()
                        ? sets.get(j).getEntryForXValue(point[0]) : null;
                if (entry != null && Math.abs(entry.getX() - point[0]) < distance) {
                    distance = Math.abs(entry.getX() - point[0]);
                    closest = new Highlight(entry.getX(), entry.getY(), j);
                    if (mData instanceof CombinedData) {
                        closest.setDataIndex(i);
                    }
                }
            }
        }
        return closest;
    }
}
