/*
 * Stand-in for MPAndroidChart's MarkerView, written from this project's calls (no library source
 * copied).
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * A marker made from a layout, which is inflated into this view as its child when the marker is
 * created. The chart lays it out in refreshContent, then draws it at the highlighted point.
 */
public class MarkerView extends RelativeLayout implements IMarker {

    private Chart<?> mChart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public Chart<?> getChartView() {
        return mChart;
    }

    public void setChartView(Chart<?> chart) {
        mChart = chart;
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(0f, 0f);
    }

    /**
     * getOffset, moved so that the marker drawn at the point stays inside the chart.
     */
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        MPPointF result = new MPPointF(offset.x, offset.y);
        if (posX + result.x < 0f) {
            result.x = -posX;
        } else if (mChart != null && posX + result.x + getWidth() > mChart.getWidth()) {
            result.x = mChart.getWidth() - posX - getWidth();
        }
        if (posY + result.y < 0f) {
            result.y = -posY;
        } else if (mChart != null && posY + result.y + getHeight() > mChart.getHeight()) {
            result.y = mChart.getHeight() - posY - getHeight();
        }
        return result;
    }

    /**
     * Measures and lays out the content, which subclasses have just filled in.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        int saveId = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
