/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): only the
 * members the charts call, under the library's names; it draws plainly on a Canvas.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    protected Mode mode = Mode.LINEAR;
    protected boolean drawCircles = true;
    protected boolean drawFilled;
    protected int circleColor;
    protected int circleHoleColor;
    protected float lineWidth = 2.5f;
    protected int fillColor;
    protected IFillFormatter fillFormatter;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /** draw circles */
    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    /** circle colour */
    public void setCircleColor(int color) {
        circleColor = color;
    }

    /** circle hole colour */
    public void setCircleHoleColor(int color) {
        circleHoleColor = color;
    }

    /** line width */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** fill below the line */
    public void setDrawFilled(boolean enabled) {
        drawFilled = enabled;
    }

    public boolean isDrawFilled() {
        return drawFilled;
    }

    /** fill colour */
    public void setFillColor(int color) {
        fillColor = color;
    }

    public int getFillColor() {
        return fillColor;
    }

    public IFillFormatter getFillFormatter() {
        return fillFormatter;
    }

    public void setFillFormatter(IFillFormatter formatter) {
        fillFormatter = formatter;
    }
}
