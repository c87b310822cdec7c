/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): only the
 * members the charts call, under the library's names; it draws plainly on a Canvas.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    /** the values of the axis entries */
    public float[] mEntries = new float[0];
    /** the number of axis entries */
    public int mEntryCount;

    protected boolean drawAxisLine = true;
    protected boolean drawLabels = true;
    protected boolean drawGridLines = true;
    protected boolean inverted;
    protected boolean centerAxisLabels;
    protected int axisLineColor = Color.GRAY;
    protected float axisLineWidth = 1f;
    protected int gridColor = Color.LTGRAY;
    protected float granularity = 1f;
    protected int labelCount = 6;
    protected Float axisMinimum;
    protected Float axisMaximum;
    protected ValueFormatter valueFormatter;
    protected final List<LimitLine> limitLines = new ArrayList<>();

    /** draw the axis line */
    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    /** draw the grid lines */
    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    /** draw the labels */
    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    /** labels drawn (shrunk name kept: which library member it is stays unsure) */
    public boolean C() {
        return drawLabels;
    }

    /** axis line drawn (shrunk name kept: which library member it is stays unsure) */
    public boolean f() {
        return drawAxisLine;
    }

    /** axis line colour */
    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    /** axis line width */
    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    /** grid colour */
    public void setGridColor(int color) {
        gridColor = color;
    }

    /** axis maximum */
    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    /** axis minimum */
    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /** the axis minimum (0 when not set) */
    public float getAxisMinimum() {
        return axisMinimum == null ? 0f : axisMinimum;
    }

    /** centre the labels between entries */
    public void setCenterAxisLabels(boolean enabled) {
        centerAxisLabels = enabled;
    }

    /** granularity */
    public void setGranularity(float value) {
        granularity = value;
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public boolean isInverted() {
        return inverted;
    }

    public Float getAxisMinimumOrNull() {
        return axisMinimum;
    }

    public Float getAxisMaximumOrNull() {
        return axisMaximum;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }
}
