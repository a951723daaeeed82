/*
 * Stand-in for MPAndroidChart's PieChart, written from this project's calls (no library source
 * copied).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

/**
 * A pie of the first data set's slices, clockwise from the top, with an optional hole (its radius
 * in percent of the pie's) and a legend of the slice labels.
 */
public class PieChart extends Chart<PieData> {

    /**
     * Only stored: this stub never writes labels on the slices, unlike MPAndroidChart's PieChart,
     * which does so while this is on.
     */
    private boolean mDrawEntryLabels = true;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadius = 50f;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public float getHoleRadius() {
        return mHoleRadius;
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getDataSets().isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        IPieDataSet set = mData.getDataSets().get(0);
        RectF area = new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        if (mLegend.isEnabled()) {
            drawLegend(canvas, set, area);
        }
        float radius = Math.min(area.width(), area.height()) / 2f;
        RectF circle = new RectF(area.centerX() - radius, area.centerY() - radius,
                area.centerX() + radius, area.centerY() + radius);
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getY());
        }
        float angle = 270f;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount() && total > 0f; i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(circle, angle, sweep, true, mPaint);
            angle += sweep;
        }
        // This stub draws just the hole, with no translucent ring around it, no centre text and no
        // value labels, all of which MPAndroidChart's PieChart can draw.
        if (mDrawHole) {
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(circle.centerX(), circle.centerY(), radius * mHoleRadius / 100f,
                    mPaint);
        }
    }

    /**
     * Lists each slice's colour and label where the legend is aligned, and takes that room from
     * the area left for the pie.
     */
    private void drawLegend(Canvas canvas, IPieDataSet set, RectF area) {
        float size = mTextPaint.getTextSize();
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        boolean right = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT;
        float width = 0f;
        // Word wrap is ignored, so a wide horizontal legend runs past the area, unlike
        // MPAndroidChart, which wraps items when it is enabled.
        for (int i = 0; i < set.getEntryCount(); i++) {
            float item = size * 2f + mTextPaint.measureText(set.getEntryForIndex(i).getLabel());
            width = vertical ? Math.max(width, item) : width + item;
        }
        float height = (vertical ? set.getEntryCount() : 1) * size * 1.5f;
        float x = right ? area.right - width : area.left;
        float y = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.CENTER
                ? area.centerY() - height / 2f : area.bottom - height;
        mPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            mPaint.setColor(set.getColor(i));
            canvas.drawRect(x, y + size * 0.25f, x + size, y + size * 1.25f, mPaint);
            canvas.drawText(label, x + size * 1.5f, y + size * 1.1f, mTextPaint);
            if (vertical) {
                y += size * 1.5f;
            } else {
                x += size * 2f + mTextPaint.measureText(label);
            }
        }
        if (vertical && right) {
            area.right -= width + size;
        } else if (vertical) {
            area.left += width + size;
        } else {
            area.bottom -= height + size;
        }
    }
}
