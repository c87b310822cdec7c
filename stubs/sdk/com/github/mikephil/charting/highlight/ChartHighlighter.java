/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): only the
 * members the charts call, under the library's names; it draws plainly on a Canvas.
 */
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import java.util.ArrayList;
import java.util.List;

/** Finds the entry nearest to a touch point. */
public class ChartHighlighter<T extends BarLineScatterCandleBubbleDataProvider> {
    protected final T mChart;

    public ChartHighlighter(T chart) {
        this.mChart = chart;
    }

    /** the chart data */
    protected ChartData<?> getData() {
        return mChart.getData();
    }

    /** distance between two pixel points */
    protected float getDistance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

    public Highlight getHighlight(float x, float y) {
        ChartData<?> data = getData();
        if (data == null) return null;
        List<Highlight> buffer = new ArrayList<>();
        List<? extends IDataSet<? extends Entry>> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            IDataSet<? extends Entry> set = sets.get(s);
            if (!set.isHighlightEnabled()) continue;
            List<? extends Entry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                MPPointD px = mChart.getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), e.getY());
                Highlight h = new Highlight(e.getX(), e.getY(), (float) px.x, (float) px.y, s, set.getAxisDependency());
                h.setDataIndex(i);
                buffer.add(h);
            }
        }
        return getClosestHighlightByPixel(buffer, x, y, null, Float.MAX_VALUE);
    }

    protected Highlight getClosestHighlightByPixel(List<Highlight> buffer, float x, float y,
            YAxis.AxisDependency axis, float minSelectionDistance) {
        Highlight closest = null;
        float distance = minSelectionDistance;
        for (Highlight h : buffer) {
            MPPointD px = mChart.getTransformer(h.getAxis()).getPixelForValues(h.getX(), h.getY());
            float d = getDistance(x, y, (float) px.x, (float) px.y);
            if (d < distance) {
                distance = d;
                closest = h;
            }
        }
        return closest;
    }
}
