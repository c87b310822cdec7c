/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): only the
 * members the charts call, under the library's names; it draws plainly on a Canvas.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    protected int highLightAlpha = 120;
    protected int highLightColor;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    /** highlight alpha */
    public void setHighLightAlpha(int alpha) {
        highLightAlpha = alpha;
    }

    /** highlight colour */
    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    public int getHighLightAlpha() {
        return highLightAlpha;
    }

    @Override
    public boolean isStacked() {
        return false;
    }
}
