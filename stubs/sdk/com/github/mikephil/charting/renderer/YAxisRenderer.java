/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): only the
 * members the charts call, under the library's names; it draws plainly on a Canvas.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.RectF;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class YAxisRenderer extends AxisRenderer {
    protected YAxis yAxis;
    /** the zero line clipping bounds */
    protected RectF mZeroLineClippingRect = new RectF();
    /** the limit line clipping bounds */
    protected RectF mLimitLineClippingRect = new RectF();

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans, yAxis);
        this.yAxis = yAxis;
    }

    /** draws the axis labels */
    public void renderAxisLabels(Canvas c) {
        if (!yAxis.isEnabled() || !yAxis.C()) return;
        applyLabelPaint();
        RectF r = mViewPortHandler.getContentRect();
        float x = yAxis.getAxisDependency() == YAxis.AxisDependency.LEFT ? r.left + 2f : r.right - 2f;
        mAxisLabelPaint.setTextAlign(yAxis.getAxisDependency() == YAxis.AxisDependency.LEFT
                ? android.graphics.Paint.Align.LEFT : android.graphics.Paint.Align.RIGHT);
        for (int k = 0; k < yAxis.mEntryCount; k++) {
            float[] pts = {0f, yAxis.mEntries[k]};
            mTrans.pointValuesToPixel(pts);
            c.drawText(label(yAxis.mEntries[k]), x, pts[1] - 2f, mAxisLabelPaint);
        }
    }

    /** draws the zero line (none is drawn here) */
    protected void drawZeroLine(Canvas c) {
    }

    @Override
    public void renderAxis(Canvas c) {
        renderAxisLabels(c);
        drawZeroLine(c);
    }
}
