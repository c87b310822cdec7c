/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): only the
 * members the charts call, under the library's names; it draws plainly on a Canvas.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    protected final AxisDependency dependency;
    protected boolean drawZeroLine;
    protected int zeroLineColor = Color.GRAY;
    protected float zeroLineWidth = 1f;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return dependency;
    }

    /** draw the zero line */
    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    /** zero line colour */
    public void setZeroLineColor(int color) {
        zeroLineColor = color;
    }

    /** zero line width */
    public void setZeroLineWidth(float width) {
        zeroLineWidth = width;
    }
}
