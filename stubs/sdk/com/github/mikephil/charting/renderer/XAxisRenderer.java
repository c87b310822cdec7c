/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): only the
 * members the charts call, under the shrunk names they use; it draws plainly on a Canvas.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer extends AxisRenderer {
    /** the x axis */
    protected XAxis h;
    /** the grid line path */
    protected Path i = new Path();
    /** the grid line buffer */
    protected float[] j = new float[2];

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans, xAxis);
        this.h = xAxis;
        this.e.setTextAlign(Paint.Align.CENTER);
    }

    /** sets up the grid paint */
    protected void p() {
        d.setColor(0xFFCCCCCC);
    }

    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        if (c == null) return;
        applyLabelPaint();
        float[] pts = new float[h.mEntryCount * 2];
        for (int k = 0; k < h.mEntryCount; k++) {
            pts[k * 2] = h.mEntries[k];
        }
        this.c.pointValuesToPixel(pts);
        for (int k = 0; k < h.mEntryCount; k++) {
            c.drawText(label(h.mEntries[k]), pts[k * 2], pos, e);
        }
    }

    @Override
    public void renderAxis(Canvas c) {
        if (!h.isEnabled()) return;
        if (h.f()) {
            axisLinePaint.setColor(h.getAxisLineColor());
            axisLinePaint.setStrokeWidth(h.getAxisLineWidth());
            c.drawLine(a.getContentRect().left, a.contentBottom(), a.contentRight(), a.contentBottom(), axisLinePaint);
        }
        if (h.C()) {
            float pos = h.getPosition() == XAxis.XAxisPosition.TOP
                    ? a.getContentRect().top - 4f : a.contentBottom() + h.getTextSize() + 4f;
            drawLabels(c, pos, new MPPointF(0.5f, 0f));
        }
    }
}
