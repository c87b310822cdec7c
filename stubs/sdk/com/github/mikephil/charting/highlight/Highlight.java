/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): only the
 * members the charts call, under the library's names; it draws plainly on a Canvas.
 */
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.components.YAxis;

public class Highlight {
    private final float x;
    private final float y;
    private final int dataSetIndex;
    private int dataIndex = -1;
    private float xPx = Float.NaN;
    private float yPx = Float.NaN;
    private float drawX;
    private float drawY;
    private YAxis.AxisDependency axis = YAxis.AxisDependency.LEFT;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public Highlight(float x, float y, float xPx, float yPx, int dataSetIndex, YAxis.AxisDependency axis) {
        this(x, y, dataSetIndex);
        this.xPx = xPx;
        this.yPx = yPx;
        this.axis = axis;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /** x in pixels */
    public float getXPx() {
        return xPx;
    }

    /** the axis */
    public YAxis.AxisDependency getAxis() {
        return axis;
    }

    /** where the highlight is drawn */
    public void setDraw(float x, float y) {
        drawX = x;
        drawY = y;
    }

    public float getDrawX() {
        return drawX;
    }

    public float getDrawY() {
        return drawY;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    public int getDataIndex() {
        return dataIndex;
    }

    public void setDataIndex(int dataIndex) {
        this.dataIndex = dataIndex;
    }

    /** same entry as another highlight */
    public boolean equalTo(Highlight other) {
        return other != null && dataSetIndex == other.dataSetIndex && x == other.x && dataIndex == other.dataIndex;
    }
}
