/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): only the
 * members the charts call, under the library's names; it draws plainly on a Canvas.
 */
package com.github.mikephil.charting.listener;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.charts.BarLineChartBase;

/** Taps highlight the nearest entry; dragging and zooming are not offered. */
public class BarLineChartTouchListener extends ChartTouchListener<BarLineChartBase<?>> {
    protected final Matrix matrix;
    protected final float dragTriggerDistance;
    private float downX;
    private float downY;

    public BarLineChartTouchListener(BarLineChartBase<?> chart, Matrix touchMatrix, float dragTriggerDistance) {
        super(chart);
        this.matrix = touchMatrix;
        this.dragTriggerDistance = dragTriggerDistance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!mChart.isTouchEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (mChart.isHighlightPerTapEnabled()
                        && Math.hypot(event.getX() - downX, event.getY() - downY) <= dragTriggerDistance * 10) {
                    performHighlight(mChart.getHighlightByTouchPoint(event.getX(), event.getY()), event);
                }
                return true;
            default:
                return true;
        }
    }
}
