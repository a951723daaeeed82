/*
 * Stand-in for MPAndroidChart's CombinedData, written from this project's calls (no library source
 * copied).
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Line, bar and scatter data shown in one chart. Each kind holds one part; setting a part again
 * replaces it. A highlight's data index picks the part (in getAllData order) and its data set
 * index the data set inside that part.
 */
public class CombinedData
        extends BarLineScatterCandleBubbleData<IBarLineScatterCandleBubbleDataSet<? extends Entry>> {

    private LineData mLineData;
    private BarData mBarData;
    private ScatterData mScatterData;

    public CombinedData() {
        super(null);
    }

    public void setData(LineData data) {
        mLineData = data;
    }

    public void setData(BarData data) {
        mBarData = data;
    }

    public void setData(ScatterData data) {
        mScatterData = data;
    }

    public LineData getLineData() {
        return mLineData;
    }

    /**
     * The parts that are set, in the order line, bar, scatter.
     */
    public List<BarLineScatterCandleBubbleData<?>> getAllData() {
        List<BarLineScatterCandleBubbleData<?>> all = new ArrayList<>();
        if (mLineData != null) {
            all.add(mLineData);
        }
        if (mBarData != null) {
            all.add(mBarData);
        }
        if (mScatterData != null) {
            all.add(mScatterData);
        }
        return all;
    }

    /**
     * The data sets of all parts, in getAllData order.
     */
    @Override
    public List<IBarLineScatterCandleBubbleDataSet<? extends Entry>> getDataSets() {
        List<IBarLineScatterCandleBubbleDataSet<? extends Entry>> sets = new ArrayList<>();
        for (BarLineScatterCandleBubbleData<?> data : getAllData()) {
            sets.addAll(data.getDataSets());
        }
        return sets;
    }

    /**
     * Without a valid data index, the data set index counts through the data sets of all parts.
     */
    @Override
    public IBarLineScatterCandleBubbleDataSet<? extends Entry> getDataSetByHighlight(
            Highlight highlight) {
        List<BarLineScatterCandleBubbleData<?>> all = getAllData();
        int index = highlight.getDataIndex();
        if (index < 0 || index >= all.size()) {
            return super.getDataSetByHighlight(highlight);
        }
        return all.get(index).getDataSetByHighlight(highlight);
    }
}
