/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): only the
 * members the charts call, under the library's names; it draws plainly on a Canvas.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.List;

public class BarData extends BarLineScatterCandleBubbleData<IBarDataSet> {
    protected float barWidth = 0.85f;
    protected float groupSpace;
    protected float barSpace;
    protected boolean grouped;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    /** bar width in x units */
    public void setBarWidth(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /** groups the bars of the data sets side by side */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        this.grouped = true;
        this.groupSpace = groupSpace;
        this.barSpace = barSpace;
    }

    public boolean isGrouped() {
        return grouped;
    }

    public float getBarSpace() {
        return barSpace;
    }
}
